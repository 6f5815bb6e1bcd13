/*
 * Shows a post-call summary dialog with duration and income, and with hasLable true also a
 * selectable label list. The caller receives the chosen label ids through a callback. The layout
 * is bound with data binding. The label path adds a flexbox RecyclerView and shows the tag views,
 * while the other path hides them and uses other images. The submit listener dismisses the dialog
 * and then reports the selection.
 */
package com.live.livesmile.ui.activity.chat;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.live.livesmile.R;
import com.live.livesmile.bean.java_class.UserLabelBean;
import com.live.livesmile.databinding.IncomeReportBinding;
import com.live.livesmile.helper.callback.ResultCallback;
import com.live.livesmile.ui.adapter.editinfo.LabelAdapter;
import com.live.livesmile.ui.fragment.kotlin_class.DrawableDivider;
import com.live.livesmile.view.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class EvaluateDialog {
    public static void show(boolean hasLable, Context context, String time, String income, List<UserLabelBean.LabelLibBean> labelLib, ResultCallback<List<String>> callback) {
        LabelAdapter adapter = new LabelAdapter(context);
        final CommonDialog dialog = new CommonDialog<>(context, R.layout.avchat_evaluate_layout, true, R.style.activity_dialog_black);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback runs, so the callback never sees the dialog still
                // showing.
                dialog.dismiss();
                if (callback != null) {
                    if (v.getId() == R.id.submit) {
                        // Collects the ids of the labels the adapter reports as selected; with
                        // none selected the list is empty.
                        List<String> ids = new ArrayList<>();
                        List<UserLabelBean.LabelLibBean> labels = adapter.getSelectedLabels();
                        for (UserLabelBean.LabelLibBean label : labels) {
                            ids.add(label.getLabel_id());
                        }
                        // Code 0 with the id list reports a submit.
                        callback.onResult(0, ids, 0);
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(-1, null, -1);
                    }
                }
            }
        };
        // Touching outside does not close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.CENTER);
        IncomeReportBinding binding = DataBindingUtil.bind(dialog.getContentView());
        // parseInt throws on null or non-numeric text. A value of 0 or less shows "1", so "0"
        // gives "1" and "45" gives "45".
        int seconds = Integer.parseInt(time);
        if (seconds <= 0) {
            binding.timeView.setText("1");
        } else {
            binding.timeView.setText(time);
        }
        binding.incomeTextView.setText(income);
        if (hasLable) {
            // The label list is built in code and added into tagRootView.
            RecyclerView recyclerView = new RecyclerView(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            recyclerView.setLayoutParams(params);
            recyclerView.addItemDecoration(new DrawableDivider(context.getResources().getDrawable(R.drawable.tag_divider)));
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
            // Labels fill rows left to right and wrap to a new row when one fills up.
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            if (binding != null) {
                binding.tagRootView.addView(recyclerView);
            }
            binding.tagRootView.setVisibility(View.VISIBLE);
            binding.hiddenTextView.setVisibility(View.VISIBLE);
            binding.ivIncome.setImageResource(R.mipmap.payment_evaluate);
            // Labels are set after the adapter is attached to the list.
            adapter.setLabels(labelLib);
            adapter.setSelectMode(0);
            if (binding == null) {
                if (callback != null) {
                    callback.onResult(-1, null, -1);
                }
                return;
            }
        } else {
            // Without labels, the tag area and hint are hidden and different background and icon
            // images are used.
            binding.rootView.setBackgroundResource(R.mipmap.evaluate_bottom_anchor);
            binding.tagRootView.setVisibility(View.GONE);
            binding.hiddenTextView.setVisibility(View.GONE);
            binding.ivIncome.setImageResource(R.mipmap.collect_evaluate);
        }
        // Only the submit button gets the listener, so it is the dialog's only control that calls
        // back.
        binding.submitButton.setOnClickListener(listener);
        dialog.show();
    }
}

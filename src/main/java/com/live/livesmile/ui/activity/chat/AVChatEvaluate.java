/*
 * Builds and shows a centred evaluation dialog after a call, filling in the call time and income
 * text. When isPay is set, it adds a wrapping, left-aligned RecyclerView of selectable labels.
 * Otherwise it swaps the background and hides the label area. Clicking submit dismisses the dialog
 * and hands the selected label IDs to the callback with code 0.
 */
package com.live.livesmile.ui.activity.chat;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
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
import com.live.livesmile.databinding.AvchatEvaluateLayoutBinding;
import com.live.livesmile.helper.callback.ResultCallback;
import com.live.livesmile.ui.adapter.editinfo.EditLabelAdapter;
import com.live.livesmile.ui.fragment.kotlin_class.GridDivider;
import com.live.livesmile.view.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class AVChatEvaluate {


    /**
     * minute and money are shown unchanged. modelList is only used in the paying case.
     */
    public static void ShowEvaluate(boolean isPay, Context context, String minute, String money, List<UserLabelBean.LabelLibBean> modelList, @NonNull ResultCallback<List<String>> callback) {
        EditLabelAdapter adapter = new EditLabelAdapter(context);
        // The adapter is created before the listener so the click handler reads the selections
        // that exist at click time.
        CommonDialog commonDialog = new CommonDialog<>(context, R.layout.avchat_evaluate_layout, true, R.style.activity_dialog_black);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs.
                commonDialog.dismiss();
                if (callback != null) {
                    // Only the submit view gets this listener below, so this branch is the usual
                    // path.
                    if (v.getId() == R.id.submit) {
                        // For example, selected labels with IDs "3" and "7" give onResult(0,
                        // ["3","7"], 0). No selection gives an empty list, not null.
                        List<String> tags = new ArrayList<>();
                        for (UserLabelBean.LabelLibBean tag : adapter.getSelectedLabels()) {
                            tags.add(tag.getLabel_id());
                        }
                        callback.onResult(0, tags, 0);
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(-1, null, -1);
                    }
                }
            }
        };
        // Outside touches don't close the dialog.
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setPos(Gravity.CENTER);
        // Binds the dialog's inflated layout so time, income, tagRootView and the other views can
        // be reached.
        AvchatEvaluateLayoutBinding uiBind = DataBindingUtil.bind(commonDialog.getView());
        uiBind.time.setText(minute);
        uiBind.income.setText(money);


        if (isPay) {
            //初始化程序的视图 标签列表
            RecyclerView recyclerView = new RecyclerView(context);
            // Fills the tag container completely.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            recyclerView.setLayoutParams(layoutParams);
            recyclerView.addItemDecoration(new GridDivider(context.getResources().getDrawable(R.drawable.tag_divider)));
            // Flexbox wraps labels onto new rows as each row fills, starting at the left.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
            // 设置为从左边开始排列
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            if (uiBind != null) {
                uiBind.tagRootView.addView(recyclerView);
            }
            uiBind.tagRootView.setVisibility(View.VISIBLE);
            uiBind.hiddenTextView.setVisibility(View.VISIBLE);
            // Data is set after the adapter is attached, and the labels appear once the dialog
            // shows.
            adapter.setData(modelList);
            if (uiBind == null) {
                if (callback != null) {
                    callback.onResult(-1, null, -1);
                }
                return;
            }
        } else {
            // Without payment, the label list and its hint text are hidden.
            uiBind.rootViewBackground.setBackgroundResource(R.mipmap.evaluate_bottom_anchor);
            uiBind.tagRootView.setVisibility(View.GONE);
            uiBind.hiddenTextView.setVisibility(View.GONE);
        }
        // The listener is attached and the dialog shown only after the layout is fully configured.
        uiBind.submit.setOnClickListener(onClickListener);
        commonDialog.show();
    }


    private static void requestLabelList() {

    }

}

/*
 * Shows a list of user labels as colored chips and lets the user select up to two of them. setData
 * copies the incoming beans and recounts how many already carry the selected flag. The click
 * handler then keeps that count in step with each bean's flag. Each chip's background color comes
 * from the bean's selected or unselected color string. getSelectedLabels reads the flags back out,
 * so it reflects every tap made since the last setData.
 */
package com.live.livesmile.ui.adapter.editinfo;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Strings;
import com.live.livesmile.R;
import com.live.livesmile.bean.java_class.UserLabelBean;
import com.live.livesmile.databinding.ItemEditLabelBinding;

import java.util.ArrayList;
import java.util.List;

public class EditLabelAdapter extends RecyclerView.Adapter<EditLabelAdapter.ViewHolder> {
    private Context context;
    /**
     * Owned list: setData clears it and copies into it, so later changes to the caller's list are
     * not seen here.
     */
    private List<UserLabelBean.LabelLibBean> modelList;
    /**
     * count is the number of beans in modelList whose selected flag is set; type 1 makes the chips
     * read-only.
     */
    private int count = 0, type;

    public EditLabelAdapter(Context context) {
        this.context = context;
        this.modelList = new ArrayList<>();
    }


    public void setData(List<UserLabelBean.LabelLibBean> modelList) {
        this.modelList.clear();
        // count is rebuilt from the flags so it matches the new list; with a null argument the
        // list stays empty and no refresh is posted.
        count = 0;
        if (modelList != null) {
            if (modelList.size() > 0) {
                this.modelList.addAll(modelList);
            }

            for (UserLabelBean.LabelLibBean bean : modelList) {
                if (bean.isLabelSelected()) {
                    count++;
                }
            }
            notifyDataSetChanged();
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Builds a new list that holds the same bean objects whose selected flag is set, in display
     * order.
     */
    public ArrayList<UserLabelBean.LabelLibBean> getSelectedLabels() {
        ArrayList<UserLabelBean.LabelLibBean> selectedLabels = new ArrayList<>();
        for (UserLabelBean.LabelLibBean bean : modelList) {
            if (bean.isLabelSelected()) {
                selectedLabels.add(bean);
            }
        }
        return selectedLabels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_edit_label, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final UserLabelBean.LabelLibBean editLabelModel = modelList.get(position);
        holder.binding.label.setText(Strings.nullToEmpty(editLabelModel.getName()));
        if (editLabelModel.isLabelSelected()) {
            setShapeBg(holder.binding.label, editLabelModel.getSelected());
        } else {
            setShapeBg(holder.binding.label, editLabelModel.getUnselected());
        }

        holder.binding.label.setOnClickListener(view -> {
            // type 1 is read-only; otherwise at most two labels can be selected
            if (type != 1) {
                if (editLabelModel.isLabelSelected()) {
                    editLabelModel.setLabelSelected(false);
                    count--;
                } else {
                    // With two labels already selected, count + 1 = 3 > 2, so the tap is ignored
                    // and nothing changes.
                    if (count + 1 > 2) {
                        return;
                    } else {
                        count++;
                        editLabelModel.setLabelSelected(true);
                    }
                }
                notifyDataSetChanged();
            }

        });
    }

    @Override
    public int getItemCount() {
        return modelList == null ? 0 : modelList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemEditLabelBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }


    private void setShapeBg(View view, String color) {
        // mutate() gives this view its own drawable, so recoloring one chip does not recolor
        // others that share the same background resource.
        GradientDrawable myGrad = (GradientDrawable) view.getBackground().mutate();
        // The color string is stored without the leading hash, so "FF6600" becomes "#FF6600"; the
        // background must be a GradientDrawable for the cast to hold.
        myGrad.setColor(Color.parseColor("#" + color));
    }
}

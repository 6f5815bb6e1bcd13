/*
 * Shows tag labels coloured from each bean's own colour strings, and enforces a selection limit
 * that depends on the select mode. Selection state lives on the LabelLibBean objects themselves.
 * selectedCount mirrors how many are selected: setLabels recounts it, the click handler adjusts
 * it, and getSelectedLabels reads the flags back. maxSelectable is 0 until setSelectMode runs, so
 * in the default mode a tap on an unselected label is refused until then. Each label's width is
 * measured from its text plus fixed padding.
 */
package com.live.livesmile.ui.adapter.editinfo;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Strings;
import com.live.livesmile.R;
import com.live.livesmile.databinding.ItemEditLabelBinding;
import com.live.livesmile.bean.java_class.UserLabelBean.LabelLibBean;
import com.live.livesmile.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.LabelViewHolder> {

    private Context context;
    private List<LabelLibBean> labels;
    private int selectMode;
    /**
     * Number of selected labels, kept alongside the beans' flags by setLabels and the click
     * handler.
     */
    private int selectedCount = 0;
    /**
     * Limit checked on taps outside mode 3; 0 until setSelectMode is called.
     */
    private int maxSelectable;

    public LabelAdapter(Context context) {
        this.context = context;
        labels = new ArrayList<>();
    }

    /**
     * Copies the labels in and recounts selections from their flags; e.g. two beans marked
     * selected give selectedCount 2. With null, the adapter is emptied without a refresh.
     */
    public void setLabels(List<LabelLibBean> labels){
        this.labels.clear();
        selectedCount = 0;

        if (labels != null){
            if (labels.size() > 0){
                this.labels.addAll(labels);
            }

            for (LabelLibBean l : labels){
                if (l.isLabelSelected())
                    selectedCount ++;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Same as the other overload, but the caller decides whether notifyDataSetChanged runs.
     */
    public void setLabels(List<LabelLibBean> labels, boolean notify){
        this.labels.clear();
        selectedCount = 0;

        if (labels != null){
            if (labels.size() > 0){
                this.labels.addAll(labels);
            }

            for (LabelLibBean l : labels){
                if (l.isLabelSelected())
                    selectedCount ++;
            }

            if (notify){
                notifyDataSetChanged();
            }
        }
    }

    // mode 3 allows a single selection, any other mode allows two
    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;

        if (selectMode == 3){
            maxSelectable = 1;
        } else {
            maxSelectable = 2;
        }
    }

    /**
     * Read from the beans' flags rather than from selectedCount, so it matches mode 3 too, where
     * selecting does not raise the count.
     */
    public ArrayList<LabelLibBean> getSelectedLabels(){
        ArrayList<LabelLibBean> selectedLabels = new ArrayList<>();
        for (LabelLibBean l : labels){
            if (l.isLabelSelected())
                selectedLabels.add(l);
        }

        return selectedLabels;
    }

    @Override
    public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_edit_label, parent, false);
        return new LabelViewHolder(v);
    }

    public float measureTextWidth(String text, int textSize){
        TextPaint textPaint = new TextPaint();
        // The size is given in sp and multiplied by scaledDensity, so the measured width matches
        // the rendered text in pixels.
        textPaint.setTextSize(textSize * context.getResources().getDisplayMetrics().scaledDensity);
        return textPaint.measureText(text);//得到总体长度
    }

    @Override
    public void onBindViewHolder(LabelViewHolder holder, int position) {
        final LabelLibBean bean = labels.get(position);
        holder.binding.label.setText(Strings.nullToEmpty(bean.getName()));
        // Width is the text measured at 11sp plus 27dp of padding, so each label fits its own
        // text.
        holder.binding.label.setWidth((int) measureTextWidth(Strings.nullToEmpty(bean.getName()), 11) + DisplayUtils.dp2px(context, 27));

        // Selected labels use the bean's selected colour with white text; the others use its
        // unselected colour and the label text colour.
        if (bean.isLabelSelected()){
            setTagBackground(holder.binding.label, bean.getSelected());
            holder.binding.label.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            setTagBackground(holder.binding.label, bean.getUnselected());
            holder.binding.label.setTextColor(ContextCompat.getColor(context, R.color.label_color));
        }

        // mode 1 is display only
        holder.binding.label.setOnClickListener(v -> {
            // Taps do nothing in mode 1.
            if (selectMode != 1){
                if (bean.isLabelSelected()){
                    bean.setLabelSelected(false);
                    selectedCount --;
                } else {
                    // Single-select mode: clears every other label (matched by label_id) and then
                    // selects this one, so the selection moves instead of being blocked.
                    if (selectMode == 3){
                        for (LabelLibBean l : labels){
                            if (!l.getLabel_id().equals(bean.getLabel_id())){
                                l.setLabelSelected(false);
                            }
                        }
                    } else {
                        // Refuses the tap when it would pass the limit; e.g. with maxSelectable 2
                        // and two already selected, a third tap returns unchanged.
                        if (selectedCount + 1 > maxSelectable){
                            return;
                        }
                        selectedCount ++;
                    }

                    bean.setLabelSelected(true);
                }
                // A full refresh is needed because mode 3 may have recoloured other rows.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return labels == null ? 0 : labels.size();
    }

    static class LabelViewHolder extends RecyclerView.ViewHolder{

        private ItemEditLabelBinding binding;

        public LabelViewHolder(View view){
            super(view);

            binding = DataBindingUtil.bind(view);
        }
    }

    private void setTagBackground(View view, String colorString){
        if (view != null && !TextUtils.isEmpty(colorString)) {
            // mutate() gives this view its own drawable state, so recolouring one label does not
            // tint others sharing the background resource. The cast requires the item background
            // to be a GradientDrawable.
            GradientDrawable gradientDrawable = (GradientDrawable) view.getBackground().mutate();
            // Colour strings are stored as hex without the leading '#'. An empty string leaves the
            // background as it was.
            int color = Color.parseColor("#" + colorString);
            gradientDrawable.setColor(color);
        }
    }
}

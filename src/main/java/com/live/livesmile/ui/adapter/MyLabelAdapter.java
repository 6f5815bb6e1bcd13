/*
 * Shows a user's tag beans in a RecyclerView, limited to the first three. Each row is inflated
 * from item_my_table and bound once through data binding in ViewHolder. onBindViewHolder sets the
 * tag name as the label text, and ShapeUtils picks the label background from the selected value.
 */
package com.live.livesmile.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.live.livesmile.R;
import com.live.livesmile.bean.java_class.MySpaceBean;
import com.live.livesmile.databinding.ItemMyTableBinding;
import com.live.livesmile.utils.ShapeUtils;

import java.util.List;

public class MyLabelAdapter extends RecyclerView.Adapter<MyLabelAdapter.ViewHolder> {

    private Context context;
    private List<MySpaceBean.UserInfoBean.TagInfoBean.MyselfBean> list;

    public MyLabelAdapter(Context context, List<MySpaceBean.UserInfoBean.TagInfoBean.MyselfBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root's layout_ attributes in the XML are not turned into
        // LayoutParams for the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_table, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MySpaceBean.UserInfoBean.TagInfoBean.MyselfBean myselfBean = list.get(position);
        holder.binding.tvLabel.setText(myselfBean.getName());
        ShapeUtils.setShapeBg(holder.binding.tvLabel, myselfBean.getSelected());
    }


    @Override
    public int getItemCount() {
        // Caps the count at three: a null list gives 0, five items give 3 and two items give 2.
        return list == null ? 0 : (list.size() > 3 ? 3 : list.size());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemMyTableBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the generated ItemMyTableBinding to the inflated row, so onBindViewHolder
            // reaches tvLabel without looking up views.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}

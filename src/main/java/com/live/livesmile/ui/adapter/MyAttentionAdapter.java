/*
 * Shows a list of followed users as rows with an avatar and a nickname, and tapping a row opens
 * that user's home page. Callers replace the rows with setData or append a page with addData.
 * getLastID gives the id of the last loaded row, so paging needs at least one row loaded first.
 */
package com.live.livesmile.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.live.livesmile.R;
import com.live.livesmile.bean.java_class.MyAttentionBean;
import com.live.livesmile.databinding.ItemAttentionBinding;
import com.live.livesmile.ui.activity.UserHomeActivity;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionAdapter extends RecyclerView.Adapter<MyAttentionAdapter.ViewHolder> {

    private Context context;
    /**
     * The adapter owns this list, and callers' lists are copied into it with addAll.
     */
    private List<MyAttentionBean.UserListBean> userList;

    public MyAttentionAdapter(Context context) {
        this.context = context;
        userList = new ArrayList<>();
    }


    /**
     * Clears first and then reuses addData, so the redraw notification comes from addData.
     */
    public void setData(List<MyAttentionBean.UserListBean> userList) {
        this.userList.clear();
        addData(userList);
    }

    public void addData(List<MyAttentionBean.UserListBean> userList) {

        // A null list changes nothing and sends no notification, while an empty list still
        // triggers a redraw.
        if (userList != null) {
            if (userList.size() > 0) {
                this.userList.addAll(userList);
            }
            notifyDataSetChanged();
        }
    }

    public String getLastID() {

        // Throws IndexOutOfBoundsException when no rows are loaded.
        return userList.get(userList.size() - 1).getId();
    }

    @Override
    public MyAttentionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent leaves the view without layout params, so full-width params
        // are set by hand.
        View view = LayoutInflater.from(context).inflate(R.layout.item_attention, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyAttentionAdapter.ViewHolder holder, int position) {
        MyAttentionBean.UserListBean userListBean = userList.get(position);

        holder.binding.headImage.loadSmileAvatar(userListBean.getAvatar());
        holder.binding.nameText.setText(userListBean.getNickname());
        // The listener captures this row's bean, so a recycled holder gets a new listener on each
        // bind and opens the right user.
        holder.binding.rootLayout.setOnClickListener(view -> {
            UserHomeActivity.start(context, userListBean.getUser_id());
        });
    }

    @Override
    public int getItemCount() {

        return userList == null ? 0 : userList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ItemAttentionBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

        }
    }
}

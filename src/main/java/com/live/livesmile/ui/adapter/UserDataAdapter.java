/*
 * Shows at most one row, a header view. The count becomes 1 once setHeaderView receives a non-null
 * view. onCreateViewHolder wraps that same view, and binding does nothing.
 */
package com.live.livesmile.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 用户资料
 */

public class UserDataAdapter extends RecyclerView.Adapter<UserDataAdapter.ViewHolder> {

    private View headerView;

    public void setHeaderView(View headerView) {
        // A null argument is ignored and leaves any earlier header in place; notifyItemInserted(0)
        // tells the RecyclerView about the new row.
        if (headerView != null) {
            this.headerView = headerView;
            notifyItemInserted(0);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(headerView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }


    @Override
    public int getItemCount() {
        // Zero until a header is set, one afterwards.
        return headerView == null ? 0 : 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }
}

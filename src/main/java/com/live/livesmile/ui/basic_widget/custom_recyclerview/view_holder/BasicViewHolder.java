/*
 * Plain RecyclerView holder that also exposes its item view as a public field.
 */
package com.live.livesmile.ui.basic_widget.custom_recyclerview.view_holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BasicViewHolder extends RecyclerView.ViewHolder {
    public View convertView;
    public BasicViewHolder(View itemView) {
        super(itemView);
        // The same object as itemView, not a copy.
        convertView = itemView;
    }
}

/*
 * Plain RecyclerView.ViewHolder that only passes its item view to the superclass and adds no
 * fields or methods.
 */
package com.live.livesmile.ui.activity.chat.list.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ToBaseViewHolder extends RecyclerView.ViewHolder {

    public ToBaseViewHolder(View itemView) {
        super(itemView);

    }
}

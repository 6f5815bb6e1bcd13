/*
 * Abstract RecyclerView.ViewHolder that exposes an ImageView and a LinearLayout as public fields,
 * for subclasses or an adapter to fill, and forwards only the item view to the superclass.
 */
package com.live.livesmile.ui.activity.chat.list.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class FromBaseViewHolder extends RecyclerView.ViewHolder {

    public ImageView ivFromHead;

    public LinearLayout viewFromBg;

    private Context context;

    public FromBaseViewHolder(View itemView) {
        super(itemView);

    }
}

/*
 * Holds a chat-list row that shows an image. The constructor keeps the context and resolves the
 * iv_chat_img view once. The overridden hooks give BaseViewHolder the chat_item_image layout and
 * two background drawables.
 */
package com.live.livesmile.ui.activity.chat.list.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.live.livesmile.R;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class ImageViewHolder extends BaseViewHolder {
    private Context context;
    private ImageView iv_chat_img;

    public ImageViewHolder(final View itemView, Context context) {

        super(itemView);
        this.context = context;
        // The lookup runs once per holder in the constructor, so each later bind reuses this
        // ImageView rather than searching the row's view tree again.
        iv_chat_img = (ImageView) findViewById(R.id.iv_chat_img);
    }

    @Override
    public void onBinderView(int position, BaseViewHolder holder, IMMessage message) {

    }


    @Override
    public int getContentid() {
        return R.layout.chat_item_image;
    }

    private boolean isReceiver;

    @Override
    public int leftBackground() {
        return R.drawable.chat_to_bg;
    }

    @Override
    public int rightBackGround() {
        return R.drawable.chat_from_bg;
    }
}

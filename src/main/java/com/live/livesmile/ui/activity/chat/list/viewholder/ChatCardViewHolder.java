/*
 * Holds a chat-list row for card-style content with a public icon ImageView and two TextViews, and
 * passes itself as BaseViewHolder's generic type so onBinderView receives a ChatCardViewHolder.
 * Its layout and background hooks each return 0.
 */
package com.live.livesmile.ui.activity.chat.list.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class ChatCardViewHolder extends BaseViewHolder<ChatCardViewHolder> {
    private Context context;

    public ChatCardViewHolder(View itemView, Context context) {
        super(itemView);

    }

    public ImageView iconImage;
    public TextView title, contentText;

    @Override
    public void onBinderView(int position, ChatCardViewHolder holder, IMMessage imMessage) {

    }

    @Override
    public int getContentid() {
        return 0;
    }

    @Override
    public int leftBackground() {
        return 0;
    }

    @Override
    public int rightBackGround() {
        return 0;
    }

}

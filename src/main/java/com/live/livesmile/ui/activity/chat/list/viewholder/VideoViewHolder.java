/*
 * Row holder built on BaseViewHolder. The constructor forwards only the item view and does not
 * keep the context. The overridden layout and background hooks each return 0 as their resource id.
 */
package com.live.livesmile.ui.activity.chat.list.viewholder;

import android.content.Context;
import android.view.View;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 视频消息
 */

public class VideoViewHolder extends BaseViewHolder {


    public VideoViewHolder(View itemView, Context context) {
        super(itemView);

    }

    @Override
    public void onBinderView(int position, BaseViewHolder holder, IMMessage imMessage) {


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

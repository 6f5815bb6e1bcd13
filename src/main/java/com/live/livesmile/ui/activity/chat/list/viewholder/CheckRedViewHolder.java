/*
 * Shows a chat row with no bubble body: getContentid returns 0, so nothing is inflated, and both
 * avatars are always hidden. Incoming messages show only the tip text. Outgoing ones hide the tip
 * text too, along with the time, content and progress views.
 */
package com.live.livesmile.ui.activity.chat.list.viewholder;

import android.content.Context;
import android.view.View;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class CheckRedViewHolder extends BaseViewHolder {


    private Context context;

    public CheckRedViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    @Override
    public void onBinderView(int position, BaseViewHolder holder, IMMessage imMessage) {

        if (imMessage.getDirect() == MsgDirectionEnum.In) {
            iv_left_head.setVisibility(View.GONE);
            iv_right_head.setVisibility(View.GONE);
            messageItemAlert.setVisibility(View.GONE);
            messageItemProgress.setVisibility(View.GONE);
            messageItemContent.setVisibility(View.GONE);
            tvTipText.setVisibility(View.VISIBLE);
            tvChatTime.setVisibility(View.GONE);
            isReceiver = true;
            // setIncoming still runs, but with zero backgrounds it only sets the body's gravity.
            setIncoming(true);
        } else {
            iv_left_head.setVisibility(View.GONE);
            iv_right_head.setVisibility(View.GONE);
            setIncoming(false);
            messageItemProgress.setVisibility(View.GONE);
            messageItemContent.setVisibility(View.GONE);
            tvTipText.setVisibility(View.GONE);
            isReceiver = false;
            tvChatTime.setVisibility(View.GONE);
        }
        if (imMessage.getAttachment() != null) {

        }
    }


    /**
     * Returning 0 for the layout and both backgrounds makes the base constructor skip inflation
     * and makes setIncoming skip background changes.
     */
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


    private boolean isReceiver;


}

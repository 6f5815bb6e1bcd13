/*
 * Renders a call record in the chat list. On bind, the message direction decides which avatar
 * shows, the bubble padding and side, the text color and the icon. The call attachment's state
 * then selects a Chinese status label. A long press opens a pop-up whose cancel callback asks the
 * list owner, through the inherited onDeleteMessage, to remove the message.
 */
package com.live.livesmile.ui.activity.chat.list.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.livesmile.R;
import com.live.livesmile.ui.activity.chat.poputil.RestartPopUtils;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class AVChatViewHolder extends BaseViewHolder {
    private Context context;
    private ImageView ivAvChatIcon;
    private TextView tv_avchat_text;

    /**
     * The base constructor has already inflated chat_item_avchat into the content frame, so the
     * icon and text views can be looked up here.
     */
    public AVChatViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        ivAvChatIcon = (ImageView) findViewById(R.id.iv_avchat_icon);
        tv_avchat_text = (TextView) findViewById(R.id.tv_avchat_text);
    }

    @Override
    public void onBinderView(int position, BaseViewHolder holder, IMMessage imMessage) {
        // Chosen by direction below, but applied to the icon only when the message carries an
        // attachment.
        int resourcesId;
        if (imMessage.getDirect() == MsgDirectionEnum.In) {
            iv_left_head.setVisibility(View.VISIBLE);
            iv_right_head.setVisibility(View.GONE);
            // Padding is in pixels and sits on the side away from the sender's avatar, so incoming
            // bubbles leave room on the right and outgoing ones on the left.
            fmMessage.setPadding(0, 0, 59, 0);
            setIncoming(true);
            tv_avchat_text.setTextColor(Color.parseColor("#010101"));
            resourcesId = R.mipmap.other_party_video_call;
        } else {
            iv_left_head.setVisibility(View.GONE);
            iv_right_head.setVisibility(View.VISIBLE);
            fmMessage.setPadding(59, 0, 0, 0);
            setIncoming(false);
            resourcesId=R.mipmap.my_video_call;
            tv_avchat_text.setTextColor(Color.parseColor("#ffffff"));
        }
        // With no attachment, the icon, text and long-click listener keep whatever the last
        // message bound to this recycled holder left on them.
        if (imMessage.getAttachment() != null) {
            // The cast expects every attachment on a message routed here to be an
            // AVChatAttachment; any other type throws ClassCastException.
            AVChatAttachment avChatAttachment = (AVChatAttachment) imMessage.getAttachment();

            ivAvChatIcon.setImageResource(resourcesId);
            // Base label meaning "video call", to which each state appends a suffix. For example,
            // Success gives "视频通话已结束" (call ended), and any state not listed falls to the default
            // suffix "未接通" (not connected).
            String textString = "视频通话";
            switch (avChatAttachment.getState()) {
                case Success:
                    textString = textString + "已结束";
                    break;
                case Missed:
                    textString = textString + "未接听";
                    break;
                case Rejected:
                    textString = textString + "对方已拒绝";
                    break;
                case Canceled:
                    textString = textString + "已取消";
                    break;
                default:
                    textString = textString + "未接通";
                    break;
            }
            tv_avchat_text.setText(textString);
            tv_avchat_text.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    RestartPopUtils.defaultMessagePop(context,"删除",null, new RestartPopUtils.HintPopInterFace() {
                        @Override
                        public void sureListener() {

                        }

                        @Override
                        public void cancelListener() {
                            // Deletion is wired to the pop-up's cancel callback; the confirm
                            // callback above has an empty body.
                            onDeleteMessage.deleteMessage();
                        }
                    });
                    return true;
                }
            });
        }

    }

    @Override
    public int getContentid() {
        return R.layout.chat_item_avchat;
    }

    @Override
    public int leftBackground() {
        return R.drawable.chat_to_bg;
    }

    @Override
    public int rightBackGround() {
        return R.drawable.chat_from_bg;
    }
}

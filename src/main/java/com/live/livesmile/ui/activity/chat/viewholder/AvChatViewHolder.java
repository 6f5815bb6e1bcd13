/*
 * Renders a video-call record in the chat list as an icon plus a one-line status. The base class
 * inflates the call layout into the bubble frame before this constructor looks up its icon and
 * text views. bind picks the side, text colour and icon from the message direction, then builds
 * the status text from the call attachment's state. It also installs a long-press delete menu that
 * reports through the inherited delete listener.
 */
package com.live.livesmile.ui.activity.chat.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.livesmile.R;
import com.live.livesmile.ui.activity.chat.dialog.ChatDialogUtil;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class AvChatViewHolder extends BaseMessageViewHolder {

    /**
     * Kept so the long-press dialog has a context to show itself in.
     */
    private Context context;

    private TextView text;

    private ImageView icon;

    public AvChatViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        // These lookups work only because the superclass constructor has already inflated
        // chat_item_avchat into the content frame.
        icon = findView(R.id.iv_avchat_icon);
        text = findView(R.id.tv_avchat_text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_avchat;
    }

    @Override
    public int getIncomingBgRes() {
        return R.drawable.chat_to_bg;
    }

    @Override
    public int getOutgoingBgRes() {
        return R.drawable.chat_from_bg;
    }

    public void bind(int position, BaseMessageViewHolder viewHolder, IMMessage message) {
        int iconId = 0;
        if (message.getDirect() == MsgDirectionEnum.In) {
            leftHead.setVisibility(View.VISIBLE);
            rightHead.setVisibility(View.GONE);
            // setPadding takes pixels, so incoming rows keep a 59-pixel gap on the right and
            // outgoing rows the same gap on the left, away from the bubble.
            rowContainer.setPadding(0, 0, 59, 0);
            // Sets bubble gravity and background on every bind, because a recycled holder may last
            // have shown the other direction.
            setIncoming(true);
            text.setTextColor(Color.parseColor("#010101"));
            iconId = R.mipmap.other_party_video_call;
        } else {
            leftHead.setVisibility(View.GONE);
            rightHead.setVisibility(View.VISIBLE);
            rowContainer.setPadding(59, 0, 0, 0);
            setIncoming(false);
            text.setTextColor(Color.parseColor("#ffffff"));
            iconId = R.mipmap.my_video_call;
        }

        // Without an attachment, the icon, the text and the long-press handler are left untouched.
        if (message.getAttachment() != null) {
            // Any attachment type other than AVChatAttachment makes this cast throw
            // ClassCastException.
            AVChatAttachment attachment = (AVChatAttachment) message.getAttachment();
            icon.setImageResource(iconId);
            // content
            String status = "视频通话";
            // Each call state appends its own suffix to the base wording. For example, Missed adds
            // the "unanswered" suffix, and any state not listed falls to the default "not
            // connected" wording.
            switch (attachment.getState()) {
                case Success:
                    status += "已结束";
                    break;
                case Missed:
                    status += "未接听";
                    break;
                case Rejected:
                    status += "对方已拒绝";
                    break;
                case Canceled:
                    status += "已取消";
                    break;
                default:
                    status += "未接通";
            }
            text.setText(status);

            // Replaces any listener from an earlier bind; returning true consumes the long press.
            text.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatDialogUtil.showOptionDialog(context, "删除", null, new ChatDialogUtil.ConfirmDialogCallback() {
                        @Override
                        public void onSecondOption() {
                        }

                        @Override
                        public void onFirstOption() {
                            // deleteListener is read when the user picks the option, so
                            // setDeleteListener must have been called by then.
                            deleteListener.onDelete();
                        }
                    });
                    return true;
                }
            });
        }

    }
}

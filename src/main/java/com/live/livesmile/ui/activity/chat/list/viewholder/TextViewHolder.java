/*
 * Binds a text chat message. The direction decides the avatar, padding, bubble side and text
 * color. The text comes either from a TextParser attachment's wrapped content or from the
 * message's plain content, and is rendered through MoonUtil. Only TextParser messages get a
 * long-press pop-up, whose confirm callback asks the owner to delete the message and whose cancel
 * callback copies the text to the clipboard. The cookie count view is hidden on every bind.
 */
package com.live.livesmile.ui.activity.chat.list.viewholder;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.jalnonix.utils.view_util.kontlin_class.PrintLogToolsKt;
import com.live.livesmile.MyApp;
import com.live.livesmile.R;
import com.live.livesmile.helper.custom_attach_parser.TextParser;
import com.live.livesmile.ui.activity.chat.emoji.MoonUtil;
import com.live.livesmile.ui.activity.chat.poputil.RestartPopUtils;
import com.live.livesmile.utils.ToastUtils;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 文本消息
 */

public class TextViewHolder extends BaseViewHolder {
    /**
     * Context passed in by the list owner; it is used for the pop-up and the clipboard service,
     * while setText uses the application context instead.
     */
    private Context context;
    private View rootView;


    @Override
    public void onBinderView(int position, BaseViewHolder holder, IMMessage imMessage) {

        /**
         *1.获取附件类型
         *2.如果接收消息
         *3.如果发出消息
         */
        if (imMessage.getDirect() == MsgDirectionEnum.In) {
            iv_left_head.setVisibility(View.VISIBLE);
            iv_right_head.setVisibility(View.GONE);
            // Pixel padding on the side opposite the sender: 59 on the right for incoming bubbles
            // and 59 on the left for outgoing ones.
            fmMessage.setPadding(0, 0, 59, 0);
            setIncoming(true);
            tv_chat_text.setTextColor(Color.parseColor("#010101"));
        } else {
            iv_left_head.setVisibility(View.GONE);
            iv_right_head.setVisibility(View.VISIBLE);
            fmMessage.setPadding(59, 0, 0, 0);
            setIncoming(false);
            tv_chat_text.setTextColor(Color.parseColor("#ffffff"));
        }

        if (imMessage.getAttachment() != null) {
                // The text source depends on the attachment type. A TextParser yields content.text
                // from its message wrapper; any other attachment, or none, falls back to
                // imMessage.getContent().
                if (imMessage.getAttachment() instanceof TextParser) {
                    final TextParser textAttachment = (TextParser) imMessage.getAttachment();
                    setText(tv_chat_text, textAttachment.messageWrapper.getData().content.text);
                    tv_chat_text.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            RestartPopUtils.defaultMessagePop(context, "复制", "删除", new RestartPopUtils.HintPopInterFace() {
                                @Override
                                public void sureListener() {
                                    onDeleteMessage.deleteMessage();
                                }

                                @Override
                                public void cancelListener() {
                                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                    // Copies the same nested text shown in the bubble, not the
                                    // message's getContent().
                                    cmb.setText(textAttachment.messageWrapper.getData().content.text);
                                    ToastUtils.show("以复制到剪切板");
                                }
                            });
                            return true;
                        }
                    });
                } else {
                    setText(tv_chat_text, imMessage.getContent());
                    PrintLogToolsKt.printLogI("TAG", "tv_chat_text == ");
                }

        } else {
            setText(tv_chat_text, imMessage.getContent());
        }
        tv_chat_text.setVisibility(View.VISIBLE);
        // Logs the numeric message type value on every bind.
        PrintLogToolsKt.printLogI("TAG", "value == " + imMessage.getMsgType().getValue());
        tv_chat_cookie_num.setVisibility(View.GONE);

    }


    /**
     * The view parameter is typed View, so any view can be passed; the application context from
     * MyApp is used regardless of the holder's own context.
     */
    private void setText(View view, String text) {
            MoonUtil.identifyFaceExpression(MyApp.getMyApp(), view, text, 0);
    }

    @Override
    public int getContentid() {
        return R.layout.chat_item_text;
    }

    @Override
    public int leftBackground() {
        return R.drawable.chat_to_bg;
    }

    @Override
    public int rightBackGround() {
        return R.drawable.chat_from_bg;
    }


    /**
     * The lookups run after super because the base constructor inflates chat_item_text into the
     * content frame first, so searching itemView finds the inflated body.
     */
    public TextViewHolder(final View itemView, Context context) {
        super(itemView);
        this.context = context;
        tv_chat_text = itemView.findViewById(R.id.tv_chat_text);
        tv_chat_cookie_num = itemView.findViewById(R.id.tv_chat_cookie_num);
    }

    /**
     * 文本消息的UI容器
     */
    private TextView tv_chat_text;

    private TextView tv_chat_cookie_num;


}

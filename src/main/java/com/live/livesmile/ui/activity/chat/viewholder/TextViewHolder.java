/*
 * Shows a text message with emoji rendering and a long-press menu offering copy and delete. bind
 * aligns the row and colours the text by direction. It takes the text from a TextParser attachment
 * when there is one and otherwise falls back to the message's plain content; only the TextParser
 * path installs the long-press menu. The cookie count view is hidden on every bind.
 */
package com.live.livesmile.ui.activity.chat.viewholder;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.jalnonix.utils.view_util.kontlin_class.PrintLogToolsKt;
import com.live.livesmile.MyApp;
import com.live.livesmile.R;
import com.live.livesmile.helper.custom_attach_parser.TextParser;
import com.live.livesmile.ui.activity.chat.dialog.ChatDialogUtil;
import com.live.livesmile.ui.activity.chat.emoji.EmojiDisplayHelper;
import com.live.livesmile.utils.ToastUtils;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class TextViewHolder extends BaseMessageViewHolder {
    private TextView contentText;
    private TextView cookieNumText;
    private Context context;

    public TextViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        // Found through itemView directly, which works because the base constructor has already
        // inflated chat_item_text into the content frame.
        contentText = itemView.findViewById(R.id.tv_chat_text);
        cookieNumText = itemView.findViewById(R.id.tv_chat_cookie_num);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_text;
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
        if (message.getDirect() == MsgDirectionEnum.In) {
            leftHead.setVisibility(View.VISIBLE);
            rightHead.setVisibility(View.GONE);
            rowContainer.setPadding(0, 0, 59, 0);
            setIncoming(true);
            // Near-black text goes on incoming bubbles and white on outgoing ones, pairing with
            // the two bubble backgrounds.
            contentText.setTextColor(Color.parseColor("#010101"));
        } else {
            leftHead.setVisibility(View.GONE);
            rightHead.setVisibility(View.VISIBLE);
            rowContainer.setPadding(59, 0, 0, 0);
            setIncoming(false);
            contentText.setTextColor(Color.parseColor("#ffffff"));
        }

        if (message.getAttachment() != null) {
            if (message.getAttachment() instanceof TextParser) {
                // final so the anonymous handlers below can read the same parser when the user
                // later picks an option.
                final TextParser textParser = (TextParser) message.getAttachment();
                setTextWithEmoji(contentText, textParser.messageWrapper.getData().content.text);
                contentText.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The first option copies and the second deletes, following the order of
                        // the two labels passed here.
                        ChatDialogUtil.showOptionDialog(context, "复制", "删除", new ChatDialogUtil.ConfirmDialogCallback() {
                            @Override
                            public void onSecondOption() {
                                deleteListener.onDelete();
                            }

                            @Override
                            public void onFirstOption() {
                                // Puts the raw string from the wrapper on the clipboard, not the
                                // rendered emoji spans.
                                ClipboardManager cm = (ClipboardManager) context
                                        .getSystemService(Context.CLIPBOARD_SERVICE);
                                cm.setText(textParser.messageWrapper.getData().content.text);
                                ToastUtils.showToast("已复制到剪切板");
                            }
                        });
                        return true;
                    }
                });
            } else {
                // An attachment of any other type falls back to the message's plain content, and
                // this path sets no long-press handler.
                setTextWithEmoji(contentText, message.getContent());
                PrintLogToolsKt.printLogI("TAG", "tv_chat_text == ");
            }
        } else {
            setTextWithEmoji(contentText, message.getContent());
        }

        contentText.setVisibility(View.VISIBLE);

        PrintLogToolsKt.printLogI("TAG", "value == " + message.getMsgType().getValue());
        // Hidden on every bind, whatever the message type.
        cookieNumText.setVisibility(View.GONE);
    }

    private void setTextWithEmoji(View view, String text) {
        // Renders with the application context, not the holder's context.
        EmojiDisplayHelper.showEmojiText(MyApp.getContext(), view, text, 0);
    }

}

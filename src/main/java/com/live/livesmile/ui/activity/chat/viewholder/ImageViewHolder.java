/*
 * Shows an image message as a rounded thumbnail that the user can open full screen or delete. bind
 * first sets the direction-dependent heads, progress bar and alert icon. When the attachment is an
 * ImageParser, it then resolves the image URL, loads it with Glide and settles the progress and
 * alert state from the upload flag. Finally it installs click and long-press handlers that capture
 * that URL and the row position.
 */
package com.live.livesmile.ui.activity.chat.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.live.livesmile.R;
import com.live.livesmile.api.ApiConfig;
import com.live.livesmile.helper.transform.RoundedCornerTransform;
import com.live.livesmile.helper.custom_attach_parser.ImageParser;
import com.live.livesmile.local_model.DynamicModel;
import com.live.livesmile.ui.activity.PreviewPhotoActivity;
import com.live.livesmile.ui.activity.chat.dialog.ChatDialogUtil;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;

public class ImageViewHolder extends BaseMessageViewHolder {
    private Context context;
    private ImageView image;
    /**
     * Records the direction of the last bind so the upload-flag check below can single out
     * outgoing messages.
     */
    private boolean incoming;

    public ImageViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        image = findView(R.id.iv_chat_img);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_image;
    }

    @Override
    public int getIncomingBgRes() {
        return R.drawable.chat_to_bg;
    }

    @Override
    public int getOutgoingBgRes() {
        return R.drawable.chat_from_bg;
    }

    public void bind(final int position, BaseMessageViewHolder viewHolder, IMMessage message) {
        if (message.getDirect() == MsgDirectionEnum.In) {
            leftHead.setVisibility(View.VISIBLE);
            rightHead.setVisibility(View.GONE);
            alertIcon.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
            incoming = true;
            setIncoming(true);
        } else {
            leftHead.setVisibility(View.GONE);
            rightHead.setVisibility(View.VISIBLE);
            setIncoming(false);
            incoming = false;
            // The outgoing progress bar stays visible unless the attachment block below runs and
            // hides it, which happens only for ImageParser attachments.
            progress.setVisibility(View.VISIBLE);
        }

        if (message.getAttachment() != null && message.getAttachment() instanceof ImageParser) {
            ImageParser imageParser = (ImageParser) message.getAttachment();
            // The fields shown come from the content nested in the parser's message wrapper, not
            // from the outer parser.
            ImageParser custom = imageParser.messageWrapper.getData().getContent();
            final String imageUrl;
            // URLs beginning with "chat" go through ApiConfig.resolveUrl. Anything else, including
            // an empty or null URL, is handed to Glide as it is.
            if (!TextUtils.isEmpty(custom.getUrl()) && custom.getUrl().startsWith("chat")) {
                imageUrl = ApiConfig.resolveUrl(custom.getUrl());
                // Both branches build the same request: centre crop, a rounded-corner transform
                // with radius argument 8, and a fixed 300 by 300 target size.
                RequestOptions options = new RequestOptions().centerCrop().apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(context, 8))).override(300, 300);
                Glide.with(context).load(imageUrl).apply(options).into(image);
            } else {
                imageUrl = custom.getUrl();
                RequestOptions options = new RequestOptions().centerCrop().apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(context, 8))).override(300, 300);
                Glide.with(context).load(imageUrl).apply(options).into(image);
            }

            // The alert icon appears only for an outgoing message whose content reports isUpload
            // true; every other case hides both the alert and the progress bar.
            if (custom.isUpload() && !incoming) {
                alertIcon.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
            } else {
                progress.setVisibility(View.GONE);
                alertIcon.setVisibility(View.GONE);
            }

            // imageUrl is final so this handler opens exactly the URL the thumbnail loaded.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview gets a one-element list holding that URL, plus the adapter
                    // position passed to bind.
                    ArrayList<String> list = new ArrayList<>();
                    list.add(imageUrl);
                    DynamicModel dynamicModel = new DynamicModel(0, null, null, null, position, list);
                    PreviewPhotoActivity.start(context, dynamicModel);
                }
            });

            image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatDialogUtil.showOptionDialog(context, "删除", null, new ChatDialogUtil.ConfirmDialogCallback() {
                        @Override
                        public void onSecondOption() {
                        }

                        @Override
                        public void onFirstOption() {
                            // deleteListener is read when the option is chosen, so it must have
                            // been set on this holder by then.
                            deleteListener.onDelete();
                        }
                    });
                    return true;
                }
            });
        }
    }

}

/*
 * Wraps the OnekeyShare helper to send a title, link, text and image, or an image alone, to one
 * named platform, and builds a bottom dialog for picking where to share. The three share methods
 * fill the same fields, show the share with the given context and swallow any exception. The
 * dialog only reports which entry was tapped through ShareCallback; the caller then starts the
 * actual share.
 */
package com.live.livesmile.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.live.livesmile.R;
import com.live.livesmile.api.ApiConfig;
import com.live.livesmile.bean.java_class.ShareBean;
import com.live.livesmile.view.CommonDialog;

/***
 * 分享的工具类
 */

public class ShareUtils {

    /**
     * 分享到指定平台，平台为 null 时不分享
     */
    public static void shareToPlatform(Context context, String platform, String title, String titleURL, String imageUrl, String text) {
        // Any exception while building or showing the share is caught and dropped, so callers
        // cannot tell a failure from a success.
        try {
            OnekeyShare oks = new OnekeyShare();
            // A null platform skips everything, so nothing is shown and the helper object is
            // discarded.
            if (platform != null) {
                oks.setPlatform(platform);
                oks.disableSSOWhenAuthorize();
                oks.setTitle(title);
                oks.setTitleUrl(titleURL); // 标题的超链接
                oks.setText(text);
                oks.setImageUrl(imageUrl);
                // titleURL serves both as the title's link and as the share's main URL, so the two
                // always match.
                oks.setUrl(titleURL);
                oks.show(context);
            }
        } catch (Exception e) {
            //抓取程序分享的异常
        }

    }

    /**
     * 分享到指定平台并回调结果，平台为 null 时不分享
     */
    public static void shareToPlatformWithCallback(Context context, String platform, String title, String titleURL, String imageUrl, String text, PlatformActionListener shareListener) {
        // Without a listener this delegates to shareToPlatform, which builds the same share minus
        // the callback.
        if (shareListener == null) {
            shareToPlatform(context, platform, title, titleURL, imageUrl, text);
        } else {
            try {
                OnekeyShare oks = new OnekeyShare();
                if (platform != null) {
                    oks.setPlatform(platform);
                    oks.disableSSOWhenAuthorize();
                    oks.setTitle(title);
                    oks.setTitleUrl(titleURL); // 标题的超链接
                    oks.setText(text);
                    oks.setImageUrl(imageUrl);
                    oks.setUrl(titleURL);
                    oks.setCallback(shareListener);
                    oks.show(context);
                }
            } catch (Exception e) {
                //抓取程序分享的异常
            }
        }

    }

    /**
     * 分享图片到指定平台，仅在有回调且平台不为 null 时分享
     */
    public static void shareImageWithCallback(Context context, String platform, String imageUrl, PlatformActionListener shareListener) {
        // With a null listener this method does nothing, unlike shareToPlatformWithCallback, which
        // still shares.
        if (shareListener != null) {
            try {
                OnekeyShare oks = new OnekeyShare();
                if (platform != null) {
                    oks.setPlatform(platform);
                    oks.disableSSOWhenAuthorize();
                    // Only the image URL is set; no title, text or link goes with it.
                    oks.setImageUrl(imageUrl);
                    oks.setCallback(shareListener);
                    oks.show(context);
                }
            } catch (Exception e) {
                //抓取程序分享的异常
            }
        }

    }

    /**
     * 弹窗形式选择分享平台
     */
    public static void showShareDialog(Context context, ShareBean.ShareLimitBean bean, String avatar, ShareCallback callback) {
        CommonDialog shareDialog = new CommonDialog(context, R.layout.share_layout);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setGravity(Gravity.BOTTOM);

        View shareDialogView = shareDialog.getContentView();
        LinearLayout ll_qq_share = (LinearLayout) shareDialogView.findViewById(R.id.ll_qq_share);
        LinearLayout ll_wechat_share = (LinearLayout) shareDialogView.findViewById(R.id.ll_wechat_share);
        LinearLayout ll_wechat_moment_share = (LinearLayout) shareDialogView.findViewById(R.id.ll_wechat_moment_share);
        LinearLayout ll_sina_share = (LinearLayout) shareDialogView.findViewById(R.id.ll_sina_share);
        RelativeLayout rl_share_window = (RelativeLayout) shareDialogView.findViewById(R.id.rl_share_window);
        ImageView iv_image = (ImageView) shareDialogView.findViewById(R.id.ivUserImage);
        // The avatar path goes through ApiConfig.resolveUrl before Glide loads it; an empty or
        // null avatar leaves the image as the layout defines it.
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(context)
                    .load(ApiConfig.resolveUrl(avatar))
                    .into(iv_image);
        }

        // A listener that does nothing makes this view take the tap without any action.
        shareDialogView.findViewById(R.id.rl_share_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Tapping this area closes the dialog without calling any callback.
        rl_share_window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });
        // An entry stays visible only when its flag is exactly 1; 0 or any other value hides it.
        // bean must not be null.
        if (bean.getQq() != 1) {
            ll_qq_share.setVisibility(View.GONE);
        }
        if (bean.getWechat() != 1) {
            ll_wechat_share.setVisibility(View.GONE);
        }
        if (bean.getWechat_timeline() != 1) {
            ll_wechat_moment_share.setVisibility(View.GONE);
        }
        if (bean.getWeibo() != 1) {
            ll_sina_share.setVisibility(View.GONE);
        }

        // Each entry dismisses the dialog first and then calls its matching callback method, so
        // callback must not be null once an entry is tapped.
        ll_qq_share.setOnClickListener(view -> {
            shareDialog.dismiss();
            callback.qqShare();
        });

        ll_sina_share.setOnClickListener(view -> {
            shareDialog.dismiss();
            callback.sinaShare();
        });

        ll_wechat_moment_share.setOnClickListener(view -> {
            shareDialog.dismiss();
            callback.weChatMomentShare();
        });

        ll_wechat_share.setOnClickListener(view -> {
            shareDialog.dismiss();
            callback.weChatShare();
        });
        shareDialog.show();
    }

    public interface ShareCallback {
        void qqShare();

        void weChatShare();

        void weChatMomentShare();

        void sinaShare();
    }
}

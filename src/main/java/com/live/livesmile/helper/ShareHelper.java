/*
 * Sends social actions to the server: follow and unfollow, share setup, answer-status updates,
 * play counts, and an anchor check before opening a user's home page. Sharing runs as a chain.
 * shareContent fetches a ShareBean, postShareCallback may first report to a path the server
 * supplied and wait for a true result, and then showSharePlatforms opens the platform dialog. Each
 * platform choice shares through ShareUtils using the single static shareListener. All requests
 * are asynchronous posts whose outcome arrives only in callbacks, so no method here returns data.
 */
package com.live.livesmile.helper;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.google.common.base.Strings;
import com.jalnonix.utils.view_util.EDLog;
import com.live.livesmile.api.ApiConfig;
import com.live.livesmile.bean.java_class.FocusBean;
import com.live.livesmile.bean.java_class.ResultBean;
import com.live.livesmile.bean.java_class.ShareBean;
import com.live.livesmile.bean.java_class.TargetUserInfoBean;
import com.live.livesmile.local_model.FocusRequest;
import com.live.livesmile.url_interface.HttpInterFace;
import com.live.livesmile.utils.NavigationUtils;
import com.live.livesmile.utils.ShareUtils;
import com.live.livesmile.utils.ToastUtils;
import com.live.livesmile.utils.WarnUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 收藏、分享、等共用
 */
public class ShareHelper {

    /**
     * 取消和收藏
     */
    public static void toggleFocus(FocusRequest focusRequest, Callback<BaseModel<FocusBean>> callback) {
        String actionUrl;
        // A null request returns at once without sending anything, and the caller's callback is
        // never invoked.
        if (focusRequest == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("target_uid", focusRequest.getTargetUid());
        // Only type 1 selects the add-focus endpoint. Any other value, such as 0 or 2, picks the
        // delete endpoint, and in both cases target_uid is the only parameter.
        if (focusRequest.getType() == 1) {
            actionUrl = ApiConfig.addFocusUrl();
        } else {
            actionUrl = ApiConfig.delFocusUrl();
        }
        OkHttpUtils.post().url(actionUrl).params(params).build().execute(callback);
    }

    /**
     * @param share_type 分享类型，为1时分享动态
     */
    public static void shareContent(int share_type, Context context, String moment_id, String resourcePath) {
        // Without a context the share dialog could not be shown later, so no request is made.
        if (context == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", share_type + "");

        // For any type other than 1, moment_id is never added to the request, even when the caller
        // passes one.
        if (share_type == 1) {
            //type为1时候，动态id必传
            if (TextUtils.isEmpty(moment_id)) {
                return;
            }
            params.put("moment_id", moment_id);
        }

        // The configuration fetched here decides what gets shared and whether a server report must
        // succeed before the dialog appears.
        OkHttpUtils.post().url(ApiConfig.shareConfigUrl()).params(params).build().execute(new Callback<BaseModel<ShareBean>>() {
            @Override
            public void onError(Call call, Exception e) {
                ToastUtils.showToast("分享失败，请检查网络");
            }

            @Override
            public void onResponse(BaseModel<ShareBean> response) {
                handleShareResult(response);
            }

            // A result code other than HTTP_RESULT_OK ends the flow silently, with no message to
            // the user.
            public void handleShareResult(BaseModel<ShareBean> baseModel) {
                if (baseModel.getC() == HttpInterFace.HTTP_RESULT_OK) {
                    ShareBean shareBean = baseModel.getP();
                    postShareCallback(shareBean, context, resourcePath);
                }
            }
        });
    }


    private static void postShareCallback(ShareBean shareBean, Context context, String resourcePath) {
        //有推送的分享要等推送成功后在弹出

        if (shareBean.getSuccess().getHttpInterface() == null ||
                Strings.nullToEmpty(shareBean.getSuccess().getHttpInterface()).length() <= 0) {
            showSharePlatforms(shareBean, context, resourcePath);
            return;
        }
        // The relative path from the response is joined directly onto the API host. It is posted
        // with the params that came in the same success block.
        OkHttpUtils.post().url(ApiConfig.getApiHost() + shareBean.getSuccess().getHttpInterface()).
                params(shareBean.getSuccess().getParams()).build().execute(new Callback<BaseModel<ResultBean>>() {
            @Override
            public void onResponse(BaseModel<ResultBean> response) {
                handleResult(response);
            }

            public void handleResult(BaseModel<ResultBean> baseModel) {
                // The platform dialog opens only when the report returns a true result. A false
                // result stops the share without any message.
                if (baseModel.getP().isResult()) {
                    showSharePlatforms(shareBean, context, resourcePath);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                ToastUtils.showToast("分享失败，请检查网络");
            }

            // Delegates unchanged to the base parsing, so the reply is read exactly as the default
            // callback would read it.
            @Override
            public BaseModel<ResultBean> parseNetworkResponse(Response response) throws Exception {
                return super.parseNetworkResponse(response);
            }
        });
    }

    private static void showSharePlatforms(final ShareBean shareBean, final Context context, final String resourcePath) {
        // A null bean returns quietly. Otherwise share_limit is passed to the dialog together with
        // resourcePath.
        if (shareBean == null) {
            return;
        }
        // Each platform handler follows one rule. An empty resourcePath shares the server's title,
        // link, image and text. A non-empty one shares only that image, after ApiConfig resolves
        // the path to a full URL. For example, with resourcePath empty, choosing WeChat sends the
        // bean's title, url, image_url and text to the "Wechat" platform.
        ShareUtils.showShareDialog(context, shareBean.getShare_limit(), resourcePath, new ShareUtils.ShareCallback() {
            @Override
            public void qqShare() {
                if (TextUtils.isEmpty(resourcePath)) {
                    ShareUtils.shareToPlatformWithCallback(context, "QQ", shareBean.getTitle(),
                            shareBean.getUrl(), shareBean.getImage_url(), shareBean.getText(), shareListener);
                } else {
                    ShareUtils.shareImageWithCallback(context, "QQ", ApiConfig.resolveUrl(resourcePath), shareListener);
                }

            }

            @Override
            public void sinaShare() {
                if (TextUtils.isEmpty(resourcePath)) {
                    ShareUtils.shareToPlatformWithCallback(context, "SinaWeibo", shareBean.getTitle(),
                            shareBean.getUrl(), shareBean.getImage_url(), shareBean.getText(), shareListener);
                } else {
                    ShareUtils.shareImageWithCallback(context, "SinaWeibo", ApiConfig.resolveUrl(resourcePath), shareListener);
                }
            }

            @Override
            public void weChatShare() {
                if (TextUtils.isEmpty(resourcePath)) {
                    ShareUtils.shareToPlatformWithCallback(context, "Wechat", shareBean.getTitle(),
                            shareBean.getUrl(), shareBean.getImage_url(), shareBean.getText(), shareListener);
                } else {
                    ShareUtils.shareImageWithCallback(context, "Wechat", ApiConfig.resolveUrl(resourcePath), shareListener);
                }
            }

            @Override
            public void weChatMomentShare() {
                if (TextUtils.isEmpty(resourcePath)) {
                    ShareUtils.shareToPlatformWithCallback(context, "WechatMoments", shareBean.getTitle(),
                            shareBean.getUrl(), shareBean.getImage_url(), shareBean.getText(), shareListener);
                } else {
                    ShareUtils.shareImageWithCallback(context, "WechatMoments", ApiConfig.resolveUrl(resourcePath), shareListener);
                }
            }
        });
    }


    /**
     * Posts the answer state as the type parameter, together with c_id. An empty c_id returns
     * before any request is built.
     */
    public static void updateAnswerStatus(int state, String c_id) {
        if (TextUtils.isEmpty(c_id)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "" + state);
        params.put("c_id", c_id);
        // The reply is received but nothing is done with it, and a network error produces no
        // message.
        OkHttpUtils.post().params(params).url(ApiConfig.answerStatusUrl()).build().execute(new Callback<BaseModel<ResultBean>>() {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseModel<ResultBean> response) {
                handleResult(response);
            }

            public void handleResult(BaseModel<ResultBean> baseModel) {

            }
        });
    }


    /**
     * Both target_uid and moment_id must be non-empty. If either is missing, no count is posted.
     */
    public static void recordPlayCount(String target_uid, String moment_id) {
        if (TextUtils.isEmpty(target_uid)) {
            return;
        }
        if (TextUtils.isEmpty(moment_id)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("target_uid", target_uid);
        params.put("moment_id", moment_id);
        OkHttpUtils.post().url(ApiConfig.playCountUrl()).params(params).build().execute(new Callback<BaseModel<ResultBean>>() {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseModel<ResultBean> response) {
                handleResult(response);
            }

            public void handleResult(BaseModel<ResultBean> baseModel) {

            }
        });
    }


    /**
     * Looks up the target user before navigating, so the home page opens only for authenticated
     * anchors.
     */
    public static void openAnchorChat(String target_uid, Context context) {
        if (TextUtils.isEmpty(target_uid)) {
            return;
        }
        if (context == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("target_uid", target_uid);
        OkHttpUtils.post().url(ApiConfig.getTargetInfoUrl()).params(params).build().execute(new Callback<BaseModel<TargetUserInfoBean>>() {
            @Override
            public void onResponse(BaseModel<TargetUserInfoBean> response) {
                handleResult(response);
            }

            public void handleResult(BaseModel<TargetUserInfoBean> baseModel) {
                // A result code other than OK is ignored without any feedback to the user.
                if (baseModel.getC() == HttpInterFace.HTTP_RESULT_OK) {
                    String is_auth = baseModel.getP().getIs_auth();
                    // The home page opens only when is_auth is exactly "1". Any other value shows
                    // a notice that the target is not an anchor.
                    if (is_auth.equals("1")) {
                        NavigationUtils.openUserHome(target_uid, context);
                    } else {
                        WarnUtils.showAppToast("对方不是播客");
                    }

                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failed lookup shows a network notice and does not navigate.
                WarnUtils.showAppToast("请求失败，请检查网络");
            }
        });
    }


    /**
     * A single static listener is shared by every share call on every platform. Success shows a
     * toast. Errors and cancels are only logged with the integer code the share framework passes
     * in, and the user sees nothing.
     */
    private static PlatformActionListener shareListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtils.showToast("分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            EDLog.e("share code " + i + "share exception:" + throwable.toString());
        }

        @Override
        public void onCancel(Platform platform, int i) {
            EDLog.e("share code " + i);
        }
    };
}

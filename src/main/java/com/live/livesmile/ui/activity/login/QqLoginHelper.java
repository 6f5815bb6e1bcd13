/*
 * Runs third-party sign-in from an Activity: QQ login through the Tencent SDK, and a WeChat path
 * that only shows and hides the loading dialog around WeChatUtils. The QQ path goes login, then
 * qqListener stores the openid and token, then verifyQqUser asks the server whether that openid is
 * bound. A bound openid goes straight to registerOrLogin. Otherwise fetchQqUserInfo reads the
 * profile, saves and uploads the avatar, and posts a message so LoginHandler opens
 * LoginCompleteActivity. The context is cast to Activity for login, the handler and finish, and
 * the host Activity must forward its results to onQqActivityResult.
 */
package com.live.livesmile.ui.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jalnonix.utils.sp_helper.SpHelper;
import com.jalnonix.utils.view_util.EDLog;
import com.live.livesmile.api.ApiConfig;
import com.live.livesmile.bean.java_class.RegisterBean;
import com.live.livesmile.bean.java_class.ResultBean;
import com.live.livesmile.bean.java_class.UserBean;
import com.live.livesmile.handler.WeakReferenceHandler;
import com.live.livesmile.helper.AppHelper;
import com.live.livesmile.helper.StoragePaths;
import com.live.livesmile.helper.login.LoginHelper;
import com.live.livesmile.ui.activity.MainActivity;
import com.live.livesmile.url_interface.HttpInterFace;
import com.live.livesmile.utils.DialogUtils;
import com.live.livesmile.utils.UploadFileToCosUtils;
import com.live.livesmile.utils.LogUtils;
import com.live.livesmile.utils.ToastUtils;
import com.live.livesmile.utils.WarnUtils;
import com.live.livesmile.utils.WeChatUtils;
import com.live.livesmile.view.loading.LoadingDialog;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.model.BaseModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class QqLoginHelper {

    /**
     * Sent as the "type" parameter on both the bind check and the register call.
     */
    public static String loginType = "3";
    /**
     * Message code that LoginHandler matches; it is also written into the bean's type before
     * LoginCompleteActivity starts.
     */
    public static int LOGIN_COMPLETE_WHAT = 123;
    private LoadingDialog loadingDialog;
    private Context context;
    private Tencent tencent;

    /**
     * Keeps callers on the constructor that takes a context.
     */
    private QqLoginHelper() {
    }

    /**
     * A null context is logged and the constructor returns early, leaving context, loadingDialog
     * and tencent unset.
     */
    public QqLoginHelper(Context context) {
        if (context == null) {
            LogUtils.logClassError(QqLoginHelper.class, "wrong context");
            return;
        }
        this.context = context;
        loadingDialog = new LoadingDialog(context);
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
    }

    /**
     * The dialog is dismissed whether the auth succeeds or fails, and it is returned so the caller
     * can hold it.
     */
    public LoadingDialog loginWithWeChat() {
        loadingDialog.show();
        WeChatUtils.loginWeChat(context, new WeChatUtils.AuthCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                dismissLoadingDialog();
            }
        });
        return loadingDialog;
    }


    /**
     * 使用QQ登陆
     */
    public LoadingDialog loginWithQq() {
        // The handler is created here, before login starts, because saveAndUploadAvatar later
        // sends the finished bean through it.
        DialogUtils.showDialog(loadingDialog);
        handler = new LoginHandler((Activity) context);
        // The "all" scope is requested, and the outcome reaches qqListener either directly or
        // through onQqActivityResult.
        tencent.login((Activity) context, "all", qqListener);

        return loadingDialog;
    }

    /**
     * Must be called from the host Activity's onActivityResult so the SDK can hand the login
     * result to qqListener.
     */
    public void onQqActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
    }

    private LoginHandler handler;

    /**
     * The same listener serves the direct login call and the forwarded activity result.
     */
    private IUiListener qqListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            EDLog.i("TAG", "ok");
            if (o == null) {
                DialogUtils.dismissDialog(loadingDialog);
                return;
            }
            JSONObject jsonResponse = (JSONObject) o;
            // An empty JSON object counts as a failed login, and only the dialog is closed.
            if (null != jsonResponse && jsonResponse.length() == 0) {
                DialogUtils.dismissDialog(loadingDialog);
                return;
            }
            try {
                // A ret of 0 means success. A missing key such as pfkey throws JSONException, and
                // the catch below only closes the dialog.
                int ret = jsonResponse.getInt("ret");
                if (ret == 0) {// 登陆成功
                    DialogUtils.showDialog(loadingDialog);
                    String openID = jsonResponse.getString("openid");
                    String accessToken = jsonResponse.getString("access_token");
                    String expires = jsonResponse.getString("expires_in");
                    String pfKey = jsonResponse.getString("pfkey");
                    // Storing openid and token on the Tencent instance lets fetchQqUserInfo build
                    // its UserInfo from getQQToken.
                    tencent.setOpenId(openID);
                    tencent.setAccessToken(accessToken, expires);
                    verifyQqUser(openID, accessToken, pfKey);
                    // This toast appears as soon as QQ accepts the login, before the server check
                    // below has answered.
                    ToastUtils.showToast("登录成功");
                } else {
                    DialogUtils.dismissDialog(loadingDialog);
                    ToastUtils.showToast("登录失败，请重试");
                }
            } catch (Exception e) {
                DialogUtils.dismissDialog(loadingDialog);
            }
        }

        @Override
        public void onError(UiError uiError) {
            EDLog.i("QQ登陆失败---" + uiError.toString());
            DialogUtils.dismissDialog(loadingDialog);
        }

        @Override
        public void onCancel() {
            EDLog.i("取消QQ登陆");
            DialogUtils.dismissDialog(loadingDialog);
        }

    };

    /**
     * Static nested class, so it keeps no reference to the helper; the Activity is handed to the
     * WeakReferenceHandler base.
     */
    private static class LoginHandler extends WeakReferenceHandler<Activity> {

        public LoginHandler(Activity reference) {
            super(reference);
        }

        @Override
        public void dispatchMessage(Message msg, Activity activity) {
            // The base dispatch runs first, then only LOGIN_COMPLETE_WHAT messages are handled,
            // and msg.obj must be a RegisterBean.
            super.dispatchMessage(msg, activity);
            if (msg.what == LOGIN_COMPLETE_WHAT) {
                RegisterBean bean = (RegisterBean) msg.obj;
                bean.setType(LOGIN_COMPLETE_WHAT);
                LoginCompleteActivity.start(activity, bean, 0);
            }
        }
    }

    /**
     * 判断qq是否绑定
     */
    private void verifyQqUser(String openId, final String accessToken, final String pfKey) {
        // The QQ openid goes under the "token" key, the same layout registerOrLogin uses.
        Map<String, String> params = new HashMap<>();
        params.put("token", openId);
        params.put("type", loginType);
        params.put("access_token", accessToken);

        OkHttpUtils.post()
                .url(ApiConfig.checkThirdUrl())
                .params(params)
                .build()
                .execute(new Callback<BaseModel<ResultBean>>() {
                    @Override
                    public BaseModel<ResultBean> parseNetworkResponse(Response response) throws Exception {
                        return super.parseNetworkResponse(response);
                    }

                    //请求异常后的回调方法
                    @Override
                    public void onError(Call call, Exception e) {
                        // A network failure only closes the dialog and shows no message.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    //请求成功后的回调方法
                    @Override
                    public void onResponse(BaseModel<ResultBean> response) {
                        // A true result means the openid is already bound. The bean carries just
                        // the openid (in the phone field) and the token, and isLogin true keeps
                        // the profile fields out of the request.
                        if (response.getP().isResult()) {// 账号已注册
                            RegisterBean bean = new RegisterBean();
                            bean.setPhone(openId);
                            bean.setAccess_token(accessToken);
                            registerOrLogin(bean, true);
                        } else {// 未注册，去到完善信息界面
                            fetchQqUserInfo(accessToken, pfKey);
                        }
                    }
                });
    }

    /**
     * 获取QQ用户信息
     */
    private void fetchQqUserInfo(final String accessToken, final String pfKey) {
        // Relies on the openid and token that qqListener set on the Tencent instance.
        UserInfo qqUserInfo = new UserInfo(context, tencent.getQQToken());
        qqUserInfo.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object o) {
                JSONObject response = (JSONObject) o;
                final RegisterBean bean = new RegisterBean();
                try {
                    String nickname = response.getString("nickname");
                    // Gender, province and city are read but never stored, yet a missing one still
                    // throws and ends the flow in the catch.
                    String gender = response.getString("gender");
                    String province = response.getString("province");
                    String city = response.getString("city");
                    String figureurl = response.getString("figureurl_qq_2");
                    bean.setNickName(nickname);
                    // The pfKey travels in the password field and is sent later as "secret".
                    bean.setPwd(pfKey);
                    bean.setPhone(tencent.getOpenId());
                    // The avatar loads asynchronously, and the flow continues only in
                    // onResourceReady, through saveAndUploadAvatar and then the handler.
                    Glide.with(context)
                            .asBitmap()
                            .load(figureurl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap res, com.bumptech.glide.request.transition.Transition<? super Bitmap> glideAnimation) {
                                    if (res != null)
                                        saveAndUploadAvatar(res, bean);
                                }
                            });
                    bean.setAccess_token(accessToken);
                } catch (JSONException e) {
                    DialogUtils.dismissDialog(loadingDialog);
                    e.printStackTrace();
                }
                EDLog.i("Tag", "o == " + o.toString());
            }

            @Override
            public void onError(UiError uiError) {
                DialogUtils.dismissDialog(loadingDialog);
                EDLog.i("Tag", "uiError----" + uiError.toString());
            }

            @Override
            public void onCancel() {
                DialogUtils.dismissDialog(loadingDialog);
                EDLog.i("Tag", "onCancel");
            }
        });
    }


    /**
     * 注册或登录
     */
    void registerOrLogin(RegisterBean bean, final boolean isLogin) {
        // Called with isLogin true for a bound account and the identity fields alone. A new
        // account is finished elsewhere and carries secret, avatar and nickname as well.
        Map<String, String> params = new HashMap<>();
        params.put("token", bean.getPhone());
        params.put("type", loginType);
        params.put("access_token", bean.getAccess_token());
        if (!isLogin) {
            // The string concatenation turns a null password into the text "null" rather than a
            // null value.
            params.put("secret", "" + bean.getPwd());
            params.put("avatar", bean.getAvatar());
            params.put("nickname", bean.getNickName());
        }
        OkHttpUtils.post()
                .url(ApiConfig.registerUrl())
                .params(params)
                .build()
                .execute(new Callback<BaseModel<UserBean>>() {
                    @Override
                    public BaseModel<UserBean> parseNetworkResponse(Response response) throws Exception {
                        return super.parseNetworkResponse(response);
                    }

                    //请求异常后的回调方法
                    @Override
                    public void onError(Call call, Exception e) {
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    //请求成功后的回调方法
                    @Override
                    public void onResponse(BaseModel<UserBean> response) {
                        // The dialog closes on any response, before the message and code are
                        // checked.
                        DialogUtils.dismissDialog(loadingDialog);
                        // A non-empty message is shown and ends the flow, even when the code would
                        // have meant success.
                        if (!TextUtils.isEmpty(response.getM())) { // 消息不为空
                            ToastUtils.showToast(response.getM());
                            return;
                        }

                        // On success, uid, session key, IM password and registration type are
                        // persisted before AppHelper.initHttpParams runs.
                        if (response.getC() == HttpInterFace.HTTP_RESULT_OK) {
                            UserBean userBean = response.getP();
                            SpHelper spHelper = AppHelper.getSpHelper();
                            spHelper.put("user_uid", response.getP().getUid());
                            spHelper.put("session_key", response.getP().getSession_key());
                            spHelper.put("wy_token_password", response.getP().getWy_password());
                            spHelper.put("reg_type", response.getP().getReg_type());
                            AppHelper.initHttpParams();
                            // Logs into the IM service with the uid as account and wy_password as
                            // token. Only on success does MainActivity open and the login Activity
                            // finish.
                            LoginInfo loginInfo = new LoginInfo(response.getP().getUid(), response.getP().getWy_password());
                            LoginHelper.getInstance().login(loginInfo, new RequestCallback() {
                                @Override
                                public void onSuccess(Object o) {
                                    MainActivity.start(context);
                                    ((Activity) context).finish();
                                }

                                @Override
                                public void onFailed(int i) {
                                    // A failed IM login logs the code and asks the user to retry,
                                    // and the login Activity stays open.
                                    EDLog.e("TAG", "onFailed -- i == " + i);
                                    WarnUtils.showAppToast("登录网易云失败,请重试");
                                }

                                @Override
                                public void onException(Throwable throwable) {
                                }
                            });
                        } else {
                            WarnUtils.showAppToast("注册失败,请重试");
                        }
                    }
                });
    }


    /**
     * 关闭提示框
     */
    private void dismissLoadingDialog() {
        // Checking both null and isShowing means calling this on a hidden dialog does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 保存并上传头像
     */
    private void saveAndUploadAvatar(Bitmap res, final RegisterBean bean) {

        // The file name is the current time in milliseconds plus ".jpg", so repeated saves get
        // distinct names.
        String fileName = StoragePaths.getPrivateFileDir() + System.currentTimeMillis() + ".jpg";

        File file = new File(fileName);
        // Creates the private directory if it does not exist yet, so the stream below can open the
        // file.
        file.getParentFile().mkdirs();
        FileOutputStream ostream = null;

        try {
            ostream = new FileOutputStream(file);
            // 把位图offer到指定流中
            res.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
            // The bitmap was compressed as JPEG at quality 100 into the stream before this flush.
            ostream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The upload is started from finally, so it runs even when opening or writing the file
            // threw.
            try {
                if (ostream != null) {
                    ostream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            ArrayList<String> fileList = new ArrayList<>();
            fileList.add(fileName);

            UploadFileToCosUtils.startWithMessage(fileList, "0", "0",
                    new UploadFileToCosUtils.UploadFileInterface() {
                        @Override
                        public void onFinish(ArrayList<UploadFileToCosUtils.UploadModel> taskList, String error) {
                            // A non-null error closes the dialog and asks the user to retry.
                            if (error != null) {
                                dismissLoadingDialog();
                                ToastUtils.showToast("文件上传失败，请重试");
                            } else {
                                // Each task's remote path is collected, and the first one becomes
                                // the avatar URL on the bean.
                                List<String> list = new ArrayList<>();
                                for (UploadFileToCosUtils.UploadModel task : taskList) {
                                    list.add(task.cosfilePath);
                                }
                                EDLog.i("TAG", "resource_path = " + list.get(0));
                                bean.setAvatar(list.get(0));
                                // The bean goes to LoginHandler, which opens
                                // LoginCompleteActivity. The loading dialog is not closed on this
                                // path.
                                Message message = new Message();
                                message.obj = bean;
                                message.what = LOGIN_COMPLETE_WHAT;
                                handler.sendMessage(message);
                            }
                        }
                    });
        }
    }
}

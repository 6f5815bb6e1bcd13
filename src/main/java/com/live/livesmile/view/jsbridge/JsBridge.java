/*
 * Lets JavaScript in a WebView call native code by name: the constructor registers one handler per
 * method name, and each handler parses the JSON argument text and acts on it. Actions include
 * starting a gold purchase, posting to server paths chosen by the page, opening new WebView
 * screens or user pages, setting the status bar colour and showing a share dialog. The purchase
 * path is "buy" to startPay, which shows a payment popup, then buyGold, which creates a server
 * order and, for Alipay, runs the cashier on the network thread. Host screens are told of some
 * page events through resultCallback codes, and "webview_leaveto" calls are forwarded to an
 * ActionListener through dispatch.
 */
package com.live.livesmile.view.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnonix.utils.view_util.EDLog;
import com.live.livesmile.api.ApiConfig;
import com.live.livesmile.bean.java_class.ResultBean;
import com.live.livesmile.bean.java_class.ShareBean;
import com.live.livesmile.bean.java_class.webview.CreatePaybean;
import com.live.livesmile.bean.java_class.webview.InterFaceBean;
import com.live.livesmile.helper.callback.ResultCallback;
import com.live.livesmile.ui.activity.UserHomeActivity;
import com.live.livesmile.ui.activity.WebViewActivity;
import com.live.livesmile.utils.ToastUtils;
import com.live.livesmile.utils.WeChatUtils;
import com.live.livesmile.utils.ShareUtils;
import com.live.livesmile.utils.pop.PayPopUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.model.BaseModel;

import java.util.HashMap;

import me.crosswall.photo.pick.util.StatusBarUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each handler gets the page's argument as an Object and reads it through toString(), so pages
 * pass JSON text; a BridgeResponse is answered only where a handler calls respond.
 */
public class JsBridge extends WebViewBridge {

    /**
     * Starts false; only the webview_topicJoin handler changes it, always to true, and nothing
     * here sets it back.
     */
    private boolean topicJoined = false;
    //webview用来调整activity适配界面刷新
    private ResultCallback<Boolean> resultCallback;
    private Activity activity;
    private WebView webView;
    private String userId;
    private String url;
    private ActionListener listener;
    /**
     * Sent to the server as pay_type ("0" or "1"); buyGold compares against aliPayType to decide
     * whether to open the Alipay cashier.
     */
    private int wxPayType = 0;
    private int aliPayType = 1;

    public void setResultCallback(ResultCallback<Boolean> resultCallback) {
        this.resultCallback = resultCallback;
    }

    private boolean pageFinished;

    /**
     * Stores the start URL both here and in the inherited baseUrl, then registers every handler; a
     * page calling a name that is not registered here gets no handler from this class.
     */
    public JsBridge(WebView webView, Activity activity,String url) {
        super(webView);
        this.activity = activity;
        this.webView = webView;
        this.url = url;
        this.baseUrl = url;

        /*webview显示vip列表  用于app内部，此处功能废弃*/
        registerHandler("buyVipList", new BridgeHandler() {
            @Override
            public void handle(Object args, final BridgeResponse response) {
                showVipList(response);
            }
        });

        /*离开页面，交给外部监听处理*/
        registerHandler("webview_leaveto", new BridgeHandler() {
            @Override
            public void handle(Object result, BridgeResponse response) {
                EDLog.i(JsBridge.this.getClass(), "----");
                // Passed on with its method name so a single listener can tell forwarded calls
                // apart; with no listener set the page's response is never answered.
                dispatch(result, response, "webview_leaveto");
            }
        });

        /*隐藏分享按钮*/
        registerHandler("webview_hide_share", new BridgeHandler() {
            @Override
            public void handle(Object result, BridgeResponse response) {
                String jsonString = result.toString();
                try {
                    // A missing or non-boolean "hide" key throws JSONException, which is only
                    // logged, so the callback is not called.
                    JSONObject jsonObject = new JSONObject(jsonString);
                    boolean hide = jsonObject.getBoolean("hide");
                    if(resultCallback != null){
                        // For example, {"hide":true} becomes resultCallback.onResult(0, true, 0).
                        resultCallback.onResult(0,hide,0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        /*js点击按钮获取金币*/
        registerHandler("clickGetCookie", new BridgeHandler() {
            @Override
            public void handle(Object args, final BridgeResponse response) {
            }
        });

        /*通过接口获取金币价格列表*/
        registerHandler("buyCookieList", new BridgeHandler() {
            @Override
            public void handle(Object args, final BridgeResponse response) {
                loadCookieList(response);
            }
        });

        /*开始支付*/
        registerHandler("buy", new BridgeHandler() {
            @Override
            public void handle(Object result, BridgeResponse response) {
                String jsonString = result.toString();
                try {
                    // All five keys are required strings; if any one is missing, parsing stops and
                    // no payment popup is shown.
                    JSONObject jsonObject = new JSONObject(jsonString);
                    final String productId = jsonObject.getString("product_id");
                    final String money = jsonObject.getString("money");
                    final String type = jsonObject.getString("type");
                    final String wxGold = jsonObject.getString("wxGold");
                    final String aliGold = jsonObject.getString("aliGold");
                    startPay(money, productId, type, wxGold, aliGold);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        /*免费领取金币*/
        registerHandler("getFreeGold", new BridgeHandler() {
            @Override
            public void handle(Object result, final BridgeResponse response) {
                handleFreeGold(response, "1");
            }
        });

        /*填写邀请码*/
        registerHandler("addInviteCode", new BridgeHandler() {
            @Override
            public void handle(Object result, final BridgeResponse response) {
                String jsonString = result.toString();
                try {
                    // Any failure here, including a missing invite_code, is swallowed without
                    // answering the page.
                    JSONObject jsonObject = new JSONObject(jsonString);
                    final String inviteCode = jsonObject.getString("invite_code");
                    submitInviteCode(inviteCode, response);
                } catch (Exception e) {
                }
            }
        });


        /*webview请求地址，不受方法限制*/
        registerHandler("webview_get", new BridgeHandler() {
            @Override
            public void handle(Object result, final BridgeResponse response) {
                try {
                    String jsonString = result.toString();
                    Gson gson = new Gson();
                    // The bean supplies the server path and form params; if parsing fails the
                    // exception is swallowed and the page gets no reply.
                    InterFaceBean bean = gson.fromJson(jsonString, new TypeToken<InterFaceBean>() {
                    }.getType());
                    postInterface(bean, response);
                } catch (Exception e) {

                }
            }
        });

        /*状态栏颜色*/
        registerHandler("webview_bar", new BridgeHandler() {
            @Override
            public void handle(Object result, final BridgeResponse response) {
                String jsonString = result.toString();
                try {
                    // getString and getBoolean throw on a missing key, so all five keys must be
                    // present before the colour is applied.
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String title = jsonObject.getString("title");
                    String color = jsonObject.getString("color");
                    String titleColor = jsonObject.getString("title_color");
                    boolean isWhiteBack = jsonObject.getBoolean("is_white_back");
                    boolean isHideBar = jsonObject.getBoolean("is_hide_bar");
                    // Color.parseColor accepts forms such as "#FF3366" and throws
                    // IllegalArgumentException for text it cannot read, which the catch below
                    // logs.
                    StatusBarUtil.setColor(activity, Color.parseColor(color), 100);
                } catch (JSONException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });

        /*webview返回*/
        registerHandler("webview_back", new BridgeHandler() {
            @Override
            public void handle(Object result, BridgeResponse response) {
                // Closes the whole hosting activity; the WebView's own back history is not
                // consulted.
                activity.finish();
            }
        });

        /*弹出分享窗口*/
        registerHandler("webview_share", new BridgeHandler() {
            @Override
            public void handle(Object result, BridgeResponse response) {
                // Gson returns null for an empty argument string, and share() returns early on a
                // null bean.
                ShareBean shareBean = new Gson().fromJson(result.toString(), ShareBean.class);
                share(shareBean);
            }
        });

        //调转到新webview
        registerHandler("webview_new", new BridgeHandler() {
            @Override
            public void handle(Object args, BridgeResponse response) {
                try {
                    JSONObject jsonObject = new JSONObject(args.toString());
                    String url = jsonObject.getString("url");
                    String title = jsonObject.getString("title");
                    boolean hide = false;
                    // hidetitle is optional: when it is absent or not a boolean, the exception is
                    // ignored and the title stays shown.
                    try {
                        hide = jsonObject.getBoolean("hidetitle");
                    }catch (Exception e){

                    }
                    // Both url and title must be non-empty; otherwise nothing opens.
                    if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(title)) {
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("title_name", title);
                        intent.putExtra("webview_url", url);
                        intent.putExtra("is_hide",hide);
                        activity.startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        /*跳转用户主页*/
        registerHandler("webview_moment", new BridgeHandler() {
            @Override
            public void handle(Object args, BridgeResponse response) {
                // The raw argument text is passed unchanged, with no JSON parsing.
                UserHomeActivity.start(activity, args.toString());
            }
        });

        /*记录已参与话题*/
        registerHandler("webview_topicJoin", new BridgeHandler() {
            @Override
            public void handle(Object result, BridgeResponse response) {
                topicJoined = true;
            }
        });


        /*隐藏标题栏回调*/
        registerHandler("webview_hidetitle", new BridgeHandler() {
            @Override
            public void handle(Object args, BridgeResponse response) {
                if(resultCallback != null){
                    resultCallback.onResult(1,null,0);
                }

            }
        });

        /*webview截屏*/
        registerHandler("webview_screenshot", new BridgeHandler() {
            @Override
            public void handle(Object args, BridgeResponse response) {
                if(resultCallback != null){
                    resultCallback.onResult(2,null,0);
                }

            }
        });
    }

    /**
     * Forwards only when a listener is set; otherwise the call is dropped.
     */
    public void dispatch(Object result, BridgeResponse response, String method) {
        if (listener != null) {
            listener.onAction(result, response, method);
        }
    }

    private void showVipList(final BridgeResponse callback) {


    }

    /**
     * 加载金币列表并显示
     */
    private void loadCookieList(final BridgeResponse callback) {
        // The map stays empty, so the list request is posted without form fields.
        HashMap<String, String> params = new HashMap<>();
        OkHttpUtils.post()
                .url(ApiConfig.goldListUrl())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        //请求失败
                    }

                    @Override
                    public void onResponse(String response) {
                        handleResponse(response);
                    }

                    public void handleResponse(String response) {
                        // The server body is passed to the page unchanged; on a network error the
                        // page gets no reply.
                        callback.respond(response);
                    }
                });
    }

    /*开始支付*/
    private void startPay(final String money, final String productId, final String type, final String wxGold, final String aliGold) {
        // The popup gets both gold strings and calls back with the user's choice of payment
        // method.
        PayPopUtils.showPayPop(activity, new PayPopUtils.OnPayListener() {
            @Override
            public void onWxPay() {
                // Only the WeChat choice checks that the app is installed; when it is missing, no
                // order is created.
                if (WeChatUtils.isWeChatInstalled(activity)) {
                    buyGold(productId, type, money, wxPayType);
                } else {
                    ToastUtils.showToast("微信未安装");
                }
            }

            @Override
            public void onAliPay() {
                buyGold(productId, type, money, aliPayType);
            }
        }, wxGold, aliGold);
    }

    private void buyGold(String productId, String type, String money, int payType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("product_id", productId);
        params.put("type", type);
        params.put("money", money);
        // The int is sent as text, e.g. aliPayType becomes "1".
        params.put("pay_type", payType + "");
        OkHttpUtils.post()
                .url(ApiConfig.getApiHost() + "/Qj/pay/buyGold")
                .params(params)
                .build()
                .execute(new Callback<BaseModel<CreatePaybean>>() {
                    private String payStatus;

                    /*订单交给支付宝收银台：payV2 须在子线程调用，此处即在网络线程*/
                    @Override
                    public BaseModel<CreatePaybean> parseNetworkResponse(Response response) throws Exception {
                        // The cashier result is kept in the payStatus field because onResponse
                        // runs after this method returns and reads it there.
                        BaseModel<CreatePaybean> order = super.parseNetworkResponse(response);
                        if (order.getC() == 200 && payType == aliPayType) {
                            // payV2 blocks until the user leaves the cashier, so the response
                            // callback waits for the payment to finish.
                            payStatus = new PayTask(activity).payV2(order.getP().getOrder_info(), true).get("resultStatus");
                        }
                        return order;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtils.showToast("请求失败");
                    }

                    @Override
                    public void onResponse(BaseModel<CreatePaybean> response) {
                        // A code other than 200 shows the server's message text m instead of any
                        // payment result.
                        if (response.getC() != 200) {
                            ToastUtils.showToast(response.getM());
                        } else {
                            // Only a resultStatus exactly equal to "9000" shows the success text;
                            // any other value, or none, shows the failure text.
                            ToastUtils.showToast("9000".equals(payStatus) ? "支付成功" : "支付失败");
                        }
                    }
                });
    }

    private void handleFreeGold(final BridgeResponse callback, String tips) {


    }

    private void submitInviteCode(final String inviteCode, final BridgeResponse callback) {


    }

	/*请求其他接口*/

    private void postInterface(InterFaceBean bean, final BridgeResponse callback) {
        OkHttpUtils.post()
                .url(ApiConfig.getApiHost() + "/" + bean.getHttpInterface())
                .params(bean.getParams())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        //请求失败
                        callback.respond("{\n" +
                                "     \"c\": 888,\n" +
                                "     \"m\": '请求失败'\n" +
                                "}");
                    }

                    @Override
                    public void onResponse(String response) {
                        handleResponse(response);
                    }

                    public void handleResponse(String response) {
                        callback.respond(response);
                    }
                });
    }

    private void showShareDialog(final ShareBean bean) {
        // Passes the bean's share_limit and an empty string; the callback fires once for whichever
        // platform the user picks.
        ShareUtils.showShareDialog(activity, bean.getShare_limit(), "", new ShareUtils.ShareCallback() {
            @Override
            public void qqShare() {
                // The platform name string picks the share target, and every branch sends the same
                // title, url, image and text.
                ShareUtils.shareToPlatform(activity, "QQ", bean.getTitle(), bean.getUrl(), bean.getImage_url(), bean.getText());
            }

            @Override
            public void sinaShare() {
                ShareUtils.shareToPlatform(activity, "SinaWeibo", bean.getTitle(), bean.getUrl(), bean.getImage_url(), bean.getText());
            }

            @Override
            public void weChatShare() {
                ShareUtils.shareToPlatform(activity, "Wechat", bean.getTitle(), bean.getUrl(), bean.getImage_url(), bean.getText());
            }

            @Override
            public void weChatMomentShare() {
                ShareUtils.shareToPlatform(activity, "WechatMoments", bean.getTitle(), bean.getUrl(), bean.getImage_url(), bean.getText());
            }
        });
    }

    public void share(final ShareBean bean) {
        // A share needs a success section even when no server check follows; without one, no
        // dialog appears.
        if (bean == null || bean.getSuccess() == null) return;
        // A null or empty success path opens the dialog at once; any other path must first be
        // confirmed by the server.
        if (bean.getSuccess().getHttpInterface() == null || com.google.common.base.Strings.nullToEmpty(bean.getSuccess().getHttpInterface()).length() <= 0) {
            showShareDialog(bean);
        } else {
            // The path is appended straight to the host with no separator, so it must carry its
            // own leading slash, unlike webview_get paths.
            OkHttpUtils.post().url(ApiConfig.getApiHost() + bean.getSuccess().getHttpInterface()).params(bean.getSuccess().getParams()).build().execute(new Callback<BaseModel<ResultBean>>() {
                @Override
                public void onError(Call call, Exception e) {
                    ToastUtils.showToast("请求失败");
                }

                @Override
                public void onResponse(BaseModel<ResultBean> response) {
                    handleResult(response);
                }

                @Override
                public BaseModel<ResultBean> parseNetworkResponse(Response response) throws Exception {
                    // Parsing is left entirely to the base callback.
                    return super.parseNetworkResponse(response);
                }

                public BaseModel<ResultBean> parseResponse(Response response) {
                    return null;
                }

                public void handleResult(BaseModel<ResultBean> response) {
                    // The dialog opens only when the payload's result flag is true; false shows
                    // nothing and gives no message.
                    if (response.getP().isResult()) {
                        showShareDialog(bean);
                    }
                }
            });

        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Set after the base class has finished its own page-finished handling.
        pageFinished = true;
    }

    /**
     * Receives forwarded page calls together with the handler name that received them, plus the
     * response so the listener can answer the page.
     */
    public interface ActionListener {
        void onAction(Object result, BridgeResponse response, String method);
    }

}

/*
 * Connects JavaScript calls from a WebView page to native actions through the WVJBWebViewClient
 * bridge. The constructor registers every named handler, and each one turns the data argument into
 * a string, parses it as JSON and then does one of several things: passes it to a listener, posts
 * to the back end and returns the response body through the WVJB callback, shows a payment popup,
 * starts an activity or sets a flag. The hosting activity, the user id and the isJoin and isScan
 * flags are shared across handlers, and the flags can be read back through getters. Set the user
 * id, toolbar callback and touch listener before the page calls the matching handlers.
 */
package com.live.livesmile.view.webview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnonix.utils.view_util.EDLog;
import com.live.livesmile.bean.java_class.ShareBean;
import com.live.livesmile.bean.java_class.webview.CreatePaybean;
import com.live.livesmile.bean.java_class.webview.InterFaceBean;
import com.live.livesmile.helper.callback.ResultCallback;
import com.live.livesmile.ui.activity.UserHomeActivity;
import com.live.livesmile.ui.activity.WebViewActivity;
import com.live.livesmile.url_interface.HttpInterFace;
import com.live.livesmile.utils.ToastUtils;
import com.live.livesmile.utils.WeChatUtils;
import com.live.livesmile.utils.pop.PayPopUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import me.crosswall.photo.pick.util.StatusBarUtil;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each bridge handler runs when the page calls it by name, so one instance serves the whole life
 * of the page it is attached to.
 */
public class WebViewTools extends WVJBWebViewClient {
    private WebView webView;
    private Activity activity;
    /**
     * Becomes true the first time any page finishes loading and is never cleared here.
     */
    private boolean isScan;
    /**
     * Becomes true once the page calls webview_topicJoin and stays true for the life of this
     * object.
     */
    private boolean isJoin = false;
    /**
     * WX_PAY (0) and ALI_PAY (1) are passed to onCreateOrder as paytype, so the order knows which
     * popup button was chosen.
     */
    private int WX_PAY = 0;
    private int ALI_PAY = 1;
    /**
     * WebView的链接
     */
    private String url;
    /**
     * When this is null, webview_leaveto calls from the page are dropped without a reply.
     */
    private WebViewTouchListener webViewTouchListener;
    private ResultCallback<Boolean> hideToolbarCallback;
    /**
     * Passed to UserHomeActivity.start as it is, so it stays null if setUserID was never called.
     */
    private String user_id;

    public void setUserID(String id) {
        this.user_id = id;
    }
    public void setHideToolbarCallback(ResultCallback<Boolean> hideToolbarCallback) {
        this.hideToolbarCallback = hideToolbarCallback;
    }

    public void setWebViewTouchListener(WebViewTouchListener webViewTouchListener) {
        this.webViewTouchListener = webViewTouchListener;
    }

    public interface WebViewTouchListener {
        /**
         * JS的事件
         *
         * @param data     数据data
         * @param callback 回调
         * @param action   事件类型
         */
        void webViewAction(Object data, WVJBResponseCallback callback, String action);
    }

    /**
     * The super call takes the WebView first, and only then are the handlers registered on it. The
     * url argument is only stored in the field.
     */
    public WebViewTools(WebView webView, Activity activity, String url) {
        super(webView);
        this.activity = activity;
        this.webView = webView;
        this.url = url;

        //WebView 套餐列表
        registerHandler("buyVipList", new WVJBHandler() {
            @Override
            public void request(Object data, WVJBResponseCallback callback) {
                getVipList(callback);
            }
        });

        //webview_leaveto 交给监听者处理
        registerHandler("webview_leaveto", new WVJBHandler() {
            @Override
            public void request(Object data, WVJBResponseCallback callback) {
                EDLog.i(WebViewTools.this.getClass(), "----");
                // The outer instance is named explicitly because plain this would mean the
                // anonymous handler.
                WebViewTools.this.setWebViewAction(data, callback, "webview_leaveto");
            }
        });

        //webview_hide_share 隐藏分享
        registerHandler("webview_hide_share", new WVJBHandler() {
            @Override
            public void request(Object data, WVJBResponseCallback callback) {
                String jsonString = data.toString();
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    // For {"hide":true} the callback receives onResult(0, true, 0). A missing or
                    // non-boolean hide key throws a JSONException, so the callback is skipped.
                    boolean isHide = jsonObject.getBoolean("hide");
                    if (WebViewTools.this.hideToolbarCallback != null) {
                        WebViewTools.this.hideToolbarCallback.onResult(0, isHide, 0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


        registerHandler("clickGetCookie", new WVJBHandler() {
            @Override
            public void request(Object data, WVJBResponseCallback callback) {
            }
        });

        registerHandler("buyCookieList", new WVJBHandler() {
            @Override
            public void request(Object data, WVJBResponseCallback callback) {
                getCookieList(callback);
            }
        });

        //WebView 购买
        registerHandler("buy", new WVJBHandler() {
            @Override
            public void request(Object data, WVJBResponseCallback callback) {
                String jsonString = data.toString();
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    // All five keys are required. Android's getString turns a numeric money such
                    // as 9.9 into "9.9", but a missing key throws, and then no popup is shown.
                    String product_id = jsonObject.getString("product_id");
                    String money = jsonObject.getString("money");
                    String type = jsonObject.getString("type");
                    String wxGold = jsonObject.getString("wxGold");
                    String aliGold = jsonObject.getString("aliGold");
                    onPayPopListener(money, product_id, type, wxGold, aliGold);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //WebView获取免费金币
        registerHandler("getFreeGold", new WVJBHandler() {
            @Override
            public void request(Object data, WVJBResponseCallback callback) {
                // The receiver type is always "1" for this entry point.
                getReceiverGold(callback, "1");
            }
        });

        // WebView添加邀请码
        registerHandler("addInviteCode", new WVJBHandler() {
            @Override
            public void request(Object data, WVJBResponseCallback callback) {
                String jsonString = data.toString();
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String invite_code = jsonObject.getString("invite_code");
                    addInviteCode(invite_code, callback);
                } catch (Exception e) {

                }
            }
        });



        //WebView 请求接口
        registerHandler("webview_get", new WVJBHandler() {
            @Override
            public void request(Object data, WVJBResponseCallback callback) {
                String jsonString = data.toString();
                Gson gson = new Gson();
                // Gson maps the page's object onto InterFaceBean, which carries the relative
                // interface path and the request params used by httpWeb.
                InterFaceBean interFaceBean = gson.fromJson(jsonString, new TypeToken<InterFaceBean>() {
                }.getType());
                httpWeb(interFaceBean, callback);
            }
        });

        //WebView 头部
        registerHandler("webview_bar", new WVJBHandler() {
            @Override
            public void request(Object data, WVJBResponseCallback callback) {
                String jsonString = data.toString();
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String title = jsonObject.getString("title");
                    String color = jsonObject.getString("color");
                    String title_color = jsonObject.getString("title_color");
                    // Every key must be present even though only color is applied. A missing one
                    // throws before the status bar changes.
                    boolean is_white_back = jsonObject.getBoolean("is_white_back");
                    boolean is_hide_bar = jsonObject.getBoolean("is_hide_bar");
                    // Color.parseColor takes forms such as "#FF0000" or "#80FF0000" and throws
                    // IllegalArgumentException on anything else. That exception is caught below
                    // together with JSON errors.
                    StatusBarUtil.setColor(activity, Color.parseColor(color), 100);
                } catch (JSONException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });

        //WebView关闭
        registerHandler("webview_back", new WVJBHandler() {
            @Override
            public void request(Object data, WVJBResponseCallback callback) {
                // This closes the whole hosting activity, not just the page.
                activity.finish();
            }
        });


        //WebView分享
        registerHandler("webview_share", new WVJBHandler() {
            @Override
            public void request(Object data, WVJBResponseCallback callback) {
                Gson gson = new Gson();
                // Parsed with Gson straight into ShareBean and passed on without a null check.
                ShareBean shareBean = gson.fromJson(data.toString(), ShareBean.class);
                httpInterface(shareBean);
            }
        });

        //WebView 打开一个WebView
        registerHandler("webview_new", new WVJBHandler() {
            @Override
            public void request(Object data, WVJBResponseCallback callback) {
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    // This local url shadows the field of the same name inside this handler.
                    String url = jsonObject.getString("url");
                    String title = jsonObject.getString("title");
                    // The new screen opens only when both url and title are non-empty; otherwise
                    // the call is ignored.
                    if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(title)) {
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("title_name", title);
                        intent.putExtra("webview_url", url);
                        activity.startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //WebView 个人主页
        registerHandler("webview_moment", new WVJBHandler() {
            @Override
            public void request(Object data, WVJBResponseCallback callback) {
                UserHomeActivity.start(activity, user_id);
            }
        });

        //加入话题
        registerHandler("webview_topicJoin", new WVJBHandler() {
            @Override
            public void request(Object data, WVJBResponseCallback callback) {
                // This only records the event. Callers learn of it by polling getIsJoin.
                isJoin = true;
            }
        });
    }


    public boolean getIsJoin() {
        return isJoin;
    }

    /**
     * Public, so other code can route page actions to the same listener. It does nothing while no
     * listener is set.
     */
    public void setWebViewAction(Object data, WVJBResponseCallback callback, String action) {
        if (webViewTouchListener != null) {
            webViewTouchListener.webViewAction(data, callback, action);
        }
    }

    private void getVipList(final WVJBResponseCallback callback) {
    }

    private void getCookieList(final WVJBResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        // Posts an empty param map to the pay-list address and hands the raw response string back
        // to JavaScript unchanged.
        OkHttpUtils.post().url(HttpInterFace.getPayList()).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                callback.callback(response);
            }
        });
    }

    /**
     * wx_gold and ali_gold are only passed to the popup. Ordering uses product_id, type and money.
     */
    private void onPayPopListener(final String money, final String product_id, final String type, String wx_gold, String ali_gold) {
        PayPopUtils.showPayPop(activity, new PayPopUtils.OnPayListener() {
            @Override
            public void onWxPay() {
                // Only the WeChat path checks that the app is installed before an order is
                // created. The Alipay path goes straight to onCreateOrder.
                if (WeChatUtils.isWeChatInstalled(activity)) {
                    onCreateOrder(product_id, type, money, WX_PAY);
                } else {
                    ToastUtils.show("微信未安装");
                }
            }

            @Override
            public void onAliPay() {
                onCreateOrder(product_id, type, money, ALI_PAY);
            }
        },wx_gold,ali_gold);
    }

    private void getReceiverGold(final WVJBResponseCallback callback, String receiver_type) {
    }

    private void addInviteCode(String code, final WVJBResponseCallback callback) {
    }

    private void httpWeb(InterFaceBean interFaceBean, final WVJBResponseCallback callback) {
        // The URL is the base address, then "/", then the bean's interface, so an interface of
        // "user/info" is posted to the base followed by "/user/info". The bean's params become the
        // form fields.
        OkHttpUtils.post().url(HttpInterFace.getBaseUrl() + "/" + interFaceBean.getHttpInterface()).params(interFaceBean.getParams()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // On a network error JavaScript still gets a reply: a fixed JSON-like text with
                // code field c set to 888 and a message field m.
                callback.callback("{\n" +
                        "     \"c\": 888,\n" +
                        "     \"m\": '请求失败'\n" +
                        "}");
            }

            @Override
            public void onResponse(String response) {
                // The response body is passed through unparsed, so the page decides how to read
                // it.
                callback.callback(response);
            }
        });
    }

    public void httpInterface(ShareBean shareBean) {
    }


    private void onCreateOrder(String product_id, String type, String money, final int paytype) {
    }


    private void showShare(ShareBean shareBean) {
    }


    private void onWxPayHttp(int order_id) {
    }

    private void onAliPayHttp(CreatePaybean createPaybean, String order_id) {
    }

    /**
     * Opens the URL with the VIEW action so the system picks an app to handle it. Uri.parse does
     * not validate the URL, and startActivity throws ActivityNotFoundException if no app can
     * handle it.
     */
    private void wltPayHttp(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        activity.startActivity(intent);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The base class handles the event first, then the flag is set, so getIsScan turns true
        // after any page load, including redirects.
        super.onPageFinished(view, url);
        isScan = true;
    }
    /**
     * Lets the host check whether a page has finished loading at least once.
     */
    public boolean getIsScan() {
        return isScan;
    }
}

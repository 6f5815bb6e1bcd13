/*
 * Drives WebViewActivity through its bridge handlers, which Phone's js command calls directly
 * because Robolectric runs no page script. The tests cover the agreement page, an unreadable bar
 * colour, buying gold with Alipay paid or unpaid, a later payment notice from the page, and
 * sharing.
 */
package com.live.livesmile;

import android.webkit.WebView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.live.livesmile.ui.activity.WebViewActivity;
import com.live.livesmile.ui.activity.login.LoginSelectionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebPageTest extends AppTest {
    /**
     * A buy of product 1 for a price of 6. In the paid test it raises gold from 100 to 160, so it
     * adds 60 gold.
     */
    private static final String BUY_60 =
            "js buy {\"product_id\":\"1\",\"money\":\"6\",\"type\":\"1\",\"wxGold\":\"0\",\"aliGold\":\"0\"}";

    @Test
    public void theAgreementOpensItsPageWithItsTitle() {
        Phone.launch();
        phone("tap tvAgreement");
        assertEquals(WebViewActivity.class, Phone.top().getClass());
        assertEquals("用户协议", ((TextView) Phone.view("title", 1)).getText().toString());
        assertEquals(server.url() + "/h5/#/userAgreement", url());
        phone("back");
        assertEquals(LoginSelectionActivity.class, Phone.top().getClass());
    }

    @Test
    public void aBarColourThePageCannotReadLeavesThePageAsItIs() {
        Phone.launch();
        // A colour the page cannot read must not close the page, so WebViewActivity stays on top.
        phone("tap tvAgreement", "js webview_bar {\"title\":\"\",\"color\":\"红\",\"title_color\":\"#000000\","
                + "\"is_white_back\":true,\"is_hide_bar\":false}");
        assertEquals(WebViewActivity.class, Phone.top().getClass());
    }

    @Test
    public void aBuyLeftUnpaidLeavesTheGoldEvenIfThePageTellsOfPayment() {
        buy60OnTheGoldPage();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // Without PayTask.paid set, the payment fails and gold stays at 100. The notice that
        // follows must not credit it either.
        assertEquals(100, gold());
        aPageTellsTheServerTheOrderIsPaid();
        assertEquals(100, gold());
    }

    @Test
    public void aPaidBuyRaisesTheGoldByTheOrdersAmountOnce() {
        PayTask.paid = true;
        buy60OnTheGoldPage();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(160, gold());
        // A second notice for the already-paid order leaves gold at 160, so the credit happens
        // only once.
        aPageTellsTheServerTheOrderIsPaid();
        assertEquals(160, gold());
        phone("js buyCookieList");
        // The answer reaches the page as escaped JSON, hence the backslashes before each quote.
        assertTrue(shadowOf((WebView) Phone.view("webView", 1)).getLastEvaluatedJavascript().contains("\\\"gold\\\":160"));
    }

    @Test
    public void aShareCallReachesTheShareService() {
        Phone.launch();
        phone("tap tvAgreement", "js webview_share {\"title\":\"LiveSmile\",\"url\":\"http://share.example/a\","
                + "\"share_limit\":{\"qq\":1,\"wechat\":1,\"wechat_timeline\":1,\"weibo\":1},\"success\":{}}", "tap ll_qq_share");
        // The share is logged under the ShareSDK tag, and the first message names QQ.
        assertTrue(ShadowLog.getLogsForTag("ShareSDK").get(0).msg.startsWith("share to QQ: "));
    }

    /** On the gold page (opened as the Me tab's gold and a short purse in chat or gifts open it), with Alipay. */
    private void buy60OnTheGoldPage() {
        logIn("13800000001", "abc123");
        phone("tap tabMe", "tap llGold");
        // llGold opens the gold page at /h5/#/buygold.
        assertEquals(server.url() + "/h5/#/buygold", url());
        phone(BUY_60, "tap ll_ali_pay", "tap bt_go_pay");
    }

    private void aPageTellsTheServerTheOrderIsPaid() {
        // Takes the order_id of the first orders row and sends it as out_trade_no to the
        // pay/notify interface through webview_get, as a page would.
        String order = server.db.table("orders").get(0).getAsJsonObject().get("order_id").getAsString();
        phone("js webview_get {\"httpInterface\":\"Qj/pay/notify\",\"params\":{\"out_trade_no\":\"" + order + "\"}}");
    }

    private static String url() {
        // Reads the last url loaded, as recorded by the shadow, since Robolectric renders no page.
        return shadowOf((WebView) Phone.view("webView", 1)).getLastLoadedUrl();
    }

    private int gold() {
        return server.db.user("10001").get("gold").getAsInt();
    }
}

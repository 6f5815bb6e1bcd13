// Stand-in for the Alipay SDK (com.alipay.sdk), a billing service that can't be had here: only the member this app
// calls, and the trade query its merchant's server makes. It answers unpaid ("6001": the user left the cashier)
// unless a test has set paid; a paid trade goes into Alipay's ledger here and is told to the order's notify_url,
// as Alipay's server does.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PayTask {
    /** Set by a test only: the user pays at the cashier. */
    public static boolean paid;
    private static final Set<String> PAID_TRADES = ConcurrentHashMap.newKeySet();

    public PayTask(Activity activity) {
    }

    /** The cashier for the order "out_trade_no=..&total_amount=..&notify_url=..": waits for its end, off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> order = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            order.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        Map<String, String> result = new HashMap<>();
        if (!paid) {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            return result;
        }
        PAID_TRADES.add(order.get("out_trade_no"));
        FormBody notice = new FormBody.Builder().add("out_trade_no", order.get("out_trade_no"))
                .add("total_amount", order.get("total_amount")).add("trade_status", "TRADE_SUCCESS").build();
        try (Response ignored = new OkHttpClient().newCall(
                new Request.Builder().url(order.get("notify_url")).post(notice).build()).execute()) {
            // told
        } catch (IOException e) {
            // Alipay tells the merchant again later: not here
        }
        result.put("resultStatus", "9000");
        return result;
    }

    /** Alipay's answer to a merchant's server asking after a trade: paid or not. */
    public static boolean isTradePaid(String outTradeNo) {
        return PAID_TRADES.contains(outTradeNo);
    }
}

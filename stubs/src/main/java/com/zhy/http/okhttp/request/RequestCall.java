// Stand-in for okhttputils (com.zhy.http.okhttp fork, not served): runs the post on OkHttp's threads and hands
// the parsed reply (or the failure) to the callback on the main thread.
package com.zhy.http.okhttp.request;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RequestCall {
    private final OkHttpUtils utils;
    private final Request request;

    public RequestCall(OkHttpUtils utils, Request request) {
        this.utils = utils;
        this.request = request;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(final Callback callback) {
        final Call call = utils.getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                fail(callback, c, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        reportCode(response.code());
                        throw new IOException("HTTP " + response.code());
                    }
                    String body = response.body().string();
                    reportCode(codeOf(body));
                    Response copy = response.newBuilder()
                            .body(ResponseBody.create(response.body().contentType(), body)).build();
                    final Object result = callback == null ? null : callback.parseNetworkResponse(copy);
                    utils.getDelivery().post(() -> {
                        if (callback != null) {
                            callback.onResponse(result);
                        }
                    });
                } catch (Exception e) {
                    fail(callback, c, e);
                }
            }
        });
    }

    private void fail(final Callback<?> callback, final Call call, final Exception e) {
        utils.getDelivery().post(() -> {
            if (callback != null) {
                callback.onError(call, e);
            }
        });
    }

    private void reportCode(final int code) {
        final OkHttpUtils.ErrorCodeListener listener = utils.getErrorCodeListener();
        if (listener != null && code != 200) {
            utils.getDelivery().post(() -> listener.status(code));
        }
    }

    private static int codeOf(String body) {
        try {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject() && json.getAsJsonObject().has("c")) {
                return json.getAsJsonObject().get("c").getAsInt();
            }
        } catch (RuntimeException ignored) {
            // not an envelope
        }
        return 200;
    }
}

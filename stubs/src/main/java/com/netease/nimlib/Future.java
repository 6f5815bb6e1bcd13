// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served: its in-process core behind the services (not SDK API).
package com.netease.nimlib;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.RequestCallback;

/** The outcome of a call, handed to its callback on the main thread (once). */
final class Future<T> implements InvocationFuture<T> {
    private RequestCallback<T> callback;
    private boolean done;
    private int code;
    private T result;

    static <T> Future<T> success(T result) {
        Future<T> future = new Future<>();
        Core.post(() -> future.finish(200, result));
        return future;
    }

    static <T> Future<T> failure(int code) {
        Future<T> future = new Future<>();
        Core.post(() -> future.finish(code, null));
        return future;
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        if (done) {
            Core.post(this::deliver);
        }
    }

    void finish(int code, T result) {
        this.done = true;
        this.code = code;
        this.result = result;
        deliver();
    }

    private void deliver() {
        RequestCallback<T> target = callback;
        callback = null;
        if (target == null) {
            return;
        }
        if (code == 200) {
            target.onSuccess(result);
        } else {
            target.onFailed(code);
        }
    }
}

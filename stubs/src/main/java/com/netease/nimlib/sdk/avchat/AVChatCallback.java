// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served: only the members this app calls.
package com.netease.nimlib.sdk.avchat;

public interface AVChatCallback<T> {
    void onSuccess(T t);

    void onFailed(int code);

    void onException(Throwable exception);
}

package com.live.livesmile.helper.callback;

/**
 * Has a single method, so Kotlin and Java 8 callers can pass a lambda.
 */
public interface ResultCallback<T> {
    /**
     * @param code -1:失败  回调成功的是回调的哪一个
     * @param data 回调的数据 带有标记的
     */
    void onResult(int code, T data,int status);
}

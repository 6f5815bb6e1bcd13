/*
 * Delivers messages to a weakly held target: handleMessage drops them once it is collected,
 * otherwise forwarding both to the two-argument dispatchMessage, which subclasses override.
 */
package com.live.livesmile.handler;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 弱引用的Handler，支持自动空判断
 */

public class WeakReferenceHandler<T> extends Handler {
    private final WeakReference<T> target;
    public WeakReferenceHandler(T target) {
        this.target = new WeakReference<T>(target);
    }

    @Override
    public void handleMessage(Message msg) {
        T t = target.get();
        if (t == null) {
            return;
        }
        dispatchMessage(msg , t);
    }

    public void dispatchMessage(Message msg , T reference) {

    }
}

package com.live.livesmile.helper.observable;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class TemplateObservable<T> {
    /**
     * T 为所需要传递的对象
     */
    private List<TemplateObserver<T>> observers = new ArrayList<>();
    private Handler uiHandler;

    public TemplateObservable(Context context) {
        this.uiHandler = new Handler(context.getMainLooper());
    }

    //注册注销观察者
    public synchronized void registerObserver(TemplateObserver observer, boolean isRegister) {
        if (observer != null) {
            if (isRegister) {
                observers.add(observer);
            } else {
                observers.remove(observer);
            }
        }
    }


    //只能在主线程中更新观察者
    public synchronized void notifyChanged(final List<T> message) {
        uiHandler.post(() -> {
            for (TemplateObserver observer : observers) {
                observer.onUserInfoChanged(message);
            }
        });
    }

    public static <T> List<T> createNotifMessage(T message) {
        List<T> messages = new ArrayList<>();
        messages.add(message);
        return messages;
    }

    public static <T> List<T> createNotifMessage(List<T> message) {
        List<T> messages = new ArrayList<>();
        messages.addAll(message);
        return messages;
    }
}

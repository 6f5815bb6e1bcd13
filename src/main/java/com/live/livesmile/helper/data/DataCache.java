/*
 * Keeps a set of list observers and pushes each new list to all of them on the main thread.
 * Callers register or unregister through observe, and update posts one delivery to the UI thread's
 * message queue. The two static helpers build fresh list copies for update.
 */
package com.live.livesmile.helper.data;

import android.content.Context;
import android.os.Handler;

import com.live.livesmile.helper.listener.ContactListListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DataCache<T> {
    /**
     * T 为所需要传递的对象
     */
    private List<ContactListListener<T>> observers = new CopyOnWriteArrayList<>();
    private Handler uiHandler;

    public DataCache(Context context) {
        // Bound to the main looper, so observers always run on the UI thread, whatever thread
        // calls update.
        this.uiHandler = new Handler(context.getMainLooper());
    }

    //注册注销观察者
    public synchronized void observe(ContactListListener observer, boolean isRegister) {
        // A null observer is ignored; registering one twice makes it notified twice.
        if (observer != null) {
            if (isRegister) {
                observers.add(observer);
            } else {
                observers.remove(observer);
            }
        }
    }


    //只能在主线程中更新观察者
    public synchronized void update(final List<T> message) {
        // Delivery is asynchronous: update returns before any observer runs.
        uiHandler.post(() -> {
            for (ContactListListener observer : observers) {
                observer.onChanged(message);
            }
        });
    }

    public static <T> List<T> of(T message) {
        List<T> messages = new ArrayList<>();
        messages.add(message);
        return messages;
    }

    /**
     * Copies into a new list, so later changes to the result leave the caller's list untouched.
     */
    public static <T> List<T> of(List<T> message) {
        List<T> messages = new ArrayList<>();
        messages.addAll(message);
        return messages;
    }
}

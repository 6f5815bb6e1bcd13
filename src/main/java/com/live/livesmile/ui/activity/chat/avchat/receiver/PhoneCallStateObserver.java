/*
 * Tracks the phone's call state in a lazily created singleton and notifies registered observers
 * whenever a call is ringing or off-hook. The first registration starts a TelephonyManager
 * listener that stays on for the life of the process. Each change maps the raw state to
 * PhoneCallStateEnum, using the previous raw state to tell an answered incoming call from an
 * outgoing one. getState returns the last mapped value.
 */
package com.live.livesmile.ui.activity.chat.avchat.receiver;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.live.livesmile.MyApp;
import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统电话状态：有电话时通知观察者（通话中挂断视频）
 */
public class PhoneCallStateObserver {

    public enum PhoneCallStateEnum {
        IDLE,
        INCOMING_CALL,
        DIALING_OUT,
        DIALING_IN
    }

    private static PhoneCallStateObserver instance;
    private final List<Observer<Integer>> observers = new ArrayList<>();
    private PhoneCallStateEnum state = PhoneCallStateEnum.IDLE;
    /**
     * Holds the previous raw TelephonyManager state, which onTelephonyState needs to classify
     * off-hook.
     */
    private int telephonyState = TelephonyManager.CALL_STATE_IDLE;
    private boolean listening;

    public static PhoneCallStateObserver getInstance() {
        if (instance == null) {
            instance = new PhoneCallStateObserver();
        }
        return instance;
    }

    public PhoneCallStateEnum getState() {
        return state;
    }

    public void observeCallState(Observer<Integer> observer, boolean register) {
        // Removing first keeps each observer in the list at most once, so registering twice still
        // gives one callback; unregistering uses this same call.
        observers.remove(observer);
        if (register) {
            observers.add(observer);
            // listening makes sure only one system listener is created; nothing in this class
            // turns it off.
            if (!listening) {
                TelephonyManager manager = (TelephonyManager) MyApp.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                manager.listen(new PhoneStateListener() {
                    @Override
                    public void onCallStateChanged(int callState, String phoneNumber) {
                        onTelephonyState(callState);
                    }
                }, PhoneStateListener.LISTEN_CALL_STATE);
                listening = true;
            }
        }
    }

    private void onTelephonyState(int callState) {
        int last = telephonyState;
        telephonyState = callState;
        if (callState == TelephonyManager.CALL_STATE_IDLE) {
            state = PhoneCallStateEnum.IDLE;
        } else if (callState == TelephonyManager.CALL_STATE_RINGING) {
            state = PhoneCallStateEnum.INCOMING_CALL;
        } else {
            // Off-hook right after ringing means the incoming call was answered, otherwise a call
            // is going out; e.g. IDLE, then RINGING, then OFFHOOK gives INCOMING_CALL and then
            // DIALING_IN.
            state = last == TelephonyManager.CALL_STATE_RINGING ? PhoneCallStateEnum.DIALING_IN : PhoneCallStateEnum.DIALING_OUT;
        }
        // Returning to idle notifies no one, and observers receive the raw TelephonyManager value
        // rather than the enum.
        if (state != PhoneCallStateEnum.IDLE) {
            // Iterating over a copy lets an observer unregister itself during the callback without
            // a ConcurrentModificationException.
            for (Observer<Integer> observer : new ArrayList<>(observers)) {
                observer.onEvent(callState);
            }
        }
    }
}

/*
 * Base fragment that reports when it becomes visible or hidden to the user through
 * onFragmentVisibleChanged, which subclasses override. Visibility arrives by two paths:
 * setUserVisibleHint once the view exists, and onViewCreated for a fragment that is already
 * visible before any such hint. Both paths share userVisibleHintSet and isVisibleNow, which
 * onCreate resets. It also keeps the attached context, registers online-status observers with the
 * NIM auth service and unregisters them in onDestroy, and clears Glide's memory cache on low
 * memory.
 */
package com.live.livesmile.basic_class.java_class;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bumptech.glide.Glide;
import com.jalnonix.utils.view_util.EDLog;
import com.jalnonix.utils.view_util.kontlin_class.PrintLogToolsKt;
import com.live.livesmile.utils.KeyboardAdjustHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

import java.util.ArrayList;

public class BasicFragment extends Fragment implements LifecycleOwner {
    /**
     * Null until onAttach runs, then kept for the rest of the fragment's life.
     */
    private Context context = null;

    /**
     * Set once setUserVisibleHint runs with a view in place, so onViewCreated does not report the
     * initial visible state a second time.
     */
    private boolean userVisibleHintSet;

    LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    /**
     * Last state passed to onFragmentVisibleChanged, so a hide is reported only after a show.
     */
    private boolean isVisibleNow;

    private View rootView;

    /**
     * 监听在线状态集合
     */
    private ArrayList<Observer<StatusCode>> onlineStatusObservers;

    public interface HostListener {

    }

    public HostListener hostListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public void onLazyInit() {

    }

    public void setHostListener(HostListener hostListener) {
        this.hostListener = hostListener;
    }

    @Override
    public void onDestroy() {
        //移除在线状态监听集合
        removeOnlineStatusObservers();
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        EDLog.d("setUserVisibleHint() -> isVisibleToUser: " + isVisibleToUser);
        // Before the view exists, only super stores the hint, and onViewCreated reads it back
        // through getUserVisibleHint.
        if (rootView != null) {
            userVisibleHintSet = true;
            if (isVisibleToUser) {
                //Fragment变为用户可见
                onFragmentVisibleChanged(true);
                isVisibleNow = true;
            } else if (isVisibleNow) {
                //Fragment变为用户不可见
                onFragmentVisibleChanged(false);
                isVisibleNow = false;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears both flags so a newly created fragment starts as not yet reported visible.
        resetVisibilityState();

    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        this.rootView = rootView;
        if (getAttachedContext() != null) {
            // Runs only once onAttach has stored a context.
            KeyboardAdjustHelper.attach(getAttachedContext());
        }
        if (!userVisibleHintSet && getUserVisibleHint()) {
            onFragmentVisibleChanged(true);
            isVisibleNow = true;
        }
    }

    private void resetVisibilityState() {
        userVisibleHintSet = false;
        isVisibleNow = false;
    }

    protected void onFragmentVisibleChanged(boolean isVisible) {
        EDLog.i("onFragmentVisibleChange -> isVisible: " + isVisible);
    }

    @Override
    public Lifecycle getLifecycle() {
        return super.getLifecycle();
    }

    /**
     * The cast is unchecked, so T is inferred from the caller's target type, and a wrong type
     * fails with ClassCastException where the result is used.
     */
    public <T> T getAttachedContext() {
        return (T) context;
    }

    public Context getMyContext() {
        return context;
    }


    /**
     * 在线状态变更监听
     */
    public void addOnlineStatusObserver(Observer<StatusCode> observer) {
        if (onlineStatusObservers == null) {
            onlineStatusObservers = new ArrayList<>();
        }
        onlineStatusObservers.add(observer);
        // Passing true registers the observer, and removeOnlineStatusObservers passes false with
        // the same instance to undo it.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(observer, true);
    }

    /**
     * 移除在线状态监听集合
     */
    private void removeOnlineStatusObservers() {
        if (onlineStatusObservers != null) {
            for (int i = 0; i < onlineStatusObservers.size(); i++) {
                NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObservers.get(i), false);
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Uses the context stored in onAttach as a plain Context.
        Glide.get(getAttachedContext()).clearMemory();
        PrintLogToolsKt.printLogE("清理图片资源:", "原因:内存低");
    }


    @Override
    public void onDestroyView() {
        PrintLogToolsKt.printLogE("onDestroyView", "试图被移除");
        super.onDestroyView();
    }
}

/*
 * Reads and fetches user profiles from the NIM user service and broadcasts each changed account
 * through AppHelper's shared string data. getUserInfo returns only what the SDK already holds,
 * while fetchUserInfo asks the server and, on success, notifies the account before calling back
 * with the first user. setObserving(true) routes SDK profile updates into the same notification,
 * and setObserving(false) removes that observer again.
 */
package com.live.livesmile.helper.cache;

import com.live.livesmile.helper.AppHelper;
import com.live.livesmile.helper.data.DataCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Collections;
import java.util.List;

/**
 * 网易云用户资料（昵称、头像）：取自云信，资料变化时通知账号监听者
 */
public class UserInfoCache {

    private static UserInfoCache instance;

    /**
     * Notifies once per updated user, so a batch of three profile changes triggers three updates
     * of the shared data.
     */
    private final Observer<List<NimUserInfo>> userInfoUpdateObserver = users -> {
        for (NimUserInfo user : users) {
            notifyAccount(user.getAccount());
        }
    };

    public static UserInfoCache getInstance() {
        if (instance == null) {
            instance = new UserInfoCache();
        }
        return instance;
    }

    public NimUserInfo getUserInfo(String account) {
        return NIMClient.getService(UserService.class).getUserInfo(account);
    }

    public void fetchUserInfo(String account, final RequestCallback<NimUserInfo> callback) {
        NIMClient.getService(UserService.class).fetchUserInfo(Collections.singletonList(account))
                .setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
                    @Override
                    public void onResult(int code, List<NimUserInfo> users, Throwable exception) {
                        // Success needs code 200 and at least one user; code 200 with an empty
                        // list still goes to onFailed with 200.
                        boolean found = code == 200 && users != null && !users.isEmpty();
                        if (found) {
                            notifyAccount(account);
                        }
                        // callback may be null, as when a caller only wants the fetch to refresh
                        // the shared data.
                        if (callback != null) {
                            if (found) {
                                callback.onSuccess(users.get(0));
                            } else {
                                callback.onFailed(code);
                            }
                        }
                    }
                });
    }

    public void setObserving(boolean observing) {
        NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(userInfoUpdateObserver, observing);
    }

    private void notifyAccount(String account) {
        AppHelper.getStringData().update(DataCache.of(account));
    }
}

// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served: its in-process core behind the services (not SDK API).
package com.netease.nimlib;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** User profiles: those the IM server holds (set by the app's server), and the ones this device has fetched. */
public final class UserImpl implements UserService, UserServiceObserve {
    private static final Map<String, Profile> server = new HashMap<>();
    private final Map<String, NimUserInfo> local = new HashMap<>();
    private final Observers<Observer<List<NimUserInfo>>> updates = new Observers<>();

    static final class Profile implements NimUserInfo {
        final String account;
        final String name;
        final String avatar;

        Profile(String account, String name, String avatar) {
            this.account = account;
            this.name = name;
            this.avatar = avatar;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }
    }

    /** The IM server's side: the app's server sets a user's profile; devices that fetched it hear of the change. */
    public void update(String account, String name, String avatar) {
        Profile profile = new Profile(account, name, avatar);
        server.put(account, profile);
        if (local.containsKey(account)) {
            local.put(account, profile);
            List<NimUserInfo> changed = Collections.singletonList(profile);
            Core.post(() -> updates.each(o -> o.onEvent(changed)));
        }
    }

    @Override
    public NimUserInfo getUserInfo(String account) {
        return local.get(account);
    }

    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> found = new ArrayList<>();
        for (String account : accounts) {
            Profile profile = server.get(account);
            if (profile != null) {
                local.put(account, profile);
                found.add(profile);
            }
        }
        return Future.success(found);
    }

    @Override
    public void observeUserInfoUpdate(Observer<List<NimUserInfo>> observer, boolean register) {
        updates.observe(observer, register);
    }
}

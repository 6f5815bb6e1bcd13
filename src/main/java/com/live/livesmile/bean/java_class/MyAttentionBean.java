/*
 * Holds a user_list of entries, each carrying four strings (two ids, a nickname and an avatar),
 * all read through getters. Nothing shown sets these fields, so every getter returns null until
 * they are filled.
 */
package com.live.livesmile.bean.java_class;

import java.util.List;

public class MyAttentionBean {

    private List<UserListBean> user_list;

    public List<UserListBean> getUser_list() {
        return user_list;
    }

    public static class UserListBean {

        private String id;
        private String user_id;
        private String nickname;
        private String avatar;

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}

package com.live.livesmile.bean.java_class;

public class MyAttentionBean {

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

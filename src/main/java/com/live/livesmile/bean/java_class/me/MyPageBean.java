/*
 * Holds a page summary: focus and gold as strings plus a nested user block whose disturb value is
 * the only one that can be changed.
 */
package com.live.livesmile.bean.java_class.me;

public class MyPageBean {

    /**
     * A String, not a count type; any arithmetic needs parsing.
     */
    private String focus;
    private String gold;
    private UserInfoBean user_info;

    public String getFocus() {
        return focus;
    }

    public String getGold() {
        return gold;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    /**
     * Five strings with getters; only disturb has a setter, so a local toggle can update it in
     * place.
     */
    public static class UserInfoBean {

        private String nickname;
        private String avatar;
        private String is_auth;
        private String level_image;
        private String disturb;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getIs_auth() {
            return is_auth;
        }

        public String getLevel_image() {
            return level_image;
        }

        public String getDisturb() {
            return disturb;
        }

        /**
         * Stores the text as given with no check of its value.
         */
        public void setDisturb(String disturb) {
            this.disturb = disturb;
        }
    }
}

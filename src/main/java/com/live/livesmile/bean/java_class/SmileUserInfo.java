/*
 * Holds six string values about the current user, gold included, each readable through its own
 * getter.
 */
package com.live.livesmile.bean.java_class;

public class SmileUserInfo {

    private String user_id;
    private String nickname;
    private String avatar;
    private String gold;
    /**
     * A String, not a boolean; comparing it needs the exact text the source supplies.
     */
    private String is_auth;
    private String auth_review;

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGold() {
        return gold;
    }

    public String getIs_auth() {
        return is_auth;
    }

    public String getAuth_review() {
        return auth_review;
    }
}

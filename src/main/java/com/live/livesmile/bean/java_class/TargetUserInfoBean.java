/*
 * Carries one is_auth string for another user, readable only through its getter.
 */
package com.live.livesmile.bean.java_class;

public class TargetUserInfoBean {

    private String is_auth;

    public String getIs_auth() {
        return is_auth;
    }
}

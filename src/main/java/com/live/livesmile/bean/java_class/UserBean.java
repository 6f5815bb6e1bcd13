/*
 * Mutable record of one user: nickname, uid, session_key, wy_password, gender and reg_type, all
 * Strings and each null until its setter runs.
 */
package com.live.livesmile.bean.java_class;

public class UserBean {

    private String nickname;
    private String uid;
    /**
     * session_key and wy_password are ordinary String fields, and their getters return the stored
     * reference with no masking or clearing.
     */
    private String session_key;
    private String wy_password;
    /**
     * gender and reg_type are free-form Strings, and no fixed set of values is enforced here.
     */
    private String gender;
    private String reg_type;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSession_key() {
        return session_key;
    }

    public void setSession_key(String session_key) {
        this.session_key = session_key;
    }

    public String getWy_password() {
        return wy_password;
    }

    public void setWy_password(String wy_password) {
        this.wy_password = wy_password;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getReg_type() {
        return reg_type;
    }

    public void setReg_type(String reg_type) {
        this.reg_type = reg_type;
    }
}

/*
 * Mutable holder for six registration values, five strings and an int type, each with a plain
 * getter and setter that store the value without any checks.
 */
package com.live.livesmile.bean.java_class;

public class RegisterBean {

    private String phone;
    private String access_token;
    private String nickName;
    private String pwd;
    private String avatar;
    /**
     * Defaults to 0 until setType is called; nothing here limits its range.
     */
    private int type;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

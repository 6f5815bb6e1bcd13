/*
 * Mutable holder for chat state between two users: login_uid and target_uid, two black flags, an
 * int relation, two focus flags and the gossip and chat booleans, each read and written through a
 * plain getter and setter.
 */
package com.live.livesmile.bean.java_class;

public class CanChatBean {

    private String login_uid;
    private String target_uid;
    private boolean is_black_target;
    /**
     * The booleans start false, relation starts at 0 and both uid strings stay null until a setter
     * runs.
     */
    private boolean is_black_self;
    /**
     * No range is enforced, so any int passed to setRelation is kept unchanged.
     */
    private int relation;
    private boolean is_focus;
    private boolean be_focused;
    private boolean gossip;
    private boolean chat;

    public String getLogin_uid() {
        return login_uid;
    }

    public void setLogin_uid(String login_uid) {
        this.login_uid = login_uid;
    }

    public String getTarget_uid() {
        return target_uid;
    }

    public void setTarget_uid(String target_uid) {
        this.target_uid = target_uid;
    }

    /**
     * The boolean getter prefix is added to a field that already begins with is_, which gives
     * names like isIs_black_target.
     */
    public boolean isIs_black_target() {
        return is_black_target;
    }

    public void setIs_black_target(boolean is_black_target) {
        this.is_black_target = is_black_target;
    }

    public boolean isIs_black_self() {
        return is_black_self;
    }

    public void setIs_black_self(boolean is_black_self) {
        this.is_black_self = is_black_self;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public boolean isIs_focus() {
        return is_focus;
    }

    public void setIs_focus(boolean is_focus) {
        this.is_focus = is_focus;
    }

    public boolean isBe_focused() {
        return be_focused;
    }

    public void setBe_focused(boolean be_focused) {
        this.be_focused = be_focused;
    }

    public boolean isGossip() {
        return gossip;
    }

    public void setGossip(boolean gossip) {
        this.gossip = gossip;
    }

    public boolean isChat() {
        return chat;
    }

    public void setChat(boolean chat) {
        this.chat = chat;
    }
}

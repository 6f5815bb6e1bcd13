/*
 * Holds a list of online users plus the shared MySpaceBean.ImageLibBean, with getters only and no
 * Parcel support.
 */
package com.live.livesmile.bean.java_class;

import java.util.List;

public class OnlineBean {

    /**
     * Null until a value is set; getUser_list hands out the stored list itself.
     */
    private List<UserListBean> user_list;
    private MySpaceBean.ImageLibBean image_lib;

    public List<UserListBean> getUser_list() {
        return user_list;
    }

    public MySpaceBean.ImageLibBean getImage_lib() {
        return image_lib;
    }

    /**
     * One listed user; all ten fields are strings, including the time-related ones, so any time
     * handling belongs to the caller.
     */
    public static class UserListBean {

        private String user_id;
        private String nickname;
        private String signature;
        private String anchor_level;
        private String online;
        private String disturb;
        private String active_status;
        private String first_bg;
        private String call_time;
        private String login_time;

        public String getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSignature() {
            return signature;
        }

        public String getAnchor_level() {
            return anchor_level;
        }

        public String getOnline() {
            return online;
        }

        public String getDisturb() {
            return disturb;
        }

        public String getActive_status() {
            return active_status;
        }

        public String getFirst_bg() {
            return first_bg;
        }

        public String getCall_time() {
            return call_time;
        }

        public String getLogin_time() {
            return login_time;
        }
    }
}

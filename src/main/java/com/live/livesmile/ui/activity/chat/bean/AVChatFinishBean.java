/*
 * Holds a finished call's result: c_info with money kept as a String, plus praise and criticism
 * lists of UserLabelBean.LabelLibBean. Only getters are exposed; the private fields have no
 * setters here.
 */
package com.live.livesmile.ui.activity.chat.bean;

import com.live.livesmile.bean.java_class.UserLabelBean;

import java.util.List;

public class AVChatFinishBean {

    private CInfoBean c_info;
    private List<UserLabelBean.LabelLibBean> people_praise;
    private List<UserLabelBean.LabelLibBean> people_criticism;

    public CInfoBean getC_info() {
        return c_info;
    }

    public List<UserLabelBean.LabelLibBean> getPeople_praise() {
        return people_praise;
    }

    public List<UserLabelBean.LabelLibBean> getPeople_criticism() {
        return people_criticism;
    }

    public static class CInfoBean {

        private String money;

        public String getMoney() {
            return money;
        }
    }
}

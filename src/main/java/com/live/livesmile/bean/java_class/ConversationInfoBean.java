/*
 * Wraps a nested c_info object whose only field is a money string, each read through getters.
 */
package com.live.livesmile.bean.java_class;

public class ConversationInfoBean {

    private CInfoBean c_info;

    public CInfoBean getC_info() {
        return c_info;
    }

    public static class CInfoBean {

        private String money;

        public String getMoney() {
            return money;
        }
    }
}

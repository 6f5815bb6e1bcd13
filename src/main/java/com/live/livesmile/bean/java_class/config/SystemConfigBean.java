/*
 * Holds a system_uid block with one secretary string and a list of gifts, each gift having int id
 * and gold values and an icon_key string. Getters only.
 */
package com.live.livesmile.bean.java_class.config;

import java.util.List;

public class SystemConfigBean {

    private SystemUidBean system_uid;
    private List<GiftListBean> gift_list;

    public SystemUidBean getSystem_uid() {
        return system_uid;
    }

    public List<GiftListBean> getGift_list() {
        return gift_list;
    }

    /**
     * Wraps the single secretary string.
     */
    public static class SystemUidBean {

        private String secretary;

        public String getSecretary() {
            return secretary;
        }
    }

    /**
     * One gift; gift_id and gold are ints and read 0 when unset.
     */
    public static class GiftListBean {

        private int gift_id;
        private int gold;
        private String icon_key;

        public int getGift_id() {
            return gift_id;
        }

        public int getGold() {
            return gold;
        }

        public String getIcon_key() {
            return icon_key;
        }
    }
}

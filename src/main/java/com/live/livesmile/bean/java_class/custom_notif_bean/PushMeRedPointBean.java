/*
 * Wraps a data block whose only content is a list of module_id integers.
 */
package com.live.livesmile.bean.java_class.custom_notif_bean;

import java.util.List;

public class PushMeRedPointBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Boxed Integer elements, so an entry can be null; unboxing it would throw.
         */
        private List<Integer> module_id;

        public List<Integer> getModule_id() {
            return module_id;
        }
    }
}

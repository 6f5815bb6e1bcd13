/*
 * Pairs a TextView with a gift-list entry from the system config so both travel as one object. It
 * only stores and returns them, with no checks, so either may be null.
 */
package com.live.livesmile.local_model;

import android.widget.TextView;

import com.live.livesmile.bean.java_class.config.SystemConfigBean;

public class DynamicPriceModel {
    private TextView textView;
    private SystemConfigBean.GiftListBean bean;

    public DynamicPriceModel(TextView textView, SystemConfigBean.GiftListBean bean) {
        this.textView = textView;
        this.bean = bean;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public SystemConfigBean.GiftListBean getBean() {
        return bean;
    }

    public void setBean(SystemConfigBean.GiftListBean bean) {
        this.bean = bean;
    }
}

package com.live.livesmile.local_model;

import android.widget.TextView;

import com.live.livesmile.bean.java_class.config.SystemConfigBean;

public class GiftItem {
    private TextView textView;
    private SystemConfigBean.GiftListBean gift;

    public GiftItem(TextView textView, SystemConfigBean.GiftListBean gift) {
        this.textView = textView;
        this.gift = gift;
    }

    public TextView getGoldView() {
        return textView;
    }

    public SystemConfigBean.GiftListBean getGift() {
        return gift;
    }
}

/*
 * Pairs a gift entry from the system config with the TextView that shows its gold amount, both
 * fixed at construction.
 */
package com.live.livesmile.local_model;

import android.widget.TextView;

import com.live.livesmile.bean.java_class.config.SystemConfigBean;

public class GiftItem {
    private TextView goldView;
    private SystemConfigBean.GiftListBean gift;

    public GiftItem(TextView goldView, SystemConfigBean.GiftListBean gift) {
        this.goldView = goldView;
        this.gift = gift;
    }

    public TextView getGoldView() {
        return goldView;
    }

    public SystemConfigBean.GiftListBean getGift() {
        return gift;
    }
}

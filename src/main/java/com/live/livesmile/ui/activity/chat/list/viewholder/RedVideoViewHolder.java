/*
 * Holds a chat-list row for another message type on top of BaseViewHolder. The constructor hands
 * only the item view to the superclass and does not keep the context. Three private helpers take
 * an order id, and two of them also take a price and a count. Its layout and background hooks each
 * return 0.
 */
package com.live.livesmile.ui.activity.chat.list.viewholder;

import android.content.Context;
import android.view.View;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class RedVideoViewHolder extends BaseViewHolder {


    public RedVideoViewHolder(View itemView, Context context) {
        super(itemView);


    }

    @Override
    public void onBinderView(int position, BaseViewHolder holder, IMMessage imMessage) {


    }

    private void getOrderDate(final String order_id, int price, int num) {

    }

    private void showPop(int price, int num, String order_id) {

    }

    private void getOrder(final String order_id) {
    }

    @Override
    public int getContentid() {
        return 0;
    }

    @Override
    public int leftBackground() {
        return 0;
    }

    @Override
    public int rightBackGround() {
        return 0;
    }


}

/*
 * Holds a single order_info string, readable through its getter.
 */
package com.live.livesmile.bean.java_class.webview;

public class CreatePaybean {

    private String order_info;

    public String getOrder_info() {
        return order_info;
    }
}

/*
 * Holds a single boolean result, false until set, readable only through isResult.
 */
package com.live.livesmile.bean.java_class;

public class ResultBean {

    private boolean result;

    public boolean isResult() {
        return result;
    }
}

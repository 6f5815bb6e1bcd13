/*
 * Holds a single boolean result, false until set, and exposes it only through isResult.
 */
package com.live.livesmile.bean.java_class;

public class FocusBean {

    private boolean result;

    public boolean isResult() {
        return result;
    }
}

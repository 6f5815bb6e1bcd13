/*
 * Describes a request as an interface name plus a string-to-string params map.
 */
package com.live.livesmile.bean.java_class.webview;

import java.util.Map;

public class InterFaceBean {

    private String httpInterface;
    /**
     * Getter returns the stored map itself, so a caller's changes affect this bean.
     */
    private Map<String, String> params;

    public String getHttpInterface() {
        return httpInterface;
    }

    public Map<String, String> getParams() {
        return params;
    }
}

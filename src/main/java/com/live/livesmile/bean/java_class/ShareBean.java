/*
 * Holds what a share needs, namely title, url, image_url and text, plus per-channel limits and a
 * success request description. All values have getters only.
 */
package com.live.livesmile.bean.java_class;

import com.live.livesmile.bean.java_class.webview.InterFaceBean;

public class ShareBean {

    private String title;
    private String url;
    private String image_url;
    private String text;
    /**
     * Null until a value is set; when present, its four ints default to 0.
     */
    private ShareLimitBean share_limit;
    /**
     * An InterFaceBean, holding an httpInterface string and a params map, describing a request
     * tied to a successful share.
     */
    private InterFaceBean success;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getText() {
        return text;
    }

    public ShareLimitBean getShare_limit() {
        return share_limit;
    }

    public InterFaceBean getSuccess() {
        return success;
    }

    /**
     * Four int limits, one per channel field; each reads 0 when no value was set.
     */
    public static class ShareLimitBean {

        private int qq;
        private int wechat;
        private int wechat_timeline;
        private int weibo;

        public int getQq() {
            return qq;
        }

        public int getWechat() {
            return wechat;
        }

        public int getWechat_timeline() {
            return wechat_timeline;
        }

        public int getWeibo() {
            return weibo;
        }
    }
}

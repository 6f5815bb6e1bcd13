// Stand-in for ShareSDK (cn.sharesdk), not served: only the members this app calls.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * One share to one platform. No share service is rebuilt: show() hands the share to the platform as done and
 * reports onComplete (action 9, share) to the callback on the main thread, as the platform's screen would on return.
 */
public class OnekeyShare {
    private static final int ACTION_SHARE = 9;
    private String platform;
    private final HashMap<String, Object> content = new HashMap<>();
    private PlatformActionListener callback;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /** Authorise through the web page rather than the platform's app: no authorisation here. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        content.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        content.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        content.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        content.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        content.put("url", url);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Log.i("ShareSDK", "share to " + platform + ": " + content);
        if (callback == null) {
            return;
        }
        final PlatformActionListener listener = callback;
        final Platform target = new Platform(platform);
        final HashMap<String, Object> shared = new HashMap<>(content);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(target, ACTION_SHARE, shared);
            }
        });
    }
}

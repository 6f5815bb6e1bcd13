// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served: a view that plays nothing (a renderer); it
// keeps the video it was given and whether it plays. Only what EmptyControlVideo and its hosts call.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StandardGSYVideoPlayer extends FrameLayout {
    private String url;
    private boolean playing;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The video to play (cacheWithPlay: keep it while it plays; title: shown by the full controls). */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        playing = false;
        return true;
    }

    public void startPlayLogic() {
        playing = url != null;
    }

    public void release() {
        playing = false;
    }
}

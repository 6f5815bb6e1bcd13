// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served: a view that plays nothing; only what
// EmptyControlVideo needs.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StandardGSYVideoPlayer extends FrameLayout {

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

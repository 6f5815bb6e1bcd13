package com.live.livesmile.enu;

import android.support.annotation.IntDef;

/**
 * EDIT_INFO_TYPE lets lint flag ints other than 1 or 2 wherever it is applied.
 */
public class AnnotatonEnum {

    // 1: edit one's profile, 2: apply to become an anchor
    @IntDef({1, 2})
    public @interface EDIT_INFO_TYPE {
    }
}

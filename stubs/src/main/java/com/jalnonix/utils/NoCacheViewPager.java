// Stand-in for jalnonix's NoCacheViewPager (com.jalnonix.utils), not served: a plain support ViewPager.
package com.jalnonix.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class NoCacheViewPager extends ViewPager {

    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public NoCacheViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.live.livesmile.view;

import android.content.Context;
import android.util.AttributeSet;

import com.jalnonix.utils.NoCacheViewPager;

/** The pager of the tabbed screens: it builds a page only when the page is shown. */
public class NoPerloadViewPager extends NoCacheViewPager {

    public NoPerloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

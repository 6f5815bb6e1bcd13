// Stand-in for Google's flexbox (com.google.android.flexbox: the served 3.x needs androidx), only the members this app calls.
package com.google.android.flexbox;

public final class FlexDirection {
    /** Items in rows, left to right. */
    public static final int ROW = 0;

    private FlexDirection() {
    }
}

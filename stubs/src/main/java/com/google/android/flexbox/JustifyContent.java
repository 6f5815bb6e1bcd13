// Stand-in for Google's flexbox (com.google.android.flexbox: the served 3.x needs androidx), only the members this app calls.
package com.google.android.flexbox;

public final class JustifyContent {
    /** Each row starts at the left edge. */
    public static final int FLEX_START = 0;

    private JustifyContent() {
    }
}

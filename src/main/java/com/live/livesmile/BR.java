package com.live.livesmile;

/** Generated in a real data-binding build: the app's layouts declare no variables. */
public class BR {
    public static final int _all = 0;
}

/*
 * A RecyclerView item decoration that overrides nothing, so it adds no offsets or drawing.
 */
package com.live.livesmile.view.decoration;

import android.support.v7.widget.RecyclerView;

public class UserLabelItemDecoration extends RecyclerView.ItemDecoration {
}

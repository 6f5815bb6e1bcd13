package com.live.livesmile.ui.fragment.kotlin_class

import android.content.Context
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/** The Me page's grid: a gap of 1dp below and beside each item. */
class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val space = (context.resources.displayMetrics.density + 0.5f).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, space, space)
    }
}

/*
 * Puts a divider drawable to the right of and below each RecyclerView item: getItemOffsets
 * reserves the drawable's intrinsic width and height there, and onDraw paints the drawable into
 * that space.
 */
package com.live.livesmile.ui.fragment.kotlin_class

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View

import com.live.livesmile.R

/** Leaves the drawable's size between items and draws it there. */
class DrawableDivider(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    constructor(context: Context) : this(ContextCompat.getDrawable(context, R.drawable.tag_divider)!!)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, divider.intrinsicWidth, divider.intrinsicHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // One drawable is re-bounded before each draw. First it covers a strip right of the
            // child, as tall as the child, then a strip below it, as wide as the child, so the
            // corner between the two strips stays bare.
            divider.setBounds(child.right, child.top, child.right + divider.intrinsicWidth, child.bottom)
            divider.draw(c)
            divider.setBounds(child.left, child.bottom, child.right, child.bottom + divider.intrinsicHeight)
            divider.draw(c)
        }
    }
}

// Stand-in for TwoWayView (org.lucasr.twowayview), not served: only the members this app calls.
package org.lucasr.twowayview.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * A staggered grid, built on the support library's: set it in a layout with
 * app:layoutManager="org.lucasr.twowayview.widget.StaggeredGridLayoutManager" (app:spanCount, android:orientation).
 * An item's LayoutParams.span is how many lanes it takes; the support grid knows one lane or all of them, so any
 * span above 1 takes the full width.
 */
public class StaggeredGridLayoutManager extends android.support.v7.widget.StaggeredGridLayoutManager {

    public StaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new LayoutParams(super.generateLayoutParams(lp));
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    public static class LayoutParams extends android.support.v7.widget.StaggeredGridLayoutManager.LayoutParams {
        private int span = 1;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public int getSpan() {
            return span;
        }

        public void setSpan(int span) {
            this.span = span;
            setFullSpan(span > 1);
        }
    }
}

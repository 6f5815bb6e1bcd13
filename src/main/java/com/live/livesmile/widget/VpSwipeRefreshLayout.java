/*
 * Tracks each gesture from its down event. Once a move is past the touch slop and more horizontal
 * than vertical, interception is refused until up or cancel, so the child keeps the sideways drag;
 * otherwise SwipeRefreshLayout decides.
 */
package com.live.livesmile.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/** A pull-to-refresh that leaves sideways drags to the pager inside it. */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean pagerDragging;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Reset on every down, so a finished sideways gesture never blocks the next pull.
                pagerDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - startX);
                // With a slop of 8, dx 12 and dy 5 goes to the child, while dx 12 and dy 20 does
                // not. Once the flag is set, later vertical movement stays with the child.
                if (pagerDragging || (dx > touchSlop && dx > Math.abs(ev.getY() - startY))) {
                    pagerDragging = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pagerDragging = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}

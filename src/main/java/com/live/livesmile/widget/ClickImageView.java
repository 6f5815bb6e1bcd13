/*
 * Image view that darkens while pressed and reports the press: on ACTION_DOWN it applies a
 * translucent black color filter and calls the listener given to setOnClick, and on UP or CANCEL
 * it clears the filter.
 */
package com.live.livesmile.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ClickImageView extends AppCompatImageView {

    public interface PressListener {
        void onPress();
    }

    private PressListener listener;


    public ClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ClickImageView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setColorFilter(0x99000000);
                if (listener != null)
                    listener.onPress();
                // Returning true on DOWN claims the gesture so the UP or CANCEL that clears the
                // tint reaches this view; super still sees DOWN for normal click handling.
                super.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                setColorFilter(null);
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setOnClick(PressListener listener) {
        this.listener = listener;
    }

}

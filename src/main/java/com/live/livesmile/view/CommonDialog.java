/*
 * A Dialog that wraps a single content view, either inflated from a layout id or passed in, and
 * sizes and places its window when created. The constructors store the view, theme, animation and
 * optional offsets. Setters such as setGravity and setDialogParam only change fields that onCreate
 * reads, so they must be called before the dialog is first shown. onCreate sets the content,
 * gravity, offsets, alpha 0.9 and default sizes, and explicit nonzero sizes override those sizes.
 * setLocationY instead writes straight to the current window attributes.
 */
package com.live.livesmile.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.common.base.Optional;
import com.live.livesmile.R;

public class CommonDialog<T extends View> extends Dialog {
    private T mView;
    /**
     * Window animation style; initView sets it to the platform dialog animation before any
     * constructor override.
     */
    private int mAnim;
    private int mPos = Gravity.TOP; //默认的位置
    /**
     * Explicit size in pixels; 0 means keep the default chosen in onCreate.
     */
    private int widthDialog;
    private int heightDialog;
    /**
     * Window offsets, applied only when at least one is nonzero.
     */
    private int yLocation;
    private int xLocation;
    private Boolean isWidthWrapContent = false;//默认宽度充满父类

    public CommonDialog(Context c, int layout) {
        super(c, R.style.activity_dialog);
        initView(c, layout);
    }

    public CommonDialog(Context c, int theme, int layout) {
        super(c, theme);
        initView(c, layout);
    }

    public CommonDialog(Context c, int theme, int layout, int anim) {
        super(c, theme);
        initView(c, layout);
        // Assigned after initView so it replaces the default animation, even when anim is 0.
        mAnim = anim;
    }

    public CommonDialog(Context c, int theme, int layout, int anim, int x, int y) {
        super(c, theme);
        initView(c, layout);
        // Here a 0 animation keeps the default set by initView.
        if (anim != 0) {
            mAnim = anim;
        }
        xLocation = x;
        yLocation = y;
    }

    public CommonDialog(Context c, int theme, T view) {
        super(c, theme);
        initView(view);
    }

    public CommonDialog(Context c, int theme, T view, int anim) {
        super(c, theme);
        initView(view);
        mAnim = anim;
    }

    public CommonDialog(Context c, int layout, Boolean isWidthWrapContent) {
        super(c, R.style.activity_dialog);
        this.isWidthWrapContent = isWidthWrapContent;
        initView(c, layout);
    }

    public CommonDialog(Context c, int layout, Boolean isWidthWrapContent, @StyleRes int themeResId) {
        super(c, themeResId);
        this.isWidthWrapContent = isWidthWrapContent;
        initView(c, layout);
    }

    public CommonDialog(Context c, T view) {
        super(c, R.style.activity_dialog);
        initView(view);
    }

    public CommonDialog(Context c, T view, Boolean isWidthWrapContent) {
        super(c, R.style.activity_dialog);
        this.isWidthWrapContent = isWidthWrapContent;
        initView(view);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mView);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = mPos;
        // With (0, 50) both are written, giving x 0 and y 50; with (0, 0) the window keeps its own
        // offsets.
        if (xLocation != 0 || yLocation != 0){
            params.x = xLocation;
            params.y = yLocation;
        }
        params.alpha = 0.9f;
        if (isWidthWrapContent) {
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // An explicit size wins over the defaults above; for example, setDialogParam(600, 0) gives
        // width 600 and keeps the height at wrap_content.
        if (widthDialog != 0) {
            params.width = widthDialog;
        }
        if (heightDialog != 0) {
            params.height = heightDialog;
        }
        window.setWindowAnimations(mAnim);
        window.setAttributes(params);
    }

    private void initView(Context c, int layout) {
        // Inflated without a parent, so the root element's layout_* attributes have no parent to
        // apply them; the unchecked cast requires T to match the layout's root view type.
        T tView = (T) LayoutInflater.from(c).inflate(layout, null);
        initView(tView);
    }

    private void initView(T view) {
        // Every constructor goes through here, so the default animation is set before any
        // constructor-specific override.
        mAnim = android.R.style.Animation_Dialog;
        mView = view;
    }

    /**
     * Read only in onCreate, so this takes effect only when called before the first show.
     */
    public void setGravity(int pos) {
        mPos = pos;
    }

    public int getmAnim() {
        return mAnim;
    }

    public void setmAnim(int mAnim) {
        this.mAnim = mAnim;
    }

    /**
     * Either value may be 0 to keep that dimension's default.
     */
    public void setDialogParam(int width, int height) {
        widthDialog = width;
        heightDialog = height;
    }

    public T getContentView() {
        return mView;
    }

    public void setLocationY(int y) {
        Window window = getWindow();
        // Writes y into the live window attributes immediately, so it also works after the dialog
        // is already showing.
        Optional<WindowManager.LayoutParams> optional = Optional.of(getWindow().getAttributes());
        if (optional.isPresent()) {
            optional.get().y = y;
            window.setAttributes(optional.get());
        }
    }


}

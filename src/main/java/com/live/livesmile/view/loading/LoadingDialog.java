/*
 * Shows a full-screen, centred dialog whose single image view plays a frame animation while the
 * dialog is visible. The animator is built lazily by getAnimator and started in show. dismiss
 * stops it and clears the field, so each show after a dismiss builds a fresh animator. show does
 * nothing if the dialog is already visible or its activity is destroyed.
 */
package com.live.livesmile.view.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.live.livesmile.R;
import com.live.livesmile.utils.ActivityStateUtils;

/**
 * 加载动画窗口
 */
public class LoadingDialog extends Dialog {

    private Context context;
    private LoadingAnimator.FrameAnimation animator;
    private ImageView imageView;
    private BackPressListener backListener;

    public LoadingDialog(Context context) {
        super(context, R.style.Loading);
        this.context = context;
        setContentView(R.layout.loading_view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        imageView = (ImageView) findViewById(R.id.iv_loading);
        // Built here once so the field is set before the first show; getAnimator reuses it until
        // dismiss clears it.
        imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        animator = getAnimator();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onBackPressed() {
        // super is never called, so the back key never cancels the dialog; with no listener set, a
        // back press does nothing.
        if (backListener != null) backListener.onBack();
    }

    private LoadingAnimator.FrameAnimation getAnimator(){
        if (animator == null) {
            // Binds the frames listed in the loding_image array resource to the dialog's image
            // view.
            animator = LoadingAnimator.getInstance(R.array.loding_image, 2)
                            .attach(imageView);
        }
        return animator;
    }

    @Override
    public void show() {
        // The context is cast to Activity, so this dialog must be created with an activity
        // context.
        if (!isShowing() && !ActivityStateUtils.isActivityDestroyed((Activity) context)) {
            getAnimator().start();
            super.show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (animator != null) {
            animator.stop();
            // Nulling the field makes the next show build a new animator through getAnimator.
            animator = null;
        }
    }

    public interface BackPressListener {
        void onBack();
    }
}

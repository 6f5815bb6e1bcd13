/*
 * Displays a full-screen loading dialog whose image runs a frame animation while the dialog is
 * visible. The constructor sizes the window to match the parent and builds the animation once.
 * Show starts the animation and dismiss stops it. Back presses never close the dialog and only
 * reach the listener, if one is set.
 */
package com.live.livesmile.view.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.live.livesmile.R;
import com.live.livesmile.basic_class.kotlin_class.BasicActivity;
import com.live.livesmile.utils.ActivityStateUtils;

public class LoadingProgress extends Dialog {

    private Context mContext;

    private ImageView iv_loading;
    private AnimationsContainer.FramesSequenceAnimation animation;

    private LoadingProgressBackListener loadingprogresback;

    public LoadingProgress(@NonNull Context context) {
        super(context, R.style.Loading);
        mContext = context;
        setContentView(R.layout.loading_view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        iv_loading = (ImageView) findViewById(R.id.iv_loading);
        // Built once here and reused by every later show and dismiss.
        animation = AnimationsContainer.getInstance(R.array.loding_image, 2).createProgressDialogAnim(iv_loading);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onBackPressed() {
        // Super is not called, so back never cancels the dialog.
        if (loadingprogresback != null)
            loadingprogresback.onLoadingBack();
    }

    public void show() {
        if (!isShowing()) {
            // The context must be an Activity, or this cast throws; when the activity is
            // destroyed, neither the animation nor the dialog is shown.
            if (!ActivityStateUtils.isActivityDestroyed((Activity) mContext)) {
                animation.start();
                super.show();
            }
        }
    }

    private <T extends BasicActivity> T getActivity() {
        return (T) mContext;
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the animation that show started.
        animation.stop();
    }

    public interface LoadingProgressBackListener {
        void onLoadingBack();
    }
}

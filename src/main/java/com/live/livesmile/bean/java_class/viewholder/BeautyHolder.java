/*
 * Runs a video beauty-settings panel in a dialog. The constructor restores a saved BeautyModel, or
 * falls back to defaults, and pushes its levels to the VideoEffect and the two seek bars. Edits go
 * into mNewBeautyModel and are applied live, while mOldBeautyModel keeps the last confirmed
 * values. Confirm saves the values to SpHelper, calls the presenter's onSure and copies new into
 * old. Cancel copies old back onto the effect, the model and the seek bars.
 */
package com.live.livesmile.bean.java_class.viewholder;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalnonix.utils.sp_helper.SpHelper;
import com.jalnonix.utils.view_util.EDLog;
import com.jalnonix.utils.view_util.view_helper.Inject;
import com.jalnonix.utils.view_util.view_helper.ViewHelper;
import com.live.livesmile.R;
import com.live.livesmile.helper.AppHelper;
import com.live.livesmile.local_model.BeautyModel;
import com.live.livesmile.view.CommonDialog;
import com.netease.vcloud.video.effect.VideoEffect;

/**
 * 美颜
 */
public class BeautyHolder implements View.OnClickListener {
    @Inject(id = R.id.video_beauty_button_cancel)
    private TextView video_beauty_button_cancel;
    @Inject(id = R.id.video_beauty_button_confirm)
    private TextView video_beauty_button_confirm;
    @Inject(id = R.id.video_beauty_origin)
    private LinearLayout video_beauty_origin;
    @Inject(id = R.id.video_beauty_natural)
    private LinearLayout video_beauty_natural;
    @Inject(id = R.id.beauty_strength)
    private LinearLayout beauty_strength;
    @Inject(id = R.id.video_beauty_origin_iv)
    private ImageView video_beauty_origin_iv;
    @Inject(id = R.id.video_beauty_natural_iv)
    private ImageView video_beauty_natural_iv;
    /**
     * Beauty level is progress divided by 20 with integer division, so progress 57 gives level 2,
     * which is shown again as progress 40.
     */
    @Inject(id = R.id.beauty_dip_strength_control)
    private SeekBar beauty_dip_strength_control;
    /**
     * Filter level is progress divided by 100 as a float, so progress 35 gives 0.35.
     */
    @Inject(id = R.id.beauty_contrast_strength_control)
    private SeekBar beauty_contrast_strength_control;

    /*****************************
     * variable
     ************************************************************************************************/

    private BeautyPresenter presenter;

    /**
     * 当前特效设置界面是否是原始效果
     */
    private boolean isVideoBeautyOriginCurrent = false;
    /**
     * 上次特效设置界面是否是原始效果
     *
     * @see #isBeautyBtnCancel
     */
    private boolean isVideoBeautyOriginLast = false;
    /**
     * true: 取消按钮点击
     */
    private boolean isBeautyBtnCancel = false;
    /**
     * true: 结构体未初始化
     */
    private boolean isUninitVideoEffect = false;
    /**
     * true: 已经设置过滤类型
     */
    private boolean mHasSetFilterType = false;
    private boolean isDestroyRtc = false;

    private Context context;
    private CommonDialog commonDialog;
    private View view;

    /**
     * May be null from the start, and becomes null on the handler's thread after release, so every
     * use below is guarded.
     */
    private VideoEffect mVideoEffect;
    private Handler mVideoEffectHandler;
    /**
     * mNewBeautyModel holds values still being edited; mOldBeautyModel holds the last confirmed
     * values, which cancel restores.
     */
    private BeautyModel mNewBeautyModel = null;
    private BeautyModel mOldBeautyModel = null;

    public BeautyHolder(Context context, View layout, VideoEffect mVideoEffect, Handler mVideoEffectHandler) {
        ViewHelper.inject((ViewGroup) layout, this);

        mNewBeautyModel = new BeautyModel();
        mOldBeautyModel = new BeautyModel();
        this.view = layout;
        this.context = context;
        this.mVideoEffectHandler = mVideoEffectHandler;
        this.mVideoEffect = mVideoEffect;

        //默认美颜
        mNewBeautyModel.setVideoBeautyOrigin(isVideoBeautyOriginCurrent);

        BeautyModel beautyModel = AppHelper.getBeautyModel();
        if (beautyModel == null) {
            updateBeautyLayout(isVideoBeautyOriginCurrent);
        } else {
            // The saved object itself becomes the working model, so later edits change that same
            // instance.
            mNewBeautyModel = beautyModel;
            isVideoBeautyOriginLast = isVideoBeautyOriginCurrent = beautyModel.isVideoBeautyOrigin();
            updateBeautyLayout(isVideoBeautyOriginCurrent);
        }
        // Copied field by field so that the snapshot is a separate object that later edits do not
        // touch.
        mOldBeautyModel.setBeautyLevel(mNewBeautyModel.getBeautyLevel());
        mOldBeautyModel.setFilterLevel(mNewBeautyModel.getFilterLevel());
        mOldBeautyModel.setVideoBeautyOrigin(mNewBeautyModel.isVideoBeautyOrigin());
        initSeekBar();
        video_beauty_origin.setOnClickListener(this);
        video_beauty_natural.setOnClickListener(this);
        video_beauty_button_cancel.setOnClickListener(this);
        video_beauty_button_confirm.setOnClickListener(this);
        // With no saved model, the effect and both bars start at zero rather than at the new
        // model's own levels.
        if (beautyModel == null) {
            if (mVideoEffect != null) {
                mVideoEffect.setBeautyLevel(0);
                mVideoEffect.setFilterLevel(0);
            }

            beauty_dip_strength_control.setProgress(0);
            beauty_contrast_strength_control.setProgress(0);
        } else {
            if (mVideoEffect != null) {
                mVideoEffect.setBeautyLevel(beautyModel.getBeautyLevel());
                mVideoEffect.setFilterLevel(beautyModel.getFilterLevel());
            }

            // Level 3 becomes progress 60, and filter 0.35 becomes progress 35, the inverse of the
            // listeners' scaling.
            beauty_dip_strength_control.setProgress(beautyModel.getBeautyLevel() * 20);
            beauty_contrast_strength_control.setProgress((int) (beautyModel.getFilterLevel() * 100));
        }
    }

    /**
     * Levels are applied only when the drag ends, not while dragging. When mVideoEffect is null,
     * the model is not updated either.
     */
    private void initSeekBar() {
        beauty_dip_strength_control.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mVideoEffect != null) {
                    // Integer division truncates, so progress 99 gives level 4.
                    mNewBeautyModel.setBeautyLevel(seekBar.getProgress() / 20);
                    mVideoEffect.setBeautyLevel(mNewBeautyModel.getBeautyLevel());
                }
            }
        });

        beauty_contrast_strength_control.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mVideoEffect != null) {
                    // Float division keeps two decimals of progress, for example 73 gives 0.73.
                    mNewBeautyModel.setFilterLevel(seekBar.getProgress() / 100.0f);
                    mVideoEffect.setFilterLevel(mNewBeautyModel.getFilterLevel());
                }
            }
        });

    }

    /*****************************
     * public method
     ************************************************************************************************/
    public void setPresenter(BeautyPresenter presenter) {
        this.presenter = presenter;
    }

    public void releaseResouce() {
        releaseRtc();
    }

    /**
     * The flags change at once, but unInit and the nulling run later on mVideoEffectHandler's
     * thread. Calls made before that runnable runs still reach the effect. Exceptions thrown while
     * posting are swallowed.
     */
    private void releaseRtc() {
        try {
            if (mVideoEffect != null) {
                EDLog.d("releaseRtc");
                isUninitVideoEffect = true;
                mHasSetFilterType = false;
                mVideoEffectHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        EDLog.d("releaseRtc unInit");
                        mVideoEffect.unInit();
                        mVideoEffect = null;
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * 显示dialog
     */
    public void showPop() {
        // The dialog is created on first use and reused afterwards. Nothing is shown when view is
        // null.
        if (view != null) {
            if (commonDialog == null)
                commonDialog = new CommonDialog(context, view);

            commonDialog.setCanceledOnTouchOutside(true);
            commonDialog.setGravity(Gravity.BOTTOM);
            commonDialog.show();
        }
    }

    /*****************************
     * click
     ************************************************************************************************/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Dismisses the dialog and shows the last confirmed mode. Unlike cancel, it does not
            // restore levels, the model or the current mode flag.
            case R.id.video_beauty_blank_view:
                dialogDismiss();
                isBeautyBtnCancel = true;
                updateBeautyLayout(isVideoBeautyOriginLast);
                break;
            // The mode is recorded in the working model only when a presenter is set. The layout
            // updates regardless.
            case R.id.video_beauty_origin:
                isVideoBeautyOriginCurrent = true;
                updateBeautyLayout(isVideoBeautyOriginCurrent);
                if (presenter != null) {
                    presenter.onOpen(isVideoBeautyOriginCurrent);
                    mNewBeautyModel.setVideoBeautyOrigin(isVideoBeautyOriginCurrent);
                }

                break;
            case R.id.video_beauty_natural:
                isVideoBeautyOriginCurrent = false;
                updateBeautyLayout(isVideoBeautyOriginCurrent);
                if (presenter != null) {
                    presenter.onOpen(isVideoBeautyOriginCurrent);
                    mNewBeautyModel.setVideoBeautyOrigin(isVideoBeautyOriginCurrent);
                }
                break;
            // Restores the confirmed levels to the effect, the working model and both bars, and
            // the confirmed mode to the presenter and the flags.
            case R.id.video_beauty_button_cancel:
                if (mVideoEffect != null) {
                    mVideoEffect.setBeautyLevel(mOldBeautyModel.getBeautyLevel());
                    mVideoEffect.setFilterLevel(mOldBeautyModel.getFilterLevel());
                }
                if (presenter != null)
                    presenter.onOpen(mOldBeautyModel.isVideoBeautyOrigin());
                mNewBeautyModel.setBeautyLevel(mOldBeautyModel.getBeautyLevel());
                mNewBeautyModel.setFilterLevel(mOldBeautyModel.getFilterLevel());
                // Reverts the current mode flag and stores it in the model in one step.
                mNewBeautyModel.setVideoBeautyOrigin(isVideoBeautyOriginCurrent = isVideoBeautyOriginLast);
                beauty_dip_strength_control.setProgress(mOldBeautyModel.getBeautyLevel() * 20);
                beauty_contrast_strength_control.setProgress((int) (mOldBeautyModel.getFilterLevel() * 100));
                dialogDismiss();
                isBeautyBtnCancel = true;
                // Called after the dismiss so the panel already shows the confirmed mode when it
                // is next opened.
                updateBeautyLayout(isVideoBeautyOriginLast);
                break;
            case R.id.video_beauty_button_confirm:
                onConfirm();
                break;
        }
    }

    /**
     * Last is set to current before saving, so the saved type and the values passed to onSure
     * reflect the new choice.
     */
    private void onConfirm() {
        isBeautyBtnCancel = false;
        isVideoBeautyOriginLast = isVideoBeautyOriginCurrent;
        if (mVideoEffect != null) {

            SpHelper mSpHelper = AppHelper.getSpHelper();
            // Saved only while the effect exists. Values come from the bars' progress, scaled the
            // same way the listeners scale it.
            mSpHelper.put("beauty_type", isVideoBeautyOriginLast);
            mSpHelper.put("beauty_level", beauty_dip_strength_control.getProgress() / 20);
            mSpHelper.put("beauty_filter_level", beauty_contrast_strength_control.getProgress() / 100f);

        }
        dialogDismiss();
        if (presenter != null) {
            // At this point isBeautyBtnCancel is always false and current equals last.
            presenter.onSure(mVideoEffect, isUninitVideoEffect, isBeautyBtnCancel, isVideoBeautyOriginCurrent, isVideoBeautyOriginLast, mHasSetFilterType);
            // The working model is stored for the next holder only when a presenter is set.
            AppHelper.setBeautyModel(mNewBeautyModel);
        }
        // Snapshots the confirmed values so that the next cancel reverts to them.
        mOldBeautyModel.setBeautyLevel(mNewBeautyModel.getBeautyLevel());
        mOldBeautyModel.setFilterLevel(mNewBeautyModel.getFilterLevel());
        mOldBeautyModel.setVideoBeautyOrigin(mNewBeautyModel.isVideoBeautyOrigin());
    }

    /**
     * 隐藏dialog
     */
    private void dialogDismiss() {
        if (commonDialog != null)
            commonDialog.dismiss();
    }


    /**
     * @param isOrigin true: 原始效果 false: 自然美颜
     */
    private void updateBeautyLayout(boolean isOrigin) {
        video_beauty_origin_iv.setSelected(isOrigin);
        video_beauty_natural_iv.setSelected(!isOrigin);
        beauty_strength.setVisibility(isOrigin ? View.GONE : View.VISIBLE);
    }

    /********************************
     * interface BeautyPresenter
     *****************************************************************************************************/
    public interface BeautyPresenter {
        /**
         * Receives the effect and state flags when the user confirms. mVideoEffect may be null
         * after release.
         */
        void onSure(
                VideoEffect mVideoEffect,
                boolean isUninitVideoEffect,
                boolean isBeautyBtnCancel,
                boolean isVideoBeautyOriginCurrent,
                boolean isVideoBeautyOriginLast,
                boolean mHasSetFilterType
        );

        /**
         * Called with true for origin mode and false for natural mode, both on a choice and on
         * cancel.
         */
        void onOpen(boolean isOpen);
    }
}

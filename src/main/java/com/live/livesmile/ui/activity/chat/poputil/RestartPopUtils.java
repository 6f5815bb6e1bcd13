/*
 * Builds centered prompt dialogs from CommonDialog and fixed layouts, filling in the hint and
 * button texts. Each button first dismisses the dialog, then calls the matching HintPopInterFace
 * callback. Every variant returns without showing anything when the context is an Activity that is
 * already finishing. The variants differ in a few ways: whether an outside touch closes the
 * dialog, whether the back key is swallowed, whether one or two buttons are shown, and whether the
 * dialog is handed back to the caller.
 */
package com.live.livesmile.ui.activity.chat.poputil;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.live.livesmile.R;
import com.live.livesmile.view.CommonDialog;

public class RestartPopUtils {

    public interface ShowAction{

        void getActionInterface();

    }

    /**
     * Called after a button has dismissed the dialog. sureListener belongs to the confirm view and
     * cancelListener to the cancel view. In defaultMessagePop these are tvText2 and tvText1
     * respectively.
     */
    public interface HintPopInterFace{
            void sureListener();
            void cancelListener();
    }

    public static void showVIPActionpop(Context context,int resid,String title,String content,ShowAction showAction){

    }

    public static void showVipHintPop(final Context context, int resid, String title, final String textOne, final String textTwo,
                                      String cancelText, String okText, final HintPopInterFace hintpopclick){
    }

    public static void showVipVideoHintPop(final Context context, int resid, String title, final String textOne,
                                      final String textTwo, String cancelText, String okText, final HintPopInterFace hintpopclick){
    }


    /**
     * 双按钮提示弹窗
     * @param context 上下文对象
     * @param hintText 提示内容
     * @param sureText  确认内容
     * @param cacelText  取消内容
     * @param hintPopInterFace 关闭弹窗接口
     */
    public static void restartPop(Context context, String hintText, String sureText, String cacelText, final HintPopInterFace hintPopInterFace){

        // When the Activity is finishing, nothing is shown and no callback will ever fire. A
        // context that is not an Activity skips this check.
        if (context instanceof Activity){
            if (((Activity) context).isFinishing()){
                return;
            }
        }

        // The pop_hint_smail layout must contain tv_hint_text, tv_hint_sure and tv_hint_cancel. If
        // any is missing, findViewById returns null and the setText calls below throw.
        final CommonDialog commonDialog = new CommonDialog<>(context, R.layout.pop_hint_smail);
        commonDialog.setPos(Gravity.CENTER);
        // Closing by an outside touch goes through no listener set here, so neither callback fires
        // in that case.
        commonDialog.setCanceledOnTouchOutside(true);

        View mview = commonDialog.getView();
        TextView texthint = mview.findViewById(R.id.tv_hint_text);
        TextView tv_sure = mview.findViewById(R.id.tv_hint_sure);
        TextView tv_cancel = mview.findViewById(R.id.tv_hint_cancel);

        texthint.setText(hintText);
        tv_cancel.setText(cacelText);
        tv_sure.setText(sureText);

        commonDialog.show();

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs. A null hintPopInterFace is
                // only noticed here, as a NullPointerException on the click.
                commonDialog.dismiss();
                hintPopInterFace.cancelListener();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                hintPopInterFace.sureListener();
            }
        });

    }

    /**
     * Same as the two-button restartPop, except that isCancelOutSide decides outside touches and
     * setCancelable(false) is applied afterwards.
     */
    public static void restartPopNoOut(Context context, String hintText, String sureText, String cacelText, final HintPopInterFace hintPopInterFace,boolean isCancelOutSide){

        if (context instanceof Activity){
            if (((Activity) context).isFinishing()){
                return;
            }
        }

        final CommonDialog commonDialog = new CommonDialog<>(context, R.layout.pop_hint_smail);
        commonDialog.setPos(Gravity.CENTER);
        commonDialog.setCanceledOnTouchOutside(isCancelOutSide);
        // Applied after the outside-touch setting. This keeps the back key from cancelling the
        // dialog.
        commonDialog.setCancelable(false);

        View mview = commonDialog.getView();
        TextView texthint = mview.findViewById(R.id.tv_hint_text);
        TextView tv_sure = mview.findViewById(R.id.tv_hint_sure);
        TextView tv_cancel = mview.findViewById(R.id.tv_hint_cancel);

        texthint.setText(hintText);
        tv_cancel.setText(cacelText);
        tv_sure.setText(sureText);

        commonDialog.show();

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                hintPopInterFace.cancelListener();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                hintPopInterFace.sureListener();
            }
        });

    }

    /**
     * Returns null when the Activity is finishing. Otherwise it returns the shown dialog so the
     * caller can dismiss it later. Cancelability is left at the dialog's default here, unlike
     * restartPopNoOut.
     */
    public static CommonDialog restartPopNoOutAndReturn(Context context, String hintText, String sureText, String cacelText, final HintPopInterFace hintPopInterFace,boolean isCancelOutSide){

        CommonDialog commonDialog = null;

        if (context instanceof Activity){
            if (((Activity) context).isFinishing()){
                return commonDialog;
            }
        }

        commonDialog = new CommonDialog<>(context, R.layout.pop_hint_smail);
        commonDialog.setPos(Gravity.CENTER);
        commonDialog.setCanceledOnTouchOutside(isCancelOutSide);

        View mview = commonDialog.getView();
        TextView texthint = mview.findViewById(R.id.tv_hint_text);
        TextView tv_sure = mview.findViewById(R.id.tv_hint_sure);
        TextView tv_cancel = mview.findViewById(R.id.tv_hint_cancel);

        texthint.setText(hintText);
        tv_cancel.setText(cacelText);
        tv_sure.setText(sureText);

        commonDialog.show();

        // commonDialog is reassigned above, so it is not effectively final. The anonymous
        // listeners need this final copy to capture it.
        final CommonDialog dialog = commonDialog;

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintPopInterFace.cancelListener();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintPopInterFace.sureListener();
            }
        });

        return commonDialog;

    }

    /**
     * 限制的弹窗，返回键不关闭
     */
    public static void restartPop(Context context, String hintText, String sureText, String cacelText, final HintPopInterFace hintPopInterFace,boolean isOuchOutside){

        if (context instanceof Activity){
            if (((Activity) context).isFinishing()){
                return;
            }
        }

        final CommonDialog commonDialog = new CommonDialog<>(context, R.layout.pop_hint_smail);
        commonDialog.setPos(Gravity.CENTER);
        // isOuchOutside alone decides whether an outside touch closes the dialog. The back key is
        // handled by the key listener below.
        commonDialog.setCanceledOnTouchOutside(isOuchOutside);

        View mview = commonDialog.getView();
        TextView texthint = mview.findViewById(R.id.tv_hint_text);
        TextView tv_sure = mview.findViewById(R.id.tv_hint_sure);
        TextView tv_cancel = mview.findViewById(R.id.tv_hint_cancel);

        texthint.setText(hintText);
        tv_cancel.setText(cacelText);
        tv_sure.setText(sureText);

        commonDialog.show();

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                hintPopInterFace.cancelListener();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                hintPopInterFace.sureListener();
            }
        });

        // Returns true for BACK events with repeat count 0, which covers the press and release of
        // a normal tap, so the dialog never handles them. Held-key repeats and all other keys
        // return false and are processed as usual.
        commonDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 ) {
                    return true;//不执行父类点击事件
                }
                return false;//其他按键照常处理
            }
        });
    }

    /**
     * 单按钮弹窗
     */
    public static void restartOnePop(Context context, String hintText, String sureText, final HintPopInterFace hintPopInterFace){

        if (context instanceof Activity){
            if (((Activity) context).isFinishing()){
                return;
            }
        }

        // The default_one_pop layout needs tv_hint_text and tv_hint_sure. Outside touches never
        // close this dialog, and only sureListener can be called.
        final CommonDialog commonDialog = new CommonDialog<>(context, R.layout.default_one_pop);
        commonDialog.setPos(Gravity.CENTER);
        commonDialog.setCanceledOnTouchOutside(false);

        View mview = commonDialog.getView();
        TextView texthint = mview.findViewById(R.id.tv_hint_text);
        TextView tv_sure = mview.findViewById(R.id.tv_hint_sure);

        texthint.setText(hintText);
        tv_sure.setText(sureText);

        commonDialog.show();

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                hintPopInterFace.sureListener();
            }
        });

    }

    /**
     * tvText1 acts as the cancel row and tvText2 as the confirm row. An outside touch closes the
     * dialog without calling either callback.
     */
    public static void defaultMessagePop(Context context, String text1, String text2, final HintPopInterFace hintPopInterFace){

        if (context instanceof Activity){
            if (((Activity) context).isFinishing()){
                return;
            }
        }

        final CommonDialog commonDialog = new CommonDialog<>(context, R.layout.hint_pop_message);
        commonDialog.setPos(Gravity.CENTER);
        commonDialog.setCanceledOnTouchOutside(true);

        View mview = commonDialog.getView();
        TextView tvText1 = mview.findViewById(R.id.tv_text1);
        TextView tvText2 = mview.findViewById(R.id.tv_text2);
        View line = mview.findViewById(R.id.line);

        tvText1.setText(text1);
        tvText2.setText(text2);

        // When text2 is null or empty, its row and the divider are hidden. That leaves tvText1 as
        // the only row, so only cancelListener can fire.
        if (TextUtils.isEmpty(text2)){
            tvText2.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        commonDialog.show();

        tvText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                hintPopInterFace.cancelListener();
            }
        });
        tvText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                hintPopInterFace.sureListener();
            }
        });
    }

    public static void showWebViewPop(Context context, String url_path){
    }
}

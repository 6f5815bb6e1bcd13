/*
 * Shows the chat page's dialogs through one callback type. The tip and confirm dialogs are built
 * by DialogUtils2, and the listener helper turns their sure and cancel events into onConfirm and
 * onCancel. The option menu instead inflates a bottom CommonDialog and reuses its sure and cancel
 * buttons as the first and second options. A tap reports through onFirstOption or onSecondOption
 * after the menu closes. Every callback method has an empty default, so a caller implements only
 * the events of the dialog it opens.
 */
package com.live.livesmile.ui.activity.chat.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.live.livesmile.R;
import com.live.livesmile.utils.DialogUtils2;
import com.live.livesmile.utils.HintPopListener;
import com.live.livesmile.view.CommonDialog;

/**
 * 聊天页的弹窗：提示、确认（DialogUtils2 的弹窗），以及一到两个选项的底部菜单
 */
public class ChatDialogUtil {

    /**
     * Each method defaults to doing nothing. The tip and confirm dialogs fire only onConfirm and
     * onCancel, and the option menu fires only onFirstOption and onSecondOption.
     */
    public interface ConfirmDialogCallback {
        default void onConfirm() {
        }

        default void onCancel() {
        }

        default void onFirstOption() {
        }

        default void onSecondOption() {
        }
    }

    public static void showTipDialog(Context context, String text, String sureText, ConfirmDialogCallback callback) {
        DialogUtils2.showHintDialog(context, text, sureText, listener(callback));
    }

    public static void showConfirmDialog(Context context, String text, String sureText, String cancelText, ConfirmDialogCallback callback) {
        DialogUtils2.showConfirmDialog(context, text, sureText, cancelText, listener(callback), true);
    }

    public static void showOptionDialog(Context context, String first, String second, ConfirmDialogCallback callback) {
        CommonDialog<View> pop = new CommonDialog<>(context, R.layout.pop_hint_smail);
        pop.setGravity(Gravity.BOTTOM);
        // A tap outside closes the menu without calling any callback method.
        pop.setCanceledOnTouchOutside(true);
        View view = pop.getContentView();
        // The hint line is hidden, and the sure and cancel buttons are reused as the two options.
        view.findViewById(R.id.tv_hint_text).setVisibility(View.GONE);
        TextView firstView = view.findViewById(R.id.tv_hint_sure);
        TextView secondView = view.findViewById(R.id.tv_hint_cancel);
        firstView.setText(first);
        // The menu is dismissed first, then the option's callback runs.
        firstView.setOnClickListener(v -> {
            pop.dismiss();
            callback.onFirstOption();
        });
        // A null second option hides its button, giving a one-option menu.
        secondView.setVisibility(second == null ? View.GONE : View.VISIBLE);
        secondView.setText(second);
        secondView.setOnClickListener(v -> {
            pop.dismiss();
            callback.onSecondOption();
        });
        pop.show();
    }

    /**
     * Adapts a ConfirmDialogCallback to the HintPopListener that DialogUtils2 takes: sure maps to
     * onConfirm, cancel to onCancel.
     */
    private static HintPopListener listener(ConfirmDialogCallback callback) {
        return new HintPopListener() {
            @Override
            public void onSure() {
                callback.onConfirm();
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        };
    }
}

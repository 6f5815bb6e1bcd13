// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served: only the members this app calls.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * A two-column option picker in a dialog: the given toolbar view above two wheels (NumberPicker). With linkage the
 * second wheel shows the second-level list of the first wheel's option. Clicking a view tagged "submit" that has
 * this picker as its OnClickListener reports the wheels' positions (third column: 0) and closes; any other such
 * click just closes.
 */
public class OptionsPickerView<T> implements View.OnClickListener {
    private static final String TAG_SUBMIT = "submit";

    private final Context context;
    private final Dialog dialog;
    private final NumberPicker first;
    private final NumberPicker second;
    private ArrayList<ArrayList<T>> options2;
    private boolean linkage;
    private OnOptionsSelectListener selectListener;
    private OnDismissListener dismissListener;

    public OptionsPickerView(Context context, View toolbar) {
        this.context = context;
        first = new NumberPicker(context);
        second = new NumberPicker(context);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.addView(first, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(second, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(toolbar);
        root.addView(wheels);
        dialog = new Dialog(context);
        dialog.setContentView(root);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(OptionsPickerView.this);
                }
            }
        });
        first.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage && options2 != null) {
                    fill(second, options2.get(newVal));
                }
            }
        });
    }

    /** options1: first wheel; options2: the second wheel's list for each first option; textSize in sp. */
    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2, boolean linkage, int textSize) {
        this.options2 = options2;
        this.linkage = linkage;
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, context.getResources().getDisplayMetrics());
        first.setTextSize(px);
        second.setTextSize(px);
        fill(first, options1);
        fill(second, options2 == null || options2.isEmpty() ? null : options2.get(0));
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    /** Whether each wheel wraps around; there is no third wheel here. */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        first.setWrapSelectorWheel(cyclic1);
        second.setWrapSelectorWheel(cyclic2);
    }

    public void show() {
        dialog.show();
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        selectListener = listener;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (TAG_SUBMIT.equals(v.getTag()) && selectListener != null) {
            selectListener.onOptionsSelect(first.getValue(), second.getValue(), 0);
        }
        dialog.dismiss();
    }

    private static void fill(NumberPicker wheel, List<?> options) {
        String[] texts = new String[options == null || options.isEmpty() ? 1 : options.size()];
        texts[0] = "";
        for (int i = 0; options != null && i < options.size(); i++) {
            Object option = options.get(i);
            texts[i] = option instanceof IPickerViewData ? ((IPickerViewData) option).getPickerViewText() : String.valueOf(option);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}

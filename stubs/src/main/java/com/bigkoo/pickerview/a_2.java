// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served: only the members this app calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * OptionsPickerView under its obfuscated names: a(o1, o2, linkage, textSize) = setPicker, a(boolean) =
 * setCancelable, a(c1, c2, c3) = setCyclic, d() = show, a(listener) = setOnoptionsSelectListener.
 */
public class a_2<T> extends OptionsPickerView<T> {

    public a_2(Context context, View toolbar) {
        super(context, toolbar);
    }

    public void a(ArrayList<T> options1, ArrayList<ArrayList<T>> options2, boolean linkage, int textSize) {
        setPicker(options1, options2, linkage, textSize);
    }

    public void a(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void a(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        setCyclic(cyclic1, cyclic2, cyclic3);
    }

    public void d() {
        show();
    }

    public void a(final a listener) {
        setOnoptionsSelectListener(new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                listener.a(options1, option2, options3);
            }
        });
    }

    /** OnOptionsSelectListener under its obfuscated names. */
    public interface a {
        void a(int options1, int option2, int options3);
    }
}

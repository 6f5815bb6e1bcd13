// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served: only the members this app calls.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    /** o: the picker that closed. */
    void onDismiss(Object o);
}

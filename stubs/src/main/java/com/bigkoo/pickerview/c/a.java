// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served: only the members this app calls.
package com.bigkoo.pickerview.c;

import com.bigkoo.pickerview.model.IPickerViewData;

/** IPickerViewData under its obfuscated names: a() is getPickerViewText(). */
public interface a extends IPickerViewData {
    String a();

    @Override
    default String getPickerViewText() {
        return a();
    }
}

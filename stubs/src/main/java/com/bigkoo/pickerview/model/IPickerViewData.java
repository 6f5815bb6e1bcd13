// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served: only the members this app calls.
package com.bigkoo.pickerview.model;

/** An option that gives its own text. */
public interface IPickerViewData {
    String getPickerViewText();
}

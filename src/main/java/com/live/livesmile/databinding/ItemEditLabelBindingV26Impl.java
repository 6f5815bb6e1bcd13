package com.live.livesmile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** The binding the mapper makes for layout-v26/item_edit_label: an ItemEditLabelBinding. */
public class ItemEditLabelBindingV26Impl extends ItemEditLabelBinding {

    public ItemEditLabelBindingV26Impl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

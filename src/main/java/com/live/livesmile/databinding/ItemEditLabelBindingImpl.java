package com.live.livesmile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** The binding the mapper makes for layout/item_edit_label: an ItemEditLabelBinding. */
public class ItemEditLabelBindingImpl extends ItemEditLabelBinding {

    public ItemEditLabelBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

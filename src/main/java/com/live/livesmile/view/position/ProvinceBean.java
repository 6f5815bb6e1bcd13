/*
 * Holds one province name for the picker's first column and supplies the empty string instead of
 * null as its display text.
 */
package com.live.livesmile.view.position;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.google.common.base.Strings;

class ProvinceBean implements IPickerViewData {
    String name = null;

    public ProvinceBean(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return Strings.nullToEmpty(name);
    }
}

/*
 * Wraps a province or city name for the picker wheel, which shows a null name as an empty string.
 */
package com.live.livesmile.view.picker;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.google.common.base.Strings;

/**
 * 城市列表项
 */

class CityItem implements IPickerViewData {
    String name = null;

    public CityItem(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return Strings.nullToEmpty(name);
    }
}

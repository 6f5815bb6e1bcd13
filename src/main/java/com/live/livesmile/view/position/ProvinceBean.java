package com.live.livesmile.view.position;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.google.common.base.Strings;

class ProvinceBean implements IPickerViewData {
    String cityName = null;

    public ProvinceBean(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public String getPickerViewText() {
        return Strings.nullToEmpty(cityName);
    }
}

package com.live.livesmile.view.picker;

import com.google.common.base.Strings;

/**
 * 城市列表项
 */

class CityItem implements com.bigkoo.pickerview.c.a {
    String name = null;

    public CityItem(String name) {
        this.name = name;
    }

    @Override
    public String a() {
        return Strings.nullToEmpty(name);
    }
}

/*
 * Creates the city picker for the given context and attaches the callback that receives the chosen
 * city. If reading its data fails, the error is printed and swallowed, and the listener is never
 * attached.
 */
package com.live.livesmile.utils;

import android.content.Context;

import com.live.livesmile.view.position.CityPickView;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class PositionPop {

    /**
     * 显示城市选择
     */
    public static void show(Context mContext, CityPickView.SelectCityListener selectCityListener) {
        try {
            CityPickView cityPickView = CityPickView.newInstance(mContext);
            cityPickView.setSelectCityListener(selectCityListener);
        } catch (IOException | XmlPullParserException e) {
            e.printStackTrace();
        }
    }

}

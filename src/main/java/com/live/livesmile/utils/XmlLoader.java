/*
 * Creates a CityPicker for the given mode and attaches the listener, printing and otherwise
 * ignoring IO or XML parsing errors.
 */
package com.live.livesmile.utils;

import android.content.Context;

import com.live.livesmile.view.picker.CityPicker;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class XmlLoader {

    /**加载地址Xml*/
    public static void loadXml(Context context, CityPicker.OnCitySelectedListener listener,int mode){
        try {
            CityPicker.create(context, mode).setListener(listener);
        } catch (IOException | XmlPullParserException e) {
           e.printStackTrace();
        }
    }
}

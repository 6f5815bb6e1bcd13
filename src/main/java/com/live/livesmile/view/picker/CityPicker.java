/*
 * Parses a plist-style city list from the asset named citys and shows a two-column options picker
 * of provinces and their cities. Parsing counts dict nesting: strings at depth 3 become
 * first-column items, and strings at depth 4 collect into the current city list. Any end tag
 * reached at depth 2 appends that list as a group. In mode 0, "不限" entries are stripped before the
 * picker is shown. A confirmed selection is reported as either a province with an empty city or a
 * city with an empty province.
 */
package com.live.livesmile.view.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.common.base.Strings;
import com.live.livesmile.R;
import com.live.livesmile.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 加载城市列表
 */

public class CityPicker implements OptionsPickerView.OnOptionsSelectListener {

    /**
     * Left null until setListener is called; selections are ignored while it is null.
     */
    OnCitySelectedListener listener;
    private OptionsPickerView picker;
    private ArrayList<CityItem> items;
    private ArrayList<ArrayList<String>> groups;

    public static CityPicker create(Context context, int mode) throws IOException, XmlPullParserException {
        return new CityPicker(context, mode);
    }

    private CityPicker(Context context, int mode) throws IOException, XmlPullParserException {
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        //获取plist格式
        InputStream is = context.getAssets().open("citys");
        parser.setInput(is, "utf-8");

        int event = parser.getEventType();
        ArrayList<String> cityCodes = null;
        // Nesting level of open dict elements; it decides whether a string tag is a province name
        // (3) or a city (4).
        int dictDepth = 0;
        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                //开始解析
                case XmlPullParser.START_DOCUMENT:
                    // getEventType returns START_DOCUMENT first, so both lists exist before any
                    // tag is handled.
                    items = new ArrayList<>();
                    groups = new ArrayList<>();
                    break;

                case XmlPullParser.START_TAG:
                    String startTag = parser.getName();
                    if (Strings.nullToEmpty(startTag).equals("dict")) {
                        dictDepth++;
                    }
                    if(Strings.nullToEmpty(startTag).equals("key")) {
                        // nextText consumes the key's end tag, so the END_TAG case never sees it.
                        String ll = parser.nextText();
                        if (Strings.nullToEmpty(ll).equals("ll")) {
                            // After a key whose text is ll, one extra event is consumed before the
                            // loop advances again.
                            parser.next();
                        }
                    }

                    if (Strings.nullToEmpty(startTag).equals("string")) {
                        if (dictDepth == 3) {
                            String cityName = parser.nextText();
                            // Names starting with an ASCII letter are skipped; this break leaves
                            // the switch, not the loop.
                            if (startsWithLetter(cityName)) break;
                            CityItem item = new CityItem(cityName);
                            items.add(item);
                        }
                        if (dictDepth == 4) {
                            if (cityCodes == null) {
                                cityCodes = new ArrayList<>();
                            }
                            String cityCode = parser.nextText();
                            if (!startsWithLetter(cityCode))
                                cityCodes.add(cityCode);
                        }
                    }
                    break;

                case XmlPullParser.END_TAG:
                    String tagName = parser.getName();
                    if (Strings.nullToEmpty(tagName).equals("dict")) {
                        dictDepth--;
                    }
                    // Also fires for the dict closing from 3 to 2, so the list may be null when
                    // appended.
                    if (dictDepth == 2) {
                        if (cityCodes != null && cityCodes.size() > 1) {
                            // Only groups with two or more cities get the leading option; for
                            // example, [A, B] becomes [不限, A, B] while [A] stays as is.
                            cityCodes.add(0, "不限");
                        }
                        groups.add(cityCodes);
                        cityCodes = null;
                    }
                    break;
            }
            event = parser.next();
        }

        if (null != items && null != groups) {
            setupPicker(context, mode);
        } else {
            LogUtils.logError("city list is not null");
        }
    }

    /**
     * 判断名称是否以英文字母开头
     * @param name String
     * @return boolean
     */
    public boolean startsWithLetter(String name) {
        // An empty name throws StringIndexOutOfBoundsException; only ASCII A–Z and a–z count as
        // letters, so a name starting with a Chinese character returns false.
        char c = name.charAt(0);
        return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z');
    }

    private void setupPicker(Context context, int mode) {
        View toolbarView = LayoutInflater.from(context).inflate(R.layout.pick_toolbar_view, null);
        Button btnSubmit = (Button) toolbarView.findViewById(R.id.confirmSelect);
        btnSubmit.setTag("submit");
        if (mode == 0) {
            //移除“不限”选项
            for (int i = 0; i < items.size(); i++) {
                CityItem item = items.get(i);
                if (item.name.equals("不限")) {
                    items.remove(i);
                    break;
                }
            }
            for (int i = 0; i < groups.size(); i++) {
                ArrayList<String> codes = groups.get(i);
                // Expects every group to be non-null and non-empty; only a leading "不限" is
                // removed.
                if (codes.get(0).equals("不限")) {
                    codes.remove(0);
                }
            }
        }
        picker = new OptionsPickerView<>(context, toolbarView);
        picker.setPicker(items, groups, true, 14);
        // The confirm button's clicks are handled by the picker itself.
        btnSubmit.setOnClickListener(picker);
        picker.setCancelable(true);
        picker.setCyclic(false, false, true);
        picker.show();
        picker.setOnoptionsSelectListener(this);
    }

    public void setListener(OnCitySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3) {
        if (listener != null) {
            // options1 picks the province group and options2 the city within it; choosing index 0
            // in [不限, X] reports the province name with an empty city.
            String city = groups.get(options1).get(options2);
            if (Strings.nullToEmpty(city).equals("不限")) {
                listener.onSelected(items.get(options1).name, "");
            } else {
                listener.onSelected("", city);
            }
        }
    }

    public interface OnCitySelectedListener {

        void onSelected(String province, String city);
    }
}

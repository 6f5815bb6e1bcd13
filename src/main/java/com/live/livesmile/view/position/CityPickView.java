/*
 * Builds a two-level province and city picker from the XML asset named "citys" and shows it as
 * soon as the object is constructed. The constructor parses the asset into provinceList and
 * provinceCorrespondingCitysList, two lists kept index-aligned so that entry i of the second holds
 * the cities of province i. showPickCity then wires both lists into an OptionsPickerView.
 * Listeners can only be attached after newInstance returns, because the picker exists only from
 * then on. A confirmed choice comes back through onOptionsSelect and is reported to the
 * SelectCityListener as either a whole province or a single city.
 */
package com.live.livesmile.view.position;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.google.common.base.Strings;
import com.live.livesmile.R;
import com.live.livesmile.utils.ExceptionUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class CityPickView implements OptionsPickerView.OnOptionsSelectListener {

    /**
     * Province entries in parse order; index i matches index i of provinceCorrespondingCitysList
     * and the picker's first column.
     */
    private ArrayList<ProvinceBean> provinceList;
    /**
     * One city list per province; a list with more than one city starts with the "不限" entry, which
     * the picker shows at position 0.
     */
    private ArrayList<ArrayList<String>> provinceCorrespondingCitysList;
    private OptionsPickerView cityPick;

    /**
     * Parses the asset and shows the picker on the calling thread; asset read and parser errors
     * propagate to the caller.
     */
    public static CityPickView newInstance(Context context) throws IOException, XmlPullParserException {
        return new CityPickView(context);
    }

    private CityPickView(Context context) throws IOException, XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        XmlPullParser parser = factory.newPullParser();
        {
            InputStream inputstream = context.getAssets().open("citys");
            parser.setInput(inputstream, "utf-8");
            int eventType = parser.getEventType();
            String tagName = null;
            String endName = null;
            // Tracks how deeply the parser is nested inside dict elements: string elements at
            // depth 3 are province names, and those at depth 4 are city names of the current
            // province.
            int dictnum = 0;
            // Collects the current province's cities; it is created on the first city and reset to
            // null once stored.
            ArrayList<String> proCityList = null;

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String city_name = null;
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        // Both lists are created on START_DOCUMENT, the first event a fresh parser
                        // reports, so they stay null only if that event never occurs.
                        provinceList = new ArrayList<>();
                        provinceCorrespondingCitysList = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        tagName = parser.getName();
                        if (Strings.nullToEmpty(tagName).equals("dict")) {
                            dictnum++;
                        }
                        // For any key element nextText consumes its text; when that text is "ll",
                        // one more event is skipped with parser.next().
                        if (Strings.nullToEmpty(tagName).equals("key")
                                && Strings.nullToEmpty(parser.nextText()).equals("ll")) {
                            parser.next();
                        }
                        if (Strings.nullToEmpty(tagName).equals("string")) {
                            if (dictnum == 3) {
                                String pro_name = parser.nextText();
                                // Names starting with an ASCII letter are skipped: break leaves
                                // the switch, so the name is never added, while the loop still
                                // advances to the next event.
                                if (isEnglish(pro_name)) {
                                    break;
                                }
                                ProvinceBean provinceBean = new ProvinceBean(pro_name);
                                provinceList.add(provinceBean);
                            }

                            if (dictnum == 4) {
                                if (proCityList == null) {
                                    proCityList = new ArrayList<String>();
                                }
                                city_name = parser.nextText();
                                // Same skip for city names, which keeps letter-initial entries out
                                // of the city column.
                                if (isEnglish(city_name)) {
                                    break;
                                }
                                proCityList.add(city_name);
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        endName = parser.getName();
                        if (Strings.nullToEmpty(endName).equals("dict")) {
                            dictnum--;
                        }
                        // Once depth is back at 2, the collected cities are stored, keeping both
                        // lists aligned. For example, cities "A" and "B" become ["不限", "A", "B"],
                        // while a single city "A" stays ["A"].
                        if (dictnum == 2) {
                            if (proCityList != null && proCityList.size() > 1) {
                                proCityList.add(0, "不限");
                            }
                            provinceCorrespondingCitysList.add(proCityList);
                            proCityList = null;
                        }
                        break;
                    case XmlPullParser.TEXT:
                        break;
                }
                eventType = parser.next();
            }

            // Hands off to ExceptionUtils only when parsing never reached START_DOCUMENT;
            // otherwise the picker is shown at once.
            if (provinceList == null || provinceCorrespondingCitysList == null) {
                ExceptionUtils.throwException("city list is not null");
            } else {
                showPickCity(context);
            }
        }
    }

    private void showPickCity(Context context) {
        // The custom toolbar is inflated without a parent. Its confirm button is tagged "submit"
        // and given the picker as its click listener, so the picker itself handles confirmation.
        View toolbar = LayoutInflater.from(context).inflate(R.layout.pick_toolbar_view, null);
        Button confirmBtn = (Button) toolbar.findViewById(R.id.confirmSelect);
        confirmBtn.setTag("submit");
        cityPick = new OptionsPickerView(context, toolbar);
        cityPick.setPicker(provinceList, provinceCorrespondingCitysList, true, 14);
        confirmBtn.setOnClickListener(cityPick);
        cityPick.setCancelable(true);
        cityPick.setCyclic(false, false, true);
        cityPick.show();
        // The selection listener is registered after show(); selections confirmed from then on
        // reach onOptionsSelect.
        cityPick.setOnoptionsSelectListener(this);
    }

    /**
     * Only usable after construction has finished, because cityPick is assigned in showPickCity.
     */
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        cityPick.setOnDismissListener(onDismissListener);
    }

    /**
     * Looks only at the first character: codes 65–90 are 'A'–'Z' and 97–122 are 'a'–'z'. So
     * "Beijing" gives true, and a name starting with a Chinese character gives false.
     */
    public boolean isEnglish(String name) {

        char first = name.charAt(0);
        return first >= 65 && first <= 90 || first >= 97 && first <= 122;
    }
    /**
     * Receiver of confirmed selections; while it is null, selections are ignored.
     */
    SelectCityListener selectCityListener;
    public void setSelectCityListener(SelectCityListener selectCityListener) {
        this.selectCityListener=selectCityListener;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        if (selectCityListener!=null){
            ArrayList<String> citys = provinceCorrespondingCitysList.get(options1);
            String city = citys.get(option2);
            if (Strings.nullToEmpty(city).equals("不限")){
                selectCityListener.provinceCity(provinceList.get(options1).name,"");
            }else {
                selectCityListener.provinceCity("",city);
            }
        }
    }

    public interface SelectCityListener {
        void provinceCity(String province, String city);
    }
}

/*
 * Posts the app version, API version, platform code and distribution channel to the domain-info
 * endpoint, and hands the parsed DomainBean response to the caller's callback. One shared instance
 * is created lazily through getInstance. The initialized flag and the cached uid and session key
 * fields are public, but this class neither reads nor writes them.
 */
package com.live.livesmile.helper;

import com.live.livesmile.MyApp;
import com.live.livesmile.api.ApiConfig;
import com.live.livesmile.bean.java_class.config.DomainBean;
import com.live.livesmile.utils.device.DeviceInfo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

public class DomainInfoLoader {

    public static boolean initialized = false;

    public String cachedUid;

    public String cachedSessionKey;

    private static DomainInfoLoader instance = null;

    private DomainInfoLoader() {

    }

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static DomainInfoLoader getInstance() {
        if (instance == null) {
            instance = new DomainInfoLoader();
        }
        return instance;
    }


    public void fetchDomainInfo(Callback<BaseModel<DomainBean>> callback) {
        Map<String, String> params = new HashMap<>();
        // Numbers are turned into strings by joining them to an empty string, because the params
        // map holds only strings.
        params.put("version_code", "" + DeviceInfo.getVersionCode());
        params.put("version_name", "" + DeviceInfo.getVersionName());
        params.put("version_api", "" + DeviceInfo.apiVersion);
        params.put("platform", "1");
        params.put("channel", DeviceInfo.getUmengChannelOrDefault(MyApp.getContext()));
        // This is an asynchronous post, so the method returns before the reply arrives. Success or
        // failure reaches the caller only through the supplied callback.
        OkHttpUtils.post().url(ApiConfig.getDomainInfoUrl()).params(params).build().execute(callback);
    }

}

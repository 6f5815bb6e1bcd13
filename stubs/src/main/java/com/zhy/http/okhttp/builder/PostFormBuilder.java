// Stand-in for okhttputils (com.zhy.http.okhttp fork, not served): the form post builder.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostFormBuilder {
    private final OkHttpUtils utils;
    private final Map<String, String> params = new LinkedHashMap<>();
    private String url;

    public PostFormBuilder(OkHttpUtils utils) {
        this.utils = utils;
    }

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public PostFormBuilder addParams(String key, String value) {
        params.put(key, value);
        return this;
    }

    public RequestCall build() {
        FormBody.Builder form = new FormBody.Builder();
        for (OkHttpUtils.RootParamsMode root : utils.getRootParams()) {
            if (!params.containsKey(root.key) && root.value != null) {
                form.add(root.key, root.value);
            }
        }
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        return new RequestCall(utils, new Request.Builder().url(url).post(form.build()).build());
    }
}

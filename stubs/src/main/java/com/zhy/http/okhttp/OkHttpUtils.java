// Stand-in for okhttputils (com.zhy.http.okhttp fork, not served): form posts over the served OkHttp 3, with the
// root params added to every request, callbacks on the main thread, and the envelope's error code reported to the
// registered listener.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    public interface ErrorCodeListener {
        void status(int errorCode);
    }

    public static class RootParamsMode {
        public final String key;
        public final String value;

        RootParamsMode(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    private static OkHttpUtils instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<RootParamsMode> rootParams = new ArrayList<>();
    private ErrorCodeListener errorCodeListener;

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder(getInstance());
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public Handler getDelivery() {
        return mainHandler;
    }

    /** A later value of the same key replaces the earlier one. */
    public void addRootParams(String key, String value) {
        for (int i = 0; i < rootParams.size(); i++) {
            if (rootParams.get(i).key.equals(key)) {
                rootParams.remove(i);
                break;
            }
        }
        rootParams.add(new RootParamsMode(key, value));
    }

    public List<RootParamsMode> getRootParams() {
        return rootParams;
    }

    public void registerErrorCodeListener(ErrorCodeListener listener) {
        this.errorCodeListener = listener;
    }

    public ErrorCodeListener getErrorCodeListener() {
        return errorCodeListener;
    }
}

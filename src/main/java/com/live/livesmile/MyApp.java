/*
 * Application that stores itself in a static field, which both getters return, before handing the
 * saved login info to a new NimInitializer's login, so code reached from that call can already use
 * them.
 */
package com.live.livesmile;

import android.app.Application;
import android.content.Context;

import com.live.livesmile.helper.NimInitializer;
import com.live.livesmile.helper.login.LoginHelper;

public class MyApp extends Application {

    private static MyApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        new NimInitializer(this).login(LoginHelper.getSavedLoginInfo());
    }

    public static MyApp getMyApp() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}

/*
 * Reads app and device details through the application context from MyApp: version code and name,
 * the channel stored under the UMENG_CHANNEL meta-data key, the Android release, the full screen
 * size and a device identifier. Lookups of the com.live.livesmile package fall back to fixed
 * strings when it is not found. The identifier needs READ_PHONE_STATE; getDeviceId uses the
 * telephony ID and turns to getFallbackDeviceId when that ID is empty or a placeholder.
 */
package com.live.livesmile.utils.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.common.base.Strings;
import com.live.livesmile.MyApp;

import java.util.UUID;

/**
 * 返回设备信息工具类
 */
public class DeviceInfo {

    /**
     * Returned by getVersionCode when the package lookup fails.
     */
    public static String fallbackVersion = "1";
    public static String apiVersion = "100";

    /**
     * 获取当前手机app的versionCode
     */
    public static String getVersionCode() {
        String result ;
        try {
            PackageManager manager = MyApp.getMyApp().getPackageManager();
            PackageInfo info = manager.getPackageInfo("com.live.livesmile", PackageManager.GET_CONFIGURATIONS);
            // versionCode is an int; appending an empty string turns it into text, e.g. 42 becomes
            // "42".
            result = info.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            result = fallbackVersion;
        }
        return result;
    }

    /**
     * 获取当前手机app的mVersionName
     */
    public static String getVersionName() {
        try {
            PackageManager packageManager = MyApp.getMyApp().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo("com.live.livesmile",  PackageManager.GET_CONFIGURATIONS);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return "0_name";
    }



    //获取友盟推广渠道
    public static String getUmengChannel() {
        try {
            ApplicationInfo appInfo = MyApp.getMyApp().getPackageManager()
                    .getApplicationInfo("com.live.livesmile",
                            PackageManager.GET_META_DATA);
            // Reads the string stored under the UMENG_CHANNEL key in the manifest's application
            // meta-data.
            return appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "0_channel";
    }

    /**
     * 返回系统版本号
     *
     * @return 系统版本号
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE + "";
    }

    /**
     * 获取屏幕分辨率
     *
     * @return 屏幕分辨率
     */
    public static String getResolution(Activity activity) {
        String result = "";
        if (activity != null) {
            DisplayMetrics dm = new DisplayMetrics();
            // getRealMetrics reports the full display size, system bar areas included, so a 1080
            // by 2340 panel yields "1080x2340".
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            result = screenWidth + "x" + screenHeight;
        }
        return result;
    }

    /**
     * 获取设备号
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        TelephonyManager tm = (TelephonyManager) MyApp.getMyApp().getSystemService(Context.TELEPHONY_SERVICE);
        String tmDevice = null;
        // Without READ_PHONE_STATE the method returns null rather than an empty string.
        if (ActivityCompat.checkSelfPermission(MyApp.getMyApp(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            if (tm.getDeviceId() != null) {
                tmDevice = tm.getDeviceId();
            } else {
                tmDevice = "";
            }
            // An empty value, "Unknown" in any letter case, or fifteen zeros counts as unusable
            // and is replaced by the derived ID.
            if (TextUtils.isEmpty(tmDevice) || "Unknown".equalsIgnoreCase(tmDevice) || "000000000000000".equalsIgnoreCase(tmDevice)) {
                tmDevice = getFallbackDeviceId();
            }
        }
        return tmDevice;
    }

    @SuppressLint("HardwareIds")
    protected static String getFallbackDeviceId() {
        String fallBackId = null;
        TelephonyManager tm = (TelephonyManager)MyApp.getMyApp().getSystemService(Context.TELEPHONY_SERVICE);
        String tmDevice = null, tmSerial = null, androidId = null;
        if (ActivityCompat.checkSelfPermission(MyApp.getMyApp(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // Prefixing "" turns a null result into the text "null", so the hashCode calls below
            // never meet a null.
            tmDevice = "" + tm.getDeviceId();
            tmSerial = "" + tm.getSimSerialNumber();
            androidId = "" + Settings.Secure.getString(MyApp.getMyApp().getContentResolver(), Settings.Secure.ANDROID_ID);
            // The Android ID hash forms the UUID's high 64 bits; the low 64 bits combine the
            // telephony ID hash, shifted into the upper half, with the SIM serial hash.
            UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());
            // The UUID's string form is passed to DigestUtil.digest; without the permission the
            // method returns null.
            fallBackId =  DigestUtil.digest(deviceUuid.toString());
        }
        return fallBackId;
    }

    /**
     * 根据上下文获取安装包中的友盟渠道
     * @param context Context 上下文
     * @return 返回渠道名
     */
    public static String getUmengChannelOrDefault(Context context) {
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager()
                    .getApplicationInfo("com.live.livesmile",
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String channel = null;
        // A missing package or a missing key both end in "default".
        if (appInfo != null) channel = appInfo.metaData.getString("UMENG_CHANNEL");
        return channel == null ? "default" : Strings.nullToEmpty(channel);
    }
}

/*
 * Collects device, network and app facts for HTTP requests, each returned as a String so callers
 * can drop it straight into request parameters. Most getters reach system services through the
 * MyApp singleton, so the application object must exist before they are called. getDeviceInfo
 * gathers nearly every other getter into one JSON string. The telephony-based getters return empty
 * or null until READ_PHONE_STATE is granted, and getDeviceId falls back to generateDeviceUUID when
 * the hardware id is missing or a placeholder. Failed lookups mostly yield a fallback string
 * rather than an exception.
 */
package com.live.livesmile.utils.http;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.common.base.Strings;
import com.live.livesmile.MyApp;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * http设置参数的类
 *
 */

public class HttpUtils {
    //平台
    public static final String PLATEFORM = "1";

    /**
     * Fallback for getAppVersion when the package lookup fails.
     */
    public static String version = "1";
    public static String version_api = "100";


    //返回当前手机的网络ip
    public static String getUserIp() {
        // Walks every interface and address in enumeration order and returns the first
        // non-loopback one, which may be IPv4 or IPv6 depending on which the system lists first.
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // 如果不是回环地址
                    if (!inetAddress.isLoopbackAddress()) {
                        // 直接返回
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException e) {
        }
        // Reached on a SocketException and when no non-loopback address exists, e.g. with all
        // networks off.
        return "";
    }

    //返回app的版本号
    public static String getAppVersion() {
        String versionName = "";
        try {
            // Looks up the hard-coded package name, so it reports this app's build only while the
            // package id matches it.
            PackageInfo pinfo = MyApp.getMyApp().getPackageManager().getPackageInfo("com.live.livesmile",
                    PackageManager.GET_CONFIGURATIONS);
            // Returns the integer versionCode as text, e.g. 23 becomes "23", not the display name.
            versionName = "" + pinfo.versionCode;//版本号
        } catch (PackageManager.NameNotFoundException e) {
            // When the package is not found, falls back to the static version field, which is "1"
            // unless changed elsewhere.
            versionName = version;
        }
        return versionName;
    }

    //返回app的版本名
    public static String getAppName() {
        // Default kept when the lookup throws.
        String versionName = "0_name";
        try {
            PackageInfo pinfo = MyApp.getMyApp().getPackageManager().getPackageInfo("com.live.livesmile",
                    PackageManager.GET_CONFIGURATIONS);
            // The user-visible versionName, e.g. "1.2.0".
            versionName = pinfo.versionName;//版本名
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    //返回app的渠道号
    public static String getChannel() {
        String ch = "";
        try {
            ApplicationInfo appInfo = MyApp.getMyApp().getPackageManager()
                    .getApplicationInfo("com.live.livesmile", PackageManager.GET_META_DATA);
            // Reads the channel string from the application's manifest meta-data; a missing key
            // gives null.
            ch = appInfo.metaData.getString("UMENG_CHANNEL");

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Only a failed package lookup gets this marker; compare getChannel(Context), which
            // maps null to "default".
            ch = "0_channel";
        }
        return ch;
    }

    //返回手机操作系统的版本信息
    public static String getOsVersion() {
        // Release name such as "8.1.0".
        return Build.VERSION.RELEASE + "";
    }

    //返回手机操作系统的版本码
    public static String getOsVersionCode() {
        // API level, e.g. 27, returned as "27" so every field shares the String type.
        int sdk = Build.VERSION.SDK_INT;
        return sdk + "";
    }

    /**
     * Same package id that the other lookups hard-code; used by getChannel(Context).
     */
    private static final String PROJECT_NAME = "com.live.livesmile";

    //返回手机sim卡的信息
    public static String getImsi() {
        TelephonyManager tm = (TelephonyManager) MyApp.getMyApp().getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = "";
        // Without READ_PHONE_STATE the empty string is returned instead of a subscriber id.
        if (ActivityCompat.checkSelfPermission(MyApp.getMyApp(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // The subscriber id is returned with an "s" appended.
            return tm.getSubscriberId() + "s";
        }
        return imsi;
    }

    //返回手机当前的联网类型
    public static String getNetwork() {
        String netType = "";
        ConnectivityManager cm = (ConnectivityManager) MyApp.getMyApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network maps to "unknown".
        if (info == null) {
            netType = "unknown";
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            netType = "wifi";
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            // For mobile links the subtype picks the generation: CDMA, GPRS and EDGE give 2g;
            // UMTS, HSDPA and the EVDO variants give 3g; LTE gives 4g; any other subtype leaves it
            // empty.
            int subType = info.getSubtype();
            if (subType == TelephonyManager.NETWORK_TYPE_CDMA
                    || subType == TelephonyManager.NETWORK_TYPE_GPRS
                    || subType == TelephonyManager.NETWORK_TYPE_EDGE) {
                netType = "2g";
            } else if (subType == TelephonyManager.NETWORK_TYPE_UMTS
                    || subType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || subType == TelephonyManager.NETWORK_TYPE_EVDO_A
                    || subType == TelephonyManager.NETWORK_TYPE_EVDO_0
                    || subType == TelephonyManager.NETWORK_TYPE_EVDO_B) {
                netType = "3g";
            } else if (subType == TelephonyManager.NETWORK_TYPE_LTE) {
                netType = "4g";
            }
            // The extra info overrides the subtype whenever it starts with a generation prefix,
            // e.g. "3gnet" gives "3g" even over an LTE subtype.
            String type = info.getExtraInfo();
            if (type != null) {
                if (type.startsWith("2g")) {
                    netType = "2g";
                } else if (type.startsWith("3g")) {
                    netType = "3g";
                } else if (type.startsWith("4g")) {
                    netType = "4g";
                }
            }
        }
        // Covers other transports such as ethernet, and unmatched mobile subtypes, so callers
        // never get an empty value.
        if (TextUtils.isEmpty(netType)) {
            netType = "unknown";
        }
        return netType;
    }

    //获取手机当前设备的运营商
    public static String getOP() {
        String providersName = "";
        TelephonyManager telephonyManager = (TelephonyManager) MyApp.getMyApp().getSystemService(Context.TELEPHONY_SERVICE);
        String IMSI;
        // The carrier is derived from the IMSI prefix, so without READ_PHONE_STATE or with a null
        // IMSI the result is "".
        if (ActivityCompat.checkSelfPermission(MyApp.getMyApp(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            IMSI = telephonyManager.getSubscriberId();
            if (IMSI != null) {
                // Prefixes are matched in order; an IMSI outside the four listed prefixes leaves
                // the name empty.
                if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
                    providersName = "中国移动";
                } else if (IMSI.startsWith("46001")) {
                    providersName = "中国联通";
                } else if (IMSI.startsWith("46003")) {
                    providersName = "中国电信";
                }
            }
        }
        return providersName;
    }

    //获取手机屏幕的分辨率
    public static String getRatio() {
        WindowManager wm = (WindowManager) MyApp.getMyApp().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Fills the metrics of the default display; the result reads "width*height", e.g.
        // "1080*1920".
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    //获取手机当前所有的基础信息
    public static String getDeviceInfo() {

        // The keys below define the device-info JSON that callers send, so renaming one changes
        // that payload.
        JSONObject jObj = new JSONObject();

        try {
            jObj.put("os", "android");
            jObj.put("os_version", getOsVersion());
            jObj.put("os_version_code", getOsVersionCode());
            jObj.put("mac", getMacAddress());
            jObj.put("ip", getUserIp());
            jObj.put("imsi", getImsi());
            // A null value, as getDeviceId returns without the phone permission, makes JSONObject
            // drop the key instead of storing null, so both "imei" keys can be absent.
            jObj.put("imei", getDeviceId());
            jObj.put("imei_orginal", getDeviceId());
            jObj.put("product", Build.PRODUCT);
            jObj.put("model", Build.MODEL);
            jObj.put("device", Build.DEVICE);
            jObj.put("network", getNetwork());
            jObj.put("operator", getOP());
            jObj.put("ratio", getRatio());
            jObj.put("client_version", getAppName());
            jObj.put("client_version_code", getAppVersion());

        } catch (JSONException e) {
            // The exception is only logged; whatever was put before it is still serialized and
            // returned.
            e.printStackTrace();
        }
        return jObj.toString();
    }

    //获取设备的mac地址
    public static String getMacAddress() {
        // Gets the WifiManager through the application context.
        WifiManager wifi = (WifiManager) MyApp.getMyApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String mac = wifi.getConnectionInfo().getMacAddress();
        return mac;
    }

    //获取当前手机唯一的设备id
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        // Stays null when READ_PHONE_STATE is denied, so callers must accept null.
        String uniquePseudoID = null;
        TelephonyManager tm = (TelephonyManager) MyApp.getMyApp().getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(MyApp.getMyApp(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            String deviceId;
            // A null device id becomes "" so the placeholder check below treats it as missing.
            if (tm.getDeviceId() == null) {
                deviceId = "";
            } else {
                deviceId = tm.getDeviceId();
            }
            // Empty, "Unknown" and the all-zero placeholder are rejected in favour of a generated
            // id.
            if (!TextUtils.isEmpty(deviceId) && !"Unknown".equalsIgnoreCase(deviceId)
                    && !"000000000000000".equalsIgnoreCase(deviceId)) {
                uniquePseudoID = deviceId;
            } else {
                uniquePseudoID = generateDeviceUUID();
            }
        }
        return uniquePseudoID;
    }

    //生成一个唯一的设备标识码
    @SuppressLint("HardwareIds")
    protected static String generateDeviceUUID() {
        // Returns null without the permission; with it, builds a UUID from three hashed strings.
        String finalUUID = null;
        TelephonyManager tm = (TelephonyManager) MyApp.getMyApp().getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(MyApp.getMyApp(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // Concatenating with "" turns a null result into the text "null", so hashCode never
            // sees null.
            String tmDevice = "" + tm.getDeviceId();
            String tmSerial = "" + tm.getSimSerialNumber();
            String androidId = "" + Settings.Secure.getString(MyApp.getMyApp().getContentResolver(), Settings.Secure.ANDROID_ID);
            // The high 64 bits come from the android id hash; the low 64 bits put the device id
            // hash in the upper half and OR the serial hash into it.
            UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
            // The UUID text is hashed again through MD5Utils.getMD5, and that result is what gets
            // returned.
            finalUUID = MD5Utils.getMD5(deviceUuid.toString());
        }

        return finalUUID;
    }

    //获取App的渠道信息
    public static String getChannel(Context context) {
        // Unlike getChannel(), this uses the given context and PROJECT_NAME, and it never returns
        // null.
        String msg = null;
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(PROJECT_NAME, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (appInfo != null) {
            msg = appInfo.metaData.getString("UMENG_CHANNEL");
        }
        // A missing key or a failed lookup yields "default".
        return msg == null ? "default" : Strings.nullToEmpty(msg);
    }
}

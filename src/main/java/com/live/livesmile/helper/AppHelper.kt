/*
 * Exposes `SessionManager` through a singleton whose methods are `@JvmStatic`, so Java code can
 * call them as static methods. Login state, typed data caches, loaders, media pickers, beauty
 * settings and system config all pass straight through to the matching `SessionManager` member.
 * Only `isCustomType` has its own logic: it parses a JSON notification body with Gson to read its
 * type.
 */
package com.live.livesmile.helper

import android.app.Activity
import android.content.Context
import android.os.Handler

import com.google.gson.Gson
import com.jalnonix.utils.sp_helper.SpHelper
import com.live.livesmile.bean.java_class.SmileUserInfo
import com.live.livesmile.bean.java_class.config.SystemConfigBean
import com.live.livesmile.bean.java_class.custom_notif_bean.CustomTypeBean
import com.live.livesmile.bean.java_class.viewholder.BeautyHolder
import com.live.livesmile.helper.callback.ResultCallback
import com.live.livesmile.helper.data.DataCache
import com.live.livesmile.helper.loader.ApiCallbacks
import com.live.livesmile.helper.imp.SessionManager
import com.live.livesmile.local_model.BeautyConfig
import com.live.livesmile.local_model.BeautyModel
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.netease.vcloud.video.effect.VideoEffect

object AppHelper {
//    单例

    @JvmStatic
    fun initWithContext(context: Context) {
        SessionManager.init(context)
    }

    @JvmStatic
    fun getLoginInfo(): LoginInfo? = SessionManager.loginInfo

    @JvmStatic
    fun getUserInfo(): SmileUserInfo? = SessionManager.getSmileUserInfo()

    /**
     * Writes the same `SessionManager.loginInfo` property that `getLoginInfo` reads, so the value
     * set here is what that getter returns next.
     */
    @JvmStatic
    fun setLoginInfo(loginInfo: LoginInfo?) {
        SessionManager.loginInfo = loginInfo
    }

    @JvmStatic
    fun getUserInfoLoader(): ApiCallbacks.UserInfoLoader = SessionManager.getUserInfoLoader()

    /**
     * The cache getters return `SessionManager`'s typed `DataCache` instances for user info,
     * counters, strings, booleans, notifications and system config.
     */
    @JvmStatic
    fun getUserInfoCache(): DataCache<SmileUserInfo> = SessionManager.getSmileUserCache()

    @JvmStatic
    fun getCounterData(): DataCache<Int> = SessionManager.getIntegerCache()

    @JvmStatic
    fun getNimUserInfoData(): ApiCallbacks.UserInfoProvider<NimUserInfo> = SessionManager.getNimUserInfoCache()

    @JvmStatic
    fun getStringData(): DataCache<String> = SessionManager.getStringCache()

    @JvmStatic
    fun getBooleanData(): DataCache<Boolean> = SessionManager.getBooleanCache()

    @JvmStatic
    fun logout(context: Context?) {
        SessionManager.logout(context)
    }

    @JvmStatic
    fun login(loginInfo: LoginInfo?, loginInfoRequestCallback: RequestCallback<LoginInfo>?) {
        SessionManager.login(loginInfo, loginInfoRequestCallback)
    }

    @JvmStatic
    fun getSpHelper(): SpHelper = SessionManager.getSpHelper()

    /**
     * Picker results arrive later through the given callback, not as return values;
     * `clearPickerCallback` forwards the request to drop it.
     */
    @JvmStatic
    fun pickImage(crop: Boolean, imageSelectCallback: ResultCallback<String>) {
        SessionManager.pickImage(crop, imageSelectCallback)
    }

    @JvmStatic
    fun pickAvatar(imageSelectCallback: ResultCallback<String>) {
        SessionManager.pickAvatar(imageSelectCallback)
    }

    /**
     * `maxCount` and `crop` are passed through unchecked; any limits are applied inside
     * `SessionManager.pickImages`.
     */
    @JvmStatic
    fun pickImages(crop: Boolean, maxCount: Int, imageSelectCallback: ResultCallback<List<String>>) {
        SessionManager.pickImages(crop, maxCount, imageSelectCallback)
    }

    @JvmStatic
    fun pickVideo(imageSelectCallback: ResultCallback<String>) {
        SessionManager.pickVideo(imageSelectCallback)
    }

    @JvmStatic
    fun initHttpParams() {
        SessionManager.initHttpParams()
    }

    @JvmStatic
    fun getAvchatInfoLoader(): ApiCallbacks.AvchatInfoLoader = SessionManager.getAvchatInfoLoader()

    @JvmStatic
    fun getGiftList(): List<SystemConfigBean.GiftListBean>? = SessionManager.getGiftList()

    @JvmStatic
    fun getCustomNotificationData(): DataCache<CustomNotification> = SessionManager.getNotificationCache()

    @JvmStatic
    fun loadImage(model: BeautyConfig?, context: Context?) {
        SessionManager.loadImage(model, context)
    }

    /**
     * Only calls `SessionManager.noOp`; nothing is released in this object.
     */
    @JvmStatic
    fun release() {
        SessionManager.noOp()
    }

    /**
     * `effect`, `handler` and `presenter` may be null and are forwarded as given to build the
     * holder.
     */
    @JvmStatic
    fun createBeautyHolder(activity: Activity, effect: VideoEffect?, handler: Handler?, presenter: BeautyHolder.BeautyPresenter?): BeautyHolder {
        return SessionManager.createBeautyHolder(activity, effect, handler, presenter)
    }

    @JvmStatic
    fun getBeautyModel(): BeautyModel? {
        return SessionManager.getBeautyModel()
    }

    /**
     * Forwards to `saveBeautyModel`; `getBeautyModel` can still return null when no model is
     * available.
     */
    @JvmStatic
    fun setBeautyModel(beautyModel: BeautyModel) {
        SessionManager.saveBeautyModel(beautyModel)
    }

    /**
     * Builds a new Gson each call and compares the parsed `type` field, so `{"type":3}` with
     * `type` 3 gives true and with 4 gives false. Malformed JSON makes Gson throw instead of
     * returning false.
     */
    @JvmStatic
    fun isCustomType(json: String, type: Int): Boolean = Gson().fromJson(json, CustomTypeBean::class.java).type == type

    @JvmStatic
    fun getSystemConfigData(): DataCache<SystemConfigBean> = SessionManager.getSystemConfigCache()

    @JvmStatic
    fun getSystemConfigLoader(): ApiCallbacks.SystemConfigLoader = SessionManager.getSystemConfigLoader()

    /**
     * Returns the current config or null; `getSystemConfigLoader` is the route for loading it.
     */
    @JvmStatic
    fun getSystemConfig(): SystemConfigBean? = SessionManager.getSystemConfig()

    @JvmStatic
    fun clearPickerCallback() {
        SessionManager.clearPickerCallback()
    }
}

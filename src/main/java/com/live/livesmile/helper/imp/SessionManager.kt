/*
 * Holds the app's process-wide session state: the stored user, the system config, typed
 * `DataCache` instances, HTTP-backed loaders and the login/logout flow around the NIM SDK.
 * Helpers, caches and loaders are all built lazily on first access and then kept for the life of
 * the process. `init` must run first, since it stores the context that the caches capture when
 * they are created and that the gallery pickers dereference. `init` then sets the HTTP root params
 * and registers the incoming-call observer, and `updateObserving(true)` turns on the remaining
 * observers. `logoutWithMessage` turns them off again before logging out of NIM.
 */
package com.live.livesmile.helper.imp

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import cn.finalteam.rxgalleryfinal.RxGalleryFinal
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener
import com.bumptech.glide.Glide
import com.google.common.base.Strings
import com.jalnonix.utils.sp_helper.SpHelper
import com.jalnonix.utils.view_util.kontlin_class.printLogE
import com.live.livesmile.MyApp
import com.live.livesmile.R
import com.live.livesmile.api.ApiConfig
import com.live.livesmile.bean.java_class.SmileUserInfo
import com.live.livesmile.bean.java_class.config.SystemConfigBean
import com.live.livesmile.bean.java_class.viewholder.BeautyHolder
import com.live.livesmile.helper.AppHelper
import com.live.livesmile.helper.LogoutHelper
import com.live.livesmile.helper.NimInitializer
import com.live.livesmile.helper.callback.ResultCallback
import com.live.livesmile.helper.data.DataCache
import com.live.livesmile.helper.cache.UserInfoCache
import com.live.livesmile.helper.loader.ApiCallbacks.AvchatInfoLoader
import com.live.livesmile.helper.loader.ApiCallbacks.SystemConfigLoader
import com.live.livesmile.helper.loader.ApiCallbacks.UserInfoLoader
import com.live.livesmile.helper.loader.ApiCallbacks.UserInfoProvider
import com.live.livesmile.helper.mipush.MiPushHelper
import com.live.livesmile.local_model.BeautyConfig
import com.live.livesmile.local_model.BeautyModel
import com.live.livesmile.ui.activity.chat.avchat.AVChatActivity
import com.live.livesmile.ui.activity.chat.avchat.receiver.PhoneCallStateObserver
import com.live.livesmile.utils.RedPointStore
import com.live.livesmile.utils.ToastUtils
import com.live.livesmile.utils.TopActivityUtils
import com.live.livesmile.utils.device.DeviceInfo
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.model.AVChatData
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.netease.vcloud.video.effect.VideoEffect
import com.yalantis.ucrop.model.AspectRatio
import com.zhy.http.okhttp.OkHttpUtils

/**
 * Lint is silenced because the object keeps an Android `Context` in a static field for the whole
 * process.
 */
@SuppressLint("StaticFieldLeak")
object SessionManager {
    internal var loggedIn: Boolean = false
    /**
     * Set to null by both `logout` and `logoutWithMessage`.
     */
    internal var loginInfo: LoginInfo? = null
    private var smileUserInfo: SmileUserInfo? = null
    private var userInfoLoader: UserInfoLoader? = null
    private var spHelper: SpHelper? = null
    internal var context: Context? = null
    private var incomingCallObserver: Observer<AVChatData>? = null
    private var smileUserCache: DataCache<SmileUserInfo>? = null
    private var integerCache: DataCache<Int>? = null
    private var stringCache: DataCache<String>? = null
    private var nimUserInfoCache: UserInfoProvider<NimUserInfo>? = null
    private var avchatInfoLoader: AvchatInfoLoader? = null
    private var booleanCache: DataCache<Boolean>? = null
    private var statusCodeCache: DataCache<StatusCode>? = null
    private var notificationCache: DataCache<CustomNotification>? = null
    private var systemConfigLoader: SystemConfigLoader? = null
    private var systemConfigCache: DataCache<SystemConfigBean>? = null
    private var systemConfig: SystemConfigBean? = null
    private var customNotificationObserver: Observer<CustomNotification>? = null
    /**
     * Records whether the observers in `updateObserving` are registered, so that a repeated call
     * with the same value does nothing.
     */
    internal var customObserving = false

    fun getSpHelper(): SpHelper {
        if (spHelper == null) {
            // Uses `MyApp.getContext()` rather than the stored context, so preferences can be read
            // even before `init` runs.
            spHelper = SpHelper(MyApp.getContext(), "smile_sp_file")
        }
        return spHelper!!
    }


    fun setSmileUserInfo(smileUserInfo: SmileUserInfo?) {
        SessionManager.smileUserInfo = smileUserInfo
    }

    /**
     * When no user is stored, this starts `load(null)` and then returns whatever is stored at that
     * moment. Unless the load fills the value through `setSmileUserInfo` before returning, the
     * first call yields null and a later call sees the result.
     */
    fun getSmileUserInfo(): SmileUserInfo? {
        if (smileUserInfo == null) {
            getUserInfoLoader().load(null)
        }
        return smileUserInfo
    }

    fun getUserInfoLoader(): UserInfoLoader {
        if (userInfoLoader == null) {
            userInfoLoader = HttpUserInfoLoader()
        }
        return userInfoLoader!!
    }




    /**
     * The context is stored first because `initHttpParams` and the lazily created caches read it.
     * `updateObserving(true)` is a no-op if observing is already on.
     */
    fun init(context: Context) {
        SessionManager.context = context
        initHttpParams()
        AVChatManager.getInstance().observeIncomingCall(getIncomingCallObserver(), true)
        updateObserving(true)
    }

    @JvmStatic
    fun clearObservers() {
        updateObserving(false)
    }

    @JvmStatic
    fun getSmileUserCache(): DataCache<SmileUserInfo> {
        // Each cache captures the context held at the moment of its first access. A cache first
        // reached before `init` is therefore built with a null context and kept that way.
        if (smileUserCache == null) {
            smileUserCache = DataCache(context)
        }
        return smileUserCache!!
    }

    @JvmStatic
    fun getIntegerCache(): DataCache<Int> {
        if (integerCache == null) {
            integerCache = DataCache(context)
        }
        return integerCache!!
    }

    @JvmStatic
    fun getStringCache(): DataCache<String> {
        if (stringCache == null) {
            stringCache = DataCache(context)
        }
        return stringCache!!
    }

    @JvmStatic
    fun getNimUserInfoCache(): UserInfoProvider<NimUserInfo> {
        // Built as an `HttpUserInfoProvider` rather than a `DataCache`, so unlike its neighbours
        // it does not take the stored context.
        if (nimUserInfoCache == null) {
            nimUserInfoCache = HttpUserInfoProvider()
        }
        return nimUserInfoCache!!
    }


    @JvmStatic
    fun getBooleanCache(): DataCache<Boolean> {
        if (booleanCache == null) {
            booleanCache = DataCache(context)
        }
        return booleanCache!!
    }

    @JvmStatic
    fun getStatusCodeCache(): DataCache<StatusCode> {
        if (statusCodeCache == null) {
            statusCodeCache = DataCache(context)
        }
        return statusCodeCache!!
    }

    @JvmStatic
    fun logout(context: Context?) {
        loginInfo = null
        logoutWithMessage(null)
    }

    @JvmStatic
    fun getNotificationCache(): DataCache<CustomNotification> {
        if (notificationCache == null) {
            notificationCache = DataCache(context)
        }
        return notificationCache!!
    }

    @JvmStatic
    fun getBeautyModel(): BeautyModel? {
        return getSpHelper().get(BeautyModel::class.java)
    }

    @JvmStatic
    fun saveBeautyModel(beautyModel: BeautyModel) {
        getSpHelper().put(beautyModel)
    }

    public fun pickImage(
            crop: Boolean, imageSelectCallback: ResultCallback<String>) {
        // With cropping, the subscriber gets no callback; the path is delivered through the global
        // radio-checked listener instead. That listener stays set until `clearPickerCallback`
        // replaces it with null.
        if (crop) {
            RxGalleryFinal.with(context!!).image().crop().radio().imageLoader(ImageLoaderType.GLIDE)
                    .subscribe(ImageSelectSubscriber()).openGallery()
            RxGalleryListener.getInstance().setRadioImageCheckedListener(ImageSelectListener(imageSelectCallback))
        } else {
            // Without cropping, the caller's callback goes straight to the subscriber and no
            // global listener is touched.
            RxGalleryFinal.with(context!!).image().radio()
                    .imageLoader(ImageLoaderType.GLIDE).subscribe(ImageCropSubscriber(imageSelectCallback)).openGallery()
        }
    }


    fun pickAvatar(
            imageSelectCallback: ResultCallback<String>) {
        // Forces a 1:1 crop with the crop screen's bottom controls hidden. The result reaches the
        // caller through the global listener set on the next line.
        RxGalleryFinal.with(context!!).image()
                .cropAspectRatioOptions(0, AspectRatio("1:1", 50f, 50f))
                .crop().cropHideBottomControls(true).radio()
                .imageLoader(ImageLoaderType.GLIDE).subscribe(CutImageSubscriber()).openGallery()
        RxGalleryListener.getInstance().setRadioImageCheckedListener(ImagePickListener(imageSelectCallback))
    }

    fun clearPickerCallback() {
        RxGalleryListener.getInstance().setRadioImageCheckedListener(null)
    }

    /**
     * The `crop` flag is not used here. `maxNum` caps how many images can be selected, and the
     * list goes to the callback through `MediaListSubscriber`.
     */
    fun pickImages(
            crop: Boolean, maxNum: Int,
            imageSelectCallback: ResultCallback<List<String>>) {
        RxGalleryFinal.with(context!!).image().multiple()
                .maxSize(maxNum).imageLoader(ImageLoaderType.GLIDE).subscribe(MediaListSubscriber(imageSelectCallback)).openGallery()
    }

    fun pickVideo(imageSelectCallback: ResultCallback<String>) {
        RxGalleryFinal.with(context!!).video().radio().imageLoader(
                ImageLoaderType.GLIDE
        )
                .subscribe(VideoSelectSubscriber(imageSelectCallback)).openGallery()
    }

    fun login(info: LoginInfo?, callback: RequestCallback<LoginInfo>?) {
        // The caller's callback, which may be null, is wrapped in `LoginRequestCallback`, so every
        // login result passes through that wrapper first.
        NIMClient.getService(AuthService::class.java)
                .login(info)
                .setCallback(LoginRequestCallback(callback))
    }

    /**
     * Always resolves to the single `IncomingCallObserver` object, so `observeIncomingCall`
     * registers and unregisters the same instance.
     */
    fun getIncomingCallObserver(): Observer<AVChatData> {
        if (incomingCallObserver == null) {
            incomingCallObserver = IncomingCallObserver
        }
        return incomingCallObserver!!
    }

    @JvmStatic
    fun getAvchatInfoLoader(): AvchatInfoLoader {
        if (avchatInfoLoader == null) {
            avchatInfoLoader = HttpAvchatInfoLoader()
        }
        return avchatInfoLoader!!
    }

    fun getSystemConfigCache(): DataCache<SystemConfigBean> {
        if (systemConfigCache == null) {
            systemConfigCache = DataCache(context)
        }
        return systemConfigCache!!
    }

    /**
     * Returns null, and starts a config load, when either the config or its `gift_list` is
     * missing. For example, a config stored without gifts returns null on every call until a
     * config containing `gift_list` is set.
     */
    fun getGiftList(): List<SystemConfigBean.GiftListBean>? {
        return if (systemConfig == null || systemConfig?.gift_list == null) {
            getSystemConfigLoader().loadSystemConfig(null)
            null
        } else {
            systemConfig?.gift_list
        }
    }

    fun getSystemConfig(): SystemConfigBean? {
        if (systemConfig == null) {
            getSystemConfigLoader().loadSystemConfig(null)
        }
        return systemConfig
    }


    @JvmStatic
    fun setSystemConfig(systemConfig: SystemConfigBean) {
        this.systemConfig = systemConfig
    }

    fun getSystemConfigLoader(): SystemConfigLoader {
        if (systemConfigLoader == null) {
            systemConfigLoader = HttpSystemConfigLoader()
        }
        return systemConfigLoader!!
    }


    /**
     * Chooses the image from `libBean`. `online == "0"` uses `line[0]`. Otherwise `disturb == "0"`
     * uses `status[0]`. Otherwise `activeStatus` is parsed, giving `line[1]` for 0 and `status[n]`
     * for n. For example, `"2"` selects `status[2]`.
     */
    fun loadImage(model: BeautyConfig?, context: Context?) {
        if (model == null || context == null
                || !model.isValid
        ) {
            return
        }
        var url: String?
        if (model.online == "0") {
            url = model.libBean?.line!![0]
        } else if (model.disturb == "0") {
            url = model.libBean?.status!![0]
        } else {
            // `activeStatus` must parse as an integer, or `toInt` throws `NumberFormatException`.
            // The chosen list must also be long enough for the index.
            val status = model.activeStatus.toInt()
            url = if (status == 0) model.libBean?.line!![1] else model.libBean?.status!![status]
        }
        // An empty or null URL loads nothing. Any other URL is passed through
        // `ApiConfig.resolveUrl` before Glide loads it into `model.imageView`.
        if (!TextUtils.isEmpty(url))
            Glide.with(context).load(ApiConfig.resolveUrl(url!!)).into(model.imageView)
    }

    fun noOp() {
    }

    fun createBeautyHolder(
            activity: Activity, videoEffect: VideoEffect?,
            handler: Handler?, presenter: BeautyHolder.BeautyPresenter?
    ): BeautyHolder {
        // The layout is inflated with no parent. A null presenter is passed on to the holder
        // unchanged.
        var view = LayoutInflater.from(activity).inflate(R.layout.pop_beauty, null)
        var beautyHolder = BeautyHolder(activity, view, videoEffect, handler)
        beautyHolder.setPresenter(presenter)
        return beautyHolder
    }

    /**
     * 注销
     */
    internal fun logoutWithMessage(errorMsg: String?) {
        // Observers are removed first, so no notification, status or HTTP-error callback arrives
        // while the session is torn down. The NIM logout, push unregistration, log entry and
        // `LogoutHelper` call follow. A null message shows no toast and logs an empty string.
        clearObservers()
        loginInfo = null
        if (errorMsg != null) {
            ToastUtils.showToast(errorMsg)
        }
        NIMClient.getService(AuthService::class.java).logout()
        MiPushHelper.unregister()
        printLogE(NimInitializer::class.java, if (errorMsg == null) "" else errorMsg)
        LogoutHelper.logout(context)
    }

    private val notificationObserver: Observer<CustomNotification>
        get() {
            // Always returns the same `CustomNotificationObserver` object, so the register and
            // unregister calls in `updateObserving` pass identical instances.
            if (customNotificationObserver == null) {
                customNotificationObserver = CustomNotificationObserver
            }
            return customNotificationObserver!!
        }

    // 监听在线状态

    internal fun observeOnlineStatus(register: Boolean) {
        // A `register` of true adds `LoginStatusObserver` to online-status events and false
        // removes it.
        val service = NIMClient.getService(AuthServiceObserver::class.java)
        service.observeOnlineStatus(LoginStatusObserver, register)
    }

    internal fun updateObserving(update: Boolean) {
        // For example, `init` calls this with true, and a second `init` returns here at once.
        // `clearObservers` then passes false, and every registration below is reversed.
        if (customObserving == update) {
            return
        }
        customObserving = update
        UserInfoCache.getInstance().setObserving(update)

        observeOnlineStatus(update)

        NIMClient.getService(MsgServiceObserve::class.java).observeCustomNotification(notificationObserver, update)
        // On unregister, the error-code listener is replaced with null rather than removed by
        // identity.
        if (update) {
            OkHttpUtils.getInstance().registerErrorCodeListener(SessionErrorCodeListener)
        } else {
            OkHttpUtils.getInstance().registerErrorCodeListener(null)
        }
    }

    /**
     * If the app is not already showing `AVChatActivity` and the phone is idle, the incoming-call
     * screen is launched with `SOURCE_INCOMING`. `data` is asserted non-null only in the busy
     * branch.
     */
    private object IncomingCallObserver: Observer<AVChatData> {
        override fun onEvent(data: AVChatData?) {
            // Already in a call (in the app or on the phone): answer with control command 9 instead of ringing
            if (TopActivityUtils.isTopActivity(context, AVChatActivity::class.java)
                    || PhoneCallStateObserver.getInstance().state != PhoneCallStateObserver.PhoneCallStateEnum.IDLE) {
                AVChatManager.getInstance().sendControlCommand(data!!.chatId, 9.toByte(), null)
            } else {
                AVChatActivity.launchIncoming(context, data, AVChatActivity.SOURCE_INCOMING)
            }
        }
    }

    private object CustomNotificationObserver : Observer<CustomNotification> {
        override fun onEvent(notification: CustomNotification?) {
            // Content matching custom type 10000 also updates the red-point store. Every
            // notification, whatever its content, is then pushed into the notification cache, and
            // a null notification throws at the `!!` assertion.
            if (notification?.content != null) {
                if (AppHelper.isCustomType(notification.content, 10000)) {
                    //保存小红点状态
                    RedPointStore.saveRedPointModules(notification.content)
                }
            }
            getNotificationCache().update(DataCache.of(notification!!))
        }
    }

    @JvmStatic
    fun initHttpParams() {
        // `api_version` and `channel` are always added. The other device fields are added only
        // when non-empty. `platform` is the constant `"1"`, so its empty check always passes.
        OkHttpUtils.getInstance().addRootParams("api_version", Strings.nullToEmpty(DeviceInfo.apiVersion))
        if (!TextUtils.isEmpty(DeviceInfo.getVersionCode())) {
            OkHttpUtils.getInstance().addRootParams("version_code", Strings.nullToEmpty(DeviceInfo.getVersionCode()))
        }
        if (!TextUtils.isEmpty(DeviceInfo.getVersionName())) {
            OkHttpUtils.getInstance().addRootParams("version_name", Strings.nullToEmpty(DeviceInfo.getVersionName()))
        }
        if (!TextUtils.isEmpty("1")) {
            OkHttpUtils.getInstance().addRootParams("platform", Strings.nullToEmpty("1"))
        }
        if (!TextUtils.isEmpty(DeviceInfo.getDeviceId())) {
            OkHttpUtils.getInstance().addRootParams("device_id", Strings.nullToEmpty(DeviceInfo.getDeviceId()))
        }
        // The timestamp is taken once, when this method runs, so it records the time of this call
        // rather than the time of each request.
        OkHttpUtils.getInstance().addRootParams("time", System.currentTimeMillis().toString() + "")
        if (!TextUtils.isEmpty(DeviceInfo.getUmengChannel())) {
            OkHttpUtils.getInstance().addRootParams("distributor", Strings.nullToEmpty(DeviceInfo.getUmengChannel()))
        }
        if (!TextUtils.isEmpty(DeviceInfo.getSystemVersion())) {
            OkHttpUtils.getInstance().addRootParams("os_version", Strings.nullToEmpty(DeviceInfo.getSystemVersion()))
        }
        // The channel value comes from `getUmengChannelOrDefault`, so it is added even when
        // `distributor` was skipped for an empty channel.
        OkHttpUtils.getInstance().addRootParams("channel", "" + DeviceInfo.getUmengChannelOrDefault(MyApp.getMyApp()))
        addSessionParams()
    }

    fun addSessionParams() {
        // The stored uid and session key are read with `""` as the default, and each one is added
        // only when non-empty. A logged-out user therefore sends neither `login_uid` nor
        // `session_key` from this call.
        val uid: String = getSpHelper().get("user_uid", "")
        if (uid.isNotEmpty()) {
            OkHttpUtils.getInstance().addRootParams("login_uid", uid)
        }
        val sessionKey: String = getSpHelper().get("session_key", "")
        if (sessionKey.isNotEmpty()) {
            OkHttpUtils.getInstance().addRootParams("session_key", sessionKey)
        }
    }
}

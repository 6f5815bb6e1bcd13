/*
 * Holds app-wide state for the signed-in user in one singleton: the application context, the
 * NetEase IM login info, cached user data, the gift list and a set of lazily created observables
 * that other screens subscribe to. initContext should run first: it puts device and version
 * parameters on the shared OkHttpUtils instance and registers the IM user-cache, online-status and
 * custom-notification observers. A login succeeds either through getManualLoginWY or through the
 * online-status observer. Either path starts push, sets the push alias to the account and adds the
 * stored uid and session key as root parameters. The observer objects at the end of the file pass
 * SDK events into the matching TemplateObservable. loginOut removes the registrations and signs
 * out. The gallery helpers wrap RxGalleryFinal and report through ResultCallback, with 0 as the
 * success code and -1 when nothing was chosen.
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
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener

import com.google.common.base.Strings
import com.jalnonix.utils.sp_helper.SpHelper
import com.jalnonix.utils.view_util.kontlin_class.printLogD
import com.jalnonix.utils.view_util.kontlin_class.printLogE
import com.jalnonix.utils.view_util.kontlin_class.printLogI
import com.live.livesmile.GlideApp
import com.live.livesmile.MyApp
import com.live.livesmile.R
import com.live.livesmile.bean.java_class.SmileUserInfo
import com.live.livesmile.bean.java_class.config.SystemConfigBean
import com.live.livesmile.bean.java_class.viewholder.BeautyHolder
import com.live.livesmile.helper.ResourceUtils
import com.live.livesmile.helper.SmileInit
import com.live.livesmile.helper.SmileLoginOutHelper
import com.live.livesmile.helper.cache.NimUserInfoCache
import com.live.livesmile.helper.callback.ResultCallback
import com.live.livesmile.helper.mipush.NotificationHelper
import com.live.livesmile.helper.observable.TemplateObservable
import com.live.livesmile.helper.provider.Contract
import com.live.livesmile.local_model.AnchorStateModel
import com.live.livesmile.local_model.BeautyModel
import com.live.livesmile.ui.activity.chat.avchat.AVChatActivity
import com.live.livesmile.ui.activity.chat.avchat.receiver.PhoneCallStateObserver
import com.live.livesmile.url_interface.HttpInterFace
import com.live.livesmile.utils.ActivityIsTop
import com.live.livesmile.utils.ExceptionUtils
import com.live.livesmile.utils.InputManagerLeaksUtils
import com.live.livesmile.utils.ToastUtils
import com.live.livesmile.utils.http.HttpUtils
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

import java.io.File

/**
 * The lint suppression is needed because this object keeps a Context in a static field for the
 * whole process, so initContext should be given the application context and not an Activity.
 */
@SuppressLint("StaticFieldLeak")
object SmileUtilsImp {
    /* Application 上下文 */
    internal var mContext: Context? = null
    /* 是否已经注册过网易云观察者 */
    internal var isAlreadyWY = false
    /* 系统的存储 */
    private var spHelper: SpHelper? = null

    /**
     * Each observable below stays null until its getter first asks for it. It is then built with
     * whatever mContext holds at that moment, so a getter called before initContext passes a null
     * context.
     */
    private var userInfoObservable: TemplateObservable<String>? = null
    private var smileUserInfoObservable: TemplateObservable<SmileUserInfo>? = null
    private var miPushRegisterStatus: TemplateObservable<Boolean>? = null
    private var messageBadgeObservable: TemplateObservable<Int>? = null
    private var loginStatusObservable: TemplateObservable<StatusCode>? = null
    private var customNotifiObservable: TemplateObservable<CustomNotification>? = null

    /**
     * Set by a manual login success and cleared by loginOut and backLoginPager. The LOGINED branch
     * of the status observer checks it to decide whether push can be set up.
     */
    internal var loginInfo: LoginInfo? = null
    private var smileUserInfo: SmileUserInfo? = null

    /**
     * Null means the gift list has not been loaded yet. setDynamicGiftBean always leaves a
     * non-null list, even when given null.
     */
    private var dynamicGiftBeanList: ArrayList<SystemConfigBean.GiftListBean>? = null


    /**
     * Created on first use from mContext, so calling this before initContext builds the SpHelper
     * with a null context. Every later call returns that same instance.
     */
    fun getSpInterface(): SpHelper {
        if (spHelper == null) spHelper = SpHelper(mContext, "smile_sp_file")
        return spHelper!!
    }

    /**
     * Only stores the value. Unlike the manual login callback, it does not start push or add
     * session parameters.
     */
    fun configLoginInfo(loginInfo: LoginInfo?) {
        this.loginInfo = loginInfo
    }

    fun getLoginInfo(): LoginInfo? {
        return loginInfo
    }

    fun setSmileUserInfo(smileUserInfo: SmileUserInfo?) {
        this.smileUserInfo = smileUserInfo
    }

    /**
     * When nothing is cached, asks the provider to fetch the user and then returns the field as it
     * stands. If the provider has not called setSmileUserInfo by then, the result is still null.
     */
    fun getSmileUserInfo(): SmileUserInfo? {
        if (smileUserInfo == null) getUpdateSmileUserInfo().getUserInfo(null)
        return smileUserInfo
    }


    /**
     * 获取或更新 SmileUser
     */
    private var smileInfoProvider: Contract.SmileUserInfoProvider? = null
    /**
     * Lazily creates a single SmileInfoProviderImp and reuses it for every later call.
     */
    fun getUpdateSmileUserInfo(): Contract.SmileUserInfoProvider {
        if (smileInfoProvider == null) smileInfoProvider = SmileInfoProviderImp()
        return smileInfoProvider!!
    }

    /**
     * Becomes true after a manual login success or a LOGINED status. It becomes false after a
     * failed login, PWD_ERROR or KICKOUT.
     */
    fun isAleradyWY(): Boolean {
        return isAlreadyWY
    }

    /**
     * The context is stored before the observers are registered, because the observers' callbacks
     * read mContext for push setup, activity checks and the observables.
     */
    fun initContext(context: Context) {
        mContext = context
        initParams()
        registerObservers(true)
    }

    /**
     * Removes the same observer instances that registerObservers(true) added, including the
     * incoming-call observer.
     */
    @JvmStatic
    fun unregisterObservers() {
        registerObservers(false)
    }


    /**
     * Lazily creates the observable. The non-null assertion cannot fail, because the field was
     * just set.
     */
    @JvmStatic
    fun getSmileUserInfoObservable(): TemplateObservable<SmileUserInfo>? {
        if (smileUserInfoObservable == null) smileUserInfoObservable = TemplateObservable(mContext)
        return smileUserInfoObservable!!
    }



    @JvmStatic
    fun getMessageBadgeObservable(): TemplateObservable<Int> {
        if (messageBadgeObservable == null) messageBadgeObservable = TemplateObservable(mContext)
        return messageBadgeObservable!!
    }

    @JvmStatic
    fun getWYUserInfoObservable(): TemplateObservable<String> {
        if (userInfoObservable == null) userInfoObservable = TemplateObservable(mContext)
        return userInfoObservable!!
    }

    /**
     * Cached so that every caller shares one WYUserInfoImp instance.
     */
    private var wyUserInfoProvider: Contract.WYUserInfoProvider<NimUserInfo>? = null
    @JvmStatic
    fun getUserInfoProvider(): Contract.WYUserInfoProvider<NimUserInfo> {
        if (wyUserInfoProvider == null) wyUserInfoProvider = WYUserInfoImp()
        return wyUserInfoProvider!!
    }

    /**
     * The LOGINED branch of the status observer publishes true here when push was set up for a
     * known account, and false when loginInfo was null.
     */
    @JvmStatic
    fun getMiPushRegisterStatusObservers(): TemplateObservable<Boolean> {
        if (miPushRegisterStatus == null) miPushRegisterStatus = TemplateObservable(mContext)
        return miPushRegisterStatus!!
    }


    /**
     * Receives every online status the IM SDK reports, each one wrapped in a single-element list.
     */
    @JvmStatic
    fun getLoginStatusObservable(): TemplateObservable<StatusCode> {
        if (loginStatusObservable == null) loginStatusObservable = TemplateObservable(mContext)
        return loginStatusObservable!!
    }


    /* 返回登录界面 */
    @JvmStatic
    fun backLoginPager(context: Context?) {
        // Signs out without a message, so loginOut shows no toast and logs an empty string. The
        // context parameter is not read.
        loginInfo = null
        unregisterObservers()
        loginOut(null)
    }

    //返回自定义的 WYNotif
    @JvmStatic
    fun getCustomNotifiObservable(): TemplateObservable<CustomNotification> {
        // The custom-notification observer forwards each IM custom notification into this
        // observable.
        if (customNotifiObservable == null) customNotifiObservable = TemplateObservable(mContext)
        return customNotifiObservable!!
    }

    /**
     * Reads the BeautyModel that saveBeautyModel stored in the shared preferences file, keyed by
     * its class.
     */
    @JvmStatic
    fun getBeautyModel(): BeautyModel? {
        return getSpInterface().get(BeautyModel::class.java)
    }

    @JvmStatic
    fun saveBeautyModel(beautyModel: BeautyModel) {
        getSpInterface().put(beautyModel)
    }

    /**
     * 单张图片加载，由 isCrop 决定是否剪切图片
     */
    fun aPieceOfImageSelect(isCrop: Boolean, imageSelectCallback: ResultCallback<String>) {
        // In crop mode the RxBus subscriber only logs. The cropped file arrives through the
        // radio-image listener set right after the gallery opens.
        if (isCrop) {
            RxGalleryFinal.with(mContext!!)
                    .image()
                    .crop()
                    .radio()
                    .imageLoader(ImageLoaderType.GLIDE)
                    .subscribe(SmileUtilsImpAPieceOfImageSelectClosure())
                    .openGallery()

            // Sets the listener on the shared RxGalleryListener instance. Its cropAfter reports
            // the cropped file path with code 0, and its isActivityFinish reports null with code
            // -1.
            RxGalleryListener.getInstance().setRadioImageCheckedListener(SmileUtilsImpAPieceOfImageSelectCropListener(imageSelectCallback))
        } else {
            // Without cropping, the subscriber itself reports the original path, or -1 when the
            // path is null or empty.
            RxGalleryFinal
                    .with(mContext!!)
                    .image()
                    .radio()
                    .imageLoader(ImageLoaderType.GLIDE)
                    .subscribe(SmileUtilsImpAPieceOfImageSelectNoCropClosure(imageSelectCallback))
                    .openGallery()
        }
    }

    /**
     * 选择图片剪切
     */
    fun aPieceOfImageSelectCut(imageSelectCallback: ResultCallback<String>) {
        // Crops to a square. The AspectRatio is labelled 1:1 with equal 50 by 50 values at option
        // index 0, and the crop screen's bottom controls are hidden.
        RxGalleryFinal.with(mContext!!).image().cropAspectRatioOptions(0, AspectRatio("1:1", 50f, 50f)).crop().cropHideBottomControls(true).radio().imageLoader(ImageLoaderType.GLIDE).subscribe(SmileUtilsImpAPieceOfImageSelectCutClosure()).openGallery()
        // As in the crop branch above, the result comes only from this listener, because the Cut
        // subscriber's onEvent does nothing.
        RxGalleryListener.getInstance().setRadioImageCheckedListener(SmileUtilsImpAPieceOfImageSelectCutListener(imageSelectCallback))
    }

    /**
     * 多张图片选择
     * @param imageSelectCallback 图片选择的回调
     */
    fun multiPieceOfImageSelect(isCrop: Boolean, imageCunt: Int, imageSelectCallback: ResultCallback<List<String>>) {
        // maxSize caps the selection at imageCunt items. The isCrop argument is not passed on to
        // the gallery builder.
        RxGalleryFinal
                .with(mContext!!)
                .image()
                .multiple()
                .maxSize(imageCunt)
                .imageLoader(ImageLoaderType.GLIDE)
                .subscribe(SmileUtilsImpMultiPieceOfImageSelectClosure(imageSelectCallback))
                .openGallery()
    }

    /**
     * 单个视频选择
     */
    fun aOfVideSelect(imageSelectCallback: ResultCallback<String>) {
        // Opens the gallery in video mode, single selection. The chosen path is reported with code
        // 0, or code -1 when it is missing.
        RxGalleryFinal
                .with(mContext!!)
                .video()
                .radio()
                .imageLoader(ImageLoaderType.GLIDE)
                .subscribe(SmileUtilsImpAOfVideSelectClosure(imageSelectCallback)).openGallery()
    }

    /**
     * Both values are required. If either is empty, ExceptionUtils.throwException runs and no
     * parameter is added.
     */
    fun initSessionKey(uid: String, sessionKey: String) {
        if (uid.isNotEmpty() && sessionKey.isNotEmpty()) {
            OkHttpUtils.getInstance().addRootParams("login_uid", uid)
            OkHttpUtils.getInstance().addRootParams("session_key", sessionKey)
        } else ExceptionUtils.throwException("Uid and sessionKey can not null")
    }

    /**
     * 单独使用 LoginInfo 登录网易云
     * @param requestCallback 登录结果的回调
     */
    fun getManualLoginWY(loginInfo: LoginInfo?, requestCallback: RequestCallback<LoginInfo>?) {
        // The wrapper callback updates this object's state on success before it forwards the
        // result to requestCallback, which may be null.
        NIMClient.getService(AuthService::class.java).login(loginInfo).setCallback(SmileUtilsImpGetManualLoginWYClosure(requestCallback))
    }

    private var avChatProVider: Contract.AVChatReadyProvider? = null
    /* 网易云视频通话准备及开启授权的控制器 */
    @JvmStatic
    fun startReadyOfAvChat(): Contract.AVChatReadyProvider {
        // Lazily creates one AvChatReadyImp, which handles call preparation and permission, and
        // reuses it.
        if (avChatProVider == null) avChatProVider = AvChatReadyImp()
        return avChatProVider!!
    }




    private var incomingCall: Observer<AVChatData>? = null
    /* 观察者的注册 */
    fun registerComingCallObserver(): Observer<AVChatData> {
        // Returns the same singleton each time. The IM SDK needs the registering and unregistering
        // calls to pass one identical observer instance.
        if (incomingCall == null) incomingCall = SmileUtilsImpRegisterComingCallObserverClosure
        return incomingCall!!
    }

    /**
     * 注册/注销 观察者
     */
    private fun registerObservers(isRegister: Boolean) {
        /* 注册网易用户信息更新观察者 */
        NimUserInfoCache.getInstance().registerObservers(isRegister)
        /* 注册网易云登录登出 */
        wyLoginObserver(isRegister)
        /* 注册网易云自定义推送消息 */
        NIMClient.getService(MsgServiceObserve::class.java).observeCustomNotification(createNotifMessageObserver(), isRegister)
        // Incoming calls are only removed here. They are added in the LOGINED branch of the status
        // observer, so calls are watched only after the IM login completes.
        if (!isRegister) AVChatManager.getInstance().observeIncomingCall(registerComingCallObserver(), isRegister)
    }

    /**
     * The status observer handles expired logins, kick-outs and successful logins, and publishes
     * every status code.
     */
    private fun wyLoginObserver(isRegister: Boolean) {
        NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(SmileUtilsImpWyLoginObserverClosure, isRegister)
    }


    /**
     * The order matters: observers are removed first so that the IM logout below does not feed its
     * own status events back into loginOut. loginInfo is cleared before push is unregistered and
     * the user session is ended.
     */
    internal fun loginOut(message: String?) {
        unregisterObservers()
        loginInfo = null
        // The toast appears only when a message is given. Calls with a null message log an empty
        // string below.
        message?.let { ToastUtils.show(message) }
        /* 退出网易云登录 */
        NIMClient.getService(AuthService::class.java).logout()
        NotificationHelper.unRegister()
        printLogE(SmileInit::class.java, message ?: "")
        SmileLoginOutHelper.LogoutUser(mContext)
    }

    /**
     * 创建或获取  推送消息观察者
     */
    private var customNotifWYObserver: Observer<CustomNotification>? = null
    /**
     * Cached so that registering and unregistering pass the same observer object.
     */
    private fun createNotifMessageObserver(): Observer<CustomNotification> {
        if (customNotifWYObserver == null) customNotifWYObserver = SmileUtilsImpCreateNotifMessageObserverClosure
        return customNotifWYObserver!!
    }


    /**
     * Each value is added as a root parameter on the shared OkHttpUtils instance. Empty version,
     * name, device, channel and OS values are skipped.
     */
    @JvmStatic
    fun initParams() {
        OkHttpUtils.getInstance().addRootParams("api_version", Strings.nullToEmpty(HttpUtils.version_api))
        if (!TextUtils.isEmpty(HttpUtils.getAppVersion())) OkHttpUtils.getInstance().addRootParams("version_code", Strings.nullToEmpty(HttpUtils.getAppVersion()))
        if (!TextUtils.isEmpty(HttpUtils.getAppName())) OkHttpUtils.getInstance().addRootParams("version_name", Strings.nullToEmpty(HttpUtils.getAppName()))
        // The platform value is a fixed literal, so the emptiness check below always passes.
        val platform = "1"
        if (!TextUtils.isEmpty(platform)) OkHttpUtils.getInstance().addRootParams("platform", Strings.nullToEmpty(platform))
        if (!TextUtils.isEmpty(HttpUtils.getDeviceId())) OkHttpUtils.getInstance().addRootParams("device_id", Strings.nullToEmpty(HttpUtils.getDeviceId()))
        // The timestamp string is computed once, when this method runs, and is not refreshed
        // afterwards.
        OkHttpUtils.getInstance().addRootParams("time", "" + System.currentTimeMillis())
        val channel = HttpUtils.getChannel()
        if (!TextUtils.isEmpty(channel)) OkHttpUtils.getInstance().addRootParams("distributor", Strings.nullToEmpty(channel))
        if (!TextUtils.isEmpty(HttpUtils.getOsVersion())) OkHttpUtils.getInstance().addRootParams("os_version", Strings.nullToEmpty(HttpUtils.getOsVersion()))
        // Unlike the checks above, channel is always added; a null result becomes the text "null"
        // through the string template.
        OkHttpUtils.getInstance().addRootParams("channel", "${HttpUtils.getChannel(MyApp.getMyApp())}")
    }


    /* 初始化 sessionKey */
    internal fun initSessionKey() {
        // Restores the uid and session key saved in preferences. An empty stored value adds
        // nothing, so the root parameters from an earlier initSessionKey(uid, sessionKey) call
        // stay in place.
        getSpInterface().get("user_uid", "").let {
            if (it.isNotEmpty()) OkHttpUtils.getInstance().addRootParams("login_uid", it)
        }
        getSpInterface().get("session_key", "").let {
            if (it.isNotEmpty()) OkHttpUtils.getInstance().addRootParams("session_key", it)
        }
    }

    /**
     * A null list triggers a system-config request and returns null on this call. The list can
     * only be non-null once setDynamicGiftBean has run.
     */
    fun getDynamicGiftBean(): List<SystemConfigBean.GiftListBean>? {
        if (dynamicGiftBeanList == null) ResourceUtils.newInstance().getSystemConfig()
        return dynamicGiftBeanList
    }

    fun setDynamicGiftBean(list: List<SystemConfigBean.GiftListBean>?) {
        // A fresh list replaces the old one every time, so null or empty input leaves an empty,
        // non-null list. That stops getDynamicGiftBean from requesting the config again.
        this.dynamicGiftBeanList = ArrayList()
        if (list != null && list.isNotEmpty()) {
            this.dynamicGiftBeanList?.clear()
            this.dynamicGiftBeanList?.addAll(list)
        }

    }


    /**
     * Signs out of IM and clears every root parameter, including the version and device values
     * from initParams, so initParams and initSessionKey must run again before the next request.
     */
    fun getLogOutWY() {
        NIMClient.getService(AuthService::class.java).logout()
        OkHttpUtils.getInstance().rootParams?.clear()
    }

    /**
     * 设置主播状态
     */
    fun setAnchorStatus(model: AnchorStateModel?, context: Context?) {
        // CheckNoNull must hold, and the image path is chosen in this order: offline first, then
        // do-not-disturb, then activeStatus.
        if (model != null && context != null && model.CheckNoNull()) {
            // Example: online "0" gives line[0]. Online "1" with disturb "0" gives status[0].
            // Otherwise activeStatus "0" gives line[1] and activeStatus "2" gives status[2]. A
            // null libBean or list throws at the non-null assertion.
            val path: String = if (model.online == "0") model.libBean?.line!![0]
            else if (model.disturb == "0") model.libBean?.status!![0]
            else if (model.activeStatus.toInt() == 0) model.libBean?.line!![1]
            else model.libBean?.status!![model.activeStatus.toInt()]

            // An empty path loads nothing, so ivState keeps its previous image.
            if (!TextUtils.isEmpty(path))
                GlideApp
                        .with(context)
                        .load(HttpInterFace.getBaseImageUrl() + path)
                        .into(model.ivState)

        }
    }

    /**
     * 解决 input_method 内存泄漏的问题
     */
    fun solveInpeInputManagerLeak() {
        // Uses the application instance, not mContext.
        InputManagerLeaksUtils.fixFocusedViewLeak(MyApp.getMyApp())
    }


    /**
     * The popup layout is inflated with no parent. The returned holder owns the view together with
     * the given effect and handler, and the presenter may be null.
     */
    fun bindBeautyPop(activity: Activity,
                      mVideoEffect: VideoEffect?,
                      mVideoEffectHandler: Handler?,
                      presenter: BeautyHolder.BeautyPresenter?): BeautyHolder? {
        /*  初始化美颜 */
        val beautyPop = LayoutInflater.from(activity as Context).inflate(R.layout.pop_beauty, null)
        val beautyViewHolder = BeautyHolder(activity, beautyPop, mVideoEffect, mVideoEffectHandler)
        beautyViewHolder.setPresenter(presenter)
        return beautyViewHolder
    }


}

//以下是选择一个图片的类

// 1. onEvent只打印选择的图片路径
class SmileUtilsImpAPieceOfImageSelectClosure : RxBusResultDisposable<ImageRadioResultEvent>() {
    /**
     * Used only in crop mode, so it just logs the original path. The caller's callback receives
     * nothing from it.
     */
    override fun onEvent(resturn: ImageRadioResultEvent?) {
        printLogD("选择的图片路径:", resturn?.result?.originalPath.toString());


    }
}

//以下是选择一个图片的类

// 1. cropAfter,裁切后的方法
// 2. isActivityFinish,是否退出当前activity
class SmileUtilsImpAPieceOfImageSelectCropListener(private val imageSelectCallback: ResultCallback?) : IRadioImageCheckedListener {

     /**
      * The gallery passes the cropped image as a File. The cast throws if it sends anything else.
      */
     override fun cropAfter(t: Any?) {
        printLogD("选择的图片路径:", "")
        if (imageSelectCallback != null) {
            var file: File = t as File;
            imageSelectCallback.onResult(0, file.absolutePath, 0);
        }
    }

    /**
     * Returning true reports that the gallery activity finishes. The callback receives a null path
     * with code -1, so the caller can treat a finish as no selection.
     */
    override fun isActivityFinish(): Boolean {
        if (imageSelectCallback != null) {
            imageSelectCallback.onResult(0, null, -1);
        }
        printLogD("选择的图片路径:", "")
        return true
    }
}

//以下是选择一个图片的类

// 1. onEvent是实现选择图片
class SmileUtilsImpAPieceOfImageSelectNoCropClosure(private val imageSelectCallback: ResultCallback?) : RxBusResultDisposable<ImageRadioResultEvent>() {
    /**
     * Example: an event with originalPath "" gives onResult(0, "", -1). A null event or result
     * gives onResult(0, null, -1). Any non-empty path gives code 0.
     */
    override fun onEvent(resturn: ImageRadioResultEvent?) {
        if (imageSelectCallback != null) {
            if (resturn?.result?.originalPath == null || resturn.result.originalPath.isEmpty()) {
                imageSelectCallback.onResult(0, resturn?.result?.originalPath, -1)
            } else {//不是空
                imageSelectCallback.onResult(0, resturn?.result?.originalPath, 0);
            }
        }
        printLogD("选择的图片路径:", resturn?.result?.originalPath.toString());
    }
}

//以下是选择一个图片和裁切的类

// 1. onEvent不做处理，裁切结果由IRadioImageCheckedListener回调
class SmileUtilsImpAPieceOfImageSelectCutClosure : RxBusResultDisposable<ImageRadioResultEvent>() {
    /**
     * Left empty, because the cropped result comes through
     * SmileUtilsImpAPieceOfImageSelectCutListener instead.
     */
    override fun onEvent(resturn: ImageRadioResultEvent?) {
    }
}

//以下是选择一个图片和裁切的类

// 1. cropAfter,裁切后的方法
// 2. isActivityFinish,是否退出当前activity
class SmileUtilsImpAPieceOfImageSelectCutListener(private val imageSelectCallback: ResultCallback?) : IRadioImageCheckedListener {

    /**
     * Same handling as the single-crop listener: the File's absolute path is reported with code 0.
     */
    override fun cropAfter(t: Any?) {
        printLogD("选择的图片路径:", "")
        if (imageSelectCallback != null) {
            var file: File = t as File;
            imageSelectCallback.onResult(0, file.absolutePath, 0);
        }
    }

    /**
     * Reports null with code -1 whenever the gallery activity finishes, and tells the gallery to
     * close.
     */
    override fun isActivityFinish(): Boolean {
        if (imageSelectCallback != null) {
            imageSelectCallback.onResult(0, null, -1);
        }
        printLogD("选择的图片路径:", "")
        return true
    }
}

//以下是选择多个图片的类

// 1. onEvent是实现选择图片
class SmileUtilsImpMultiPieceOfImageSelectClosure(private val imageSelectCallback: ResultCallback) : RxBusResultDisposable<ImageMultipleResultEvent>() {
    /**
     * Unlike the other handlers, this callback is non-null, so every event reports either a list
     * or -1.
     */
    override fun onEvent(t: ImageMultipleResultEvent?) {
        // A null event, a null result or an empty result all count as nothing selected.
        if (t?.result.isNullOrEmpty()) {//空的
            imageSelectCallback.onResult(0, null, -1);
        } else {//不是空
            // Collects the originalPath of each picked image, in the order the gallery returns
            // them, and reports them with code 0.
            val result = ArrayList<String>();
            t!!.result.forEach {
                result.add(it.originalPath);
            }
            imageSelectCallback.onResult(0, result, 0);
        }
    }
}

//以下是选择一个视频的类

// 1. onEvent是实现选择视频的
class SmileUtilsImpAOfVideSelectClosure(private val imageSelectCallback: ResultCallback?) : RxBusResultDisposable<ImageRadioResultEvent>() {
    /**
     * Follows the same null or empty rule as the single-image handler. Only the log label says
     * video.
     */
    override fun onEvent(resturn: ImageRadioResultEvent?) {
        if (imageSelectCallback != null) {
            if (resturn?.result?.originalPath == null || resturn.result.originalPath.isEmpty()) {
                imageSelectCallback.onResult(0, resturn?.result?.originalPath, -1)
            } else {//不是空
                imageSelectCallback.onResult(0, resturn?.result?.originalPath, 0);
            }
        }
        printLogD("选择的视频路径:", resturn?.result?.originalPath.toString());
    }
}

/**
 * 手动登录,此属性可能为空
 *
 */
class SmileUtilsImpGetManualLoginWYClosure(private val requestCallback: RequestCallback<LoginInfo>?) : RequestCallback<LoginInfo> {

    /**
     * The account is asserted non-null before the push alias is set. A login result without an
     * account throws before loginInfo is stored or the caller is told.
     */
    override fun onSuccess(param: LoginInfo?) {
        printLogD(SmileInit::class.java, "网易登录成功")
        // Marks the IM login as done before the caller's onSuccess runs, so the caller already
        // sees the flag as true.
        SmileUtilsImp.alreadyWY = true
        NotificationHelper.initMiPush(SmileUtilsImp.mContext!!)
        NotificationHelper.setAlias(param?.account!!)
        SmileUtilsImp.loginInfo = param;
        requestCallback?.onSuccess(param);
        // Runs after the caller's onSuccess, so any session key the caller saved to preferences
        // during that callback is picked up here.
        SmileUtilsImp.initSessionKey();
    }

    /**
     * Clears the flag and passes the SDK error code through unchanged.
     */
    override fun onFailed(code: Int) {
        SmileUtilsImp.alreadyWY = false
        printLogE(SmileInit::class.java, "网易登录失败code:$code")
        requestCallback?.onFailed(code);
    }

    /**
     * The logged text is the string form of printStackTrace's return value. The stack trace itself
     * goes to standard error.
     */
    override fun onException(exception: Throwable?) {
        SmileUtilsImp.alreadyWY = false
        printLogE(SmileInit::class.java, "网易登录失败:" + exception?.printStackTrace().toString())
        requestCallback?.onException(exception);
    }
}

/**
 * 注册监听视频呼入的观察者
 */
internal object SmileUtilsImpRegisterComingCallObserverClosure : Observer<AVChatData> {
    /**
     * A call is rejected while the call screen is already in front or a phone call is active.
     * Otherwise AVChatActivity is opened with the call data.
     */
    override fun onEvent(it: AVChatData) {
        // AVChatActivity已在前台时，回复控制命令9并return
        if (ActivityIsTop.isForeground(SmileUtilsImp.mContext, AVChatActivity::class.java)) {
            // Control command 9 is sent back on this chat's id, and the new call is not shown.
            AVChatManager.getInstance().sendControlCommand(it.chatId, 9.toByte(), null)
            return
        }
        // 如果在通话中，不能接听新的来电，回复控制命令9并return
        if (PhoneCallStateObserver.getInstance().phoneCallState != PhoneCallStateObserver.PhoneCallStateEnum.IDLE) {//判断是否是正常通话
            // Any phone state other than IDLE, such as ringing or in a call, rejects the network
            // call the same way.
            AVChatManager.getInstance().sendControlCommand(it.chatId, 9.toByte(), null)
            return
        }
        // 有网络来电
        AVChatActivity.call(SmileUtilsImp.mContext, it, AVChatActivity.FROM_BROADCASTRECEIVER)
    }
}

/**
 * 登录状态观察者
 *
 */
internal object SmileUtilsImpWyLoginObserverClosure : Observer<StatusCode> {
    /**
     * Every status ends up in loginStatusObservable, including those that trigger loginOut. A null
     * status throws at the non-null assertion on the first check.
     */
    override fun onEvent(t: StatusCode?) {

        // Statuses the SDK will not retry automatically end the session here. loginOut's message
        // is shown as a toast.
        if (t?.wontAutoLogin()!!) {//不会再自动登录
            SmileUtilsImp.loginOut("自动登录失败，请从新登录");
        } else {
            when (t) {
                StatusCode.LOGINED -> {

                    // Incoming calls are watched only from this point, because
                    // registerObservers(true) does not add this observer.
                    AVChatManager.getInstance().observeIncomingCall(SmileUtilsImp.registerComingCallObserver(), true)
                    SmileUtilsImp.initSessionKey()
                    if (SmileUtilsImp.loginInfo != null) {
                        NotificationHelper.initMiPush(SmileUtilsImp.mContext!!)
                        NotificationHelper.setAlias(SmileUtilsImp.loginInfo?.account!!)
                        // true means push was started with the stored account. false means no
                        // loginInfo was cached, for example after an automatic login without a
                        // manual one.
                        SmileUtilsImp.miPushRegisterStatusObservers.notifyChanged(TemplateObservable.createNotifMessage(true));
                    } else {
                        SmileUtilsImp.miPushRegisterStatusObservers.notifyChanged(TemplateObservable.createNotifMessage(false));
                    }
                    printLogI("-----网易 登录成功", t.name + "--code：" + t);
                    SmileUtilsImp.alreadyWY = true
                }
                // These branches only run for statuses that passed the wontAutoLogin check above.
                // Each one signs out with its own message.
                StatusCode.PWD_ERROR -> {
                    // 密码错误
                    SmileUtilsImp.loginOut("登录过期，请从新登录");
                    printLogE("-----网易密码错误--", t.name + "--code：" + t)
                    SmileUtilsImp.alreadyWY = false
                }
                // Signs out with a message saying the account was logged in on another device.
                StatusCode.KICKOUT -> {
                    SmileUtilsImp.loginOut("在其他设备登录，已经被踢掉");
                    printLogE("-----网易账号被踢掉", t.name + "--code：" + t);
                    SmileUtilsImp.alreadyWY = false
                }
                // Nothing happens for UNLOGIN apart from the publication after this block.
                StatusCode.UNLOGIN -> {

                }
                else -> {
                    // Statuses not matched above, such as in-progress login states, are only
                    // logged.
                    printLogD("-----网易正在登录---登录事件name：", t.name + "--code：" + t)
                }
            }
        }
        // Wrapped in a one-element list, because notifyChanged is given a list here.
        var result = ArrayList<StatusCode>()
        result.add(t)
        SmileUtilsImp.loginStatusObservable.notifyChanged(result)
    }

}

internal object SmileUtilsImpCreateNotifMessageObserverClosure : Observer<CustomNotification> {
    /**
     * Each IM custom notification is wrapped by createNotifMessage and published to
     * customNotifiObservable, with no filtering.
     */
    override fun onEvent(it: CustomNotification) {
        SmileUtilsImp.customNotifiObservable.notifyChanged(TemplateObservable.createNotifMessage(it))
    }

}

/*
 * Shows a local camera preview through the NetEase AVChat SDK and runs captured frames through a
 * VideoEffect beauty filter. onCreate asks for camera, audio and phone-state permissions. On
 * grant, initViewFrame registers the observer, wires the beauty popup and starts the preview.
 * onVideoFrameFilter then lazily builds the effect, converts each frame and writes the result back
 * into the same frame object. Flags set by the popup choose the filtered or unfiltered path, and
 * onDestroy releases the effect and turns off RTC and video.
 */
package com.live.livesmile.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.annotation.Keep
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.jalnonix.utils.view_util.EDLog
import com.jalnonix.utils.view_util.kontlin_class.printLogD
import com.jalnonix.utils.view_util.permission.MPermission
import com.jalnonix.utils.view_util.permission.OnMPermissionGranted
import com.live.livesmile.MyApp
import com.live.livesmile.R
import com.live.livesmile.basic_class.kotlin_class.BasicActivity
import com.live.livesmile.bean.java_class.viewholder.BeautyHolder
import com.live.livesmile.databinding.BeautyFaceBinding
import com.live.livesmile.helper.AppHelper
import com.live.livesmile.utils.PermissionDeniedHandler
import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.AVChatStateObserver
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame
import com.netease.nimlib.sdk.avchat.model.AVChatCameraCapturer
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats
import com.netease.nimlib.sdk.avchat.model.AVChatParameters
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats
import com.netease.nimlib.sdk.avchat.model.AVChatVideoCapturerFactory
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame
import com.netease.vcloud.video.effect.VideoEffect
import com.netease.vcloud.video.effect.VideoEffectFactory

open class LiveVideoPreviewActivity : BasicActivity() ,AVChatStateObserver{
    /**
     * Size of the last frame seen, starting at 0, so a first frame of any nonzero size counts as a
     * change.
     */
    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * Frames still to drop. skipNextFrames sets it to 2, and every frame that reaches the check
     * decrements it under the same lock, so it goes negative afterwards.
     */
    private var framesToSkip = 0
    /**
     * Once true, processVideoFrame no longer creates an effect. It is set from the popup's
     * uninitVideoEffect and by onDestroy.
     */
    private var released = false
    /**
     * Together with beautyCancelled and beautyOriginLast, selects the unfiltered conversion path.
     */
    private var beautyOriginCurrent = false
    private var beautyCancelled = false
    private var videoEffect: VideoEffect? = null
    private var beautyOriginLast = false
    /**
     * False until the first filtered frame switches the effect to the nature filter; onDestroy
     * resets it.
     */
    private var natureApplied = false
    /**
     * Created on the thread that first builds the effect, so work posted to it runs where init
     * ran.
     */
    private var handler: Handler? = null
    private var binding: BeautyFaceBinding? = null
    /**
     * Created once in startPreview and reused if startPreview runs again.
     */
    private var cameraCapturer: AVChatCameraCapturer? = null
    private val requiredPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(R.layout.beauty_face, null)
        binding = DataBindingUtil.bind(view)
        setContentView(view)
        binding?.run {
            ivBack?.let {
                it.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(view: View?) {
                        this@LiveVideoPreviewActivity.finish()
                    }

                })
            }
        }
        // The preview starts only after a grant, through initViewFrame.
        requestPreviewPermissions()

    }
    companion object {
        fun start(context: Context?){
            val intent = Intent()
            intent.setClass(context, LiveVideoPreviewActivity::class.java)
            context?.startActivity(intent)
        }
    }

    private fun requestPreviewPermissions() {
        // Request code 291 must match @OnMPermissionGranted(291) on initViewFrame, which is how a
        // grant reaches that method.
        MPermission.with(this@LiveVideoPreviewActivity).addRequestCode(291).permissions(*requiredPermissions).request()
    }

    override fun onAudioDeviceChanged(device: Int) {

    }

    override fun onUserJoined(account: String?) {

    }

    override fun onJoinedChannel(code: Int, audioFile: String?, videoFile: String?, elapsed: Int) {

    }

    override fun onAudioMixingEvent(event: Int) {

    }

    override fun onSessionStats(stats: AVChatSessionStats?) {

    }

    override fun onProtocolIncompatible(status: Int) {

    }

    override fun onAVRecordingCompletion(account: String?, filePath: String?) {

    }

    override fun onConnectionTypeChanged(netType: Int) {

    }

    override fun onLeaveChannel() {

    }

    override fun onCallEstablished() {

    }

    override fun onAudioRecordingCompletion(filePath: String?) {

    }

    override fun onLowStorageSpaceWarning(availableSize: Long) {

    }

    override fun onUserLeave(account: String?, event: Int) {

    }

    override fun onReportSpeaker(speakers: MutableMap<String, Int>?, mixedEnergy: Int) {

    }

    override fun onFirstVideoFrameAvailable(account: String?) {

    }

    override fun onVideoFpsReported(account: String?, fps: Int) {

    }

    override fun onAudioFrameFilter(frame: AVChatAudioFrame?): Boolean {
        return false
    }

    override fun onNetworkQuality(account: String?, quality: Int, stats: AVChatNetworkStats?) {


    }

    override fun onLiveEvent(event: Int) {




    }

    override fun onTakeSnapshotResult(account: String?, success: Boolean, file: String?) {

    }

    override fun onDeviceEvent(code: Int, desc: String?) {


    }

    override fun onDisconnectServer() {

    }

    override fun onVideoFrameResolutionChanged(account: String?, width: Int, height: Int, rotate: Int) {

    }

    override fun onFirstVideoFrameRendered(account: String?) {

    }

    override fun onVideoFrameFilter(frame: AVChatVideoFrame?, maybeDualInput: Boolean): Boolean {
        // Logs whether frames arrive on the main thread; the work is in processVideoFrame.
        EDLog.isInMainThread(LiveVideoPreviewActivity.javaClass,"onVideoFrameFilter")
        return processVideoFrame(frame, maybeDualInput)
    }

    /**
     * Returns true to keep the frame, with its buffer rewritten in place when an effect exists.
     * Returns false while frames are skipped after a size change.
     */
    private fun processVideoFrame(frame: AVChatVideoFrame?, maybeDualInput: Boolean): Boolean {
        // A null frame, or a device below API 18, passes through unchanged.
        if (frame == null) {
          return  true
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return  true
        }

        // Built on the first frame, on the callback thread, with levels from the saved beauty
        // model, or 0 when none is saved. Once released is set, the effect is not rebuilt, and
        // later frames skip the block below.
        if (videoEffect == null) {
            if (!released) {
                EDLog.d("create Video Effect")
                handler = Handler()
                videoEffect = VideoEffectFactory.getVCloudEffect()
                videoEffect!!.init(MyApp.getMyApp(), true, false)
                val beautyModel = AppHelper.getBeautyModel()
                if (beautyModel == null) {
                    videoEffect!!.setBeautyLevel(0)
                    videoEffect!!.setFilterLevel(0f)
                } else {
                    videoEffect!!.setBeautyLevel(beautyModel.beautyLevel)
                    videoEffect!!.setFilterLevel(beautyModel.filterLevel)
                }
            }

        }

        // A size change, such as 640x480 to 480x640, arms the skip for this frame and the next.
        if (videoWidth != frame.width || videoHeight != frame.height) {
            videoWidth = frame.width
            videoHeight = frame.height
            skipNextFrames()
        }
        if (videoEffect != null) {
            videoEffect!!.addWaterMark(null, 0, 0)
            videoEffect!!.closeDynamicWaterMark(true)
            // Format 1 is read as YUV420 and anything else as NV21; the rewritten frame is marked
            // 1 to match.
            val dataFormat = if (frame.format == 1) VideoEffect.DataFormat.YUV420 else VideoEffect.DataFormat.NV21
            val yuvDatas: Array<VideoEffect.YUVData>
            // Raw path: either not cancelled with beautyOriginCurrent on, or cancelled with
            // beautyOriginLast on. For example, cancelled=false and current=true converts
            // frame.data straight to YUV420, while cancelled=true and last=false goes through the
            // RGBA filter.
            if ((beautyCancelled || beautyOriginCurrent) && (!beautyCancelled || beautyOriginLast)) {
                yuvDatas = videoEffect!!.TOYUV420(frame.data, dataFormat, frame.width, frame.height, frame.rotation,
                        90, frame.width, frame.height,
                        maybeDualInput, true)
            } else {
                // Filters into RGBA, which is converted back to YUV420 below.
                val rgbaData = videoEffect!!.filterBufferToRGBA(dataFormat, frame.data, frame.width, frame.height)
                // the first filtered frame only switches the filter type on
                if (!natureApplied) {
                    natureApplied = true
                    videoEffect!!.setFilterType(VideoEffect.FilterType.nature)
                    // Returning here keeps this frame's original data.
                    return  true
                }

                yuvDatas = videoEffect!!.TOYUV420(rgbaData, VideoEffect.DataFormat.RGBA, frame.width, frame.height, frame.rotation,
                        90, frame.width, frame.height,
                        maybeDualInput, true)
            }
            // Shares the lock with skipNextFrames. Because of the post-decrement, a count of 2
            // drops two frames (seeing 2, then 1) and the third passes at 0. Dropped frames have
            // already been converted.
            synchronized(this) {
                if (framesToSkip-- > 0) {
                    return  false
                }
            }
            // frame.data must be at least as long as the converted buffer or arraycopy throws.
            // Size and length then come from the converted result, not the input.
            System.arraycopy(yuvDatas[0].data, 0, frame.data, 0, yuvDatas[0].data.size)
            frame.width = yuvDatas[0].width
            frame.height = yuvDatas[0].height
            frame.dataLen = yuvDatas[0].data.size
            frame.rotation = 0
            // The mirror buffer is filled only for dual input, which relies on a second YUVData.
            if (maybeDualInput) {
                System.arraycopy(yuvDatas[1].data, 0, frame.dataMirror, 0, yuvDatas[1].data.size)
            }
            frame.dualInput = maybeDualInput
            frame.format = 1
        }
        return  true
    }

    // drops the next frames after the resolution has changed
    @Synchronized
    protected fun skipNextFrames() {
        framesToSkip = 2
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // MPermission dispatches a grant to the annotated method and a denial to
        // PermissionDeniedHandler.
        MPermission.onRequestPermissionsResult(this@LiveVideoPreviewActivity, requestCode, permissions, grantResults, PermissionDeniedHandler())
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    }

    @OnMPermissionGranted(291)
    @Keep
    private fun initViewFrame() {
        observeChatState(true)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val beautyModel = AppHelper.getBeautyModel()

        // Restores the saved original-image choice, or false when no beauty model is saved.
        beautyOriginCurrent = if(beautyModel == null) false else beautyModel.isVideoBeautyOrigin
        binding?.run {
            videoRender?.let {
                it.setZOrderMediaOverlay(false)
            }
            configButton?.let {
                it.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(view: View?) {
                        // The popup receives videoEffect and handler as they are now; both stay
                        // null until a frame has been processed.
                        val beautyHolder =AppHelper.createBeautyHolder(this@LiveVideoPreviewActivity, videoEffect, handler, object : BeautyHolder.BeautyPresenter{
                            override fun onSure(videoEffect: VideoEffect?, uninitVideoEffect: Boolean, beautyBtnCancel: Boolean, beautyOriginCurrent: Boolean, beautyOriginLast: Boolean, hasSetFilterType: Boolean) {
                                EDLog.isInMainThread(LiveVideoPreviewActivity.javaClass,"onSure")
                                // Copies the popup's choices into fields that processVideoFrame
                                // reads each frame. uninitVideoEffect sets released, so a dropped
                                // effect is not rebuilt.
                                this@LiveVideoPreviewActivity.released = uninitVideoEffect
                                this@LiveVideoPreviewActivity.beautyCancelled = beautyBtnCancel
                                this@LiveVideoPreviewActivity.beautyOriginCurrent = beautyOriginCurrent
                                this@LiveVideoPreviewActivity.beautyOriginLast = beautyOriginLast

                            }

                            override fun onOpen(open: Boolean) {
                                this@LiveVideoPreviewActivity.beautyOriginCurrent = open
                            }
                        })
                        beautyHolder?.showPop()
                    }

                })
            }
        }
        startPreview()
    }
    override fun onDestroy() {
        super.onDestroy()
        if (videoEffect != null) {
            printLogD("liveVidePreview","releaseRtc")
            // Set before posting, so frames arriving meanwhile do not build a new effect.
            // natureApplied is reset so a new effect would switch the filter type again.
            released = true
            natureApplied = false
            // unInit runs on the handler's thread, the one that created the effect, and the field
            // is cleared there.
            handler?.post(object : Runnable{
                override fun run() {
                    printLogD("liveVidePreview","releaseRtc unInit")
                    videoEffect!!.unInit()
                    videoEffect = null
                }

            })
        }
        binding?.run {
            videoRender?.let {
                it.release()
            }
        }
        // Undoes startPreview and the observer registration from initViewFrame.
        AVChatManager.getInstance().disableRtc()
        AVChatManager.getInstance().disableVideo()
        observeChatState(false)
    }
    private fun observeChatState(observe: Boolean) {
        AVChatManager.getInstance().observeAVChatState(this, observe)
    }
    /**
     * Configures a live-mode session at 15 fps with KEY_VIDEO_FRAME_FILTER on, which routes
     * captured frames through onVideoFrameFilter.
     */
    private fun startPreview() {
        AVChatManager.getInstance().enableRtc()
        val parameters = AVChatParameters()
        parameters.setBoolean(AVChatParameters.KEY_SESSION_LIVE_MODE, true)
        parameters.setInteger(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0)
        parameters.setString(AVChatParameters.KEY_VIDEO_ENCODER_MODE, "media_codec_auto")
        parameters.setInteger(AVChatParameters.KEY_VIDEO_QUALITY, 0)
        parameters.setInteger(AVChatParameters.KEY_VIDEO_FRAME_RATE, 15)
        parameters.setInteger(AVChatParameters.KEY_VIDEO_FIXED_CROP_RATIO, 1)
        parameters.setBoolean(AVChatParameters.KEY_VIDEO_ROTATE_IN_RENDING, false)

        // Orientation is read once here: 0 for portrait, 1 otherwise.
        val orientation = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 0 else 1
        parameters.setInteger(AVChatParameters.KEY_VIDEO_CAPTURE_ORIENTATION, orientation)
        parameters.setBoolean(AVChatParameters.KEY_VIDEO_FRAME_FILTER, true)
        AVChatManager.getInstance().setParameters(parameters)
        if (cameraCapturer == null) {
            cameraCapturer = AVChatVideoCapturerFactory.createCameraCapturer()
            AVChatManager.getInstance().setupVideoCapturer(cameraCapturer)
        }
        AVChatManager.getInstance().enableVideo()
        AVChatManager.getInstance().setupLocalVideoRender(binding?.videoRender, false, 0)
        AVChatManager.getInstance().startVideoPreview()
        cameraCapturer?.let {
            it.setAutoFocus(true)
        }
    }
}

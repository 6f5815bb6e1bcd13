/*
 * Captures frames from an Android camera through the camera2 API and hands them to the engine's
 * observer as I420 byte frames, and it also handles focus, zoom, flash and front/back switching
 * requests. Public calls take lock, record what was asked for and post the work to a dedicated
 * HandlerThread. On that thread, openCamera picks a size and fps range and opens the device,
 * deviceStateCallback builds the capture session, and onConfigured starts the repeating request
 * and reports success. ImageReader frames are converted and delivered in onImageAvailable. Start
 * and device failures go through handleError, which releases everything on the camera thread and
 * then retries or reports, and a 10-second main-thread timeout covers starts that never finish.
 */
package com.netease.nrtc.video.capture.camera;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AndroidException;
import android.util.Pair;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import com.netease.nrtc.base.Resolution;
import com.netease.nrtc.base.Trace;
import com.netease.nrtc.base.thread.ThreadUtils;
import com.netease.nrtc.engine.context.AppContextHolder;
import com.netease.nrtc.sdk.common.IVideoCapturer;
import com.netease.nrtc.utility.video.VideoUtils;
import com.netease.nrtc.video.capture.BaseCapturer;
import com.netease.nrtc.video.capture.FormatSelector;
import com.netease.nrtc.video.capture.VideoCapturerObserver;
import com.netease.nrtc.video.capture.format.FpsRange;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@TargetApi(21)
public final class Camera2Capturer extends BaseCapturer implements
        SurfaceTexture.OnFrameAvailableListener,
        ImageReader.OnImageAvailableListener {

    /**
     * True from the moment a start or switch is scheduled until the session reports success or
     * handleError gives up; stopCapture waits for it to clear, and switchCamera refuses while it
     * is set.
     */
    boolean starting;
    /**
     * Set by switchCamera once switchCameraInternal is posted, and cleared on session success or
     * in handleError's final path; a second switch is rejected while it is true.
     */
    boolean switching;
    /**
     * Reset on every successful start, so onFirstFrame fires once per opened camera, including
     * after a switch.
     */
    boolean firstFrameNotified = false;
    /**
     * Created when the session starts; from then on onImageAvailable runs on its handler and
     * reports each frame to it.
     */
    FrameProcessor frameProcessor;
    /**
     * Shared builder for the repeating request; setZoom, setFlash and setFocus change it and
     * rebuild, so settings from earlier calls carry over.
     */
    CaptureRequest.Builder requestBuilder;
    CameraCharacteristics characteristics;
    /**
     * Either 1000 or 1: the factor that brings the camera's fps ranges to thousandths of a frame
     * per second, see openCamera.
     */
    int fpsScale;
    /**
     * Chosen range in those scaled units, e.g. 15000-30000 for 15-30 fps.
     */
    FpsRange fpsRange;
    Handler cameraHandler;
    int frameCount = 0;

    /**
     * Last request passed to setRepeatingRequest; setFocus reads its AF mode and trigger from it.
     */
    private CaptureRequest currentRequest;

    private HandlerThread cameraThread;
    private CameraManager cameraManager;
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;

    private ImageReader imageReader;
    private ByteBuffer frameBuffer;
    private boolean useFront;

    /**
     * Attempts left before handleError stops retrying: 3 for startCapture, 1 for a switch, and
     * forced to 0 by stopCapture.
     */
    private int startRetries;
    private int imageFormat;
    private String cameraId;
    private Resolution requestedSize;
    private int requestedFps;
    private int captureFps;
    private Resolution previewSize;
    private int sensorOrientation;
    private boolean flashSupported = false;
    /**
     * Index into zoomRatios of the crop last applied; it is only updated after the new request is
     * accepted.
     */
    private int zoomIndex;
    private int maxZoomIndex;
    /**
     * Zoom factors times 100, from 100 (no zoom) up to the camera's maximum; null when initZoom
     * finds a maximum below 1.
     */
    private ArrayList<Float> zoomRatios;

    private Rect activeArraySize;
    private Size pixelArraySize;

    /**
     * Guards the state shared between caller threads and the camera thread, and is the monitor
     * stopCapture waits on for a start to finish.
     */
    final Object lock = new Object();
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted on the main thread by openCameraDelayed and removed by handleError or by a configured
     * session, so a start that neither succeeds nor fails still ends in handleError.
     */
    final Runnable startTimeout = new Runnable() {
        @Override
        public void run() {
            handleError("Camera failed to start within timeout.");
        }
    };

    /**
     * Opening is asynchronous: success continues into createCaptureSession, while disconnection
     * and errors close the device and go through handleError's retry logic.
     */
    private final CameraDevice.StateCallback deviceStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice device) {
            cameraDevice = device;
            createCaptureSession();
        }

        @Override
        public void onDisconnected(CameraDevice device) {
            device.close();
            // A late callback for an older device must not clear the field when a newer device has
            // already replaced it.
            if (cameraDevice == device) {
                cameraDevice = null;
            }
            handleError("camera disconnected");
        }

        @Override
        public void onError(CameraDevice device, int error) {
            device.close();
            if (cameraDevice == device) {
                cameraDevice = null;
            }
            handleError("camera error: " + error);
        }

        @Override
        public void onClosed(CameraDevice device) {
            super.onClosed(device);
            onDeviceClosed();
        }
    };

    /**
     * Used for every repeating and single capture; both overrides only call the superclass, so
     * completed and failed frames have no effect here.
     */
    private final CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request,
                                       TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
        }

        @Override
        public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request,
                                    CaptureFailure failure) {
            super.onCaptureFailed(session, request, failure);
        }
    };

    @Override
    public void initialize(Context context, boolean useFront,
                           CapturerListener capturerListener, SwitchCallback switchCallback) {
        this.context = context;
        this.useFront = useFront;
        // Fixes the ImageReader path, so createCaptureSession, openCamera and chooseCamera work
        // with YUV_420_888 reader frames rather than a SurfaceTexture.
        captureToTexture = false;
        this.capturerListener = capturerListener;
        this.switchCallback = switchCallback;
        cameraManager = (CameraManager) this.context.getSystemService(Context.CAMERA_SERVICE);
        Trace.info("Camera2Capturer", "initialize, useFront=" + this.useFront + ", captureToTexture=" + captureToTexture);
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        // context is set only by initialize, so without it there is no CameraManager either.
        if (context == null) {
            throw new RuntimeException("Camera2Capturer must be initialized before calling startCapture.");
        }
        synchronized (lock) {
            // A duplicate call while a start is pending or a session is live is ignored rather
            // than reopening the camera.
            if (starting || captureSession != null) {
                Trace.warn("Camera2Capturer", "Capture is starting or started");
                return;
            }
            // The camera thread is created lazily and kept until stopCapture quits it, so retries
            // and switches reuse it.
            if (cameraThread == null) {
                cameraThread = new HandlerThread("camera2-capturer");
                cameraThread.start();
                cameraHandler = new Handler(cameraThread.getLooper());
            }
            // No camera is excluded on a fresh start; the result pairs the camera id with the
            // image format it will be read in.
            Pair<String, Integer> result = chooseCamera(useFront, null);
            if (result == null) {
                handleError("No available camera");
                return;
            }
            cameraId = result.first;
            imageFormat = result.second;
            requestedSize = new Resolution(width, height);
            requestedFps = framerate;
            starting = true;
            // Three attempts in total: handleError decrements before checking, so failures leave 2
            // and 1 (both retried) and then 0, when the error is reported.
            startRetries = 3;
            openCameraDelayed(0);
        }
        Trace.info("Camera2Capturer", "startCapture: " + width + "x" + height + "@" + framerate);
    }

    /**
     * The timeout is posted before the open, so even an open that never calls back is bounded;
     * delayMs is added so a 500 ms retry still gets the full 10 seconds.
     */
    private void openCameraDelayed(long delayMs) {
        mainHandler.postDelayed(startTimeout, 10000L + delayMs);
        cameraHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openCamera();
            }
        }, delayMs);
    }

    /**
     * Runs on the camera thread from onOpened: builds the single output surface, creates a
     * record-template request aimed at it and asks the device for a session; the session callbacks
     * get a null handler, so they use the calling thread's looper, which is the camera thread.
     */
    final void createCaptureSession() {
        Surface surface;
        if (captureToTexture) {
            surfaceTexture = new SurfaceTexture(10);
            surfaceTexture.setOnFrameAvailableListener(this);
            surfaceTexture.setDefaultBufferSize(previewSize.width, previewSize.height);
            surface = new Surface(surfaceTexture);
        } else {
            // At most two images can be held at once, which is why onImageAvailable closes each
            // image it acquires.
            imageReader = ImageReader.newInstance(previewSize.width, previewSize.height, imageFormat, 2);
            // Frames go to the camera thread until the session is configured, then the listener
            // moves to frameProcessor's handler.
            imageReader.setOnImageAvailableListener(this, cameraHandler);
            surface = imageReader.getSurface();
        }
        try {
            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            requestBuilder.addTarget(surface);
            cameraDevice.createCaptureSession(Collections.singletonList(surface),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession session) {
                            // The device may have been released by stopCapture or an error while
                            // configuration was pending; the orphan session is closed and nothing
                            // is started.
                            if (cameraDevice == null) {
                                session.close();
                                return;
                            }
                            Trace.info("Camera2Capturer", "camera capture session configured done");
                            captureSession = session;
                            try {
                                requestBuilder.set(CaptureRequest.CONTROL_AE_MODE,
                                        CameraMetadata.CONTROL_AE_MODE_ON);
                                // fpsRange is in scaled units; dividing by fpsScale restores the
                                // camera's own units, e.g. 15000-30000 with fpsScale 1000 becomes
                                // 15-30.
                                requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
                                        new Range<>(fpsRange.min / fpsScale, fpsRange.max / fpsScale));
                                requestBuilder.set(CaptureRequest.CONTROL_AE_LOCK, false);
                                // Anti-banding is set to auto only if the camera lists that mode;
                                // otherwise the template default stays.
                                int[] availableAntibanding = characteristics.get(
                                        CameraCharacteristics.CONTROL_AE_AVAILABLE_ANTIBANDING_MODES
                                );
                                if (availableAntibanding != null) {
                                    for (int mode : availableAntibanding) {
                                        if (mode == CameraMetadata.CONTROL_AE_ANTIBANDING_MODE_AUTO) {
                                            requestBuilder.set(CaptureRequest.CONTROL_AE_ANTIBANDING_MODE,
                                                    CameraMetadata.CONTROL_AE_ANTIBANDING_MODE_AUTO);
                                            Trace.info("Camera2Capturer", "Using anti-banding auto mode");
                                            break;
                                        }
                                    }
                                }
                                requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE,
                                        CameraMetadata.CONTROL_AWB_MODE_AUTO);
                                applyStabilization(requestBuilder);
                                applyAutoFocus(requestBuilder);
                                // Every builder setting above must be in place before this build,
                                // since the built request is what the session repeats.
                                startRepeatingRequest();
                                Trace.info("Camera2Capturer", "start set repeating request");
                            } catch (CameraAccessException e) {
                                e.printStackTrace();
                                handleError("Start set repeating request failed: " + e.getMessage());
                                return;
                            }
                            // Setup got far enough that the timeout must not fire; success itself
                            // is reported from a separate camera-thread task that takes lock.
                            mainHandler.removeCallbacks(startTimeout);
                            cameraHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    synchronized (lock) {
                                        // stopCapture or an error may have released the device
                                        // between the post and this run.
                                        if (cameraDevice == null) {
                                            Trace.error("Camera2Capturer", "Previous camera device is released"); // 已停止采集
                                            return;
                                        }
                                        if (imageReader != null) {
                                            // Detached before swapping so no frame arrives while
                                            // frameProcessor is being replaced.
                                            imageReader.setOnImageAvailableListener(null, null);
                                            frameProcessor = new FrameProcessor(cameraHandler, captureFps);
                                            imageReader.setOnImageAvailableListener(Camera2Capturer.this,
                                                    frameProcessor.getHandler());
                                        }
                                        starting = false;
                                        switching = false;
                                        firstFrameNotified = false;
                                        reportSwitchResult(true, null);
                                        notifyStarted(true);
                                        // Wakes stopCapture if it is waiting for starting to
                                        // clear.
                                        lock.notifyAll();
                                    }
                                }
                            });
                            // setFocus only acts when the chosen AF mode is plain auto; with
                            // continuous video focus it just logs.
                            setFocus();
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {
                            session.close();
                            handleError("camera capture session configured failed");
                        }
                    }, null);
        } catch (CameraAccessException | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
            handleError("create camera capture session failed: " + e.getMessage());
        }
    }

    /**
     * Builder changes take effect only through here; the built request is kept so setFocus can
     * read back the current AF settings.
     */
    final void startRepeatingRequest() throws CameraAccessException {
        currentRequest = requestBuilder.build();
        captureSession.setRepeatingRequest(currentRequest, captureCallback, cameraHandler);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {

    }

    /**
     * Runs on whichever handler currently owns the ImageReader listener. It converts the three
     * planes of each image into one reusable I420 buffer and passes it to the observer with the
     * sensor orientation, capture fps, facing and an elapsedRealtime timestamp in milliseconds.
     */
    @Override
    public void onImageAvailable(ImageReader imageReader) {
        Image image = imageReader.acquireNextImage();
        // acquireNextImage returns null when no new image is queued.
        if (image == null) {
            return;
        }
        frameProcessor.onFrame();
        if (capturerListener != null && !firstFrameNotified) {
            capturerListener.onFirstFrame();
            firstFrameNotified = true;
        }
        try {
            int w = image.getWidth();
            int h = image.getHeight();
            int size = VideoUtils.calcBufferSize(getVideoType(imageFormat), w, h);
            // The buffer is reused across frames and reallocated only when a frame needs more
            // room, so after a resolution drop the larger buffer is kept.
            if (frameBuffer == null || frameBuffer.capacity() < size) {
                frameBuffer = ByteBuffer.allocateDirect(size);
            }
            ((Buffer) frameBuffer).clear();
            // The U and V planes share the row and pixel stride of plane 1; a non-zero result
            // drops the frame without delivering it.
            int res = VideoUtils.Android420ToI420(image.getPlanes()[0].getBuffer(), image.getPlanes()[0].getRowStride(),
                                       image.getPlanes()[1].getBuffer(), image.getPlanes()[2].getBuffer(), image.getPlanes()[1].getRowStride(),
                                       image.getPlanes()[1].getPixelStride(), w, h,
                                       frameBuffer.array());
            if (res != 0) {
                Trace.error("Camera2Capturer", "Convert android420 to i420 error");
                return;
            }
            getObserver().onByteBufferFrameCaptured(frameBuffer.array(), size, w, h,
                    sensorOrientation, captureFps, getVideoType(imageFormat), SystemClock.elapsedRealtime(), useFront);
        } catch (Exception e) {
            Trace.error("Camera2Capturer", "deliver frame error: " + e.getMessage());
        } finally {
            // Closing returns the image to the reader; with a limit of two, an unclosed image
            // would make later acquisitions fail.
            image.close();
        }
    }

    /**
     * Posts a one-shot autofocus trigger to the camera thread; it needs a live session and a
     * current request whose AF mode is AUTO.
     */
    @Override
    public void setFocus() {
        Trace.info("Camera2Capturer", "setFocus");
        synchronized (lock) {
            if (cameraHandler == null) {
                Trace.error("Camera2Capturer", "setFocus failed: camera may not running");
                return;
            }
            cameraHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (lock) {
                        if (captureSession == null) {
                            return;
                        }
                        Integer afMode = currentRequest.get(CaptureRequest.CONTROL_AF_MODE);
                        if (afMode == null || afMode != CaptureRequest.CONTROL_AF_MODE_AUTO) {
                            Trace.error("Camera2Capturer", "setFocus failed: auto-focus mode off");
                            return;
                        }
                        // The previous trigger value, 0 when unset, is put back in finally so
                        // later rebuilt repeating requests do not fire the trigger again.
                        Integer afTrigger = currentRequest.get(CaptureRequest.CONTROL_AF_TRIGGER);
                        if (afTrigger == null) {
                            afTrigger = 0;
                        }
                        // Set the AF state to active
                        requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,
                                CaptureRequest.CONTROL_AF_TRIGGER_START);
                        try {
                            // A single capture, not the repeating request, carries the START
                            // trigger.
                            captureSession.capture(requestBuilder.build(), captureCallback, cameraHandler);
                        } catch (CameraAccessException e) {
                            e.printStackTrace();
                            Trace.error("Camera2Capturer", "setFocus failed: " + e.getMessage());
                        } finally {
                            // Set the AF state to passive to resume passive AF
                            requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, afTrigger);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void setAutoFocus(boolean b) {

    }

    /**
     * Maps an index in 0..maxZoomIndex to a crop rectangle centred on the active sensor area and
     * applies it through the repeating request on the camera thread.
     */
    @Override
    public void setZoom(int value) {
        Trace.info("Camera2Capturer", "setZoom -> " + value);
        if (zoomRatios == null) {
            Trace.error("Camera2Capturer", "setZoom failed: not support");
            return;
        }
        // Asking for the current index does nothing; values outside the range throw after logging.
        if (value == zoomIndex) {
            return;
        }
        if (value < 0 || value > maxZoomIndex) {
            Trace.error("Camera2Capturer", "setZoom failed: invalid zoom value, expect 0-" + maxZoomIndex);
            throw new RuntimeException();
        }
        synchronized (lock) {
            if (cameraHandler == null) {
                Trace.error("Camera2Capturer", "setZoom failed: camera may not running");
                return;
            }
            cameraHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (lock) {
                        if (captureSession == null) {
                            return;
                        }
                        // Example: an active array of 4000x3000 and a ratio of 2.0 give centre
                        // (2000,1500) and half sizes 1000 and 750, so the crop is
                        // (1000,750)-(3000,2250), half the width and height.
                        float ratio = zoomRatios.get(value) / 100f;
                        Rect cropRegion = activeArraySize;
                        int cx = cropRegion.width() / 2;
                        int cy = cropRegion.height() / 2;
                        int halfW = (int)(cropRegion.width() / (ratio * 2.0));
                        int halfH = (int)(cropRegion.height() / (ratio * 2.0));
                        cropRegion = new Rect(cx - halfW, cy - halfH, cx + halfW, cy + halfH);
                        requestBuilder.set(CaptureRequest.SCALER_CROP_REGION, cropRegion);
                        try {
                            startRepeatingRequest();
                        } catch (CameraAccessException | IllegalArgumentException | IllegalStateException e) {
                            e.printStackTrace();
                            Trace.error("Camera2Capturer", "setZoom failed: " + e.getMessage());
                            return;
                        }
                        zoomIndex = value;
                    }
                }
            });
        }
    }

    @Override
    public int getCurrentZoom() {
        return zoomIndex;
    }

    @Override
    public int getMaxZoom() {
        return maxZoomIndex;
    }

    /**
     * Returns 2 when the camera has no flash, 1 when no session is running and 0 once the change
     * is posted; torch mode is applied later on the camera thread, and a failure there is only
     * logged.
     */
    @Override
    public int setFlash(final boolean enable) {
        Trace.info("Camera2Capturer", "setFlash -> " + enable);
        if (!flashSupported) {
            Trace.error("Camera2Capturer", "setFlash failed: not supported");
            return 2;
        }
        synchronized (lock) {
            if (captureSession == null) {
                Trace.error("Camera2Capturer", "setFlash failed: camera is not running");
                return 1;
            }
            cameraHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (lock) {
                        if (captureSession == null) {
                            return;
                        }
                        requestBuilder.set(CaptureRequest.FLASH_MODE,
                                enable ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
                        try {
                            startRepeatingRequest();
                        } catch (CameraAccessException | IllegalArgumentException | IllegalStateException e) {
                            e.printStackTrace();
                            Trace.error("Camera2Capturer", "setFlash failed: " + e.getMessage());
                        }
                    }
                }
            });
        }
        return 0;
    }

    /**
     * Returns -1 when not initialized, when fewer than two cameras exist, while a switch is
     * pending, or when capture is not running or still starting; otherwise it posts the switch and
     * returns 0 before it happens, with the outcome sent through switchCallback.
     */
    @Override
    public int switchCamera() {
        Trace.debug("Camera2Capturer", "switchCamera");
        if (cameraManager == null) {
            Trace.error("Camera2Capturer", "Switch camera failed: not initialize");
            return -1;
        }
        try {
            String[] cameraIds = cameraManager.getCameraIdList();
            if (cameraIds.length < 2) {
                Trace.error("Camera2Capturer", "Switch camera failed: no camera to switch to");
                return -1;
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
            Trace.error("Camera2Capturer", "Switch camera failed: " + e.getMessage());
            return -1;
        }
        synchronized (lock) {
            if (switching) {
                Trace.error("Camera2Capturer", "Switch camera failed: switch is already under processing");
                return -1;
            }
            if (starting || cameraHandler == null) {
                Trace.error("Camera2Capturer", "Switch camera failed: not started");
                return -1;
            }
            cameraHandler.post(new Runnable() {
                @Override
                public void run() {
                    switchCameraInternal();
                }
            });
            // Set in the same locked block as the post; the posted switch takes lock before acting
            // on any state, so it cannot proceed until this flag is set.
            switching = true;
        }
        return 0;
    }

    /**
     * Runs on the camera thread: tears down the current session and device, then picks a camera
     * facing the other way and reopens with a single attempt, so any failure is reported as a
     * switch error through handleError.
     */
    final void switchCameraInternal() {
        releaseResources();
        synchronized (lock) {
            // useFront was set from the opened camera's actual facing in openCamera, so this flips
            // relative to the camera really in use.
            Pair<String, Integer> result = chooseCamera(!useFront, cameraId);
            if (result == null) {
                reportSwitchResult(false, "no camera to switch to");
                return;
            }
            cameraId = result.first;
            imageFormat = result.second;
            starting = true;
            startRetries = 1;
        }
        openCameraDelayed(0);
    }

    /**
     * Blocks the caller until capture is fully torn down: it waits for any start in progress,
     * releases on the camera thread and waits for that, then ends the camera thread and tells the
     * observer.
     */
    @Override
    public void stopCapture() {
        Trace.info("Camera2Capturer", "Stop capture");
        final CountDownLatch done;
        synchronized (lock) {
            if (starting) {
                // With no attempts left, a failing start reports and clears starting instead of
                // retrying, so the wait below can end.
                startRetries = 0;
            }
            while (starting) {
                Trace.info("Camera2Capturer", "Stop capture when start processing, so wait it");
                // Woken by notifyAll from the success task in createCaptureSession or from
                // handleError's final path, both of which clear starting first.
                ThreadUtils.waitOn(lock);
            }
            if (cameraHandler == null) {
                done = null;
            } else {
                done = new CountDownLatch(1);
                cameraHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        releaseResources();
                        done.countDown();
                    }
                });
            }
        }
        if (done != null) {
            // Awaited outside lock so that tasks already queued on the camera thread that take
            // lock can still run and drain.
            ThreadUtils.await(done);
        }
        synchronized (lock) {
            if (cameraThread != null) {
                // Cleared under lock before quitting, so later setFocus, setZoom and switchCamera
                // calls see the capturer as not running.
                cameraHandler = null;
                cameraThread.quit();
                try {
                    cameraThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    cameraThread = null;
                }
            }
            VideoCapturerObserver observer = (VideoCapturerObserver) getObserver();
            if (observer != null) {
                observer.onCapturerStopped();
            }
        }
    }

    /**
     * Must run on the camera thread. It closes the session before the device and detaches
     * listeners before closing the reader or texture, so no callback reaches a released object;
     * clearing cameraId is how changeCaptureFormat tells that capture is stopped.
     */
    private void releaseResources() {
        Trace.info("Camera2Capturer", "Stop capture internal");
        if (Thread.currentThread() != cameraHandler.getLooper().getThread()) {
            Trace.error("Camera2Capturer", "Check is on camera thread failed.");
            throw new RuntimeException("Not on camera thread.");
        }
        if (captureSession != null) {
            try {
                // A failed abort is only logged; the session is still closed.
                captureSession.abortCaptures();
            } catch (CameraAccessException | IllegalArgumentException | IllegalStateException e) {
                e.printStackTrace();
                Trace.error("Camera2Capturer", "abortCaptures failed: " + e.getMessage());
            }
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (frameProcessor != null) {
            frameProcessor.release();
            frameProcessor = null;
        }
        if (imageReader != null) {
            imageReader.setOnImageAvailableListener(null, null);
            imageReader.close();
            imageReader = null;
            Trace.info("Camera2Capturer", "Release image reader done");
        }
        if (surfaceTexture != null) {
            surfaceTexture.setOnFrameAvailableListener(null, null);
            surfaceTexture.release();
            surfaceTexture = null;
            Trace.info("Camera2Capturer", "Release surface texture done");
        }
        // The next start allocates a fresh buffer on its first frame.
        frameBuffer = null;
        cameraId = null;
        Trace.debug("Camera2Capturer", "Stop capture internal done");
    }

    /**
     * Applies a new format by a full stop and restart, and does nothing while capture is not
     * running.
     */
    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {
        Trace.debug("Camera2Capturer", "changeCaptureFormat: " + width + "x" + height + "@" + framerate);
        final boolean started;
        synchronized (lock) {
            started = cameraId != null; // 已启动采集
        }
        if (started) { // stop and start outside the lock: stopCapture waits for the camera thread, which takes it
            stopCapture();
            startCapture(width, height, framerate);
        }
    }

    @Override
    public IVideoCapturer.Type getType() {
        return IVideoCapturer.Type.CAMERA2;
    }

    /**
     * Runs on the camera thread for each attempt. It reads the characteristics of cameraId, picks
     * an output size and fps range near the request, records facing, orientation, flash and zoom
     * limits, then opens the device asynchronously; any failure before the open goes to
     * handleError.
     */
    final void openCamera() {
        // Local copy, since releaseResources on an error path clears cameraId.
        String id = cameraId;
        try {
            characteristics = cameraManager.getCameraCharacteristics(id);
            StreamConfigurationMap map = characteristics.get(
                    CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            boolean canSetupCamera = true;
            Size[] sizes;
            if (captureToTexture) {
                sizes = map.getOutputSizes(SurfaceTexture.class);
            } else {
                sizes = map.getOutputSizes(imageFormat);
            }
            if (sizes == null || sizes.length <= 0) {
                handleError("No supported capture size.");
                canSetupCamera = false;
            } else {
                List<Resolution> list = new ArrayList<>(sizes.length);
                for (Size size : sizes) {
                    list.add(new Resolution(size.getWidth(), size.getHeight()));
                }
                // The size list is built from the sizes the camera offers for the chosen output,
                // so previewSize is one the session can configure.
                previewSize = FormatSelector.selectSize(list, requestedSize.width, requestedSize.height);
                Trace.debug("Camera2Capturer", "supported preview sizes: " + Arrays.toString(sizes));
            }
            if (!canSetupCamera) {
                return;
            }
            Range<Integer>[] ranges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
            if (ranges == null || ranges.length <= 0) {
                handleError("No supported capture fps.");
                canSetupCamera = false;
            } else {
                // Cameras report fps either as whole frames per second or in thousandths; an upper
                // bound below 1000 means whole frames, so both end up in thousandths. Example:
                // [15,30] becomes 15000-30000 with fpsScale 1000, while [15000,30000] keeps
                // fpsScale 1.
                fpsScale = ranges[0].getUpper() < 1000 ? 1000 : 1;
                List<FpsRange> fpsRanges = new ArrayList<>(ranges.length);
                for (Range<Integer> range : ranges) {
                    fpsRanges.add(new FpsRange(range.getLower() * fpsScale, range.getUpper() * fpsScale));
                }
                fpsRange = FormatSelector.selectFpsRange(fpsRanges, requestedFps);
                // captureFps is in whole frames per second, e.g. 30000 gives 30, and every
                // delivered frame is tagged with it.
                captureFps = fpsRange.max / 1000;
                Trace.debug("Camera2Capturer", "supported fps ranges: " + fpsRanges);
                Trace.info("Camera2Capturer", "Using capture format: " + previewSize + "@" + fpsRange);
            }
            if (!canSetupCamera) {
                return;
            }
            Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
            // Taken from the opened camera, not the requested side, since chooseCamera may have
            // fallen back to another facing.
            useFront = facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT;
            // Unboxing a missing value here throws NullPointerException, which the catch below
            // turns into handleError.
            sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            flashSupported = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            initZoom();
            StringBuilder sb = new StringBuilder();
            sb.append("id=").append(cameraId);
            sb.append(", facing=").append(useFront ? "front" : "back");
            sb.append(", orientation=").append(sensorOrientation);
            sb.append(", zoom=").append(maxZoomIndex);
            sb.append(", hardwareLevel=");
            int level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
            if (level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                sb.append("LEGACY");
            } else if (level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED) {
                sb.append("LIMITED");
            } else if (level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL) {
                sb.append("FULL");
            } else if (level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3) {
                sb.append("LEVEL_3");
            } else {
                sb.append("Unknown");
            }
            sb.append(", flash=").append(flashSupported);

            Trace.debug("Camera2Capturer", "Opening camera: " + sb.toString());
            capturerListener.onCameraOpening(id);
            // Continues in deviceStateCallback on the camera thread.
            cameraManager.openCamera(id, deviceStateCallback, cameraHandler);
        } catch (CameraAccessException | NullPointerException | IllegalArgumentException | SecurityException e) {
            e.printStackTrace();
            handleError("setup camera error: " + e.getMessage());
        }
    }

    /**
     * Builds 100 zoom steps from the maximum digital zoom. Example: a maximum of 4.0 gives step
     * (400-100)/100 = 3, entries 100, 103 … 394 for indexes 0-98 and 400 at index 99, so
     * maxZoomIndex is 99.
     */
    private void initZoom() {
        zoomIndex = 0;
        float zoomRegion = characteristics.get(
                CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        activeArraySize = characteristics.get(
                CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        pixelArraySize = characteristics.get(
                CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE);
        // A maximum of exactly 1.0 still builds the list, with every entry 100.
        if (zoomRegion >= 1) {
            final int count = 100;
            float step = (zoomRegion * 100 - 100) / count;
            zoomRatios = new ArrayList<>();
            zoomRatios.add(100f);
            for (int i = 1; i < count - 1; i++) {
                zoomRatios.add(100f + i * step);
            }
            zoomRatios.add(zoomRegion * 100);
            maxZoomIndex = zoomRatios.size() - 1;
        } else {
            zoomRatios = null;
        }
    }

    /**
     * Walks the camera ids in order, skipping exceptCameraId, any camera whose characteristics
     * cannot be read and, in ImageReader mode, any camera without YUV_420_888 output. The first
     * usable camera facing the wanted way is returned at once; otherwise the last usable camera
     * seen with a known facing is the fallback. Example: ids 0 (back) and 1 (front) with
     * front=true return 1; with only id 0 present, it is returned as the fallback.
     */
    private Pair<String, Integer> chooseCamera(boolean front, String exceptCameraId) {
        String lastFront = null;
        String lastBack = null;
        String lastOther = null;
        String[] ids;
        try {
            ids = cameraManager.getCameraIdList();
        } catch (CameraAccessException e) {
            e.printStackTrace();
            Trace.error("Camera2Capturer", "getCameraIdList error: " + e.getMessage());
            return null;
        }
        if (ids.length == 0) {
            Trace.error("Camera2Capturer", "No camera device or not support camera2 api");
            return null;
        }
        // Stays 0 in texture mode, where no reader format is needed.
        int format = 0;
        for (String id : ids) {
            if (id.equals(exceptCameraId)) {
                continue;
            }
            CameraCharacteristics characteristic;
            try {
                characteristic = cameraManager.getCameraCharacteristics(id);
            } catch (CameraAccessException | IllegalArgumentException e) {
                e.printStackTrace();
                Trace.error("Camera2Capturer", "getCameraCharacteristics error: " + e.getMessage());
                continue;
            }
            boolean isAvailable = true;
            if (!captureToTexture) {
                StreamConfigurationMap map = characteristic.get(
                        CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (map != null && map.isOutputSupportedFor(ImageFormat.YUV_420_888)) {
                    format = ImageFormat.YUV_420_888;
                } else {
                    isAvailable = false;
                }
            }
            if (isAvailable) {
                Integer facing = characteristic.get(CameraCharacteristics.LENS_FACING);
                if (facing != null) {
                    if (front && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                        lastFront = id;
                        break;
                    }
                    if (!front && facing == CameraCharacteristics.LENS_FACING_BACK) {
                        lastBack = id;
                        break;
                    }
                    lastOther = id;
                }
            }
        }
        if (front && lastFront != null) {
            return new Pair<>(lastFront, format);
        }
        if (!front && lastBack != null) {
            return new Pair<>(lastBack, format);
        }
        if (lastOther != null) {
            return new Pair<>(lastOther, format);
        }
        return null;
    }

    /**
     * Turns on one of the two stabilization modes when available and turns the other off; when
     * neither is offered, both keep the template defaults.
     */
    final void applyStabilization(CaptureRequest.Builder requestBuilder) {
        // Prefer optical stabilization over software stabilization
        int[] stabilizationModes = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION);
        if (stabilizationModes != null) {
            for (int mode : stabilizationModes) {
                if (mode == CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_ON) {
                    requestBuilder.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE,
                            CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_ON);
                    requestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
                            CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_OFF);
                    Trace.debug("Camera2Capturer", "Using optical stabilization.");
                    return;
                }
            }
        }
        // If no optical mode is available, try software.
        stabilizationModes = characteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES);
        if (stabilizationModes != null) {
            for (int mode : stabilizationModes) {
                if (mode == CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_ON) {
                    requestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
                            CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_ON);
                    requestBuilder.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE,
                            CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_OFF);
                    Trace.debug("Camera2Capturer", "Using video stabilization.");
                    return;
                }
            }
        }
        Trace.debug("Camera2Capturer", "Stabilization not available.");
    }

    /**
     * Continuous video focus wins whenever it is listed, whatever its position; plain auto is used
     * only otherwise, and that is the one mode setFocus can trigger.
     */
    final void applyAutoFocus(CaptureRequest.Builder requestBuilder) {
        int[] afModes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        if (afModes != null) {
            boolean hasContinuousVideoFocus = false;
            boolean hasAuto = false;
            for (int mode : afModes) {
                if (mode == CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO) {
                    hasContinuousVideoFocus = true;
                    break;
                } else if (mode == CaptureRequest.CONTROL_AF_MODE_AUTO) {
                    hasAuto = true;
                }
            }
            if (hasContinuousVideoFocus) {
                requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
                Trace.debug("Camera2Capturer", "Using continuous video auto-focus.");
                return;
            } else if (hasAuto) {
                requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
                Trace.debug("Camera2Capturer", "Using normal auto-focus.");
                return;
            }
        }
        Trace.debug("Camera2Capturer", "Auto focus is not available.");
    }

    final void reportSwitchResult(boolean success, String error) {
        if (switchCallback != null) {
            if (success) {
                // Reports whether the newly opened cameraId faces front.
                switchCallback.onSwitchDone(isFrontFacing(cameraId));
            } else {
                switchCallback.onSwitchError(error);
            }
        }
    }

    final void notifyStarted(boolean started) {
        VideoCapturerObserver observer = (VideoCapturerObserver) getObserver();
        if (observer != null) {
            observer.onCapturerStarted(started);
        }
    }

    /**
     * Cancels the timeout on the calling thread and does the rest on the camera thread. There the
     * resources are released and one attempt is used up; if a start is still pending and attempts
     * remain, the open is retried after 500 ms. Otherwise the listener gets the error, a pending
     * switch or start is reported as failed and waiters on lock are woken.
     */
    final void handleError(final String error) {
        mainHandler.removeCallbacks(startTimeout);
        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                Trace.error("Camera2Capturer", error);
                synchronized (lock) {
                    releaseResources();
                    // With startRetries at 3, failures leave 2 and 1 (retried) and then 0
                    // (reported); stopCapture's 0 goes to -1 and is reported straight away.
                    startRetries--;
                    if (starting && startRetries > 0) {
                        openCameraDelayed(500L);
                        Trace.error("Camera2Capturer", "Start capture error, retry");
                    } else {
                        if (capturerListener != null) {
                            capturerListener.onError(error);
                        }
                        if (switching) { // 切换摄像头失败，通知调用层
                            reportSwitchResult(false, error);
                            switching = false;
                        }
                        if (starting) {
                            notifyStarted(false);
                            starting = false;
                        }
                        lock.notifyAll();
                    }
                }
            }
        });
    }

    final void onDeviceClosed() {
        if (capturerListener != null) {
            capturerListener.onCameraClosed();
        }
    }

    /**
     * False when the characteristics cannot be read.
     */
    @Override
    public boolean isFrontFacing(String id) {
        CameraCharacteristics characteristics = getCameraCharacteristics(id);
        return characteristics != null && characteristics.get(
                CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT;
    }

    /**
     * Falls back to the application-wide context when initialize has not run, so facing can be
     * queried before capture starts; returns null on any camera access failure.
     */
    private CameraCharacteristics getCameraCharacteristics(String id) {
        CameraManager manager = cameraManager;
        if (manager == null) {
            manager = (CameraManager) AppContextHolder.context.getSystemService(Context.CAMERA_SERVICE);
        }
        try {
            return manager.getCameraCharacteristics(id);
        } catch (AndroidException e) {
            Trace.error("Camera2Capturer", "Get camera characteristics failed: " + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

}

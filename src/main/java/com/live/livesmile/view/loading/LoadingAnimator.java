/*
 * Plays a looping frame-by-frame loading animation on an ImageView, with frame drawable ids read
 * once from a resource array. LoadingAnimator loads the ids when it is constructed, and attach()
 * wraps them in a FrameAnimation. That FrameAnimation drives itself through a Handler runnable
 * which reposts itself every delayMillis until stop() clears the running flag or the view is
 * garbage-collected. Where possible, each frame is decoded into one reused bitmap so that frames
 * do not allocate new memory.
 */
package com.live.livesmile.view.loading;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.widget.ImageView;

import com.live.livesmile.MyApp;
import com.live.livesmile.R;

import java.lang.ref.SoftReference;

/**
 * 动画样式代码
 */

public class LoadingAnimator {

    private Context context;
    private int[] frameIds;
    private static LoadingAnimator instance;
    public int framesPerSecond = 58;

    private int loadingArrayRes = R.array.loding_image;

    public static LoadingAnimator getInstance(int resId, int fps) {
        if (instance == null) {
            instance = new LoadingAnimator();
        }
        return instance;
    }

    public LoadingAnimator() {
        context = MyApp.getContext();
        frameIds = loadFrameIds(loadingArrayRes);
    }

    public FrameAnimation attach(ImageView imageView) {
        return new FrameAnimation(imageView, frameIds, framesPerSecond);
    }

    private int[] loadFrameIds(int res){
        Resources resources = context.getResources();
        TypedArray ta = resources.obtainTypedArray(res);
        int n = ta.length();
        int[] frames = new int[ta.length()];
        for (int i = 0; i < n; i++) {
            // Entries that are not resource references come back as 0.
            frames[i] = ta.getResourceId(i, 0);
        }
        // The TypedArray must be recycled after use; the ids have already been copied into frames.
        ta.recycle();
        return frames;
    }


    public interface FinishListener {
        void onFinish();
    }

    public class FrameAnimation {
        private int[] frames;
        private int frameIndex;
        private SoftReference<ImageView> viewRef;
        private boolean running;
        private boolean scheduled;
        private FinishListener listener;
        private int delayMillis;
        private BitmapFactory.Options decodeOptions;
        private Bitmap reusableBitmap = null;
        private Handler handler = new Handler();

        @SuppressLint("NewApi")
        public FrameAnimation(ImageView imageView, int[] frameRes, int fps) {
            frames = frameRes;
            // Starting at -1 makes the first nextFrame() call return index 0.
            frameIndex = -1;
            viewRef = new SoftReference<>(imageView);
            running = false;
            scheduled = false;
            // Integer division: the default 58 fps gives a delay of 17 ms. An fps of 0 throws
            // ArithmeticException.
            delayMillis = 1000 / fps;
            // Showing frame 0 immediately also gives the constructor a bitmap to size the reusable
            // buffer from. An empty frame array fails here.
            imageView.setImageResource(frames[0]);

            // Use inBitmap to handle decoding to the same Bitmap (if API >= 11)
            if (Build.VERSION.SDK_INT >= 11) {
                // Assumes the first frame's drawable is a BitmapDrawable, or this cast throws.
                Bitmap bmp = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                reusableBitmap =
                        Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());
                decodeOptions = new BitmapFactory.Options();
                decodeOptions.inBitmap = reusableBitmap;
                decodeOptions.inMutable = true;
                decodeOptions.inSampleSize = 1;
            }
        }

        /**
         * Wraps around, so with 3 frames the indexes run 0, 1, 2, 0.
         */
        private int nextFrame() {
            frameIndex++;
            if (frameIndex >= frames.length) {
                frameIndex = 0;
            }
            return frames[frameIndex];
        }

        public synchronized void start() {
            running = true;

            if (!scheduled) {

                // The runnable reposts itself, so the loop keeps going while running stays true.
                // Once it is stopped or the view is gone, the next tick clears scheduled and
                // notifies the listener.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        final ImageView imageView = viewRef.get();
                        if (!running || imageView == null) {
                            scheduled = false;
                            if (listener != null) {
                                listener.onFinish();
                            }
                            return;
                        }

                        scheduled = true;
                        // Scheduling the next tick before decoding keeps the loop alive even if
                        // the decode below throws.
                        handler.postDelayed(this, delayMillis);

                        // Hidden views keep ticking but skip decoding, and the frame does not
                        // advance.
                        if (imageView.isShown()) {
                            int imageRes = nextFrame();

                            if (reusableBitmap != null) {
                                Bitmap bitmap = null;

                                try {
                                    bitmap = BitmapFactory.decodeResource(imageView.getResources(),
                                            imageRes, decodeOptions);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (bitmap != null) {
                                    imageView.setImageBitmap(bitmap);
                                } else {
                                    // If decoding into the shared bitmap fails, that bitmap is
                                    // dropped, so this frame and all later frames use plain
                                    // setImageResource.
                                    imageView.setImageResource(imageRes);
                                    reusableBitmap.recycle();
                                    reusableBitmap = null;
                                }
                            } else {
                                imageView.setImageResource(imageRes);
                            }
                        }
                    }
                });
            }
        }

        public synchronized void stop() {
            // Only sets the flag: the animation ends at the next tick, up to delayMillis later.
            running = false;
        }
    }
}

/*
 * Shows video thumbnails in ImageViews, caching each thumbnail as a file named fileName in the
 * directory from FilePathHelper.getfileCache(). If the cache file exists, Glide loads it directly.
 * Otherwise a MyBobAsynctack runs on this instance's single-thread executor: it extracts a 160 by
 * 160 frame from the video address, saves it to the cache path and then loads it with Glide. Each
 * call tags the ImageView with the video address under IMAGE_FLAG_PATH, and the task draws only if
 * the tag still matches, so a view reused for another video in the meantime is left alone. The
 * context, flag and file name fields are overwritten by every call.
 */
package com.live.livesmile.view.thumloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.live.livesmile.GlideApp;
import com.live.livesmile.R;
import com.live.livesmile.helper.FilePathHelper;
import com.live.livesmile.utils.FileUtils;
import com.live.livesmile.view.video.VideoUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyVideoThumbLoader {
    private boolean isDisplay;
    private String fileName;
    /**
     * View tag key holding the video address that a view currently expects; it is static and
     * shared by all loaders.
     */
    private static int IMAGE_FLAG_PATH = R.id.video_image_id;
    private String filePath;
    private ImageView imgView;
    private Context context;
    /**
     * Created on the first call with a single thread, so this loader's extraction tasks run one at
     * a time in submission order.
     */
    private ExecutorService LIMITED_TASK_EXECUTOR;
    private String isRed;

    /**
     * Does nothing unless fileName, httpPath and context are all present. The view is cleared
     * first so it never keeps a previous thumbnail, and any exception during loading is swallowed,
     * which leaves the view blank.
     */
    public void showThumbByAsynctack(String httpPath, String fileName, ImageView
            imgview, Context context, String isRed) {
        if (LIMITED_TASK_EXECUTOR == null) {
            LIMITED_TASK_EXECUTOR = (ExecutorService) Executors.newFixedThreadPool(1);
        }
        this.context = context;
        this.isRed = isRed;
        this.fileName = fileName;
        if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(httpPath) && this.context != null) {
            filePath = FilePathHelper.getfileCache() + fileName;
            File file = new File(filePath);
            imgview.setImageDrawable(null);
            imgview.setTag(IMAGE_FLAG_PATH, httpPath);
            try {
                if (!file.exists()) {
                    new MyBobAsynctack(imgview, filePath, this.context, isRed, isDisplay).executeOnExecutor(LIMITED_TASK_EXECUTOR,
                            httpPath);
                } else {
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                    //拉伸准备
                    RequestOptions.bitmapTransform(new CenterCrop());
                    // Cached thumbnails are requested at 300 by 300 pixels, with all disk caching
                    // enabled.
                    requestOptions.override(300, 300);

                    GlideApp.with(this.context).load(file.getAbsoluteFile()).apply
                            (requestOptions).into(imgview);
                }
            } catch (Exception e) {

            }

        }
    }

    /**
     * Variant that requires only a non-empty fileName, also records isDisplay, and crops the
     * cached image to fill the view. An empty httpPath is still stored as the view's tag.
     */
    public void showThumbByAsynctack(String httpPath, String fileName, ImageView imgview, Context context, String isRed, boolean
            isDisplay) {
        if (LIMITED_TASK_EXECUTOR == null) {
            LIMITED_TASK_EXECUTOR = (ExecutorService) Executors.newFixedThreadPool(1);
        }
        this.context = context;
        this.isDisplay = isDisplay;
        this.isRed = isRed;
        this.fileName = fileName;
        if (!TextUtils.isEmpty(fileName)) {
            filePath = FilePathHelper.getfileCache() + fileName;
            imgview.setImageDrawable(null);
            File file = new File(filePath);
            imgview.setTag(IMAGE_FLAG_PATH, httpPath);
            if (!file.exists()) {
                new MyBobAsynctack(imgview, filePath, this.context, isRed, isDisplay).executeOnExecutor(LIMITED_TASK_EXECUTOR,
                        httpPath);
            } else {
                try {
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                    //不仅能裁剪中间，还要填满imageview
                    requestOptions.centerCrop();
                    GlideApp.with(this.context).load(file.getAbsoluteFile()).apply
                            (requestOptions).into(imgview);
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Static nested class, so it holds no reference to the loader. The view, path and context are
     * held weakly, so a pending task does not keep a closed screen alive.
     */
    static class MyBobAsynctack extends AsyncTask<String, Void, String> {
        private WeakReference<ImageView> weakimageView;
        private WeakReference<String> weakPath;
        private WeakReference<Context> weakContext;
        /**
         * Zero unless the six-argument constructor was used.
         */
        private int round;
        /**
         * Video address this task was started for, compared with the view's tag after the
         * background work finishes.
         */
        private String flagStringPath;
        private String isRed;
        boolean isDisplay;

        public MyBobAsynctack(ImageView imageView, String path, Context context, String isRed, boolean isDisplay) {
            weakimageView = new WeakReference<>(imageView);
            weakPath = new WeakReference<>(path);
            weakContext = new WeakReference<>(context);
            this.isRed = isRed;
            this.isDisplay = isDisplay;

        }

        public MyBobAsynctack(ImageView imageView, String path, int round, Context context, String isRed, boolean isDisplay) {
            weakimageView = new WeakReference<>(imageView);
            weakPath = new WeakReference<>(path);
            weakContext = new WeakReference<>(context);
            this.round = round;
            this.isRed = isRed;
            this.isDisplay = isDisplay;
        }

        @Override
        protected String doInBackground(String... params) {
            // executeOnExecutor in both callers passes exactly one parameter, the video address.
            flagStringPath = params[0];
            String paht = weakPath.get();
            if (paht != null) {
                String[] paramsString = params;
                if (paramsString == null) {
                    paht = null;
                } else if (paramsString.length == 0) {
                    paht = null;
                } else {
                    // Frame extraction runs on the executor thread. If it yields null, nothing is
                    // saved, but the path is still returned.
                    Bitmap bitmap = VideoUtils.createVideoThumbnail(params[0], 160, 160);
                    ImageView view = weakimageView.get();

                    if (bitmap != null) {
                        FileUtils.saveMyBitmap(paht, bitmap);
                    }
                }
            } else {
                paht = null;
            }
            // Returns the cache path, or null when the weak path was cleared or no parameter was
            // given; null makes onPostExecute do nothing.
            return paht;
        }

        @Override
        protected void onPostExecute(String s) {
            if (s != null) {
                ImageView imageView = weakimageView.get();
                if (imageView != null) {
                    String tagPath = (String) (imageView.getTag(IMAGE_FLAG_PATH));
                    Context context = weakContext.get();
                    // Stale-result check. For example, a view tagged with video X whose task for X
                    // is still running is reused for video Y; the tag is now Y, which differs from
                    // X, so X's thumbnail is not drawn.
                    if (tagPath.equals(flagStringPath)) {
                        if (imageView != null && context != null) {
                            RequestOptions requestOptions = new RequestOptions();
                            requestOptions.centerCrop();
                            // The error drawable is shown when the saved file cannot be loaded,
                            // for example when no frame was extracted.
                            requestOptions.error(R.mipmap.sign_in_background);

                            try {
                                GlideApp.with(context).load(s).apply
                                        (requestOptions).into(imageView);
                            } catch (Exception e) {

                            }

                            try {
                                // A nonzero round, set only through the six-argument constructor,
                                // triggers a second Glide load into the same view.
                                if (round != 0) {
                                    RequestOptions roundRequestOptions = new RequestOptions();
                                    requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                                    requestOptions.override(500, 500);
                                    GlideApp.with(context).load(s).apply
                                            (roundRequestOptions).into(imageView);
                                }
                            } catch (Exception e) {

                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * 获取本地视频
     */
    public void getLocalVideo(String videoPath, ImageView imageView) {
        // Runs synchronously on the calling thread with no caching. It reads the sync frame
        // nearest to 1 microsecond, since getFrameAtTime takes microseconds.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(videoPath);
        Bitmap bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        imageView.setImageBitmap(bitmap);
    }

}

/*
 * Shows a thumbnail for a media item in an ImageView, generating it in the background when its
 * cache file is missing. load builds the cache path under the private file directory and tags the
 * view with the request URL. It then either loads the existing file through Glide or runs a
 * ThumbnailTask on a single-thread executor. The task extracts a frame from the request URL, saves
 * it as PNG at the cache path and, back on the main thread, shows it only if the view's tag still
 * equals its URL.
 */
package com.live.livesmile.view.thumbnail;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.live.livesmile.R;
import com.live.livesmile.helper.StoragePaths;
import com.live.livesmile.utils.FileUtils;
import com.live.livesmile.view.video.VideoThumbnailUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 创建图片缩略图
 */

public class ThumbnailLoader {

    private ExecutorService executor;
    /**
     * Static view-tag key shared by load, which sets the URL, and ThumbnailTask, which compares
     * against it.
     */
    private static int tagKey = R.id.video_image_id;
    private String cachePath;
    private Context context;
    private String mediaUrl;
    private String fileName;
    private boolean preview;

    public void load(String requestUrl, String fileName,
                     ImageView imageView, Context context, String mediaUrl, boolean preview) {
        if (executor == null) {
            // One thread, so thumbnail tasks run one at a time in submission order.
            executor = Executors.newFixedThreadPool(1);
        }
        this.context = context;
        this.preview = preview;
        this.mediaUrl = mediaUrl;
        this.fileName = fileName;
        if (!TextUtils.isEmpty(fileName)) {
            String cacheRoot = StoragePaths.getPrivateFileDir();
            cachePath = cacheRoot + fileName;

        } else {
            // A null or empty file name returns before the view is touched.
            return;
        }

        // Clears the previous image so a reused view shows nothing while its thumbnail is
        // resolved.
        imageView.setImageDrawable(null);

        File thumbnail = new File(cachePath);

        // Set before both branches so a task started earlier for this view can detect it has been
        // rebound.
        imageView.setTag(tagKey, requestUrl);
        if (!thumbnail.exists()) {
            new ThumbnailTask(imageView, cachePath, this.context, mediaUrl, preview).executeOnExecutor(executor, requestUrl);
        } else {
            try {
                RequestOptions options = new RequestOptions();
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
                options.centerCrop();
                Glide.with(this.context).load(thumbnail.getAbsoluteFile()).apply(options).into(imageView);
            } catch (Exception e) {

            }
        }
    }


    /**
     * 后台生成视频缩略图并显示
     */
    static class ThumbnailTask extends AsyncTask<String, Void, String> {

        /**
         * Weak references keep a pending task from holding the view, path or context alive.
         */
        private WeakReference<ImageView> imageRef;
        private WeakReference<String> pathRef;
        private String requestUrl;
        private WeakReference<Context> contextRef;
        private String mediaUrl;
        private int flag;
        boolean preview;

        public ThumbnailTask(ImageView imageView, String cachePath, Context context, String mediaUrl, boolean preview) {
            imageRef = new WeakReference<>(imageView);
            pathRef = new WeakReference<>(cachePath);
            contextRef = new WeakReference<>(context);
            this.mediaUrl = mediaUrl;
            this.preview = preview;
        }

        @Override
        protected String doInBackground(String... params) {
            return createThumbnail(params);
        }

        @Override
        protected void onPostExecute(String path) {
            applyThumbnail(path);
        }

        protected String createThumbnail(String... params) {
            this.requestUrl = params[0];
            String savePath = pathRef.get();
            if (savePath == null) {
                return null;
            } else if (params == null) {
                return null;
            } else if (params.length == 0) {
                return null;
            }

            // With a null bitmap nothing is saved but savePath is still returned, so
            // applyThumbnail still tries the path and Glide falls back to the error image.
            Bitmap bitmap = VideoThumbnailUtil.extractFrame(params[0], 160, 160);
            if (bitmap != null) {
                FileUtils.saveBitmapAsPng(savePath, bitmap);
            }

            return savePath;
        }

        protected void applyThumbnail(String thumbnailPath) {
            // Null means the cache path was collected or no URL was passed.
            if (null == thumbnailPath)
                return;
            ImageView iv = imageRef.get();
            if (iv != null) {
                String requestUrlOnView = (String) iv.getTag(tagKey);
                Context context = contextRef.get();
                // A view rebound to another URL meanwhile, or a context that has been collected,
                // leaves the view unchanged.
                if (requestUrlOnView.equals(requestUrl) && iv != null && context != null) {
                    RequestOptions options = new RequestOptions();
                    options.centerCrop();
                    // Shown when the file at the path cannot be loaded, for example when no frame
                    // was saved.
                    options.error(R.mipmap.sign_in_background);
                    try {
                        Glide.with(context).load(thumbnailPath).apply(options).into(iv);
                    } catch (Exception e) {

                    }

                    // A second load at 500 by 500 with full disk caching runs only when flag is
                    // non-zero.
                    if (flag != 0) {
                        try {
                            RequestOptions options2 = new RequestOptions();
                            options2.diskCacheStrategy(DiskCacheStrategy.ALL);
                            options2.override(500, 500);
                            Glide.with(context).load(thumbnailPath).apply(options2).into(iv);
                        } catch (Exception e) {

                        }
                    }
                }
            }
        }
    }




}

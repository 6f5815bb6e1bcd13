/*
 * Reads one frame of a video file as a thumbnail bitmap, returning null when the source cannot be
 * read.
 */
package com.live.livesmile.view.video;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.util.HashMap;

public class VideoUtils {

    //获取视频的一帧作为缩略图
    @TargetApi(14)
    public static Bitmap createVideoThumbnail(String filePath, int width, int height) {
        Bitmap bitmap = null;
        //使用MediaMetadataRetriever获取原始视频
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        int kind = MediaStore.Video.Thumbnails.MINI_KIND;
        try {
            // The overload taking a header map also accepts a URI string; the map passed here is
            // empty.
            retriever.setDataSource(filePath, new HashMap<String, String>());
            // With no time argument, the retriever picks a representative frame rather than a
            // specific timestamp.
            bitmap = retriever.getFrameAtTime();
        }
        catch(IllegalArgumentException e) {
            // 无法读取视频时返回 null
        }
        catch (RuntimeException e) {
            // 无法读取视频时返回 null
        }
        finally {
            try {
                // Released in finally so the retriever's native resources are freed even when
                // reading fails.
                retriever.release();
            }
            catch (java.io.IOException | RuntimeException ex) {
                // 忽略释放失败
            }
        }
        // Scaling to width and height runs only when kind matches MICRO_KIND and a frame was
        // obtained.
        if (kind == MediaStore.Images.Thumbnails.MICRO_KIND && bitmap != null) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }
}

/*
 * Builds a square video thumbnail from a local file path, falling back to the launcher icon when
 * no frame can be decoded.
 */
package com.live.livesmile.view.thumloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.live.livesmile.R;

public class LocalVideoThumLoader {

    public static void getThumPath(Context context, String srcPath) {
        if (context != null && TextUtils.isEmpty(srcPath)) {
        }
    }


    private void getBitmapFromFile(final Context context, final String srcPath) {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
            }

        });
        t.start();

        // Decodes a frame at mini thumbnail size on the calling thread; the result is null when no
        // frame can be read from the file.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(srcPath, MediaStore.Video.Thumbnails
                .MINI_KIND);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (bitmap != null) {
            // Scales and centre-crops to density times 100 pixels per side, so at density 3.0 the
            // thumbnail is 300 by 300.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, (int) (dm.density * 100), (int) (dm.density *
                    100));
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        }
    }
}

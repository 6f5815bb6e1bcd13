/*
 * Grabs one frame from a video file through MediaMetadataRetriever, returning null when the source
 * can't be opened or decoded.
 */
package com.live.livesmile.view.video;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import java.util.HashMap;

public class VideoThumbnailUtil {
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public static Bitmap extractFrame(String videoPath,int width,int height){
		Bitmap bitmap = null;
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(videoPath, new HashMap());
			// With no time given, the retriever chooses which frame to return.
			bitmap = retriever.getFrameAtTime();
		} catch(IllegalArgumentException e) {
			return bitmap;
		} catch(RuntimeException e) {
			return bitmap;
		} finally {
			try {
				// Runs even after the early returns, freeing the retriever; errors from release
				// are ignored.
				retriever.release();
			} catch(java.io.IOException | RuntimeException e) {
			}
		}
		return bitmap;
	}

}

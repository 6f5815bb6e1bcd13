// Stand-in for NetEase beauty library (com.netease.vcloud.video.effect), not served: only the members this app calls.
package com.netease.vcloud.video.effect;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Keeps the beauty level, filter level and filter type it is given. The beauty itself can't be had: frames are
 * converted between the formats asked for (I420, NV21, RGBA), unretouched and unrotated.
 */
public class VideoEffect {
    public enum DataFormat { YUV420, NV21, RGBA }

    public enum FilterType { nature }

    public static class YUVData {
        public byte[] data;
        public int width;
        public int height;
    }

    private Context context;
    private int beautyLevel;
    private float filterLevel;
    private FilterType filterType;
    private Bitmap waterMark;
    private boolean dynamicWaterMarkClosed;

    VideoEffect() {
    }

    /**
     * Here useFilter and useWaterMark are ignored and no frame is ever retouched, unlike the
     * library, which applies its beauty, filter and watermark to the frames it converts.
     */
    public void init(Context context, boolean useFilter, boolean useWaterMark) {
        this.context = context;
    }

    public void unInit() {
        context = null;
    }

    public void setBeautyLevel(int level) {
        beautyLevel = level;
    }

    public void setFilterLevel(float level) {
        filterLevel = level;
    }

    public void setFilterType(FilterType type) {
        filterType = type;
    }

    /**
     * The bitmap is only kept and x, y are ignored, so no frame ever shows it, unlike the library,
     * which draws the watermark on its frames.
     */
    public void addWaterMark(Bitmap bitmap, int x, int y) {
        waterMark = bitmap;
    }

    public void closeDynamicWaterMark(boolean close) {
        dynamicWaterMarkClosed = close;
    }

    /**
     * Only a plain YUV-to-RGBA conversion: the beauty level, filter level and filter type set
     * earlier have no effect here.
     */
    public byte[] filterBufferToRGBA(DataFormat format, byte[] in, int width, int height) {
        int frame = width * height;
        byte[] rgba = new byte[frame * 4];
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int c = (j / 2) * (width / 2) + i / 2;
                int y = in[j * width + i] & 0xff;
                int u = (format == DataFormat.NV21 ? in[frame + 2 * c + 1] : in[frame + c]) & 0xff;
                int v = (format == DataFormat.NV21 ? in[frame + 2 * c] : in[frame + frame / 4 + c]) & 0xff;
                int p = 4 * (j * width + i);
                rgba[p] = clamp(y + 1.402 * (v - 128));
                rgba[p + 1] = clamp(y - 0.344 * (u - 128) - 0.714 * (v - 128));
                rgba[p + 2] = clamp(y + 1.772 * (u - 128));
                rgba[p + 3] = (byte) 255;
            }
        }
        return rgba;
    }

    /** The frame as I420; a second, mirrored copy when asked for. */
    public YUVData[] TOYUV420(byte[] in, DataFormat format, int width, int height, int rotation, int orientation,
                              int outWidth, int outHeight, boolean needMirror, boolean frontCamera) {
        // Rotation, orientation, outWidth, outHeight and frontCamera are ignored, so the output
        // keeps the input size and orientation, unlike the library, which retouches and rotates
        // the frame.
        byte[] i420 = toI420(in, format, width, height);
        return needMirror
                ? new YUVData[]{yuv(i420, width, height), yuv(mirror(i420, width, height), width, height)}
                : new YUVData[]{yuv(i420, width, height)};
    }

    private static byte[] toI420(byte[] in, DataFormat format, int width, int height) {
        int frame = width * height;
        byte[] out = new byte[frame * 3 / 2];
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int p = j * width + i;
                int c = (j / 2) * (width / 2) + i / 2;
                if (format != DataFormat.RGBA) {
                    out[p] = in[p];
                    if (i % 2 == 0 && j % 2 == 0) {
                        out[frame + c] = format == DataFormat.NV21 ? in[frame + 2 * c + 1] : in[frame + c];
                        out[frame + frame / 4 + c] = format == DataFormat.NV21 ? in[frame + 2 * c] : in[frame + frame / 4 + c];
                    }
                    continue;
                }
                int r = in[4 * p] & 0xff, g = in[4 * p + 1] & 0xff, b = in[4 * p + 2] & 0xff;
                out[p] = clamp(0.299 * r + 0.587 * g + 0.114 * b);
                if (i % 2 == 0 && j % 2 == 0) {
                    out[frame + c] = clamp(-0.169 * r - 0.331 * g + 0.5 * b + 128);
                    out[frame + frame / 4 + c] = clamp(0.5 * r - 0.419 * g - 0.081 * b + 128);
                }
            }
        }
        return out;
    }

    private static byte[] mirror(byte[] i420, int width, int height) {
        byte[] out = new byte[i420.length];
        int offset = 0;
        for (int[] plane : new int[][]{{width, height}, {width / 2, height / 2}, {width / 2, height / 2}}) {
            for (int j = 0; j < plane[1]; j++) {
                for (int i = 0; i < plane[0]; i++) {
                    out[offset + j * plane[0] + i] = i420[offset + j * plane[0] + plane[0] - 1 - i];
                }
            }
            offset += plane[0] * plane[1];
        }
        return out;
    }

    private static YUVData yuv(byte[] data, int width, int height) {
        YUVData yuv = new YUVData();
        yuv.data = data;
        yuv.width = width;
        yuv.height = height;
        return yuv;
    }

    private static byte clamp(double value) {
        return (byte) Math.max(0, Math.min(255, (int) Math.round(value)));
    }
}

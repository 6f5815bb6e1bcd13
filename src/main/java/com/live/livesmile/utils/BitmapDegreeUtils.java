/*
 * Turns the EXIF orientation read from an image file into the degrees to rotate it by.
 */
package com.live.livesmile.utils;

import android.media.ExifInterface;

import java.io.IOException;

public class BitmapDegreeUtils {

    /** The rotation (0, 90, 180, 270) that the image's EXIF orientation asks for. */
    public static int getBitMapDegree(String path) throws IOException {
        // Throws IOException if the file can't be read; a missing tag defaults to NORMAL and so
        // gives 0.
        switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }
}

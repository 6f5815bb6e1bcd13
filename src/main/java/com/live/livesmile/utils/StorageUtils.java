/*
 * Picks the app's external files folder, or the internal one when getExternalFilesDir returns
 * null, as it does when shared storage is unmounted.
 */
package com.live.livesmile.utils;

import com.live.livesmile.MyApp;

import java.io.File;

public class StorageUtils {

    /** The app's storage folder, ending with a separator. */
    public static String getStorageDirPath() {
        File dir = MyApp.getContext().getExternalFilesDir(null);
        if (dir == null) {
            dir = MyApp.getContext().getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}

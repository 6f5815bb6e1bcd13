package com.live.livesmile.utils;

import java.io.File;

public class FileUtils {

    /** The file's size in bytes, 0 if it is absent. */
    public static long getFileSize(String path) {
        File file = new File(path);
        return file.exists() ? file.length() : 0;
    }
}

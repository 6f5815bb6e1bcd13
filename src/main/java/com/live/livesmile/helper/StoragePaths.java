/*
 * Builds storage directory paths by appending fixed folder names to the root returned by
 * StorageUtils. The private and public roots come from the same call, so each private directory
 * equals its public counterpart.
 */
package com.live.livesmile.helper;

import com.live.livesmile.utils.StorageUtils;

/**
 * 文件存储路径管理
 */
public class StoragePaths {
    public static String getPrivateRootDir() {
        return StorageUtils.getStorageDirPath().toString();
    }

    public static String getPublicRootDir() {
        return StorageUtils.getStorageDirPath().toString();
    }

    /**
     * The folder name is appended with no separator, so it becomes a subfolder only if the root
     * string already ends in one.
     */
    public static String getPublicNimDir() {
        return getPublicRootDir() + "smile_nim/";
    }
    public static String getPrivateNimDir() {
        return getPrivateRootDir() + "smile_nim/";
    }
    public static String getPrivateImageDir() {
        return getPrivateRootDir() + "smile_image/";
    }
    public static String getPublicImageDir() {
        return getPublicRootDir() + "smile_image/";
    }
    public static String getPublicFileDir() {
        return getPublicRootDir()+"smile_file/";
    }
    public static String getPrivateFileDir() {
        return getPrivateRootDir()+"smile_file/";
    }
}

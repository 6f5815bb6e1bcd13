/*
 * Builds absolute paths to the app's internal, external and system storage folders, and measures
 * storage capacity. Each path getter returns a new StringBuffer ending in "/", so callers such as
 * getAlogPath can append a subfolder directly. The capacity methods use hasSDCard, getRootFilePath
 * and getSDCardPath to choose which volume StatFs reads. CreateFile creates only the last folder
 * in a path.
 */
package com.live.livesmile.utils;

import android.os.Environment;
import android.os.StatFs;

import com.live.livesmile.MyApp;

import java.io.File;

/**
 * App路径管理器
 */

public class AppPathManager {

    /**
     *  请求成功
     */
    public static final int FLAG_SUCCESS = 1;
    /**
     *  目录已存在
     */
    public static final int FLAG_EXISTS = 2;
    /**
     *  请求失败
     */
    public static final int FLAG_FAILED = 3;


    /**
     * 获取外部存储个人文件缓存路径
     * @return app外部存储个人文件缓存路径
     */
    public static StringBuffer getExternalRootFilesCachePath() {
        StringBuffer path = null;
        // getExternalFilesDir(null) gives the app's own files root on external storage, not a
        // typed subfolder.
        path = new StringBuffer(MyApp.getMyApp().getExternalFilesDir(null).getAbsolutePath())
                .append("/");
        return path;
    }

    /**
     * 获取外部app缓存路径
     * @return app外部存储缓存路径
     */
    public static StringBuffer getExternalRootCachePath() {
        StringBuffer path = null;
        path = new StringBuffer(MyApp.getMyApp().getExternalCacheDir().getAbsolutePath())
                .append("/");
        return path;
    }

    /**
     * 获取浸入存储缓存路径
     * @return app浸入存储缓存路径
     */
    public static StringBuffer getInternalRootCachePath() {
        StringBuffer path = null;
        path = new StringBuffer(MyApp.getMyApp().getCacheDir().getAbsolutePath())
                .append("/");
        return path;
    }

    /**
     * 获取公共资源文件路径
     * @return 公共资源文件路径
     */
    public static StringBuffer getExternalPublicPath() {
        StringBuffer path = null;
        path = new StringBuffer(Environment.getExternalStoragePublicDirectory(Environment.MEDIA_MOUNTED).getAbsolutePath())
                .append("/");
        return path;
    }

    /**
     * 获取系统文件路径
     * @return 系统文件路径
     */
    public static StringBuffer getSystemRoot() {
        StringBuffer path = null;
        path = new StringBuffer(Environment.getRootDirectory().getAbsolutePath())
                .append("/");
        return path;
    }

    /**
     * 根路径，有sd卡的返回外部路径否则返回内部路径
     * @return 外部路径
     */
    public static StringBuffer getRootFilePath() {
        StringBuffer path = null;
        if (hasSDCard()) {// 优先获取外部路径
            path =  new StringBuffer(Environment.getExternalStorageDirectory().getAbsolutePath())
                    .append("/");
        } else {
            // This branch runs when external storage is not in the mounted state; the data
            // directory is used instead.
            path =  new StringBuffer(Environment.getDataDirectory().getAbsolutePath())
                    .append("/");
        }
        return path;
    }

    /**
     * 是否有SD卡
     * @return 有SD卡true，否则false
     */
    public static boolean hasSDCard() {
        // Only the exact "mounted" state counts, so read-only, removed or unmounted storage all
        // give false.
        return Environment.getExternalStorageState().
                equals(android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * 获得内置SD卡总容量大小
     * @return Size Byte
     */
    public static long getSDCardAllSize() {
        // The size stays 0 when external storage is not mounted, so 0 can mean "unavailable" as
        // well as "empty".
        long size = 0;
        if (hasSDCard()) {
            // Since hasSDCard is true here, getRootFilePath returns the external root, which is
            // the volume StatFs reads.
            StatFs stat = new StatFs(getRootFilePath().toString());
            // 获取单个数据块的大小
            long blockSize = stat.getBlockSize();
            // 获得数据块总数
            long blockCount = stat.getBlockCount();
            // 返回SD卡大小
            size = blockCount * blockSize;
        }
        return size;
    }

    /**
     * 获取当路径剩下的容量
     * @param filePath Path
     * @return Size Byte
     */
    public static long getFreeBytes(String filePath) {
        // 如果是sd卡的下的路径，则获取sd卡可用容量
        if (filePath.startsWith(getSDCardPath())) {
            // A path under the external root is measured on that volume; every other path,
            // including a relative one, is measured on the data directory.
            filePath = getSDCardPath();
        } else {// 如果是内部存储的路径，则获取内存存储的可用容量
            filePath = Environment.getDataDirectory().getAbsolutePath();
        }

        StatFs stat = new StatFs(filePath);
        // Four blocks are held back. For example, 1000 available blocks of 4096 bytes give
        // (1000-4)*4096 = 4,079,616 bytes, and fewer than 4 blocks give a negative result.
        long availableBlocks = (long) stat.getAvailableBlocks() - 4;
        // availableBlocks is a long, so the multiplication is done in long and large volumes don't
        // overflow int.
        return stat.getBlockSize() * availableBlocks;
    }

    /**
     * 获取SD卡的根目录
     * @return SD卡路径
     */
    public static String getSDCardPath() {
        File sdcardDir = Environment.getExternalStorageDirectory();
        // The trailing separator makes the startsWith check in getFreeBytes match only paths
        // inside this folder, not a sibling that shares the prefix.
        return sdcardDir.getAbsolutePath() + File.separator;
    }

    /**
     *  创建文件
     * @param PATH 文件路径
     * @return FLAG_SUCCESS 已创建，FLAG_EXISTS 目录已存在
     */
    public static int CreateFile(String PATH) {
        int results = 0;
        File path = new File(PATH);
        if (!path.exists()) {
            results = FLAG_SUCCESS;
            // mkdir creates only the last path element, so its parent folders must already exist.
            path.mkdir();
        } else {
             // Any existing entry gives FLAG_EXISTS, even a plain file.
             results = FLAG_EXISTS;
        }
        return results;
    }


    /**
     * 获取alog日志路径
     */
    public static String getAlogPath() {
        // For example, ".../files/" plus "Alog/" gives ".../files/Alog/"; the folder itself is not
        // created here.
        return getExternalRootFilesCachePath().append("Alog/").toString();
    }

}

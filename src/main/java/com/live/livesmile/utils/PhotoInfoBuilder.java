package com.live.livesmile.utils;

import android.app.Activity;

import com.live.livesmile.bean.java_class.PhotoInfo;
import com.live.livesmile.utils.device.DeviceInfo;

/**
 * 构建 PhotoInfo 的工具类: 填充平台、分辨率、系统版本和 GPU 信息
 */
public class PhotoInfoBuilder {

    /**
     * GPU 信息
     */
    public static String gpuInfo;

    /**
     * 构建 PhotoInfo
     *
     * @param activity 当前 Activity，为 null 时返回未填充的 PhotoInfo
     * @return PhotoInfo
     */
    public static PhotoInfo buildPhotoInfo(Activity activity) {
        PhotoInfo photoInfo = new PhotoInfo();
        if (activity != null) {
            photoInfo.setPlatform("1");
            photoInfo.setResolution(DeviceInfo.getResolution(activity));
            photoInfo.setSystem(DeviceInfo.getSystemVersion());
            photoInfo.setGpu(gpuInfo);
        }
        return photoInfo;
    }
}

/*
 * Groups five strings named for platform, resolution, pixel_ratio, system and gpu, all null until
 * set and returned unchanged by plain getters and setters.
 */
package com.live.livesmile.bean.java_class;

public class PhotoInfo {

    private String platform;
    /**
     * resolution and pixel_ratio are stored as text, so no numeric parsing or validation happens
     * in this class.
     */
    private String resolution;
    private String pixel_ratio;
    private String system;
    private String gpu;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getPixel_ratio() {
        return pixel_ratio;
    }

    public void setPixel_ratio(String pixel_ratio) {
        this.pixel_ratio = pixel_ratio;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getGpu() {
        return gpu;
    }

    public void setGpu(String gpu) {
        this.gpu = gpu;
    }
}

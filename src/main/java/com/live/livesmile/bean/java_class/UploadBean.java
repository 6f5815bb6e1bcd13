/*
 * Holds the four strings an upload needs, bucket, directory, file_name and sign, each with its own
 * getter.
 */
package com.live.livesmile.bean.java_class;

public class UploadBean {

    private String bucket;
    private String directory;
    private String file_name;
    private String sign;

    public String getBucket() {
        return bucket;
    }

    public String getDirectory() {
        return directory;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getSign() {
        return sign;
    }
}

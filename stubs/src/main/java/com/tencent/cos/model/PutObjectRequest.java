// Stand-in for the Tencent COS v4 SDK (com.tencent.cos), not served: only the members this app calls.
package com.tencent.cos.model;

/** Upload of one local file (srcPath); insertOnly "1" = do not overwrite a file of the same path. */
public class PutObjectRequest extends COSRequest {
    private String srcPath;
    private String insertOnly = "1";
    private boolean sliceFlag;
    private int sliceSize;

    public String getSrcPath() {
        return srcPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    public String getInsertOnly() {
        return insertOnly;
    }

    public void setInsertOnly(String insertOnly) {
        this.insertOnly = insertOnly;
    }

    public boolean isSliceFlag() {
        return sliceFlag;
    }

    public void setSliceFlag(boolean sliceFlag) {
        this.sliceFlag = sliceFlag;
    }

    public int getSlice_size() {
        return sliceSize;
    }

    public void setSlice_size(int sliceSize) {
        this.sliceSize = sliceSize;
    }
}

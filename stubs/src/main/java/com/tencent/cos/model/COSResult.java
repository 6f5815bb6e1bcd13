// Stand-in for the Tencent COS v4 SDK (com.tencent.cos), not served: only the members this app calls.
package com.tencent.cos.model;

/** code 0 = success; msg says what happened. */
public class COSResult {
    public int code;
    public String msg;

    public COSResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}

// Stand-in for the Tencent COS v4 SDK (com.tencent.cos), not served: only the members this app calls.
package com.tencent.cos.common;

/** The COS region. */
public enum COSEndPoint {
    COS_SH
}

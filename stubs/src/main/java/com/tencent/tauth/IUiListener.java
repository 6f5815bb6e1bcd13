// Stand-in for the Tencent QQ SDK (com.tencent.tauth, com.tencent.connect), not served: only the members this app calls.
package com.tencent.tauth;

/** The answer of a QQ call: onComplete(JSONObject), onError(UiError) or onCancel(). */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}

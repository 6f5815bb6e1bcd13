// Stand-in for the jalnonix utils library (com.jalnonix.utils), not served: only the members this app calls.
package com.jalnonix.utils.view_util.permission;

import android.content.Context;

public interface PermissionAlertInterface {
    void onMPermissionDenied(Context context);

    void onMPermissionNeverAskAgain(Context context);
}

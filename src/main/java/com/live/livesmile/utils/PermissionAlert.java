/*
 * Handles a denied or "never ask again" runtime permission by showing one dialog. Confirming opens
 * this app's system settings page, and cancelling finishes the calling Activity.
 */
package com.live.livesmile.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.jalnonix.utils.view_util.permission.PermissionAlertInterface;

// 权限验证
public class PermissionAlert implements PermissionAlertInterface {
    @Override
    public void onMPermissionDenied(Context context) {
        showAlter(context);
    }

    @Override
    public void onMPermissionNeverAskAgain(Context context) {
        showAlter(context);
    }

    private void showAlter(Context context) {
        // Both dialog callbacks capture the same context, so this context is also used to launch
        // the settings page.
        PopUtils.restartPop(context, "当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。", "确定", "取消", new HintPopInterFace() {
            @Override
            public void sureListener() {
                startAppSettings(context);
            }

            @Override
            public void cancelListener() {
                // Cancel closes the screen only when the context is an Activity; with any other
                // context nothing more happens.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        }, false);
    }

    /**
     * 启动当前应用设置页面
     */
    private void startAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" URI with this app's package name makes the settings action open this app's
        // details page.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }
}

/*
 * Reacts to a permission denial by showing one confirmation dialog, whether the denial is a plain
 * one or a never-ask-again one. Confirming opens this app's details page in the system settings.
 * Cancelling finishes the calling screen when the context is an Activity.
 */
package com.live.livesmile.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.jalnonix.utils.view_util.permission.PermissionAlertInterface;

/**
 * 权限被拒绝弹窗类
 */
public class PermissionDeniedHandler implements PermissionAlertInterface {

    @Override
    public void onMPermissionDenied(Context context) {
        showPermissionDialog(context);
    }

    @Override
    public void onMPermissionNeverAskAgain(Context context) {
        showPermissionDialog(context);
    }

    /**
     * 显示权限说明弹窗
     */
    private void showPermissionDialog(Context context) {
        String content = "当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。";

        DialogUtils2.showConfirmDialog(
                context,
                content,
                "确定",
                "取消",
                new HintPopListener() {
                    @Override
                    public void onSure() {
                        openAppSettings(context);
                    }

                    @Override
                    public void onCancel() {
                        // A context that is not an Activity cannot be finished, so cancelling then
                        // does nothing further here.
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                },
                false
        );
    }

    /**
     * 打开应用设置页面
     */
    private void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The settings action needs a URI of the form package:<this app's package name> to open
        // this app's own details page rather than a general list.
        Uri uri = Uri.parse("package:" + context.getPackageName());
        intent.setData(uri);
        context.startActivity(intent);
    }
}

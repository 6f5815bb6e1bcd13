/*
 * Finds the current process's name by matching its pid against the running-process list, then
 * compares it with the package name to decide whether this is the main process.
 */
package com.live.livesmile.utils

import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils

object ProcessNameHelper {
    fun isMainProcess(context: Context): Boolean {
        return context.packageName == getProcessName(context)
    }

    // 循环查询，直到取到当前进程名
    fun getProcessName(context: Context): String? {
        var processName: String? = null
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Blocks the calling thread, retrying every 100 ms until a non-empty name is found, so it
        // never returns null.
        while (true) {
            for (info in manager.runningAppProcesses) {
                if (info.pid == android.os.Process.myPid()) {
                    processName = info.processName
                    // Leaves only the for loop; the while then tests the name.
                    break
                }
            }

            if (!TextUtils.isEmpty(processName)) {
                return processName
            } else {
                try {
                    Thread.sleep(100L)
                } catch (e: InterruptedException) {
                    // An interrupt is printed and polling continues.
                    e.printStackTrace()
                }

            }
        }
    }
}

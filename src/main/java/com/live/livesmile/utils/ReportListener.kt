/*
 * Callback interface with a single confirmation method and no cancel counterpart.
 */
package com.live.livesmile.utils

interface ReportListener{
    fun onSure()
}

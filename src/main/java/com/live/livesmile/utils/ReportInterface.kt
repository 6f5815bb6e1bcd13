/*
 * Declares a one-method callback interface; implementers receive a single no-argument notification
 * through onSure.
 */
package com.live.livesmile.utils

interface ReportInterface{
    fun onSure()
}

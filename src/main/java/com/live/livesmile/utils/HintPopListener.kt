/*
 * Callback interface with two methods, onSure for the confirm choice and onCancel for the cancel
 * choice.
 */
package com.live.livesmile.utils

interface HintPopListener{
    fun onSure()
    fun onCancel()
}

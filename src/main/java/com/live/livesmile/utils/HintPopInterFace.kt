/*
 * Two-method callback contract; neither sureListener nor cancelListener takes arguments or returns
 * a value.
 */
package com.live.livesmile.utils

interface HintPopInterFace {
    fun sureListener()
    fun cancelListener()
}

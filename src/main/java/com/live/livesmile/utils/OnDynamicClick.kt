/*
 * Callback contract whose implementers handle addPhoto and addVideo, both without arguments or
 * results.
 */
package com.live.livesmile.utils

interface OnDynamicClick
{
    fun addPhoto()
    fun addVideo()
}

/*
 * Callback interface with two choices, one for video and one for photo.
 */
package com.live.livesmile.utils

interface ReleaseChoiceListener{
    fun onVideoClick()
    fun onPhotoClick()
}

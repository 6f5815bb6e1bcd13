/*
 * Holds a list of media strings with an introduction, nickname, like count, like status and media
 * type; no field is nullable and every field can be reassigned.
 */
package com.live.livesmile.local_model.view_model

data class TotalVideoImageViewModel(var mediaArray: List<String>,
                                    var introduction: String,
                                    var nickName: String,
                                    var likeCount: Int,
                                    var likeStatus: Int,
                                    var mediaType: Int)

/*
 * Wraps a single Long type so it can pass through a Parcel. The companion holds the named values
 * 0, 2 and 3 for that type.
 */
package com.live.livesmile.local_model.online

import android.os.Parcel
import android.os.Parcelable

data class OnlineChangeModel(val type: Long):Parcelable{
     companion object {
         @JvmField val CREATOR: Parcelable.Creator<OnlineChangeModel> = object : Parcelable.Creator<OnlineChangeModel> {
             override fun createFromParcel(source: Parcel): OnlineChangeModel {
                 return OnlineChangeModel(source)
             }

             override fun newArray(size: Int): Array<OnlineChangeModel?> {
                 return arrayOfNulls(size)
             }
         }
         const val TYPE_RECOMMEND = 0L
         const val TYPE_ACTIVE = 2L
         const val TYPE_ATTENTION = 3L
     }

    /**
     * Reads back the single Long that writeToParcel wrote.
     */
    constructor(source: Parcel) : this(
            source.readLong()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(type)
    }
}

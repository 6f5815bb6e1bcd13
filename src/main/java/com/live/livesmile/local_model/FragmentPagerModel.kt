/*
 * Carries one pager page's title, integer type and optional uid, and lets it travel through an
 * Android Parcel. writeToParcel and createFromParcel must handle the fields in the same order.
 * equals, hashCode and toString all use the same three fields, so two instances with equal values
 * count as the same.
 */
package com.live.livesmile.local_model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
class FragmentPagerModel (val title:String?, val pagerType :Int, val uid :String?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields as string, int, string. Any field added here needs a matching read at the
     * same position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(pagerType)
        parcel.writeString(uid)
    }

    companion object CREATOR : Parcelable.Creator<FragmentPagerModel> {
        override fun createFromParcel(parcel: Parcel): FragmentPagerModel {
            return FragmentPagerModel(parcel.readString(), parcel.readInt(),parcel.readString())
        }

        override fun newArray(size: Int): Array<FragmentPagerModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FragmentPagerModel) return false

        if (title != other.title) return false
        if (pagerType != other.pagerType) return false
        if (uid != other.uid) return false

        return true
    }

    override fun hashCode(): Int {
        // A null title or uid adds 0. For example, title null, pagerType 1 and uid null give
        // 0*31+1 = 1, then 1*31+0 = 31.
        var result = title?.hashCode() ?: 0
        result = 31 * result + pagerType
        result = 31 * result + (uid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FragmentPagerModel(title=$title, pagerType=$pagerType, uid=$uid)"
    }

}

/*
 * Holds a number and a name set once in the constructor and lets the pair travel between Android
 * components as a Parcelable. writeToParcel writes number and then name. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.live.livesmile.local_model;

import android.os.Parcel;
import android.os.Parcelable;

public class EditDetailsWechatAndAliModel implements Parcelable {
    private String number;
    private String name;

    public EditDetailsWechatAndAliModel(String number, String name) {
        this.number = number;
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor; swapping
        // either side would swap number and name on arrival.
        dest.writeString(this.number);
        dest.writeString(this.name);
    }

    protected EditDetailsWechatAndAliModel(Parcel in) {
        this.number = in.readString();
        this.name = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Creator<EditDetailsWechatAndAliModel> CREATOR = new Creator<EditDetailsWechatAndAliModel>() {
        @Override
        public EditDetailsWechatAndAliModel createFromParcel(Parcel source) {
            return new EditDetailsWechatAndAliModel(source);
        }

        @Override
        public EditDetailsWechatAndAliModel[] newArray(int size) {
            return new EditDetailsWechatAndAliModel[size];
        }
    };
}

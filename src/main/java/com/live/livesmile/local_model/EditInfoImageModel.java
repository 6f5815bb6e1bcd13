/*
 * Parcelable pair of an image path and a boolean isHttp flag. Both are set in the constructor and
 * have no setters. The pair is written and read back through a Parcel in a fixed order.
 */
package com.live.livesmile.local_model;

import android.os.Parcel;
import android.os.Parcelable;

public class EditInfoImageModel implements Parcelable {
    private String imagePath;

    private boolean isHttp = false;
    public EditInfoImageModel(String imagePath, boolean isHttp) {
        this.imagePath = imagePath;
        this.isHttp = isHttp;
    }

    public String getImagePath() {
        return imagePath;
    }


    public boolean isHttp() {
        return isHttp;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imagePath);
        // Parcel has no boolean write here, so the flag goes as a byte: 1 for true, 0 for false.
        dest.writeByte(this.isHttp ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the string first and then the byte, matching writeToParcel. Any nonzero byte is read
     * back as true.
     */
    protected EditInfoImageModel(Parcel in) {
        this.imagePath = in.readString();
        this.isHttp = in.readByte() != 0;
    }

    public static final Creator<EditInfoImageModel> CREATOR = new Creator<EditInfoImageModel>() {
        @Override
        public EditInfoImageModel createFromParcel(Parcel source) {
            return new EditInfoImageModel(source);
        }

        @Override
        public EditInfoImageModel[] newArray(int size) {
            return new EditInfoImageModel[size];
        }
    };
}

/*
 * Carries a moment's like flag, like count and share count, plus a type value, between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the five fields
 * in the same order, because a Parcel is read back by position.
 */
package com.live.livesmile.local_model;

import android.os.Parcel;
import android.os.Parcelable;

public class BackLikeModel implements Parcelable {
    private int type;
    private boolean isLike;
    private int likeCount;
    private String momentId;
    private int shareCount;

    public BackLikeModel(int type, boolean isLike, int likeCount, String momentId, int shareCount) {
        this.type = type;
        this.isLike = isLike;
        this.likeCount = likeCount;
        this.momentId = momentId;
        this.shareCount = shareCount;
    }

    public int getType() {
        return type;
    }

    public boolean isLike() {
        return isLike;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getMomentId() {
        return momentId;
    }

    public int getShareCount() {
        return shareCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        // The boolean goes out as one byte, 1 or 0, and is read back as true for any nonzero byte.
        dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
        dest.writeInt(this.likeCount);
        dest.writeString(this.momentId);
        dest.writeInt(this.shareCount);
    }

    protected BackLikeModel(Parcel in) {
        this.type = in.readInt();
        this.isLike = in.readByte() != 0;
        this.likeCount = in.readInt();
        this.momentId = in.readString();
        this.shareCount = in.readInt();
    }

    /**
     * Android looks up this CREATOR field to rebuild instances; createFromParcel defers to the
     * protected Parcel constructor.
     */
    public static final Creator<BackLikeModel> CREATOR = new Creator<BackLikeModel>() {
        @Override
        public BackLikeModel createFromParcel(Parcel source) {
            return new BackLikeModel(source);
        }

        @Override
        public BackLikeModel[] newArray(int size) {
            return new BackLikeModel[size];
        }
    };
}

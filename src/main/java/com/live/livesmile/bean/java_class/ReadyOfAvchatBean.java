/*
 * Mutable carrier for one call setup that can travel in a Parcel. Each field has a setter, and the
 * parcel writes and reads all nine fields in one fixed order. fromAvatar and fromNickName can only
 * be set here, but they are still parcelled.
 */
package com.live.livesmile.bean.java_class;

import android.os.Parcel;
import android.os.Parcelable;

public class ReadyOfAvchatBean implements Parcelable {

    private String conversation_id;
    private String pay;
    /**
     * Starts at 0 and is parcelled as a 4-byte int.
     */
    private int price;
    private boolean free;
    /**
     * Starts at 0 and is parcelled with writeLong/readLong, so values beyond the int range survive
     * the round trip.
     */
    private long chatId;
    private String fromUserId;
    private String fromAvatar;
    /**
     * Has a setter but no getter here; it is still written to and read from the parcel.
     */
    private String fromNickName;
    private String toUid;

    public String getConversation_id() {
        return conversation_id;
    }

    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public long getChatId() {
        return chatId;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setFromAvatar(String fromAvatar) {
        this.fromAvatar = fromAvatar;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }

    public String getToUid() {
        return toUid;
    }

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    public ReadyOfAvchatBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nine writes in the same order as the reads in the Parcel constructor; a change to one side
     * must be made to the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.conversation_id);
        dest.writeString(this.pay);
        dest.writeInt(this.price);
        // Parcel has no boolean write here, so free goes out as byte 1 for true and 0 for false.
        dest.writeByte(this.free ? (byte) 1 : (byte) 0);
        dest.writeLong(this.chatId);
        dest.writeString(this.fromUserId);
        dest.writeString(this.fromAvatar);
        dest.writeString(this.fromNickName);
        dest.writeString(this.toUid);
    }

    /**
     * Same nine reads in write order; for example free=true comes back from byte 1 through the !=
     * 0 test.
     */
    protected ReadyOfAvchatBean(Parcel in) {
        this.conversation_id = in.readString();
        this.pay = in.readString();
        this.price = in.readInt();
        // Any nonzero byte reads as true, so only 0 gives false.
        this.free = in.readByte() != 0;
        this.chatId = in.readLong();
        this.fromUserId = in.readString();
        this.fromAvatar = in.readString();
        this.fromNickName = in.readString();
        this.toUid = in.readString();
    }

    /**
     * Lets the object be rebuilt from an Intent extra or other Parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<ReadyOfAvchatBean> CREATOR = new Parcelable.Creator<ReadyOfAvchatBean>() {
        @Override
        public ReadyOfAvchatBean createFromParcel(Parcel source) {
            return new ReadyOfAvchatBean(source);
        }

        @Override
        public ReadyOfAvchatBean[] newArray(int size) {
            return new ReadyOfAvchatBean[size];
        }
    };
}

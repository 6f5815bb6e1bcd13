/*
 * Carries one page of a moment feed (an int start, a list of MomentListBean entries, a list of
 * UserBean entries, a list of liked strings and a shared MySpaceBean.ImageLibBean) and flattens
 * all of it into an Android Parcel. The outer writeToParcel writes the scalar first, then the two
 * typed lists, the string list and the image library. The protected Parcel constructor reads them
 * back in that same order. Each nested type has its own CREATOR, and the outer constructor passes
 * it to createTypedArrayList, so the nested lists are rebuilt without class names in the stream.
 */
package com.live.livesmile.bean.java_class;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AllDynamicBean implements Parcelable {

    /**
     * Stays 0 on an instance built with the no-argument constructor, and a parcel round trip keeps
     * that 0.
     */
    private int start;
    /**
     * A null list survives parcelling as null, because writeTypedList writes a -1 length and
     * createTypedArrayList turns that length back into null.
     */
    private List<MomentListBean> moment_list;
    private List<UserBean> user;
    private List<String> like;
    private MySpaceBean.ImageLibBean image_lib;

    public int getStart() {
        return start;
    }

    public List<MomentListBean> getMoment_list() {
        return moment_list;
    }

    public List<UserBean> getUser() {
        return user;
    }

    public List<String> getLike() {
        return like;
    }

    /**
     * Keeps the caller's list object itself without copying it, so later edits to that list show
     * through getLike and get written by the next writeToParcel.
     */
    public void setLike(List<String> like) {
        this.like = like;
    }

    public MySpaceBean.ImageLibBean getImage_lib() {
        return image_lib;
    }

    /**
     * Leaves every reference null and start at 0; the Parcel constructor below is the other way to
     * get an instance.
     */
    public AllDynamicBean() {
    }

    /**
     * One feed entry; every counter is held as a String, and media is a list of strings.
     */
    public static class MomentListBean implements Parcelable {

        private String moment_id;
        private String user_id;
        private String type;
        private List<String> media;
        private String content;
        private String release_time;
        private String like_id;
        private String like_count;
        private String play_count;
        private String share_count;
        private String pay_count;

        public String getMoment_id() {
            return moment_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getType() {
            return type;
        }

        public List<String> getMedia() {
            return media;
        }

        public String getContent() {
            return content;
        }

        public String getRelease_time() {
            return release_time;
        }

        public String getLike_id() {
            return like_id;
        }

        public String getLike_count() {
            return like_count;
        }

        /**
         * Stores the text as given; nothing here parses it or checks that it is numeric.
         */
        public void setLike_count(String like_count) {
            this.like_count = like_count;
        }

        public String getPlay_count() {
            return play_count;
        }

        public void setPlay_count(String play_count) {
            this.play_count = play_count;
        }

        public String getShare_count() {
            return share_count;
        }

        public void setShare_count(String share_count) {
            this.share_count = share_count;
        }

        public String getPay_count() {
            return pay_count;
        }

        public MomentListBean() {
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must match the reads in the Parcel constructor field for field. Most
         * fields are strings, so swapping two writes, say content and release_time, would go
         * unnoticed and silently swap the two values on read.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.moment_id);
            dest.writeString(this.user_id);
            dest.writeString(this.type);
            // Written as a string list so that createStringArrayList can read it back; a null list
            // comes back as null.
            dest.writeStringList(this.media);
            dest.writeString(this.content);
            dest.writeString(this.release_time);
            dest.writeString(this.like_id);
            dest.writeString(this.like_count);
            dest.writeString(this.play_count);
            dest.writeString(this.share_count);
            dest.writeString(this.pay_count);
        }

        /**
         * Reads exactly the eleven values written above, in the same order; reading one more or
         * one fewer would shift every later field.
         */
        protected MomentListBean(Parcel in) {
            this.moment_id = in.readString();
            this.user_id = in.readString();
            this.type = in.readString();
            this.media = in.createStringArrayList();
            this.content = in.readString();
            this.release_time = in.readString();
            this.like_id = in.readString();
            this.like_count = in.readString();
            this.play_count = in.readString();
            this.share_count = in.readString();
            this.pay_count = in.readString();
        }

        /**
         * Handed to createTypedArrayList by the outer class; this is how entries are rebuilt when
         * the stream holds no class name for them.
         */
        public static final Parcelable.Creator<MomentListBean> CREATOR = new Parcelable.Creator<MomentListBean>() {
            @Override
            public MomentListBean createFromParcel(Parcel source) {
                return new MomentListBean(source);
            }

            @Override
            public MomentListBean[] newArray(int size) {
                // Returns an array of the requested size with every slot null.
                return new MomentListBean[size];
            }
        };
    }

    /**
     * Per-user record paired with the feed; all six fields are strings and are parcelled in
     * declaration order.
     */
    public static class UserBean implements Parcelable {

        private String user_id;
        private String avatar;
        private String nickname;
        private String online;
        private String disturb;
        private String active_status;

        public String getUser_id() {
            return user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOnline() {
            return online;
        }

        public String getDisturb() {
            return disturb;
        }

        public String getActive_status() {
            return active_status;
        }

        public UserBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.user_id);
            dest.writeString(this.avatar);
            dest.writeString(this.nickname);
            dest.writeString(this.online);
            dest.writeString(this.disturb);
            dest.writeString(this.active_status);
        }

        /**
         * Mirrors writeToParcel: user_id first, active_status last.
         */
        protected UserBean(Parcel in) {
            this.user_id = in.readString();
            this.avatar = in.readString();
            this.nickname = in.readString();
            this.online = in.readString();
            this.disturb = in.readString();
            this.active_status = in.readString();
        }

        /**
         * Passed to createTypedArrayList when the outer bean rebuilds its user list.
         */
        public static final Parcelable.Creator<UserBean> CREATOR = new Parcelable.Creator<UserBean>() {
            @Override
            public UserBean createFromParcel(Parcel source) {
                return new UserBean(source);
            }

            @Override
            public UserBean[] newArray(int size) {
                return new UserBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order: int start, moment_list, user, like, image_lib. The Parcel constructor depends on this
     * exact sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.start);
        // writeTypedList writes only each element's own fields, with no class name, so the reader
        // has to supply MomentListBean.CREATOR itself.
        dest.writeTypedList(this.moment_list);
        dest.writeTypedList(this.user);
        dest.writeStringList(this.like);
        // writeParcelable records the class name before the content, and a null image_lib is
        // written as a null marker.
        dest.writeParcelable(this.image_lib, flags);
    }

    protected AllDynamicBean(Parcel in) {
        this.start = in.readInt();
        // Uses the nested CREATOR because the list was written untyped; a null list written as
        // length -1 comes back as null.
        this.moment_list = in.createTypedArrayList(MomentListBean.CREATOR);
        this.user = in.createTypedArrayList(UserBean.CREATOR);
        this.like = in.createStringArrayList();
        // The class loader lets readParcelable resolve the class name stored at write time to
        // ImageLibBean and call its CREATOR.
        this.image_lib = in.readParcelable(MySpaceBean.ImageLibBean.class.getClassLoader());
    }

    /**
     * Lets Parcel and Intent extras rebuild an AllDynamicBean through the protected constructor.
     */
    public static final Parcelable.Creator<AllDynamicBean> CREATOR = new Parcelable.Creator<AllDynamicBean>() {
        @Override
        public AllDynamicBean createFromParcel(Parcel source) {
            return new AllDynamicBean(source);
        }

        @Override
        public AllDynamicBean[] newArray(int size) {
            return new AllDynamicBean[size];
        }
    };
}

/*
 * Describes one user's space as a tree: user_info with profile strings, a photo list and tag_info,
 * then the shared ImageLibBean and an is_focus flag. Every type here offers getters only.
 * ImageLibBean is the only Parcelable type in the tree, which lets AllDynamicBean parcel it, while
 * MySpaceBean and UserInfoBean cannot be put in a Parcel themselves.
 */
package com.live.livesmile.bean.java_class;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MySpaceBean {

    private UserInfoBean user_info;
    private ImageLibBean image_lib;
    /**
     * False unless a value is set; isIs_focus keeps the doubled prefix.
     */
    private boolean is_focus;

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public ImageLibBean getImage_lib() {
        return image_lib;
    }

    public boolean isIs_focus() {
        return is_focus;
    }

    /**
     * Every scalar here is a String, so any arithmetic on these values needs parsing by the
     * caller.
     */
    public static class UserInfoBean {

        private String uid;
        private String nickname;
        private String fans;
        private String anchor_level;
        private String online;
        private String disturb;
        private String active_status;
        private String height;
        private String weight;
        private String position;
        private String signature;
        private String video_price;
        private String praise;
        private String receive;
        /**
         * Null until a value is set; nothing here substitutes an empty list.
         */
        private List<String> photos;
        /**
         * Holds two lists, myself and other, built from the same element type.
         */
        private TagInfoBean tag_info;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getFans() {
            return fans;
        }

        public String getAnchor_level() {
            return anchor_level;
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

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getPosition() {
            return position;
        }

        public String getSignature() {
            return signature;
        }

        public String getVideo_price() {
            return video_price;
        }

        public String getPraise() {
            return praise;
        }

        public String getReceive() {
            return receive;
        }

        public List<String> getPhotos() {
            return photos;
        }

        public TagInfoBean getTag_info() {
            return tag_info;
        }

        public static class TagInfoBean {

            private List<MyselfBean> myself;
            private List<MyselfBean> other;

            public List<MyselfBean> getMyself() {
                return myself;
            }

            public List<MyselfBean> getOther() {
                return other;
            }

            /**
             * Used for both the myself and other lists; selected is a String, not a boolean.
             */
            public static class MyselfBean {

                private String name;
                private String selected;

                public String getName() {
                    return name;
                }

                public String getSelected() {
                    return selected;
                }
            }
        }
    }

    /**
     * Shared by AllDynamicBean and OnlineBean; holds three string lists and is the only Parcelable
     * type in this file.
     */
    public static class ImageLibBean implements Parcelable {

        private List<String> level;
        private List<String> line;
        private List<String> status;

        public List<String> getLevel() {
            return level;
        }

        public List<String> getLine() {
            return line;
        }

        public List<String> getStatus() {
            return status;
        }

        public ImageLibBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order level, line, status must match the constructor below; all three are string lists,
         * so a swap would go unnoticed.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(this.level);
            dest.writeStringList(this.line);
            dest.writeStringList(this.status);
        }

        /**
         * Each list read is an ArrayList, or null if a null list was written.
         */
        protected ImageLibBean(Parcel in) {
            this.level = in.createStringArrayList();
            this.line = in.createStringArrayList();
            this.status = in.createStringArrayList();
        }

        /**
         * Found by readParcelable in AllDynamicBean once the stored class name resolves to this
         * class.
         */
        public static final Parcelable.Creator<ImageLibBean> CREATOR = new Parcelable.Creator<ImageLibBean>() {
            @Override
            public ImageLibBean createFromParcel(Parcel source) {
                return new ImageLibBean(source);
            }

            @Override
            public ImageLibBean[] newArray(int size) {
                return new ImageLibBean[size];
            }
        };
    }
}

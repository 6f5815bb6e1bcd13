package com.live.livesmile.bean.java_class;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MySpaceBean {

    public static class UserInfoBean {

        public static class TagInfoBean {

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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(this.level);
            dest.writeStringList(this.line);
            dest.writeStringList(this.status);
        }

        protected ImageLibBean(Parcel in) {
            this.level = in.createStringArrayList();
            this.line = in.createStringArrayList();
            this.status = in.createStringArrayList();
        }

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

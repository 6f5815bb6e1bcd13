/*
 * Parcelable container for two lists, a label catalogue of LabelLibBean entries and a list of
 * MyLabelBean ids. writeToParcel writes label_lib and then my_label with writeTypedList, and the
 * Parcel constructor reads them back in the same order with createTypedArrayList and each nested
 * CREATOR. Each nested class parcels its own fields the same way, so the read order must mirror
 * the write order at every level. LabelLibBean also carries a local isLabelSelected flag that
 * travels in the parcel.
 */
package com.live.livesmile.bean.java_class;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserLabelBean implements Parcelable {

    /**
     * Both lists may be null: writeTypedList writes a -1 length for null, and createTypedArrayList
     * returns null on reading it, so null survives a round trip.
     */
    private List<LabelLibBean> label_lib;
    private List<MyLabelBean> my_label;

    public List<LabelLibBean> getLabel_lib() {
        return label_lib;
    }

    public void setLabel_lib(List<LabelLibBean> label_lib) {
        this.label_lib = label_lib;
    }

    public List<MyLabelBean> getMy_label() {
        return my_label;
    }

    public void setMy_label(List<MyLabelBean> my_label) {
        this.my_label = my_label;
    }

    /**
     * Leaves both lists null, and it is needed because declaring the Parcel constructor removes
     * the implicit no-arg one.
     */
    public UserLabelBean() {
    }

    public static class LabelLibBean implements Parcelable {

        private String label_id;
        private String name;
        private String selected;
        private String unselected;

        /**
         * This selection state is kept apart from the selected and unselected strings and is
         * parcelled, so it survives a round trip.
         */
        private boolean isLabelSelected;

        public boolean isLabelSelected() {
            return isLabelSelected;
        }

        public void setLabelSelected(boolean labelSelected) {
            isLabelSelected = labelSelected;
        }

        public String getLabel_id() {
            return label_id;
        }

        public void setLabel_id(String label_id) {
            this.label_id = label_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSelected() {
            return selected;
        }

        public void setSelected(String selected) {
            this.selected = selected;
        }

        public String getUnselected() {
            return unselected;
        }

        public void setUnselected(String unselected) {
            this.unselected = unselected;
        }

        public LabelLibBean() {
        }

        @Override
        public int describeContents() {
            // A return of 0 declares that the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Four strings and then one byte are written; the Parcel constructor must read them in
            // exactly this order, so a new field has to be added at the same position in both.
            dest.writeString(this.label_id);
            dest.writeString(this.name);
            dest.writeString(this.selected);
            dest.writeString(this.unselected);
            // The boolean travels as a byte, 1 for true and 0 for false, and the reader treats any
            // non-zero byte as true.
            dest.writeByte(this.isLabelSelected ? (byte) 1 : (byte) 0);
        }

        protected LabelLibBean(Parcel in) {
            this.label_id = in.readString();
            this.name = in.readString();
            this.selected = in.readString();
            this.unselected = in.readString();
            this.isLabelSelected = in.readByte() != 0;
        }

        /**
         * Android looks up a static field named CREATOR to rebuild instances; createFromParcel
         * delegates to the protected constructor, and newArray returns an array of nulls of the
         * given size.
         */
        public static final Parcelable.Creator<LabelLibBean> CREATOR = new Parcelable.Creator<LabelLibBean>() {
            @Override
            public LabelLibBean createFromParcel(Parcel source) {
                return new LabelLibBean(source);
            }

            @Override
            public LabelLibBean[] newArray(int size) {
                return new LabelLibBean[size];
            }
        };
    }

    public static class MyLabelBean implements Parcelable {

        /**
         * This id is the only field parcelled, and a null id is written and read back as null.
         */
        private String label_id;

        public String getLabel_id() {
            return label_id;
        }

        public void setLabel_id(String label_id) {
            this.label_id = label_id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.label_id);
        }

        public MyLabelBean() {
        }

        protected MyLabelBean(Parcel in) {
            this.label_id = in.readString();
        }

        public static final Parcelable.Creator<MyLabelBean> CREATOR = new Parcelable.Creator<MyLabelBean>() {
            @Override
            public MyLabelBean createFromParcel(Parcel source) {
                return new MyLabelBean(source);
            }

            @Override
            public MyLabelBean[] newArray(int size) {
                return new MyLabelBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Typed lists store each element's fields without a class name, so the reader must supply
        // the matching CREATOR for each list, in this same order.
        dest.writeTypedList(this.label_lib);
        dest.writeTypedList(this.my_label);
    }

    protected UserLabelBean(Parcel in) {
        // Each call builds a new ArrayList of freshly constructed entries, so the result shares no
        // instances with the writer's lists.
        this.label_lib = in.createTypedArrayList(LabelLibBean.CREATOR);
        this.my_label = in.createTypedArrayList(MyLabelBean.CREATOR);
    }

    /**
     * The outer CREATOR is what lets a UserLabelBean be read from a Parcel, with each nested list
     * restored through its element class's own CREATOR.
     */
    public static final Parcelable.Creator<UserLabelBean> CREATOR = new Parcelable.Creator<UserLabelBean>() {
        @Override
        public UserLabelBean createFromParcel(Parcel source) {
            return new UserLabelBean(source);
        }

        @Override
        public UserLabelBean[] newArray(int size) {
            return new UserLabelBean[size];
        }
    };
}

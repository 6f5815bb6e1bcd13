/*
 * Bundles a moment entry, its user, the enclosing AllDynamicBean, an int type, a list position and
 * a list of path strings into one Parcelable so they can be passed together between Android
 * components. The full constructor sets every field, and afterwards they are only read through
 * getters. The no-arg constructor leaves each field null or zero. writeToParcel writes the fields
 * in a fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.live.livesmile.local_model;

import android.os.Parcel;
import android.os.Parcelable;

import com.live.livesmile.bean.java_class.AllDynamicBean;

import java.util.List;

public class DynamicModel implements Parcelable {

    private int type;
    private AllDynamicBean.MomentListBean momentListBean;
    private AllDynamicBean.UserBean userBean;
    private AllDynamicBean allDynamicBean;
    private int position;
    private List<String> path;

    public DynamicModel(int type, AllDynamicBean.MomentListBean momentListBean, AllDynamicBean.UserBean userBean, AllDynamicBean allDynamicBean, int position, List<String> path) {
        this.type = type;
        this.momentListBean = momentListBean;
        this.userBean = userBean;
        this.allDynamicBean = allDynamicBean;
        this.position = position;
        this.path = path;
    }

    public AllDynamicBean getExtra() {
        return allDynamicBean;
    }

    public List<String> getPath() {
        return path;
    }

    public int getPosition() {
        return position;
    }

    public AllDynamicBean.MomentListBean getMoment() {
        return momentListBean;
    }

    public AllDynamicBean.UserBean getUser() {
        return userBean;
    }

    public int getType() {
        return type;
    }

    public DynamicModel() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        // writeParcelable needs each bean type to be Parcelable. A null bean is written as a null
        // marker and is read back as null.
        dest.writeParcelable(this.momentListBean, flags);
        dest.writeParcelable(this.userBean, flags);
        dest.writeParcelable(this.allDynamicBean, flags);
        dest.writeInt(this.position);
        dest.writeStringList(this.path);
    }

    /**
     * Fields must be read in exactly the order writeToParcel wrote them, or every later value is
     * misread. Each bean is read with its own class's loader so its type can be resolved when
     * unparceling.
     */
    protected DynamicModel(Parcel in) {
        this.type = in.readInt();
        this.momentListBean = in.readParcelable(AllDynamicBean.MomentListBean.class.getClassLoader());
        this.userBean = in.readParcelable(AllDynamicBean.UserBean.class.getClassLoader());
        this.allDynamicBean = in.readParcelable(AllDynamicBean.class.getClassLoader());
        this.position = in.readInt();
        // createStringArrayList builds a new ArrayList, so the path list after unparceling is a
        // separate copy. A list written as null comes back as null.
        this.path = in.createStringArrayList();
    }

    public static final Parcelable.Creator<DynamicModel> CREATOR = new Parcelable.Creator<DynamicModel>() {
        @Override
        public DynamicModel createFromParcel(Parcel source) {
            return new DynamicModel(source);
        }

        @Override
        public DynamicModel[] newArray(int size) {
            return new DynamicModel[size];
        }
    };
}

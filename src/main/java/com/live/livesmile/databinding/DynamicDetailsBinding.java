/*
 * Wraps the inflated dynamic_details layout so callers reach its views through typed final fields
 * instead of repeated lookups. The static id table gives each child view a slot in the array that
 * mapBindings fills from one walk of the tree. The constructor then casts each slot into its
 * field. The inflate and bind factories check the view's layout tag before constructing. No
 * variables are bound, so the dirty-flag methods only track whether a rebind has been requested,
 * and executeBindings just clears that flag.
 */
package com.live.livesmile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.livesmile.R;
import com.live.livesmile.widget.imageview.CircleImageView;

public class DynamicDetailsBinding extends ViewDataBinding {

    /**
     * Null because there are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each child view id to its slot in the bindings array. Slot 0 is kept for the root,
        // so numbering starts at 1 and the constructor's array has 23 entries: 22 mapped views
        // plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.llbg, 2);
        sViewsWithIds.put(R.id.ivType, 3);
        sViewsWithIds.put(R.id.tvImgCount, 4);
        sViewsWithIds.put(R.id.ivVideo, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.ivState, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.linearLayout2, 9);
        sViewsWithIds.put(R.id.ivGift, 10);
        sViewsWithIds.put(R.id.tvGift, 11);
        sViewsWithIds.put(R.id.ivLike, 12);
        sViewsWithIds.put(R.id.tvLike, 13);
        sViewsWithIds.put(R.id.ivWatch, 14);
        sViewsWithIds.put(R.id.tvWatch, 15);
        sViewsWithIds.put(R.id.ivShare, 16);
        sViewsWithIds.put(R.id.tvShare, 17);
        sViewsWithIds.put(R.id.ivHead, 18);
        sViewsWithIds.put(R.id.ivAdd, 19);
        sViewsWithIds.put(R.id.ivBack, 20);
        sViewsWithIds.put(R.id.ivMore, 21);
        sViewsWithIds.put(R.id.ivPlay, 22);
    }
    /**
     * Root view, held at slot 0; the constructor clears its tag once the binding has been made.
     */
    @NonNull
    public final ConstraintLayout clBg;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivGift;
    /**
     * Declared as CircleImageView, so the cast in the constructor throws ClassCastException if the
     * layout puts another view type at this id.
     */
    @NonNull
    public final CircleImageView ivHead;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ImageView ivState;
    @NonNull
    public final ImageView ivType;
    @NonNull
    public final ImageView ivVideo;
    @NonNull
    public final ImageView ivWatch;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout llbg;
    @NonNull
    public final TextView tvGift;
    @NonNull
    public final TextView tvImgCount;
    @NonNull
    public final TextView tvLike;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvWatch;
    // runtime
    private long mDirtyFlags;

    /**
     * root must be the top view of dynamic_details; the static bind methods check its tag before
     * calling here.
     */
    public DynamicDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells ViewDataBinding there are no observable fields to watch, which matches the
        // empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // Starts nonzero so the binding counts as pending from construction; invalidateAll below
        // then sets it to 1.
        mDirtyFlags = -1;
        // Walks the tree under root once and puts each view whose id is in sViewsWithIds into its
        // slot; 23 is the array size, covering slots 0 to 22.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.clBg = (ConstraintLayout) bindings[0];
        // Removes the layout tag that bind matched, now that the root has been claimed by this
        // binding.
        this.clBg.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.ivAdd = (ImageView) bindings[19];
        this.ivBack = (ImageView) bindings[20];
        this.ivGift = (ImageView) bindings[10];
        this.ivHead = (CircleImageView) bindings[18];
        this.ivLike = (ImageView) bindings[12];
        this.ivMore = (ImageView) bindings[21];
        this.ivPlay = (ImageView) bindings[22];
        this.ivShare = (ImageView) bindings[16];
        this.ivState = (ImageView) bindings[7];
        this.ivType = (ImageView) bindings[3];
        this.ivVideo = (ImageView) bindings[5];
        this.ivWatch = (ImageView) bindings[14];
        this.linearLayout2 = (LinearLayout) bindings[9];
        this.llbg = (LinearLayout) bindings[2];
        this.tvGift = (TextView) bindings[11];
        this.tvImgCount = (TextView) bindings[4];
        this.tvLike = (TextView) bindings[13];
        this.tvName = (TextView) bindings[6];
        this.tvShare = (TextView) bindings[17];
        this.tvTitle = (TextView) bindings[8];
        this.tvWatch = (TextView) bindings[15];
        // Stores this binding on the root view so the library can return it for that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs and clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under this object's lock, the same lock that hasPendingBindings and
        // executeBindings use.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, and again after each
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This layout has no variables: any id and value are accepted, nothing is stored, and true is
     * returned every time.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    /**
     * The switch is empty, so no observed field ever triggers a rebind and false is returned for
     * every id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound variables; only the dirty flags are cleared.
        synchronized(this) {
            // After this reset, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }


    /**
     * Uses the default binding component; when attachToRoot is true the inflated view is added to
     * root.
     */
    public static DynamicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates dynamic_details and returns the binding class registered for that
     * layout, which is this type.
     */
    public static DynamicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DynamicDetailsBinding>inflate(inflater, com.live.livesmile.R.layout.dynamic_details, root, attachToRoot, bindingComponent);
    }
    public static DynamicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then goes through bind, so the tag check runs here too.
     */
    public static DynamicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.live.livesmile.R.layout.dynamic_details, null, false), bindingComponent);
    }
    public static DynamicDetailsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view not inflated from dynamic_details fails the equals check and raises RuntimeException
     * naming the tag found. An untagged view also fails, and its tag shows as null in the message.
     */
    public static DynamicDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/dynamic_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DynamicDetailsBinding(bindingComponent, view);
    }
}

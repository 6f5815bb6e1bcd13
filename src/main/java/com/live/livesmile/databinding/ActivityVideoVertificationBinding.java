/*
 * Maps the activity_video_vertification layout onto typed fields: a LinearLayout root, one
 * RelativeLayout, six ImageViews and two TextViews. A static id table assigns those views slots 1
 * to 9 of a ten-entry array, the root takes slot 0, and the constructor casts each slot into its
 * field. mDirtyFlags holds a single bit, which invalidateAll sets and executeBindings clears. The
 * layout has no variables or observed fields, so a rebind pass only resets that bit. The factories
 * inflate or bind the layout, and bind checks the root's tag first.
 */
package com.live.livesmile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.livesmile.R;

public class ActivityVideoVertificationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No include tags in this layout, so no child binding is created.
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 9, one per public view field; the numbers must stay
        // below the array length of 10 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlVideo, 1);
        sViewsWithIds.put(R.id.ivBg, 2);
        sViewsWithIds.put(R.id.ivStart, 3);
        sViewsWithIds.put(R.id.ivFirst, 4);
        sViewsWithIds.put(R.id.ivSecond, 5);
        sViewsWithIds.put(R.id.ivThird, 6);
        sViewsWithIds.put(R.id.ivThree, 7);
        sViewsWithIds.put(R.id.tvLocal, 8);
        sViewsWithIds.put(R.id.tvNow, 9);
    }

    // views
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivFirst;
    @NonNull
    public final ImageView ivSecond;
    @NonNull
    public final ImageView ivStart;
    @NonNull
    public final ImageView ivThird;
    @NonNull
    public final ImageView ivThree;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlVideo;
    @NonNull
    public final TextView tvLocal;
    @NonNull
    public final TextView tvNow;

    public ActivityVideoVertificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Slots whose id is absent from the inflated tree stay null, and the matching field would
        // then be null.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivBg = (ImageView) bindings[2];
        this.ivFirst = (ImageView) bindings[4];
        this.ivSecond = (ImageView) bindings[5];
        this.ivStart = (ImageView) bindings[3];
        this.ivThird = (ImageView) bindings[6];
        this.ivThree = (ImageView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root was found by its binding tag, which is cleared here; id-mapped views keep their
        // tags.
        this.mboundView0.setTag(null);
        this.rlVideo = (RelativeLayout) bindings[1];
        this.tvLocal = (TextView) bindings[8];
        this.tvNow = (TextView) bindings[9];
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 in place of the all-ones start value and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers the whole layout, so assigning rather than ORing loses nothing.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the bit, then false
            // until invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is reported as set and the value is
        // discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change callback returns false and never schedules a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read-and-clear runs under the lock; no view updates follow because nothing in the
        // layout is bound to data.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
    flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static ActivityVideoVertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoVertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates by layout id and, when attachToRoot is true, adds the result to
        // root.
        return (ActivityVideoVertificationBinding) DataBindingUtil.<ActivityVideoVertificationBinding>inflate(inflater, R.layout.activity_video_vertification, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVideoVertificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVideoVertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, so the root's layout params are not resolved against
        // a container, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_video_vertification, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityVideoVertificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVideoVertificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views from other layouts; the message includes the tag actually found, which may
        // be null.
        if (!"layout/activity_video_vertification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVideoVertificationBinding(bindingComponent, view);
    }
}

/*
 * Binds the header_mine layout, holding typed references to its child views, two of them
 * Guidelines, and to its ConstraintLayout root. Each child id gets a slot in the static table, and
 * mapBindings fills an 18-entry array from one walk of the view tree. The constructor casts each
 * slot into a field. The root field is private, so outside code reaches the root through getRoot.
 * Instances are created through the inflate and bind factories, which check the layout tag. No
 * variables are bound, so the dirty flag only tracks a pending rebind.
 */
package com.live.livesmile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.livesmile.R;
import com.live.livesmile.widget.imageview.CircleImageView;

public class HeaderMineBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Children take slots 1 to 17, and slot 0 is the root, which gives the array size of 18
        // used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivHeader, 1);
        sViewsWithIds.put(R.id.imageView3, 2);
        sViewsWithIds.put(R.id.ivNotDisturb, 3);
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.guideline2, 6);
        sViewsWithIds.put(R.id.relativeLayout3, 7);
        sViewsWithIds.put(R.id.linearLayout, 8);
        sViewsWithIds.put(R.id.llAttention, 9);
        sViewsWithIds.put(R.id.tvAttention, 10);
        sViewsWithIds.put(R.id.llFans, 11);
        sViewsWithIds.put(R.id.tvFans, 12);
        sViewsWithIds.put(R.id.llGold, 13);
        sViewsWithIds.put(R.id.tvGold, 14);
        sViewsWithIds.put(R.id.tvName, 15);
        sViewsWithIds.put(R.id.ivLevel, 16);
        sViewsWithIds.put(R.id.ivUserHome, 17);
    }
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final CircleImageView ivHeader;
    @NonNull
    public final ImageView ivLevel;
    @NonNull
    public final ImageView ivNotDisturb;
    @NonNull
    public final ImageView ivUserHome;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearLayout llAttention;
    @NonNull
    public final LinearLayout llFans;
    @NonNull
    public final LinearLayout llGold;
    /**
     * Private, unlike the other fields; getRoot returns the same view, since slot 0 is the root
     * passed to the constructor.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final RelativeLayout relativeLayout3;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView tvAttention;
    @NonNull
    public final TextView tvFans;
    @NonNull
    public final TextView tvGold;
    @NonNull
    public final TextView tvName;
    // runtime
    private long mDirtyFlags;

    /**
     * root must be the header_mine root carrying the layout tag; bind checks that before calling.
     */
    public HeaderMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Starts nonzero, so the binding reads as pending until the first executeBindings.
        mDirtyFlags = -1;
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.guideline = (Guideline) bindings[5];
        this.guideline2 = (Guideline) bindings[6];
        this.imageView3 = (ImageView) bindings[2];
        // The layout must place a CircleImageView at this id, or the cast throws
        // ClassCastException.
        this.ivHeader = (CircleImageView) bindings[1];
        this.ivLevel = (ImageView) bindings[16];
        this.ivNotDisturb = (ImageView) bindings[3];
        this.ivUserHome = (ImageView) bindings[17];
        this.linearLayout = (LinearLayout) bindings[8];
        this.llAttention = (LinearLayout) bindings[9];
        this.llFans = (LinearLayout) bindings[11];
        this.llGold = (LinearLayout) bindings[13];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag from the root now that the binding has claimed it.
        this.rootLayout.setTag(null);
        this.relativeLayout3 = (RelativeLayout) bindings[7];
        this.textView2 = (TextView) bindings[4];
        this.tvAttention = (TextView) bindings[10];
        this.tvFans = (TextView) bindings[12];
        this.tvGold = (TextView) bindings[14];
        this.tvName = (TextView) bindings[15];
        // Records this binding on the root view so the library can look it up later.
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind; executeBindings then resets it to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable fields exist, so false is returned for every
        // id.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound variables; only the dirty flags are cleared.
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }


    public static HeaderMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HeaderMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which picks the binding class from the header_mine layout;
        // attachToRoot decides whether the new view joins root.
        return android.databinding.DataBindingUtil.<HeaderMineBinding>inflate(inflater, com.live.livesmile.R.layout.header_mine, root, attachToRoot, bindingComponent);
    }
    public static HeaderMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HeaderMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given and attachToRoot is false; bind then performs the tag check.
        return bind(inflater.inflate(com.live.livesmile.R.layout.header_mine, null, false), bindingComponent);
    }
    public static HeaderMineBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HeaderMineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails for any view whose tag is not layout/header_mine_0, including a null tag, and
        // reports the tag it found.
        if (!"layout/header_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderMineBinding(bindingComponent, view);
    }
}

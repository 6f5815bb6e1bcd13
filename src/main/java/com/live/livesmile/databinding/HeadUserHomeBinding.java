/*
 * Gives typed access to the views of head_user_home, including an MZBannerView and a
 * RelativeLayout root. The id table assigns each child a slot from 1 to 7, and mapBindings fills a
 * matching array in one pass over the tree. The constructor casts those slots into final fields.
 * The static inflate and bind methods check the layout tag before constructing. With no bound
 * variables, the dirty flag only records whether a rebind is pending.
 */
package com.live.livesmile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.livesmile.R;
import com.zhouwei.mzbanner.MZBannerView;

public class HeadUserHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 belongs to rlHeader, the root, so the seven children take slots 1 to 7 and the
        // array in the constructor is sized 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mzBanner, 1);
        sViewsWithIds.put(R.id.ivLevel, 2);
        sViewsWithIds.put(R.id.ivState, 3);
        sViewsWithIds.put(R.id.tvFans, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.tvCode, 6);
        sViewsWithIds.put(R.id.ivFollow, 7);
    }
    @NonNull
    public final ImageView ivFollow;
    @NonNull
    public final ImageView ivLevel;
    @NonNull
    public final ImageView ivState;
    @NonNull
    public final MZBannerView mzBanner;
    /**
     * Root view at slot 0; it is public here, so callers can use it directly as well as through
     * getRoot.
     */
    @NonNull
    public final RelativeLayout rlHeader;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvFans;
    @NonNull
    public final TextView tvName;
    // runtime
    private long mDirtyFlags;

    public HeadUserHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 declares no observable fields, which is why onFieldChange handles no ids.
        super(bindingComponent, root, 0);
        // Nonzero from the start, so hasPendingBindings reports true even before invalidateAll
        // runs.
        mDirtyFlags = -1;
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivFollow = (ImageView) bindings[7];
        this.ivLevel = (ImageView) bindings[2];
        this.ivState = (ImageView) bindings[3];
        // Requires the view at mzBanner's id to be an MZBannerView; otherwise construction fails
        // with ClassCastException.
        this.mzBanner = (MZBannerView) bindings[1];
        this.rlHeader = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root once bind has matched it.
        this.rlHeader.setTag(null);
        this.tvCode = (TextView) bindings[6];
        this.tvFans = (TextView) bindings[4];
        this.tvName = (TextView) bindings[5];
        setRootTag(root);
        // Sets the flag to 1 and schedules executeBindings, which clears it.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use.
        synchronized(this) {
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound variables; only the dirty flags are cleared.
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }


    public static HeadUserHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HeadUserHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<HeadUserHomeBinding>inflate(inflater, com.live.livesmile.R.layout.head_user_home, root, attachToRoot, bindingComponent);
    }
    public static HeadUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HeadUserHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through bind so the tag check applies.
        return bind(inflater.inflate(com.live.livesmile.R.layout.head_user_home, null, false), bindingComponent);
    }
    public static HeadUserHomeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException when the tag is not exactly layout/head_user_home_0, including when
     * the tag is null.
     */
    public static HeadUserHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/head_user_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeadUserHomeBinding(bindingComponent, view);
    }
}

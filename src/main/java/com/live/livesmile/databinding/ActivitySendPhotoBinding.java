/*
 * Binds a photo-pager layout whose root holds a dynamic_details include, bound as a nested
 * DynamicDetailsBinding in slot 1, plus title views and a ViewPager from id slots 2 to 6.
 * Invalidation, pending checks and execution all reach the include as well as this binding, so the
 * nested binding rebinds with its parent.
 */
package com.live.livesmile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.livesmile.R;

public class ActivitySendPhotoBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final DynamicDetailsBinding dynamicDetails;
    public final ImageView ivTitleBack;
    public final ImageView ivTitlePoint;
    private final RelativeLayout rootLayout;
    public final RelativeLayout rlTitle;
    public final TextView tvPagerNum;
    public final ViewPager viewPager;
    private long mDirtyFlags;

    public ActivitySendPhotoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Nonzero from the start, so hasPendingBindings reports true until the first
        // executeBindings run.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.dynamicDetails = (DynamicDetailsBinding) bindings[1];
        // Makes this binding the container of the include, so rebinds the include requests go
        // through this one.
        setContainedBinding(this.dynamicDetails);
        this.ivTitleBack = (ImageView) bindings[3];
        this.ivTitlePoint = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlTitle = (RelativeLayout) bindings[2];
        this.tvPagerNum = (TextView) bindings[4];
        this.viewPager = (ViewPager) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = new IncludedLayouts(7);
        // The root view, slot 0, directly contains the dynamic_details include, which mapBindings
        // binds into slot 1 using R.layout.dynamic_details.
        sIncludes.setIncludes(0, new String[]{"dynamic_details"}, new int[]{1}, new int[]{R.layout.dynamic_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.iv_title_back, 3);
        sViewsWithIds.put(R.id.tv_pager_num, 4);
        sViewsWithIds.put(R.id.iv_title_point, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.dynamicDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // With this binding's own flags clear, pending work can still sit in the include.
        return this.dynamicDetails.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the include's bindings inside this binding's pass.
        executeBindingsOn(this.dynamicDetails);
    }
}

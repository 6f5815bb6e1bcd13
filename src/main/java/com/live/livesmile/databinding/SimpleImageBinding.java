/*
 * Binds a ConstraintLayout root that holds two ImageViews, and exposes the root and both images as
 * public fields. Construction looks each view up once via mapBindings with a static id table, then
 * invalidates so the base class schedules a binding pass. With no layout variables or observed
 * fields, that pass just resets the dirty flags to zero, after which hasPendingBindings reports
 * false.
 */
package com.live.livesmile.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.live.livesmile.R;

public  class SimpleImageBinding extends ViewDataBinding
{
    
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers per id are ivWechat 1 and ivQQ 2; slot 0 is kept for the root, which has no
     * entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivWechat;
    public final ConstraintLayout rootView;
    public final ImageView ivQQ;
    /**
     * -1 has every bit set, so a bind is pending from the start, before the constructor's
     * invalidateAll sets the flags to 1.
     */
    private long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds = new SparseIntArray();
        SimpleImageBinding.sViewsWithIds.put(R.id.ivWechat, 1);
        SimpleImageBinding.sViewsWithIds.put(R.id.ivQQ, 2);
    }
    
    public SimpleImageBinding(final android.databinding.DataBindingComponent bindingComponent, final View view) {
        super(bindingComponent, view, 0);
        // Three slots fit indexes 0 to 2, and each cast below must match the view type at that
        // slot.
        final Object[] bindings = mapBindings(bindingComponent, view, 3, SimpleImageBinding.sIncludes, SimpleImageBinding.sViewsWithIds);
        this.rootView = (ConstraintLayout)bindings[0];
        this.rootView.setTag(null);
        this.ivQQ = (ImageView)bindings[2];
        this.ivWechat = (ImageView)bindings[1];
        // Attaches this binding to the root view so it can be retrieved from that view afterwards.
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    // Marks every binding dirty, then asks the base class to rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    // Reports whether any binding is still dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    /**
     * Rejects every variable id by returning false, since nothing here is bound to data.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Because super received 0 observable fields, no change can arrive, and this always answers
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Clears the dirty flags; this layout binds no variables.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}

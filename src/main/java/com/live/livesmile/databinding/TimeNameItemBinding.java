/*
 * Gives typed access to a list item layout: a LinearLayout root with an ImageView, a TextView and
 * a plain divider View. No variables can be set, so the only binding work is the dirty-flag cycle.
 * invalidateAll sets the flag and requests a rebind, and executeBindings clears it under the same
 * lock that hasPendingBindings reads.
 */
package com.live.livesmile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.livesmile.R;

public class TimeNameItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    public final View divider;
    public final TextView ivName;
    public final ImageView ivTime;
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.ivTime, 1);
        sViewsWithIds.put(R.id.ivName, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }

    public TimeNameItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three registered ids at 1 to 3, so ivName, registered
        // as 2, is read as a TextView from bindings[2].
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[3];
        this.ivName = (TextView) bindings[2];
        this.ivTime = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change notification ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}

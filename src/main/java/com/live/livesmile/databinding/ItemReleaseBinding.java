/*
 * Exposes the add, delete and play icons of a release item together with its SameConstraintLayout
 * root. The constructor fills a four-slot array, clears the root's layout tag, registers the
 * binding on the root and queues the first rebind. No variables are bound, so rebinding only
 * resets the dirty flags.
 */
package com.live.livesmile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.live.livesmile.R;
import com.live.livesmile.utils.SameConstraintLayout;

public class ItemReleaseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * ivAdd, ivDelete and ivPlay take slots 1 to 3; slot 0 is the root, giving the count of 4
     * passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    public final ImageView ivAdd;
    public final ImageView ivDelete;
    public final ImageView ivPlay;
    public final SameConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.ivAdd, 1);
        sViewsWithIds.put(R.id.ivDelete, 2);
        sViewsWithIds.put(R.id.ivPlay, 3);
    }

    public ItemReleaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The root view in the layout must be a SameConstraintLayout, or this cast throws
        // ClassCastException when the binding is built.
        this.rootLayout = (SameConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivAdd = (ImageView) bindings[1];
        this.ivDelete = (ImageView) bindings[2];
        this.ivPlay = (ImageView) bindings[3];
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

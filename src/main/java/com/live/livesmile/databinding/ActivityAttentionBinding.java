/*
 * Binds a layout whose only id'd view is a RecyclerView. The static block fills the id map before
 * any instance exists, and the constructor maps a 2-slot array, root plus list, into fields. Dirty
 * flags follow the usual cycle: -1 at creation, 1 after invalidateAll, 0 after executeBindings. No
 * variables are accepted.
 */
package com.live.livesmile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.live.livesmile.R;

public class ActivityAttentionBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    /**
     * Assigned in the static block below, which Java runs during class initialisation, before any
     * constructor call.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView recycle;
    private final RelativeLayout rootLayout;
    /**
     * Starts dirty; invalidateAll in the constructor sets it to 1 and requests the first rebind.
     */
    private long mDirtyFlags = -1;

    public ActivityAttentionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 slots: root at 0, recycle at 1 from the id map.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings read from the root before setRootTag uses the root.
        this.rootLayout.setTag(null);
        this.recycle = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The only id'd view; its slot number 1 is the index read in the constructor.
        sViewsWithIds.put(R.id.recycle, 1);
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
            // Both returns happen while holding the lock, so the check cannot interleave with
            // executeBindings clearing the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing inside one synchronized block keeps a concurrent invalidateAll from
        // being lost between the read and the reset.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}

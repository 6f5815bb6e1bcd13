/*
 * Binds a FrameLayout root that includes the pop_filter layout as a nested CityFilterBinding and
 * also holds a PullLoadMoreRecyclerView. The static block places the include in slot 1 and the
 * recycler in slot 2. Each lifecycle call handles this binding's own mDirtyFlags and then passes
 * the call on to the nested binding.
 */
package com.live.livesmile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.live.livesmile.R;
import com.live.livesmile.view.morerecycleview.PullLoadMoreRecyclerView;

public class PopFilterRecycleBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CityFilterBinding popFilter;
    public final PullLoadMoreRecyclerView recycleFilter;
    private final FrameLayout rootLayout;
    private long mDirtyFlags;

    public PopFilterRecycleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Three slots: the root at 0, the included layout at 1 and the recycler at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.popFilter = (CityFilterBinding) bindings[1];
        // Registering the child ties its lifecycle to this binding, so it is rebound along with
        // the parent.
        setContainedBinding(this.popFilter);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recycleFilter = (PullLoadMoreRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = new IncludedLayouts(3);
        // For the view in slot 0, the include tagged pop_filter is built from R.layout.pop_filter
        // and stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"pop_filter"}, new int[]{1}, new int[]{R.layout.pop_filter});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycleFilter, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks this binding dirty; the nested binding keeps its own flags,
            // so it is invalidated separately.
            this.mDirtyFlags = 2;
        }
        this.popFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included one still has an unapplied
        // rebind.
        return this.popFilter.hasPendingBindings();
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
        // This binding has no expressions of its own, so its only rebind work is running the
        // included binding.
        executeBindingsOn(this.popFilter);
    }
}

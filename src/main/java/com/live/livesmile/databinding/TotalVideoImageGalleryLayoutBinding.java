/*
 * Binds a gallery screen made of a ConstraintLayout root, a PullLoadMoreRecyclerView and an
 * included stub_none layout whose own binding is exposed as stubNoneBinding. This binding forwards
 * its lifecycle to the child: invalidating it invalidates the child, pending work is reported if
 * either binding has some, and each rebind also runs the child's bindings.
 */
package com.live.livesmile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.live.livesmile.R;
import com.live.livesmile.view.morerecycleview.PullLoadMoreRecyclerView;

public class TotalVideoImageGalleryLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    public final StubNoneBinding stubNoneBinding;
    private final ConstraintLayout rootLayout;
    public final PullLoadMoreRecyclerView rootRecycler;

    static {
        // the stub_none layout is included into the root view at binding index 1
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"stub_none"}, new int[]{1}, new int[]{R.layout.stub_none});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootPullRecyclerView, 2);
    }

    public TotalVideoImageGalleryLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 1 as the local field count. The dirty flags start at -1, so work is pending until
        // the first executeBindings.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.stubNoneBinding = (StubNoneBinding) bindings[1];
        // Links the included binding to this one as its container.
        setContainedBinding(this.stubNoneBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rootRecycler = (PullLoadMoreRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses the bit value 2 instead of 1; any nonzero value still reads as pending.
            this.mDirtyFlags = 2;
        }
        this.stubNoneBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included stub_none binding also counts, so this returns true when
        // either binding still needs to run.
        return this.stubNoneBinding.hasPendingBindings();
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
        // Runs the included binding's pending bindings after this binding's flags are cleared.
        executeBindingsOn(this.stubNoneBinding);
    }
}

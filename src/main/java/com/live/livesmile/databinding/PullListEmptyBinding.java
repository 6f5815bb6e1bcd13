/*
 * Binds a layout whose ConstraintLayout root holds a pull-to-load-more RecyclerView and a ViewStub
 * for an empty view. The root stays private while the list and a ViewStubProxy around the stub are
 * public. Dirty-flag handling matches the other bindings, and executeBindings also forwards the
 * pass to the stub's own binding once the stub has been inflated.
 */
package com.live.livesmile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import com.live.livesmile.R;
import com.live.livesmile.view.morerecycleview.PullLoadMoreRecyclerView;

public class PullListEmptyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    public final ViewStubProxy emptyStub;
    private final ConstraintLayout mboundView0;
    public final PullLoadMoreRecyclerView recyclerView;

    static {
        sViewsWithIds.put(R.id.vsEmpty, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public PullListEmptyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, 1 the vsEmpty stub and 2 the list.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (PullLoadMoreRecyclerView) bindings[2];
        // The raw ViewStub is wrapped so the layout it later inflates can be tracked and given its
        // own binding.
        this.emptyStub = new ViewStubProxy((ViewStub) bindings[1]);
        // Linking the proxy to this binding lets the inflated layout's binding be tied back to
        // this one.
        this.emptyStub.setContainingBinding(this);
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
        // only an already inflated stub has a binding to run
        if (this.emptyStub.getBinding() != null) {
            // Runs the inflated layout's bindings in this same pass.
            executeBindingsOn(this.emptyStub.getBinding());
        }
    }
}

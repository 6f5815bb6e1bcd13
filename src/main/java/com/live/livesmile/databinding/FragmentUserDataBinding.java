/*
 * Exposes the RecyclerView of a user-data fragment's layout, whose root is a LinearLayout, as a
 * public field resolved once by mapBindings. The static block registers the list's id at slot 1
 * before any instance exists, and the constructor reads that slot after mapping. invalidateAll,
 * hasPendingBindings and executeBindings share a dirty-flag word under the object's lock, and
 * nothing else changes after construction.
 */
package com.live.livesmile.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.live.livesmile.R;

public  class FragmentUserDataBinding extends ViewDataBinding
{
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout linearLayout;
    
    public final RecyclerView recyclerView;
    /**
     * -1 sets every bit, so the flag is nonzero from field initialization until executeBindings
     * zeroes it.
     */
    private long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds = new SparseIntArray();
        FragmentUserDataBinding.sViewsWithIds.put(R.id.recyclerView, 1);
    }
    
    public FragmentUserDataBinding(final android.databinding.DataBindingComponent bindingComponent, final View view) {
        super(bindingComponent, view, 0);
        // Asks for two slots, the root and the list; a view whose id is absent from the table is
        // not placed in the array.
        final Object[] bindings = mapBindings(bindingComponent, view, 2, FragmentUserDataBinding.sIncludes, FragmentUserDataBinding.sViewsWithIds);
        (this.linearLayout = (LinearLayout)bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView)bindings[1];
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
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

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

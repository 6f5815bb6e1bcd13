/*
 * Binds a search screen layout: a LinearLayout root holding a back icon, two search icons, an
 * EditText, a delete icon, a no-result image and a RecyclerView, each exposed as a public field.
 * The static table gives mapBindings the slot for each id, and the constructor casts those slots
 * to their view types. No variables are bound, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear mDirtyFlags under a lock on this.
 */
package com.live.livesmile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.live.livesmile.R;

public class SearchBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to an array slot from 1 to 7; slot 0 is left for the root layout.
     */
    private static final SparseIntArray sViewsWithIds;
    public final EditText edSearch;
    public final ImageView ivBack;
    public final ImageView ivDelete;
    public final ImageView ivNoResult;
    public final ImageView ivSearch;
    public final ImageView ivSearch1;
    public final RecyclerView recycle;
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The size 8 is the root plus the seven ids in the static block; changing the layout means
        // keeping these indices and casts in step.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.edSearch = (EditText) bindings[3];
        this.ivBack = (ImageView) bindings[1];
        this.ivDelete = (ImageView) bindings[4];
        this.ivNoResult = (ImageView) bindings[6];
        this.ivSearch = (ImageView) bindings[2];
        this.ivSearch1 = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recycle = (RecyclerView) bindings[7];
        setRootTag(root);
        // Replaces the -1 sentinel with 1 and requests the first rebind.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivSearch, 2);
        sViewsWithIds.put(R.id.edSearch, 3);
        sViewsWithIds.put(R.id.ivDelete, 4);
        sViewsWithIds.put(R.id.ivSearch1, 5);
        sViewsWithIds.put(R.id.ivNoResult, 6);
        sViewsWithIds.put(R.id.recycle, 7);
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
            // A non-zero value means invalidateAll ran after the last executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so any id is refused by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes 0), so no change is ever
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting to 0 under the lock ends the pending state; no view is touched.
            this.mDirtyFlags = 0;
        }
    }
}

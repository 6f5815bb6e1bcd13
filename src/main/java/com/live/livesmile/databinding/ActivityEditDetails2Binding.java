/*
 * Keeps references to a details EditText and an attributes TextView under a RelativeLayout root,
 * resolved once by mapBindings from the static id-to-slot table. The constructor ends with
 * invalidateAll, so a rebind is requested as soon as the binding exists. Every method that touches
 * the dirty-flag word holds the object's lock while doing so, and because the layout binds
 * nothing, a rebind only resets the flag to zero.
 */
package com.live.livesmile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.livesmile.R;

public class ActivityEditDetails2Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    public final EditText etDetails;
    private final RelativeLayout mboundView0;
    public final TextView tvAttributes;

    static {
        sViewsWithIds.put(R.id.etDetails, 1);
        sViewsWithIds.put(R.id.tvAttributes, 2);
    }

    public ActivityEditDetails2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 3 covers the root in slot 0 plus the id slots 1 and 2; a table entry naming
        // slot 3 or higher would fall outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etDetails = (EditText) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAttributes = (TextView) bindings[2];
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

/*
 * Holds direct references to the views of an edit-details screen under a ConstraintLayout root,
 * found once in the constructor instead of by repeated id lookups. The static table maps each view
 * id to a slot in the array that mapBindings fills, and the constructor casts each slot to its
 * field. The only mutable state is a single dirty-flag word: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the object's lock. No
 * variables or observable fields are bound, so clearing the flag is all a rebind does.
 */
package com.live.livesmile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.livesmile.R;

public class ActivityEditDetails1Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must stay below the count of 6 passed to mapBindings; slot 0 holds the root, so
     * the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 has every bit set, so the flag is nonzero and the binding reads as pending until
     * executeBindings zeroes it.
     */
    private long mDirtyFlags = -1;
    public final EditText editText2;
    public final EditText etContent;
    private final ConstraintLayout mboundView0;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout4;
    public final TextView tvPrompt;

    static {
        sViewsWithIds.put(R.id.relativeLayout2, 1);
        sViewsWithIds.put(R.id.etContent, 2);
        sViewsWithIds.put(R.id.relativeLayout4, 3);
        sViewsWithIds.put(R.id.editText2, 4);
        sViewsWithIds.put(R.id.tvPrompt, 5);
    }

    public ActivityEditDetails1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.editText2 = (EditText) bindings[4];
        this.etContent = (EditText) bindings[2];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relativeLayout2 = (RelativeLayout) bindings[1];
        this.relativeLayout4 = (RelativeLayout) bindings[3];
        this.tvPrompt = (TextView) bindings[5];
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

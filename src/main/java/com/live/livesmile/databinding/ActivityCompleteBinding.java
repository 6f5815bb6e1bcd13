/*
 * Binds a layout of seven id'd views (header container, round header image, edit icon, divider,
 * text field, warning text and action button) with no variables. The static map assigns slots 1 to
 * 7 and the constructor casts each slot to its field type, with the root at slot 0. As in the
 * other bindings, the dirty flag only tracks whether executeBindings has run since the last
 * invalidateAll.
 */
package com.live.livesmile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.livesmile.R;
import com.live.livesmile.widget.imageview.CircleImageView;

public class ActivityCompleteBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 at creation, 1 after invalidateAll, 0 once executeBindings has run.
     */
    private long mDirtyFlags = -1;
    public final Button actionButton;
    public final View divider1;
    public final EditText editText;
    public final ImageView ivEditChoose;
    public final CircleImageView ivHeader;
    private final RelativeLayout mboundView0;
    public final RelativeLayout rlHeader;
    public final TextView tvWarn;

    static {
        // Slot order follows these puts: rlHeader 1 through actionButton 7, and the constructor
        // indexes must match them.
        sViewsWithIds.put(R.id.rlHeader, 1);
        sViewsWithIds.put(R.id.ivHeader, 2);
        sViewsWithIds.put(R.id.ivEditChoose, 3);
        sViewsWithIds.put(R.id.divider1, 4);
        sViewsWithIds.put(R.id.editText, 5);
        sViewsWithIds.put(R.id.tvWarn, 6);
        sViewsWithIds.put(R.id.actionButton, 7);
    }

    public ActivityCompleteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 slots = root plus the seven ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.actionButton = (Button) bindings[7];
        // Cast to plain View, so any view type in the layout fits this slot.
        this.divider1 = (View) bindings[4];
        this.editText = (EditText) bindings[5];
        this.ivEditChoose = (ImageView) bindings[3];
        // Needs a CircleImageView in the layout; any other type at this id throws
        // ClassCastException here.
        this.ivHeader = (CircleImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings read from the root before setRootTag.
        this.mboundView0.setTag(null);
        this.rlHeader = (RelativeLayout) bindings[1];
        this.tvWarn = (TextView) bindings[6];
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings.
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
            // True whenever invalidateAll has run since the last executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags in one lock; there are no view values to set.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}

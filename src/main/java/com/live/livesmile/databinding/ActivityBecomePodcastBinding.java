/*
 * Binds a layout with four id'd views, an image, two texts and a button, with no variables. The
 * static id map gives each view a slot from 1 to 4, and the constructor copies those slots, plus
 * the root in slot 0, into fields. The dirty-flag cycle only records whether a rebind is pending,
 * since executeBindings has nothing to apply.
 */
package com.live.livesmile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.livesmile.R;

public class ActivityBecomePodcastBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 until the constructor's invalidateAll sets 1; executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    public final Button button;
    public final ImageView imageView2;
    private final ConstraintLayout mboundView0;
    public final TextView textView;
    public final TextView textView6;

    static {
        // Slot numbers follow this map, not field order: button, declared first, sits in slot 4.
        sViewsWithIds.put(R.id.imageView2, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.textView6, 3);
        sViewsWithIds.put(R.id.button, 4);
    }

    public ActivityBecomePodcastBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots = root plus four mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Index 4 comes from R.id.button in the id map; a wrong index would throw
        // ClassCastException or store the wrong view.
        this.button = (Button) bindings[4];
        this.imageView2 = (ImageView) bindings[1];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the tag mapBindings relied on, before setRootTag takes over the root.
        this.mboundView0.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView6 = (TextView) bindings[3];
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
            // Checked under the same lock executeBindings uses to clear the flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags atomically; no view values change here.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}

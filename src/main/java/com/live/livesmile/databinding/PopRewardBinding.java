/*
 * Holds the views of a reward layout: close and recharge icons, the rlPrice RecyclerView and the
 * tCount TextView, inside a private LinearLayout root. They are found once through mapBindings and
 * kept as final fields, so callers set listeners and text on them directly. The binding binds no
 * data itself, and its dirty flags only drive an empty rebind.
 */
package com.live.livesmile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.livesmile.R;

public class PopRewardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow the layout order: ivClose 1, rlPrice 2, tCount 3 and ivRecharge 4, with the
     * root at 0, so 5 slots are mapped.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    public final ImageView ivClose;
    public final ImageView ivRecharge;
    private final LinearLayout mboundView0;
    public final RecyclerView rlPrice;
    public final TextView tCount;

    static {
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.rlPrice, 2);
        sViewsWithIds.put(R.id.tCount, 3);
        sViewsWithIds.put(R.id.ivRecharge, 4);
    }

    public PopRewardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivClose = (ImageView) bindings[1];
        // ivRecharge reads slot 4, not the next slot in field order; the index, not the assignment
        // order, decides which view a field gets.
        this.ivRecharge = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlPrice = (RecyclerView) bindings[2];
        this.tCount = (TextView) bindings[3];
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

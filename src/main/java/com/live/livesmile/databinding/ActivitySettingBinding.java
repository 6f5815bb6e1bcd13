/*
 * Maps a settings screen's LinearLayout root, one ImageView and four RelativeLayout rows into
 * public fields, so callers can attach handlers without looking views up by id. mapBindings fills
 * a six-slot array in one pass, using the static id table to place each row, and the constructor
 * then casts each slot to its field type. A single dirty-flag word, guarded by the object's lock,
 * records whether a rebind is pending, and since nothing is bound, a rebind only resets it.
 */
package com.live.livesmile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.live.livesmile.R;

public class ActivitySettingBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivMessage;
    public final RelativeLayout rlAbout;
    public final RelativeLayout rlClean;
    public final RelativeLayout rlExit;
    public final RelativeLayout rlPraise;
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivMessage = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlAbout = (RelativeLayout) bindings[2];
        this.rlClean = (RelativeLayout) bindings[3];
        // rlExit takes slot 5 and rlPraise slot 4, following the table rather than field order;
        // changing one without the other casts the wrong view.
        this.rlExit = (RelativeLayout) bindings[5];
        this.rlPraise = (RelativeLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivMessage, 1);
        sViewsWithIds.put(R.id.rlAbout, 2);
        sViewsWithIds.put(R.id.rlClean, 3);
        sViewsWithIds.put(R.id.rlPraise, 4);
        sViewsWithIds.put(R.id.rlExit, 5);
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
            if (this.mDirtyFlags != 0) {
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}

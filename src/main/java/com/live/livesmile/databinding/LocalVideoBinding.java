/*
 * Binds a layout whose root LinearLayout holds a RelativeLayout, six ImageViews and two TextViews,
 * and exposes each of them as a public field. No variables or expressions are bound, so a rebind
 * only clears the dirty state. The static table tells mapBindings which array slot each view id
 * lands in, and the constructor reads those slots. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under a lock on this.
 */
package com.live.livesmile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.livesmile.R;

public class LocalVideoBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the array from mapBindings; slot 0 holds the root
     * layout, so the ids use slots 1 to 9.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivBg;
    public final ImageView ivFirst;
    public final ImageView ivSecond;
    public final ImageView ivStart;
    public final ImageView ivThird;
    public final ImageView ivThree;
    public final RelativeLayout rlVideo;
    public final TextView tvLocal;
    public final TextView tvNow;
    private final LinearLayout rootLayout;
    /**
     * Holds -1 only during construction, then 1 while a rebind is pending and 0 once it has run.
     */
    private long mDirtyFlags;

    public LocalVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The size 10 covers the root plus the nine ids registered in the static block; each cast
        // below must match the view type at that slot.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivBg = (ImageView) bindings[2];
        this.ivFirst = (ImageView) bindings[4];
        this.ivSecond = (ImageView) bindings[5];
        this.ivStart = (ImageView) bindings[3];
        this.ivThird = (ImageView) bindings[6];
        this.ivThree = (ImageView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlVideo = (RelativeLayout) bindings[1];
        this.tvLocal = (TextView) bindings[8];
        this.tvNow = (TextView) bindings[9];
        setRootTag(root);
        // Replaces the -1 set above with 1 and schedules the first rebind.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlVideo, 1);
        sViewsWithIds.put(R.id.ivBg, 2);
        sViewsWithIds.put(R.id.ivStart, 3);
        sViewsWithIds.put(R.id.ivFirst, 4);
        sViewsWithIds.put(R.id.ivSecond, 5);
        sViewsWithIds.put(R.id.ivThird, 6);
        sViewsWithIds.put(R.id.ivThree, 7);
        sViewsWithIds.put(R.id.tvLocal, 8);
        sViewsWithIds.put(R.id.tvNow, 9);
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
            // Any non-zero value, including the 1 from invalidateAll, means a rebind has not yet
            // run.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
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
            // Clearing the flags under the lock makes hasPendingBindings report false afterwards;
            // no view is changed here.
            this.mDirtyFlags = 0;
        }
    }
}

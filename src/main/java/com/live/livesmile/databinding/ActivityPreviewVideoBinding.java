/*
 * Binds a video preview screen whose RelativeLayout root holds a player view, a background view, a
 * play image and an included details layout that has its own binding. The static block registers
 * the include, so mapBindings builds a DynamicDetailsBinding for slot 1 rather than returning a
 * plain view, while the id table fills slots 2 to 4. The parent drives the child: invalidateAll,
 * hasPendingBindings and executeBindings each pass the call on to the included binding after
 * handling their own dirty flag.
 */
package com.live.livesmile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.live.livesmile.R;
import com.live.livesmile.view.video.EmptyControlVideo;

public class ActivityPreviewVideoBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final DynamicDetailsBinding dynamicDetails;
    public final ImageView ivPlayLocal;
    public final RelativeLayout rootLayout;
    public final EmptyControlVideo videoPlayer;
    public final View viewBg;
    private long mDirtyFlags;

    public ActivityPreviewVideoBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument tells the base class to reserve one observed local-field slot.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dynamicDetails = (DynamicDetailsBinding) bindings[1];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.dynamicDetails);
        this.ivPlayLocal = (ImageView) bindings[4];
        this.videoPlayer = (EmptyControlVideo) bindings[2];
        this.viewBg = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = new IncludedLayouts(5);
        // Index 0 is the view that holds the include; the binding of the included dynamic_details
        // layout goes to slot 1.
        sIncludes.setIncludes(0, new String[]{"dynamic_details"}, new int[]{1}, new int[]{R.layout.dynamic_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoPlayer, 2);
        sViewsWithIds.put(R.id.viewBg, 3);
        sViewsWithIds.put(R.id.ivPlayLocal, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.dynamicDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Runs outside the lock, so a pending rebind in the included binding also counts as
        // pending here.
        return this.dynamicDetails.hasPendingBindings();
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
        executeBindingsOn(this.dynamicDetails);
    }
}

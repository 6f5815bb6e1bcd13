/*
 * Binds a screen built around an AVChatSurfaceViewRenderer surface, plus a button, a label and a
 * back image under a ConstraintLayout root, resolving them once in the constructor through
 * mapBindings and the static id table. The public fields let the screen drive the renderer and the
 * controls directly, since the layout declares no binding variables. The only mutable state is a
 * dirty-flag word that the three lifecycle overrides share under the object's lock.
 */
package com.live.livesmile.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.livesmile.R;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;

public  class BeautyFaceBinding extends ViewDataBinding
{
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    public final Button configButton;
    
    public final ImageView ivBack;
    
    /**
     * Kept private; callers reach the root through the base class's getRoot.
     */
    private final ConstraintLayout mboundView0;
    
    public final TextView textView9;
    
    public final AVChatSurfaceViewRenderer videoRender;
    private long mDirtyFlags = -1L;
    
    static 
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoRender, 1);
        // The layout id is config while the field is named configButton; both refer to slot 2.
        sViewsWithIds.put(R.id.config, 2);
        sViewsWithIds.put(R.id.textView9, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
    }
    
    public BeautyFaceBinding(final android.databinding.DataBindingComponent bindingComponent, final View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 5, BeautyFaceBinding.sIncludes, BeautyFaceBinding.sViewsWithIds);
        this.configButton = (Button)bindings[2];
        this.ivBack = (ImageView)bindings[4];
        (this.mboundView0 = (ConstraintLayout)bindings[0]).setTag(null);
        this.textView9 = (TextView)bindings[3];
        // The renderer sits in slot 1, first in the table, though it is cast last.
        this.videoRender = (AVChatSurfaceViewRenderer)bindings[1];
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
    
    /**
     * Rejects every variable id, since the layout declares none.
     */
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

package com.live.livesmile.databinding;

import android.databinding.m;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public  class SimpleImageBinding extends m
{
    
    private static final b sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView firstImageView;
    public final ConstraintLayout rootView;
    public final ImageView secondImageView;
    private long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds = new SparseIntArray();
        SimpleImageBinding.sViewsWithIds.put(2131689777, 1);
        SimpleImageBinding.sViewsWithIds.put(2131689779, 2);
    }
    
    public SimpleImageBinding(final android.databinding.f bindingComponent, final View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = a(bindingComponent, view, 3, SimpleImageBinding.sIncludes, SimpleImageBinding.sViewsWithIds);
        this.rootView = (ConstraintLayout)bindings[0];
        this.rootView.setTag(null);
        this.secondImageView = (ImageView)bindings[2];
        this.firstImageView = (ImageView)bindings[1];
        this.a(view);
        this.d();
    }
    
    // Marks every binding dirty, then asks the base class to rebind.
    @Override
    public void d() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.g();
    }
    
    // Reports whether any binding is still dirty.
    @Override
    public boolean e() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    // Clears the dirty flags; this layout binds no variables.
    @Override
    protected void c() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}

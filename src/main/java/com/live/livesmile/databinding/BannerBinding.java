package com.live.livesmile.databinding;

import android.databinding.m;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.live.livesmile.R;
import com.zhouwei.mzbanner.MZBannerView;

public  class BannerBinding extends m
{
    
    private static final b sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    
    public final MZBannerView mzBanner;
    
    public final View part;
    private long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mzBanner, 1);
        sViewsWithIds.put(R.id.part, 2);
    }
    
    public BannerBinding(final android.databinding.f bindingComponent, final View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = a(bindingComponent, view, 3, BannerBinding.sIncludes, BannerBinding.sViewsWithIds);
        (this.mboundView0 = (LinearLayout)bindings[0]).setTag(null);
        this.mzBanner = (MZBannerView)bindings[1];
        this.part = (View)bindings[2];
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

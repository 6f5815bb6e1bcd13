package com.live.livesmile.databinding;

import android.databinding.m;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.live.livesmile.R;

public  class RecyclerBinding extends m
{
    
    private static final b sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout linearLayout;
    
    public final RecyclerView recyclerView;
    private long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds = new SparseIntArray();
        RecyclerBinding.sViewsWithIds.put(R.id.recyclerView, 1);
    }
    
    public RecyclerBinding(final android.databinding.f bindingComponent, final View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = a(bindingComponent, view, 2, RecyclerBinding.sIncludes, RecyclerBinding.sViewsWithIds);
        (this.linearLayout = (LinearLayout)bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView)bindings[1];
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

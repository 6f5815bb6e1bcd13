package com.live.livesmile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class TextBinding extends android.databinding.m {
  private static final b sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  // views
  public final TextView label;

  private long mDirtyFlags = -1L;

  public TextBinding(android.databinding.f bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = a(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.label = (TextView) bindings[0];
    this.label.setTag(null);
    a(root);
    d();
  }

  @Override
  public void d() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    g();
  }

  @Override
  public boolean e() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void c() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}

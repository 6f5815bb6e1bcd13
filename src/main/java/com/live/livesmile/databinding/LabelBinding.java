package com.live.livesmile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.livesmile.R;

public class LabelBinding extends android.databinding.m {
  private static final b sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tvLabel, 1);
  }

  // views
  private final RelativeLayout rootLayout;
  public final TextView labelText;

  private long mDirtyFlags = -1L;

  public LabelBinding(android.databinding.f bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelText = (TextView) bindings[1];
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

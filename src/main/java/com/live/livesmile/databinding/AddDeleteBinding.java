package com.live.livesmile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.live.livesmile.R;
import com.live.livesmile.utils.SameConstraintLayout;

public class AddDeleteBinding extends android.databinding.m {
  private static final b sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ivAdd, 1);
    sViewsWithIds.put(R.id.ivDelete, 2);
  }

  // views
  public final ImageView addIcon;
  public final ImageView deleteIcon;
  private final SameConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public AddDeleteBinding(android.databinding.f bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.addIcon = (ImageView) bindings[1];
    this.deleteIcon = (ImageView) bindings[2];
    this.rootLayout = (SameConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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

package com.live.livesmile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.livesmile.R;
import com.live.livesmile.widget.imageview.CircleImageView;

public class HeadNameBinding extends android.databinding.m {
  private static final b sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ivHead, 1);
    sViewsWithIds.put(R.id.tvName, 2);
  }

  // views
  public final CircleImageView headImage;
  public final LinearLayout rootLayout;
  public final TextView nameText;

  private long mDirtyFlags = -1L;

  public HeadNameBinding(android.databinding.f bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.headImage = (CircleImageView) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText = (TextView) bindings[2];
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

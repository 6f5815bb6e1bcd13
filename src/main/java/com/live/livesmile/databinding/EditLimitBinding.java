package com.live.livesmile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.livesmile.R;

public class EditLimitBinding extends android.databinding.m {
  private static final b sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.etTitle, 1);
    sViewsWithIds.put(R.id.tvType, 2);
    sViewsWithIds.put(R.id.tvLimit, 3);
  }

  // views
  public final EditText titleEdit;
  private final LinearLayout rootLayout;
  public final TextView limitText;
  public final TextView typeText;

  private long mDirtyFlags = -1L;

  public EditLimitBinding(android.databinding.f bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.titleEdit = (EditText) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.limitText = (TextView) bindings[3];
    this.typeText = (TextView) bindings[2];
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

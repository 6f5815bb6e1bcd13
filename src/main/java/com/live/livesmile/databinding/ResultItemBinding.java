package com.live.livesmile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.livesmile.R;

public class ResultItemBinding extends android.databinding.m {
  private static final b sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tvName, 1);
    sViewsWithIds.put(R.id.rlResult, 2);
    sViewsWithIds.put(R.id.tvLabel1, 3);
    sViewsWithIds.put(R.id.tvLabel2, 4);
    sViewsWithIds.put(R.id.tvResult, 5);
    sViewsWithIds.put(R.id.ivArrow, 6);
  }

  // views
  public final ImageView arrowIcon;
  public final LinearLayout rootLayout;
  public final LinearLayout resultLayout;
  public final TextView label1Text;
  public final TextView label2Text;
  public final TextView nameText;
  public final TextView resultText;

  private long mDirtyFlags = -1L;

  public ResultItemBinding(android.databinding.f bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = a(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.arrowIcon = (ImageView) bindings[6];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.resultLayout = (LinearLayout) bindings[2];
    this.label1Text = (TextView) bindings[3];
    this.label2Text = (TextView) bindings[4];
    this.nameText = (TextView) bindings[1];
    this.resultText = (TextView) bindings[5];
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

package com.live.livesmile.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.livesmile.R;

public class BackgroundBinding extends android.databinding.m {
  private static final b sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ivBg, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(2131690008, 3);
    sViewsWithIds.put(2131689957, 4);
    sViewsWithIds.put(R.id.tvSignature, 5);
    sViewsWithIds.put(R.id.guideline11, 6);
    sViewsWithIds.put(R.id.imageView7, 7);
    sViewsWithIds.put(R.id.tvVideoPrice, 8);
  }

  // views
  public final ConstraintLayout rootLayout;
  public final Guideline guideline;
  public final ImageView image;
  public final ImageView backgroundImage;
  public final ImageView topImage;
  public final ImageView secondImage;
  public final TextView nameText;
  public final TextView signatureText;
  public final TextView videoPriceText;

  private long mDirtyFlags = -1L;

  public BackgroundBinding(android.databinding.f bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = a(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.guideline = (Guideline) bindings[6];
    this.image = (ImageView) bindings[7];
    this.backgroundImage = (ImageView) bindings[1];
    this.topImage = (ImageView) bindings[3];
    this.secondImage = (ImageView) bindings[4];
    this.nameText = (TextView) bindings[2];
    this.signatureText = (TextView) bindings[5];
    this.videoPriceText = (TextView) bindings[8];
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

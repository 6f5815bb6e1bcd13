/*
 * Binds a list-item layout: a ConstraintLayout root in slot 0 and eight id-mapped views in slots 1
 * to 8, which are a Guideline, four ImageViews and three TextViews. Several fields are named apart
 * from their ids, so the static block is the key to which view each field holds. With no
 * variables, rebinding only zeroes mDirtyFlags.
 */
package com.live.livesmile.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.livesmile.R;

public class ItemOnlineBaseBinding extends android.databinding.ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // ivBg lands in backgroundImage, tvName in nameText, tvSignature in signatureText,
    // tvVideoPrice in videoPriceText, guideline11 in guideline and imageView7 in image.
    sViewsWithIds.put(R.id.ivBg, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(R.id.ivLevel, 3);
    sViewsWithIds.put(R.id.ivState, 4);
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
  public final ImageView ivLevel;
  public final ImageView ivState;
  public final TextView nameText;
  public final TextView signatureText;
  public final TextView videoPriceText;

  private long mDirtyFlags = -1L;

  public ItemOnlineBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Nine slots: the root plus the eight indexes above, the highest being 8.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's binding-layout tag once mapBindings has used it to place the root in slot
    // 0.
    this.rootLayout.setTag(null);
    this.guideline = (Guideline) bindings[6];
    this.image = (ImageView) bindings[7];
    this.backgroundImage = (ImageView) bindings[1];
    this.ivLevel = (ImageView) bindings[3];
    this.ivState = (ImageView) bindings[4];
    this.nameText = (TextView) bindings[2];
    this.signatureText = (TextView) bindings[5];
    this.videoPriceText = (TextView) bindings[8];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Stays true from construction until executeBindings first sets the flags to zero.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}

/*
 * Binds the banner header layout: the constructor looks up the root RelativeLayout and seven child
 * views by id into public fields, so callers can reach them without searching the view tree. It
 * declares no binding variables and observes no fields, so the dirty flag only drives the
 * inherited rebind cycle: the constructor and invalidateAll set it, hasPendingBindings reads it,
 * and executeBindings clears it.
 */
package com.live.livesmile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.livesmile.R;
import com.zhouwei.mzbanner.MZBannerView;

public class UserBannerBinding extends android.databinding.ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array returned by mapBindings; slot 0 holds the root
   * view, so the indices here run from 1 to 7.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.mzBanner, 1);
    sViewsWithIds.put(R.id.ivFollow, 2);
    sViewsWithIds.put(R.id.ivLevel, 3);
    sViewsWithIds.put(R.id.ivState, 4);
    sViewsWithIds.put(R.id.tvFans, 5);
    sViewsWithIds.put(R.id.tvName, 6);
    sViewsWithIds.put(R.id.tvCode, 7);
  }

  // views
  public final ImageView ivFollow;
  public final ImageView ivLevel;
  public final ImageView ivState;
  public final MZBannerView banner;
  public final RelativeLayout headerLayout;
  public final TextView code;
  public final TextView fans;
  public final TextView name;

  /**
   * Starts with every bit set, so the binding counts as pending even before the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public UserBannerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The count 8 is the root at slot 0 plus the seven mapped ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.ivFollow = (ImageView) bindings[2];
    this.ivLevel = (ImageView) bindings[3];
    this.ivState = (ImageView) bindings[4];
    this.banner = (MZBannerView) bindings[1];
    this.headerLayout = (RelativeLayout) bindings[0];
    this.headerLayout.setTag(null);
    this.code = (TextView) bindings[7];
    this.fans = (TextView) bindings[5];
    this.name = (TextView) bindings[6];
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
      // Any nonzero value, including the initial -1, means a rebind is still owed.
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
    // Takes and clears the flags under the lock, so a later hasPendingBindings returns false; no
    // view is updated here because no variables exist.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}

/*
 * Gives typed access to the views of an edit-info row: the constructor walks the row's view tree
 * once through mapBindings and copies each array slot into a final field. No variables or observed
 * fields are bound here, so the dirty flags only record that a rebind is due, and executeBindings
 * just clears them.
 */
package com.live.livesmile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.livesmile.R;

public class ItemEditInfoBinding extends android.databinding.ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;
  /**
   * Slot 0 belongs to the root, so these ids take slots 1 to 6 and mapBindings is asked for 7.
   */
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
  public final ImageView ivArrow;
  public final LinearLayout rootLayout;
  public final LinearLayout rlResult;
  public final TextView tvLabel1;
  public final TextView tvLabel2;
  public final TextView tvName;
  public final TextView tvResult;

  /**
   * -1 has every bit set, so hasPendingBindings reports true from construction until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ItemEditInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.ivArrow = (ImageView) bindings[6];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.rlResult = (LinearLayout) bindings[2];
    this.tvLabel1 = (TextView) bindings[3];
    this.tvLabel2 = (TextView) bindings[4];
    this.tvName = (TextView) bindings[1];
    this.tvResult = (TextView) bindings[5];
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
      // Reading and zeroing the flags under the lock that invalidateAll uses keeps a concurrent
      // invalidate from being half-seen.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}

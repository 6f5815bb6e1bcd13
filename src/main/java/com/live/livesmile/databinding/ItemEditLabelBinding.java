/*
 * Binds an edit-label item whose whole layout is one TextView: the root view itself is the label,
 * so mapBindings needs a single slot and no id table. The dirty flags only record that a rebind is
 * due, since no variables are bound.
 */
package com.live.livesmile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class ItemEditLabelBinding extends android.databinding.ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  // views
  public final TextView label;

  private long mDirtyFlags = -1L;

  public ItemEditLabelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // A count of 1 covers just slot 0, the root; sViewsWithIds is null because no inner view has
    // an id to map.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.label = (TextView) bindings[0];
    this.label.setTag(null);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}

/*
 * Binds an item whose SameConstraintLayout root holds an add icon and a delete icon, mapped once
 * by mapBindings into public ImageView fields. ivAdd is registered at slot 1 and ivDelete at slot
 * 2, and the constructor casts those slots. The root stays private, so callers reach it only
 * through the base class's getRoot. A dirty-flag word under the object's lock tracks pending
 * rebinds, and a rebind only resets it.
 */
package com.live.livesmile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.live.livesmile.R;
import com.live.livesmile.utils.SameConstraintLayout;

public class ItemEditAddBinding extends android.databinding.ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;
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

  public ItemEditAddBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.addIcon = (ImageView) bindings[1];
    this.deleteIcon = (ImageView) bindings[2];
    this.rootLayout = (SameConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last, so the first rebind is requested only after every field is assigned.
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
    // No variable ids exist for this layout, so any id is rejected.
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

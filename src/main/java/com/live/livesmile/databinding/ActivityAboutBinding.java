/*
 * Binds a layout with no variables: the constructor uses mapBindings to place the root and three
 * id'd views into a 4-slot array and then copies them into fields. mDirtyFlags starts at -1, and
 * invalidateAll sets it to 1 and asks the base class for a rebind. executeBindings only reads and
 * clears the flags under the lock, since nothing is bound. hasPendingBindings reports whether that
 * clearing has happened yet.
 */
package com.live.livesmile.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.livesmile.R;

public class ActivityAboutBinding extends android.databinding.ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.imageView5, 1);
    sViewsWithIds.put(R.id.textView3, 2);
    sViewsWithIds.put(R.id.tvVersionCode, 3);
  }

  // views
  public final ImageView icon;
  private final ConstraintLayout rootLayout;
  public final TextView title;
  public final TextView versionCode;

  /**
   * Nonzero means a rebind is pending; -1 marks the fresh binding as dirty before invalidateAll
   * runs.
   */
  private long mDirtyFlags = -1L;

  public ActivityAboutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 4 = root (slot 0) plus the three ids registered above in slots 1 to 3.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.icon = (ImageView) bindings[1];
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag after mapBindings has used it, so setRootTag can take over the root.
    this.rootLayout.setTag(null);
    this.title = (TextView) bindings[2];
    this.versionCode = (TextView) bindings[3];
    setRootTag(root);
    // Sets the flags and schedules the first executeBindings.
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
      // True from any invalidateAll until executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Copies the flags and zeroes them under the lock; with no variables there is nothing else to
   * apply.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}

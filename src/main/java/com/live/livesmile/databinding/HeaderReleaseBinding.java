/*
 * Binds a release header: an EditText and two TextViews under a LinearLayout root, resolved once
 * by mapBindings into public fields. The static table fixes their slots, and the constructor must
 * cast each slot to the type of the view registered there. A dirty-flag word, touched only under
 * the object's lock, tracks pending rebinds; with no variables, a rebind only clears it.
 */
package com.live.livesmile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.livesmile.R;

public class HeaderReleaseBinding extends android.databinding.ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Field names differ from the ids: etTitle fills titleEdit, tvType fills typeText and tvLimit
    // fills limitText.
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

  public HeaderReleaseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Four slots: the root plus the three registered ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.titleEdit = (EditText) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.limitText = (TextView) bindings[3];
    this.typeText = (TextView) bindings[2];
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

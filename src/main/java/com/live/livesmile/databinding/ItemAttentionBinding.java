/*
 * Binds one list item, a CircleImageView and a TextView inside a LinearLayout root, each found
 * once by mapBindings so callers can set them directly. The root is exposed as a public field as
 * well. A lock-guarded dirty-flag word records whether a rebind is pending; nothing else is bound.
 */
package com.live.livesmile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.livesmile.R;
import com.live.livesmile.widget.imageview.CircleImageView;

public class ItemAttentionBinding extends android.databinding.ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // ivHead fills headImage at slot 1 and tvName fills nameText at slot 2.
    sViewsWithIds.put(R.id.ivHead, 1);
    sViewsWithIds.put(R.id.tvName, 2);
  }

  // views
  public final CircleImageView headImage;
  public final LinearLayout rootLayout;
  public final TextView nameText;

  private long mDirtyFlags = -1L;

  public ItemAttentionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.headImage = (CircleImageView) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag attaches this binding to the root.
    this.rootLayout.setTag(null);
    this.nameText = (TextView) bindings[2];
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

/*
 * Binds a list-item layout with a ConstraintLayout root and five id-mapped views: a HeadImageView
 * and four TextViews. Field names differ from the ids they come from; for example, R.id.time lands
 * in timeText through slot 4 and R.id.unreadMessage in unreadText through slot 5. There are no
 * variables, so a rebind only clears mDirtyFlags.
 */
package com.live.livesmile.databinding;

import android.support.constraint.ConstraintLayout;
import com.live.livesmile.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.live.livesmile.widget.imageview.HeadImageView;

public class ItemMessageBinding extends android.databinding.ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.headImage, 1);
    sViewsWithIds.put(R.id.contentText, 2);
    sViewsWithIds.put(R.id.subtitleText, 3);
    sViewsWithIds.put(R.id.time, 4);
    sViewsWithIds.put(R.id.unreadMessage, 5);
  }

  // views
  public final HeadImageView headImage;
  public final TextView subtitleText;
  public final TextView contentText;
  public final TextView timeText;
  public final ConstraintLayout rootLayout;
  public final TextView unreadText;

  private long mDirtyFlags = -1L;

  public ItemMessageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Six slots: slot 0 is the root, found by its layout tag, and slots 1 to 5 follow
    // sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.headImage = (HeadImageView) bindings[1];
    this.subtitleText = (TextView) bindings[3];
    this.contentText = (TextView) bindings[2];
    this.timeText = (TextView) bindings[4];
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag that the binding layout put on the root, now that mapBindings has read it.
    this.rootLayout.setTag(null);
    this.unreadText = (TextView) bindings[5];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value counts as pending; requestRebind then schedules executeBindings.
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

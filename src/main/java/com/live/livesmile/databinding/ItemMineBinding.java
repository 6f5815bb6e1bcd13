/*
 * Holds the views of an item row (an icon, a name text and an unread marker) that are looked up
 * once in the constructor. Field names differ from the layout ids: iconRootView fills
 * iconRootLayout, ivIcon fills icon, tvName fills nameText and unreadMessage fills unreadIcon,
 * matched by slot number.
 */
package com.live.livesmile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.livesmile.R;

public class ItemMineBinding extends android.databinding.ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;
  /**
   * Slot 0 is the root RelativeLayout and these ids take 1 to 4, so mapBindings is asked for 5
   * slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iconRootView, 1);
    sViewsWithIds.put(R.id.ivIcon, 2);
    sViewsWithIds.put(R.id.tvName, 3);
    sViewsWithIds.put(R.id.unreadMessage, 4);
  }

  // views
  public final LinearLayout iconRootLayout;
  public final ImageView icon;
  public final RelativeLayout rootLayout;
  public final TextView nameText;
  public final ImageView unreadIcon;

  private long mDirtyFlags = -1L;

  public ItemMineBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.iconRootLayout = (LinearLayout) bindings[1];
    this.icon = (ImageView) bindings[2];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText = (TextView) bindings[3];
    this.unreadIcon = (ImageView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Marks one pending rebind and schedules it; the view references themselves never change
      // after construction.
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
    // false tells callers that no variable id is accepted, so setting one has no effect on these
    // views.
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

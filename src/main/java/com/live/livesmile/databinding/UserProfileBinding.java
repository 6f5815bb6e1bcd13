/*
 * Holds direct references to a profile layout's views: the constructor resolves the
 * ConstraintLayout root and seventeen id-tagged children into fields. These include two
 * guidelines, an avatar, rows with counters for attention, fans and gold, and a name line. The
 * root stays private while every child is public for callers to fill in. No variables or observed
 * fields exist, so the dirty flag only tracks whether a rebind pass is owed: the constructor and
 * invalidateAll set it, and executeBindings clears it.
 */
package com.live.livesmile.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.livesmile.R;
import com.live.livesmile.widget.imageview.CircleImageView;

public class UserProfileBinding extends android.databinding.ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;
  /**
   * Fills slots 1 to 17 from these ids. Several fields do not share their id's name: R.id.ivHeader
   * fills avatar at slot 1, and R.id.ivLevel fills extraIcon at slot 16. Match a view to its field
   * by slot number, not by name.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ivHeader, 1);
    sViewsWithIds.put(R.id.imageView3, 2);
    sViewsWithIds.put(R.id.ivNotDisturb, 3);
    sViewsWithIds.put(R.id.textView2, 4);
    sViewsWithIds.put(R.id.guideline, 5);
    sViewsWithIds.put(R.id.guideline2, 6);
    sViewsWithIds.put(R.id.relativeLayout3, 7);
    sViewsWithIds.put(R.id.linearLayout, 8);
    sViewsWithIds.put(R.id.llAttention, 9);
    sViewsWithIds.put(R.id.tvAttention, 10);
    sViewsWithIds.put(R.id.llFans, 11);
    sViewsWithIds.put(R.id.tvFans, 12);
    sViewsWithIds.put(R.id.llGold, 13);
    sViewsWithIds.put(R.id.tvGold, 14);
    sViewsWithIds.put(R.id.tvName, 15);
    sViewsWithIds.put(R.id.ivLevel, 16);
    sViewsWithIds.put(R.id.ivUserHome, 17);
  }

  // views
  public final Guideline guidelineStart;
  public final Guideline guidelineEnd;
  public final ImageView topImage;
  public final CircleImageView avatar;
  public final ImageView extraIcon;
  public final ImageView notDisturbIcon;
  public final ImageView homeIcon;
  public final LinearLayout infoLayout;
  public final LinearLayout attentionLayout;
  public final LinearLayout fansLayout;
  public final LinearLayout goldLayout;
  private final ConstraintLayout rootLayout;
  public final RelativeLayout headerLayout;
  public final TextView label;
  public final TextView attentionText;
  public final TextView fansText;
  public final TextView goldText;
  public final TextView nameText;

  /**
   * -1L marks every bit dirty until the first executeBindings pass.
   */
  private long mDirtyFlags = -1L;

  public UserProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 18 slots: the root at slot 0 plus the seventeen mapped ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
    this.guidelineStart = (Guideline) bindings[5];
    this.guidelineEnd = (Guideline) bindings[6];
    this.topImage = (ImageView) bindings[2];
    this.avatar = (CircleImageView) bindings[1];
    this.extraIcon = (ImageView) bindings[16];
    this.notDisturbIcon = (ImageView) bindings[3];
    this.homeIcon = (ImageView) bindings[17];
    this.infoLayout = (LinearLayout) bindings[8];
    this.attentionLayout = (LinearLayout) bindings[9];
    this.fansLayout = (LinearLayout) bindings[11];
    this.goldLayout = (LinearLayout) bindings[13];
    // Slot 0 holds the root view itself, which is why it has no entry in sViewsWithIds.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.headerLayout = (RelativeLayout) bindings[7];
    this.label = (TextView) bindings[4];
    this.attentionText = (TextView) bindings[10];
    this.fansText = (TextView) bindings[12];
    this.goldText = (TextView) bindings[14];
    this.nameText = (TextView) bindings[15];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting 1 rather than -1 still counts as pending, since hasPendingBindings only tests for
      // nonzero.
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
    // Reads and clears the flags under the same lock as invalidateAll. An invalidate that lands
    // after the clear sets the flag again, so that request is not lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}

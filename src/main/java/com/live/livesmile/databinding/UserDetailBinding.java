/*
 * Wraps a user-detail layout by looking up its eighteen id-bearing views once and exposing them as
 * typed fields, with no data variables bound. The constructor maps the view tree into an array,
 * copies the slots into fields, then marks the binding dirty so a rebind is scheduled. A
 * dirty-flag word is shared under the instance lock: invalidateAll sets it, hasPendingBindings
 * tests it, and executeBindings clears it without touching any view.
 */
package com.live.livesmile.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.livesmile.R;

public class UserDetailBinding extends android.databinding.ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array filled by mapBindings; slot 0 holds the root, so
   * numbering starts at 1.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tvVideoPrice, 1);
    sViewsWithIds.put(R.id.weChatDivider, 2);
    sViewsWithIds.put(R.id.llWechat, 3);
    sViewsWithIds.put(R.id.tvWechat, 4);
    sViewsWithIds.put(R.id.ivWechatSwitch, 5);
    sViewsWithIds.put(R.id.ivWechatSee, 6);
    sViewsWithIds.put(R.id.tvReceive, 7);
    sViewsWithIds.put(R.id.tvPraise, 8);
    sViewsWithIds.put(R.id.recycleSelfEvaluation, 9);
    sViewsWithIds.put(R.id.tvNoSelf, 10);
    sViewsWithIds.put(R.id.llPublic, 11);
    sViewsWithIds.put(R.id.recyclePublicComment, 12);
    sViewsWithIds.put(R.id.tvNoPublic, 13);
    sViewsWithIds.put(R.id.ivArrow, 14);
    sViewsWithIds.put(R.id.tvSignature, 15);
    sViewsWithIds.put(R.id.tvHeight, 16);
    sViewsWithIds.put(R.id.tvWeight, 17);
    sViewsWithIds.put(R.id.tvPosition, 18);
  }

  // views
  public final ImageView arrowIcon;
  public final ImageView wechatSeeIcon;
  public final ImageView wechatSwitchIcon;
  public final LinearLayout publicLayout;
  public final LinearLayout wechatLayout;
  private final LinearLayout rootLayout;
  public final RecyclerView publicCommentList;
  public final RecyclerView selfEvaluationList;
  public final TextView heightText;
  public final TextView noPublicText;
  public final TextView noSelfText;
  public final TextView positionText;
  public final TextView praiseText;
  public final TextView receiveText;
  public final TextView signatureText;
  public final TextView videoPriceText;
  public final TextView wechatText;
  public final TextView weightText;
  public final View wechatDivider;

  /**
   * A nonzero value means a rebind is pending; it starts at -1 so the binding counts as dirty even
   * before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public UserDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Size 19 covers the root at slot 0 plus the eighteen registered ids, and the null includes
    // table means no included layouts are expected.
    final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
    this.arrowIcon = (ImageView) bindings[14];
    this.wechatSeeIcon = (ImageView) bindings[6];
    this.wechatSwitchIcon = (ImageView) bindings[5];
    this.publicLayout = (LinearLayout) bindings[11];
    this.wechatLayout = (LinearLayout) bindings[3];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root layout's tag; setRootTag below then ties this binding to the root view.
    this.rootLayout.setTag(null);
    this.publicCommentList = (RecyclerView) bindings[12];
    this.selfEvaluationList = (RecyclerView) bindings[9];
    this.heightText = (TextView) bindings[16];
    this.noPublicText = (TextView) bindings[13];
    this.noSelfText = (TextView) bindings[10];
    this.positionText = (TextView) bindings[18];
    this.praiseText = (TextView) bindings[8];
    this.receiveText = (TextView) bindings[7];
    this.signatureText = (TextView) bindings[15];
    this.videoPriceText = (TextView) bindings[1];
    this.wechatText = (TextView) bindings[4];
    this.weightText = (TextView) bindings[17];
    this.wechatDivider = (View) bindings[2];
    setRootTag(root);
    // Runs last so the rebind request is made only after every field has been assigned.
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
    // Returning false for every id tells callers that this layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Swaps the flags to zero under the lock so hasPendingBindings returns false afterward; the
    // captured value is not used to update any view.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}

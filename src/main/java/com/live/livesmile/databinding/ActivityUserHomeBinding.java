/*
 * Binds the activity_user_home layout to typed view fields and hands rebinding work to the
 * embedded head_user_home binding. Static tables tell mapBindings which slot of an eight-entry
 * array each view fills, and the constructor casts those slots into fields, clears binding tags
 * and marks itself dirty. mDirtyFlags holds the dirty state: bit 0x1 is set when the header
 * reports a whole-object change, and bit 0x2 is set by invalidateAll. executeBindings clears both
 * bits and then runs the header's pending bindings.
 */
package com.live.livesmile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.live.livesmile.BR;
import com.live.livesmile.R;
import com.live.livesmile.view.NoPerloadViewPager;
import com.live.livesmile.widget.VpSwipeRefreshLayout;

public class ActivityUserHomeBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight entries match the array length given to mapBindings; head_user_home is inflated inside
    // the view in slot 2, the collapsing toolbar, and its binding lands in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(2, 
            new String[] {"head_user_home"},
            new int[] {3},
            new int[] {R.layout.head_user_home});
    // Views found only by id take slots 4 to 7, after the root (0), the coordinator (1), the
    // toolbar layout (2) and the header (3).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 4);
    sViewsWithIds.put(R.id.toolbar_user, 5);
    sViewsWithIds.put(R.id.tabTitle, 6);
    sViewsWithIds.put(R.id.noPerloadViewPager, 7);
  }
  // views
  @NonNull
  public final AppBarLayout appbar;
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;
  @Nullable
  public final HeadUserHomeBinding includeHeader;
  @NonNull
  private final CoordinatorLayout mboundView1;
  @NonNull
  public final NoPerloadViewPager noPerloadViewPager;
  @NonNull
  public final VpSwipeRefreshLayout swipeLayout;
  @NonNull
  public final TabLayout tabTitle;
  @NonNull
  public final Toolbar toolbarUser;

  public ActivityUserHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The final argument reserves one observed local field, the header, whose change callbacks
    // reach onFieldChange with id 0.
    super(bindingComponent, root, 1);
    // mapBindings walks the tree under root and fills each slot from the tag and id tables; a cast
    // below fails if a view's type differs from its field.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.appbar = (AppBarLayout) bindings[4];
    this.collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
    this.collapsingToolbar.setTag(null);
    this.includeHeader = (HeadUserHomeBinding) bindings[3];
    // Registers the header as a child binding, so it is rebound as part of this binding rather
    // than on its own.
    setContainedBinding(this.includeHeader);
    this.mboundView1 = (CoordinatorLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.noPerloadViewPager = (NoPerloadViewPager) bindings[7];
    this.swipeLayout = (VpSwipeRefreshLayout) bindings[0];
    this.swipeLayout.setTag(null);
    this.tabTitle = (TabLayout) bindings[6];
    this.toolbarUser = (Toolbar) bindings[5];
    setRootTag(root);
    // Replaces the all-ones start value with 0x2 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning instead of ORing drops a pending 0x1, which the full rebind covers anyway.
      mDirtyFlags = 0x2L;
    }
    // The header is invalidated too, so its views refresh on the same pass.
    includeHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either binding counts; right after construction this returns true until
    // executeBindings runs.
    if (includeHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No layout variables exist, so every id is reported as set and the value is dropped.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeHeader((HeadUserHomeBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeHeader(HeadUserHomeBinding IncludeHeader, int fieldId) {
    // Only a whole-object change marks the header dirty; with 0x2 pending the flags become 0x3.
    // Any other field id returns false and schedules nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing under the lock means a change arriving mid-pass sets fresh bits and
    // triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // No view here carries an expression, so the only work is the header's pending bindings.
    executeBindingsOn(includeHeader);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
  flag 0 (0x1L): includeHeader
  flag 1 (0x2L): null
  flag mapping end*/
  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityUserHomeBinding)DataBindingUtil.<ActivityUserHomeBinding>inflate(inflater, R.layout.activity_user_home, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_user_home, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityUserHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityUserHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only the root of activity_user_home carries this tag; any other view throws.
    if (!"layout/activity_user_home_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityUserHomeBinding(bindingComponent, view);
  }
}

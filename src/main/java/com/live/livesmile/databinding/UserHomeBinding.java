/*
 * Binds the user home screen layout, which holds a refreshable coordinator with an app bar, a
 * collapsing toolbar holding an included user banner, tabs and a view pager. The constructor
 * resolves all eight view slots once through mapBindings, using the include table and id map built
 * in the static block. No layout variables exist, so the only pending work is re-running the
 * included banner binding. Invalidation, pending checks and execution all pass through a
 * lock-guarded dirty flag and then on to the banner binding.
 */
package com.live.livesmile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.live.livesmile.R;
import com.live.livesmile.view.NoPerloadViewPager;
import com.live.livesmile.widget.VpSwipeRefreshLayout;

public class UserHomeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appbar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final UserBannerBinding headUserHome;
    private final CoordinatorLayout rootLayout;
    public final NoPerloadViewPager viewPager;
    public final VpSwipeRefreshLayout swipeRefresh;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    /**
     * Starts with every bit set, so the binding counts as pending until the first execute clears
     * it.
     */
    private long mDirtyFlags = -1;

    public UserHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slots 0–2 are tagged views, slot 3 is the banner include, and slots 4–7 come from the id
        // map.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[4];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        this.collapsingToolbar.setTag(null);
        this.headUserHome = (UserBannerBinding) bindings[3];
        // Registers the banner binding as a child of this binding.
        setContainedBinding(this.headUserHome);
        this.rootLayout = (CoordinatorLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.viewPager = (NoPerloadViewPager) bindings[7];
        this.swipeRefresh = (VpSwipeRefreshLayout) bindings[0];
        this.swipeRefresh.setTag(null);
        this.tabLayout = (TabLayout) bindings[6];
        this.toolbar = (Toolbar) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = new IncludedLayouts(8);
        // The banner layout is included inside the view at slot 2, the collapsing toolbar, and its
        // binding is stored at slot 3.
        sIncludes.setIncludes(2, new String[]{"head_user_home"}, new int[]{3}, new int[]{R.layout.head_user_home});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.noPerloadViewPager, 7);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Invalidates this binding and then cascades to the banner, so both rebind on the next
            // pass.
            this.mDirtyFlags = 2;
        }
        this.headUserHome.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.headUserHome.hasPendingBindings();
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Flags are reset under the lock, so an invalidate that races with this still marks
            // the binding dirty for the next pass.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.headUserHome);
    }
}

/*
 * Holds typed references to the child views of header_user_data, including two RecyclerViews, plus
 * its LinearLayout root. A static table numbers the child ids 1 to 13, and mapBindings fills a
 * 14-slot array from one pass over the tree. The constructor casts each slot into its field. The
 * inflate and bind factories make sure the view carries this layout's tag before constructing. No
 * variables are bound, so the dirty flag only shows whether a rebind is pending, and
 * executeBindings only clears it.
 */
package com.live.livesmile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.livesmile.R;

public class HeaderUserDataBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is kept for the root, which is why the mapped ids begin at 1 and the array holds
        // 14 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvVideoPrice, 1);
        sViewsWithIds.put(R.id.tvReceive, 2);
        sViewsWithIds.put(R.id.tvPraise, 3);
        sViewsWithIds.put(R.id.recycleSelfEvaluation, 4);
        sViewsWithIds.put(R.id.tvNoSelf, 5);
        sViewsWithIds.put(R.id.llPublic, 6);
        sViewsWithIds.put(R.id.recyclePublicComment, 7);
        sViewsWithIds.put(R.id.tvNoPublic, 8);
        sViewsWithIds.put(R.id.ivArrow, 9);
        sViewsWithIds.put(R.id.tvSignature, 10);
        sViewsWithIds.put(R.id.tvHeight, 11);
        sViewsWithIds.put(R.id.tvWeight, 12);
        sViewsWithIds.put(R.id.tvPosition, 13);
    }
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final LinearLayout llPublic;
    /**
     * Private root reference; callers reach the same view through getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclePublicComment;
    @NonNull
    public final RecyclerView recycleSelfEvaluation;
    @NonNull
    public final TextView tvHeight;
    @NonNull
    public final TextView tvNoPublic;
    @NonNull
    public final TextView tvNoSelf;
    @NonNull
    public final TextView tvPosition;
    @NonNull
    public final TextView tvPraise;
    @NonNull
    public final TextView tvReceive;
    @NonNull
    public final TextView tvSignature;
    @NonNull
    public final TextView tvVideoPrice;
    @NonNull
    public final TextView tvWeight;
    // runtime
    private long mDirtyFlags;

    /**
     * root must be this layout's root; bind checks its tag before calling.
     */
    public HeaderUserDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 declares no observable fields, which matches the empty onFieldChange.
        super(bindingComponent, root, 0);
        // Nonzero from the start, so the binding reads as pending until executeBindings first
        // runs.
        mDirtyFlags = -1;
        // One traversal fills slots 1 to 13 by id and puts root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.ivArrow = (ImageView) bindings[9];
        this.llPublic = (LinearLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag from the root now that it has been matched.
        this.rootLayout.setTag(null);
        // These casts throw ClassCastException if the layout uses another view type at these ids.
        this.recyclePublicComment = (RecyclerView) bindings[7];
        this.recycleSelfEvaluation = (RecyclerView) bindings[4];
        this.tvHeight = (TextView) bindings[11];
        this.tvNoPublic = (TextView) bindings[8];
        this.tvNoSelf = (TextView) bindings[5];
        this.tvPosition = (TextView) bindings[13];
        this.tvPraise = (TextView) bindings[3];
        this.tvReceive = (TextView) bindings[2];
        this.tvSignature = (TextView) bindings[10];
        this.tvVideoPrice = (TextView) bindings[1];
        this.tvWeight = (TextView) bindings[12];
        setRootTag(root);
        // Sets the flag to 1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings first runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so no field change causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound variables; only the dirty flags are cleared.
        synchronized(this) {
            // After clearing, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }


    public static HeaderUserDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil chooses the binding class for header_user_data; attachToRoot controls
     * whether the view is added to root.
     */
    public static HeaderUserDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<HeaderUserDataBinding>inflate(inflater, com.live.livesmile.R.layout.header_user_data, root, attachToRoot, bindingComponent);
    }
    public static HeaderUserDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HeaderUserDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the tag.
        return bind(inflater.inflate(com.live.livesmile.R.layout.header_user_data, null, false), bindingComponent);
    }
    public static HeaderUserDataBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view tagged anything other than layout/header_user_data_0, or not tagged at all, raises
     * RuntimeException showing the tag it found.
     */
    public static HeaderUserDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/header_user_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderUserDataBinding(bindingComponent, view);
    }
}

/*
 * Exposes the views of the avchat_evaluate_layout layout as typed fields: a LinearLayout root, two
 * Buttons, three TextViews and a FrameLayout. Six ids are given fixed slots 1 to 6 of a
 * seven-entry array, the root fills slot 0, and the constructor casts each slot into a public
 * field. Unlike the other bindings here, the root is exposed publicly as rootViewBackground. A
 * single dirty bit is set by invalidateAll and cleared by executeBindings. No variables or
 * observed fields exist, so a rebind changes no view.
 */
package com.live.livesmile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.livesmile.R;

public class AvchatEvaluateLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No include tags, so no child binding is created.
        sIncludes = null;
        // Slot numbers run 1 to 6 and must stay below the array length of 7 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.report, 1);
        // This id comes from the support compat library's R class, so the layout's time view must
        // use that id to fill slot 2.
        sViewsWithIds.put(android.support.compat.R.id.time, 2);
        sViewsWithIds.put(R.id.income, 3);
        sViewsWithIds.put(R.id.hiddenTextView, 4);
        sViewsWithIds.put(R.id.tagRootView, 5);
        sViewsWithIds.put(R.id.submit, 6);
    }

    // views
    @NonNull
    public final TextView hiddenTextView;
    @NonNull
    public final TextView income;
    @NonNull
    public final Button report;
    @NonNull
    public final LinearLayout rootViewBackground;
    @NonNull
    public final Button submit;
    @NonNull
    public final FrameLayout tagRootView;
    @NonNull
    public final TextView time;

    public AvchatEvaluateLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, which leaves onFieldChange without cases.
        super(bindingComponent, root, 0);
        // Walks the tree once, filling slots by binding tag or id; an id absent from the tree
        // leaves its field null.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.hiddenTextView = (TextView) bindings[4];
        this.income = (TextView) bindings[3];
        this.report = (Button) bindings[1];
        this.rootViewBackground = (LinearLayout) bindings[0];
        // The root is found by its binding tag, which is cleared once captured.
        this.rootViewBackground.setTag(null);
        this.submit = (Button) bindings[6];
        this.tagRootView = (FrameLayout) bindings[5];
        this.time = (TextView) bindings[2];
        // Records this binding on the root view for later lookup from that view.
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the bit, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is accepted and the value discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, change callbacks always return false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read-and-clear under the lock; nothing further runs because no view is bound to
            // data.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
    flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static AvchatEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AvchatEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates by layout id through DataBindingUtil and attaches to root only when asked.
        return (AvchatEvaluateLayoutBinding) DataBindingUtil.<AvchatEvaluateLayoutBinding>inflate(inflater, R.layout.avchat_evaluate_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AvchatEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AvchatEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then applies the tag check in bind.
        return bind(inflater.inflate(R.layout.avchat_evaluate_layout, null, false), bindingComponent);
    }
    @NonNull
    public static AvchatEvaluateLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AvchatEvaluateLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that is not the root of avchat_evaluate_layout.
        if (!"layout/avchat_evaluate_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AvchatEvaluateLayoutBinding(bindingComponent, view);
    }
}

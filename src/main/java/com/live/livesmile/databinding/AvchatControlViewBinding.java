/*
 * Captures the call-control views of the avchat_control_view layout as typed fields: a FrameLayout
 * root, six LinearLayout groups, eight ImageView buttons and two TextViews. Sixteen ids are
 * assigned fixed slots 1 to 16 of a seventeen-entry array, with the root in slot 0. The
 * constructor casts each slot into its field and clears the root's binding tag. The layout has no
 * variables or observed fields, so mDirtyFlags carries a single bit that invalidateAll sets and
 * executeBindings clears. Callers get instances from the inflate or bind factories, and bind
 * requires this layout's root tag.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.livesmile.R;

public class AvchatControlViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No include tags, so every view here belongs directly to this binding.
        sIncludes = null;
        // Slot numbers run 1 to 16 and must stay below the array length of 17 given to
        // mapBindings; the root alone uses slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hangupAndAnswerRootView, 1);
        sViewsWithIds.put(R.id.hangupButton, 2);
        sViewsWithIds.put(R.id.AnswerButton, 3);
        sViewsWithIds.put(R.id.hiddenAndMuteRootView, 4);
        sViewsWithIds.put(R.id.hiddenButton, 5);
        sViewsWithIds.put(R.id.muteButton, 6);
        sViewsWithIds.put(R.id.giftAndroidSwitchCameraView, 7);
        sViewsWithIds.put(R.id.switchCameraButton, 8);
        sViewsWithIds.put(R.id.giftButton, 9);
        sViewsWithIds.put(R.id.timeRootView, 10);
        sViewsWithIds.put(R.id.rechargeRootView, 11);
        sViewsWithIds.put(R.id.rechargeButton, 12);
        sViewsWithIds.put(R.id.remainingTime, 13);
        // This id comes from the support compat library's R class, not the app's, so the layout's
        // time view must resolve to that id for slot 14 to be filled.
        sViewsWithIds.put(android.support.compat.R.id.time, 14);
        sViewsWithIds.put(R.id.buttonHangupRootView, 15);
        sViewsWithIds.put(R.id.bottomHangupButton, 16);
    }

    // views
    @NonNull
    public final ImageView AnswerButton;
    @NonNull
    public final ImageView bottomHangupButton;
    @NonNull
    public final LinearLayout buttonHangupRootView;
    @NonNull
    public final LinearLayout giftAndroidSwitchCameraView;
    @NonNull
    public final ImageView giftButton;
    @NonNull
    public final LinearLayout hangupAndAnswerRootView;
    @NonNull
    public final ImageView hangupButton;
    @NonNull
    public final LinearLayout hiddenAndMuteRootView;
    @NonNull
    public final ImageView hiddenButton;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final ImageView muteButton;
    @NonNull
    public final ImageView rechargeButton;
    @NonNull
    public final LinearLayout rechargeRootView;
    @NonNull
    public final TextView remainingTime;
    @NonNull
    public final ImageView switchCameraButton;
    @NonNull
    public final TextView time;
    @NonNull
    public final LinearLayout timeRootView;

    public AvchatControlViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields; onFieldChange therefore has nothing to dispatch.
        super(bindingComponent, root, 0);
        // mapBindings walks the tree once and fills each slot by tag or id; an id missing from the
        // inflated tree leaves its slot, and so its field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // Casts throw ClassCastException if the layout declares a different view type for an id.
        this.AnswerButton = (ImageView) bindings[3];
        this.bottomHangupButton = (ImageView) bindings[16];
        this.buttonHangupRootView = (LinearLayout) bindings[15];
        this.giftAndroidSwitchCameraView = (LinearLayout) bindings[7];
        this.giftButton = (ImageView) bindings[9];
        this.hangupAndAnswerRootView = (LinearLayout) bindings[1];
        this.hangupButton = (ImageView) bindings[2];
        this.hiddenAndMuteRootView = (LinearLayout) bindings[4];
        this.hiddenButton = (ImageView) bindings[5];
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root is the only view found by binding tag, so it is the only one whose tag is
        // cleared; id-mapped views keep theirs.
        this.mboundView0.setTag(null);
        this.muteButton = (ImageView) bindings[6];
        this.rechargeButton = (ImageView) bindings[12];
        this.rechargeRootView = (LinearLayout) bindings[11];
        this.remainingTime = (TextView) bindings[13];
        this.switchCameraButton = (ImageView) bindings[8];
        this.time = (TextView) bindings[14];
        this.timeRootView = (LinearLayout) bindings[10];
        // Stores this binding on the root view so a later lookup from that view returns the same
        // instance.
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit represents the whole layout, so plain assignment is enough.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings clears the bit; nothing else sets
            // it again except invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id reports true and the value is thrown away.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases: every change callback returns false and never schedules a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and zeroes under the lock; with no data-bound views, the pass ends here.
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
    public static AvchatControlViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AvchatControlViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding by layout id and attaches to root only when
        // attachToRoot is true.
        return (AvchatControlViewBinding) DataBindingUtil.<AvchatControlViewBinding>inflate(inflater, R.layout.avchat_control_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AvchatControlViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AvchatControlViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then routes through bind for the tag check.
        return bind(inflater.inflate(R.layout.avchat_control_view, null, false), bindingComponent);
    }
    @NonNull
    public static AvchatControlViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AvchatControlViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of avchat_control_view carries this tag; binding any other view throws
        // with the found tag in the message.
        if (!"layout/avchat_control_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AvchatControlViewBinding(bindingComponent, view);
    }
}

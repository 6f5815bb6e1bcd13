/*
 * Holds typed references to the views of the call control layout, so callers can reach the hangup,
 * answer, mute, gift, recharge and timer views without looking them up by id. The static id table
 * gives each view with an id a slot number. The constructor has the base class walk the inflated
 * tree into a 17-slot array, casts each slot into its field, and then marks the binding dirty.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty-flag field under the
 * object lock. No variables are bound, so a rebind only resets that field.
 */
package com.live.livesmile.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.livesmile.R;

public  class CallControlBinding extends ViewDataBinding
{
    
    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no included
     * layouts to resolve.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array the constructor reads; numbering starts at 1
     * because slot 0 holds the root view.
     */
    private static final SparseIntArray sViewsWithIds;
    
    public final ImageView AnswerButton;
    
    public final ImageView bottomHangupButton;
    
    public final LinearLayout buttonHangupRootView;
    
    public final LinearLayout giftAndroidSwitchCameraView;
    
    public final ImageView giftButton;
    
    public final LinearLayout hangupAndAnswerRootView;
    
    public final ImageView hangupButton;
    
    public final LinearLayout hiddenAndMuteRootView;
    
    public final ImageView hiddenButton;
    
    private final FrameLayout mboundView0;
    
    public final ImageView muteButton;
    
    public final ImageView rechargeButton;
    
    public final LinearLayout rechargeRootView;
    
    public final TextView remainingTime;
    
    public final ImageView switchCameraButton;
    
    public final TextView time;
    
    public final LinearLayout timeRootView;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
    
    static 
    {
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
        // This id comes from the support compat library's R class rather than the app's own, and
        // it fills the time field through slot 14.
        sViewsWithIds.put(android.support.compat.R.id.time, 14);
        sViewsWithIds.put(R.id.buttonHangupRootView, 15);
        sViewsWithIds.put(R.id.bottomHangupButton, 16);
    }
    
    public CallControlBinding(final android.databinding.DataBindingComponent bindingComponent, final View view) {
        // The 0 tells the base class this binding observes no fields, which matches onFieldChange
        // ignoring every change.
        super(bindingComponent, view, 0);
        // Size 17 covers the root in slot 0 plus slots 1 to 16; a table entry numbered 17 or
        // higher would need this count raised.
        final Object[] bindings = mapBindings(bindingComponent, view, 17, CallControlBinding.sIncludes, CallControlBinding.sViewsWithIds);
        this.AnswerButton = (ImageView)bindings[3];
        this.bottomHangupButton = (ImageView)bindings[16];
        this.buttonHangupRootView = (LinearLayout)bindings[15];
        this.giftAndroidSwitchCameraView = (LinearLayout)bindings[7];
        this.giftButton = (ImageView)bindings[9];
        this.hangupAndAnswerRootView = (LinearLayout)bindings[1];
        this.hangupButton = (ImageView)bindings[2];
        this.hiddenAndMuteRootView = (LinearLayout)bindings[4];
        this.hiddenButton = (ImageView)bindings[5];
        (this.mboundView0 = (FrameLayout)bindings[0]).setTag(null);
        this.muteButton = (ImageView)bindings[6];
        this.rechargeButton = (ImageView)bindings[12];
        this.rechargeRootView = (LinearLayout)bindings[11];
        this.remainingTime = (TextView)bindings[13];
        this.switchCameraButton = (ImageView)bindings[8];
        this.time = (TextView)bindings[14];
        this.timeRootView = (LinearLayout)bindings[10];
        // Ties this binding to the root view so it can be found from that view later.
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    // Marks every binding dirty, then asks the base class to rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    // Reports whether any binding is still dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Clears the dirty flags; this layout binds no variables.
    @Override
    protected void executeBindings() {
        // Resetting to 0 under the lock makes hasPendingBindings return false until the next
        // invalidateAll.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}

/*
 * Binds a scrolling form layout. Eighteen slots from mapBindings fill the view fields, and the
 * bottom_login include becomes a nested SimpleImageBinding. The static block says which id goes to
 * which slot and where the include sits. Invalidation, pending checks and execution all pass
 * through to that include, so it rebinds with its parent. With no variables, setVariable always
 * returns false.
 */
package com.live.livesmile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.live.livesmile.R;

public class ActivityRigiseterBinding extends ViewDataBinding {
    /**
     * Sized to the eighteen binding slots; only slot 1 gets an include entry, set in the static
     * block.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(18);
    private static final SparseIntArray sViewsWithIds;
    public final SimpleImageBinding bottomLogin;
    public final ConstraintLayout clLogin;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final EditText etAccountInput;
    public final EditText etPhoneInput;
    public final EditText etVerification;
    public final Button loginButton;
    public final ImageView ivChangePsState;
    public final ImageView ivGet;
    private final RelativeLayout rlContainer;
    private final ScrollView scrollRoot;
    public final RelativeLayout rlGet;
    public final TextView tvTip;
    public final TextView tvHeader;
    public final TextView tvTime;
    public final TextView tvVerificationWrong;
    private long mDirtyFlags = -1;

    public ActivityRigiseterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slot numbers come from the static block: scrollRoot is 0, rlContainer 1 and the include
        // 2, and each id entry names its own slot, e.g. R.id.login_button goes to 17.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.loginButton = (Button) bindings[17];
        this.clLogin = (ConstraintLayout) bindings[16];
        this.divider1 = (View) bindings[3];
        this.divider2 = (View) bindings[6];
        this.divider3 = (View) bindings[10];
        this.etAccountInput = (EditText) bindings[7];
        this.etPhoneInput = (EditText) bindings[4];
        this.etVerification = (EditText) bindings[11];
        this.bottomLogin = (SimpleImageBinding) bindings[2];
        // Links the include to this binding, so a rebind the include requests is forwarded to this
        // parent and run from its executeBindings.
        setContainedBinding(this.bottomLogin);
        this.ivChangePsState = (ImageView) bindings[9];
        this.ivGet = (ImageView) bindings[14];
        this.scrollRoot = (ScrollView) bindings[0];
        // Slots 0 and 1 have no ids and are found by the tags the binding layout set; those tags
        // are cleared once read.
        this.scrollRoot.setTag(null);
        this.rlContainer = (RelativeLayout) bindings[1];
        this.rlContainer.setTag(null);
        this.rlGet = (RelativeLayout) bindings[13];
        this.tvTip = (TextView) bindings[8];
        this.tvHeader = (TextView) bindings[5];
        this.tvTime = (TextView) bindings[15];
        this.tvVerificationWrong = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Slot 1 (rlContainer) holds the bottom_login include, whose binding goes in slot 2 and is
        // bound from R.layout.bottom_login.
        sIncludes.setIncludes(1, new String[]{"bottom_login"}, new int[]{2}, new int[]{R.layout.bottom_login});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider1, 3);
        sViewsWithIds.put(R.id.et_phone_input, 4);
        sViewsWithIds.put(R.id.tv_header, 5);
        sViewsWithIds.put(R.id.divider2, 6);
        sViewsWithIds.put(R.id.et_account_input, 7);
        sViewsWithIds.put(R.id.tv_tip, 8);
        sViewsWithIds.put(R.id.ivChangePsState, 9);
        sViewsWithIds.put(R.id.divider3, 10);
        sViewsWithIds.put(R.id.etVerification, 11);
        sViewsWithIds.put(R.id.tvVerificationWrong, 12);
        sViewsWithIds.put(R.id.rlGet, 13);
        sViewsWithIds.put(R.id.ivGet, 14);
        sViewsWithIds.put(R.id.tvTime, 15);
        sViewsWithIds.put(R.id.clLogin, 16);
        sViewsWithIds.put(R.id.login_button, 17);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks this binding dirty; the include is invalidated too, so both
            // rebind in the next pass.
            this.mDirtyFlags = 2;
        }
        this.bottomLogin.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are clear, so the answer depends on whether the included
        // binding still has work.
        return this.bottomLogin.hasPendingBindings();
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
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the include's bindings inside this binding's pass, after this binding's flags were
        // cleared under the lock.
        executeBindingsOn(this.bottomLogin);
    }
}

/*
 * Gives typed access to the views of the income report layout: the report and submit buttons, the
 * time, income and hidden text views, the income image and the tag container. The constructor maps
 * the inflated tree into eight slots using the static id table and casts each slot into its field,
 * taking the root LinearLayout from slot 0. A single dirty-flag field, guarded by the object lock,
 * is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings, which has
 * nothing else to bind.
 */
package com.live.livesmile.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.livesmile.R;

public  class IncomeReportBinding extends ViewDataBinding
{
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    public final TextView hiddenTextView;
    
    public final TextView incomeTextView;
    
    public final ImageView ivIncome;
    
    public final Button reportButton;
    
    public final LinearLayout rootView;
    
    public final Button submitButton;
    
    public final FrameLayout tagRootView;
    
    public final TextView timeView;
    /**
     * -1 sets every bit, so a fresh binding counts as pending until executeBindings stores 0.
     */
    private long mDirtyFlags = -1L;
    
    static 
    {
        sViewsWithIds = new SparseIntArray();
        // Field names differ from ids here: R.id.report fills reportButton, income fills
        // incomeTextView and submit fills submitButton, each through its slot number.
        sViewsWithIds.put(R.id.report, 1);
        sViewsWithIds.put(android.support.compat.R.id.time, 2);
        sViewsWithIds.put(R.id.ivIncome, 3);
        sViewsWithIds.put(R.id.income, 4);
        sViewsWithIds.put(R.id.hiddenTextView, 5);
        sViewsWithIds.put(R.id.tagRootView, 6);
        sViewsWithIds.put(R.id.submit, 7);
    }
    
    public IncomeReportBinding(final android.databinding.DataBindingComponent bindingComponent, final View view) {
        super(bindingComponent, view, 0);
        // Eight slots: slot 0 for the root plus slots 1 to 7 from the table.
        final Object[] bindings = mapBindings(bindingComponent, view, 8, IncomeReportBinding.sIncludes, IncomeReportBinding.sViewsWithIds);
        this.hiddenTextView = (TextView)bindings[5];
        this.incomeTextView = (TextView)bindings[4];
        this.ivIncome = (ImageView)bindings[3];
        this.reportButton = (Button)bindings[1];
        (this.rootView = (LinearLayout)bindings[0]).setTag(null);
        this.submitButton = (Button)bindings[7];
        this.tagRootView = (FrameLayout)bindings[6];
        this.timeView = (TextView)bindings[2];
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Clears the dirty flags; this layout binds no variables.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}

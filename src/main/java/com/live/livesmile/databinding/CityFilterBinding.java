/*
 * Holds direct references to the nine views of a city filter layout: a root LinearLayout plus
 * eight views found by id, with no bindable variables. The constructor maps the view tree once,
 * casts each slot to its widget type and then marks the binding dirty. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object lock, and
 * executeBindings only clears it because nothing is bound.
 */
package com.live.livesmile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.live.livesmile.R;

public class CityFilterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array that mapBindings returns; slot 0 is reserved
     * for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set so a binding is pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;
    public final ImageView ivCity;
    public final ImageView ivGo;
    public final LinearLayout rootLayout;
    public final RecyclerView recycleTag;
    public final RelativeLayout rlCity;
    public final SeekBar seekbar;
    public final TextView tvCity;
    public final TextView tvConnectionRate;
    public final Button viewOther;

    static {
        sViewsWithIds.put(R.id.rlCity, 1);
        sViewsWithIds.put(R.id.ivCity, 2);
        sViewsWithIds.put(R.id.ivGo, 3);
        sViewsWithIds.put(R.id.tvCity, 4);
        sViewsWithIds.put(R.id.tvConnectionRate, 5);
        sViewsWithIds.put(R.id.seekbar, 6);
        sViewsWithIds.put(R.id.recycleTag, 7);
        sViewsWithIds.put(R.id.viewOther, 8);
    }

    public CityFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots are the root plus the eight registered ids, so for example the view with id
        // ivGo, registered as 3, arrives in bindings[3].
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivCity = (ImageView) bindings[2];
        this.ivGo = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag attaches this binding to the root
        // view, so the binding can later be looked up from that view.
        this.rootLayout.setTag(null);
        this.recycleTag = (RecyclerView) bindings[7];
        this.rlCity = (RelativeLayout) bindings[1];
        this.seekbar = (SeekBar) bindings[6];
        this.tvCity = (TextView) bindings[4];
        this.tvConnectionRate = (TextView) bindings[5];
        this.viewOther = (Button) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}

/*
 * Exposes the views of a video item layout as typed fields: cover and type images, gift, like,
 * watch and share counters with their icons, a round head image, and back, more, add and play
 * controls. The constructor lets the base class walk the inflated tree into 23 slots keyed by the
 * static id table, then casts each slot into its field, with the ConstraintLayout root in slot 0.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty-flag field under the
 * object lock. Because no variables are bound, a rebind only resets that field to 0.
 */
package com.live.livesmile.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.livesmile.R;
import com.live.livesmile.widget.imageview.CircleImageView;

public  class VideoItemBinding extends ViewDataBinding
{
    
    /**
     * Null because no binding layouts are included, so mapBindings has none to resolve.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    public final ImageView extraImageView;
    
    public final ImageView imageView;
    
    public final ImageView ivAdd;
    
    public final ImageView ivBack;
    
    public final ImageView ivGift;
    
    public final CircleImageView ivHead;
    
    public final ImageView ivLike;
    
    public final ImageView ivMore;
    
    public final ImageView ivPlay;
    
    public final ImageView ivShare;
    
    public final ImageView ivType;
    
    public final ImageView ivVideo;
    
    public final ImageView ivWatch;
    
    public final LinearLayout linearLayout2;
    
    public final LinearLayout llbgLayout;

    public final ConstraintLayout rootView;
    
    public final TextView tvGift;

    public final TextView tvImgCount;
    
    public final TextView tvLike;
    
    public final TextView tvName;
    
    public final TextView tvShare;
    
    public final TextView tvTitle;
    
    public final TextView tvWatch;
    private long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        // Field names do not always follow ids: R.id.llbg fills llbgLayout and
        // R.id.constraintLayout3 fills extraImageView, each through its slot.
        sViewsWithIds.put(R.id.llbg, 2);
        sViewsWithIds.put(R.id.ivType, 3);
        sViewsWithIds.put(R.id.tvImgCount, 4);
        sViewsWithIds.put(R.id.ivVideo, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.constraintLayout3, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.linearLayout2, 9);
        sViewsWithIds.put(R.id.ivGift, 10);
        sViewsWithIds.put(R.id.tvGift, 11);
        sViewsWithIds.put(R.id.ivLike, 12);
        sViewsWithIds.put(R.id.tvLike, 13);
        sViewsWithIds.put(R.id.ivWatch, 14);
        sViewsWithIds.put(R.id.tvWatch, 15);
        sViewsWithIds.put(R.id.ivShare, 16);
        sViewsWithIds.put(R.id.tvShare, 17);
        sViewsWithIds.put(R.id.ivHead, 18);
        sViewsWithIds.put(R.id.ivAdd, 19);
        sViewsWithIds.put(R.id.ivBack, 20);
        sViewsWithIds.put(R.id.ivMore, 21);
        sViewsWithIds.put(R.id.ivPlay, 22);
    }
    
    public VideoItemBinding(final android.databinding.DataBindingComponent bindingComponent, final View view) {
        super(bindingComponent, view, 0);
        // 23 slots: 0 for the root and 1 to 22 from the table. Each cast below must match the view
        // type in the layout, or the constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, view, 23, VideoItemBinding.sIncludes, VideoItemBinding.sViewsWithIds);
        this.rootView = (ConstraintLayout)bindings[0];
        // Mapping is finished by this point, so the root's tag can be cleared.
        this.rootView.setTag(null);
        this.imageView = (ImageView)bindings[1];
        this.ivAdd = (ImageView)bindings[19];
        this.ivBack = (ImageView)bindings[20];
        this.ivGift = (ImageView)bindings[10];
        // Slot 18 is cast to the app's CircleImageView, so the layout must use that class for this
        // view.
        this.ivHead = (CircleImageView)bindings[18];
        this.ivLike = (ImageView)bindings[12];
        this.ivMore = (ImageView)bindings[21];
        this.ivPlay = (ImageView)bindings[22];
        this.ivShare = (ImageView)bindings[16];
        this.extraImageView = (ImageView)bindings[7];
        this.ivType = (ImageView)bindings[3];
        this.ivVideo = (ImageView)bindings[5];
        this.ivWatch = (ImageView)bindings[14];
        this.linearLayout2 = (LinearLayout)bindings[9];
        this.llbgLayout = (LinearLayout)bindings[2];
        this.tvGift = (TextView)bindings[11];
        this.tvImgCount = (TextView)bindings[4];
        this.tvLike = (TextView)bindings[13];
        this.tvName = (TextView)bindings[6];
        this.tvShare = (TextView)bindings[17];
        this.tvTitle = (TextView)bindings[8];
        this.tvWatch = (TextView)bindings[15];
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
            // For example, the flags hold -1 at construction and 1 after invalidateAll, and both
            // give true; 0 after executeBindings gives false.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields to the base class, so no field change ever
        // triggers a rebind here.
        return false;
    }

    // Clears the dirty flags; this layout binds no variables.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            // Storing 0 under the lock keeps hasPendingBindings false until invalidateAll runs
            // again.
            this.mDirtyFlags = 0L;
        }
    }
}

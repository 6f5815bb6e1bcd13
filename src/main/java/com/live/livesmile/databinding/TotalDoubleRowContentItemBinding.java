/*
 * Holds the views of a double-row content item: imageContainer, ivType, imageView3, the
 * Introduction and secondary texts, avatar, like count and like status, all inside a
 * ConstraintLayout root. The constructor maps nine slots once and stores each as a public final
 * field. Nothing is data-bound, so invalidateAll and executeBindings only set and clear the dirty
 * flags.
 */
package com.live.livesmile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.livesmile.R;
import com.live.livesmile.widget.imageview.CircleImageView;

public class TotalDoubleRowContentItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids take slots 1 to 8 and the root takes 0, which is why mapBindings gets a count of
     * 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    /**
     * The field keeps the capitalised name of its layout id, Introduction, and is filled from slot
     * 4.
     */
    public final TextView Introduction;
    public final CircleImageView avatar;
    public final ConstraintLayout rootLayout;
    public final ImageView imageContainer;
    public final ImageView imageView3;
    public final ImageView ivType;
    public final ImageView likeStatus;
    public final TextView secondaryLabel;
    public final TextView tvLikeCount;

    static {
        sViewsWithIds.put(R.id.imageContainer, 1);
        sViewsWithIds.put(R.id.ivType, 2);
        sViewsWithIds.put(R.id.imageView3, 3);
        sViewsWithIds.put(R.id.Introduction, 4);
        sViewsWithIds.put(R.id.secondary_label, 5);
        sViewsWithIds.put(R.id.nick_name, 6);
        sViewsWithIds.put(R.id.tvLikeCount, 7);
        sViewsWithIds.put(R.id.likeStatus, 8);
    }

    public TotalDoubleRowContentItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.Introduction = (TextView) bindings[4];
        // avatar is filled from slot 6, the slot of the nick_name id, and is cast to
        // CircleImageView, so the view with that id must be a CircleImageView or construction
        // throws ClassCastException.
        this.avatar = (CircleImageView) bindings[6];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageContainer = (ImageView) bindings[1];
        this.imageView3 = (ImageView) bindings[3];
        this.ivType = (ImageView) bindings[2];
        this.likeStatus = (ImageView) bindings[8];
        // secondaryLabel comes from the secondary_label id at slot 5.
        this.secondaryLabel = (TextView) bindings[5];
        this.tvLikeCount = (TextView) bindings[7];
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

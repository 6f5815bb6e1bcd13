/*
 * Base for binders that fill a holder of type V from an item of type D, keeping the adapter they
 * were built with.
 */
package com.live.livesmile.ui.basic_widget.custom_recyclerview.view_holder;

import android.support.v7.widget.RecyclerView;

public abstract class BasicRecyclerViewHolder<T extends RecyclerView.Adapter , V extends BasicViewHolder , D> {
    /**
     * Final, so getAdapter returns the same adapter for the binder's whole life.
     */
    private final T adapter;

    public BasicRecyclerViewHolder(T adapter) {
        this.adapter = adapter;
    }
    public abstract void fillData(V holder, D item, int position, boolean isUpFetchEnable, boolean isStartUpFetch);

    public T getAdapter() {
        return adapter;
    }
}

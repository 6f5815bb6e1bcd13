/*
 * Base RecyclerView adapter over a list of D. It counts and indexes that list and inflates item
 * views with an inflater taken from the parent each time a holder is created. Both bind calls go
 * to the abstract convert, which subclasses implement to fill a holder. View type, holder creation
 * and layout choice are protected hooks that subclasses can override.
 */
package com.live.livesmile.ui.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.live.livesmile.ui.base.adapter.holder.ItemHolder;

import java.util.List;

public abstract class MessageFragmentAdapter<D,VH extends ItemHolder> extends RecyclerView.Adapter<VH> {
    private Context mContext;//上下文
    private LayoutInflater mLayoutInflater;//填充器
    /**
     * onCreateDefViewHolder inflates this layout, and this class never changes it from 0.
     */
    private int layoutID = 0;
    private List<D> mData;//填充的数据
    public MessageFragmentAdapter(RecyclerView recyclerView, List<D> data) {
        this.recyclerView = recyclerView;
        mData = data;
    }

    private RecyclerView recyclerView;//填充的recyclerView

    public List<D> getData() {
        return mData;
    }

    @Override
    public int getItemViewType(int position) {
        return getDefItemViewType(position);
    }

    /**
     * The base adapter returns 0 here, so unless overridden every row shares one view type.
     */
    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is taken here, so getItemView works only after onCreateViewHolder has run.
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        return onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        // A non-empty payload list marks a partial update and sets pld to true; both bind paths
        // pass false for isItemRefresh.
        convert(holder, mData.get(position),position,false,!payloads.isEmpty());
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        convert(holder,mData.get(position),position, false,false);
    }


    @Override
    public int getItemCount() {
        // A null list reads as empty.
        return mData == null ? 0 : mData.size();
    }

    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layoutID);
    }

    protected VH createBaseViewHolder(ViewGroup parent, int layoutId) {
        return createBaseViewHolder(getItemView(layoutId, parent));
    }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }


    protected VH createBaseViewHolder(View view) {

        // This always builds a plain ItemHolder, so a VH narrower than ItemHolder needs this
        // method overridden.
        return (VH) new ItemHolder(view);
    }
    /**
     * 填充数据，itemView不为null;
     *
     * @param item              数据Bean
     * @param isItemRefresh     是否刷新当前View
     * @param pld               该View的数据是否发生变化
     */
    protected abstract void convert(VH holder, D item, int position, boolean isItemRefresh, boolean pld);
}

/*
 * Binds a list of items to a RecyclerView, letting each item choose its layout and its data filler
 * by view type. Subclasses register types with addItemType and map each item to a type and a key.
 * The adapter inflates the registered layout, or the layoutID fallback, into a plain
 * BasicViewHolder. On each bind, convert looks up or reflectively creates a
 * BasicRecyclerViewHolder filler, cached per type and item key, and hands it the view holder and
 * item. The inflater is only captured in onCreateViewHolder, so views must be created there first.
 */
package com.live.livesmile.ui.basic_widget.custom_recyclerview;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.live.livesmile.ui.basic_widget.custom_recyclerview.view_holder.BasicRecyclerViewHolder;
import com.live.livesmile.ui.basic_widget.custom_recyclerview.view_holder.BasicViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public abstract class BasicRecyclerViewAdapter<D, VH extends BasicViewHolder> extends RecyclerView.Adapter<VH> {

    private RecyclerView recyclerView;

    private Context mContext;

    private List<D> mData;

    private int layoutID = 0;

    private LayoutInflater mLayoutInflater;

    //多类型条目：类型 -> 布局、数据填充类（构造参数为本adapter），以及按条目key缓存的填充者
    private final Map<Integer, Integer> itemLayouts = new HashMap<>();
    /**
     * Each class registered here is built from the first entry of getDeclaredConstructors, with
     * this adapter as its only argument, so that constructor must accept the adapter.
     */
    private final Map<Integer, Class<? extends BasicRecyclerViewHolder>> itemHolders = new HashMap<>();
    /**
     * Fillers are keyed as viewType_itemKey; convert adds entries and this class never removes
     * any, so one filler lives per distinct key for the adapter's lifetime.
     */
    private final Map<String, BasicRecyclerViewHolder> holders = new HashMap<>();

    public BasicRecyclerViewAdapter(RecyclerView recyclerView , List<D> data){
        this.recyclerView = recyclerView;
        this.mData = data;
    }

    protected void addItemType(int viewType, int layoutResId, Class<? extends BasicRecyclerViewHolder> holderClass) {
        itemLayouts.put(viewType, layoutResId);
        itemHolders.put(viewType, holderClass);
    }

    protected abstract int getViewType(D item);

    protected abstract String getItemKey(D item);

    /**
     * This layout is used for any view type that addItemType has not registered; it stays 0 until
     * set.
     */
    public void setLayoutID(@IdRes int layoutID){
        this.layoutID = layoutID;
    }

    public int getDataCount(){
        return mData == null ? 0 : mData.size();
    }

    @Nullable
    public List<D> getData(){ return mData;}

    /**
     * Returns null when no list is held; a position outside the list goes straight to List.get.
     */
    public D findDataByPosition(int position){
        return mData != null ? mData.get(position) : null;
    }

    public void addData(@NonNull D data){
        if(data != null){
            if(mData == null){
                mData = new ArrayList<>();
            }
            mData.add(data);
            notifyDataSetChanged();
        }
    }

    /**
     * A null or empty list is ignored, so the old items stay shown rather than being cleared.
     */
    public void updateData(@NonNull List<D> data){
        if(data != null && data.size() != 0){
            if(mData == null){
                mData = new ArrayList<>();
            }else {
                mData.clear();
            }
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getDefItemViewType(position);
    }

    /**
     * Reads the item at this position; a null list never reaches here because getItemCount then
     * reports 0.
     */
    protected int getDefItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is refreshed from the parent here because getItemView uses mLayoutInflater
        // and nothing else sets it.
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        return onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final VH holder, int position, List<Object> payloads) {
        // Payloads are not read; this variant differs only by passing true as the last convert
        // flag to the filler.
        convert(holder, mData.get(position), position, false, true);
    }
    @Override
    public void onBindViewHolder(VH holder, int position) {
        convert(holder, mData.get(position), position, false, false);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    //默认使用layoutID对应的布局生成ViewHolder
    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // For example, type 2 registered with layout L inflates L, while an unregistered type
        // inflates layoutID.
        return createBaseViewHolder(parent, itemLayouts.containsKey(viewType) ? itemLayouts.get(viewType) : this.layoutID);
    }

    //使用item的布局文件生成ViewHolder
    protected VH createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(this.getItemView(layoutResId, parent));
    }

    //根据item的布局文件返回item view
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return this.mLayoutInflater.inflate(layoutResId, parent, false);
    }

    //根据item view获取ViewHolder
    protected VH createBaseViewHolder(View view) {
        return (VH)new BasicViewHolder(view);
    }

    //adapter数据填充逻辑：交给该条目类型的填充者
    protected void convert(VH helper, D item , int position , boolean isUpFetchEnable , boolean isStartUpFetch) {
        // A null item key still concatenates, so type 1 with a null key gives the cache key
        // 1_null.
        String key = getItemViewType(position) + "_" + getItemKey(item);
        BasicRecyclerViewHolder holder = holders.get(key);
        if (holder == null) {
            try {
                // An unregistered view type makes itemHolders.get return null; reflection failures
                // are rethrown unchecked as IllegalStateException.
                holder = (BasicRecyclerViewHolder) itemHolders.get(getItemViewType(position)).getDeclaredConstructors()[0].newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            holders.put(key, holder);
        }
        holder.fillData(helper, item, position, isUpFetchEnable, isStartUpFetch);
    }
}

/*
 * Lays out the publish screen as two fixed rows: a header with a title field, and a content row
 * that holds a nested three-column grid. The release type passed in picks the header's label and
 * whether the limit text shows. The same type is passed to the inner ReleaseDynamicAdapter, which
 * this class creates once and owns. Binding the header stores its title EditText, and getData
 * reads the chosen paths from the inner adapter, so both are only meaningful once both rows have
 * been bound.
 */
package com.live.livesmile.ui.adapter.release;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.live.livesmile.R;
import com.live.livesmile.databinding.HeaderReleaseBinding;
import com.live.livesmile.databinding.ItemRelealseDynamicBinding;
import com.live.livesmile.ui.activity.RelaseDynamicActivity;
import com.live.livesmile.view.decoration.ReleaseItemDecoration;

import java.util.List;

public class ReleaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private static final int TYPE_HEADER = 0, TYPE_CONTENT = 1;
    /**
     * Release type: 0 selects the first header label and shows the limit text; any other value
     * selects the second label and hides it.
     */
    private int type;
    private EditText titleEditText;
    /**
     * Created once in the constructor, so the chosen media survive rebinding of the content row.
     */
    private ReleaseDynamicAdapter adapter;

    public ReleaseAdapter(Context context, @RelaseDynamicActivity.RELEASE_TYPE int type) {
        this.context = context;
        this.type = type;
        adapter = new ReleaseDynamicAdapter(context, type);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header; position 1 is the only content row.
        return position == 0 ? TYPE_HEADER : TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == TYPE_HEADER) {
            view = LayoutInflater.from(context).inflate(R.layout.header_release, null);
            // The view is inflated without a parent, so full-width and wrap-height params are set
            // here before RecyclerView lays it out.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            holder = new HeaderHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_relealse_dynamic, null);
            holder = new ContentHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            String typeText;
            if (type == 0) {
                typeText = "图片";
                headerHolder.binding.limitText.setVisibility(View.VISIBLE);
            } else {
                typeText = "视频";
                headerHolder.binding.limitText.setVisibility(View.GONE);
            }
            headerHolder.binding.typeText.setText(typeText);
            // Keeps a reference to the header's title field so callers can read the title; it
            // stays null until the header is bound.
            titleEditText = headerHolder.binding.titleEdit;
        } else {
            ContentHolder contentHolder = (ContentHolder) holder;
            // The nested grid shows three cells per row.
            contentHolder.binding.recycleChoose.setLayoutManager(new GridLayoutManager(context, 3));
            // The count check stops a second spacing decoration from being stacked when this row
            // is rebound.
            if (contentHolder.binding.recycleChoose.getItemDecorationCount() == 0)
                contentHolder.binding.recycleChoose.addItemDecoration(new ReleaseItemDecoration(3, 12, false));
            contentHolder.binding.recycleChoose.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        // Always exactly two rows: header and content.
        return 2;
    }

    public EditText getTitleEditText() {
        return titleEditText;
    }

    /**
     * Returns the inner adapter's own list of chosen paths, not a copy.
     */
    public List<String> getData() {
        return adapter.getImageUrlList();
    }


    private static class HeaderHolder extends RecyclerView.ViewHolder {
        HeaderReleaseBinding binding;

        HeaderHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    private static class ContentHolder extends RecyclerView.ViewHolder {
        ItemRelealseDynamicBinding binding;

        ContentHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}

/*
 * Builds a release screen as a list of exactly two rows: a header with a type label and a title
 * edit box, and a row hosting the nested MediaAdapter grid. The nested adapter is created once in
 * the constructor and reattached on every bind, so picked paths survive rebinds. getSelectedItems
 * reads those paths from it. The header's EditText is captured when the header binds, so
 * getEditText returns null before the first header bind.
 */
package com.live.livesmile.ui.adapter.media;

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
import com.live.livesmile.view.decoration.GridSpacingDecoration;

import java.util.List;

public class ReleaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private MediaAdapter mediaAdapter;
    private int mediaType;
    private EditText editText;

    public ReleaseAdapter(Context context, int mediaType) {
        this.context = context;
        this.mediaType = mediaType;
        mediaAdapter = new MediaAdapter(context, mediaType);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header and position 1 is the grid row.
        return position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0){
            View v = LayoutInflater.from(context).inflate(R.layout.header_release, null);
            // Sets full-width params explicitly because the view is inflated without a parent, so
            // the layout's own root params are not applied.
            v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HeaderViewHolder(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_relealse_dynamic, null);
            return new GridViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0){
            HeaderViewHolder vh = (HeaderViewHolder) holder;

            String title = "图片";
            // The limit text is shown only for images.
            if (mediaType == 0){
                vh.binding.limitText.setVisibility(View.VISIBLE);
            } else {
                title = "视频";
                vh.binding.limitText.setVisibility(View.GONE);
            }

            vh.binding.typeText.setText(title);
            // Keeps the header's field for getEditText; each header bind replaces it.
            editText = vh.binding.titleEdit;
        } else {
            GridViewHolder vh = (GridViewHolder) holder;

            // Three-column grid for the nested media adapter.
            vh.binding.recycleChoose.setLayoutManager(new GridLayoutManager(context, 3));
            // Checked so that rebinding does not stack another spacing decoration each time.
            if (vh.binding.recycleChoose.getItemDecorationCount() == 0)
                vh.binding.recycleChoose.addItemDecoration(new GridSpacingDecoration(3, 12, false));
            // Attaches the same MediaAdapter instance each time, so the chosen paths persist.
            vh.binding.recycleChoose.setAdapter(mediaAdapter);
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {

        HeaderReleaseBinding binding;

        HeaderViewHolder(View view){
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

    private static class GridViewHolder extends RecyclerView.ViewHolder{

        ItemRelealseDynamicBinding binding;

        GridViewHolder(View view){
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public List<String> getSelectedItems(){
        // The nested adapter's live path list.
        return mediaAdapter.getPaths();
    }
}

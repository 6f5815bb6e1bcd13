/*
 * Shows the media chosen for a post in a grid, with an "add" cell that opens an image or video
 * picker. In type 0 (images) up to nine paths are kept; in type 1 (video) the add cell goes away
 * once one path is present. Picker results are appended through addData, and every change triggers
 * a full refresh, so getItemCount and getItemViewType are read again. Tapping an item opens the
 * photo or video preview at that index, and the delete icon removes the entry from the shared list
 * that getImageUrlList returns.
 */
package com.live.livesmile.ui.adapter.release;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.live.livesmile.GlideApp;
import com.live.livesmile.R;
import com.live.livesmile.databinding.ItemReleaseBinding;
import com.live.livesmile.helper.SmileUtils;
import com.live.livesmile.helper.callback.ResultCallback;
import com.live.livesmile.local_model.DynamicModel;
import com.live.livesmile.ui.activity.PreviewPhotoActivity;
import com.live.livesmile.ui.activity.PreviewVideoActivity;
import com.live.livesmile.ui.activity.RelaseDynamicActivity;
import com.live.livesmile.view.thumloader.MyVideoThumbLoader;

import java.util.ArrayList;
import java.util.List;

public class ReleaseDynamicAdapter extends RecyclerView.Adapter<ReleaseDynamicAdapter.ViewHolder> {
    /**
     * Paths in display order; the adapter owns this list and getImageUrlList hands it out
     * directly.
     */
    private List<String> imageUrlList;
    private Context context;
    /**
     * 0 is image mode and 1 is video mode; this decides the item count, the play icon and which
     * picker and preview open.
     */
    private int type;
    private static final int TYPE_NORMAL = 0, TYPE_ADD = 1;
    private MyVideoThumbLoader thumbLoad;
    private String fileName;

    public ReleaseDynamicAdapter(Context context, @RelaseDynamicActivity.RELEASE_TYPE int type) {
        this.context = context;
        this.type = type;
        imageUrlList = new ArrayList<>();
        thumbLoad = new MyVideoThumbLoader();
    }

    /**
     * Clears, then reuses addData, so a null argument leaves the list empty without a refresh.
     */
    public void setData(List<String> imageUrlList) {
        this.imageUrlList.clear();
        addData(imageUrlList);
    }

    public void addData(List<String> imageUrlList) {
        if (imageUrlList != null) {
            // An empty list adds nothing but still refreshes.
            if (imageUrlList.size() > 0) {
                this.imageUrlList.addAll(imageUrlList);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position < imageUrlList.size() ? TYPE_NORMAL : TYPE_ADD;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_release, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            holder.binding.ivDelete.setVisibility(View.VISIBLE);
            if (type == 1) {
                // Video entries show a play overlay; Glide loads the path into the cell in both
                // modes.
                holder.binding.ivPlay.setVisibility(View.VISIBLE);
                GlideApp.with(context).load(imageUrlList.get(position)).into(holder.binding.ivAdd);
            } else {
                holder.binding.ivPlay.setVisibility(View.GONE);
                GlideApp.with(context).load(imageUrlList.get(position)).into(holder.binding.ivAdd);
            }

            holder.binding.ivDelete.setOnClickListener(view -> {
                // Removes the entry this cell was bound with, then refreshes so the add cell can
                // return once there is room.
                imageUrlList.remove(position);
                notifyDataSetChanged();
            });
            holder.binding.ivAdd.setOnClickListener(view -> {
                if (type == 0) {
                    // The preview receives the whole list with the tapped position as its starting
                    // index.
                    DynamicModel model = new DynamicModel(0, null, null, null, position, imageUrlList);
                    PreviewPhotoActivity.start(context, model);
                } else {
                    DynamicModel model = new DynamicModel(0, null, null, null, position, imageUrlList);
                    PreviewVideoActivity.start(context, model);
                }
            });
        } else {
            holder.binding.ivAdd.setImageResource(R.mipmap.add_to);
            holder.binding.ivDelete.setVisibility(View.GONE);
            // A recycled holder may have shown the delete and play icons, so both are hidden for
            // the add cell.
            holder.binding.ivPlay.setVisibility(View.GONE);

            holder.binding.ivAdd.setOnClickListener(view -> {
                if (type == 0) {
                    // Asks for at most the remaining room: with 4 images present the picker may
                    // return up to 9 - 4 = 5.
                    SmileUtils.multiPieceOfImageSelect(false, 9 - imageUrlList.size(), new ResultCallback<List<String>>() {
                        @Override
                        public void onResult(int type, List<String> data, int statusCode) {
                            if (statusCode == 0) {
                                // Only status 0 appends; any other status leaves the list as it
                                // was.
                                addData(data);
                            }
                        }
                    });
                } else {
                    SmileUtils.aOfVideSelect(new ResultCallback<String>() {
                        @Override
                        public void onResult(int type, String data, int statusCode) {
                            if (statusCode == 0) {
                                // The single picked video path is wrapped in a list so it goes
                                // through the same addData path as images.
                                List<String> videoPath = new ArrayList<>();
                                videoPath.add(data);
                                addData(videoPath);
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (imageUrlList == null) {
            return 1;
        }
        // video mode holds a single item; the "add" slot disappears once it is chosen
        if (type == 1) {
            // Video mode: with 0 items there is 1 cell (the add cell); with 1 item there is 1 cell
            // and no add cell.
            return imageUrlList.size() > 0 ? imageUrlList.size() : imageUrlList.size() + 1;
        } else {
            // Image mode: 4 items give 5 cells, while 9 items give 9 cells and no add cell.
            return imageUrlList.size() < 9 ? imageUrlList.size() + 1 : imageUrlList.size();
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemReleaseBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }
}

/*
 * Shows picked media paths in a grid with a trailing add cell, either for images (mediaType 0) or
 * for a single video (mediaType 1). Media cells load a thumbnail with Glide, delete their path, or
 * open the photo or video preview at the tapped position. The add cell opens the image or video
 * picker and appends the results through addPaths. The path list is the only state kept, and
 * getPaths returns it live; ReleaseAdapter reads the selection through it.
 */
package com.live.livesmile.ui.adapter.media;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.live.livesmile.R;
import com.live.livesmile.databinding.ItemReleaseBinding;
import com.live.livesmile.helper.AppHelper;
import com.live.livesmile.helper.callback.ResultCallback;
import com.live.livesmile.local_model.DynamicModel;
import com.live.livesmile.ui.activity.PreviewPhotoActivity;
import com.live.livesmile.ui.activity.PreviewVideoActivity;
import com.live.livesmile.view.thumbnail.ThumbnailLoader;

import java.util.ArrayList;
import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaItemViewHolder> {

    private Context context;
    private List<String> paths;
    private int mediaType;
    private ThumbnailLoader thumbnailLoader;

    public MediaAdapter(Context context, int mediaType) {
        this.context = context;
        this.mediaType = mediaType;

        paths = new ArrayList<>();

        thumbnailLoader = new ThumbnailLoader();
    }

    /**
     * Appends rather than replaces. With null nothing changes and no refresh is posted.
     */
    public void addPaths(List<String> paths){
        if (paths != null){
            if (paths.size() > 0){
                this.paths.addAll(paths);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions inside the list are media cells (type 0); the one just past the end is the add
        // cell.
        return position < paths.size() ? 0 : 1;
    }

    @Override
    public MediaItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_release, null);
        return new MediaItemViewHolder(v);
    }

    // mediaType 0 is images, 1 is video
    @Override
    public void onBindViewHolder(MediaItemViewHolder holder, int position) {
        if (getItemViewType(position) == 0){
            holder.binding.ivDelete.setVisibility(View.VISIBLE);
            // Video cells show the play overlay; image cells hide it. Both load the path through
            // Glide.
            if (mediaType == 1){
                holder.binding.ivPlay.setVisibility(View.VISIBLE);
                Glide.with(context).load(paths.get(position)).into(holder.binding.ivAdd);
            } else {
                holder.binding.ivPlay.setVisibility(View.GONE);
                Glide.with(context).load(paths.get(position)).into(holder.binding.ivAdd);
            }

            holder.binding.ivDelete.setOnClickListener(v -> {
                // Removes by the position captured at bind time, then refreshes every cell so the
                // remaining listeners get current positions.
                paths.remove(position);
                notifyDataSetChanged();
            });

            holder.binding.ivAdd.setOnClickListener(v -> {
                if (mediaType == 0){
                    // The same list and tapped position go to the photo or the video preview,
                    // chosen by mediaType.
                    DynamicModel dynamicModel = new DynamicModel(0, null, null, null, position, paths);
                    PreviewPhotoActivity.start(context, dynamicModel);
                } else {
                    DynamicModel dynamicModel = new DynamicModel(0, null, null, null, position, paths);
                    PreviewVideoActivity.start(context, dynamicModel);
                }

            });
        } else {
            // The add cell resets the icon and hides both overlays, because its holder may have
            // shown a media item before.
            holder.binding.ivAdd.setImageResource(R.mipmap.add_to);
            holder.binding.ivDelete.setVisibility(View.GONE);
            holder.binding.ivPlay.setVisibility(View.GONE);

            holder.binding.ivAdd.setOnClickListener(v -> {
                if (mediaType == 0){                             //选择图片
                    // Asks for no more than the remaining room; e.g. with 4 picked, up to 5 more.
                    AppHelper.pickImages(false, 9 - paths.size(), new ResultCallback<List<String>>() {
                        @Override
                        public void onResult(int i, List<String> strings, int mode) {
                            addPickedPaths(i, strings, mode);
                        }

                        private void addPickedPaths(int requestCode, List<String> selectedPath, int mode){
                            // Only results with mode 0 are appended.
                            if (mode == 0){
                                addPaths(selectedPath);
                            }
                        }
                    });
                } else {               //选择视频
                    AppHelper.pickVideo(new ResultCallback<String>() {
                        @Override
                        public void onResult(int i, String s, int mode) {
                            addPickedPath(i, s, mode);
                        }

                        private void addPickedPath(int requestCode, String s, int mode){
                            if (mode == 0){
                                // Wraps the single video path in a list so it goes through
                                // addPaths like images do.
                                List<String> pathTemp = new ArrayList<>();
                                pathTemp.add(s);
                                addPaths(pathTemp);
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (paths != null){
            if (mediaType == 1){                     //视频item只有1个
                // Video: one add cell while empty, otherwise only the paths, so the add cell
                // disappears once a video is chosen (0 paths → 1 cell, 1 path → 1 cell).
                return paths.size() > 0 ? paths.size() : paths.size() + 1;
            } else {                             //图片item有9个
                // Images: an add cell while under 9; e.g. 9 paths give 9 cells and 3 give 4.
                return paths.size() < 9 ? paths.size() + 1 : paths.size();
            }
        } else {
            return 1;
        }
    }

    public List<String> getPaths() {
        // The live list, so the caller sees later adds and deletes.
        return paths;
    }

    static class MediaItemViewHolder extends RecyclerView.ViewHolder{

        ItemReleaseBinding binding;

        public MediaItemViewHolder(View view){
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }


}

/*
 * Shows a grid of images being edited, followed by one trailing "add" cell while fewer than 8
 * images are held. Positions inside the list bind image cells whose taps delete the image or open
 * a preview of the whole set. The position after them binds the add cell, which opens the image
 * picker and appends the result through addImage. The adapter owns its list: setImages copies
 * entries into it and getImages returns that same list. Remote entries are resolved with
 * ApiConfig.resolveUrl before they are loaded or previewed.
 */
package com.live.livesmile.ui.adapter.editinfo;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.live.livesmile.R;
import com.live.livesmile.api.ApiConfig;
import com.live.livesmile.databinding.ItemEditAddBinding;
import com.live.livesmile.helper.AppHelper;
import com.live.livesmile.helper.callback.ResultCallback;
import com.live.livesmile.local_model.DynamicModel;
import com.live.livesmile.local_model.EditInfoImageModel;
import com.live.livesmile.ui.activity.PreviewPhotoActivity;

import java.util.ArrayList;
import java.util.List;

public class EditImageAdapter extends RecyclerView.Adapter<EditImageAdapter.ImageViewHolder> {

    private Context context;
    /**
     * Backing list; setImages copies into it rather than keeping the caller's list.
     */
    private List<EditInfoImageModel> images;

    public EditImageAdapter(Context context) {
        this.context = context;
        images = new ArrayList<>();
    }

    /**
     * Replaces the contents. A null argument empties the list but posts no refresh, while an empty
     * list refreshes so that only the add cell shows.
     */
    public void setImages(ArrayList<EditInfoImageModel> images){
        this.images.clear();
        if (images != null){
            if (images.size() > 0){
                this.images.addAll(images);
            }
            notifyDataSetChanged();
        }
    }

    public void addImage(EditInfoImageModel image){
        if (image != null){
            images.add(image);
            notifyDataSetChanged();
        }
    }

    public List<EditInfoImageModel> getImages(){
        return images;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 for positions inside the list and 1 for the single extra position at the end;
        // with 3 images, positions 0–2 are images and 3 is the add cell.
        return position < images.size() ? 0 : 1;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_edit_add, null);
        return new ImageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        if (getItemViewType(position) == 0)             //图片item
        {
            final EditInfoImageModel image = images.get(position);

            // Resets the icon before Glide loads, since a holder may be reused between image and
            // add cells.
            holder.binding.addIcon.setImageResource(R.mipmap.upload_the_cover);
            // Both branches set the delete icon's visibility because the add branch hides it on
            // recycled holders.
            holder.binding.deleteIcon.setVisibility(View.VISIBLE);

            String path = image.getPath();
            // Remote entries must be turned into a full URL first; locally picked files load by
            // path as is.
            if (image.isRemote()){
                path = ApiConfig.resolveUrl(path);
            }

            Glide.with(context).load(path).into(holder.binding.addIcon);

            holder.binding.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the item at the position captured when this cell was bound, then
                    // refreshes every cell so the remaining listeners are rebound with current
                    // positions.
                    images.remove(position);
                    notifyDataSetChanged();
                }
            });

            holder.binding.addIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //预览图片
                    ArrayList<String> urls = new ArrayList<>();
                    for (EditInfoImageModel image : images){
                        String path = image.getPath();
                        if (image.isRemote()){
                            path = ApiConfig.resolveUrl(path);
                            urls.add(path);
                        } else {
                            urls.add(path);
                        }
                    }

                    // Hands the tapped position and the full path list to the preview screen.
                    DynamicModel dynamicModel = new DynamicModel(0, null, null, null, position, urls);
                    PreviewPhotoActivity.start(context, dynamicModel);
                }
            });
        }
        else if (getItemViewType(position) == 1)         //添加item
        {
            holder.binding.addIcon.setImageResource(R.mipmap.upload_the_cover);
            holder.binding.deleteIcon.setVisibility(View.GONE);
            holder.binding.addIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Caps the list at 8 images; at 8 getItemCount drops the add cell as well.
                    if (images.size() < 8){
                        AppHelper.pickImage(new ResultCallback<String>() {
                            @Override
                            public void onResult(int i, String s, int mode) {
                                addPickedImage(i, s, mode);
                            }

                            private void addPickedImage(int requestCode, String imagePath, int mode){

                                // Only results with mode 0 are added. Picked images are stored as
                                // local entries (isRemote false).
                                if (mode == 0){
                                    EditInfoImageModel image = new EditInfoImageModel(imagePath, false);
                                    addImage(image);
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Adds one add cell while under 8 images; e.g. 5 images give 6 cells and 8 images give 8.
        return images == null ? 1 : (images.size() < 8 ? images.size() + 1 : images.size());
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder{

        ItemEditAddBinding binding;

        public ImageViewHolder(View view){
            super(view);
            // Ties the inflated item_edit_add view to its generated binding.
            binding = DataBindingUtil.bind(view);
        }
    }
}

/*
 * Shows a grid of up to eight profile images, followed by an "add" cell while there is room for
 * more. Positions below the list size show images and the position equal to the size is the add
 * cell. Images from the server (isHttp) are shown with the base image URL in front of their stored
 * path; local picks are used as given. Deleting removes an entry from the shared list, and tapping
 * an image opens the preview at that index. Tapping the add cell starts the avatar picker, and a
 * successful pick is appended through addData.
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
import com.live.livesmile.databinding.ItemEditAddBinding;
import com.live.livesmile.helper.AppHelper;
import com.live.livesmile.helper.callback.ResultCallback;
import com.live.livesmile.local_model.DynamicModel;
import com.live.livesmile.local_model.EditInfoImageModel;
import com.live.livesmile.ui.activity.PreviewPhotoActivity;
import com.live.livesmile.url_interface.HttpInterFace;

import java.util.ArrayList;
import java.util.List;

public class HeaderEditImageAdapter extends RecyclerView.Adapter<HeaderEditImageAdapter.ViewHolder> {
    private Context context;
    /**
     * Holds the images in display order; getData hands out this same list, so callers see later
     * adds and deletes.
     */
    private List<EditInfoImageModel> imageUrlList;
    public static final int TYPE_ADD = 1, TYPE_NORMAL = 0;

    public HeaderEditImageAdapter(Context context) {
        this.context = context;
        this.imageUrlList = new ArrayList<>();
    }


    /**
     * On null the list is still cleared but no refresh is posted; an empty list clears and
     * refreshes.
     */
    public void setData(ArrayList<EditInfoImageModel> imageUrlList) {
        this.imageUrlList.clear();
        if (imageUrlList != null) {
            if (imageUrlList.size() > 0) {
                this.imageUrlList.addAll(imageUrlList);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Appends one image and refreshes; a null argument is ignored.
     */
    public void addData(EditInfoImageModel imageUrl) {
        if (imageUrl != null) {
            this.imageUrlList.add(imageUrl);
            notifyDataSetChanged();
        }
    }

    public List<EditInfoImageModel> getData() {
        return imageUrlList;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 images, positions 0 to 2 are TYPE_NORMAL and position 3 is TYPE_ADD.
        return position < imageUrlList.size() ? TYPE_NORMAL : TYPE_ADD;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_edit_add, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            EditInfoImageModel model = imageUrlList.get(position);
            // The placeholder is set first so the cell shows it until Glide finishes loading the
            // image.
            holder.binding.addIcon.setImageResource(R.mipmap.upload_the_cover);
            holder.binding.deleteIcon.setVisibility(View.VISIBLE);
            String url;
            if (model.isHttp()) {
                url = HttpInterFace.getBaseImageUrl() + model.getImagePath();
            } else {
                url = model.getImagePath();
            }
            // Glide loads the full URL into the cell.
            Glide.with(context).load(url).into(holder.binding.addIcon);
            holder.binding.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position this cell was bound with; the full refresh rebinds
                    // every cell so the remaining listeners get their new indexes.
                    imageUrlList.remove(position);
                    notifyDataSetChanged();
                }
            });

            holder.binding.addIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview gets every image, not only the tapped one, each with the same
                    // URL rule as above, so it can page through all of them starting at this
                    // position.
                    ArrayList<String> imageUrls = new ArrayList<>();
                    for (EditInfoImageModel model : imageUrlList) {
                        if (model.isHttp()) {
                            imageUrls.add(HttpInterFace.getBaseImageUrl() + model.getImagePath());
                        } else {
                            imageUrls.add(model.getImagePath());
                        }

                    }
                    DynamicModel model = new DynamicModel(0, null, null, null, position, imageUrls);
                    PreviewPhotoActivity.start(context, model);
                }
            });
        } else {
            holder.binding.addIcon.setImageResource(R.mipmap.upload_the_cover);
            // The add cell has no delete button, and its click listener replaces the image-preview
            // listener a recycled holder may still carry.
            holder.binding.deleteIcon.setVisibility(View.GONE);
            holder.binding.addIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same eight-image cap as getItemCount, checked again when the cell is
                    // tapped.
                    if (imageUrlList.size() < 8) {
                        AppHelper.pickAvatar(new ResultCallback<String>() {
                            @Override
                            public void onResult(int type, String data, int statusCode) {
                                // Only status 0 adds the picked path, stored as local (isHttp
                                // false); any other status leaves the list unchanged.
                                if (statusCode == 0) {
                                    EditInfoImageModel model = new EditInfoImageModel(data, false);
                                    addData(model);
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
        // an extra "add" slot is shown while fewer than 8 images are present
        if (imageUrlList == null) {
            return 1;
        } else if (imageUrlList.size() < 8) {
            // For example 5 images give 6 cells (the last is the add cell), while 8 images give
            // exactly 8 and no add cell.
            return imageUrlList.size() + 1;
        } else {
            return imageUrlList.size();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemEditAddBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}

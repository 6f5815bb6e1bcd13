/*
 * Loads the path, passed through ApiConfig.resolveUrl, with Glide into this view, circle-cropped,
 * showing default_head while loading and on error.
 */
package com.live.livesmile.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.live.livesmile.R;
import com.live.livesmile.api.ApiConfig;

/** A round image: a user's avatar, loaded from its server path. */
public class CircleImageView extends ImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void loadSmileAvatar(String path) {
        // circleCropTransform does the rounding, so the view itself draws as a plain ImageView.
        RequestOptions options = RequestOptions.circleCropTransform().placeholder(R.mipmap.default_head).error(R.mipmap.default_head);
        Glide.with(getContext()).load(ApiConfig.resolveUrl(path)).apply(options).into(this);
    }

    public void setImageUrl(String path) {
        // Does nothing beyond loadSmileAvatar.
        loadSmileAvatar(path);
    }
}

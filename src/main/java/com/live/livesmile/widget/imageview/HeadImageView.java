/*
 * Circular avatar view that loads images through Glide. loadAvatar takes a URL, while
 * loadUserAvatar looks up an account's avatar in the NIM user info data; both hand off to
 * loadImage. loadImage clears the old bitmap, resolves the URL through ApiConfig and loads a
 * circle-cropped square of avatarSize with the default head as placeholder and error image.
 */
package com.live.livesmile.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.live.livesmile.MyApp;
import com.live.livesmile.R;
import com.live.livesmile.api.ApiConfig;
import com.live.livesmile.helper.AppHelper;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class HeadImageView extends CircleImageView {
    /**
     * Computed once when the class loads, as a pixel size from the app's resources, and shared by
     * every instance.
     */
    public final static int avatarSize = (int) MyApp.getMyApp().getResources().getDimension(R.dimen.session_list_avatar_w);


    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void loadAvatar(String url) {
        loadImage(url, R.mipmap.default_head, avatarSize);
    }

    public void loadUserAvatar(String account) {
        UserInfo info = AppHelper.getNimUserInfoData().getUserInfo(account);
        // An account with no user info still calls loadImage, with a null URL.
        String url = info != null ? info.getAvatar() : null;
        loadImage(url, R.mipmap.default_head, avatarSize);
    }
    private void loadImage(String url,int defResId,int avatarSize){
        // Clearing first stops a previous avatar from showing while the new request runs.
        setImageBitmap(null);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(defResId)
                .error(defResId)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .override(avatarSize, avatarSize);
        // The application context ties the request to the app's lifetime rather than to an
        // Activity's.
        Glide.with(getContext().getApplicationContext()).asBitmap().load(ApiConfig.resolveUrl(url)).apply(options).into(this);
    }

}

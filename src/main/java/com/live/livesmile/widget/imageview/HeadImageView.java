package com.live.livesmile.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.load.resource.bitmap.j;
import com.bumptech.glide.request.d;
import com.live.livesmile.MyApp;
import com.live.livesmile.R;
import com.live.livesmile.ImageLoader;
import com.live.livesmile.api.ApiConfig;
import com.live.livesmile.helper.AppHelper;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class HeadImageView extends CircleImageView {
    public final static int avatarSize = (int) MyApp.getInstance().getResources().getDimension(R.dimen.session_list_avatar_w);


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
        String url = info != null ? info.getAvatar() : null;
        loadImage(url, R.mipmap.default_head, avatarSize);
    }
    private void loadImage(String url,int defResId,int avatarSize){
        setImageBitmap(null);
        d options = new d()
                .e()
                .a(defResId)
                .b(defResId)
                .a(d.a(new j()))
                .a(avatarSize, avatarSize);
        ImageLoader.with(getContext().getApplicationContext()).i().b(ApiConfig.resolveUrl(url)).b(options).a(this);
    }

}

/*
 * Rounds bitmap corners for Glide and identifies itself by its pixel radius, so loads that use the
 * same radius share cache entries.
 */
package com.live.livesmile.helper.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide 圆角变换，圆角半径以 dp 计
 */
public class RoundedCornerTransform extends BitmapTransformation {
    private static final String ID = "com.live.livesmile.helper.transform.RoundedCornerTransform";
    private final int radius;

    public RoundedCornerTransform(Context context, int radiusDp) {
        // The conversion truncates toward zero: 5 dp at density 1.5 gives 7.5, stored as 7 px.
        radius = (int) (radiusDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Equality, hashCode and the disk cache key all depend only on the pixel radius, so two
        // instances with the same radius count as the same transformation.
        return o instanceof RoundedCornerTransform && ((RoundedCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}

/*
 * Glide applies transform to each bitmap, and it uses equals, hashCode and updateDiskCacheKey to
 * decide whether two loads share memory and disk cache entries. All three depend only on the pixel
 * radius.
 */
package com.selnolor.android.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A Glide transformation that centre-crops an image to its view and rounds its corners by
 * radius dp.
 */
public class RoundImageViewOptions extends BitmapTransformation {

    /**
     * The class's fixed identity, mixed with the radius into the hash and the disk cache key.
     */
    private static final String ID = "com.selnolor.android.utils.RoundImageViewOptions";

    private final int radiusPx;

    public RoundImageViewOptions(Context context, int radius) {
        // The dp radius is converted to pixels once, at construction, with the given context's
        // density.
        radiusPx = AppUtil.dp2px(context, radius);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The crop runs first so that the corners are rounded at the final size. Rounding first
        // would let the crop cut the rounded corners away.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        // Instances are equal when their pixel radii match, so their cached results can be reused
        // for each other.
        return o instanceof RoundImageViewOptions && ((RoundImageViewOptions) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radiusPx).getBytes(Charset.forName("UTF-8")));
    }
}

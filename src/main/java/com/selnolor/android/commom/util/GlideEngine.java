/*
 * Lets the picture selector load images through Glide, with one shared instance. The selector
 * calls the load methods with a context, a URL and a target view.
 */
package com.selnolor.android.commom.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The picture selector's image loading, done with Glide.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    public static GlideEngine createGlideEngine() {
        // The first call creates the instance, and later calls return that same object.
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    private GlideEngine() {
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the request to the lifecycle of that context.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The image goes into imageView; longImageView is not used.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // asBitmap decodes a still bitmap, so an animated image shows one frame as a folder cover.
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // centerCrop fills the square grid cell and cuts off the overflow.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}

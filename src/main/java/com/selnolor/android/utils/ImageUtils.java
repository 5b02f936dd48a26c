/*
 * Loads images through Glide into ImageViews, into TextView compound drawables and into view
 * backgrounds, pairing placeholder and error drawables with center-crop, circle, fixed-size crop
 * and rounded-corner transformations. Most methods start their request from the application
 * context returned by MyApp.getContext(); the overloads that take a Context bind the request to
 * that caller instead. Local file paths are turned into a FileProvider content Uri on Android 7.0
 * and later, or a plain file Uri before that, and isGif chooses the GIF decoder from a path's last
 * four characters. Custom targets and listeners resize the view from the decoded bitmap or post
 * view updates with View.post, and displayOnListener reports its outcome through the Callback
 * interface.
 */
package com.selnolor.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.vise.log.ViseLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import jp.wasabeef.glide.transformations.CropTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageUtils {

    /**
     * Codes that displayOnListener passes to Callback.result: RESULT_SUCCESS when Glide delivers a
     * resource, RESULT_FAIL when the load fails.
     */
    public static final int RESULT_SUCCESS = 200;
    public static final int RESULT_FAIL = 201;

    /**
     * Decodes a drawable resource as a bitmap, center-crops it to the view size, then rounds all
     * four corners with radius radiusInt and a margin of 0. The crop runs before the rounding, so
     * the rounded corners land on the visible edges rather than on parts later cut away.
     */
    public static void loadResImage(ImageView imageView, int resId, int radiusInt) {
        MultiTransformation multi = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(radiusInt, 0, RoundedCornersTransformation.CornerType.ALL));
        Glide.with(MyApp.getContext()).asBitmap().load(resId).apply(RequestOptions.bitmapTransform(multi)).into(imageView);
    }


    /**
     * Center-crops, then rounds only the corners named by cornerType, using placeId as both
     * placeholder and error drawable.
     */
    public static void loadImageWithCornerType(final ImageView imageView, String url, @DrawableRes int placeId, int radiusInt,RoundedCornersTransformation.CornerType cornerType) {

        MultiTransformation multi = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(radiusInt, 0, cornerType));
        // A null url becomes the empty string, so Glide always gets a String model; a blank model
        // then ends in the error drawable rather than a fallback.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        Glide.with(MyApp.getContext())
                .asBitmap()
                .load(url)
                .apply(RequestOptions.bitmapTransform(multi).placeholder(placeId).error(placeId))
                .into(new BitmapImageViewTarget(imageView) {
                    // Only delegates to BitmapImageViewTarget, so the bitmap reaches the view
                    // exactly as the stock target would set it.
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                    }
                });
    }

    /**
     * Rounds the corners in cornerType with bitmapWidth as the radius, then resizes the ImageView
     * so it is half the screen width minus 24dp and as tall as the bitmap's aspect ratio requires.
     */
    public static void loadImageWithCornerType(final ImageView imageView, String url, Drawable placeIdDrawable, int bitmapWidth,RoundedCornersTransformation.CornerType cornerType) {
        MultiTransformation multi = new MultiTransformation(new RoundedCornersTransformation(bitmapWidth, 0, cornerType));
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        Glide.with(MyApp.getContext())
                .asBitmap()
                .centerCrop()
                .load(url)
                .apply(RequestOptions.bitmapTransform(multi).placeholder(placeIdDrawable).error(placeIdDrawable))
                .into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        imageView.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        imageView.setImageDrawable(errorDrawable);
                    }

                    // Runs once the transformed bitmap is ready; it changes the view's layout
                    // params before setting the bitmap, so the new size applies when the image is
                    // first drawn.
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        ViseLog.e("bitmap.getHeight===" + bitmap.getHeight());
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        // Example: with a 1080px screen and dp2px(24.0F) giving 72, imageWidth =
                        // (1080 - 72) / 2 = 504.
                        int imageWidth = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(24.0F)) / 2;
                        // The float division keeps the aspect ratio: an 800x600 bitmap gives 600 /
                        // 800 * 504 = 378, cast down to an int.
                        layoutParams.height = (int) (((float) bitmap.getHeight() / bitmap.getWidth()) * imageWidth);
                        layoutParams.width = imageWidth;
                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageBitmap(bitmap);
                    }

                    // Left empty, so when Glide clears the request the view keeps whatever it last
                    // showed.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }


    /**
     * CropTransformation cuts a width by height region out of the image's center; placeholder and
     * error drawables are set separately here.
     */
    public static void loadImageForSize(String url, ImageView imageView, @DrawableRes int placeId, @DrawableRes int errorId, int width, int height) {
        MultiTransformation multi = new MultiTransformation(new CropTransformation(width, height, CropTransformation.CropType.CENTER));
        Glide.with(MyApp.getContext()).load(url).apply(RequestOptions.bitmapTransform(multi)).placeholder(placeId).error(errorId).into(imageView);
    }

    /**
     * Accepts any model Glide can load (String, Uri, File, resource id and so on) with no
     * placeholder, tied to the caller's context.
     */
    public static void display(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    public static void load(int drawableId, ImageView imageView) {
        Glide.with(MyApp.getContext()).load(drawableId).into(imageView);
    }

    /**
     * URLs ending in ".gif" load as animated GIFs with no placeholder; anything else goes through
     * the overload below with icon_team_default.
     */
    public static void load(String url, ImageView imageView) {
        if (isGif(url)) {
            Glide.with(MyApp.getContext()).asGif().load(url).into(imageView);
        } else {
            load(url, R.drawable.icon_team_default, imageView);
        }
    }

    /**
     * One drawable serves as fallback (shown when the model is null), placeholder and error
     * drawable alike.
     */
    public static void load(String url, @DrawableRes int placeholder, ImageView imageView) {
        Glide.with(MyApp.getContext())
                .load(url)
                .fallback(placeholder)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }

    /**
     * Same as the overload above, but the request follows the lifecycle of the given context
     * instead of the application context.
     */
    public static void load(Context context, String url, @DrawableRes int placeholder, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .fallback(placeholder)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }

    /**
     * The loaded drawable becomes the view's background and its image source is then cleared. The
     * placeholder and error drawables still go through ImageViewTarget into the image source, so
     * only the final result is shown as a background.
     */
    public static void load2(Context context, String url, @DrawableRes int placeholder, ImageView view) {

        Glide.with(context)
                .load(url)
                .fallback(placeholder)
                .placeholder(placeholder)
                .error(placeholder)
                .into(new ImageViewTarget<Drawable>(view) {

                    @Override
                    protected void setResource(Drawable resource) {
                        // Order matters: the background is set first, then the source is nulled,
                        // so the placeholder left in the source by the target no longer covers the
                        // new background.
                        view.setBackground(resource);
                        view.setImageDrawable(null);
                    }
                });
    }

    /**
     * CircleCrop turns the image into a circle; placeholder, error and fallback are not
     * transformed.
     */
    public static void loadCircle(Context context, String url, @DrawableRes int placeholder, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .fallback(placeholder)
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new CircleCrop())
                .into(imageView);
    }

    /**
     * Same as the Context overload above, but it uses the application context.
     */
    public static void loadCircle(String url, @DrawableRes int placeholder, ImageView imageView) {
        Glide.with(MyApp.getContext())
                .load(url)
                .fallback(placeholder)
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new CircleCrop())
                .into(imageView);
    }

    /**
     * Rounds through RoundImageViewOptions built from the context and radius; the same drawable
     * again covers fallback, placeholder and error.
     */
    public static void load(Context context, String url, @DrawableRes int placeholder, ImageView imageView, int radius) {
        Glide.with(context)
                .load(url)
                .fallback(placeholder)
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new RoundImageViewOptions(context, radius))
                .into(imageView);
    }

    /**
     * noTransformation turns off the default transformation Glide otherwise picks from the
     * ImageView's scaleType, so the image is drawn as decoded and scaled only by the view itself.
     */
    public static void loadImage(ImageView imageView, String url, @DrawableRes int placeId) {

        Glide.with(MyApp.getContext())
                .load(url)
                .placeholder(placeId)
                .error(placeId)
                .apply(RequestOptions.noTransformation())
                .into(imageView);
    }

    /**
     * Uses placeId as the error drawable too.
     */
    public static void loadImageWithCorner(ImageView imageView, String url, @DrawableRes int placeId, int corner) {
        loadImageWithCorner(imageView, url, placeId, placeId, corner);
    }


    /**
     * Drawable form of the overload above, again reusing the placeholder as the error drawable.
     */
    public static void loadImageWithCorner(ImageView imageView, String url, Drawable placeId, int corner) {
        loadImageWithCorner(imageView, url, placeId, placeId, corner);
    }


    /**
     * The thumbnail request loads the placeholder drawable with the same crop and rounding, so
     * while the URL loads the view shows a rounded placeholder instead of the plain square one.
     */
    public static void loadImageWithCorner(ImageView imageView, String url, Drawable placeId, Drawable errorId, int corner) {
        MultiTransformation multi = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(corner, 0, RoundedCornersTransformation.CornerType.ALL));
        Glide.with(MyApp.getContext()).load(url).thumbnail(loadTransform(imageView.getContext(), placeId, corner)).apply(RequestOptions.bitmapTransform(multi)).placeholder(placeId).error(errorId).into(imageView);
    }

    /**
     * Resource-id form of the method above; loadTransform(int) builds the rounded thumbnail from
     * the placeholder resource.
     */
    public static void loadImageWithCorner(ImageView imageView, String url, int placeId, int errorId, int corner) {
        MultiTransformation multi = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(corner, 0, RoundedCornersTransformation.CornerType.ALL));
        Glide.with(MyApp.getContext()).load(url).thumbnail(loadTransform(imageView.getContext(), placeId, corner)).apply(RequestOptions.bitmapTransform(multi)).placeholder(placeId).error(errorId).into(imageView);
    }



    /**
     * res is mapped by CommonUtils.parseAppImgResource to a file path and decoded with
     * Drawable.createFromPath for both placeholder and error. That yields two separate drawable
     * instances, and if decoding yields null the request runs without that drawable.
     */
    public static void loadImageByAppResource(ImageView imageView, String url, String res) {

        RequestOptions options = new RequestOptions()
                .placeholder(Drawable.createFromPath(CommonUtils.parseAppImgResource(res)))
                .error(Drawable.createFromPath(CommonUtils.parseAppImgResource(res)));

        Glide.with(MyApp.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * The two apply calls merge, so the corner transformation from the first survives alongside
     * the placeholder and error set by the second.
     */
    public static void loadImageByAppResourceWithCorner(ImageView imageView, String url, String res, int corner) {
        MultiTransformation multi = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(corner, 0, RoundedCornersTransformation.CornerType.ALL));
        RequestOptions options = new RequestOptions()
                .placeholder(Drawable.createFromPath(CommonUtils.parseAppImgResource(res)))
                .error(Drawable.createFromPath(CommonUtils.parseAppImgResource(res)));

        Glide.with(MyApp.getContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(multi))
                .apply(options)
                .into(imageView);
    }

    /**
     * Same as the method above, but CornerType.TOP rounds only the two top corners.
     */
    public static void loadImageByAppResourceWithTopCorner(ImageView imageView, String url, String res, int corner) {
        MultiTransformation multi = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(corner, 0, RoundedCornersTransformation.CornerType.TOP));
        RequestOptions options = new RequestOptions()
                .placeholder(Drawable.createFromPath(CommonUtils.parseAppImgResource(res)))
                .error(Drawable.createFromPath(CommonUtils.parseAppImgResource(res)));

        Glide.with(MyApp.getContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(multi))
                .apply(options)
                .into(imageView);
    }

    /**
     * Builds the thumbnail request used by loadImageWithCorner: the resource is center-cropped and
     * rounded with the same radius as the main image, so the swap from thumbnail to full image
     * keeps the same shape.
     */
    private static RequestBuilder<Drawable> loadTransform(Context context, int drawableId, int corner) {

        MultiTransformation multi = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(corner, 0, RoundedCornersTransformation.CornerType.ALL));

        return Glide.with(context)
                .load(drawableId)
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(multi));

    }

    /**
     * Drawable form of the thumbnail builder above.
     */
    private static RequestBuilder<Drawable> loadTransform(Context context, Drawable drawableId, int corner) {

        MultiTransformation multi = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(corner, 0, RoundedCornersTransformation.CornerType.ALL));

        return Glide.with(context)
                .load(drawableId)
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(multi));

    }

    /**
     * Chooses the GIF decoder for ".gif" URLs so they animate; both branches share placeholder and
     * error ids.
     */
    public static void loadImage(ImageView imageView, String url, @DrawableRes int placeId, @DrawableRes int errorId) {
        if (isGif(url)) {
            Glide.with(MyApp.getContext()).asGif().load(url).placeholder(placeId).error(errorId).into(imageView);
        } else {
            Glide.with(MyApp.getContext()).load(url).placeholder(placeId).error(errorId).into(imageView);
        }
    }

    /**
     * Uses errorId as the placeholder as well.
     */
    public static void loadDrawableForTextView(String url, TextView textView, @DrawableRes int errorId, int size, int position) {
        loadDrawableForTextView(url, textView, errorId, errorId, size, position);
    }

    /**
     * An id of 0 removes every compound drawable. Otherwise the drawable's bounds are set from its
     * minimum size, because setCompoundDrawables draws with the bounds as given. Only
     * Gravity.START and Gravity.END are handled; any other position leaves the TextView as it was.
     */
    public static void loadLocalDrawableForTextView(@DrawableRes int errorId, TextView textView, int position) {
        if (errorId == 0) {
            textView.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = MyApp.getContext().getResources().getDrawable(errorId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            if (position == Gravity.START) {
                textView.setCompoundDrawables(drawable, null, null, null);
            } else if (position == Gravity.END) {
                textView.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }

    /**
     * The request is started with submit(), so no view target exists and the placeholder option
     * never reaches the TextView; the listener alone updates it. position picks the side: 0 left,
     * 1 top, 2 right, 3 bottom; other values change nothing.
     */
    public static void loadDrawableForTextView(String url, final TextView tv, @DrawableRes int placeId, @DrawableRes int errorId, int size, int position) {
        MultiTransformation multi = new MultiTransformation(new CropTransformation(size, size, CropTransformation.CropType.CENTER));

        Glide.with(MyApp.getContext())
                .asBitmap()
                .load(url)
                .apply(RequestOptions.bitmapTransform(multi))
                .placeholder(placeId)
                .error(errorId)
                .addListener(new RequestListener<Bitmap>() {
                    // On failure the errorId drawable is sized to size x size by hand, because
                    // setCompoundDrawables does not compute bounds.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
                        Log.w("loadDrawableForTextView", "onLoadFailed");
                        // View changes go through post, so they run on the TextView's thread in
                        // queue order.
                        tv.post(() -> {
                            Drawable drawable = ResourceUtils.getDrawableById(errorId);
                            drawable.setBounds(0, 0, size, size);
                            switch (position) {
                                case 0:
                                    tv.setCompoundDrawables(drawable, null, null, null);
                                    break;
                                case 1:
                                    tv.setCompoundDrawables(null, drawable, null, null);
                                    break;
                                case 2:
                                    tv.setCompoundDrawables(null, null, drawable, null);
                                    break;
                                case 3:
                                    tv.setCompoundDrawables(null, null, null, drawable);
                                    break;
                            }
                        });

                        // Returning false lets Glide complete the submitted future target as
                        // usual.
                        return false;
                    }

                    // On success the bitmap, already center-cropped to size x size, is wrapped in
                    // a BitmapDrawable and placed with its intrinsic bounds.
                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                        Log.w("loadDrawableForTextView", "onResourceReady");
                        tv.post(() -> {
                            Drawable drawable = new BitmapDrawable(MyApp.getContext().getResources(), bitmap);
                            switch (position) {
                                case 0:
                                    tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                    break;
                                case 1:
                                    tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                                    break;
                                case 2:
                                    tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                                    break;
                                case 3:
                                    tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                                    break;
                            }
                        });


                        return false;
                    }
                }).submit();
    }

    /**
     * Same flow as loadDrawableForTextView, but after the center crop to size x size the bitmap's
     * corners are rounded with radius corner, and placeHolder doubles as the failure drawable.
     */
    public static void loadDrawableForTextViewWithCorner(String url, final TextView tv, @DrawableRes int placeHolder, int size, int position, int corner) {
        MultiTransformation multi = new MultiTransformation(new CropTransformation(size, size, CropTransformation.CropType.CENTER), new RoundedCornersTransformation(corner, 0, RoundedCornersTransformation.CornerType.ALL));

        Glide.with(MyApp.getContext())
                .asBitmap()
                .load(url)
                .apply(RequestOptions.bitmapTransform(multi))
                .placeholder(placeHolder)
                .error(placeHolder)
                .addListener(new RequestListener<Bitmap>() {
                    // On failure the placeholder, not the rounded image, is sized to size x size
                    // and placed on the chosen side.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
                        Log.w("loadDrawableForTextView", "onLoadFailed");
                        tv.post(() -> {
                            Drawable drawable = ResourceUtils.getDrawableById(placeHolder);
                            drawable.setBounds(0, 0, size, size);
                            switch (position) {
                                case 0:
                                    tv.setCompoundDrawables(drawable, null, null, null);
                                    break;
                                case 1:
                                    tv.setCompoundDrawables(null, drawable, null, null);
                                    break;
                                case 2:
                                    tv.setCompoundDrawables(null, null, drawable, null);
                                    break;
                                case 3:
                                    tv.setCompoundDrawables(null, null, null, drawable);
                                    break;
                            }
                        });

                        return false;
                    }

                    // On success the rounded bitmap is placed with its intrinsic bounds; positions
                    // outside 0 to 3 fall through the switch and change nothing.
                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                        Log.w("loadDrawableForTextView", "onResourceReady");
                        tv.post(() -> {
                            Drawable drawable = new BitmapDrawable(MyApp.getContext().getResources(), bitmap);
                            switch (position) {
                                case 0:
                                    tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                    break;
                                case 1:
                                    tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                                    break;
                                case 2:
                                    tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                                    break;
                                case 3:
                                    tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                                    break;
                            }
                        });


                        return false;
                    }
                }).submit();
    }

    /**
     * Square form: width and height are both size.
     */
    public static void loadImageForSize(ImageView imageView, String url, @DrawableRes int placeId, int size) {
        loadImageForSize(imageView, url, placeId, size, size);
    }

    /**
     * override makes Glide decode and cache the image at width x height pixels instead of the
     * view's measured size.
     */
    public static void loadImageForSize(ImageView imageView, String url, @DrawableRes int placeId, int width, int height) {

        Glide.with(MyApp.getContext())
                .load(url)
                .override(width, height)
                .placeholder(placeId)
                .error(placeId)
                .into(imageView);

    }

    /**
     * Square form of the private file loader.
     */
    public static void loadFileImageWithSize(ImageView imageView, String path, int size) {
        loadFileImageWithSize(imageView, path, size, size);
    }

    /**
     * Square form of the private resource loader.
     */
    public static void loadResourceImageForSize(ImageView imageView, @DrawableRes int resourceId, int size) {
        loadResourceImageForSize(imageView, resourceId, size, size);
    }

    /**
     * Loads a drawable resource at a fixed pixel size, with no placeholder.
     */
    private static void loadResourceImageForSize(ImageView imageView, @DrawableRes int resourceId, int width, int height) {

        Glide.with(MyApp.getContext())
                .load(resourceId)
                .override(width, height)
                .into(imageView);
    }

    /**
     * Builds a Uri for the path and loads it at width x height, center-inside, with GIFs animated.
     * On Android 7.0 and later the file must lie under a path declared for the
     * "<package>.fileProvider" authority, or getUriForFile throws IllegalArgumentException.
     */
    private static void loadFileImageWithSize(ImageView imageView, String path, int width, int height) {

        Uri uri;
        Context context = MyApp.getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果在Android7.0以上,使用FileProvider获取Uri
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(path));
        } else {
            uri = Uri.fromFile(new File(path));
        }

        // The GIF test looks at the file path, not the Uri, so it depends on the path ending in
        // ".gif".
        if (isGif(path)) {
            // DiskCacheStrategy.RESOURCE caches the decoded, resized GIF, so a later load at the
            // same size skips decoding the source again.
            Glide.with(MyApp.getContext())
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(width, height)
                    .load(uri)
                    .addListener(new RequestListener<GifDrawable>() {
                        // Both listener callbacks return false, so Glide handles the result and
                        // the target behaves as if no listener were set.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {

                            return false;
                        }
                    })
                    .apply(RequestOptions.centerInsideTransform())
                    .into(imageView);
        } else {


            Glide.with(MyApp.getContext())
                    .asBitmap()
                    .load(uri)
                    .override(width, height)
                    .apply(RequestOptions.centerInsideTransform())
                    .into(imageView);
        }
    }

    /**
     * Decodes at size x size, then center-crops and rounds all four corners, with no placeholder.
     */
    public static void loadImageForSizeWithCorner(ImageView imageView, String url, int size, int corner) {
        MultiTransformation multi = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(corner, 0, RoundedCornersTransformation.CornerType.ALL));

        Glide.with(MyApp.getContext())
                .load(url)
                .override(size, size)
                .apply(RequestOptions.bitmapTransform(multi))
                .into(imageView);

    }

    /**
     * Loads a local file as a bitmap, center-cropped with all corners rounded by corner pixels;
     * Uri selection follows the same Android 7.0 rule as loadFileImageWithSize.
     */
    public static void loadFileImageWithCorner(ImageView imageView, String path, int corner) {

        Uri uri;
        Context context = MyApp.getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果在Android7.0以上,使用FileProvider获取Uri
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(path));
        } else {
            uri = Uri.fromFile(new File(path));
        }

        MultiTransformation multi = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(corner, 0, RoundedCornersTransformation.CornerType.ALL));

        Glide.with(MyApp.getContext())
                .asBitmap()
                .load(uri)
                .apply(RequestOptions.bitmapTransform(multi))
                .into(imageView);
    }

    /**
     * Loads a local file center-cropped, as an animated GIF when the path ends in ".gif" and as a
     * bitmap otherwise, with the GIF's decoded result cached on disk.
     */
    public static void loadFileImage(ImageView imageView, String path) {
        Uri uri;
        Context context = MyApp.getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果在Android7.0以上,使用FileProvider获取Uri
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(path));
        } else {
            uri = Uri.fromFile(new File(path));
        }
        if (isGif(path)) {
            Glide.with(MyApp.getContext())
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .load(uri)
                    .apply(RequestOptions.centerCropTransform())
                    .into(imageView);
        } else {
            Glide.with(MyApp.getContext())
                    .asBitmap()
                    .load(uri)
                    .apply(RequestOptions.centerCropTransform())
                    .into(imageView);
        }
    }

    /**
     * Instance method, unlike the rest, so it needs an ImageUtils object. The callback gets
     * RESULT_SUCCESS or RESULT_FAIL, and both listener methods return false so Glide still shows
     * the result or the error in imageView.
     */
    public void displayOnListener(Context context, Object path, ImageView imageView, final Callback callback) {
        Glide.with(context).load(path).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                callback.result(RESULT_FAIL);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                callback.result(RESULT_SUCCESS);
                return false;
            }
        }).into(imageView);

    }

    /**
     * Receives one of RESULT_SUCCESS or RESULT_FAIL from displayOnListener.
     */
    public interface Callback {
        void result(int result);
    }

    /**
     * Compares the last four characters with ".gif", ignoring case: "a.GIF" gives true. The string
     * must be longer than four characters, so ".gif" alone gives false, and a URL with a query
     * such as "x.gif?w=1" also gives false.
     */
    public static boolean isGif(String gifUrl) {
        boolean isGif = false;
        if (!TextUtils.isEmpty(gifUrl) && gifUrl.length() > 4) {
            isGif = ".gif".equalsIgnoreCase(gifUrl.substring(gifUrl.length() - 4));
        }
        return isGif;

    }

    /**
     * get() blocks until the original-size file is in Glide's cache and returns that file. Any
     * exception, including an interrupted wait or a failed download, is printed and turns into a
     * null result, so callers must handle null.
     */
    public static File downOnly(String url) {
        try {
            return Glide.with(MyApp.getContext()).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Opens the URL stream directly and decodes it; "logo.jpg" is only the source name passed to
     * createFromStream. The try-with-resources closes the stream. A malformed URL is an
     * IOException and, like a read error, leaves the result null.
     */
    public static Drawable getDrawable(String imgUrl) {
        URL url;
        Drawable drawable = null;
        try {
            url = new URL(imgUrl);
            try (InputStream in = url.openStream()) {
                drawable = Drawable.createFromStream(in, "logo.jpg");
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return drawable;
    }


    /**
     * Loads at the chat image dimensions, center-inside with rounded corners, and shows the result
     * as the ImageView's background instead of its image source.
     */
    public static void loadImageForBackgroundWithCorner(ImageView imageView, String url, int placeId, int corner) {
        MultiTransformation multi = new MultiTransformation(new CenterInside(), new RoundedCornersTransformation(corner, 0, RoundedCornersTransformation.CornerType.ALL));

        Glide.with(MyApp.getContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(multi))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure the placeId drawable is posted as the background.
                        imageView.post(() -> {
                            imageView.setBackground(ResourceUtils.getDrawableById(placeId));
                        });
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        imageView.post(() -> {
                            imageView.setBackground(resource);
                        });

                        // Returning true tells Glide the resource was handled, so it is not passed
                        // on to the submitted target.
                        return true;
                    }
                })
                .submit(ResourceUtils.getDimen(R.dimen.width_image_chat), ResourceUtils.getDimen(R.dimen.height_image_chat));
    }


    /**
     * File form of the background loader above; the Uri comes from UriUtils.file2Uri instead of
     * the FileProvider branch.
     */
    public static void loadFileImageForBackgroundWithCorner(ImageView imageView, String path, int corner) {

        Uri uri = UriUtils.file2Uri(new File(path));

        MultiTransformation multi = new MultiTransformation(new CenterInside(), new RoundedCornersTransformation(corner, 0, RoundedCornersTransformation.CornerType.ALL));
        Glide.with(MyApp.getContext())
                .asDrawable()
                .load(uri)
                .apply(RequestOptions.bitmapTransform(multi))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure nothing is shown; the background stays unchanged.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        imageView.post(() -> {
                            imageView.setBackground(resource);
                        });

                        return true;
                    }
                })
                .submit(ResourceUtils.getDimen(R.dimen.width_image_chat), ResourceUtils.getDimen(R.dimen.height_image_chat));
    }

    /**
     * Shows a chat image with the view sized from the bitmap: width and height are capped by the
     * width_image_chat and height_image_chat dimensions while keeping the aspect ratio.
     */
    public static void loadChatImage(final ImageView imageView, String url, @DrawableRes int placeId) {
        Log.w("loadChatImage", "url:" + url);
        Glide.with(MyApp.getContext())
                .asBitmap()
                .load(url)
                .placeholder(placeId)
                .error(placeId)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        imageView.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        imageView.setImageDrawable(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        Log.w("loadChatImage", "onResourceReady:");
                        // Examples, taking limits of W=200 and H=300 pixels: a 100x100 bitmap
                        // keeps its size; a 400x300 bitmap becomes 200 wide and 200*300/400 = 150
                        // high; a 100x500 bitmap becomes 300 high and 300*100/500 = 60 wide.
                        int w = bitmap.getWidth();
                        int h = bitmap.getHeight();
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        if (w < ResourceUtils.getDimen(R.dimen.width_image_chat) && h < ResourceUtils.getDimen(R.dimen.height_image_chat)) {
                            //1.原始图片的宽高都小于限定尺寸
                            layoutParams.height = h;
                            layoutParams.width = w;
                            Log.w("loadChatImage", "onResourceReady:1");

                        } else if (w >= ResourceUtils.getDimen(R.dimen.width_image_chat)) {
                            //2.原始图片的宽超过限定宽度
                            layoutParams.width = ResourceUtils.getDimen(R.dimen.width_image_chat);
                            layoutParams.height = ResourceUtils.getDimen(R.dimen.width_image_chat)*h/w;
                            Log.w("loadChatImage", "onResourceReady:2");


                        } else {
                            //3.原始图片的高超过限定高度
                            layoutParams.height = ResourceUtils.getDimen(R.dimen.height_image_chat);
                            layoutParams.width = ResourceUtils.getDimen(R.dimen.height_image_chat)*w/h;
                            Log.w("loadChatImage", "onResourceReady:3");

                        }
                        // The layout params are set before the bitmap so the view is measured at
                        // the new size when the image appears.
                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageBitmap(bitmap);
                    }

                    // Left empty, so the view keeps the last bitmap after Glide clears the
                    // request.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

    }

}

/*
 * Wraps PictureSelector to take one image from the gallery or the camera, always with cropping and
 * compression, and hands the resulting file path to a PhotoCallback. Both entry points share one
 * configuration apart from the source. The crop aspect ratio comes from setAspectRatio, which
 * returns this for chaining and must be called before selecting to take effect. The circular
 * dimmed layer is fixed at construction.
 */
package com.selnolor.android.commom.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public class ImageSelectorUtils {
    /**
     * Both stay 0 until setAspectRatio is called and are passed straight to withAspectRatio.
     */
    private int aspect_ratio_x, aspect_ratio_y;
    private boolean isCircleDimmedLayer;

    public ImageSelectorUtils() {
    }

    public ImageSelectorUtils(boolean isCircleDimmedLayer) {
        this.isCircleDimmedLayer = isCircleDimmedLayer;
    }

    public ImageSelectorUtils setAspectRatio(int aspect_ratio_x, int aspect_ratio_y) {
        this.aspect_ratio_x = aspect_ratio_x;
        this.aspect_ratio_y = aspect_ratio_y;
        return this;
    }

    /**
     * Opens the gallery in single-selection mode with zoom animation, crop grid, rotation, scaling
     * and free-style cropping enabled.
     */
    public void selectPhoto(Activity activity, PhotoCallback photoCallback) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isZoomAnim(true)
                .isEnableCrop(true)
                .circleDimmedLayer(isCircleDimmedLayer)
                .showCropGrid(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)
                .freeStyleCropEnabled(true)
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Single-selection mode means only the first entry is read; the path
                        // prefers compressed output, then the cropped file, then the original, so
                        // the most processed file wins.
                        LocalMedia media = result.get(0);
                        String path;
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        } else if (media.isCut()) {
                            path = media.getCutPath();
                        } else {
                            path = media.getPath();
                        }
                        photoCallback.onSuccess(path);
                    }

                    @Override
                    public void onCancel() {
                        photoCallback.onCancel();
                    }
                });
    }

    /**
     * Same settings as selectPhoto, but the image comes from the camera.
     */
    public void takePhoto(Activity activity, PhotoCallback photoCallback) {
        PictureSelector.create(activity).openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isZoomAnim(true)
                .isEnableCrop(true)
                .circleDimmedLayer(isCircleDimmedLayer)
                .showCropGrid(true)
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .freeStyleCropEnabled(true)
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Same path preference as the gallery result: compressed, then cropped,
                        // then original.
                        LocalMedia media = result.get(0);
                        String path;
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        } else if (media.isCut()) {
                            path = media.getCutPath();
                        } else {
                            path = media.getPath();
                        }
                        photoCallback.onSuccess(path);
                    }

                    @Override
                    public void onCancel() {
                        photoCallback.onCancel();
                    }
                });
    }

    /**
     * onSuccess receives one local file path; onCancel fires when the picker is closed without a
     * result.
     */
    public interface PhotoCallback {
        void onSuccess(String path);

        void onCancel();
    }
}

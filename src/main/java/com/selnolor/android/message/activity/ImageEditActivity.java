/*
 * Loads a bitmap from the content Uri in the IMAGE_URI extra and shows it. Each tap on rotate
 * turns the bitmap 90 degrees clockwise. The right-hand button writes the bitmap as a JPEG at
 * quality 90 to the file path in IMAGE_SAVE_PATH, then returns RESULT_OK with that path.
 */
package com.selnolor.android.message.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.widget.ImageView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.utils.ToastUtils;

import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 编辑图片: the image at "IMAGE_URI", turned a quarter at each tap on rotate; "完成" writes it as a
 * JPEG to "IMAGE_SAVE_PATH" and hands that path back.
 */
public class ImageEditActivity extends BaseActivity {
    private ImageView ivImage;
    /**
     * Holds the current, already rotated image; rotate replaces it and save writes it.
     */
    private Bitmap bitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_edit;
    }

    @Override
    protected void initView() {
        ivImage = findViewById(R.id.iv_image);
        findViewById(R.id.iv_rotate).setOnClickListener(v -> rotate());
        findViewById(R.id.tv_right).setOnClickListener(v -> save());
    }

    @Override
    protected void initData() {
        Uri uri = getIntent().getParcelableExtra("IMAGE_URI");
        // Any exception while opening or decoding is only logged. decodeStream returns null for
        // data it cannot decode, so the null check below covers both cases by closing the screen.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            ToastUtils.showCenter(R.string.file_not_exist);
            finish();
            return;
        }
        ivImage.setImageBitmap(bitmap);
    }

    private void rotate() {
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        // Creates a new bitmap with width and height swapped, so 400×300 becomes 300×400; four
        // taps bring it back to the starting orientation. Passing true filters the pixels while
        // rotating.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        ivImage.setImageBitmap(bitmap);
    }

    private void save() {
        String path = getIntent().getStringExtra("IMAGE_SAVE_PATH");
        // The stream is closed by try-with-resources. On failure the user gets a toast and no
        // result is set, so the screen stays open.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showCenter(R.string.toast_operation_fail);
            return;
        }
        // Echoes the path back so the caller knows where the edited image lies.
        setResult(RESULT_OK, new Intent().putExtra("IMAGE_SAVE_PATH", path));
        finish();
    }

    @Override
    protected boolean darkFont() {
        return false;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.BLACK;
    }
}

package com.selnolor.android.score.football.detail.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * Pictures of the line-up for sharing and saving.
 */
public class ShareLineup {

    /**
     * The view drawn on a white width × height bitmap, scaled to fill it. A view not laid out yet
     * is laid out at that size first.
     */
    public static Bitmap createBitmap3(View view, int width, int height) {
        int w = Math.max(1, width);
        int h = Math.max(1, height);
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            canvas.scale((float) w / view.getWidth(), (float) h / view.getHeight());
        }
        view.draw(canvas);
        return bitmap;
    }
}

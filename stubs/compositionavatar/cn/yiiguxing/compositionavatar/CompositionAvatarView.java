// A stand-in for CompositionAvatar's CompositionAvatarView, written for this app: only what its callers use.
package cn.yiiguxing.compositionavatar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One round avatar made of up to four pictures: one fills the circle, two split it in halves,
 * three take a half and two quarters, four take a quarter each. Drawables added beyond four wait
 * until earlier ones are removed.
 */
public class CompositionAvatarView extends View {

    /**
     * Up to four pictures are composed here, each clipped to its cell inside the circle, while the
     * library's view composes up to five pictures with a gap between them.
     */
    private static final int MAX_DRAWABLES = 4;

    private final List<Drawable> drawables = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Path circle = new Path();

    public CompositionAvatarView(Context context) {
        super(context);
    }

    public CompositionAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompositionAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** May be called from any thread; the picture is added on the main thread. */
    public void addDrawable(Drawable drawable) {
        onMain(() -> {
            drawables.add(drawable);
            invalidate();
        });
    }

    public void removeDrawableAt(int index) {
        onMain(() -> {
            if (index >= 0 && index < drawables.size()) {
                drawables.remove(index);
                invalidate();
            }
        });
    }

    private void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = Math.min(drawables.size(), MAX_DRAWABLES);
        if (count == 0) {
            return;
        }
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        int size = Math.min(w, h);
        int left = getPaddingLeft() + (w - size) / 2;
        int top = getPaddingTop() + (h - size) / 2;
        int half = size / 2;
        circle.reset();
        circle.addCircle(left + half, top + half, half, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        Rect[] cells;
        if (count == 1) {
            cells = new Rect[]{new Rect(left, top, left + size, top + size)};
        } else if (count == 2) {
            cells = new Rect[]{new Rect(left, top, left + half, top + size),
                    new Rect(left + half, top, left + size, top + size)};
        } else if (count == 3) {
            cells = new Rect[]{new Rect(left, top, left + half, top + size),
                    new Rect(left + half, top, left + size, top + half),
                    new Rect(left + half, top + half, left + size, top + size)};
        } else {
            cells = new Rect[]{new Rect(left, top, left + half, top + half),
                    new Rect(left + half, top, left + size, top + half),
                    new Rect(left, top + half, left + half, top + size),
                    new Rect(left + half, top + half, left + size, top + size)};
        }
        for (int i = 0; i < count; i++) {
            canvas.save();
            canvas.clipRect(cells[i]);
            drawables.get(i).setBounds(cells[i]);
            drawables.get(i).draw(canvas);
            canvas.restore();
        }
        canvas.restore();
    }
}

/*
 * Runs a draggable overlay window that collects match entries and shows their home-team logos as
 * one composite avatar. initView prepares the window parameters and the tap handling, addToWindow
 * attaches the view to the WindowManager, and addMatchView and removeFloatView keep matchList and
 * the drawn logos in step. Logos load on a background thread and are added on the UI thread only
 * if their match is still listed, so drawableMatches records which match owns each avatar slot. A
 * tap opens a details dialog and hides the overlay; when the dialog closes, MatchFloatViewUtils
 * shows the overlay again if any match remains and otherwise closes it.
 */
package com.selnolor.android.commom.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cn.yiiguxing.compositionavatar.CompositionAvatarView;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.util.MatchFloatViewUtils;
import com.selnolor.android.competition.dialog.MatchFloatViewDetailsDialog;
import com.selnolor.android.entity.FloatMatchBean;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.hjq.shape.layout.ShapeLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 悬浮view
 */

public class MatchFloatView extends FrameLayout {
    private int mDownX;
    /**
     * Finger offset within the view plus the status-bar height; subtracting it from the raw y
     * during a drag gives the window's new y.
     */
    private int mDownY;

    private WindowManager.LayoutParams mParams;
    private OnClickListener mClickListener;
    /**
     * Raw screen y at touch-down, used to compare the drag distance with the touch slop.
     */
    private int mDownRawY;
    private int mDownRawX;
    /**
     * Passed directly to the details dialog, and its size when the dialog closes decides whether
     * the overlay comes back.
     */
    private ArrayList<FloatMatchBean> matchList = new ArrayList<>();
    /**
     * Matches whose logo has been drawn, kept in the avatar's drawable order, so an index here is
     * the avatar slot to remove.
     */
    private final List<FloatMatchBean> drawableMatches = new ArrayList<>();
    private Context mContext;
    private CompositionAvatarView mAvatarView;
    private WindowManager mWindowManager;

    public MatchFloatView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflates into this FrameLayout itself, so the layout becomes this view's child.
        LayoutInflater inflater = (LayoutInflater) MyApp.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.match_float_view_layout, this);
        mAvatarView = (CompositionAvatarView) layout.findViewById(R.id.avatar_view);
        ShapeLinearLayout mFloatView = layout.findViewById(R.id.ll_float_layout);
        // 初始参数
        if (mWindowManager == null) {
            mWindowManager = (WindowManager) MyApp.getContext().getSystemService(Context.WINDOW_SERVICE);
        }
        if (mParams == null) {
            mParams = new WindowManager.LayoutParams();
        }
        // Overlay windows use TYPE_APPLICATION_OVERLAY from Android O on and TYPE_SYSTEM_ALERT
        // before it; either one needs the overlay permission before addToWindow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        mParams.format = PixelFormat.TRANSLUCENT;
        // Not focusable, so key input keeps going to the app underneath.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mParams.windowAnimations = R.style.FloatWindowAnimation;
        // Top-left gravity makes x and y offsets from the screen's top-left corner.
        mParams.gravity = Gravity.START | Gravity.TOP;
        mParams.width = ResourceUtils.dp2px(66.f);
        mParams.height = ResourceUtils.dp2px(62f);
        // 初始坐标
        mParams.x = ResourceUtils.getScreenWidth() - (ResourceUtils.dp2px(66.f));
        mParams.y = ResourceUtils.getScreenHeight() / 2;
        // Acts only when a top activity exists to host the dialog.
        mFloatView.setOnClickListener(view -> {
            if (MyApp.getContext().getTopActivity() != null) {
                MatchFloatViewDetailsDialog matchFloatViewDetailsDialog = new MatchFloatViewDetailsDialog(MyApp.getContext().getTopActivity(), matchList);
                matchFloatViewDetailsDialog.show();
                matchFloatViewDetailsDialog.setOnDismissListener(dialogInterface -> {
                    if (matchList.size() > 0) {
                        MatchFloatViewUtils.getInstance().showFloatWindow();
                    } else {
                        MatchFloatViewUtils.getInstance().closeFloatWindow();
                    }
                });
                // Hides the overlay while the dialog is up; the dismiss listener decides whether
                // it returns.
                setVisibility(GONE);
            }
        });
    }

    public void addToWindow() {
        if (mWindowManager != null) {
            // From KitKat on, isAttachedToWindow prevents adding the view twice; earlier versions
            // check for a parent instead and swallow failures.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (!isAttachedToWindow()) {
                    mWindowManager.addView(this, mParams);
                }
            } else {
                try {
                    if (getParent() == null) {
                        mWindowManager.addView(this, mParams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The match is listed at once, but its logo is added later, only if a drawable is returned and
     * the match is still listed when the posted task runs.
     */
    public void addMatchView(FloatMatchBean floatMatchBean) {
        matchList.add(floatMatchBean);
        if (mAvatarView != null) {
            new Thread(() -> {
                Drawable drawable = ImageUtils.getDrawable(floatMatchBean.getHomeLogo());
                if (drawable != null) {
                    mAvatarView.post(() -> {
                        if (matchList.contains(floatMatchBean)) {
                            mAvatarView.addDrawable(drawable);
                            drawableMatches.add(floatMatchBean);
                        }
                    });
                }
            }).start();
        }
        // Makes the overlay visible again even after a tap has hidden it.
        setVisibility(VISIBLE);
    }

    /**
     * Removes the first entry with the same match id, compared with Objects.equals so two null ids
     * match; its avatar slot goes only if its logo was drawn.
     */
    public void removeFloatView(FloatMatchBean floatMatchBean) {
        for (int i = 0; i < matchList.size(); i++) {
            if (Objects.equals(matchList.get(i).getMatchId(), floatMatchBean.getMatchId())) {
                // Looks up the listed entry rather than the argument, since the two may be
                // different objects with the same id.
                int index = drawableMatches.indexOf(matchList.get(i));
                if (index >= 0) {
                    mAvatarView.removeDrawableAt(index);
                    drawableMatches.remove(index);
                }
                matchList.remove(i);
                break;
            }
        }
    }

    public List<FloatMatchBean> getMatchList() {
        return matchList;
    }

    public void removeFromWindow() {
        try {
            // Detaches at once if attached, and clears the match list in either case.
            if (mWindowManager != null && isAttachedToWindow()) {
                mWindowManager.removeViewImmediate(this);

            }
            matchList.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean isIntercept = false;
        // Intercepts only after a vertical move passes the touch slop, so taps still reach the
        // child's click listener while drags come to onTouchEvent.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawY = (int) ev.getRawY();
                // With raw y 800, local y 20 and a 60px status bar, a later move to raw y 800 puts
                // the window at y 720.
                mDownY = (int) (ev.getY() + PlayerUtils.getStatusBarHeight(getContext()));
                break;
            case MotionEvent.ACTION_MOVE:
                final float dy = Math.abs(ev.getRawY() - mDownRawY);
                final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (0 > touchSlop || dy > touchSlop) {
                    isIntercept = true;
                }
                break;
        }
        return isIntercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int rawY = (int) event.getRawY();
                // Only y changes, so the overlay slides vertically and keeps its horizontal
                // position.
                mParams.y = rawY - mDownY;
                mWindowManager.updateViewLayout(this, mParams);
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Takes this class's own OnClickListener type and only stores it; the tap handling itself is
     * set in initView.
     */
    public void setOnClickListener(OnClickListener clickListener) {
        mClickListener = clickListener;
    }


    public interface OnClickListener {
        void onClickView();
    }

}

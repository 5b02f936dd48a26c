/*
 * Stand-in for youqiu's MarqueeView, written for this app: a ViewFlipper that shows the notices one at
 * a time (each a TextView with an optional left icon), flipping every few seconds, vertically
 * (orientation 1) or sideways (0); a tap reports the shown notice's index.
 */
package com.youqiu.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    /** Lets the app adjust each notice's TextView. */
    public interface SpecialOpeInterFace {
        void specialOpe(TextView textView);
    }

    private int mOrientation = LinearLayout.VERTICAL;
    private OnItemClickListener mOnItemClickListener;
    private SpecialOpeInterFace mSpecialOpe;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setSpecialOpeInterFace(SpecialOpeInterFace specialOpe) {
        mSpecialOpe = specialOpe;
    }

    public void startWithList(List<? extends CharSequence> notices) {
        startWithList(notices, null);
    }

    /** imgIds: a drawable id per notice, shown left of its text (null: none). */
    public void startWithList(List<? extends CharSequence> notices, List<Integer> imgIds) {
        stopFlipping();
        removeAllViews();
        clearAnimation();
        for (int i = 0; i < notices.size(); i++) {
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setSingleLine();
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText(notices.get(i));
            if (imgIds != null && i < imgIds.size()) {
                textView.setCompoundDrawablesWithIntrinsicBounds(imgIds.get(i), 0, 0, 0);
            }
            textView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, textView);
                }
            });
            LinearLayout item = new LinearLayout(getContext());
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.addView(textView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            if (mSpecialOpe != null) {
                mSpecialOpe.specialOpe(textView);
            }
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        boolean vertical = mOrientation == LinearLayout.VERTICAL;
        Animation in = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, vertical ? 0f : 1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, vertical ? 1f : 0f, Animation.RELATIVE_TO_SELF, 0f);
        Animation out = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, vertical ? 0f : -1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, vertical ? -1f : 0f);
        in.setDuration(500);
        out.setDuration(500);
        setInAnimation(in);
        setOutAnimation(out);
        if (notices.size() > 1) {
            startFlipping();
        }
    }
}

/*
 * Shows welcome messages as single text rows that slide in from the right and then fade out.
 * onBindViewHolder sets the text and one of four backgrounds by position, then startAnimation runs
 * an AnimatorSet kept in the view's tag under R.id.tv_welcome. cancelAnimation reads that tag, so
 * each new bind and each recycle stops the set left over from the view's previous use. The recycle
 * and detach callbacks restore full opacity, because the finished fade leaves the text at alpha 0.
 */
package com.selnolor.android.live.viewbinder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.live.entity.WelComeMessage;
import com.selnolor.android.utils.ResourceUtils;

public class WelComeViewBinder extends ItemViewBinder<WelComeMessage, WelComeViewBinder.Holder> {
    private final String TAG = getClass().getSimpleName();
    private int[] bgRes = new int[]{R.drawable.shape_bg_welcome_first, R.drawable.shape_bg_welcome_second, R.drawable.shape_bg_welcome_third, R.drawable.shape_bg_welcome_forth};

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.layout_item_welcome_live_room, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, @NonNull final WelComeMessage item) {
        holder.tvWelcome.setText(item.getContent());
        // Position modulo 4 picks the background, so the four backgrounds repeat down the list;
        // position 5 uses the second entry.
        holder.tvWelcome.setBackgroundResource(bgRes[getPosition(holder) % 4]);
        startAnimation(holder.tvWelcome);
    }

    private void startAnimation(TextView textView) {
        // Stops the set from an earlier bind of this view before the new set starts writing alpha
        // and translationX.
        cancelAnimation(textView);
        AnimatorSet animatorSet = new AnimatorSet();
        textView.setTag(R.id.tv_welcome, animatorSet);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f);
        animator1.setInterpolator(new DecelerateInterpolator());
        animator1.setDuration(1000);
        animator1.setStartDelay(500);
        // The slide starts at the text's measured width plus 13dp, so the text enters from fully
        // beyond its resting place and eases in to 0.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(textView, "translationX", textView.getPaint().measureText(textView.getText().toString()) + ResourceUtils.dp2px(13), 0);
        animator2.setDuration(1000);
        animator2.setInterpolator(new AccelerateInterpolator());
        // The slide runs first for 1000ms. The fade then waits its 500ms delay and runs for
        // 1000ms, about 2.5s in all, and it ends at alpha 0.
        animatorSet.play(animator1).after(animator2);
        animatorSet.start();
        Log.w(TAG, "startPlay");
        // The listener only writes log lines and does not affect the animation.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                Log.w(TAG, "onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Log.w(TAG, "onAnimationEnd");
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                Log.w(TAG, "onAnimationCancel");
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                Log.w(TAG, "onAnimationRepeat");
            }
        });
    }

    private void cancelAnimation(TextView textView) {
        Object tag = textView.getTag(R.id.tv_welcome);
        if (tag instanceof Animator) {
            ((Animator) tag).cancel();
        }
    }

    @Override
    public void onViewRecycled(Holder holder) {
        super.onViewRecycled(holder);
        // clearAnimation stops only a view Animation; the AnimatorSet in the tag needs
        // cancelAnimation.
        holder.tvWelcome.clearAnimation();
        cancelAnimation(holder.tvWelcome);
        // Restores opacity so a reused row does not start invisible after a finished fade.
        holder.tvWelcome.setAlpha(1f);
    }

    @Override
    public void onViewDetachedFromWindow(Holder holder) {
        super.onViewDetachedFromWindow(holder);
        // Detaching clears view animations and restores opacity but does not cancel the tagged
        // AnimatorSet. The next bind or recycle cancels it.
        holder.tvWelcome.clearAnimation();
        holder.tvWelcome.setAlpha(1f);
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_welcome)
        TextView tvWelcome;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * A vertical LinearLayout that pops up gift banners, sliding each in from the side and fading it
 * out, with a queue for gifts that arrive while a banner is still visible. addGift queues a
 * message and calls showGift, which either builds a new GiftLayout, refills a faded one, or puts
 * the message back at the head of the queue. When each animation set ends, the next queued message
 * is shown. Every shown gift restarts a 5 second timer that clears all views, the queue and
 * childCount.
 */
package com.selnolor.android.widget.gift;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.BusUtils;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.live.entity.GiftMessageBean;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.ResourceUtils;
import com.vise.log.ViseLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GiftAnimLayout extends LinearLayout {

    private final String TAG = getClass().getSimpleName();
    /**
     * Index of the child that showGift looks at next, and the base of the count shown on a new
     * banner; views are inserted at index 0, so this is not a plain child index.
     */
    private int childCount = 0;
    /**
     * Gates every attempt to show a queued gift; the shown code only reads it.
     */
    private boolean showGif = true;
    /**
     * Pending messages; index 0 is shown next and also takes the logged-in user's own gifts and
     * messages put back while a banner is still busy.
     */
    private List<GiftMessageBean> giftQueue = new ArrayList<>();
    /**
     * Last flag given to addGift, reused when a finished animation pulls the next queued gift.
     */
    private boolean isDiffGift = false;
    private android.os.Handler resetHandler = new Handler();
    /**
     * Runs 5 seconds after the latest shown gift, since startTimer cancels the previous post each
     * time.
     */
    private Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            removeAllViews();
            giftQueue.clear();
            childCount = 0;
        }
    };

    public GiftAnimLayout(Context context) {
        super(context);
        initView(context);
    }

    public GiftAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GiftAnimLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private Context mContext;

    private void initView(Context context) {
        mContext = context;

        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * 加载礼物
     */
    public void addGift(GiftMessageBean giftMessageBean, Boolean diffGift) {
        // When diffGift is true, the queue and all banners are dropped first, and a bus event is
        // posted.
        isDiffGift = diffGift;
        //不相同
        if (isDiffGift) {
            giftQueue.clear();
            removeAllViews();
            BusUtils.post("GIFT_RESET_SELECT");
        }

        //如果是自己的
        if (LoginService.isAutoLogin() && giftMessageBean.getUserId() == LoginService.getUser().getData().getId()) {
            // The current user's gift jumps ahead of other pending gifts.
            giftQueue.add(0, giftMessageBean);
        } else {
            giftQueue.add(giftMessageBean);
        }

        if (showGif && !giftQueue.isEmpty()) {
            // The head of the queue, not necessarily the message just added, is shown.
            showGift(giftQueue.remove(0), diffGift);
        }

    }

    public void showGift(GiftMessageBean giftMessageBean, Boolean diffGift) {
        Log.w(TAG, "礼物加载 showGift:" + giftMessageBean.toString() + "\n childCount:" + childCount);
        // A null here means a new banner is needed; an existing child is reused only if its fade
        // has finished.
        GiftLayout gifLayout = (GiftLayout) getChildAt(childCount);
        if (gifLayout == null) {
            //如果不相同
            //且已有子视图
            if (!diffGift && childCount > 0) {
                // Without a diffGift reset, the older banner is removed, so repeated same gifts
                // keep one banner. Example: two gifts at once give childCount 0 then 1; the second
                // removes child 0 and builds a banner with count 2.
                gifLayout = (GiftLayout) getChildAt(0);
                gifLayout.setVisibility(GONE);
                removeView(gifLayout);
            }

            gifLayout = createGifView(giftMessageBean, childCount);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, ResourceUtils.dp2px(20), 0, 0);
            // popDirection 1 puts the banner at the start edge; any other value puts it at the end
            // edge.
            layoutParams.gravity = giftMessageBean.getPopDirection() != 1 ? Gravity.END : Gravity.START;
            //逆序加入
            addView(gifLayout, 0, layoutParams);
        } else if (gifLayout.getAlpha() == 0) {
            //动画已结束,复用该布局显示新礼物
            gifLayout.setStyle(giftMessageBean.getPopDirection());
            gifLayout.setUser(giftMessageBean.getUser());
            gifLayout.setAction("送出");
            gifLayout.setTextGiftName(giftMessageBean.getGiftName());
            gifLayout.setIvIcon(giftMessageBean.getHeadImg());
            // Alpha 0 is the reuse signal, so it must go back to 1 before animating again.
            gifLayout.setAlpha(1);

            gifLayout.setGiftCount(giftMessageBean.getCount());
            LayoutParams layoutParams = (LayoutParams) gifLayout.getLayoutParams();
            layoutParams.gravity = giftMessageBean.getPopDirection() != 1 ? Gravity.END : Gravity.START;

            // This path only looks for a .png file named id_giftName in the "gift" external files
            // folder.
            if (new File(MyApp.getContext().getExternalFilesDir("gift"), giftMessageBean.getId()+"_"+ giftMessageBean.getGiftName() + ".png").exists()) {
                Log.w("礼物加载","加载本地");
                gifLayout.setGiftImageLocalPath(new File(MyApp.getContext().getExternalFilesDir("gift"), giftMessageBean.getId()+"_"+ giftMessageBean.getGiftName() + ".png").getAbsolutePath());
            }else {
                Log.w("礼物加载","加载网络");
                gifLayout.setGiftImageUrl(giftMessageBean.getGiftUrl());
            }

        } else {
            //动画没有结束,放回队列等待下次显示
            giftQueue.add(0, giftMessageBean);
            // Skips the timer and animation; the message is retried when the running animation
            // ends.
            return;
        }

        //计时
        startTimer();
        //开始动画
        startAnimation(
                gifLayout, giftMessageBean.getPopDirection(),
                giftMessageBean.getShowAnimTime(),
                giftMessageBean.getStayTime());
        // Counts up only for gifts actually shown.
        childCount++;
    }

    private void startAnimation(final GiftLayout gifItemLayout, int popDirection, int showTime, int delay) {
        AnimatorSet showAnimatorSet = new AnimatorSet();

        // Fade from 1 to 0, which leaves alpha at 0 for the reuse check in showGift.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(gifItemLayout, "alpha", 1f, 0f);
        //消失动画
        alpha.setInterpolator(new DecelerateInterpolator());
        alpha.setDuration(showTime);
        alpha.setStartDelay(delay);
        //移动动画
        ObjectAnimator transX = ObjectAnimator.ofFloat(gifItemLayout, "translationX", popDirection == 1 ? -gifItemLayout.getMeasuredWidth() : gifItemLayout.getMeasuredWidth(), 0);
        transX.setDuration(showTime);
        transX.setInterpolator(new AccelerateInterpolator());
        // The fade starts when the slide ends, plus the stay time as its start delay, so a banner
        // is visible for about showTime + stayTime before fading over showTime.
        showAnimatorSet.play(alpha).after(transX);
        showAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //显示队列中的下一个礼物
                if (showGif && !giftQueue.isEmpty()) {
                    // Chains queued gifts one per finished animation.
                    showGift(giftQueue.remove(0), isDiffGift);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        showAnimatorSet.start();
    }

    private GiftLayout createGifView(GiftMessageBean message, int childCount) {

        // The banner gets childCount + 1 as its count, matching the count set below.
        GiftLayout giftLayout = new GiftLayout(mContext, message.getPopDirection(), childCount + 1);

        giftLayout.setUser(message.getUser());
        giftLayout.setAction("送出");
        giftLayout.setTextGiftName(message.getGiftName());
        giftLayout.setIvIcon(message.getHeadImg());
        giftLayout.setGiftCount(childCount + 1);

        String urlExtension = ".png";
        // A URL ending in .gif switches the local file lookup to .gif; any other URL uses .png.
        if (message.getGiftUrl().endsWith(".gif")){
            urlExtension=".gif";
        }
        if (new File(MyApp.getContext().getExternalFilesDir("gift"), message.getId()+ "_" + message.getGiftName() + urlExtension).exists()) {
            Log.w("礼物加载","加载本地");

            giftLayout.setGiftImageLocalPath(new File(MyApp.getContext().getExternalFilesDir("gift"),  message.getId()+ "_" + message.getGiftName() + urlExtension).getAbsolutePath());
        }else {

            Log.w("礼物加载","加载网络");

            giftLayout.setGiftImageUrl(message.getGiftUrl());
        }

        return giftLayout;
    }

    private void startTimer() {
        ViseLog.d("你是不是没走？");
        //移除定时器，添加定时器，5秒后清空礼物
        cancelTimer();
        // Cancel before posting, so only one reset is ever pending.
        resetHandler.postDelayed(resetRunnable, 5000);

    }

    //取消计时器
    private void cancelTimer() {
        resetHandler.removeCallbacks(resetRunnable);

    }

    public void updateCount() {
        // Resetting to 0 makes the next showGift look at child 0 again and restarts counts at 1.
        childCount = 0;
    }
}

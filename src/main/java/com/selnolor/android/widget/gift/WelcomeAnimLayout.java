package com.selnolor.android.widget.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.live.entity.WelComeMessage;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The noble welcome banner over the room chat (L02): one banner at a time slides in from the end
 * side, stays, then slides out; welcomes arriving meanwhile wait in a queue.
 */
public class WelcomeAnimLayout extends FrameLayout {

    private static final long SLIDE_TIME = 400L;
    private static final long STAY_TIME = 2000L;

    private final List<WelComeMessage> queue = new ArrayList<>();
    private final View banner;
    private final ImageView ivIdentity;
    private final TextView tvWelcome;
    private boolean showing = false;

    public WelcomeAnimLayout(Context context) {
        super(context);
        banner = LayoutInflater.from(context).inflate(R.layout.layout_welcome_anim_item, this, false);
        ivIdentity = banner.findViewById(R.id.iv_identity_logo);
        tvWelcome = banner.findViewById(R.id.tv_welcome);
        banner.setVisibility(INVISIBLE);
        addView(banner);
    }

    public void addWelLayout(WelComeMessage message) {
        queue.add(message);
        if (!showing) {
            showNext();
        }
    }

    private void showNext() {
        if (queue.isEmpty()) {
            showing = false;
            banner.setVisibility(INVISIBLE);
            return;
        }
        showing = true;
        WelComeMessage message = queue.remove(0);
        StringBuilder text = new StringBuilder("欢迎");
        if (message.getUser() != null) {
            if (!TextUtils.isEmpty(message.getUser().getIdentityName())) {
                text.append(message.getUser().getIdentityName()).append(" ");
            }
            text.append(message.getUser().getNickName());
            ImageUtils.load(message.getUser().getIdentityLogo(), R.drawable.bg_default, ivIdentity);
        }
        text.append(" 进入直播间");
        tvWelcome.setText(text);
        banner.setVisibility(VISIBLE);

        float width = ResourceUtils.getScreenWidth();
        ObjectAnimator in = ObjectAnimator.ofFloat(banner, "translationX", width, 0f);
        in.setDuration(SLIDE_TIME);
        ObjectAnimator out = ObjectAnimator.ofFloat(banner, "translationX", 0f, -width);
        out.setDuration(SLIDE_TIME);
        out.setStartDelay(STAY_TIME);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(in, out);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showNext();
            }
        });
        set.start();
    }
}

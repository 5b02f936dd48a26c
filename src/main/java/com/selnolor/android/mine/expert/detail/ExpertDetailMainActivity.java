package com.selnolor.android.mine.expert.detail;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.recommend.entity.UserInfoSpaceModel;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.widget.ExpandTextView;
import com.youqiu.statelayout.StateRelativeLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 专家详情：专家的头像、名字、粉丝数，两个关注按钮（头部和正文）关注或取消关注这位专家。视图由
 * ExpertDetailMainActivity_ViewBinding 绑定。
 */
public class ExpertDetailMainActivity extends BaseActivity {

    /** The expert shown (the same extra as ExpertPageActivity's). */
    private static final String EXTRA_EXPERT_ID = "extra_user_id";

    StateRelativeLayout mStateLayout;
    FrameLayout flIndicator;
    MagicIndicator indicatorPlanHeader;
    NestedScrollView scrollView;
    ImageView ivIconHeader;
    FrameLayout flAttentionHeader;
    TextView tvAttentionHeader;
    TextView tvExpertNameHeader;
    ImageView ivIcon;
    TextView tvExpertName;
    TextView tvFanCount;
    TextView tvRecommendScore;
    FrameLayout flAttention;
    TextView tvAttention;
    TextView tvLabels;
    ExpandTextView tvDesc;
    RadioGroup rgType;
    MagicIndicator indicatorRecently;
    LinearLayout llRecent;
    TextView tvRecentStandings;
    TextView tvHintRate;
    TextView tvProfitRate;
    MagicIndicator indicatorPlan;
    FrameLayout flContent;

    private int expertId;
    private int isAttent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expert_detail_main;
    }

    @Override
    protected void initView() {
        tvTitle.setText("专家详情");
        expertId = getIntent().getIntExtra(EXTRA_EXPERT_ID, 0);
    }

    @Override
    protected void initData() {
        Api.getUserInfoSpace(expertId, new RequestCallback<UserInfoSpaceModel>() {
            @Override
            public void onSucceed(UserInfoSpaceModel expert) {
                if (isDestroyed || expert == null) return;
                tvExpertName.setText(expert.getNickName());
                tvExpertNameHeader.setText(expert.getNickName());
                tvFanCount.setText(String.valueOf(expert.getFansCount()));
                showAttention(expert.getIsAttent());
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onError() {
            }
        });
    }

    /** 关注 / 取消关注；未登录时先去登录。 */
    void onClickAttention(View view) {
        if (!LoginService.isAutoLogin()) {
            ToastUtils.showCenter(R.string.toast_login_first);
            LoginActivity.enterLogin(this);
            return;
        }
        Api.anchorAttentionOpe(expertId, isAttent == 1 ? 2 : 1, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean ok) {
                if (isDestroyed) return;
                if (Boolean.TRUE.equals(ok)) showAttention(1 - isAttent);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (!isDestroyed) ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {
            }
        });
    }

    private void showAttention(int attent) {
        isAttent = attent;
        String text = attent == 1 ? "已关注" : "关注";
        tvAttention.setText(text);
        tvAttentionHeader.setText(text);
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }
}

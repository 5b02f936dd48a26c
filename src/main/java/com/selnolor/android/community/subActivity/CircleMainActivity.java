/*
 * Shows one circle's page: a collapsing header with name, logo, counts and description above two
 * tabs of CirclePostFragment (all posts and fine posts). The circle arrives either as a Parcelable
 * Circle or as a bare id. onCreate resolves the id before base set-up, initData requests the
 * detail, and setData fills the header and hands the id to both fragments. Scrolling the app bar
 * cross-fades the header block against the toolbar title. Posting requires login, and a successful
 * post refreshes both tabs. The order label tracks whichever tab's fragment is showing.
 */
package com.selnolor.android.community.subActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity;
import com.selnolor.android.community.entity.Circle;
import com.selnolor.android.community.entity.CircleRes;
import com.selnolor.android.community.subFragment.CirclePostFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.AppBarStateChangeListener;
import com.selnolor.android.widget.BackgroundTextPagerTitleView;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class CircleMainActivity extends BaseTabActivity {

    private static final String EXTRA_CIRCLE = "extra_circle";
    private static final String EXTRA_CIRCLE_ID = "extra_circle_id";
    /**
     * Request code tying PostingActivity's result back to onActivityResult.
     */
    private static final int RQ_POSITING = 1234;
    /**
     * Stays null until detail loads when the activity was started by id; it is replaced by the
     * server copy on success.
     */
    private Circle circleInfo;
    /**
     * -1 marks "no id found" and makes onCreate finish the activity.
     */
    private int circleId;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_header_bg)
    ImageView ivHeaderBg;
    @BindView(R.id.iv_logo_circle)
    ImageView ivLogoCircle;
    @BindView(R.id.tv_circle_name)
    TextView tvCircleName;
    @BindView(R.id.tv_btn_go_post)
    TextView tvBtnGoPost;
    @BindView(R.id.tv_attention_count)
    TextView tvAttentionCount;
    @BindView(R.id.tv_discuss_count)
    TextView tvDiscussCount;
    @BindView(R.id.tv_circle_desc)
    TextView tvDesc;
    @BindView(R.id.icon_circle_header)
    CircleImageView iconCircleHeader;
    @BindView(R.id.tv_btn_go_post_header)
    TextView tvBtnGoPostHeader;
    @BindView(R.id.layout_circle_info)
    ConstraintLayout layoutCircleInfo;
    @BindView(R.id.tv_order_type)
    TextView mTvOrderType;

    /**
     * These fields are set only in setFragments and are read by showOrderType and orderOnClick, so
     * those methods rely on setFragments having run.
     */
    private CirclePostFragment mAllPostFragment;
    private CirclePostFragment mFinePostFragment;

    private AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            // Only the fully expanded and fully collapsed states call into Utils; intermediate
            // states are handled by onOffsetChanged.
            if (state == State.EXPANDED) {
                //展开状态
                Utils.hideView();
            } else if (state == State.COLLAPSED) {
                //折叠状态
                Utils.showView();
            }
        }

        @Override
        public void onOffsetChanged(int offset) {
            // The offset runs from 0 when expanded to -totalScrollRange when collapsed. The ratio
            // (range + offset) / range fades the info block out while the second call fades the
            // toolbar items in. For example, with range 300 and offset -150 both get alpha 0.5,
            // and at offset -300 the info block is 0 and the title items are 1.
            Utils.setViewAlpha((appBarLayout.getTotalScrollRange() + offset) * 1.0f / appBarLayout.getTotalScrollRange(),
                    layoutCircleInfo);
            Utils.setViewAlpha(1 - (appBarLayout.getTotalScrollRange() + offset) * 1.0f / appBarLayout.getTotalScrollRange(),
                    tvTitle, iconCircleHeader, tvBtnGoPostHeader);
        }
    };

    /**
     * Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; an Activity
     * context keeps the new screen in its own task.
     */
    public static void startActivity(Context context, int circleId) {
        Intent intent = new Intent(context, CircleMainActivity.class);
        intent.putExtra(EXTRA_CIRCLE_ID, circleId);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Passing the full Circle lets onCreate take the id from it; the detail is still reloaded in
     * initData.
     */
    public static void startActivity(Context context, Circle circle) {
        Intent intent = new Intent(context, CircleMainActivity.class);
        intent.putExtra(EXTRA_CIRCLE, circle);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected String[] setTabs() {
        return new String[]{"全部", "精贴"};
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Argument 0 builds the all-posts tab and 1 the fine-posts tab, matching the titles at the
        // same indices.
        mAllPostFragment = CirclePostFragment.newInstance(0);
        mFinePostFragment = CirclePostFragment.newInstance(1);
        fragments.add(mAllPostFragment);
        fragments.add(mFinePostFragment);
        return fragments;
    }

    @Override
    protected void onTabSelect(int position) {
        // Title clicks come here; swipes reach showOrderType through onPageSelected instead, so
        // the label updates either way.
        mViewPager.setCurrentItem(position);
        showOrderType();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_main;
    }

    @Override
    protected boolean setAdjustMode() {
        return false;
    }

    @Override
    protected boolean darkFont() {
        return false;
    }

    @Override
    protected int setStatusBarColorInt() {
        // A transparent status bar lets the header image show behind it; initView offsets the info
        // block to make room.
        return Color.TRANSPARENT;
    }

    @Override
    protected void initView() {
        super.initView();
        // Starts with the toolbar items hidden, matching the expanded state before any offset
        // callback arrives.
        Utils.setViewAlpha(0, tvTitle, iconCircleHeader, tvBtnGoPostHeader);
        ((ViewGroup.MarginLayoutParams) (layoutCircleInfo.getLayoutParams())).topMargin = ImmersionBar.getActionBarHeight(this) + ImmersionBar.getStatusBarHeight(this);
        appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                showOrderType();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // An id inside a passed Circle wins over the EXTRA_CIRCLE_ID int.
        circleInfo = getIntent().getParcelableExtra(EXTRA_CIRCLE);
        if (circleInfo != null) {
            circleId = circleInfo.getId();
        } else {
            circleId = getIntent().getIntExtra(EXTRA_CIRCLE_ID, -1);
        }
        // finish() does not stop this method, so super.onCreate still runs afterwards, as Android
        // requires in every onCreate.
        if (circleId == -1) {
            ToastUtils.showCenter(R.string.circle_id_error);
            finish();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        getCircleDetail();
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, final int index) {
        // Both sizes are 14, so selection shows through colour and bold weight; the 12dp side
        // margins space the titles apart.
        BackgroundTextPagerTitleView simplePagerTitleView = new BackgroundTextPagerTitleView(context);
        simplePagerTitleView.setText(mTabs[index]);
        simplePagerTitleView.setNormalColor(getResources().getColor(R.color.c_333333));
        simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
        Typeface nf = Typeface.DEFAULT;
        Typeface sf = Typeface.DEFAULT_BOLD;
        simplePagerTitleView.setNormalFace(nf);
        simplePagerTitleView.setSelectedFace(sf);
        simplePagerTitleView.setNormalSize(14);
        simplePagerTitleView.setSelectedSize(14);
        simplePagerTitleView.setMargins(new int[]{ResourceUtils.dp2px(12), 0, ResourceUtils.dp2px(12), 0});
        // Routed through onTabSelect so a click both switches the page and refreshes the order
        // label.
        simplePagerTitleView.setOnClickListener(v -> onTabSelect(index));
        return simplePagerTitleView;
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // A fixed 60dp by 2dp line with 2dp corners, coloured with the primary colour.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 60));
        indicator.setColors(getResources().getColor(R.color.colorPrimary));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        return indicator;
    }

    @OnClick({R.id.floating_button_posting, R.id.tv_btn_go_post, R.id.tv_btn_go_post_header})
    public void onViewClicked(View view) {
        // Without a logged-in session the user is sent to login and no posting screen opens.
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(this);
            return;
        }
        switch (view.getId()) {
            case R.id.floating_button_posting:
            case R.id.tv_btn_go_post:
            case R.id.tv_btn_go_post_header:
                // All three buttons open the same screen. circleInfo is whatever is held at that
                // moment: the launch extra, the loaded detail, or null before the detail has
                // loaded.
                PostingActivity.enterForResult(this, 0, circleInfo, RQ_POSITING);
                break;
            default:
                break;
        }
    }

    /**
     * 圈子详情
     */
    private void getCircleDetail() {
        Api.requestCommunityCircleDetail(circleId, new RequestCallback<CircleRes>() {
            @Override
            public void onSucceed(CircleRes res) {
                // Each callback returns early once the activity is destroyed, so no view is
                // touched after teardown.
                if (isDestroyed) {
                    return;
                }
                //返回圈详情
                if (res.getData() != null) {
                    circleInfo = res.getData();
                    setData();
                } else {
                    ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                // The server message is shown when it has text; otherwise the generic failure
                // string is used.
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
                } else {
                    ToastUtils.showCenter(msg);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
            }
        });
    }

    private void setData() {
        Log.w(TAG, circleInfo.toString());
        tvCircleName.setText(circleInfo.getTitle());
        tvTitle.setText(circleInfo.getTitle());
        // The background is loaded at screen width and then stretched to the app bar's current
        // height.
        ImageUtils.loadImageForSize(ivHeaderBg, circleInfo.getBackgroundImg(), R.mipmap.analysis_nav_bg, ResourceUtils.getScreenWidth());
        ivHeaderBg.getLayoutParams().height = appBarLayout.getHeight();
        ImageUtils.loadImageForSizeWithCorner(ivLogoCircle, circleInfo.getLogo(), ResourceUtils.dp2px(60), ResourceUtils.dp2px(2));
        ImageUtils.loadImageForSizeWithCorner(iconCircleHeader, circleInfo.getLogo(), ResourceUtils.dp2px(60), ResourceUtils.dp2px(2));
        // String.valueOf keeps a numeric count from being taken by setText(int) as a string
        // resource id.
        tvAttentionCount.setText(String.valueOf(circleInfo.getFans()));
        tvDiscussCount.setText(String.valueOf(circleInfo.getPostNum()));
        tvDesc.setText(circleInfo.getDescription());
        // The cast holds because setFragments adds only CirclePostFragment instances; fragments
        // receive the id only after the detail has loaded.
        for (int i = 0; i < mFragments.size(); i++) {
            ((CirclePostFragment) mFragments.get(i)).setCircleId(circleId);
        }
    }

    private void showOrderType() {
        // Page 0 reads the all-posts fragment and any other page reads the fine-posts one. Order
        // type 0 shows "latest posts" and any other value shows "latest replies".
        if (mViewPager.getCurrentItem() == 0) {
            if (mAllPostFragment.getOrderType() == 0) {
                mTvOrderType.setText("最新发帖");
            } else {
                mTvOrderType.setText("最新回复");
            }
        } else {
            if (mFinePostFragment.getOrderType() == 0) {
                mTvOrderType.setText("最新发帖");
            } else {
                mTvOrderType.setText("最新回复");
            }
        }
    }

    @OnClick(R.id.ll_order_type)
    public void orderOnClick() {
        // Forwards the toggle to the visible tab's fragment, then re-reads its order type so the
        // label matches.
        if (mViewPager.getCurrentItem() == 0) {
            mAllPostFragment.orderOnClick();
        } else {
            mFinePostFragment.orderOnClick();
        }
        showOrderType();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful post made from this screen triggers a refresh, and both tabs reload.
        if (requestCode == RQ_POSITING && resultCode == RESULT_OK) {
            for (int i = 0; i < mFragments.size(); i++) {
                ((CirclePostFragment) mFragments.get(i)).autoRefresh();
            }
        }
    }
}

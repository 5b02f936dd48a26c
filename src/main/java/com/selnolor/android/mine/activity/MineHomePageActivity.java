/*
 * Profile page for one user. It reads a user record from its launching Intent, fills header views
 * in both the expanded header and the collapsed toolbar, and shows posts and comments in two tabs
 * built on BaseTabActivity. enterActivity packs the record; initData unpacks it, and setUserData
 * copies its fields into the views bound by the companion view binding. An app bar listener swaps
 * between the large header and a compact toolbar row as the header collapses or expands.
 * setTabValue lets callers rewrite a tab label, such as its count, after the page is built.
 */
package com.selnolor.android.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity;
import com.selnolor.android.mine.fragment.MyCommentFragment;
import com.selnolor.android.mine.fragment.MyPostFragment;
import com.selnolor.android.mine.login.entity.UserRes;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.AppBarStateChangeListener;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 个人中心主页
 */

public class MineHomePageActivity extends BaseTabActivity {
    /**
     * Intent key for the user record. enterActivity writes it and initData reads it, so both must
     * keep using this one constant.
     */
    public static final String EXTRA_USER_INFO = "EXTRA_USER_INFO";
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_user_level)
    ImageView ivUserLevel;
    @BindView(R.id.tv_attention_count)
    TextView tvAttentionCount;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.iv_user_edit)
    ImageView ivUserEdit;
    @BindView(R.id.iv_user_header)
    CircleImageView ivUserHeader;
    @BindView(R.id.iv_user_header_toolbar)
    CircleImageView ivUserHeaderToolbar;
    @BindView(R.id.rl_toolbar_layout)
    RelativeLayout rlToolbarLayout;
    @BindView(R.id.tv_user_name_toolbar)
    TextView tvUserNameToolbar;
    @BindView(R.id.iv_user_edit_toolbar)
    ImageView ivEditToolbar;
    @BindView(R.id.status_bar)
    View statusBarView;
    /**
     * Null until initData runs, and it stays null when the Intent lacks the extra; setUserData
     * then leaves the header as laid out.
     */
    private UserRes.DataBean mUserBean;

    /**
     * Starting an activity from a non-Activity context, such as the application, requires
     * FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case. The record travels as a
     * Serializable extra, which is the form initData reads back.
     */
    public static void enterActivity(Context context, UserRes.DataBean userBean) {
        Intent intent = new Intent();
        intent.setClass(context, MineHomePageActivity.class);
        intent.putExtra(EXTRA_USER_INFO, userBean);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }

    }

    /**
     * The starting labels carry a zero count in parentheses. setTabs returns this same array and
     * setTabValue overwrites its entries in place, so label changes show up wherever the array is
     * read.
     */
    protected String[] mTabs = {"帖子(0)", "评论(0)"};

    /**
     * Calls super first so the base class sets up its views before the header scrim, the app bar
     * listener and the two edit buttons are wired. Both edit buttons, the expanded one and the
     * toolbar one, open PersonInfoActivity without extras.
     */
    @Override
    protected void initView() {
        super.initView();
        collapsingToolbarLayout.setContentScrimResource(R.drawable.bg_mine_home_page_toolbar);
        appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);
        ivUserEdit.setOnClickListener(v -> {
            Intent intent = new Intent(this, PersonInfoActivity.class);
            startActivity(intent);
        });
        ivEditToolbar.setOnClickListener(v -> {
            Intent intent = new Intent(this, PersonInfoActivity.class);
            startActivity(intent);
        });
    }

    /**
     * getSerializableExtra returns null when the extra is absent, so mUserBean can still be null
     * here; setUserData handles that case.
     */
    @Override
    protected void initData() {
        if (getIntent() != null) {
            mUserBean = (UserRes.DataBean) getIntent().getSerializableExtra(EXTRA_USER_INFO);
        }
        setUserData();
    }

    @Override
    protected String[] setTabs() {
        return mTabs;
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new MyPostFragment());
        mFragments.add(new MyCommentFragment());
        return mFragments;
    }

    /**
     * Does nothing without a record. The nickname is written only when StringUtils.isNotNull
     * accepts it; otherwise both name views keep their layout text. The portrait and counts are
     * always applied: the portrait goes to both avatars with the same placeholder, and counts
     * become plain number text, so counts of 12 and 3 show as 12 and 3.
     */
    private void setUserData() {
        if (mUserBean != null) {
            if (StringUtils.isNotNull(mUserBean.getNickName())){
                tvUserName.setText(mUserBean.getNickName());
                tvUserNameToolbar.setText(mUserBean.getNickName());
            }
            ImageUtils.load(mUserBean.getPortrait(),R.drawable.ic_place_holder_user_header,ivUserHeader);
            ImageUtils.load(mUserBean.getPortrait(),R.drawable.ic_place_holder_user_header,ivUserHeaderToolbar);
            tvAttentionCount.setText(String.valueOf(mUserBean.getAttentCount()));
            tvFansCount.setText(String.valueOf(mUserBean.getFansCount()));
        }
    }

    @Override
    protected void onTabSelect(int index) {
        mViewPager.setCurrentItem(index);
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        final LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 28));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
        indicator.setColors(getResources().getColor(R.color.c_e3ae74));
        indicator.setBackgroundColor(getResources().getColor(R.color.transparent));
        indicator.setYOffset(UIUtil.dip2px(context, -1));
        return indicator;
    }

    /**
     * No fixed width or gravity is set here. Labels read mTabs at call time, so rebuilt titles
     * pick up values set by setTabValue.
     */
    @Override
    protected IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView simplePagerTitleView = new DiffSizeTextPagerTitleView(context);
        simplePagerTitleView.setText(mTabs[index]);
        simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
        simplePagerTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_e3ae74));
        simplePagerTitleView.setNormalFace(Typeface.DEFAULT);
        simplePagerTitleView.setSelectedFace(Typeface.DEFAULT);
        simplePagerTitleView.setNormalSize(14);
        simplePagerTitleView.setSelectedSize(14);
        simplePagerTitleView.setOnClickListener(v -> onTabSelect(index));
        return simplePagerTitleView;
    }

    @Override
    protected boolean darkFont() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_home_page_layout;
    }

    @Override
    protected boolean setAdjustMode() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }

    /**
     * Only EXPANDED and COLLAPSED change anything; any other state keeps the last visibility. When
     * collapsed, the compact toolbar row and the status bar view appear and the indicator gets a
     * white background. When expanded, both are hidden and the indicator background turns
     * transparent, so the three settings always flip together.
     */
    private AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            if (state == State.EXPANDED) {
                rlToolbarLayout.setVisibility(View.GONE);
                statusBarView.setVisibility(View.GONE);
                mIndicator.setBackgroundColor(Color.TRANSPARENT);
            } else if (state == State.COLLAPSED) {
                rlToolbarLayout.setVisibility(View.VISIBLE);
                statusBarView.setVisibility(View.VISIBLE);
                mIndicator.setBackgroundColor(Color.WHITE);
            }
        }

        // Logs the current offset and the total scroll range at warning level on every change; it
        // changes no state.
        @Override
        public void onOffsetChanged(int verticalOffset) {
            Log.w("onOffsetChanged", verticalOffset + "::" + appBarLayout.getTotalScrollRange());
        }
    };

    /**
     * index must be non-negative, and an index at or past the end is ignored. After the array
     * entry is replaced, notifyDataSetChanged asks the navigator to refresh its titles, and
     * createTitleView reads the new text. Example: setTabValue(1, "评论(8)") changes the second
     * label and leaves the first as it was.
     */
    public void setTabValue(int index, String value) {
        if (index < mTabs.length) {
            setTabs();
            mTabs[index] = value;
            mIndicator.getNavigator().notifyDataSetChanged();
        }
    }

}

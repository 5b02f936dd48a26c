/*
 * Shows four message tabs over a ViewPager, each backed by its own fragment, with a badge view per
 * tab that marks unread items. setTabs and setFragments return lists whose indexes must line up: 0
 * LikeMessageFragment, 1 ReplyMessageFragment, 2 SystemMessageFragment, 3
 * FeedBackReplyMessageFragment. Badges are shown or hidden by setReadMark from the counts passed
 * in, and selecting page 1 or 2 hides the matching badge. The badge views are looked up in
 * initView, so setReadMark relies on initView having run.
 */
package com.selnolor.android.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity;
import com.selnolor.android.mine.fragment.FeedBackReplyMessageFragment;
import com.selnolor.android.mine.fragment.LikeMessageFragment;
import com.selnolor.android.mine.fragment.ReplyMessageFragment;
import com.selnolor.android.mine.fragment.SystemMessageFragment;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;
import com.hjq.shape.view.ShapeTextView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MyMessageActivity extends BaseTabActivity {

    /**
     * Badge views, one per tab; this class only ever changes their visibility, never their text.
     */
    private ShapeTextView tvReplyCount, tvLikeCount, tvFeedBackCount, tvSystemCount;

    /**
     * Order must match the fragment order in setFragments and the positions tested in
     * onPageSelected.
     */
    private String[] mTitles = new String[]{"赞我的", "评论/回复", "系统", "意见反馈"};
    private List<Fragment> mFragmentList = new ArrayList<>();
    private LikeMessageFragment mLikeMessageFragment;
    private ReplyMessageFragment mReplyMessageFragment;
    private SystemMessageFragment mSystemMessageFragment;
    private FeedBackReplyMessageFragment mFeedBackMessageFragment;

    /**
     * Unlike the sibling screens, the non-Activity path also adds FLAG_ACTIVITY_SINGLE_TOP, so an
     * instance already at the top of the task receives the intent instead of a second copy being
     * created.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyMessageActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message_layout;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
        tvReplyCount = findViewById(R.id.tv_reply_count);
        tvLikeCount = findViewById(R.id.tv_like_count);
        tvFeedBackCount = findViewById(R.id.tv_feedback_count);
        tvSystemCount = findViewById(R.id.tv_system_count);
        tvTitle.setText("消息");
        // A limit of 4 keeps all four fragments alive, so switching tabs never rebuilds a page.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Viewing a tab clears its badge only for position 1 (replies) and position 2
            // (system); the like and feedback badges at 0 and 3 stay until setReadMark hides them.
            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    tvReplyCount.setVisibility(View.GONE);
                } else if (position == 2) {
                    tvSystemCount.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected boolean setAdjustMode() {
        return true;
    }

    @Override
    protected String[] setTabs() {
        return mTitles;
    }

    @Override
    protected List<Fragment> setFragments() {
        // Cleared first so repeated calls keep exactly four fragments in tab order.
        mFragmentList.clear();
        mLikeMessageFragment = LikeMessageFragment.getInstance();
        mReplyMessageFragment = ReplyMessageFragment.getInstance();
        mSystemMessageFragment = SystemMessageFragment.getInstance();
        mFeedBackMessageFragment = FeedBackReplyMessageFragment.getInstance();

        mFragmentList.add(mLikeMessageFragment);
        mFragmentList.add(mReplyMessageFragment);
        mFragmentList.add(mSystemMessageFragment);
        mFragmentList.add(mFeedBackMessageFragment);
        return mFragmentList;
    }


    @Override
    protected IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Fixed 28dp by 3dp underline in c_e3ae74, the same colour as a selected title; accelerate
        // at the start edge and decelerate at the end edge give the stretching motion while
        // swiping.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 28));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
        indicator.setColors(getResources().getColor(R.color.c_e3ae74));
        indicator.setBackgroundColor(getResources().getColor(R.color.transparent));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1));
        indicator.setYOffset(UIUtil.dip2px(context, 1));
        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, int i) {
        // Normal and selected size and face are equal, so selection shows only as a change from
        // c_666666 to c_e3ae74; clicking a title passes its captured index to onTabSelect.
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[i]);
        titleView.setNormalColor(getResources().getColor(R.color.c_666666));
        titleView.setSelectedColor(getResources().getColor(R.color.c_e3ae74));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        titleView.setNormalSize(13);
        titleView.setSelectedSize(13);
        titleView.setPadding(ResourceUtils.dp2px(5), 0, ResourceUtils.dp2px(5), 0);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTabSelect(i);
            }
        });
        return titleView;
    }


    @Override
    protected void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }

    /**
     * Each count only decides visibility: any value above 0 shows that tab's badge, and 0 or less
     * hides it. For example setReadMark(0, 3, 0, 1) shows the reply and feedback badges and hides
     * the like and system ones.
     */
    public void setReadMark(int like, int reply, int system, int feedback) {
        if (reply > 0) {
            tvReplyCount.setVisibility(View.VISIBLE);
        } else {
            tvReplyCount.setVisibility(View.GONE);
        }

        if (system > 0) {
            tvSystemCount.setVisibility(View.VISIBLE);
        } else {
            tvSystemCount.setVisibility(View.GONE);
        }

        if (feedback > 0) {
            tvFeedBackCount.setVisibility(View.VISIBLE);
        } else {
            tvFeedBackCount.setVisibility(View.GONE);
        }

        if (like > 0) {
            tvLikeCount.setVisibility(View.VISIBLE);
        } else {
            tvLikeCount.setVisibility(View.GONE);
        }
    }

}

/*
 * Shows the current anchor's profile, a follow toggle, a chat entry and three child tabs built
 * from the anchor's ids. setAnchorInfo stores the anchor data and redraws at once only when the
 * views are already bound; otherwise initViews draws it after binding, so either call order ends
 * with the same screen. The follow icon calls the follow API, flips the anchor's local attention
 * state on success and passes the new state to the hosting live room activity. The activity can
 * also push a state change back through setAttentionType. The child tab list is built from the
 * anchor, so it is empty if setFragments runs before an anchor is set.
 */
package com.selnolor.android.live.liveroom.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.Anchor;
import com.selnolor.android.live.liveroom.LiveRoomActivity;
import com.selnolor.android.message.activity.UserDetailActivity;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;
import com.selnolor.android.widget.ExpandTextView;
import com.selnolor.android.widget.RoundCornerIndicator;
import com.hjq.shape.view.ShapeTextView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class AnchorInfoFragment extends BaseTabsFragment {

    @BindView(R.id.icon_anchor)
    CircleImageView iconAnchor;
    @BindView(R.id.tv_anchor_name)
    TextView tvAnchorName;
    @BindView(R.id.tv_anchor_desc)
    TextView tvAnchorDesc;
    @BindView(R.id.iv_anchor_level)
    ImageView ivLevelLogo;
    @BindView(R.id.iv_follow_state)
    ImageView ivFollowState;
    @BindView(R.id.expanded_notice)
    ExpandTextView expandedNotice;
    @BindView(R.id.tv_chat_anchor)
    ShapeTextView tvChatAnchor;

    /**
     * Shared by refreshView, the follow toggle and setFragments; every reader checks it for null
     * first, except refreshView, setAnchorState and the request callbacks, which are reached only
     * after such a check.
     */
    private Anchor anchor;
    private String notice;
    private String desc;
    private String levelLogo;

    /**
     * The three tab titles, in the same order as the child fragments that setFragments builds.
     */
    private String[] mTitles = {"主播动态", "直播预告", "直播回放"};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anchor_info;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ivFollowState.setOnClickListener(view -> {
            // Users who are not logged in are sent to the login screen instead of sending a follow
            // request.
            if (LoginService.isAutoLogin()) {
                changeFollowState();
            } else {
                LoginActivity.enterLogin(getContext());
            }
        });
        // Covers the case where setAnchorInfo ran before the views were bound, when it could only
        // store the data.
        if (anchor != null) {
            refreshView();
        }

        tvChatAnchor.setOnClickListener(view -> {
            // The chat entry does nothing when no anchor is set or the room type is 3. Otherwise
            // it opens the user detail screen with the user id cast to int and the room number, or
            // shows a toast and opens login.
            if (anchor != null && anchor.getRoomType() != 3) {
                if (LoginService.isAutoLogin()) {
                    UserDetailActivity.enter(getActivity(), (int) anchor.getUserId(), anchor.getRoomNum());
                } else {
                    ToastUtils.showCenter("请先登录");
                    LoginActivity.enterLogin(getActivity());
                }

            }
        });

        // Tab
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit equal to the tab count, which is 3, keeps every child page alive, so switching
        // tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        // Opens on the second tab, index 1, rather than the first.
        mViewPager.setCurrentItem(1);
    }

    @Override
    protected String[] setTabs() {
        return mTitles;
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // With no anchor yet the list stays empty, because each child needs the anchor's user id
        // or room id.
        if (anchor != null) {
            fragments.add(AnchorTrendsFragment.getInstance(anchor.getUserId()));
            fragments.add(AnchorReserveFragment.getInstance(anchor.getUserId()));
            fragments.add(AnchorPlaybackFragment.getInstance(anchor.getRoomId()));
        }
        return fragments;
    }


    @Override
    protected IPagerIndicator createIndicator(Context context) {
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        indicator.setMode(2);
        // The indicator is a 94dp by 28dp rounded shape with a 5dp radius, drawn white over a
        // transparent background behind the selected title.
        indicator.setLineHeight(ResourceUtils.dp2px(28));
        indicator.setLineWidth(ResourceUtils.dp2px(94));
        indicator.setRoundRadius(ResourceUtils.dp2px(5));
        indicator.setColors(ResourceUtils.getColorById(R.color.white));
        indicator.setBgColor(ResourceUtils.getColorById(R.color.transparent));
        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(getResources().getColor(R.color.c_9CA2AD));
        titleView.setSelectedColor(getResources().getColor(R.color.c_e3ae74));
        // Both states use the same typeface and a size of 12, so selection changes only the
        // title's color.
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        titleView.setNormalSize(12);
        titleView.setSelectedSize(12);
        // A tap on a title moves the pager to that index through onTabSelect.
        titleView.setOnClickListener(v -> {
            onTabSelect(index);
        });
        return titleView;
    }

    @Override
    protected void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }

    private void changeFollowState() {
        if (anchor == null) {
            return;
        }
        showLoading(getContext());
        // The action argument comes from the current state: attentionType 1 sends 2, and any other
        // value sends 1. The local state changes only after the request succeeds.
        Api.getCancelFollow(null,
                "" + anchor.getUserId(),
                0,
                anchor.getAttentionType() == 1 ? 2 : 1,
                1,
                new RequestCallback<ResString>() {

                    @Override
                    public void onSucceed(ResString resString) {
                        // The reply can arrive after the view is torn down, so each callback
                        // returns before touching views in that case.
                        if (isViewDestroyed) {
                            return;
                        }
                        dismissLoading();
                        // The toast is chosen before the flip. Starting from 1, it shows the
                        // unfollow message and the state becomes 0; starting from 0, it shows the
                        // follow message and the state becomes 1.
                        ToastUtils.showCenter(anchor.getAttentionType() == 1 ? "已取消关注" : "关注成功");
                        anchor.setAttentionType(anchor.getAttentionType() == 1 ? 0 : 1);
                        setAnchorState();
                        // Keeps the activity's own follow button in step with this fragment.
                        if (getActivity() instanceof LiveRoomActivity) {
                            ((LiveRoomActivity) getActivity()).setAttentionState(anchor.getAttentionType());
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        if (isViewDestroyed) {
                            return;
                        }
                        dismissLoading();
                        if (StringUtils.isNotNull(errorMsg)) {
                            ToastUtils.showCenter(errorMsg);
                        } else {
                            // The state is still unchanged here, so the message names the action
                            // that was attempted.
                            ToastUtils.showCenter(anchor.getAttentionType() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                        }
                    }

                    @Override
                    public void onError() {
                        if (isViewDestroyed) {
                            return;
                        }
                        dismissLoading();
                        ToastUtils.showCenter(anchor.getAttentionType() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                    }
                });
    }

    public void setAnchorInfo(Anchor anchor, String notice, String desc, String levelLogo) {
        this.anchor = anchor;
        this.notice = notice;
        this.desc = desc;
        this.levelLogo = levelLogo;
        // iconAnchor is non-null only once the views are bound, so before that the data is just
        // stored for initViews to draw.
        if (iconAnchor != null) {
            refreshView();
        }
    }

    /**
     * Requires a non-null anchor and bound views. The name and description are replaced only when
     * they pass StringUtils.isNotNull, so an empty value keeps the text already shown.
     */
    private void refreshView() {
        ImageUtils.load(levelLogo, ivLevelLogo);
        ImageUtils.loadImage(iconAnchor, anchor.getHeadImg(), R.drawable.ic_place_holder_user_header);
        if (StringUtils.isNotNull(anchor.getNickName())) {
            tvAnchorName.setText(anchor.getNickName());
        }
        if (StringUtils.isNotNull(desc)) {
            tvAnchorDesc.setText(desc);
        }
        setAnchorState();
        if (notice != null) {
            expandedNotice.setText(notice);
        } else {
            // A null notice clears the text rather than leaving an earlier anchor's notice on
            // screen.
            expandedNotice.setText("");
        }
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onSecondResume() {

    }

    /**
     * 设置关注状态
     */
    private void setAnchorState() {
        // Only the value 1 shows the followed icon; every other value shows the not-followed icon.
        if (anchor.getAttentionType() == 1) {
            ImageUtils.load(R.drawable.icon_follow_anchor_select, ivFollowState);
        } else {
            ImageUtils.load(R.drawable.icon_follow_anchor_nor, ivFollowState);
        }
    }

    /**
     * 设置关注状态
     */
    public void setAttentionType(int attentionType) {
        // Updates arriving before any anchor is set are ignored rather than stored.
        if (anchor != null) {
            anchor.setAttentionType(attentionType);
            setAnchorState();
        }
    }

    @Override
    protected boolean setAdjustMode() {
        return true;
    }
}

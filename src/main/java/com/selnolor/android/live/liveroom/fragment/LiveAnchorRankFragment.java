/*
 * Shows a top-ten ranking for one user with a day tab and a week tab, and lets a tapped entry open
 * a profile dialog from which that person can be followed, unfollowed or visited. The tab radio
 * buttons set rankType and call getDataList, which clears mItems, fetches the ranking and copies
 * either the day or the week list into mItems. setListData then pads the list to ten rows and
 * settles the loading, state and refresh views. mRequestSeq is shared by every ranking callback so
 * only the latest response is applied. Tapping a real entry runs getUserInfo, then
 * showUserInfoDialog, then either requestFollowUser or the profile page.
 */
package com.selnolor.android.live.liveroom.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.commom.dialog.CustomCommonDialog;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.AnchorLiveRankRes;
import com.selnolor.android.live.entity.LiveRankListBean;
import com.selnolor.android.live.viewbinder.LiveRankViewBinder;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.expert.detail.ExpertPageActivity;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.entity.UserRes;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class LiveAnchorRankFragment extends BaseRecyclerViewFragment {

    /**
     * Bundle key that getInstance writes the user id under and onLazyLoad reads it back from.
     */
    private static final String USER_ID = "USER_ID";
    @BindView(R.id.rb_day_rank)
    RadioButton rbDayRank;
    @BindView(R.id.rb_week_rank)
    RadioButton rbWeekRank;

    private long mUserId;
    /**
     * 0 copies the day list and 1 copies the week list from the same response; the radio listeners
     * set it before they reload.
     */
    private int rankType = 0;
    /**
     * Incremented on every getDataList call; each callback compares its captured copy with this
     * value and drops responses from requests that have been superseded.
     */
    private int mRequestSeq = 0;

    /**
     * Passes the user id through fragment arguments rather than a constructor, so it can be read
     * back in onLazyLoad.
     */
    public static LiveAnchorRankFragment getInstance(long userId) {
        LiveAnchorRankFragment anchorRankFragment = new LiveAnchorRankFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(USER_ID, userId);
        anchorRankFragment.setArguments(bundle);
        return anchorRankFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_rank_layout;
    }

    @Override
    protected void initViews() {
        super.initViews();
        final LiveRankViewBinder rankViewBinder = new LiveRankViewBinder();
        // Placeholder rows added by setListData carry user id 0, so this check stops taps on them
        // from requesting a profile.
        rankViewBinder.setOnItemListener((position, bean) -> {
            if (bean == null || bean.getUserId() == 0) {
                return;
            }
            // 获取用户与关注信息
            getUserInfo(position, bean);
        });
        mAdapter.register(LiveRankListBean.class, rankViewBinder);
        // The ranking arrives in one response with no paging, so pull-up loading is turned off and
        // loadMore is left empty.
        mRefreshLayout.setEnableLoadMore(false);
        // Both tabs send the same request; switching only changes which list of the response is
        // copied, and the bold typeface marks the active tab.
        rbDayRank.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                rbDayRank.setTypeface(Typeface.DEFAULT_BOLD);
                rbWeekRank.setTypeface(Typeface.DEFAULT);
                rankType = 0;
                getDataList();
            }
        });
        rbWeekRank.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                rbDayRank.setTypeface(Typeface.DEFAULT);
                rbWeekRank.setTypeface(Typeface.DEFAULT_BOLD);
                rankType = 1;
                getDataList();
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        // mUserId stays 0 when no arguments were set; it has to be read here before the first
        // getDataList, since the request sends it.
        if (getArguments() != null) {
            mUserId = getArguments().getLong(USER_ID, 0);
        }
        getDataList();
    }

    @Override
    protected void onSecondResume() {
        if (NetworkUtils.isNetAvailable()) {
            // Reloads only when nothing has been shown yet; with no network the error view is
            // shown instead, and its click handler retries.
            if (mItems.size() < 1) {
                getDataList();
            }
        } else {
            showError();
        }
    }

    @Override
    protected void refresh() {
        mStateLayout.showLoading();
        getDataList();
    }

    /**
     * Clears the items before the request so old rows never mix with new ones; the adapter is only
     * notified later, in setListData, which runs on every outcome.
     */
    private void getDataList() {
        showLoading(getContext());
        mItems.clear();
        // Example: tapping week (seq 2) while the day request (seq 1) is still in flight makes the
        // day response return early when it arrives, so it cannot overwrite the week list.
        final int seq = ++mRequestSeq;
        Api.getLiveRankList(mUserId, new RequestCallback<AnchorLiveRankRes>() {
            @Override
            public void onSucceed(AnchorLiveRankRes anchorLiveRankRes) {
                if (seq != mRequestSeq) {
                    return;
                }
                // A null response or an empty list leaves mItems empty, and setListData then fills
                // it with ten placeholders.
                if (anchorLiveRankRes != null) {
                    if (rankType == 0) {
                        if (!Utils.isEmpty(anchorLiveRankRes.getDay())) {
                            mItems.addAll(anchorLiveRankRes.getDay());
                        }
                    } else if (rankType == 1) {
                        if (!Utils.isEmpty(anchorLiveRankRes.getWeek())) {
                            mItems.addAll(anchorLiveRankRes.getWeek());
                        }
                    }
                }
                setListData();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                if (seq != mRequestSeq) {
                    return;
                }
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter("获取排行榜列表失败");
                }
                // Failures still run setListData, so loading is dismissed, placeholders appear and
                // the refresh header is finished.
                setListData();
            }

            @Override
            public void onError() {
                if (seq != mRequestSeq) {
                    return;
                }
                ToastUtils.showCenter("获取排行榜列表失败");
                setListData();
            }
        });
    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    /**
     * With no network, the retry shows the error again after 500 ms; the isViewDestroyed check
     * keeps it from touching a closed view.
     */
    private void showError() {
        mStateLayout.showError(null, null, null, view -> {
            mStateLayout.showLoading();
            if (NetworkUtils.isNetAvailable()) {
                getDataList();
            } else {
                mRefreshLayout.postDelayed(() -> {
                    if (isViewDestroyed) {
                        return;
                    }
                    showError();
                }, 500L);
            }
        });
    }

    /**
     * Pads the list to exactly ten rows. With 3 results, i runs from 3 to 9 and adds seven
     * placeholders ranked 4 to 10, each with user id 0 and an empty head image. A list of ten or
     * more is left as it is.
     */
    private void setListData() {
        dismissLoading();
        if (mItems.size() < 10) {
            int temp = mItems.size();
            for (int i = temp; i < 10; i++) {
                final LiveRankListBean bean = new LiveRankListBean();
                bean.setNickName("虚位以待");
                bean.setRank(i + 1);
                bean.setUserId(0);
                bean.setHeadImg("");
                mItems.add(bean);
            }
        }
        mAdapter.notifyDataSetChanged();
        // Because of the padding, mItems is never empty here, so the content branch is the one
        // reached; the state checks avoid showing a state the layout already reports.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(R.drawable.bg_no_data_style_2, "暂无数据");
        }
        // Finishes whichever of refresh or load-more the refresh layout is currently running.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Not guarded by a sequence number, so each tap shows loading and opens a dialog for its own
     * result; the position argument is not used here.
     */
    private void getUserInfo(int position, LiveRankListBean bean) {
        showLoading(getContext());
        Api.getUserHomeInfo(bean.getUserId(), new RequestCallback<UserRes.DataBean>() {
            @Override
            public void onSucceed(UserRes.DataBean userRes) {
                dismissLoading();
                if (userRes != null) {
                    showUserInfoDialog(userRes);
                } else {
                    ToastUtils.showCenter("解析用户信息失败");
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                dismissLoading();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter("获取用户信息失败");
                }
            }

            @Override
            public void onError() {
                dismissLoading();
                ToastUtils.showCenter("获取用户信息失败");
            }
        });
    }

    /**
     * Fills the dialog from the fetched profile: the avatar with a default image, the name when it
     * is not null, the fan count, and the left button's text and colour from isAttent, where 1
     * means already followed.
     */
    private void showUserInfoDialog(UserRes.DataBean bean) {
        final CustomCommonDialog dialog = new CustomCommonDialog(getContext(), R.layout.dialog_user_info_layout,
                new int[]{R.id.tv_left, R.id.tv_right}, R.style.input_dialog, true);
        dialog.show();
        CircleImageView civUserHeader = dialog.findViewById(R.id.civ_user_header);
        TextView tvUserName = dialog.findViewById(R.id.tv_user_name);
        TextView tvUserDesc = dialog.findViewById(R.id.tv_user_desc);
        TextView tvLeft = dialog.findViewById(R.id.tv_left);
        TextView tvRight = dialog.findViewById(R.id.tv_right);
        ImageUtils.load(bean.getPortrait(), R.drawable.icon_rank_default_head, civUserHeader);
        if (StringUtils.isNotNull(bean.getNickName())) {
            tvUserName.setText(bean.getNickName());
        }
        tvUserDesc.setText("粉丝: " + bean.getFansCount());
        tvRight.setText("ta的主页");
        if (bean.getIsAttent() == 1) {
            tvLeft.setText("已关注");
            tvLeft.setTextColor(Color.parseColor("#9A9A9A"));
        } else {
            tvLeft.setText("+关注");
            tvLeft.setTextColor(Color.parseColor("#F51712"));
        }
        dialog.setOnCenterItemClickListener((customCommonDialog, view) -> {
            switch (view.getId()) {
                case R.id.tv_left:
                    // Following needs a logged-in user; otherwise the login screen opens and the
                    // dialog stays up so the user can try again afterwards.
                    if (LoginService.isAutoLogin()) {
                        requestFollowUser(bean.getId(), bean.getIsAttent());
                        customCommonDialog.dismiss();
                    } else {
                        LoginActivity.enterLogin(getContext());
                    }
                    break;
                case R.id.tv_right:
                    // Both buttons pass bean.getId() from the fetched profile, not the user id of
                    // the ranking row.
                    ExpertPageActivity.enter(getActivity(), bean.getId(), 1);
                    customCommonDialog.dismiss();
                    break;
            }
        });
    }

    /**
     * followState is the isAttent value shown in the dialog. It picks the action argument, 2 when
     * already followed and 1 otherwise, and it picks which success or failure text is shown. The
     * dialog is dismissed before the result arrives, so its button text is not updated.
     */
    private void requestFollowUser(long userId, int followState) {
        showLoading(getContext());
        Api.getCancelFollow(null, userId + "", 0, followState == 1 ? 2 : 1, 1, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString resString) {
                dismissLoading();
                if (followState == 1) {
                    ToastUtils.showCenter(R.string.author_remove_success);
                } else {
                    ToastUtils.showCenter("关注成功");
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                dismissLoading();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(message);
                } else if (followState == 1) {
                    ToastUtils.showCenter(R.string.author_remove_fail);
                } else {
                    ToastUtils.showCenter("关注失败");
                }
            }

            @Override
            public void onError() {
                dismissLoading();
                if (followState == 1) {
                    ToastUtils.showCenter(R.string.author_remove_fail);
                } else {
                    ToastUtils.showCenter("关注失败");
                }
            }
        });
    }

}

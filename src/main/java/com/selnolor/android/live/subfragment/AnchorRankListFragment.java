/*
 * Shows an anchor ranking page with a header card for the first three entries and a vertical list
 * for the rest, fetched for the category and rank type passed through getInstance arguments.
 * getDataList empties mRankListBeans and the adapter rows, then requests the ranking. On success
 * setListData splits the result between the three header slots and the adapter rows, and
 * setListState chooses the content or empty view and ends any pull-to-refresh. Header and row
 * clicks open the anchor's page or a live room, or toggle follow through setFollowState, which
 * flips the bean's attention flag in place when the request succeeds.
 */
package com.selnolor.android.live.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.commom.util.NumberUtil;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.liveroom.LiveRoomActivity;
import com.selnolor.android.mine.adapter.AnchorRankListViewBinder;
import com.selnolor.android.mine.entity.AnchorRankListBean;
import com.selnolor.android.mine.entity.AnchorRankListResponse;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.expert.detail.ExpertPageActivity;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.LiveStateTag;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 排行榜
 */
public class AnchorRankListFragment extends BaseRecyclerViewFragment {
    /**
     * Argument key for the rank type; the category uses the literal key "RANK_CATEGORY", and both
     * keys must match between getInstance and initViews.
     */
    private static final String RANK_TYPE = "RANK_TYPE";
    @BindView(R.id.rl_top_rank_layout)
    RelativeLayout rlTopRankLayout;
    @BindView(R.id.tv_rank_time)
    TextView tvRankTime;
    @BindView(R.id.iv_first_anchor)
    CircleImageView ivFirstAnchor;
    @BindView(R.id.tv_first_nickname)
    TextView tvFirstName;
    @BindView(R.id.tv_first_fans_num)
    TextView tvFirstFansNum;
    @BindView(R.id.btn_first_follow_state)
    ImageView btnFirstState;
    @BindView(R.id.iv_first_anchor_grade)
    ImageView ivFirstGrade;
    @BindView(R.id.iv_second_anchor)
    CircleImageView ivSecondAnchor;
    @BindView(R.id.tv_second_nickname)
    TextView tvSecondName;
    @BindView(R.id.tv_second_fans_num)
    TextView tvSecondFansNum;
    @BindView(R.id.btn_second_follow_state)
    ImageView btnSecondState;
    @BindView(R.id.iv_second_anchor_grade)
    ImageView ivSecondGrade;
    @BindView(R.id.iv_third_anchor)
    CircleImageView ivThirdAnchor;
    @BindView(R.id.tv_third_nickname)
    TextView tvThirdName;
    @BindView(R.id.tv_third_fans_num)
    TextView tvThirdFansNum;
    @BindView(R.id.btn_third_follow_state)
    ImageView btnThirdState;
    @BindView(R.id.iv_third_anchor_grade)
    ImageView ivThirdGrade;
    @BindView(R.id.ll_third_anchor)
    LinearLayout llThirdAnchor;
    @BindView(R.id.ll_first_anchor)
    LinearLayout llFirstAnchor;
    @BindView(R.id.ll_second_anchor)
    LinearLayout llSecondAnchor;
    @BindView(R.id.live_first_state_tag)
    LiveStateTag firstLiveTag;
    @BindView(R.id.live_second_state_tag)
    LiveStateTag secondLiveTag;
    @BindView(R.id.live_third_state_tag)
    LiveStateTag thirdLiveTag;

    /**
     * Passed to the row binder and the ranking request; in setAnchorInfo, 1 selects the first
     * number label prefix and any other value selects the second.
     */
    private int category;
    /**
     * Sent with the ranking request; the value 3 hides tvRankTime in initViews.
     */
    private int rankType;
    /**
     * Holds the full ranking as returned, in order. Indices 0 to 2 back the header card, and the
     * header click listeners read from it by index.
     */
    private List<AnchorRankListBean> mRankListBeans = new ArrayList<>();

    /**
     * Builds the fragment with both values stored in its arguments, so they are read back in
     * initViews.
     */
    public static AnchorRankListFragment getInstance(int category, int rankType) {
        AnchorRankListFragment listFragment = new AnchorRankListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("RANK_CATEGORY", category);
        bundle.putInt(RANK_TYPE, rankType);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    protected void initViews() {
        // Bundle.getInt returns 0 for a missing key, so without arguments both category and
        // rankType stay 0.
        if (getArguments() != null) {
            category = getArguments().getInt("RANK_CATEGORY");
            rankType = getArguments().getInt(RANK_TYPE);
        }
        super.initViews();
        initListener();
        // The ranking request carries no page value and loadMore is empty, so the whole list comes
        // from one request.
        mRefreshLayout.setEnableLoadMore(false);
        AnchorRankListViewBinder binder = new AnchorRankListViewBinder(category);
        binder.setOnItemClickListener(new AnchorRankListViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(AnchorRankListBean item) {
                enterAnchorInfo(item);
            }

            @Override
            public void onFollowBtnClick(ImageView followView, AnchorRankListBean listBean) {
                if (listBean.getIsLive() == 1) {
                    LiveRoomActivity.startActivity(getActivity(), listBean.getRoomId());
                } else {
                    setFollowState(followView, listBean);
                }
            }
        });
        mAdapter.register(AnchorRankListBean.class, binder);
        //排名时间
        if (rankType == 3) {
            tvRankTime.setVisibility(View.INVISIBLE);
        } else {
            tvRankTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        getDataList();
    }

    @Override
    protected void onSecondResume() {
        // Reloads only when the network is available and otherwise shows the retry error view.
        if (NetworkUtils.isNetAvailable()) {
            getDataList();
        } else {
            showError();
        }
    }

    /**
     * Wires the header buttons and cards. Each listener checks the list size before calling get,
     * so a tap before data arrives, or with fewer than three entries, does nothing.
     */
    private void initListener() {
        btnFirstState.setOnClickListener(view -> {
            if (mRankListBeans.size() > 0) {
                AnchorRankListBean listBean = mRankListBeans.get(0);
                if (listBean.getIsLive() == 1) {
                    enterAnchorInfo(listBean);
                } else {
                    setFollowState(btnFirstState, listBean);
                }
            }
        });
        btnSecondState.setOnClickListener(view -> {
            if (mRankListBeans.size() > 1) {
                AnchorRankListBean listBean = mRankListBeans.get(1);
                if (listBean.getIsLive() == 1) {
                    enterAnchorInfo(listBean);
                } else {
                    setFollowState(btnSecondState, listBean);
                }
            }
        });
        btnThirdState.setOnClickListener(view -> {
            if (mRankListBeans.size() > 2) {
                AnchorRankListBean listBean = mRankListBeans.get(2);
                if (listBean.getIsLive() == 1) {
                    enterAnchorInfo(listBean);
                } else {
                    setFollowState(btnThirdState, listBean);
                }
            }
        });
        llFirstAnchor.setOnClickListener(view -> {
            if (mRankListBeans.size() > 0) {
                AnchorRankListBean listBean = mRankListBeans.get(0);
                enterAnchorInfo(listBean);
            }
        });
        llSecondAnchor.setOnClickListener(view -> {
            if (mRankListBeans.size() > 1) {
                AnchorRankListBean listBean = mRankListBeans.get(1);
                enterAnchorInfo(listBean);
            }
        });
        llThirdAnchor.setOnClickListener(view -> {
            if (mRankListBeans.size() > 2) {
                AnchorRankListBean listBean = mRankListBeans.get(2);
                enterAnchorInfo(listBean);
            }
        });
    }

    @Override
    protected void refresh() {
        getDataList();
    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    /**
     * 主播个人页
     */
    private void enterAnchorInfo(AnchorRankListBean item) {
        // Opens the personal page by user id, passing the constant 1 as the third argument.
        ExpertPageActivity.enter(getActivity(), item.getUserId(), 1);
    }

    //设置关注状态
    private void setFollowState(final ImageView ivFollow, final AnchorRankListBean listBean) {
        // The loading dialog shown here is dismissed in every callback below.
        showLoading(getContext());
        // The state is captured before the request, so the callbacks act on the state at tap time.
        final boolean followState = listBean.getIsAttention() == 1;

        // Sends 2 when the anchor is currently followed and 1 otherwise.
        Api.getCancelFollow(null, String.valueOf(listBean.getUserId()), 0,
                followState ? 2 : 1, 1, new RequestCallback<ResString>() {

                    @Override
                    public void onSucceed(ResString res) {
                        dismissLoading();

                        // Flips the flag locally so the next tap sends the opposite request. For
                        // example, isAttention 1 gives followState true, the request sends 2, and
                        // success sets 0 and shows the unselected icon; the next tap then sees 0
                        // and sends 1.
                        listBean.setIsAttention(followState ? 0 : 1);
                        if (followState) {
                            ToastUtils.showCenter(R.string.author_remove_success);
                            ivFollow.setImageResource(R.drawable.icon_follow_anchor_nor);
                        } else {
                            ToastUtils.showCenter("关注成功");
                            ivFollow.setImageResource(R.drawable.icon_follow_anchor_select);
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        dismissLoading();
                        // Shows the server's message when there is one, and otherwise a fixed text
                        // chosen by the follow direction.
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showCenter(message);
                        } else {
                            if (followState) {
                                ToastUtils.showCenter(R.string.author_remove_fail);
                            } else {
                                ToastUtils.showCenter("关注失败");
                            }
                        }
                    }

                    @Override
                    public void onError() {
                        dismissLoading();
                        if (followState) {
                            ToastUtils.showCenter(R.string.author_remove_fail);
                        } else {
                            ToastUtils.showCenter("关注失败");
                        }
                    }
                });
    }

    private void getDataList() {
        // Both lists are cleared before the request; otherwise addAll would append a second copy
        // on refresh. The notify empties the visible rows at once.
        mItems.clear();
        mRankListBeans.clear();
        mAdapter.notifyDataSetChanged();
        Api.getAnchorRankList(category, rankType, new RequestCallback<AnchorRankListResponse>() {
            @Override
            public void onSucceed(AnchorRankListResponse response) {
                // A null response or an empty list leaves both lists empty, so setListState shows
                // the empty view.
                if (response != null) {
                    if (!Utils.isEmpty(response.getRankList())) {
                        mRankListBeans.addAll(response.getRankList());
                        setListData();
                    }
                    // The time text is replaced only when the response has one, so otherwise the
                    // previous text stays.
                    if (StringUtils.isNotNull(response.getRefreshTime())) {
                        tvRankTime.setText(response.getRefreshTime());
                    }
                }
                // This notify runs after setListData has filled mItems.
                mAdapter.notifyDataSetChanged();
                setListState();
            }

            @Override
            public void onFailed(int code, String message) {
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter("获取排行榜列表失败");
                }
                setListState();
            }

            @Override
            public void onError() {
                ToastUtils.showCenter("获取排行榜列表失败");
                setListState();
            }
        });
    }

    /**
     * Entries 0 to 2 fill the header slots and the rest become adapter rows. For example, 5
     * entries fill all three header slots and add indices 3 and 4 as two rows.
     */
    private void setListData() {
        for (int i = 0; i < mRankListBeans.size(); i++) {
            switch (i) {
                case 0:
                    setAnchorInfo(mRankListBeans.get(i), ivFirstAnchor, tvFirstName, tvFirstFansNum, btnFirstState, ivFirstGrade, firstLiveTag);
                    break;
                case 1:
                    setAnchorInfo(mRankListBeans.get(i), ivSecondAnchor, tvSecondName, tvSecondFansNum, btnSecondState, ivSecondGrade, secondLiveTag);
                    break;
                case 2:
                    setAnchorInfo(mRankListBeans.get(i), ivThirdAnchor, tvThirdName, tvThirdFansNum, btnThirdState, ivThirdGrade, thirdLiveTag);
                    break;
                default:
                    mItems.add(mRankListBeans.get(i));
                    break;
            }
        }
    }

    private void setAnchorInfo(AnchorRankListBean bean, CircleImageView ivAnchor, TextView tvName, TextView tvFansNum, ImageView btnState, ImageView ivGrade, LiveStateTag stateTag) {
        if (bean != null) {
            ImageUtils.load(bean.getHeadImg(), 0, ivAnchor);
            if (StringUtils.isNotNull(bean.getNickName())) {
                tvName.setText(bean.getNickName());
            }
            // The number is formatted by NumberUtil.setBigValueFormat with a label prefix chosen
            // by category.
            if (category == 1) {
                tvFansNum.setText("人气 " + NumberUtil.setBigValueFormat(bean.getNumber()));
            } else {
                tvFansNum.setText("壕气 " + NumberUtil.setBigValueFormat(bean.getNumber()));
            }
            if (StringUtils.isNotNull(bean.getLevelLogo())) {
                ImageUtils.load(bean.getLevelLogo(), ivGrade);
            }
            // A live anchor's follow button is hidden and the animated tag is shown. start is
            // posted so it runs after the tag has been laid out.
            if (bean.getIsLive() == 1) {//是否直播中
                btnState.setVisibility(View.INVISIBLE);
                if (stateTag != null) {
                    stateTag.post(() -> stateTag.start(800));
                    stateTag.setState(0);
                    stateTag.setStateContent("直播");
                    stateTag.setVisibility(View.VISIBLE);
                }
            } else {
                // The follow icon reflects the attention flag; setFollowState later swaps the same
                // drawables.
                if (bean.getIsAttention() == 1) {
                    btnState.setImageResource(R.drawable.icon_follow_anchor_select);
                } else {
                    btnState.setImageResource(R.drawable.icon_follow_anchor_nor);
                }
                btnState.setVisibility(View.VISIBLE);
                stateTag.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void setListState() {
        // Request callbacks can arrive after the fragment has been detached, and this return keeps
        // them from touching its views.
        if (getActivity() == null) {
            return;
        }
        // Content is shown when entries exist, unless getCurrentState already returns 1. The empty
        // view is shown when there are none, unless it already returns 2. The header card is shown
        // or hidden with them.
        if (mRankListBeans.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
            rlTopRankLayout.setVisibility(View.VISIBLE);
        } else if (mRankListBeans.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(R.drawable.bg_no_data_style_2, "暂无数据");
            rlTopRankLayout.setVisibility(View.INVISIBLE);
        }

        // Ends whichever refresh or load-more animation is running, whichever callback reached
        // here.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anchor_rank_list_layout;
    }

    /**
     * The retry handler reloads when online. When offline it waits 500 ms and shows the error
     * again, and the isViewDestroyed check skips that once the view is gone.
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
                }, 500);
            }
        });
    }
}

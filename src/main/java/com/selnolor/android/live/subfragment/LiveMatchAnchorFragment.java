/*
 * Shows a two-column grid for one match: a header and the match's anchors come first, then a paged
 * list of general live rooms under a second header. The first time the fragment becomes visible,
 * and on each pull-to-refresh, getAnchorList clears everything and requests anchors. Whether that
 * request succeeds, fails or errors, it then calls getMoreMatchList, so the room list always loads
 * after the anchors, and refreshState ends every cycle. Load-more only pages the room list. Anchor
 * rows either open a replay, enter the live room or toggle a reservation, depending on matchType
 * and matchState.
 */
package com.selnolor.android.live.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.fragmentation.base.BaseMainFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.Anchor;
import com.selnolor.android.live.entity.AnchorListResponse;
import com.selnolor.android.live.entity.Category;
import com.selnolor.android.live.entity.NoDataBean;
import com.selnolor.android.live.entity.PlaybackDetailsInfo;
import com.selnolor.android.live.entity.RoomBean;
import com.selnolor.android.live.entity.RoomListResponse;
import com.selnolor.android.live.liveroom.LiveRoomActivity;
import com.selnolor.android.live.subactivity.ReplayDetailActivity;
import com.selnolor.android.live.viewbinder.CategoryViewBinder;
import com.selnolor.android.live.viewbinder.LiveAnchorViewBinder;
import com.selnolor.android.live.viewbinder.LiveItemNoDataViewBinder;
import com.selnolor.android.live.viewbinder.VideoItemViewBinder;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youqiu.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播/视频列表里主播相关数据
 */
public class LiveMatchAnchorFragment extends BaseMainFragment {
    public static final String MATCH_TYPE = "MATCH_TYPE";
    public static final String MATCH_STATE = "MATCH_STATE";
    public static final String MATCH_ID = "MATCH_ID";
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private MultiTypeAdapter mAdapter;
    /**
     * Backing list shared with the adapter, holding mixed row types (Category, Anchor, RoomBean);
     * it is changed in place, and each change is followed by an adapter notification.
     */
    private List mItems = new ArrayList<>();
    /**
     * The first five anchors from the last anchor response, always shown below the anchor header.
     */
    private List<Anchor> mAnchorItemList = new ArrayList<>();
    /**
     * Anchors from the sixth on, inserted into or removed from mItems when the header is toggled.
     */
    private List<Anchor> mAnchorOtherList = new ArrayList<>();
    private View rootView;
    private StateLayout mStateLayout;
    private LiveAnchorViewBinder mAnchorViewBinder;
    /**
     * Makes onSupportVisible trigger the initial load only once; later reloads come from
     * pull-to-refresh.
     */
    private boolean isFirst = true;
    /**
     * Kept across refreshes, so a reload rebuilds the anchor header and list in whatever expanded
     * state the user left.
     */
    private boolean isExpand = false;
    /**
     * Copied from the last room-list response; loadMore requests another page only while it is
     * above zero.
     */
    private int mNextPage = 0;
    private int page = 1;
    private int pageSize = 16;
    private int matchType;
    private int matchState;
    private int matchId;

    /**
     * Puts the match id, type and state into the arguments bundle; onCreate reads them back.
     */
    public static LiveMatchAnchorFragment getInstance(int id, int type, int state) {
        LiveMatchAnchorFragment fragment = new LiveMatchAnchorFragment();
        Bundle args = new Bundle();
        args.putInt(MATCH_TYPE, type);
        args.putInt(MATCH_STATE, state);
        args.putInt(MATCH_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing keys fall back to 0, so a fragment without arguments requests match id 0 and
            // matches neither the type 1 nor the type 2 branch in the button handler.
            matchType = getArguments().getInt(MATCH_TYPE, 0);
            matchState = getArguments().getInt(MATCH_STATE, 0);
            matchId = getArguments().getInt(MATCH_ID, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_live_child_layout, null);

        mStateLayout = (StateLayout) rootView.findViewById(R.id.state_layout_recycler_view);
        mRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refresh_layout_recyclerview);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);

        // initRecyclerView must run first, because initViews registers binders on the adapter it
        // creates.
        initRecyclerView();
        initViews();

        return rootView;
    }

    private void initViews() {

        CategoryViewBinder binder = new CategoryViewBinder();
        binder.setOnClickListener((position, data) -> {
            // The assignment flips isExpand and branches on its new value, so the first click
            // expands and the next one collapses.
            if (isExpand = !isExpand) {
                data.setMoreTitle(R.string.text_pack_up);
                data.setMoreIcon(R.drawable.icon_arrow_up);
                // The insert index skips the header at index 0 and the five visible anchors: with
                // 5 of them, the hidden anchors go in from index 6, before the room-list header.
                mItems.addAll(mAnchorItemList.size() + 1, mAnchorOtherList);
                // Rebinds the header at index 0 so it shows the new title and arrow that were just
                // set on its data.
                mAdapter.notifyItemChanged(0);
                mAdapter.notifyItemRangeInserted(mAnchorItemList.size() + 1, mAnchorOtherList.size());
            } else {
                data.setMoreTitle(R.string.text_all);
                data.setMoreIcon(R.drawable.icon_arrow_down);
                // removeAll deletes every element equal to one in mAnchorOtherList, and the range
                // notification below assumes they sat right after the visible anchors.
                mItems.removeAll(mAnchorOtherList);
                mAdapter.notifyItemChanged(0);
                mAdapter.notifyItemRangeRemoved(mAnchorItemList.size() + 1, mAnchorOtherList.size());
            }
        });
        mAdapter.register(Category.class, binder);

        LiveItemNoDataViewBinder noDataViewBinder = new LiveItemNoDataViewBinder();
        mAdapter.register(NoDataBean.class, noDataViewBinder);

        VideoItemViewBinder moreViewBinder = new VideoItemViewBinder(true);
        // Opening a room from the room grid also finishes the hosting activity, so the room
        // replaces this screen rather than stacking on it.
        moreViewBinder.setVideoItemClickListener((position, item) -> {
            LiveRoomActivity.startActivity(getActivity(), item);
            getActivity().finish();
        });
        mAdapter.register(RoomBean.class, moreViewBinder);

        mAnchorViewBinder = new LiveAnchorViewBinder();
        mAnchorViewBinder.setMatchType(matchType);
        mAnchorViewBinder.setMatchState(matchState);
        // 点击回放，点击预约，进直播间
        mAnchorViewBinder.setBtnClickListener(new LiveAnchorViewBinder.onBtnClickListener() {
            @Override
            public void onBtnClick(int position, Anchor item) {
                // 先判断有没有登录，没有登录的话 弹出登录界面
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(getActivity());
                    ToastUtils.showCenter(R.string.toast_login_first);
                    return;
                }

                if (matchType == 1) {
                    // For type 1, state 8 opens the replay. States 2 to 7 enter the live room, and
                    // any other state toggles the reservation. For example, state 5 enters the
                    // room and state 1 reserves.
                    if (matchState == 8) {// 点击回放
                        if (getActivity() != null) {
                            ReplayDetailActivity.enter(getActivity(), item.getId());
                        }
                    } else {
                        setAnchorState(position,
                                matchState > 1 && matchState < 8,
                                item);
                    }
                } else if (matchType == 2) {
                    // Type 2 follows the same scheme with a wider range: state 10 opens the
                    // replay, states 2 to 9 enter the room, and other states toggle the
                    // reservation.
                    if (matchState == 10) {// 点击回放
                        if (getActivity() != null) {
                            ReplayDetailActivity.enter(getActivity(), item.getId());
                        }
                    } else {
                        setAnchorState(position,
                                matchState > 1 && matchState < 10,
                                item);
                    }
                }
            }

            @Override
            public void onItemClick(Anchor item) {
                // Builds a minimal RoomBean from the anchor's room id, nickname and user id, then
                // opens that room and closes the hosting activity.
                RoomBean data = new RoomBean();
                data.setRoomId(item.getRoomId());
                data.setNickName(item.getNickName());
                data.setUserId(item.getUserId());
                LiveRoomActivity.startActivity(getContext(), data);
                getActivity().finish();
            }
        });
        mAdapter.register(Anchor.class, mAnchorViewBinder);

    }

    private void enterPlayback(int liveId) {
        Api.getPlaybackDetailsInfo(liveId, new RequestCallback<PlaybackDetailsInfo>() {
            @Override
            public void onSucceed(PlaybackDetailsInfo result) {
                if (result != null && StringUtils.isNotNull(result.getUrl())) {
                    ToastUtils.showCenter("跳转到直播回放");
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    // 比赛进行中时进入直播间，否则预约/取消预约
    private void setAnchorState(int position, boolean start, Anchor item) {
        // When start is true the anchor's room opens, but unlike onItemClick the hosting activity
        // stays open.
        if (start) {
            RoomBean data = new RoomBean();
            data.setRoomId(item.getRoomId());
            data.setNickName(item.getNickName());
            data.setUserId(item.getUserId());
            LiveRoomActivity.startActivity(getContext(), data);
        } else {
            // Otherwise the tap reserves or un-reserves the anchor, and the row at position is
            // rebound once the server answers.
            requestAttentionAction(position, item);
        }
    }

    // 初始化RecyclerView
    private void initRecyclerView() {
        mAdapter = new MultiTypeAdapter();
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        // Two spans per row: each RoomBean takes one span, so rooms sit two to a row. Headers,
        // anchors and no-data rows take both spans and fill the row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (Utils.isEmpty(mItems)) {
                    return 0;
                }
                if (mItems.get(position) instanceof RoomBean) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        mRecyclerView.setLayoutManager(manager);
        mAdapter.setItems(mItems);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * 更新比赛状态
     */
    public void refreshDtMainData(int state) {
        // Only the stored state and the binder change; rows already on screen are not rebound, but
        // the next button tap uses the new state.
        matchState = state;
        if (mAnchorViewBinder != null) {
            mAnchorViewBinder.setMatchState(state);
        }
    }

    // 切换到前台可见时
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The loading view covers the list until refreshState swaps in content or the empty view.
        if (isFirst) {
            isFirst = false;
            mStateLayout.showLoading();
            getAnchorList();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    private void loadMore() {
        // The page number goes up before the request; refreshState steps it back if the request
        // fails, so a failed page 3 leaves page at 2 for the next try.
        if (mNextPage > 0) {
            page++;
            getMoreMatchList();
        } else {
            mRefreshLayout.finishLoadMore();
            ToastUtils.showCenter("没有更多数据了");
        }
    }

    private void refresh() {
        // Clears any no-more-data flag on the refresh layout and restarts paging at 1 before
        // reloading both lists.
        mRefreshLayout.setNoMoreData(false);
        page = 1;
        getAnchorList();
    }

    // 请求主播数据
    private void getAnchorList() {
        // Clearing and notifying first keeps the adapter in step with the emptied list while both
        // requests are in flight.
        mItems.clear();
        mAdapter.notifyDataSetChanged();
        mAnchorItemList.clear();
        mAnchorOtherList.clear();

        Api.getMatchAnchorList(matchId, matchType, matchState, new RequestCallback<AnchorListResponse>() {
            @Override
            public void onSucceed(AnchorListResponse result) {
                if (isViewDestroyed) return;

                if (result != null && !Utils.isEmpty(result.getList())) {
                    // The anchor header is added only on a first-page load; its title and arrow
                    // match the current isExpand value.
                    if (page == 1) {
                        if (isExpand) {
                            mItems.add(new Category(ResourceUtils.getString(R.string.title_this_live), true,
                                    R.string.text_pack_up, ResourceUtils.dp2px(4f), 14, true,
                                    R.drawable.icon_now_live_title, R.drawable.icon_arrow_up));
                        } else {
                            mItems.add(new Category(ResourceUtils.getString(R.string.title_this_live), true,
                                    R.string.text_all, ResourceUtils.dp2px(4f), 14, true,
                                    R.drawable.icon_now_live_title, R.drawable.icon_arrow_down));
                        }
                    }
                    // The first five anchors go into the visible list and the rest into the hidden
                    // list. With 8 anchors, 5 are shown and 3 are hidden.
                    for (int i = 0; i < result.getList().size(); i++) {
                        if (i < 5) {
                            mAnchorItemList.add(result.getList().get(i));
                        } else {
                            mAnchorOtherList.add(result.getList().get(i));
                        }
                    }
                    if (isExpand) {
                        mItems.addAll(mAnchorItemList);
                        mItems.addAll(mAnchorOtherList);
                    } else {
                        mItems.addAll(mAnchorItemList);
                    }
                }

                // The room list is requested after every anchor outcome, so a failed anchor
                // request still leaves the rooms loading and the refresh indicator closing.
                getMoreMatchList();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                getMoreMatchList();
            }

            @Override
            public void onError() {
                getMoreMatchList();
            }
        });
    }

    // 获取更多数据的方法
    private void getMoreMatchList() {
        Api.requestRoomListByPage(-1, page, pageSize, 0, null, null, new RequestCallback<RoomListResponse>() {
            @Override
            public void onSucceed(RoomListResponse result) {
                if (isViewDestroyed) return;

                if (result != null) {
                    // The next-page marker is stored even when the page has no rooms, so an empty
                    // final page stops further load-more requests.
                    mNextPage = result.getNext();

                    if (!Utils.isEmpty(result.getList())) {
                        // The room header appears only on the first page, placed after any anchor
                        // rows already in mItems.
                        if (page == 1) {
                            mItems.add(new Category(ResourceUtils.getString(R.string.title_more_live), false,
                                    ResourceUtils.dp2px(4f), 14, true,
                                    R.drawable.icon_now_live_title));
                        }
                        mItems.addAll(result.getList());
                    }
                    if (page > 1 && !Utils.isEmpty(result.getList())) {
                        // Later pages are appended, so the inserted range starts at the old size:
                        // 40 rows after adding 16 gives an insert at 24 for 16 items. A first page
                        // also adds anchor rows that were never notified, so it needs a full
                        // refresh.
                        mAdapter.notifyItemRangeInserted(mItems.size() - result.getList().size(), result.getList().size());
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                // Runs on every room-list outcome, including an empty or null response, which
                // counts as success and keeps the page number.
                refreshState(true);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (isViewDestroyed) return;

                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showCenter(errorMsg);
                }
                refreshState(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;

                refreshState(false);
            }
        });
    }

    // 刷新状态的方法，分为刷新与加载
    private void refreshState(boolean success) {
        // Undoes the increment made by loadMore so the failed page is requested again; page 1 is
        // never decremented.
        if (!success && page > 1) {
            page--;
        }
        // Chooses between the content and empty views only from whether mItems has rows, and skips
        // the call when the layout already reports the matching state code.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.drawable.bg_no_data_style_2),
                    "没有可查看的视频直播赛事哦！");
        }
        // Only the gesture in progress is finished; the first load from onSupportVisible is
        // neither refreshing nor loading, so only the state layout changes then.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(success);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(success);
        }
    }

    // 预约/取消预约 事件 值类型1预约 2取消
    private void requestAttentionAction(int pos, Anchor item) {
        showLoading(getContext());

        // The action value is 2 when the anchor is currently reserved (getIsReserve() == 1) and 1
        // otherwise, matching the code's own comment of 1 for reserve and 2 for cancel.
        Api.getCancelFollow(item.getUserId() + "", matchId + "",
                matchType, item.getIsReserve() == 1 ? 2 : 1, 2,
                new RequestCallback<ResString>() {
                    @Override
                    public void onSucceed(ResString result) {
                        dismissLoading();
                        // The local flag flips only after the server confirms, and the toast reads
                        // the new value, so a flag going from 0 to 1 shows the reservation-success
                        // message.
                        item.setIsReserve(item.getIsReserve() == 1 ? 0 : 1);
                        ToastUtils.showCenter(
                                item.getIsReserve() == 1 ? "预约成功" : "已取消预约");
                        mAdapter.notifyItemChanged(pos);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        dismissLoading();
                        if (StringUtils.isNotNull(errorMsg)) {
                            ToastUtils.showCenter(errorMsg);
                        } else {
                            // The flag is unchanged on failure, so a currently reserved anchor
                            // means the cancel failed and an unreserved one means the reservation
                            // failed.
                            ToastUtils.showCenter(
                                    item.getIsReserve() == 1 ? "取消预约失败，稍后再试" : "预约失败，稍后再试");
                        }
                    }

                    @Override
                    public void onError() {
                        // Like the failure path, this hides the loading dialog and leaves the
                        // reservation flag as it was, so the row keeps its old look.
                        dismissLoading();
                        ToastUtils.showCenter(
                                item.getIsReserve() == 1 ? "取消预约失败，稍后再试" : "预约失败，稍后再试");
                    }
                });
    }
}

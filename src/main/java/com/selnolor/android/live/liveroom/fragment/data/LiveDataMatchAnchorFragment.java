/*
 * Shows a two-column list for one match: a header with its anchors, where only the first five are
 * visible until expanded, followed by a paged list of other rooms. Loading runs as a chain.
 * getAnchorList clears everything and fetches the anchors, and each of its callbacks (except a
 * success after the view is destroyed) continues to getMoreMatchList. That method appends the room
 * section and ends in refreshState, which settles the state layout and the refresh control. The
 * page counter and mNextPage are shared by refresh, load-more and the room request. Anchor buttons
 * open a room, open a replay or toggle a reservation, depending on match type and state.
 */
package com.selnolor.android.live.liveroom.fragment.data;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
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
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public class LiveDataMatchAnchorFragment extends BaseRecyclerViewFragment {

    private static final String MATCH_TYPE = "MATCH_TYPE";
    private static final String MATCH_STATE = "MATCH_STATE";
    private static final String MATCH_ID = "MATCH_ID";
    private static final String EX_ROOM_ID = "ex_room_id";
    /**
     * Read from the arguments in initViews. matchType and matchState decide what an anchor button
     * does, and all three are sent with the anchor request.
     */
    private int matchType, matchState, matchId;
    private String roomId;
    /**
     * The anchor response is split in two: the first five go here, and the rest go into
     * mAnchorOtherList. That second list is inserted into or removed from mItems when the header
     * is toggled.
     */
    private List<Anchor> mAnchorItemList = new ArrayList<>();
    private List<Anchor> mAnchorOtherList = new ArrayList<>();
    private LiveAnchorViewBinder mAnchorViewBinder;
    /**
     * Kept across reloads, so a refreshed list rebuilds the header and anchors in the same
     * expanded or collapsed form.
     */
    private boolean isExpand = false;
    /**
     * Copied from each room-list response; load-more only requests another page while this is
     * above zero.
     */
    private int mNextPage = 0;
    /**
     * Room-list page, reset to 1 by refresh and resume; both section headers are only added while
     * it is 1.
     */
    private int page = 1;
    private int pageSize = 16;

    /**
     * Packs the match identifiers into the arguments, storing the room id as its decimal text, so
     * 42L becomes the string 42.
     */
    public static LiveDataMatchAnchorFragment getInstance(int matchId, int matchType, int matchState,long roomId) {
        LiveDataMatchAnchorFragment liveTabFragment = new LiveDataMatchAnchorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MATCH_TYPE, matchType);
        bundle.putInt(MATCH_STATE, matchState);
        bundle.putInt(MATCH_ID, matchId);
        bundle.putString(EX_ROOM_ID, String.valueOf(roomId));
        liveTabFragment.setArguments(bundle);
        return liveTabFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_child_layout;
    }

    @Override
    protected void onLazyLoad() {
        // The loading view stays up until refreshState runs at the end of the chained room
        // request.
        mStateLayout.showLoading();
        getAnchorList();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Arguments must be read before the anchor binder below copies matchType and matchState.
        // Without arguments, the three ints stay 0 and roomId stays null.
        if (getArguments() != null) {
            matchType = getArguments().getInt(MATCH_TYPE, 0);
            matchState = getArguments().getInt(MATCH_STATE, 0);
            matchId = getArguments().getInt(MATCH_ID, 0);
            roomId = getArguments().getString(EX_ROOM_ID);
        }
        // header of the match anchors; toggles showing the anchors beyond the first five
        CategoryViewBinder thisLive = new CategoryViewBinder();
        thisLive.setOnClickListener((i, category) -> {
            isExpand = !isExpand;
            if (isExpand) {
                category.setMoreTitle(R.string.text_pack_up);
                category.setMoreIcon(R.drawable.icon_arrow_up);
                // The header sits at index 0 with the shown anchors after it, so the hidden ones
                // go right after those; with five shown anchors the insertion index is 6.
                mItems.addAll(mAnchorItemList.size() + 1, mAnchorOtherList);
                mAdapter.notifyDataSetChanged();
            } else {
                category.setMoreTitle(R.string.text_all);
                category.setMoreIcon(R.drawable.icon_arrow_down);
                // removeAll matches by equals, so it drops the hidden anchors wherever they sit in
                // mItems.
                mItems.removeAll(mAnchorOtherList);
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.register(Category.class, thisLive);
        LiveItemNoDataViewBinder liveItemNoDataViewBinder = new LiveItemNoDataViewBinder();
        mAdapter.register(NoDataBean.class, liveItemNoDataViewBinder);

        VideoItemViewBinder liveRoomViewBinder = new VideoItemViewBinder(true);
        liveRoomViewBinder.setVideoItemClickListener((i, item) -> LiveRoomActivity.startActivity(getActivity(), item));
        mAdapter.register(RoomBean.class, liveRoomViewBinder);

        mAnchorViewBinder = new LiveAnchorViewBinder();
        mAnchorViewBinder.setMatchType(matchType);
        mAnchorViewBinder.setMatchState(matchState);
        mAnchorViewBinder.setBtnClickListener(new LiveAnchorViewBinder.onBtnClickListener() {
            @Override
            public void onBtnClick(int i, Anchor item) {
                // Every button action needs a logged-in user; otherwise the login screen opens and
                // nothing else happens.
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(getActivity());
                    ToastUtils.showCenter(R.string.toast_login_first);
                    return;
                }
                // For type 1, state 8 opens the replay, states 2 to 7 open the live room, and any
                // other state toggles a reservation. Type 2 works the same way, with 10 as the
                // replay state and 2 to 9 as live. Other types do nothing.
                if (matchType == 1) {
                    if (matchState == 8) {
                        if (getActivity() != null) {
                            ReplayDetailActivity.enter(getActivity(), item.getId());
                        }
                    } else {
                        boolean toWatch = (matchState > 1 && matchState < 8);
                        setAnchorState(i, toWatch, item);
                    }
                } else if (matchType == 2) {
                    if (matchState == 10) {
                        if (getActivity() != null) {
                            ReplayDetailActivity.enter(getActivity(), item.getId());
                        }
                    } else {
                        boolean toWatch = (matchState > 1 && matchState < 10);
                        setAnchorState(i, toWatch, item);
                    }
                }
            }

            // Tapping the anchor card itself always opens the anchor's room, whatever the match
            // state.
            @Override
            public void onItemClick(Anchor anchor) {
                RoomBean bean = new RoomBean();
                bean.setRoomId(anchor.getRoomId());
                bean.setNickName(anchor.getNickName());
                bean.setUserId(anchor.getUserId());
                LiveRoomActivity.startActivity(getContext(), bean);
            }

        });
        mAdapter.register(Anchor.class, mAnchorViewBinder);
    }

    private void enterPlayback(int id) {
        Api.getPlaybackDetailsInfo(id, new RequestCallback<PlaybackDetailsInfo>() {
            @Override
            public void onSucceed(PlaybackDetailsInfo response) {
                if (response != null && StringUtils.isNotNull(response.getUrl())) {
                    ToastUtils.showCenter("\u8df3\u8f6c\u5230\u76f4\u64ad\u56de\u653e");
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    @Override
    protected void onSecondResume() {
        // Coming back to the fragment rebuilds the whole list from page 1.
        page = 1;
        getAnchorList();
    }

    @Override
    protected void loadMore() {
        // When the last room response gave no positive next value, the load-more spinner is closed
        // with a toast and no request is sent.
        if (mNextPage > 0) {
            page++;
            getMoreMatchList();
        } else {
            mRefreshLayout.finishLoadMore();
            ToastUtils.showCenter("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
        }
    }

    @Override
    protected void refresh() {
        // Clears any no-more-data flag on the refresh layout so load-more works again, then
        // rebuilds from page 1.
        mRefreshLayout.setNoMoreData(false);
        page = 1;
        getAnchorList();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        // Room items take one of the two columns, and every other row (headers, anchors, no-data)
        // takes the full width; while mItems is empty the lookup returns 0.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (Utils.isEmpty(mItems)) {
                    return 0;
                }
                return mItems.get(position) instanceof RoomBean ? 1 : 2;
            }
        });
        return gridLayoutManager;
    }

    // Opens the anchor's room while the match is live, otherwise toggles the reservation
    private void setAnchorState(int pos, boolean isWatch, Anchor item) {
        if (isWatch) {
            RoomBean bean = new RoomBean();
            bean.setRoomId(item.getRoomId());
            bean.setNickName(item.getNickName());
            bean.setUserId(item.getUserId());
            LiveRoomActivity.startActivity(getContext(), bean);
        } else {
            // The reservation change goes to the server, and the row is only redrawn after the
            // request succeeds.
            requestAttentionAction(pos, item);
        }
    }

    private void getAnchorList() {
        // Both the visible items and the two anchor lists are cleared first, so a reload never
        // appends to stale anchors. The adapter is told at once because mItems has just changed.
        mItems.clear();
        mAdapter.notifyDataSetChanged();
        mAnchorItemList.clear();
        mAnchorOtherList.clear();
        Api.getMatchAnchorList(matchId, matchType, matchState, new RequestCallback<AnchorListResponse>() {
            @Override
            public void onSucceed(AnchorListResponse response) {
                // A destroyed view ends the chain here, so the room request is not made.
                if (isViewDestroyed) return;
                if (response != null && !Utils.isEmpty(response.getList())) {
                    // The anchor header shows the collapse or expand label and arrow that match
                    // the current isExpand.
                    if (page == 1) {
                        if (isExpand) {
                            mItems.add(new Category(ResourceUtils.getString(R.string.title_this_live), true, R.string.text_pack_up,
                                    ResourceUtils.dp2px(4), 14, true,
                                    R.drawable.icon_now_live_title, R.drawable.icon_arrow_up));
                        } else {
                            mItems.add(new Category(ResourceUtils.getString(R.string.title_this_live), true, R.string.text_all,
                                    ResourceUtils.dp2px(4), 14, true,
                                    R.drawable.icon_now_live_title, R.drawable.icon_arrow_down));
                        }
                    }
                    // first five anchors are always shown, the rest only when expanded
                    for (int i = 0; i < response.getList().size(); i++) {
                        // With 12 anchors, indices 0 to 4 go to the shown list and 5 to 11 to the
                        // hidden one.
                        if (i < 5) {
                            mAnchorItemList.add(response.getList().get(i));
                        } else {
                            mAnchorOtherList.add(response.getList().get(i));
                        }
                    }

                    if (isExpand) {
                        mItems.addAll(mAnchorItemList);
                        mItems.addAll(mAnchorOtherList);
                    } else {
                        mItems.addAll(mAnchorItemList);
                    }
                }
                // The room request follows whether or not any anchors came back, so the room
                // section always comes after the anchor section.
                getMoreMatchList();
            }

            @Override
            public void onFailed(int code, String msg) {
                // Anchor request failures show nothing to the user, and the room list still loads.
                getMoreMatchList();
            }

            @Override
            public void onError() {
                getMoreMatchList();
            }
        });
    }

    private void getMoreMatchList() {
        Api.requestRoomListByPage(-1, page, pageSize, 0, null, roomId, new RequestCallback<RoomListResponse>() {
            @Override
            public void onSucceed(RoomListResponse response) {
                if (isViewDestroyed) return;
                if (response != null) {
                    // Stored even when the list is empty, so an empty page still updates whether
                    // load-more may ask again.
                    mNextPage = response.getNext();
                    if (!Utils.isEmpty(response.getList())) {
                        // The more-rooms header is only added for page 1, so later pages simply
                        // extend the list.
                        if (page == 1) {
                            mItems.add(new Category(ResourceUtils.getString(R.string.title_more_live), false,
                                    ResourceUtils.dp2px(4), 14, true,
                                    R.drawable.icon_now_live_title));
                        }
                        mItems.addAll(response.getList());
                    }
                    if (page > 1 && !Utils.isEmpty(response.getList())) {
                        // Only the appended rows are announced. With 30 items after adding 16, the
                        // range starts at 14 and spans 16.
                        mAdapter.notifyItemRangeInserted(mItems.size() - response.getList().size(), response.getList().size());
                    } else {
                        // Page 1 or an empty page refreshes everything, since the anchor section
                        // was rebuilt in the same pass.
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                refreshState(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Rolling the page back makes the next load-more ask for the same page again. This
                // happens before the destroyed check, so the counter is corrected even when the
                // view is gone.
                if (page > 1) page--;
                if (isViewDestroyed) return;
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(msg);
                }
                refreshState(false);
            }

            @Override
            public void onError() {
                if (page > 1) page--;
                if (isViewDestroyed) return;
                refreshState(false);
            }
        });
    }

    private void refreshState(boolean succeed) {
        // Switches to the content view only when the layout is not already in state 1, and to the
        // empty view only when it is not already in state 2. It then closes whichever of refresh
        // or load-more is running, with the given outcome.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.drawable.bg_no_data_style_2),
                    "\u6ca1\u6709\u53ef\u67e5\u770b\u7684\u89c6\u9891\u76f4\u64ad\u8d5b\u4e8b\u54e6\uff01");
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(succeed);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(succeed);
        }
    }

    private void requestAttentionAction(int pos, Anchor item) {
        showLoading(getContext());
        // Sends 2 when the anchor is currently reserved and 1 otherwise, so the request always
        // targets the opposite of the local flag.
        Api.getCancelFollow("" + item.getUserId(), "" + matchId, matchType, item.getIsReserve() == 1 ? 2 : 1,
                2, new RequestCallback<ResString>() {
                    @Override
                    public void onSucceed(ResString response) {
                        dismissLoading();
                        // The local flag flips between 1 and 0 only on success. Only row pos is
                        // redrawn, so the anchor must still sit at that adapter position.
                        item.setIsReserve(item.getIsReserve() == 1 ? 0 : 1);
                        ToastUtils.showCenter(item.getIsReserve() == 1 ? "\u9884\u7ea6\u6210\u529f" : "\u5df2\u53d6\u6d88\u9884\u7ea6");
                        mAdapter.notifyItemChanged(pos);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoading();
                        if (StringUtils.isNotNull(msg)) {
                            ToastUtils.showCenter(msg);
                        } else {
                            // On failure the flag is untouched, so the fallback text is chosen by
                            // the reservation state as it was before the request.
                            ToastUtils.showCenter(item.getIsReserve() == 1
                                    ? "\u53d6\u6d88\u9884\u7ea6\u5931\u8d25\uff0c\u7a0d\u540e\u518d\u8bd5"
                                    : "\u9884\u7ea6\u5931\u8d25\uff0c\u7a0d\u540e\u518d\u8bd5");
                        }
                    }

                    @Override
                    public void onError() {
                        dismissLoading();
                        ToastUtils.showCenter(item.getIsReserve() == 1
                                ? "\u53d6\u6d88\u9884\u7ea6\u5931\u8d25\uff0c\u7a0d\u540e\u518d\u8bd5"
                                : "\u9884\u7ea6\u5931\u8d25\uff0c\u7a0d\u540e\u518d\u8bd5");
                    }
                });
    }
}

/*
 * Shows a combined search result from one request that returns streamers, live rooms, matches
 * grouped by date and teams. search flattens these into one list of category headers, each
 * followed by a capped number of items. initViews registers one view binder per item type on the
 * shared adapter, with click handlers that open a live room or a match detail page, or ask the
 * parent to switch to another page for a category. The grid lays live rooms two per row and gives
 * every other item the full width. Pull-to-refresh repeats the current word, and load-more is
 * turned off.
 */
package com.selnolor.android.live.subfragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.AllSearchResponse;
import com.selnolor.android.live.entity.Anchor;
import com.selnolor.android.live.entity.Category;
import com.selnolor.android.live.entity.MatchDateListBean;
import com.selnolor.android.live.entity.MatchListBean;
import com.selnolor.android.live.entity.RoomBean;
import com.selnolor.android.live.entity.TeamListBean;
import com.selnolor.android.live.liveroom.LiveRoomActivity;
import com.selnolor.android.live.viewbinder.CategoryViewBinder;
import com.selnolor.android.live.viewbinder.SearchAnchorViewBinder;
import com.selnolor.android.live.viewbinder.SearchMatchDateViewBinder;
import com.selnolor.android.live.viewbinder.SearchTeamViewBinder;
import com.selnolor.android.live.viewbinder.VideoItemViewBinder;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public class AllSearchResultFragment extends SearchResultChildFragment {

    /**
     * Re-runs the last searched word kept in mWord.
     */
    @Override
    protected void refresh() {
        search(mWord);
    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        //禁用上拉加载
        mRefreshLayout.setEnableLoadMore(false);

        CategoryViewBinder categoryViewBinder = new CategoryViewBinder();
        // The labels compared here are the exact texts search puts into Category headers, so both
        // places must change together; the matching index from 1 to 4 is handed to the parent.
        categoryViewBinder.setOnClickListener((position, category) -> {
            if (category.getCategory().equals("相关主播")) {
                setParentFragmentIndex(1);
            } else if (category.getCategory().equals("相关直播")) {
                setParentFragmentIndex(2);
            } else if (category.getCategory().equals("相关赛程")) {
                setParentFragmentIndex(3);

            } else if (category.getCategory().equals("球队")) {
                setParentFragmentIndex(4);
            }
        });
        mAdapter.register(Category.class, categoryViewBinder);

        VideoItemViewBinder videoItemViewBinder = new VideoItemViewBinder();
        videoItemViewBinder.setVideoItemClickListener((position, bean) -> LiveRoomActivity.startActivity(getActivity(), bean));
        mAdapter.register(RoomBean.class, videoItemViewBinder);

        SearchAnchorViewBinder searchAnchorViewBinder = new SearchAnchorViewBinder();
        searchAnchorViewBinder.setItemClickListener(item -> LiveRoomActivity.startActivity(getActivity(), item.getRoomId()));
        mAdapter.register(Anchor.class, searchAnchorViewBinder);

        SearchMatchDateViewBinder searchMatchDateViewBinder = new SearchMatchDateViewBinder(true);
        searchMatchDateViewBinder.setItemClickListener(item -> {
            // A positive room id opens that live room; otherwise the match detail page is opened
            // from the match id and type.
            if (item.getRoomId() > 0) {
                LiveRoomActivity.startActivity(getActivity(), item.getRoomId());
            } else {
                MatchDetailActivity.enterMatchDetailActivity(getActivity(), item.getMatchId(), item.getMatchType());
            }
        });
        mAdapter.register(MatchDateListBean.class, searchMatchDateViewBinder);

        SearchTeamViewBinder searchTeamViewBinder = new SearchTeamViewBinder();
        searchTeamViewBinder.setOnItemClickListener(item -> {

        });

        mAdapter.register(TeamListBean.class, searchTeamViewBinder);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        //决定某个position 的 item 占用整个 RecyclerView 布局里面的列数
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 2 spans, a RoomBean takes one column so two rooms share a row, while
                // headers, streamers, match groups and teams take both.
                return mItems.get(position) instanceof RoomBean ? 1 : 2;
            }
        });
        return gridLayoutManager;
    }

    @Override
    protected void onLazyLoad() {
        // With an empty word no request is sent, and the loading view stays until search is
        // called.
        mStateLayout.showLoading();
        if (!TextUtils.isEmpty(mWord)) {
            search(mWord);
        }
    }

    @Override
    protected void onSecondResume() {
        mStateLayout.showLoading();
        if (!TextUtils.isEmpty(mWord)) {
            search(mWord);
        }
    }

    @Override
    public void search(String word) {
        // Stored before the request so that refresh and later loads repeat this word.
        mWord = word;
        Api.searchByWord(mWord, new RequestCallback<AllSearchResponse>() {
            @Override
            public void onSucceed(AllSearchResponse response) {
                // Results arriving after the view is gone are dropped so no destroyed views are
                // touched.
                if (isViewDestroyed) {
                    return;
                }
                // Cleared even when the body is null, which then leads to the empty view.
                mItems.clear();
                if (response != null) {
                    // Each non-empty section adds a header and then at most a fixed number of
                    // items: 3 streamers, 6 rooms, 3 teams, in this order.
                    if (!Utils.isEmpty(response.getAnchorList())) {
                        mItems.add(new Category("相关主播", true));
                        if (response.getAnchorList().size() > 3){
                            mItems.addAll(response.getAnchorList().subList(0, 3));
                        } else {
                            mItems.addAll(response.getAnchorList());
                        }
                    }
                    if (!Utils.isEmpty(response.getRoomList())) {
                        mItems.add(new Category("相关直播", true));
                        if (response.getRoomList().size() > 6){
                            mItems.addAll(response.getRoomList().subList(0, 6));
                        } else {
                            mItems.addAll(response.getRoomList());
                        }
                    }
                    if (!Utils.isEmpty(response.getMatchList())) {
                        mItems.add(new Category("相关赛程", true));
                        //按日期分组，总共最多取3场比赛
                        int count = 0;
                        for (int i = 0; i < response.getMatchList().size(); i++) {
                            MatchDateListBean listBean = new MatchDateListBean();
                            List<MatchListBean> matchListBeans = new ArrayList<>();
                            for (int y = 0; y < response.getMatchList().get(i).getList().size(); y++) {
                                matchListBeans.add(response.getMatchList().get(i).getList().get(y));
                                count++;
                                if (count >= 3){
                                    break;
                                }
                            }
                            listBean.setList(matchListBeans);
                            listBean.setDate(response.getMatchList().get(i).getDate());
                            mItems.add(listBean);
                            if (count >= 3){
                                break;
                            }
                        }
                    }
                    if (!Utils.isEmpty(response.getTeamList())) {
                        mItems.add(new Category("球队", true));
                        if (response.getTeamList().size() > 3){
                            mItems.addAll(response.getTeamList().subList(0, 3));
                        } else {
                            mItems.addAll(response.getTeamList());
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
                // Passes true even when nothing was found; the empty view then comes from the item
                // count alone.
                refreshState(true);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                // On failure the previous items stay, and refreshState picks content or empty from
                // them.
                refreshState(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                refreshState(false);
            }
        });
    }

    /**
     * Shows content when there are items and the empty view when there are none, each skipped when
     * getCurrentState already returns the code checked beside it. It then ends whichever refresh
     * or load-more gesture is running with the given result so its indicator stops.
     */
    private void refreshState(boolean success) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            showEmpty();
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(success);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(success);
        }
    }

}

/*
 * Builds the live-stream search landing page: a tag flow of past searches, a two-column grid of
 * hot words, and the inherited recycler list, which accepts category headers, room cards and a
 * hot-anchor row. On lazy load, the history is read as JSON from shared preferences and the hot
 * words are fetched from the server. Tapping a history tag or a hot word passes the text to the
 * host SearchActivity and moves it to the front of the history. The list inside searchHistory is
 * shared by the tag adapter, the click handlers and onStop, which writes it back to preferences.
 */
package com.selnolor.android.live.subfragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.commom.dialog.CustomDialog;
import com.selnolor.android.competition.activity.SearchActivity;
import com.selnolor.android.competition.viewbinder.HotSearchViewBinder;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.Anchor;
import com.selnolor.android.live.entity.AnchorListResponse;
import com.selnolor.android.live.entity.Category;
import com.selnolor.android.live.entity.HotSearch;
import com.selnolor.android.live.entity.HotWord;
import com.selnolor.android.live.entity.LiveHotWordList;
import com.selnolor.android.live.entity.RoomBean;
import com.selnolor.android.live.entity.RoomListResponse;
import com.selnolor.android.live.entity.SearchHistory;
import com.selnolor.android.live.liveroom.LiveRoomActivity;
import com.selnolor.android.live.subactivity.AnchorListActivity;
import com.selnolor.android.live.viewbinder.CategoryViewBinder;
import com.selnolor.android.live.viewbinder.HotAnchorClickListener;
import com.selnolor.android.live.viewbinder.HotAnchorListViewBinder;
import com.selnolor.android.live.viewbinder.VideoItemViewBinder;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the base class's mItems, mAdapter, mRecyclerView, mRefreshLayout and mStateLayout, and
 * checks its isViewDestroyed flag in every async callback before touching views.
 */
public class LiveSearchFragment extends BaseRecyclerViewFragment {

    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;
    @BindView(R.id.recycler_view_hot_search)
    RecyclerView recyclerViewHotSearch;
    @BindView(R.id.tv_title_hot_search)
    TextView tvTitleHotSearch;
    @BindView(R.id.tv_history_title)
    TextView tvHistoryTitle;
    @BindView(R.id.tv_clear_search_history)
    TextView tvClearSearchHistory;
    @BindView(R.id.rl_search_layout)
    RelativeLayout layoutSearch;
    /**
     * Null until setHistoryAdapter runs; it renders the list held by searchHistory, so edits to
     * that list must be followed by notifyDataChanged.
     */
    private TagAdapter<String> historyAdapter;
    /**
     * Null when nothing is stored or the stored JSON does not parse; addHistory creates it on the
     * first search.
     */
    private SearchHistory searchHistory;
    /**
     * hotSearchAdapter is given this same list in initViews, so adding words here and calling
     * notifyDataSetChanged is enough to show them.
     */
    private List hotSearchItems = new ArrayList();
    private MultiTypeAdapter hotSearchAdapter = new MultiTypeAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        // The grid has two spans. Room cards and hot-search items take one span each, so they sit
        // in pairs. Any other item, such as a category header or the anchor row, fills both spans.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Object item = mItems.get(position);
                return item instanceof RoomBean || item instanceof HotSearch ? 1 : 2;
            }
        });
        return layoutManager;
    }

    @Override
    protected void onLazyLoad() {
        // History is read synchronously, while hot words arrive later through their callback. The
        // content state is therefore shown at once instead of waiting for the request.
        loadSearchHistory();
        requestHotWord();
        mAdapter.notifyDataSetChanged();
        mStateLayout.showContent();
    }

    /**
     * Load-more and refresh are switched off in initViews, so these hooks are left empty.
     */
    @Override
    protected void loadMore() {

    }

    @Override
    protected void refresh() {

    }

    @Override
    protected void onSecondResume() {

    }

    /**
     * Requests one page of four rooms with the fixed arguments shown, then appends a full-width
     * header followed by the rooms to the main list.
     */
    private void requestRoom() {
        Api.requestRoomListByPage(-1, 1, 4, 0, null, null,
                new RequestCallback<RoomListResponse>() {
                    @Override
                    public void onSucceed(RoomListResponse result) {
                        if (isViewDestroyed) {
                            return;
                        }
                        if (result == null || Utils.isEmpty(result.getList()))
                            return;
                        // An empty list is fully rebound; otherwise the inserted range starts at
                        // the header. Example: with 3 existing items and 4 rooms, size becomes 8,
                        // so the start is 8-4-1=3 and the count is 5.
                        boolean insertAll = mItems.size() == 0;
                        mItems.add(new Category("推荐直播", true));
                        mItems.addAll(result.getList());
                        if (insertAll) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.notifyItemRangeInserted(mItems.size() - result.getList().size() - 1, result.getList().size() + 1);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    /**
     * Puts the whole hot-anchor response at index 0 as a single full-width row. If it is then the
     * only item, the list is rebound instead of receiving a single insert.
     */
    private void requestAnchor() {
        Api.requestHotAnchor(new RequestCallback<AnchorListResponse>() {
            @Override
            public void onSucceed(AnchorListResponse result) {
                if (isViewDestroyed) {
                    return;
                }
                if (result == null || Utils.isEmpty(result.getList()))
                    return;
                mItems.add(0, result);
                if (mItems.size() == 1) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.notifyItemInserted(0);
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Fills the hot-word grid. The title and grid are hidden on an empty result, a failure or an
     * error.
     */
    private void requestHotWord() {
        Api.requestHotWords(new RequestCallback<LiveHotWordList>() {
            @Override
            public void onSucceed(LiveHotWordList result) {
                if (isViewDestroyed) {
                    return;
                }
                if (result == null || Utils.isEmpty(result.getList())) {
                    Utils.hideView(tvTitleHotSearch, recyclerViewHotSearch);
                } else {
                    Utils.showView(tvTitleHotSearch, recyclerViewHotSearch);
                    List<HotWord> datas = result.getList();
                    // The first three words get the highlighted background and text colours, and
                    // the rest get the plain pair. Each word's search string is copied from its
                    // display word, so a tap searches exactly the text shown.
                    for (int i = 0; i < datas.size(); i++) {
                        if (i < 3) {
                            datas.get(i).setBackColor("#FEF8F1");
                            datas.get(i).setFontColor("#F51712");
                        } else {
                            datas.get(i).setBackColor("#F8F8F7");
                            datas.get(i).setFontColor("#555555");
                        }
                        datas.get(i).setSearchStr(datas.get(i).getWord());
                    }
                    // Words are appended rather than replacing earlier ones, so each successful
                    // call adds to what the grid already holds.
                    hotSearchItems.addAll(datas);
                    hotSearchAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (StringUtils.isNotNull(msg)) {
                    toast(msg);
                }
                Utils.hideView(tvTitleHotSearch, recyclerViewHotSearch);
            }

            @Override
            public void onError() {
                Utils.hideView(tvTitleHotSearch, recyclerViewHotSearch);
            }
        });
    }

    private void loadSearchHistory() {
        // Reads the same key that onStop writes. An empty string, which onStop stores for an empty
        // history, hides the history title and the clear button.
        String historyJson = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString("key_search_history_live");
        if (TextUtils.isEmpty(historyJson)) {
            Utils.hideView(tvHistoryTitle, tvClearSearchHistory);
            return;
        }
        searchHistory = JSON.parseObject(historyJson, SearchHistory.class);
        // A parsed object with an empty list is treated the same as no history, and no tag adapter
        // is created.
        if (searchHistory == null || Utils.isEmpty(searchHistory.getHistory())) {
            Utils.hideView(tvHistoryTitle, tvClearSearchHistory);
        } else {
            setHistoryAdapter();
        }
    }

    /**
     * Binds the tag flow to searchHistory's current list. Later code edits that list and calls
     * notifyDataChanged to refresh the tags.
     */
    private void setHistoryAdapter() {
        historyAdapter = new TagAdapter<String>(searchHistory.getHistory()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is a new TextView styled in code, with 9dp padding on every side and
                // 12sp text.
                TextView tv = new TextView(getContext());
                tv.setBackgroundResource(R.drawable.shape_bg_search_history_tag);
                tv.setPadding(ResourceUtils.dp2px(9), ResourceUtils.dp2px(9), ResourceUtils.dp2px(9), ResourceUtils.dp2px(9));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tv.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
                tv.setText(s);
                return tv;
            }
        };
        flowLayout.setAdapter(historyAdapter);
        // Returning true marks the tap as handled. The tapped word is searched, then moved to the
        // front of the history.
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            String search = searchHistory.getHistory().get(position);
            doSearch(search);
            addHistory(search);
            return true;
        });
    }

    /**
     * Does nothing once the fragment is detached; otherwise it casts the host to SearchActivity
     * and passes the word on.
     */
    private void doSearch(String search) {
        if (getActivity() == null) {
            return;
        }
        ((SearchActivity) getActivity()).doSearch(search);
    }

    @Override
    protected void initViews() {
        super.initViews();
        ((SmartRefreshLayout.LayoutParams) mRecyclerView.getLayoutParams()).setMargins(ResourceUtils.dp2px(12), 0, ResourceUtils.dp2px(12), 0);
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
        // Pull-to-refresh and load-more are both disabled, which is why refresh and loadMore are
        // empty.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        CategoryViewBinder categoryViewBinder = new CategoryViewBinder();
        // Tapping a category header leaves the page through back navigation.
        categoryViewBinder.setOnClickListener((position, category) -> {
            if (getActivity() == null) {
                return;
            }
            getActivity().onBackPressed();
        });
        mAdapter.register(Category.class, categoryViewBinder);

        VideoItemViewBinder viewBinder = new VideoItemViewBinder();
        viewBinder.setVideoItemClickListener((position, item) -> {
            LiveRoomActivity.startActivity(getActivity(), item);
        });
        mAdapter.register(RoomBean.class, viewBinder);

        HotAnchorListViewBinder hotAnchorListViewBinder = new HotAnchorListViewBinder(false, false);
        hotAnchorListViewBinder.setOnClickListener(new HotAnchorClickListener() {
            @Override
            public void onSeeMore() {
                AnchorListActivity.start(getActivity());
            }

            @Override
            public void addAttention(int position, Anchor anchor) {
                // Users who are not logged in are sent to the login screen with a toast. Otherwise
                // the follow state is toggled: attentionType 1 is unfollowed, and any other value
                // is followed.
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(getContext());
                    ToastUtils.showCenter(R.string.toast_login_first);
                    return;
                }
                Api.anchorAttentionOpe(anchor.getUserId(),
                        (anchor.getAttentionType() == 1) ? Api.REMOVEATTENTION : Api.ADDATTENTION, new RequestCallback<Boolean>() {
                            @Override
                            public void onSucceed(Boolean result) {
                                if (isViewDestroyed) {
                                    return;
                                }
                                // The message is chosen from the old attentionType, because the
                                // flag is only flipped afterwards.
                                ToastUtils.showCenter((anchor.getAttentionType() == 1) ? "已取消关注" : "已关注");
                                // Flips the flag on the first anchor row whose list is long enough
                                // for position. Only that row is redrawn, with position as the
                                // payload, and nothing is refetched.
                                for (int i = 0; i < mItems.size(); i++) {
                                    Object temp = mItems.get(i);
                                    if (temp instanceof AnchorListResponse) {
                                        if (position < ((AnchorListResponse) temp).getList().size()) {
                                            ((AnchorListResponse) temp).getList().get(position)
                                                    .setAttentionType((anchor.getAttentionType() == 1) ? 0 : 1);
                                            mAdapter.notifyItemChanged(i, position);
                                            return;
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailed(int code, String msg) {
                                if (isViewDestroyed) {
                                    return;
                                }
                                ToastUtils.showCenter((anchor.getAttentionType() == 1) ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                            }

                            @Override
                            public void onError() {
                                if (isViewDestroyed) {
                                    return;
                                }
                                ToastUtils.showCenter((anchor.getAttentionType() == 1) ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                            }
                        });
            }

            @Override
            public void onItemClick(int position, Anchor item) {
                LiveRoomActivity.startActivity(getContext(), item.getRoomId());
            }

        });
        mAdapter.register(AnchorListResponse.class, hotAnchorListViewBinder);
        // Hot words use their own two-column grid and adapter, separate from the inherited list.
        recyclerViewHotSearch.setLayoutManager(new GridLayoutManager(getContext(), 2));
        hotSearchAdapter.setItems(hotSearchItems);
        HotSearchViewBinder hotSearchViewBinder = new HotSearchViewBinder();
        hotSearchViewBinder.setOnClickListener(item -> {
            doSearch(item.getSearchStr());
            addHistory(item.getSearchStr());
        });
        hotSearchAdapter.register(HotWord.class, hotSearchViewBinder);
        recyclerViewHotSearch.setAdapter(hotSearchAdapter);
        // When history was already loaded before this runs, the existing adapter and tap handling
        // are attached to the newly bound flow layout.
        if (historyAdapter != null) {
            flowLayout.setAdapter(historyAdapter);
            flowLayout.setOnTagClickListener((view, position, parent) -> {
                String search = searchHistory.getHistory().get(position);
                doSearch(search);
                addHistory(search);
                return true;
            });
        }
    }

    /**
     * Clearing happens only on confirm, and only in memory. onStop then stores an empty string,
     * because the list is empty.
     */
    @OnClick(R.id.tv_clear_search_history)
    public void onViewClicked() {
        if (getContext() == null) {
            return;
        }
        CustomDialog customDialog = new CustomDialog(getContext());
        customDialog.setTitle("");
        customDialog.setMessage("你确定要删除历史记录吗？");
        customDialog.setBtn_color_confirm(R.color.white);
        customDialog.setCancel("取消", v -> customDialog.dismiss());
        customDialog.setConfirm("确定", v -> {
            customDialog.dismiss();
            // The cleared list is the same one the tag adapter renders, so notifyDataChanged
            // empties the tags.
            if (searchHistory != null && !Utils.isEmpty(searchHistory.getHistory())) {
                searchHistory.getHistory().clear();
            }
            if (historyAdapter != null) {
                historyAdapter.notifyDataChanged();
            }
            Utils.hideView(tvHistoryTitle, tvClearSearchHistory);
        });
        customDialog.show();
    }

    /**
     * Keeps the history most recent first, without duplicates and with at most 10 entries.
     * Example: [a,b,c] plus b gives [b,a,c].
     */
    public void addHistory(String search) {
        Utils.showView(tvHistoryTitle, tvClearSearchHistory);
        // For the very first entry, the history object and the tag adapter are created together.
        if (searchHistory == null) {
            searchHistory = new SearchHistory();
            searchHistory.setHistory(new ArrayList<>());
            searchHistory.getHistory().add(search);
            setHistoryAdapter();
        } else {
            // An existing copy is removed before the word is inserted at index 0, so each word
            // appears once.
            int index = searchHistory.getHistory().indexOf(search);
            if (index != -1) {
                searchHistory.getHistory().remove(index);
            }
            searchHistory.getHistory().add(0, search);
            // Trims everything past index 9. Example: 10 entries plus a new word gives 11, and the
            // last one is dropped.
            if (searchHistory.getHistory().size() > 10) {
                searchHistory.getHistory().removeAll(searchHistory.getHistory().subList(10, searchHistory.getHistory().size()));
            }
            historyAdapter.notifyDataChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, so the history outlives the fragment. A missing or empty history is
        // stored as an empty string, which loadSearchHistory reads as no history.
        if (searchHistory != null && !Utils.isEmpty(searchHistory.getHistory())) {
            SharedPreferencesUtil.putSP("key_search_history_live", JSON.toJSONString(searchHistory));
        } else {
            SharedPreferencesUtil.putSP("key_search_history_live", "");
        }
    }
}

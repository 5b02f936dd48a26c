/*
 * Drives a search screen for experts. Typing a keyword and pressing search, tapping a hot keyword
 * or tapping a history tag all lead to doSearch and addHistory. doSearch resets page to 1 and
 * searchPage sends the request; its callback fills mItems, advances page and keeps load-more on
 * only when a full page of 10 arrives, and loadMore reruns searchPage with the stored keyword.
 * History lives in searchHistory: it is read from shared preferences in initData, kept
 * newest-first with at most 10 distinct entries by addHistory, and written back in onStop.
 */
package com.selnolor.android.recommend.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.commom.dialog.CustomDialog;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.SearchHistory;
import com.selnolor.android.mine.expert.detail.ExpertPageActivity;
import com.selnolor.android.mine.expert.entity.ExpertRes;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.recommend.adapter.HotExpertViewBinder;
import com.selnolor.android.recommend.adapter.SearchExpertItemViewBinder;
import com.selnolor.android.recommend.entity.ExpertBean;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.GridItemDecoration;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索数字大咖
 */
public class ExpertSearchActivity extends BaseRecyclerViewActivity {

    @BindView(R.id.edit_search)
    EditText etSearch;

    @BindView(R.id.iv_clear)
    ImageView ivClear;

    @BindView(R.id.rl_search_layout)
    RelativeLayout layoutSearch;

    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;

    @BindView(R.id.tv_title_hot_search)
    TextView hotSearchTitle;

    @BindView(R.id.recycler_view_hot_search)
    RecyclerView rvHotSearch;

    /**
     * Bound to hotExpertList in initView, so requestHotExpert only has to refill that list and
     * notify the adapter.
     */
    private MultiTypeAdapter hotExpertAdapter = new MultiTypeAdapter();

    private List<String> hotExpertList = new ArrayList<>();

    @BindView(R.id.tv_title_search_result)
    TextView searchResultTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_expert;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected void initData() {
        // History is read from local storage and shown or hidden at once; the hot keywords arrive
        // later through the request callback.
        loadSearchHistory();
        requestHotExpert();
    }

    private void requestHotExpert() {
        Api.requestHotExpertList(new RequestCallback<String[]>() {
            @Override
            public void onSucceed(String[] data) {
                // The hot section is shown only for a non-empty array; on failure or error it is
                // hidden too.
                if (!Utils.isEmpty(data)) {
                    Utils.showView(hotSearchTitle, rvHotSearch);
                } else {
                    Utils.hideView(hotSearchTitle, rvHotSearch);
                }
                // Clearing first keeps the list from growing if the request runs again; a null
                // array leaves it empty.
                hotExpertList.clear();
                if (data != null) {
                    hotExpertList.addAll(Arrays.asList(data));
                }
                hotExpertAdapter.notifyItemRangeInserted(0, hotExpertList.size());
            }

            @Override
            public void onFailed(int code, String msg) {
                Utils.hideView(hotSearchTitle, rvHotSearch);
            }

            @Override
            public void onError() {
                Utils.hideView(hotSearchTitle, rvHotSearch);
            }
        });
    }

    /**
     * Next page to request. doSearch resets it to 1 and each non-empty reply adds one, so loadMore
     * asks for the page after the last one shown.
     */
    private int page = 1;

    @Override
    protected void initView() {
        super.initView();

        etSearch.setHint(R.string.hint_search_expert);
        hotSearchTitle.setText(R.string.hot_expert);

        // Pull-to-refresh is off and refresh() does nothing; load-more is the only paging.
        mRefreshLayout.setEnableRefresh(false);//下拉刷新

        HotExpertViewBinder hotExpertViewBinder = new HotExpertViewBinder();
        // A hot keyword goes through the same search-and-record path as the keyboard search
        // action.
        hotExpertViewBinder.setCLickListener(new HotExpertViewBinder.CLickListener() {
            @Override
            public void selectExpert(int position, String keyWord) {
                doSearch(keyWord);
                addHistory(keyWord);
            }
        });
        hotExpertAdapter.register(String.class, hotExpertViewBinder);

        viewBinder = new SearchExpertItemViewBinder();

        viewBinder.setOnExpertClickListener(new SearchExpertItemViewBinder.OnExpertClickListener() {
            @Override
            public void onItemClick(int position, ExpertBean bean) {
                ExpertPageActivity.enter(ExpertSearchActivity.this, bean.getUserId(), bean.getType());
            }

            @Override
            public void onAttentionClick(int position, ExpertBean bean) {
                // Following needs a logged-in session; otherwise the user is prompted and sent to
                // login, and nothing is toggled.
                if (LoginService.isAutoLogin()) {
                    doFollow(position, bean);
                } else {
                    ToastUtils.showCenter(R.string.toast_login_first);
                    LoginActivity.enterLogin(ExpertSearchActivity.this);
                }
            }
        });
        mAdapter.register(ExpertBean.class, viewBinder);

        etSearch.requestFocus();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the clear icon, drops any results and shows the history area
                // again, so clearing the box returns to the starting view.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                    //搜索框清空后清空搜索结果
                    if (mItems.size() > 0) {
                        mItems.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    Utils.showView(layoutSearch, flowLayout);
                }
            }
        });

        // Only the keyboard search action is handled; other actions return false and get default
        // handling. The keyboard is hidden first, and an empty keyword only shows a hint toast and
        // is neither searched nor recorded.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = etSearch.getText().toString();
                hideKeyBroad();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showCenter(R.string.hint_search_expert);
                    return false;
                }
                doSearch(keyword);
                addHistory(keyword);
                handled = true;
            }
            return handled;
        });

        // Four columns with a transparent decoration giving 12dp horizontal and 10dp vertical
        // gaps.
        rvHotSearch.setLayoutManager(new GridLayoutManager(this, 4));
        hotExpertAdapter.setItems(hotExpertList);
        rvHotSearch.setAdapter(hotExpertAdapter);
        rvHotSearch.addItemDecoration(new GridItemDecoration.Builder(this)
                .color(R.color.transparent)
                .horSize(ResourceUtils.dp2px(12))
                .verSize(ResourceUtils.dp2px(10))
                .build());

    }

    /**
     * follow == 1 means already followed, so the request removes attention; any other value adds
     * it. On success the bean in mItems at position moves its fans count by one in the matching
     * direction and flips follow via 1 - follow, e.g. follow 1 and fans 20 become follow 0 and
     * fans 19, then only that row is redrawn with a payload. The loading overlay is dismissed on
     * every outcome.
     */
    private void doFollow(int position, ExpertBean expert) {
        showGlobalLoading();
        Api.anchorAttentionOpe(expert.getUserId(), expert.getFollow() == 1 ? Api.REMOVEATTENTION : Api.ADDATTENTION, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean data) {
                dismissGlobalLoading();
                ToastUtils.showCenter(expert.getFollow() == 1 ? "已取消关注" : "已关注");
                ((ExpertBean) mItems.get(position)).setFans(expert.getFollow() == 1 ? expert.getFans() - 1 : expert.getFans() + 1);
                ((ExpertBean) mItems.get(position)).setFollow(1 - expert.getFollow());
                mAdapter.notifyItemChanged(position, "REFRESH_ATTENTION_STATE");
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissGlobalLoading();
                // A server message is preferred; the fixed text naming follow or unfollow is the
                // fallback.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter(expert.getFollow() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                }
            }

            @Override
            public void onError() {
                dismissGlobalLoading();
                ToastUtils.showCenter(expert.getFollow() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
            }
        });

    }

    //隐藏软件盘
    private void hideKeyBroad() {
        // The window token comes from the focused view, so without one there is nothing to hide
        // from.
        if (getCurrentFocus() == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Null until history is parsed or a first keyword is recorded; its list is the one
     * historyAdapter displays, so changes to it show after notifyDataChanged.
     */
    private SearchHistory searchHistory;

    private void loadSearchHistory() {
        String historyJson = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString("key_search_history_expert");
        // An empty stored string, an unparsable result or an empty list hides the history section
        // and builds no tag adapter.
        if (TextUtils.isEmpty(historyJson)) {
            Utils.hideView(layoutSearch, flowLayout);
            return;
        }
        searchHistory = JSON.parseObject(historyJson, SearchHistory.class);
        if (searchHistory == null || Utils.isEmpty(searchHistory.getHistory())) {
            Utils.hideView(layoutSearch, flowLayout);
            return;
        }
        setHistoryAdapter();
    }

    private TagAdapter<String> historyAdapter;

    private void setHistoryAdapter() {
        // Each tag is a new TextView with 12dp horizontal and 4dp vertical padding, 13sp text and
        // the tag background.
        historyAdapter = new TagAdapter<String>(searchHistory.getHistory()) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = new TextView(ExpertSearchActivity.this);
                tv.setBackgroundResource(R.drawable.shape_bg_search_history_tag);
                tv.setPadding(ResourceUtils.dp2px(12), ResourceUtils.dp2px(4), ResourceUtils.dp2px(12), ResourceUtils.dp2px(4));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
                tv.setText(o);
                return tv;
            }
        };
        flowLayout.setAdapter(historyAdapter);
        // The keyword is read by position from the live history list, then searched and moved to
        // the front; returning true consumes the tap.
        flowLayout.setOnTagClickListener((view, pos, parent) -> {
            String keyword = searchHistory.getHistory().get(pos);
            if (TextUtils.isEmpty(keyword)) {
                ToastUtils.showCenter(R.string.hint_search_expert);
            } else {
                doSearch(keyword);
                addHistory(keyword);
            }
            return true;
        });
    }

    /**
     * Keeps history newest-first without repeats: an equal keyword is removed before the new one
     * goes to index 0, and entries past 10 are dropped from the end. For example [b, a, c] plus a
     * gives [a, b, c]. The very first keyword creates the history and its tag adapter instead.
     */
    private void addHistory(String keyWord) {
        if (searchHistory == null) {
            searchHistory = new SearchHistory();
            searchHistory.setHistory(new ArrayList<>());
            searchHistory.getHistory().add(keyWord);
            setHistoryAdapter();
            return;
        }
        //遍历列表看是否已经存在这个标签，存在则删除
        int index = searchHistory.getHistory().indexOf(keyWord);
        if (index != -1) {
            searchHistory.getHistory().remove(index);
        }
        searchHistory.getHistory().add(0, keyWord);
        //保留最多10条标签
        if (searchHistory.getHistory().size() > 10) {
            // Entries are distinct, so removing the values in the tail view drops exactly those
            // past the tenth, e.g. 11 entries become 10.
            searchHistory.getHistory().removeAll(searchHistory.getHistory()
                    .subList(10, searchHistory.getHistory().size()));
        }
        historyAdapter.notifyDataChanged();
    }

    private SearchExpertItemViewBinder viewBinder;

    @OnClick(R.id.tv_clear_search_history)
    public void onViewClicked() {
        // No dialog is shown once the screen is destroyed.
        if (isDestroyed) {
            return;
        }
        CustomDialog dialog = new CustomDialog(this);
        dialog.setTitle("");
        dialog.setMessage(ResourceUtils.getString(R.string.tips_clear_search_history));
        dialog.setBtn_color_confirm(R.color.colorPrimary);
        dialog.setCancel(ResourceUtils.getString(R.string.cancel), Dialog::dismiss);
        // Confirming empties the history list in place, refreshes the tags and hides the section;
        // onStop then stores an empty string.
        dialog.setConfirm(ResourceUtils.getString(R.string.confirm), dialog1 -> {
            dialog1.dismiss();
            if (searchHistory != null && !Utils.isEmpty(searchHistory.getHistory())) {
                searchHistory.getHistory().clear();
            }
            if (historyAdapter != null) historyAdapter.notifyDataChanged();
            Utils.hideView(layoutSearch, flowLayout);
        });
        dialog.show();
    }

    private void doSearch(String content) {
        // Every new search starts from page 1 and shows the loading state below the toolbar before
        // the request.
        page = 1;
        mStateLayout.showLoading(R.id.toolbar);//显示加载框
        searchPage(content);
    }

    /**
     * The keyword searched last; load-more asks for its next page.
     */
    private String keyword;

    private void searchPage(String content) {
        // Stored before the request so the reply check can tell whether a newer search has
        // replaced this keyword.
        keyword = content;
        Api.searchExpert(content, page, new RequestCallback<ExpertRes>() {
            @Override
            public void onSucceed(ExpertRes data) {
                // The response can arrive after the screen has closed; the guard stops list and
                // view updates in that case. A response for an older keyword is dropped as well.
                if (isDestroyed || !TextUtils.equals(content, keyword)) {
                    return;
                }
                // Page 1 replaces the list; later pages append and notify only the new range, e.g.
                // 10 rows plus 10 new notify positions 10 to 19.
                if (page == 1) {
                    mItems.clear();
                }
                boolean hasData = false;
                if (data != null && data.getData() != null && !Utils.isEmpty(data.getData().getExperts())) {
                    hasData = true;
                    // The highlight word is set before rows are bound so matches in this reply are
                    // marked.
                    viewBinder.setHighLightWord(content);
                    mItems.addAll(data.getData().getExperts());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter.notifyItemRangeInserted(mItems.size() - data.getData().getExperts().size(), data.getData().getExperts().size());
                    }
                    page++;
                    // A full page of 10 suggests more may follow, so load-more stays on only then.
                    mRefreshLayout.setEnableLoadMore(data.getData().getExperts().size() == 10);
                } else {
                    // An empty first page still clears the previous rows from the screen.
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                refreshState(hasData);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(msg);
                }
                refreshState(false);
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                refreshState(false);
            }
        });
    }

    /**
     * Any rows show the list and hide the history and hot sections; no rows shows the empty-result
     * state. A running load-more is finished, and no data marks that nothing more remains.
     */
    private void refreshState(boolean hasData) {
        if (mItems.size() > 0) {
            mStateLayout.showContent();
            Utils.hideView(layoutSearch, flowLayout, hotSearchTitle, rvHotSearch);
        } else {
            mStateLayout.showEmpty(null, ResourceUtils.getString(R.string.no_search_result), R.id.toolbar);
        }
        //是否加载更多
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(hasData);
            mRefreshLayout.setNoMoreData(!hasData);
        }
    }

    @Override
    protected void refresh() {
    }

    @Override
    protected void loadMore() {
        // page was already advanced by the last successful reply, so this fetches the next page of
        // the same keyword.
        searchPage(keyword);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saved on every stop; with nothing to keep an empty string is written, so
        // loadSearchHistory hides the section next time.
        if (searchHistory != null && !Utils.isEmpty(searchHistory.getHistory())) {
            //保存搜索历史
            String historyJson = JSON.toJSONString(searchHistory);
            SharedPreferencesUtil.putSP("key_search_history_expert", historyJson);
        } else {
            SharedPreferencesUtil.putSP("key_search_history_expert", "");
        }
    }

    @OnClick(R.id.iv_clear)
    public void clearSearchInput(View view) {
        // Emptying the text also fires the watcher, which drops results and shows history; the
        // lines after restore the content state, the hot section and hide the results title.
        etSearch.setText("");
        mStateLayout.showContent();
        // The hot section comes back only if keywords were loaded.
        if (Utils.isEmpty(hotExpertList)) {
            Utils.hideView(hotSearchTitle, rvHotSearch);
        } else {
            Utils.showView(hotSearchTitle, rvHotSearch);
        }
        Utils.hideView(searchResultTitle);
    }

    @OnClick(R.id.tv_cancel_search)
    public void cancelSearch(View view) {
        onBackPressed();
    }
}

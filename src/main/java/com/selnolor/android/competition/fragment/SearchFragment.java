/*
 * Shows the start page of a match search as two word grids: recent searches read from shared
 * preferences, and hot words fetched through ApiRepo. A tap in either grid goes to onWordClick,
 * which passes the word to the hosting SearchActivity and then puts it at the front of the
 * in-memory history list. showHistory rebuilds the history grid from that list after every change.
 * The list is written back to preferences in onStop, and hot words are requested once, on lazy
 * load.
 */
package com.selnolor.android.competition.fragment;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.competition.activity.SearchActivity;
import com.selnolor.android.competition.viewbinder.HotSearchViewBinder;
import com.selnolor.android.http.ApiRepo;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.HotWord;
import com.selnolor.android.live.entity.HotWordResponse;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Start page of the match search (SearchActivity, every source but live): the recent searches and
 * the football hot words. Tapping either searches it through SearchActivity.doSearch and moves it
 * to the front of the history, which is kept under KEY_SEARCH_HISTORY_MATCH (at most 10 words).
 */
public class SearchFragment extends BaseFragment {

    private TextView tvHistoryTitle, tvClearHistory, tvHotTitle;
    private RecyclerView rvHistory, rvHot;

    /**
     * Newest first, no duplicates and at most 10 entries; this list alone decides what the history
     * grid shows and what onStop saves.
     */
    private final List<String> history = new ArrayList<>();
    /**
     * Backing list of historyAdapter, refilled in place by showHistory and followed by
     * notifyDataSetChanged.
     */
    private final List<Object> historyItems = new ArrayList<>();
    private final MultiTypeAdapter historyAdapter = new MultiTypeAdapter();
    /**
     * Backing list of hotAdapter, refilled in place when a hot-word request succeeds.
     */
    private final List<Object> hotItems = new ArrayList<>();
    private final MultiTypeAdapter hotAdapter = new MultiTypeAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_match;
    }

    @Override
    protected void initViews() {
        tvHistoryTitle = mRootView.findViewById(R.id.tv_history_title);
        tvClearHistory = mRootView.findViewById(R.id.tv_clear_search_history);
        tvHotTitle = mRootView.findViewById(R.id.tv_title_hot_search);
        rvHistory = mRootView.findViewById(R.id.recycler_view_search_history);
        rvHot = mRootView.findViewById(R.id.recycler_view_hot_search);

        HotSearchViewBinder historyBinder = new HotSearchViewBinder();
        historyBinder.setOnClickListener(word -> onWordClick(word.getSearchStr()));
        historyAdapter.register(HotWord.class, historyBinder);
        historyAdapter.setItems(historyItems);
        // History words sit in 3 columns and hot words in 2; both grids use HotSearchViewBinder
        // and route a tap through onWordClick.
        rvHistory.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvHistory.setAdapter(historyAdapter);

        HotSearchViewBinder hotBinder = new HotSearchViewBinder();
        hotBinder.setOnClickListener(word -> onWordClick(word.getSearchStr()));
        hotAdapter.register(HotWord.class, hotBinder);
        hotAdapter.setItems(hotItems);
        rvHot.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvHot.setAdapter(hotAdapter);

        // Clearing empties only the in-memory list; the stored value becomes "" at the next
        // onStop.
        tvClearHistory.setOnClickListener(v -> {
            history.clear();
            showHistory();
        });
        // History is loaded as soon as the views exist, while hot words wait for onLazyLoad.
        loadHistory();
    }

    @Override
    protected void onLazyLoad() {
        requestHotWords();
    }

    @Override
    protected void onSecondResume() {
    }

    private void requestHotWords() {
        ApiRepo.INSTANCE.requestHotWords(new RequestCallback<HotWordResponse>() {
            @Override
            public void onSucceed(HotWordResponse result) {
                // The request can finish after the view is destroyed; returning here keeps the
                // callback from touching views that are gone.
                if (isViewDestroyed) {
                    return;
                }
                // No response or an empty word list hides the hot title and grid, as a failure or
                // error does below.
                if (result == null || Utils.isEmpty(result.getData())) {
                    Utils.hideView(tvHotTitle, rvHot);
                    return;
                }
                Utils.showView(tvHotTitle, rvHot);
                List<HotWord> words = result.getData();
                // The first three words are highlighted; a tap searches the text shown.
                for (int i = 0; i < words.size(); i++) {
                    if (i < 3) {
                        words.get(i).setBackColor("#FEF8F1");
                        words.get(i).setFontColor("#F51712");
                    } else {
                        words.get(i).setBackColor("#F8F8F7");
                        words.get(i).setFontColor("#555555");
                    }
                    // The binder's click hands back searchStr, so each hot word searches its own
                    // display text.
                    words.get(i).setSearchStr(words.get(i).getWord());
                }
                // The list is replaced, not appended to, so a repeated request does not duplicate
                // words.
                hotItems.clear();
                hotItems.addAll(words);
                hotAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                Utils.hideView(tvHotTitle, rvHot);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                Utils.hideView(tvHotTitle, rvHot);
            }
        });
    }

    private void onWordClick(String word) {
        // An empty word, or a fragment no longer attached to an activity, does nothing; the host
        // is cast to SearchActivity, so any other host would throw here.
        if (TextUtils.isEmpty(word) || getActivity() == null) {
            return;
        }
        ((SearchActivity) getActivity()).doSearch(word);
        // The search runs first, and only then is the word recorded in the history.
        addHistory(word);
    }

    /**
     * Moves word to the front, drops an earlier copy of it and keeps at most 10 words.
     */
    public void addHistory(String word) {
        // With history [a, b, c], adding b removes the old b to give [a, c], then inserts at the
        // front to give [b, a, c]; an 11th distinct word pushes out the last, oldest entry.
        history.remove(word);
        history.add(0, word);
        while (history.size() > 10) {
            history.remove(history.size() - 1);
        }
        showHistory();
    }

    private void loadHistory() {
        String json = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString(SharedPreferencesUtil.KEY_SEARCH_HISTORY_MATCH);
        history.clear();
        if (!TextUtils.isEmpty(json)) {
            // The stored value is a JSON array of strings, as written by onStop; an empty or
            // missing value leaves the history empty.
            history.addAll(JSON.parseArray(json, String.class));
        }
        showHistory();
    }

    private void showHistory() {
        historyItems.clear();
        for (String word : history) {
            // Each word is wrapped in a HotWord so the same binder type can draw both grids;
            // searchStr is set so a tap searches the word itself.
            HotWord item = new HotWord();
            item.setWord(word);
            item.setSearchStr(word);
            historyItems.add(item);
        }
        historyAdapter.notifyDataSetChanged();
        // The title, the clear button and the grid are hidden together when there is nothing to
        // show.
        if (history.isEmpty()) {
            Utils.hideView(tvHistoryTitle, tvClearHistory, rvHistory);
        } else {
            Utils.showView(tvHistoryTitle, tvClearHistory, rvHistory);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The history is written on every stop; an empty one is stored as "".
        SharedPreferencesUtil.putSP(SharedPreferencesUtil.KEY_SEARCH_HISTORY_MATCH, history.isEmpty() ? "" : JSON.toJSONString(history));
    }
}

/*
 * Searches football matches for a keyword and lists those whose team or league names contain it.
 * The keyword comes from the fragment arguments or from search. Each lazy load, refresh, search or
 * empty revisit calls ApiRepo.requestSearchList. On success the callback runs
 * SelectService.countMinutes on the response, refills mDatas with the matching entries and shows
 * the server date. Every outcome ends in initData, which chooses the content or empty view on the
 * UI thread and closes a refresh started by the user.
 */
package com.selnolor.android.competition.fragment;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.competition.viewbinder.SearchFBResultViewBinder;
import com.selnolor.android.http.ApiRepo;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.score.football.entity.FbMatchViewRes;
import com.selnolor.android.score.football.entity.Imdl;
import com.selnolor.android.score.select.service.SelectService;
import com.selnolor.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchFBResultFragment extends BaseRecyclerViewFragment implements SearchFBResultViewBinder.OnImdlInterface {

    /**
     * Key used by newInstance to store the keyword and by initViews to read it.
     */
    public static final String EXTRA_WORD = "extra_word";

    /**
     * Filtered rows shown by the adapter; the list is cleared and refilled in place on each
     * success.
     */
    private final List<Imdl> mDatas = new ArrayList<>();

    private SearchFBResultViewBinder mViewBinder;
    private TextView mCurrentDate;
    private String mWord;
    /**
     * Set by refresh so that the callback closes the refresh indicator, with success or failure.
     */
    private boolean mIsRefresh = false;

    public static SearchFBResultFragment newInstance(String word) {
        SearchFBResultFragment fragment = new SearchFBResultFragment ();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_WORD, word);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        if (getArguments() != null) {
            mWord = getArguments().getString(EXTRA_WORD);
        }
        mCurrentDate = (TextView) mRootView.findViewById(R.id.tv_current_date);
        mRefreshLayout.setEnableLoadMore(false);
        mViewBinder = new SearchFBResultViewBinder(this);
        mAdapter.register(Imdl.class, mViewBinder);
        mAdapter.setItems(mDatas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_fb_result;
    }

    @Override
    protected void refresh() {
        mIsRefresh = true;
        requestData();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    /**
     * The first visible load shows loading and requests the list; later visits go through
     * onSecondResume.
     */
    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        requestData();
    }

    @Override
    protected void onSecondResume() {
        // A later visit reuses the rows already found and requests again only when there are none.
        if (mDatas.size() > 0) {
            mStateLayout.showContent();
        } else {
            requestData();
        }
    }

    private void requestData() {
        ApiRepo.INSTANCE.requestSearchList(new RequestCallback<FbMatchViewRes>() {

            @Override
            public void onSucceed(FbMatchViewRes res) {
                // Only the view-destroyed state is checked here; initData then checks the activity
                // and the adapter.
                if (isViewDestroyed) {
                    return;
                }
                List<Imdl> currentDatas = res.getMatchs();
                // Old rows are removed before filtering, so an empty match list leaves the empty
                // view and an unchanged date.
                if (mDatas.size() > 0) {
                    mDatas.clear();
                }
                if (currentDatas.size() > 0) {
                    // countMinutes receives the whole response before filtering, with false as its
                    // second argument.
                    SelectService.countMinutes(res, false);
                    for (int i = 0; i < currentDatas.size(); i++) {
                        Imdl imdl = currentDatas.get(i);
                        // A null keyword adds nothing. Otherwise a match is kept when any of getH,
                        // getA, getL or getLeagueFullName contains the keyword, case ignored. A
                        // null name does not match.
                        if (mWord != null && imdl != null) {
                            if (containsWord(imdl.getH()) || containsWord(imdl.getA())
                                    || containsWord(imdl.getL()) || containsWord(imdl.getLeagueFullName())) {
                                mDatas.add(imdl);
                            }
                        }
                    }
                    // The date comes from the response's server time, formatted as yyyy-MM-dd.
                    mCurrentDate.setText(DateUtils.getDateToString(res.getServerTime(), "yyyy-MM-dd"));
                }
                initData();
                // On success the indicator closes after the rows are published and reports
                // success.
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh(true);
                }
            }

            @Override
            public void onFailed(int code, String reason) {
                // On failure the previous rows stay as they are; the refresh indicator is closed
                // as failed, the loading view leaves and the reason is shown.
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh(false);
                }
                initData();
                toast(reason);
                Log.e("onFailed", code + "," + reason);
            }

            @Override
            public void onError() {
                // An error keeps the previous rows and shows nothing to the user beyond closing
                // the refresh indicator and leaving the loading view.
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh(false);
                }
                initData();
                Log.e("onError", "");
            }
        });
    }

    /**
     * Same test as in SearchBBResultFragment: both strings are uppercased, then a substring check
     * runs. mWord must be non-null, which the caller ensures.
     */
    private boolean containsWord(String name) {
        return name != null && name.toUpperCase().contains(mWord.toUpperCase());
    }

    private void initData(){
        if (getActivity() == null || mAdapter == null) {
            return;
        }

        getActivity().runOnUiThread(() -> {
            try{
                mAdapter.notifyDataSetChanged();

                if (mDatas.size() > 0) {
                    mStateLayout.showContent();
                } else {
                    mStateLayout.showEmpty(0, "没有相关比赛哦~");
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        });
    }

    @Override
    public void onItemClick(Imdl imdl) {
        // Passes 1 with the match id, while both basketball fragments pass 2.
        if (getActivity() != null) {
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), imdl.getId(), 1);
        }
    }

    /**
     * Replaces the keyword, shows loading and requests the full list again so that it can be
     * refiltered.
     */
    public void search(String keyword) {
        mWord = keyword;
        mStateLayout.showLoading();
        requestData();
    }

}

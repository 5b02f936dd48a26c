/*
 * Searches basketball results for a keyword and lists the matches whose names contain it. The
 * keyword comes from the fragment arguments in initViews or from search. Each onResume, refresh or
 * search requests results from BasketballService for BBSelectConst.CURRENT_COMP_BB and
 * BBSelectConst.REQ_DATE. The callback rebuilds matchs by filtering the response with containsWord
 * and shows the response date, and initData then chooses the content or empty view on the UI
 * thread.
 */
package com.selnolor.android.competition.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.score.basketball.attention.entity.BBImdlEntity;
import com.selnolor.android.score.basketball.result.adapter.BBImdlViewBinder;
import com.selnolor.android.score.basketball.service.BasketballService;
import com.selnolor.android.score.select.utils.BBSelectConst;
import com.selnolor.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchBBResultFragment extends BaseRecyclerViewFragment implements BBImdlViewBinder.OnViewBinderInterface {

    /**
     * Argument key written by newInstance and read in initViews.
     */
    public static final String EXTRA_WORD = "extra_word";

    private BBImdlViewBinder mViewBinder;
    private TextView mCurrentDate;
    private String mWord;

    /**
     * Filtered rows shown by the adapter, rebuilt in place on each response.
     */
    private List<BBImdlEntity> matchs = new ArrayList<>();
    /**
     * Unfiltered result of the last response, used only as the source for the filter.
     */
    private List<BBImdlEntity> matchs_selected = new ArrayList<>();

    private boolean mIsRefresh = false;

    public static SearchBBResultFragment newInstance(String word) {
        SearchBBResultFragment fragment = new SearchBBResultFragment ();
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
        // The binder gets 3 as its first argument, while NBAListFragment passes 0.
        mViewBinder = new BBImdlViewBinder(3,this);
        mAdapter.register(BBImdlEntity.class, mViewBinder);
        mAdapter.setItems(matchs);
    }

    @Override
    protected int getLayoutId() {
        // Shares its layout with the football search page; the layout supplies tv_current_date.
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

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onSecondResume() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume repeats the request, so returning to this page reloads and refilters the
        // list.
        mStateLayout.showLoading();

        requestData();
    }


    private void requestData(){
        // REQ_DATE is a shared static field that NBAListFragment sets to null on its own resume;
        // the request sends whatever the field holds at call time.
        new BasketballService().getResults(BBSelectConst.CURRENT_COMP_BB, BBSelectConst.REQ_DATE, res -> {
            if (getActivity() == null) {
                return;
            }
            if (isViewDestroyed) {
                return;
            }
            if (mIsRefresh) {
                mIsRefresh = false;
                mRefreshLayout.finishRefresh();
            }

            try{
                // Both lists are cleared first, so a null response, data or result leaves no rows
                // and shows the empty view, and the date text then stays unchanged.
                matchs.clear();
                matchs_selected.clear();
                if(res !=null && res.getData() != null){
                    if(res.getData().getResult() != null){
                        matchs_selected.addAll(res.getData().getResult());

                        for(int i =0;i<matchs_selected.size();i++){
                            BBImdlEntity entity = matchs_selected.get(i);
                            // A null keyword matches nothing and the empty state is shown. The
                            // match is a substring test, case ignored, against the home,
                            // away and league names. A null name does not match.
                            if(mWord != null && entity != null && (containsWord(entity.getHomeName()) || containsWord(entity.getAwayName())|| containsWord(entity.getLeagueName()))){
                                matchs.add(entity);
                            }
                        }

                        mCurrentDate.setText(DateUtils.getDateToString(res.getData().getSelectDate(), "yyyy-MM-dd"));
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // Runs whether the filling succeeded or threw.
            initData();
        });
    }

    /**
     * Example: the keyword lakers and the home name LA Lakers compare as LA LAKERS containing
     * LAKERS, which is a match. mWord must be non-null, and the caller checks this.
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

                if (matchs.size() > 0) {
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
    public void onRefreshAttentionCount() {
        //这里不需要重写
    }

    @Override
    public void onItemClick(BBImdlEntity bbImdlEntity) {
        if (getActivity() != null) {
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), bbImdlEntity.getId(), 2);
        }
    }

    @Override
    public void onDeletePosition(int pos) {
        //这里不需要重写
    }

    /**
     * Changes the keyword and fetches again; filtering happens on the client, so the full result
     * list is requested each time.
     */
    public void search(String keyword) {
        mWord = keyword;
        mStateLayout.showLoading();
        requestData();
    }

}

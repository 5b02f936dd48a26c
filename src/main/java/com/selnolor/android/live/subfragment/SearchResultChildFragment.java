/*
 * Abstract base for the six search result pages. newInstance maps a type number to a concrete
 * subclass and stores the keyword in the arguments. onCreate reads that keyword into mWord, and
 * search later overwrites it. Shared helpers set the recycler margins after view setup, show an
 * empty state with a search image and overridable text, and ask the parent
 * SearchLiveResultFragment to switch tabs.
 */
package com.selnolor.android.live.subfragment;

import android.os.Bundle;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.utils.ResourceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class SearchResultChildFragment extends BaseRecyclerViewFragment {

    protected String mWord;

    public static SearchResultChildFragment newInstance(int type, String word) {
        SearchResultChildFragment fragment;
        // Types 0 to 4 map to fixed subclasses; any other value, including 5 or a negative number,
        // yields the headline page.
        switch (type) {
            case 0:
                fragment = new AllSearchResultFragment();
                break;
            case 1:
                fragment = new AnchorSearchResultFragment();
                break;
            case 2:
                fragment = new LiveSearchResultFragment();
                break;
            case 3:
                fragment = new MatchSearchResultFragment();
                break;
            case 4:
                fragment = new TeamSearchResultFragment();
                break;
            default:
                fragment = new HeadlineSearchResultFragment();
                break;
        }
        Bundle args = new Bundle();
        args.putString(SearchLiveResultFragment.EXTRA_WORD, word);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mWord = getArguments().getString(SearchLiveResultFragment.EXTRA_WORD);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        setRecyclerMargins();
    }

    /**
     * The cast requires the RecyclerView's parent in the layout to be a SmartRefreshLayout.
     * Margins are 12dp on the sides and 10dp at top and bottom, and color 0 makes the background
     * fully transparent.
     */
    protected void setRecyclerMargins() {
        ((SmartRefreshLayout.LayoutParams) mRecyclerView.getLayoutParams()).setMargins(ResourceUtils.dp2px(12.0F), ResourceUtils.dp2px(10.0F), ResourceUtils.dp2px(12.0F), ResourceUtils.dp2px(10.0F));
        mRecyclerView.setBackgroundColor(0);
    }

    /**
     * The base version only stores the keyword.
     */
    public void search(String word) {
        mWord = word;
    }

    protected void showEmpty() {
        mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.mipmap.empty_state_search), noSearchResult());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_no_bgc;
    }

    protected String noSearchResult() {
        return "暂无相关内容";
    }

    /**
     * Has an effect only when this page is nested directly in a SearchLiveResultFragment.
     */
    protected void setParentFragmentIndex(int index) {
        if (getParentFragment() != null && getParentFragment() instanceof SearchLiveResultFragment) {
            ((SearchLiveResultFragment) getParentFragment()).setCurrentIndex(index);
        }
    }
}

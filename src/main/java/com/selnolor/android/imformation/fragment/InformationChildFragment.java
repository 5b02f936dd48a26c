/*
 * Shows one news column as a two-column grid whose rows are assembled by a chain of asynchronous
 * requests. A first load or refresh resets pageNum to 1 and empties tempList, then runs banner
 * (first tab with banner enabled), recommended match, rolling activities (first tab only) and the
 * article list, each success appending rows to tempList before starting the next step. showData
 * then copies tempList into the adapter items in one pass, while later article pages go straight
 * into mItems. pageNum is shared by every step: while it is 1, any failure shows the full error
 * state, whose retry restarts the chain through onLazyLoad.
 */
package com.selnolor.android.imformation.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.commom.constant.Const;
import com.selnolor.android.data.select.main.TabDataMainActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.imformation.activity.InformationDetailActivity;
import com.selnolor.android.imformation.adapter.BannerViewBinder;
import com.selnolor.android.imformation.adapter.BigImageInformationItemViewBinder;
import com.selnolor.android.imformation.adapter.FighterViewBinder;
import com.selnolor.android.imformation.adapter.ImageBannerAdapter;
import com.selnolor.android.imformation.adapter.InfoHotLiveViewBinder;
import com.selnolor.android.imformation.adapter.InformationActivityTitleViewBinder;
import com.selnolor.android.imformation.adapter.InformationItemClickListener;
import com.selnolor.android.imformation.adapter.InformationMatchListViewBinder;
import com.selnolor.android.imformation.adapter.InformationRankingViewBinder;
import com.selnolor.android.imformation.adapter.NoImageInformationItemViewBinder;
import com.selnolor.android.imformation.adapter.SmallImageInformationItemViewBinder;
import com.selnolor.android.imformation.entity.BannerRes;
import com.selnolor.android.imformation.entity.CompetitionRes;
import com.selnolor.android.imformation.entity.ImfoRes;
import com.selnolor.android.imformation.entity.InfoActivityRes;
import com.selnolor.android.imformation.entity.InfoHotLiveRes;
import com.selnolor.android.imformation.entity.InfoRaking;
import com.selnolor.android.imformation.entity.InformationActivityRes;
import com.selnolor.android.imformation.main.InformationFragment;
import com.selnolor.android.live.entity.Category;
import com.selnolor.android.live.entity.RoomBean;
import com.selnolor.android.live.liveroom.LiveRoomActivity;
import com.selnolor.android.live.viewbinder.CategoryViewBinder;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.utils.MenuUtil;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youqiu.statelayout.StateRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are registered per data class on mAdapter in initViews, and the request chain decides which
 * of those classes actually appear and in what order.
 */
public class InformationChildFragment extends BaseRecyclerViewFragment implements LifecycleOwner {
    /**
     * Argument keys written by getInstance and read back in onCreate, so the column settings
     * survive the fragment being recreated from its Bundle.
     */
    private static final String EXTRA_LEAGUE_ID = "extra_league_id";
    private static final String EXTRA_COLUMN_NAME = "extra_column_name";
    private static final String EXTRA_COLUMN_NO = "extra_column_no";
    private static final String EXTRA_SPORT_TYPE = "extra_sport_type";
    private static final String EXTRA_SEASON_ID = "extra_season_id";
    private static final String EXTRA_INDEX = "extra_index";
    private static final String EXTRA_LEAGUE_TYPE = "extra_league_type";

    @BindView(R.id.state_layout_recycler_view)
    StateRelativeLayout mStateLayout;

    /**
     * Staging list for the first page: request callbacks append rows here in chain order, and
     * showData publishes it; setViewPagerMarginTop also inspects its first row.
     */
    private List<Object> tempList = new ArrayList<>();

    /**
     * Next article page to fetch; it is incremented only after a non-empty article page has been
     * shown, so it stays 1 through the whole first-load chain.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int leagueId;
    private int sportType;
    private int seasonId;
    private String mColumnNo;
    private String columnName;
    /**
     * Tab position of this column; 0 turns on the banner, activity ticker, hot-live block and
     * their view binders.
     */
    private int index;
    private int leagueType;


    /**
     * Stores every argument in the Bundle; onCreate copies them back into fields.
     */
    public static InformationChildFragment getInstance(int leagueId, String columnNo, int sportType, int index,
                                                       int seasonId, String columnName, int position, int leagueType) {
        InformationChildFragment fragment = new InformationChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_LEAGUE_TYPE, leagueType);
        bundle.putInt(EXTRA_SEASON_ID, seasonId);
        bundle.putInt(EXTRA_LEAGUE_ID, leagueId);
        bundle.putString(EXTRA_COLUMN_NAME, columnName);
        bundle.putString(EXTRA_COLUMN_NO, columnNo);
        bundle.putInt(EXTRA_SPORT_TYPE, sportType);
        bundle.putInt(EXTRA_INDEX, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w(TAG, "onCreate index:" + index);
        // Without arguments the fields keep their defaults (0 and null), so the column behaves as
        // tab 0 with seasonId 0 and no ranking row.
        if (getArguments() != null) {
            leagueType=getArguments().getInt(EXTRA_LEAGUE_TYPE);
            seasonId = getArguments().getInt(EXTRA_SEASON_ID);
            leagueId = getArguments().getInt(EXTRA_LEAGUE_ID);
            sportType = getArguments().getInt(EXTRA_SPORT_TYPE);
            columnName = getArguments().getString(EXTRA_COLUMN_NAME);
            mColumnNo = getArguments().getString(EXTRA_COLUMN_NO);
            index = getArguments().getInt(EXTRA_INDEX);
        }
        Log.w(TAG + "_" + mColumnNo, "onCreate");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information_child;
    }


    @Override
    protected void loadMore() {
        // Continues from the current pageNum without resetting tempList; the result is appended
        // directly to mItems.
        Log.w(TAG, "loadMore index:" + index);
        requestInformationList();
    }

    @Override
    protected void refresh() {
        Log.w(TAG, "refresh index:" + index);
        firstOrRefreshRequest();
    }

    /**
     * Also serves as the retry action of the error view, so it always shows the loading state and
     * restarts from page 1.
     */
    @Override
    protected void onLazyLoad() {
        Log.w(TAG, "onLazyLoad index:" + index);
        mStateLayout.showLoading();
        firstOrRefreshRequest();
        Log.w("getActivity", "getActivity()==MainActivity？" + (getActivity() instanceof MainActivity));
    }

    @Override
    protected void onSecondResume() {
        Log.w(TAG, "onSecondResume index:" + index + ";mItems.size()?" + mItems.size());
        // Items already loaded are reused: only the pager margin, content state and banner
        // autoplay are restored, and nothing is requested again.
        if (mItems.size() > 0) {
            setViewPagerMarginTop();
            mStateLayout.showContent();
            //tab切换的时候需要重新启动banner轮播
            startBanner(true);
        } else {
            onLazyLoad();
        }
    }

    /**
     * The reset must come before requestData, because every step of the chain appends to tempList
     * and the error handling checks pageNum == 1.
     */
    private void firstOrRefreshRequest() {
        pageNum = 1;
        tempList.clear();
        requestData();
    }

    @Override
    public void onPause() {
        super.onPause();
        //不可见了需要暂停banner轮播
        startBanner(false);
    }

    /**
     * 启动/禁止banner 轮播
     *
     * @param start true：启动
     */
    private void startBanner(boolean start) {
        // Only the first tab can hold a banner; the payload goes to adapter position 0, where
        // requestBanner's row sits because it is the first step to append to tempList.
        if (index == 0) {
            //头资讯需要轮播banner
            if (start) {
                mAdapter.notifyItemChanged(0, BannerViewBinder.REFRESH_BANNER_START);
            } else {
                mAdapter.notifyItemChanged(0, BannerViewBinder.REFRESH_BANNER_STOP);
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        Log.w(TAG + "_" + mColumnNo, "initViews");
        // These binders are registered only for tab 0, matching the banner, activity and hot-live
        // rows that only tab 0 requests.
        if (index == 0) {
            if (MenuUtil.displayBanner()) {
                //头资讯需要轮播banner
                BannerViewBinder bannerViewBinder = new BannerViewBinder();
                bannerViewBinder.setBannerLifecycleObserver(this);
                bannerViewBinder.setOnBannerClickListener(new ImageBannerAdapter.OnViewBinderInterface() {
                    @Override
                    public void onItemClick(BannerRes.DataBean obj) {
                        // jumpType 2 opens outerLink in an external viewer when it is non-empty;
                        // jumpType 1 with innerPageId other than 1 is handed to MainActivity; any
                        // other combination does nothing.
                        int jumpType = obj.getJumpType();
                        if (jumpType == 2) {
                            //外链：jump2OutLink
                            String outerLink = obj.getOuterLink();
                            if (StringUtils.isNotNull(outerLink)) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(outerLink));
                                startActivity(intent);
                            }
                        } else if (jumpType == 1) {
                            //内链
                            if (obj.getInnerPageId() != 1) {
                                //（类型1：地址内链；类型2：外链）
                                if (getActivity() instanceof MainActivity) {
                                    ((MainActivity) getActivity())
                                            .jump2InnerPage(obj.getInnerPageId(), obj.getTargetId(), obj.getOuterLink());
                                }
                            }
                        }
                    }

                    @Override
                    public void onBannerItemSelected(BannerRes.DataBean dataBean) {

                    }
                });
                mAdapter.register(BannerRes.class, bannerViewBinder);
            }
            InformationActivityTitleViewBinder titleViewBinder = new InformationActivityTitleViewBinder(new InformationActivityTitleViewBinder.OnViewBinderInterface() {
                @Override
                public void onItemClick(Integer informationId) {
                    InformationDetailActivity.enter(getContext(), informationId, false);
                }
            });
            mAdapter.register(InformationActivityRes.class, titleViewBinder);
            CategoryViewBinder liveCategoryViewBinder = new CategoryViewBinder();
            // Tapping the hot-live header switches the main bottom bar to tab type 2.
            liveCategoryViewBinder.setOnClickListener((position, category) -> setCurBottomBar(2));
            mAdapter.register(Category.class, liveCategoryViewBinder);
            InfoHotLiveViewBinder hotLiveViewBinder = new InfoHotLiveViewBinder(((position, bean) -> LiveRoomActivity.startActivity(getActivity(), bean)));
            mAdapter.register(InfoHotLiveRes.class, hotLiveViewBinder);
        }

        InformationMatchListViewBinder mMatchListViewBinder = new InformationMatchListViewBinder();
        mMatchListViewBinder.setMatchClickListener(new FighterViewBinder.OnViewBinderInterface() {
            @Override
            public void onItemClick(CompetitionRes.DataBean dataBean) {
                MatchDetailActivity.enterMatchDetailActivity(getContext(),
                        dataBean.getId(), dataBean.getSportType());
            }

            @Override
            public void onMoreClick() {
                if (getActivity() == null) {
                    return;
                }
                setCurBottomBar(2);
            }
        });

        mAdapter.register(CompetitionRes.class, mMatchListViewBinder);

        InformationItemClickListener itemClickListener = ((imageCount, bean) -> InformationDetailActivity.enter(getContext(), bean.getId(), false));
        // One item class maps to three layouts; the linker below picks by cover type:
        // DISPLAY_VERTICAL gives the big-image row, DISPLAY_HORIZONTAL the small-image row, and
        // any other value the text-only row.
        mAdapter.register(ImfoRes.DataBean.ListBean.class)
                //这里不设0，1等，把下面的withJavaClassLinker返回的type作为它最终的type
                .to(
                        new NoImageInformationItemViewBinder(itemClickListener),
                        new SmallImageInformationItemViewBinder(itemClickListener),
                        new BigImageInformationItemViewBinder(itemClickListener)
                ).withJavaClassLinker((imageCount, bean) -> {
            if (Const.DISPLAY_VERTICAL.equals(bean.getCoverType())) {
                return BigImageInformationItemViewBinder.class;
            } else if (Const.DISPLAY_HORIZONTAL.equals(bean.getCoverType())) {
                return SmallImageInformationItemViewBinder.class;
            } else {
                return NoImageInformationItemViewBinder.class;
            }
        });
        // Makes the pull-to-refresh header transparent when a header is installed.
        if (mRefreshLayout.getRefreshHeader() != null) {
            ((ClassicsHeader) mRefreshLayout.getRefreshHeader()).setBackgroundColor(ResourceUtils.getColorById(R.color.transparent));
        }
        // The ranking row has two entries that open the same screen, in competition mode or in
        // ranking mode.
        mAdapter.register(InfoRaking.class,
                new InformationRankingViewBinder(new InformationRankingViewBinder.OnViewBinderInterface() {
                    @Override
                    public void onCompetitionItemClick() {
                        toCompetitionOrRanking(true);
                    }

                    @Override
                    public void onRankingItemClick() {
                        toCompetitionOrRanking(false);
                    }
                }));

    }

    /**
     * Opens the league data screen for this column's league, season, sport and league type;
     * isCompetition selects which of the two views it starts on.
     */
    private void toCompetitionOrRanking(boolean isCompetition) {
        if (getActivity() != null) {
            TabDataMainActivity.startActivity(getContext(), columnName, leagueId, seasonId, isCompetition, sportType,leagueType);
        }
    }

    /**
     * Expects the host activity to be a MainActivity and delegates to jump2InnerPage with no
     * target id and an empty link.
     */
    private void setCurBottomBar(int tabType) {
        if (getActivity() == null) {
            return;
        }
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.jump2InnerPage(tabType, null, "");
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        // Two spans: RoomBean rows take one span each, so two sit side by side, and every other
        // row spans the full width.
        GridLayoutManager glm = new GridLayoutManager(getContext(), 2);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mItems.get(position) instanceof RoomBean ? 1 : 2;
            }
        });
        return glm;
    }

    private void requestData() {
        // Entry point of the first-page chain; without a banner it starts at the recommended match
        // request.
        if (index == 0 && MenuUtil.displayBanner()) {
            requestBanner();
        } else {
            requestRecommendMatch();
        }
    }

    /**
     * Runs only for page 1 on tab 0 when MenuUtil.getStatus() is 0. It places the hot-live header
     * and block after at most four articles: with 10 articles the order is 0–3, header, block,
     * 4–9; with 3 articles it is 0–2, header, block, and the tail sublist (3,3) is empty.
     */
    private void requestHotLive(ImfoRes imfoRes) {
        Api.requestInfoHotLive(new RequestCallback<InfoHotLiveRes>() {
            @Override
            public void onSucceed(InfoHotLiveRes infoHotLiveRes) {
                // hot live block goes after the first four articles, or after all of them if fewer
                int split = Math.min(4, imfoRes.getData().getList().size());
                tempList.addAll(imfoRes.getData().getList().subList(0,split));
                tempList.add(new Category(ResourceUtils.getString(R.string.hot_live), R.string.see_more,
                        true, ResourceUtils.dp2px(8.0F), ResourceUtils.dp2px(6.0F), 14,
                        true, R.drawable.list_headline_nor_hot));
                tempList.add(infoHotLiveRes);
                tempList.addAll(imfoRes.getData().getList().subList(split,imfoRes.getData().getList().size()));
                showData();
                // requestInformationList returned before its own increment on this path, so the
                // page counter advances here.
                pageNum++;
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // A hot-live failure discards the articles already received and shows the error
                // state, since pageNum is still 1.
                requestInfoListError();
            }

            @Override
            public void onError() {
                requestInfoListError();
            }
        });
    }

    private void requestBanner() {
        Api.requestBanner(new RequestCallback<BannerRes>() {
            @Override
            public void onSucceed(BannerRes bannerRes) {
                if (isViewDestroyed) {
                    return;
                }
                Log.w(TAG, "requestBanner onSucceed index:" + index);
                // An empty banner list adds no row but still continues the chain.
                if (!Utils.isEmpty(bannerRes.getData())) {
                    tempList.add(bannerRes);
                }
                requestRecommendMatch();
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.w(TAG, "requestBanner onFailed index:" + index + ";code:" + code + ";msg:" + msg);
                // A banner failure ends the chain, so none of the later rows are requested.
                requestInfoListError();
            }

            @Override
            public void onError() {
                Log.w(TAG, "requestBanner onError index:" + index);
                requestInfoListError();
            }
        });
    }

    private void requestRecommendMatch() {
        Api.requestRecommendMatch(mColumnNo, sportType, new RequestCallback<CompetitionRes>() {
            @Override
            public void onSucceed(CompetitionRes competitionRes) {
                Log.w(TAG, "requestRecommendMatch onSucceed index:" + index);
                if (isViewDestroyed) {
                    return;
                }
                // The match row is added even when its data list is empty; setViewPagerMarginTop
                // reads that data to decide the margin.
                tempList.add(competitionRes);
                // The ranking entry row goes directly after the match row, before activities and
                // articles.
                showCompetitionAndRanking();
                // Tab 0 fetches the activity ticker before the articles; other tabs go straight to
                // the article list.
                if (index==0){
                    requestActivities();
                } else {
                    requestInformationList();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.w(TAG, "requestRecommendMatch onFailed index:" + index + ";code:" + code + ";msg:" + msg);
                requestInfoListError();
            }

            @Override
            public void onError() {
                Log.w(TAG, "requestRecommendMatch onError index:" + index);
                requestInfoListError();
            }
        });
    }

    /**
     * 如果seasonID=0
     * 就不显示榜單流成
     */
    private void showCompetitionAndRanking() {
        // With seasonId 0 (also the default when no arguments were given) there is nothing to
        // rank, so the row is left out.
        if (seasonId != 0) {
            tempList.add(new InfoRaking());
        }
    }

    private void requestActivities() {
        Api.requestInfoRolling(new RequestCallback<InfoActivityRes>() {
            @Override
            public void onSucceed(InfoActivityRes infoActivityRes) {
                if (isViewDestroyed) {
                    return;
                }
                // Three parallel lists of equal length and order are built from the entries:
                // title, information id and icon. Type 1 gets the activity icon and any other type
                // the notice icon, so types 1 and 3 give [activity, notice].
                if (!Utils.isEmpty(infoActivityRes.getData())) {
                    InformationActivityRes informationActivityRes = new InformationActivityRes();
                    List<String> contentList = new ArrayList<>();
                    List<Integer> imgIdList = new ArrayList<>();
                    List<Integer> informationIdList = new ArrayList<>();
                    for (int i = 0; i < infoActivityRes.getData().size(); i++) {
                        contentList.add(infoActivityRes.getData().get(i).getTitle());
                        informationIdList.add(infoActivityRes.getData().get(i).getId());
                        if (infoActivityRes.getData().get(i).getType() == 1) {
                            imgIdList.add(R.mipmap.home_bulletin_board_activity);
                        } else {
                            imgIdList.add(R.drawable.home_bulletin_board_affiche);
                        }
                    }
                    informationActivityRes.setContentList(contentList);
                    informationActivityRes.setImgIdList(imgIdList);
                    informationActivityRes.setInfoIdList(informationIdList);
                    tempList.add(informationActivityRes);
                }
                // Runs on both empty and non-empty activity data; only a failure stops the chain.
                requestInformationList();
            }

            @Override
            public void onFailed(int code, String msg) {
                requestInfoListError();
            }

            @Override
            public void onError() {
                requestInfoListError();
            }
        });
    }

    private void requestInformationList() {
        // Fetches page pageNum with 10 items per page; the same call serves both the first load
        // and load-more.
        Api.requestInfoList(mColumnNo,0,null, pageNum, pageSize, new RequestCallback<ImfoRes>() {
            @Override
            public void onSucceed(ImfoRes imfoRes) {
                Log.w(TAG, "requestInfoList onSucceed index:" + index);
                if (isViewDestroyed) {
                    return;
                }
                // No articles: on page 1 the rows staged so far (banner, match, ranking, ticker)
                // are still shown; on later pages the footer switches to no-more-data. pageNum is
                // not advanced either way.
                if (imfoRes == null || Utils.isEmpty(imfoRes.getData().getList())) {
                    if (pageNum == 1) {
                        showData();
                    } else {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    return;
                }
                if (pageNum == 1) {
                    // The hot-live path returns here and finishes the page itself, showing the
                    // data and advancing pageNum when its own request succeeds.
                    if (index == 0 && MenuUtil.getStatus()==0) {
                        requestHotLive(imfoRes);
                        return;
                    }else {
                        tempList.addAll(imfoRes.getData().getList());
                        showData();
                    }
                } else {
                    // Later pages bypass tempList. The inserted range starts at the old size: 15
                    // items plus 10 new gives size 25 and an insertion at position 15 of count 10.
                    mRefreshLayout.finishLoadMore(true);
                    mItems.addAll(imfoRes.getData().getList());
                    mAdapter.notifyItemRangeInserted(mItems.size() - imfoRes.getData().getList().size(), imfoRes.getData().getList().size());
                }
                pageNum++;
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.w(TAG, "requestInfoList onFailed index:" + index + ";code:" + code + ";msg:" + msg);
                if (isViewDestroyed) {
                    return;
                }
                requestInfoListError();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                Log.w(TAG, "requestInfoList onError index:" + index);
                requestInfoListError();
            }
        });
    }

    /**
     * pageNum == 1 separates a failed first load or refresh, which stops the refresh spinner and
     * replaces the list with the error view, from a failed load-more, which only marks the footer
     * as failed and keeps the rows.
     */
    private void requestInfoListError() {
        if (isViewDestroyed) {
            return;
        }
        if (pageNum == 1) {
            if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                mRefreshLayout.finishRefresh(false);
            }
            // The retry calls onLazyLoad, which resets pageNum and tempList before running the
            // chain again.
            mStateLayout.showError(0, null, null, view -> onLazyLoad());
        } else {
            mRefreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Replaces every adapter item with the staged rows, chooses the empty or content state, and
     * ends an active refresh as successful.
     */
    private void showData() {
        Log.w(TAG, "showData index:" + index);
        mItems.clear();
        mItems.addAll(tempList);
        mAdapter.notifyDataSetChanged();
        Log.w(TAG, "showData index:" + index + "；mItems.size()?" + mItems.size());
        if (mItems.size() == 0) {
            mStateLayout.showEmpty();
        } else {
            mStateLayout.showContent();
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(true);
        }
        setViewPagerMarginTop();
    }

    /**
     * Tab 0 always asks the parent for the top margin; another tab drops it only when its first
     * staged row is a match row with non-empty data, and keeps it otherwise. The parent is cast to
     * InformationFragment.
     */
    private void setViewPagerMarginTop() {
        if (getParentFragment() != null) {
            if (index == 0) {
                ((InformationFragment) getParentFragment()).setViewPagerMarginTop(true);
            } else if (tempList.size() != 0 && tempList.get(0) instanceof CompetitionRes && !Utils.isEmpty(((CompetitionRes) tempList.get(0)).getData())) {
                ((InformationFragment) getParentFragment()).setViewPagerMarginTop(false);
            } else {
                ((InformationFragment) getParentFragment()).setViewPagerMarginTop(true);
            }
        }
    }


    @Override
    public void onDestroyView() {
        Log.w(TAG, "onDestroyView index:" + index + "；mItems.size()?" + mItems.size());
        super.onDestroyView();
    }
}

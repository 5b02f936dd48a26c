/*
 * Shows an editable grid of hot leagues above football and basketball tab pages, and lets a
 * logged-in user reorder or remove leagues and then send the new order to the server. initViews
 * connects one shared list, hotBeanList, to the adapter, the drag helper and the removal listener,
 * and getHotLeague fills that list. tvEditHot switches edit mode on and submits on the next tap.
 * Users who are not logged in are sent to LoginActivity, and the list reloads when they come back
 * with a successful result. onLazyLoad also caches the user's own hot leagues in
 * SharedPreferences.
 */
package com.selnolor.android.score.hot.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment;
import com.selnolor.android.data.entity.HotLeagueBean;
import com.selnolor.android.data.entity.HotLeagueResponse;
import com.selnolor.android.data.entity.MyHotResponse;
import com.selnolor.android.data.select.main.LeagueDetailsActivity;
import com.selnolor.android.data.subFragment.DatabaseBasketballTabFragment;
import com.selnolor.android.data.subFragment.DatabaseFootballTabFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.hot.helper.MyItemTouchCallback;
import com.selnolor.android.score.hot.viewbinder.HotLeagueAdapter;
import com.selnolor.android.utils.CommonUtils;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;
import com.google.android.material.appbar.AppBarLayout;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class HeadlinesDatabaseFragment extends BaseTabsFragment {

    @BindView(R.id.tv_edit_hot)
    TextView tvEditHot;
    @BindView(R.id.recycler_view_hot)
    RecyclerView recyclerViewHot;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    /**
     * The adapter and MyItemTouchCallback hold this same list instance, so it is only cleared and
     * refilled in place; assigning a new list would leave them showing stale data.
     */
    private List<HotLeagueBean> hotBeanList = new ArrayList<>();
    /**
     * Holds the fetched leagues whose hasEdit is 0, saved as JSON under "dbHot" after each
     * successful fetch.
     */
    private List<HotLeagueBean> tempList = new ArrayList<>();

    private HotLeagueAdapter mHotAdapter;
    private MyItemTouchCallback mItemTouchCallback;
    /**
     * True while the grid is in edit mode. The edit button flips it, starting a drag sets it, and
     * a failed submit restores it.
     */
    private boolean isEditSuccess = false;
    private static final int LOGIN_REQUEST = 1200;
    /**
     * Static, so it is shared across instances; onSecondResume refetches when it is set and then
     * clears it.
     */
    public static boolean mHotLeagueChange;
    /**
     * Indexed by tab position in createTitleView, so its order must match setTabs and setFragments
     * (football first, then basketball).
     */
    private final Integer[] drawables = {
            R.drawable.selector_tab_foot, R.drawable.selector_tab_basket
    };

    public static HeadlinesDatabaseFragment getInstance() {
        return new HeadlinesDatabaseFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_base_home_layout;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mHotAdapter = new HotLeagueAdapter(getContext(), hotBeanList);

        mHotAdapter.setOnRemoveListener(new HotLeagueAdapter.OnRemoveListener() {
            @Override
            public void onRemove(int position, HotLeagueBean entity) {
                // Removes the item by adapter position and then refreshes every row, because the
                // positions after it shift.
                hotBeanList.remove(position);
                mHotAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClick(int position, HotLeagueBean entity) {
                // A sport id of 0 counts as broken league data, so the league does not open.
                if (entity == null || entity.getSportId() == 0) {
                    ToastUtils.showCenter("赛事信息有误");
                    return;
                }

                // Only sport ids 1 and 2 open league details; a league with any other sport id
                // does nothing when clicked.
                if (entity.getSportId() == 1 || entity.getSportId() == 2) {
                    if (entity.getCurSeasonId() == 0) {
                        // With no current season on the bean, the season is looked up by the
                        // Chinese short name. A result of 0 means no season was found, so a toast
                        // is shown instead.
                        int seasonId = CommonUtils.queryMyHotBySeasonId(entity.getShortNameZh());
                        if (seasonId == 0) {
                            ToastUtils.showCenter("联赛缺少部分数据");
                            return;
                        }

                        LeagueDetailsActivity.startActivity(getContext(), entity.getLeagueId(),
                                entity.getSportId(),
                                seasonId);


                    } else {
                        LeagueDetailsActivity.startActivity(getContext(), entity.getLeagueId(),
                                entity.getSportId(),
                                entity.getCurSeasonId());
                    }
                }
            }
        });

        recyclerViewHot.setAdapter(mHotAdapter);

        // Five columns per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        recyclerViewHot.setLayoutManager(manager);
        recyclerViewHot.setNestedScrollingEnabled(true);

        // Receives the same list and adapter so that dragging reorders hotBeanList directly, and
        // the submitted order matches what is on screen.
        mItemTouchCallback = new MyItemTouchCallback(getContext(), hotBeanList, mHotAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemTouchCallback);
        mItemTouchHelper.attachToRecyclerView(recyclerViewHot);

        mItemTouchCallback.setOnChangeListener(new MyItemTouchCallback.OnChangeListener() {
            @Override
            public void onTouchDown(RecyclerView.ViewHolder viewHolder, int pos) {
                // Pressing the item at position 0 does not start edit mode. Any other position
                // turns edit mode on and rebinds every row with the "close_state" payload so the
                // close icons appear.
                if (pos != 0) {
                    isEditSuccess = true;
                    setEditHotState();
                    mHotAdapter.notifyItemRangeChanged(0, hotBeanList.size(), "close_state");
                }
            }

            @Override
            public void onTouchUp(RecyclerView.ViewHolder viewHolder, int pos) {
                ViseLog.d("onTouchDown===" + hotBeanList.get(pos).getShortNameZh());
                mHotAdapter.notifyDataSetChanged();
            }
        });

        tvEditHot.setOnClickListener(v -> {
            // The first tap enters edit mode and the second tap submits. The label goes back to
            // its normal text only inside updateHotLeague's success callback.
            if (LoginService.isAutoLogin()) {
                isEditSuccess = !isEditSuccess;
                if (isEditSuccess) {
                    setEditHotState();
                } else {
                    updateHotLeague();
                }
            } else {
                Intent intent = new Intent(getContext(), LoginActivity.class);
                // The result arrives in onActivityResult, matched by LOGIN_REQUEST.
                startActivityForResult(intent, LOGIN_REQUEST);
            }
        });
    }

    @Override
    protected boolean setAdjustMode() {
        return false;
    }

    @Override
    protected void onLazyLoad() {
        // The two requests are independent and can complete in either order.
        getHotLeague();
        getMyHotLeague();
    }

    private void getMyHotLeague() {
        Api.getMyHotLeagueList(new RequestCallback<MyHotResponse>() {
            @Override
            public void onSucceed(MyHotResponse response) {
                // A missing or empty list stores an empty string under "MyHot", so leagues cached
                // earlier are dropped.
                if (response != null && response.getData() != null && !response.getData().isEmpty()) {
                    SharedPreferencesUtil.putSP("MyHot", GsonUtils.toJson(response.getData()));

                } else {
                    SharedPreferencesUtil.putSP("MyHot", "");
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

    private void getHotLeague() {
        Api.getDataBaseHotLeague(new RequestCallback<HotLeagueResponse>() {
            @Override
            public void onSucceed(HotLeagueResponse response) {
                // Both lists are cleared first so that a refetch does not add duplicates. For
                // example, leagues with hasEdit 1, 0, 0 give hotBeanList three items and tempList
                // two. A null response leaves the grid empty and "dbHot" unchanged.
                hotBeanList.clear();
                tempList.clear();
                if (response != null && response.getData() != null) {
                    for (int i = 0; i < response.getData().size(); i++) {
                        hotBeanList.add(response.getData().get(i));
                        if (response.getData().get(i).getHasEdit() == 0) {
                            tempList.add(response.getData().get(i));
                        }
                    }
                    SharedPreferencesUtil.putSP("dbHot", GsonUtils.toJson(tempList));
                }
                mHotAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.showCenter(msg);
                }
            }


            @Override
            public void onError() {
            }
        });
    }

    /**
     * 编辑状态
     */
    private void setEditHotState() {
        if (isEditSuccess) {
            tvEditHot.setText("完成");
        } else {
            tvEditHot.setText("编辑");
        }
        // The label and the close icons both follow isEditSuccess, so this must run after the flag
        // changes.
        mHotAdapter.setShowClose(isEditSuccess);
    }

    /**
     * 完成编辑，提交服务器，更新热门联赛
     */
    private void updateHotLeague() {
        // Each of the three callbacks dismisses the loading dialog.
        showLoading(getContext());
        // Sends hotBeanList in its current order, including any drags and removals.
        Api.postUpdateHotLeague(hotBeanList, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString response) {
                dismissLoading();
                // The click handler has already set isEditSuccess to false, so this shows the
                // normal label and hides the close icons.
                setEditHotState();
                mHotAdapter.notifyDataSetChanged();
                ToastUtils.showCenter("热门联赛编辑成功");
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                // Resetting the flag to true keeps the grid in edit mode, so the next tap on the
                // button submits again.
                isEditSuccess = true;
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter("热门联赛编辑失败");
                }
            }

            @Override
            public void onError() {
                dismissLoading();
                isEditSuccess = true;
                ToastUtils.showCenter("热门联赛编辑失败");
            }
        });
    }

    @Override
    protected void onSecondResume() {
        // Refetches when the grid is empty or the change flag is set, but only when the network is
        // available. The flag is cleared only once a fetch starts, so while offline it stays set
        // for the next resume.
        if ((hotBeanList.size() == 0 || mHotLeagueChange) && NetworkUtils.isNetAvailable()) {
            getHotLeague();
            mHotLeagueChange = false;
        }
    }

    @Override
    protected String[] setTabs() {
        // Tab order must match setFragments and drawables.
        mTabs = new String[]{"足球", "篮球"
        };
        return mTabs;
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> list = new ArrayList<>();
        list.add(new DatabaseFootballTabFragment());
        list.add(new DatabaseBasketballTabFragment());
        return list;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, int position) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        // Each tab shows only the selector drawable for its position above the text area; no text
        // is set here and both text sizes are 0.
        titleView.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawableById(drawables[position]), null, null);

        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        titleView.setNormalSize(0);
        titleView.setSelectedSize(0);
        titleView.setOnClickListener(v -> onTabSelect(position));
        return titleView;
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        return null;
    }

    @Override
    protected void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login the server list is reloaded and edit mode is turned off, so the
        // user starts from a fresh list.
        if (requestCode == LOGIN_REQUEST && resultCode == Activity.RESULT_OK) {
            getHotLeague();
            isEditSuccess = false;
            setEditHotState();
        }
    }

    public void displayHeader() {
        appBarLayout.setExpanded(false);
    }
}

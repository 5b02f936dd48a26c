/*
 * Builds the league picker from one request: initData fills the hot grid and the continent tabs
 * and keeps the whole reply in mDataSelectRes. showContinent then fills the country list from the
 * continent at a tab index, so switching tabs never calls the server again. displayPosition tracks
 * the open country and is reset by showContinent, since row positions belong to the continent
 * shown. A tapped hot league opens LeagueDetailsActivity with its league id and current season.
 */
package com.selnolor.android.data.select.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.data.entity.DataSelectRes;
import com.selnolor.android.data.entity.DataSelectTitleBean;
import com.selnolor.android.data.select.adapter.DataSelectHotViewBinder;
import com.selnolor.android.data.select.adapter.DataSelectTotalChildViewBinder;
import com.selnolor.android.data.select.adapter.DataSelectTotalTabViewBinder;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.utils.Utils;
import com.youqiu.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The football league picker ("channel" of the data centre): the hot leagues as a grid, the
 * continents as tabs, and the countries of the chosen continent as rows that open to their
 * leagues. A hot league or a league row opens the league detail.
 */
public class DataSelectActivity extends BaseActivity {

    private StateLinearLayout mStateLayout;
    private final MultiTypeAdapter hotAdapter = new MultiTypeAdapter();
    private final List<Object> hotItems = new ArrayList<>();
    private final MultiTypeAdapter tabAdapter = new MultiTypeAdapter();
    private final List<Object> tabItems = new ArrayList<>();
    private final MultiTypeAdapter countryAdapter = new MultiTypeAdapter();
    private final List<Object> countryItems = new ArrayList<>();
    /**
     * Whole reply, kept so showContinent can rebuild the countries on each tab switch.
     */
    private DataSelectRes mDataSelectRes;
    /**
     * Adapter position of the open country, -1 when none is open.
     */
    private int displayPosition = -1;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, DataSelectActivity.class);
        // A context that isn't an Activity has no task to join, so the intent gets
        // FLAG_ACTIVITY_NEW_TASK; Android refuses such a start without it.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_select;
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
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mStateLayout = findViewById(R.id.state_layout);

        RecyclerView rvHot = findViewById(R.id.rv_hot);
        // Hot leagues four to a row; each opens its detail with 1 as the league type and its own
        // current season.
        rvHot.setLayoutManager(new GridLayoutManager(this, 4));
        hotAdapter.register(DataSelectRes.DataBean.HotsBean.class, new DataSelectHotViewBinder(hotsBean ->
                LeagueDetailsActivity.startActivity(this, hotsBean.getLeagueId(), 1, hotsBean.getCurSeasonId())));
        hotAdapter.setItems(hotItems);
        rvHot.setAdapter(hotAdapter);

        RecyclerView rvTab = findViewById(R.id.rv_continent);
        rvTab.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tabAdapter.register(DataSelectTitleBean.class, new DataSelectTotalTabViewBinder((newPosition, oldPosition) -> {
            // Tapping the selected tab does nothing; otherwise the selected flag moves to the new
            // tab and the countries switch.
            if (newPosition == oldPosition) {
                return;
            }
            ((DataSelectTitleBean) tabItems.get(oldPosition)).setSelected(false);
            ((DataSelectTitleBean) tabItems.get(newPosition)).setSelected(true);
            tabAdapter.notifyDataSetChanged();
            showContinent(newPosition);
        }));
        tabAdapter.setItems(tabItems);
        rvTab.setAdapter(tabAdapter);

        RecyclerView rvCountry = findViewById(R.id.rv_country);
        rvCountry.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // With no item animator, the notifyItemChanged calls below redraw rows at once instead of
        // running the default change animation.
        rvCountry.setItemAnimator(null);
        // One country open at a time: opening another closes the one open before.
        countryAdapter.register(DataSelectRes.DataBean.ListBean.CountrysBean.class, new DataSelectTotalChildViewBinder(position -> {
            DataSelectRes.DataBean.ListBean.CountrysBean country = (DataSelectRes.DataBean.ListBean.CountrysBean) countryItems.get(position);
            // The bounds check covers -1 and a position left from a longer list. Tapping the open
            // country skips this close and the toggle below shuts it: with country 2 open, tapping
            // 2 closes it, tapping 4 closes 2 and opens 4.
            if (displayPosition != position && displayPosition >= 0 && displayPosition < countryItems.size()) {
                ((DataSelectRes.DataBean.ListBean.CountrysBean) countryItems.get(displayPosition)).setDisplay(false);
                countryAdapter.notifyItemChanged(displayPosition);
            }
            displayPosition = position;
            country.setDisplay(!country.isDisplay());
            countryAdapter.notifyItemChanged(position);
        }));
        countryAdapter.setItems(countryItems);
        rvCountry.setAdapter(countryAdapter);
    }

    @Override
    protected void initData() {
        mStateLayout.showLoading();
        Api.requestDataSelectList(new RequestCallback<DataSelectRes>() {
            @Override
            public void onSucceed(DataSelectRes res) {
                // A reply without data shows the empty state and leaves the earlier lists
                // unchanged.
                if (res == null || res.getData() == null) {
                    mStateLayout.showEmpty();
                    return;
                }
                mDataSelectRes = res;
                hotItems.clear();
                if (!Utils.isEmpty(res.getData().getHots())) {
                    hotItems.addAll(res.getData().getHots());
                }
                hotAdapter.notifyDataSetChanged();
                tabItems.clear();
                if (!Utils.isEmpty(res.getData().getList())) {
                    for (int i = 0; i < res.getData().getList().size(); i++) {
                        // One tab per continent, only the first selected, matching the
                        // showContinent(0) below.
                        tabItems.add(new DataSelectTitleBean(res.getData().getList().get(i).getName(), i == 0));
                    }
                }
                tabAdapter.notifyDataSetChanged();
                showContinent(0);
                mStateLayout.showContent();
            }

            @Override
            public void onFailed(int code, String msg) {
                // The error view's retry runs the whole request again.
                mStateLayout.showError(0, null, null, v -> initData());
            }

            @Override
            public void onError() {
                mStateLayout.showError(0, null, null, v -> initData());
            }
        });
    }

    private void showContinent(int position) {
        // Reset because the open position belongs to the list being replaced.
        countryItems.clear();
        displayPosition = -1;
        // No stored reply, no continents or an out-of-range index leaves the country list empty.
        if (mDataSelectRes != null && !Utils.isEmpty(mDataSelectRes.getData().getList())
                && position < mDataSelectRes.getData().getList().size()) {
            DataSelectRes.DataBean.ListBean continent = mDataSelectRes.getData().getList().get(position);
            if (!Utils.isEmpty(continent.getCountrys())) {
                countryItems.addAll(continent.getCountrys());
            }
        }
        countryAdapter.notifyDataSetChanged();
    }
}

/*
 * Shows a list of anchors passed in as a JSON string extra, and opens a live room when one is
 * tapped. initView sets the title, turns off refresh and load-more, and registers the item binder
 * with the inherited adapter. initData parses the extra into FavorModel items, appends them to the
 * inherited item list and notifies the adapter, or shows the no-data view instead when the extra
 * is empty.
 */
package com.selnolor.android.message.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.live.liveroom.LiveRoomActivity;
import com.selnolor.android.message.adapter.FavorAnchorListViewBinder;
import com.selnolor.android.message.entity.FavorModel;
import com.google.gson.reflect.TypeToken;
import com.youqiu.statelayout.StateLinearLayout;

import java.util.List;

public class FavorAnchorActivity extends BaseRecyclerViewActivity {
    /**
     * Parsed result of the extra; its items are appended to mItems, which is what the adapter
     * displays.
     */
    private List<FavorModel> list;
    private FavorAnchorListViewBinder favorAnchorListViewBinder;


    /**
     * Holds the list; it is hidden in favour of llNoData when there is nothing to show.
     */
    @BindView(R.id.state_layout_base_recycler_view_activity)
    StateLinearLayout stateLinearLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    @Override
    protected void initData() {
        super.initData();
        String anchorList = getIntent().getStringExtra("anchorList");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string; in either case
        // nothing is parsed.
        if (TextUtils.isEmpty(anchorList)){
            stateLinearLayout.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }else {
            llNoData.setVisibility(View.GONE);
            stateLinearLayout.setVisibility(View.VISIBLE);
            // The anonymous TypeToken subclass carries the generic List<FavorModel> type, so Gson
            // builds FavorModel objects rather than plain maps.
            list  = GsonUtils.fromJson(anchorList, new TypeToken<List<FavorModel>>() {}.getType());
            mItems.addAll(list);
            // Items are added only once here and never reloaded, so one full notify is enough.
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("爱看主播");
        // Refresh and load-more are switched off because the whole list arrives with the intent.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        mRefreshLayout.setEnableRefresh(false);

        favorAnchorListViewBinder = new FavorAnchorListViewBinder();
        // Registering FavorModel with this binder lets the adapter render the FavorModel items
        // appended in initData.
        mAdapter.register(FavorModel.class,favorAnchorListViewBinder);

        favorAnchorListViewBinder.setOnItemClickListener(new FavorAnchorListViewBinder.OnItemClickListener() {
             @Override
             public void onItemClick(int position, FavorModel item) {
                 // Each tap opens the live room for the tapped item's room id.
                 LiveRoomActivity.startActivity(FavorAnchorActivity.this,item.getRoomId());

             }
         });

    }

    /**
     * Left empty because the list is complete from the extra and load-more is disabled in
     * initView.
     */
    @Override
    protected void loadMore() {

    }

    @Override
    protected void refresh() {

    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        // A vertical list in normal (not reversed) order.
        return new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_favor_anchor;
    }
}

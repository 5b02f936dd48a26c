/*
 * Screen for customising news channels, laid out as a four-column grid. The user's own channels
 * are read from the local ChannelDao store and shown at once. The other channels are then fetched
 * from the server, passing the ids of the user's channels. Items can be dragged through an
 * ItemTouchHelper, and edit mode is toggled by the edit button or a long press. Pressing back
 * saves the adapter's current order to the server and to local storage.
 */
package com.selnolor.android.imformation.channel.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.imformation.channel.dao.ChannelDao;
import com.selnolor.android.imformation.channel.helper.ItemDragHelperCallback;
import com.selnolor.android.imformation.channel.service.ChannelService;
import com.selnolor.android.imformation.channel.view.ChannelAdapter;
import com.selnolor.android.imformation.entity.ChannelRes;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public class ChannelActivity extends BaseRecyclerViewActivity {
    /**
     * These same list instances are handed to ChannelAdapter. init refills them in place and then
     * notifies the adapter.
     */
    List<ChannelRes.DataBean> mMyChannelItems=new ArrayList<>();
    List<ChannelRes.DataBean> mOtherChannelItems=new ArrayList<>();
    /**
     * Holds the list last handed to the save calls.
     */
    List<ChannelRes.DataBean> items_final;
    GridLayoutManager manager;
    private ChannelAdapter adapter;
    @BindView(R.id.tv_btn_edit)
    TextView tvBtnEdit;

    /**
     * Starts false. The button flips it on every tap, while a long press can only turn it on.
     */
    private boolean editable;

    @Override
    protected void refresh() {
        init();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        // The manager is kept in a field because initView later attaches the span lookup to it.
        manager=new GridLayoutManager(this, 4);
        return manager;
    }

    @Override
    protected void loadMore() {

    }

    private void initTitle(){
        tvTitle.setText("频道定制");
    }

    @Override
    protected void initView() {
        super.initView();
        // Load-more is switched off because there is no paging.
        mRefreshLayout.setEnableLoadMore(false);
        ItemTouchHelper.Callback callback = new ItemDragHelperCallback();
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRecyclerView);
        // The adapter receives the touch helper as well, so it can start drags on its own items.
        adapter = new ChannelAdapter(this, helper, mMyChannelItems, mOtherChannelItems);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = adapter.getItemViewType(position);
                // channel items take one column, everything else spans the full row
                return (viewType == ChannelAdapter.TYPE_MY || viewType == ChannelAdapter.TYPE_OTHER) ? 1 : 4;
            }
        });
        mRecyclerView.setAdapter(adapter);
        adapter.setOnMyChannelItemClickListener(new ChannelAdapter.OnMyChannelItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

            }


            @Override
            public void onItemLongClick() {
                // A long press only enters edit mode. Once editing, further long presses change
                // nothing. For example, with 5 channels the payload update covers 6 items starting
                // at position 1.
                if(!editable){
                    //判断是否处于编辑状态 ，否则设置可编辑
                    adapter.notifyItemRangeChanged(1, mMyChannelItems.size() + 1,
                            ChannelAdapter.canEditable);
                    tvBtnEdit.setText(ResourceUtils.getString(R.string.finish));
                    editable=!editable;
                }
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        initTitle();
        mStateLayout.showLoading();
        init();
    }

    private void init(){
        mMyChannelItems.clear();
        // At least one ChannelRes must already be stored, because get(0) throws on an empty
        // result.
        ChannelRes channelRes=ChannelDao.findAll().get(0);
        mMyChannelItems.addAll(channelRes.getData());
        // The local channels are shown before the network call, so the loading state ends without
        // waiting for the server.
        adapter.notifyDataSetChanged();
        mStateLayout.showContent();
        Api.requestChannelList(ChannelService.getColumnIds(mMyChannelItems), new RequestCallback<ChannelRes>() {
            @Override
            public void onSucceed(ChannelRes instance) {
                // On success the other list is replaced. Empty or null data leaves it empty. On
                // failure or error the previous other list stays.
                mOtherChannelItems.clear();
                if(!Utils.isEmpty(instance.getData())){
                    mOtherChannelItems.addAll(instance.getData());
                }
                adapter.notifyDataSetChanged();
                // init also runs from initData, where no pull-to-refresh is active, so
                // finishRefresh is only called while a refresh is running.
                if(mRefreshLayout.getState()== RefreshState.Refreshing){
                    mRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                toast(msg);
                if(mRefreshLayout.getState()== RefreshState.Refreshing){
                    mRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError() {
                toastError();
                if(mRefreshLayout.getState()== RefreshState.Refreshing){
                    mRefreshLayout.finishRefresh();
                }
            }
        });
    }

    private void saveList(){
        if(adapter!=null){
            // The list is taken from the adapter, not from mMyChannelItems, so the saved order
            // includes drags and moves made while editing.
            items_final=adapter.getmMyChannelItems();
            ChannelService.saveToServer(this, items_final);
            ChannelService.saveChannel(items_final);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Saving runs after the activity has started finishing. It only needs the adapter, which
        // is still set at that point.
        saveList();
    }

    @OnClick(R.id.tv_btn_edit)
    public void onViewClicked() {
        // The same canEditable payload is sent both when entering and when leaving edit mode.
        adapter.notifyItemRangeChanged(1, mMyChannelItems.size() + 1,
                ChannelAdapter.canEditable);
        setEditable();
    }

    private void setEditable(){
        // The label shows what the next tap will do: "finish" while editing and "edit" otherwise.
        if(editable){
            tvBtnEdit.setText(ResourceUtils.getString(R.string.edit));
        }else{
            tvBtnEdit.setText(ResourceUtils.getString(R.string.finish));
        }
        editable=!editable;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cnannel;
    }
}

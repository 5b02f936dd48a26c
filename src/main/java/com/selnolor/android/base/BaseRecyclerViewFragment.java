/*
 * Builds a refreshable list fragment on BaseFragment. initViews finds the state layout, refresh
 * layout and RecyclerView in the inflated layout, installs the subclass layout manager and a
 * MultiTypeAdapter over mItems, and sends refresh and load-more gestures to abstract methods.
 * onDestroyView detaches and drops the adapter. Two method pairs register and unregister socket
 * message broadcast receivers on the host activity, keeping each receiver in a field for the
 * matching delete call.
 */
package com.selnolor.android.base;

import android.content.IntentFilter;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.socket.util.BBSocketReceiver;
import com.selnolor.android.socket.util.SocketReceiver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youqiu.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewFragment extends BaseFragment {
    protected RecyclerView mRecyclerView;
    protected SmartRefreshLayout mRefreshLayout;
    public MultiTypeAdapter mAdapter;


    private SocketReceiver broadcastReceiver;
    private BBSocketReceiver BBbroadcastReceiver;

    public StateLayout mStateLayout;

    public List mItems=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initViews() {
        // These views are found through mRootView rather than @BindView, so they do not depend on
        // the ButterKnife binding.
        mStateLayout = mRootView.findViewById(R.id.state_layout_recycler_view);
        mRefreshLayout = mRootView.findViewById(R.id.refresh_layout_recyclerview);
        mRecyclerView = mRootView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(initLayoutManager());

        mAdapter = new MultiTypeAdapter();
        mAdapter.setItems(mItems);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

    }

    protected abstract void refresh();

    protected abstract void loadMore();

    protected abstract RecyclerView.LayoutManager initLayoutManager();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is rebuilt in initViews when the view is created again, so dropping it here
        // does not break a later view.
        if (mAdapter != null) {
            Log.w(TAG, "mAdapter clear");
            mAdapter.onDetachedFromRecyclerView(mRecyclerView);
            mAdapter = null;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    public void initBroadcast_BB(BBSocketReceiver.Message msg) {
        try {
            if (getActivity() != null) {
                // Only broadcasts with this exact action reach the receiver.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.receiver.action.SOCKET_MSG_BB");
                BBbroadcastReceiver = new BBSocketReceiver();
                getActivity().registerReceiver(BBbroadcastReceiver, intentFilter);
                // The message callback is attached after registration.
                BBbroadcastReceiver.setMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void deleteBroadcast_BB() {
        try {

            // Unregisters only when attached and a receiver exists; the field is cleared either
            // way.
            if (getActivity() != null) {
                if (BBbroadcastReceiver != null) {
                    getActivity().unregisterReceiver(BBbroadcastReceiver);
                }
            }
            BBbroadcastReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initBroadcast(SocketReceiver.Message msg) {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.receiver.action.SOCKET_MSG");
            broadcastReceiver = new SocketReceiver();
            // requireActivity throws when detached; the catch below then leaves nothing
            // registered.
            requireActivity().registerReceiver(broadcastReceiver, intentFilter);
            broadcastReceiver.setMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void deleteBroadcast() {
        try {

            if (getActivity() != null) {
                if (broadcastReceiver != null) {
                    getActivity().unregisterReceiver(broadcastReceiver);
                }
            }
            broadcastReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

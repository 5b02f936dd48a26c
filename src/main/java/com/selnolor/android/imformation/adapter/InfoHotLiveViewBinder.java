/*
 * Renders a hot-live section as one row holding its own horizontal list of RoomBean cards. Each
 * holder owns an inner MultiTypeAdapter whose item list is the holder's own list. Binding replaces
 * that list's contents and notifies the adapter rather than creating a new adapter. Card taps go
 * through HotVideoViewBinder to the constructor's listener with the position and the room.
 */
package com.selnolor.android.imformation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.commom.util.RecycleViewUtil;
import com.selnolor.android.imformation.entity.InfoHotLiveRes;
import com.selnolor.android.live.entity.RoomBean;
import com.selnolor.android.utils.Utils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class InfoHotLiveViewBinder extends ItemViewBinder<InfoHotLiveRes, InfoHotLiveViewBinder.UIViewHolder> {

    /**
     * Required: card taps call it without a null check.
     */
    private final OnViewBinderInterface onViewBinderInterface;

    public InfoHotLiveViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NotNull
    @Override
    public InfoHotLiveViewBinder.UIViewHolder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_recyclerview_info_hot_live, viewGroup, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NotNull UIViewHolder uiViewHolder, @NotNull final InfoHotLiveRes data)
    {
        // A fresh HotVideoViewBinder is registered for RoomBean on every bind, with its click
        // callback wired to this binder's listener.
        HotVideoViewBinder hotVideoViewBinder = new HotVideoViewBinder();
        hotVideoViewBinder.setVideoItemClickListener((i, data1) -> onViewBinderInterface.onItemClick(i, data1));
        uiViewHolder.adapter.register(RoomBean.class, hotVideoViewBinder);

        // The list is the same object passed to adapter.setItems, so clearing and refilling it
        // changes the inner adapter's data directly. A null data block or an empty list leaves the
        // row empty.
        uiViewHolder.list.clear();
        if (data.getData() != null && !Utils.isEmpty(data.getData().getList())) {
            uiViewHolder.list.addAll(data.getData().getList());
        }
        uiViewHolder.adapter.notifyDataSetChanged();
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recycler_view;
        MultiTypeAdapter adapter;
        List<Object> list ;

        public UIViewHolder(@NotNull View itemView) {
            super(itemView);

            recycler_view = itemView.findViewById(R.id.recycler_view);
            // The layout manager is set up before the adapter is attached, and the adapter keeps
            // this holder's list for the holder's whole life.
            RecycleViewUtil.setLinearLayoutHorizontal(recycler_view);
            adapter = new MultiTypeAdapter();
            list = new ArrayList<>();
            adapter.setItems(list);
            recycler_view.setAdapter(adapter);
        }
    }

    public interface OnViewBinderInterface{
        void onItemClick(int position, RoomBean data);
    }
}

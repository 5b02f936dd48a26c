/*
 * Binds an EventLiveMainBean item to a row that holds its own vertical RecyclerView of text-live
 * entries. Each UIViewHolder owns a MultiTypeAdapter whose TextLiveBean rows are drawn by
 * FBTextLiveItemViewBinder, backed by the holder's own list. initData refills that list from the
 * bean, either with the entries in reverse order or with one placeholder row, and then tells the
 * adapter to redraw.
 */
package com.selnolor.android.score.football.detail.imdl.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.commom.util.RecycleViewUtil;
import com.selnolor.android.score.football.detail.imdl.entity.EventLiveMainBean;
import com.selnolor.android.score.football.detail.imdl.entity.RadioDatailRes;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FBEventLiveViewBinder extends ItemViewBinder<EventLiveMainBean, FBEventLiveViewBinder.UIViewHolder> {
    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.listview_item_event_live_main, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull EventLiveMainBean data) {
    }

    /**
     * Copies the text-live entries into a new list so the reverse below leaves the bean's own list
     * in its order. It then fills holder.list in place, because that is the list given to the
     * adapter. For example, state 1 with no entries yields one row of type 101 whose text ends
     * with the match time, while entries [a, b, c] are shown as [c, b, a].
     */
    private void initData(UIViewHolder holder, EventLiveMainBean data) {
        List<RadioDatailRes.DataBean.TextLiveBean> list = new ArrayList<>(data.getRadioDatailRes().getData().getTextLive());
        holder.list.clear();
        if (data.getDtMain().getData().getState() == 1 && Utils.isEmpty(list)) {
            RadioDatailRes.DataBean.TextLiveBean bean = new RadioDatailRes.DataBean.TextLiveBean();
            bean.setType(101);
            bean.setData("客官请坐，比赛马上开始。开始时间：" + data.getDtMain().getData().getMatchTime());
            holder.list.add(bean);
        } else {
            Collections.reverse(list);
            holder.list.addAll(list);
        }
        // The contents were replaced wholesale with no per-item positions, so the whole nested
        // list is redrawn.
        holder.adapter.notifyDataSetChanged();
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        /**
         * This list is handed to adapter.setItems in the constructor, and initData clears and
         * refills it rather than assigning a new list.
         */
        List<Object> list = new ArrayList<>();

        MultiTypeAdapter adapter;

        /**
         * ButterKnife.bind must run first, because it fills recyclerView, which the following
         * lines use. The TextLiveBean type is registered before the adapter gets its items.
         */
        UIViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            RecycleViewUtil.setLinearLayoutVertical(recyclerView);
            adapter = new MultiTypeAdapter();
            adapter.register(RadioDatailRes.DataBean.TextLiveBean.class, new FBTextLiveItemViewBinder());
            recyclerView.setAdapter(adapter);
            adapter.setItems(list);
        }
    }

    public interface OnViewBinderInterface {
        void onItemClick(EventLiveMainBean date);
    }
}

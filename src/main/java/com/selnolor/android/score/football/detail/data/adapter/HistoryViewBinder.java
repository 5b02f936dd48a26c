/*
 * Binds one history card: a title, two filter toggles (home/away and competition), a pair of
 * buttons that choose how many recent matches to load, and an inner list. Every bind and every
 * toggle tap goes through initData. initData reads the holder's current selection state, asks
 * Api.requestDataFbHistory for that many matches, and hands the reply to setData for type 1 or to
 * setRecentData for any other type. Both of those refill the holder's item list, which the inner
 * MultiTypeAdapter shares, and then notify the adapter. A per-holder request counter lets only the
 * newest request's callback touch the views.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.commom.util.RecycleViewUtil;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.score.football.detail.data.entity.DataHistory;
import com.selnolor.android.score.football.detail.data.entity.HistoryChildHeader;
import com.selnolor.android.score.football.detail.data.entity.HistoryFooter;
import com.selnolor.android.score.football.detail.imdl.entity.HistoryEntity;
import com.selnolor.android.score.football.detail.imdl.entity.HistoryRes;
import com.selnolor.android.score.football.detail.service.DataService;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HistoryViewBinder extends ItemViewBinder<DataHistory, HistoryViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public HistoryViewBinder.UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_history, parent, false);
        return new HistoryViewBinder.UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewBinder.UIViewHolder holder, @NonNull DataHistory item) {
        // Type 1 gets the engagement-history title and a 10-match second button. Any other type
        // gets the recent-situation title and a 15-match button, which matches the counts initData
        // picks.
        if (item.getType() == 1) {
            holder.tvTitle.setText(ResourceUtils.getString(R.string.title_history_of_engagement));
            holder.btnRecent10.setText(ResourceUtils.getString(R.string.recently_ten_match));
        } else {
            holder.tvTitle.setText(ResourceUtils.getString(R.string.title_recent_situation));
            holder.btnRecent10.setText(ResourceUtils.getString(R.string.recently_fifteen_match));
        }
        // Listeners are replaced on each bind, so their lambdas use the item of the latest bind.
        // The selected states on the holder are not reset here, so a recycled holder keeps its
        // earlier filter and count choices.
        initListener(holder, item);
        initData(holder, item);

    }

    private void initListener(UIViewHolder holder, DataHistory item) {

        holder.imgHomeAway.setOnClickListener(v -> setHomeAway(holder, item));

        holder.tvHomeAway.setOnClickListener(v -> setHomeAway(holder, item));

        holder.imgCompetition.setOnClickListener(v -> setCompetition(holder, item));

        holder.tvCompetition.setOnClickListener(v -> setCompetition(holder, item));

        holder.btnRecent6.setOnClickListener(v -> setRecentNumbers(holder, item, true));

        holder.btnRecent10.setOnClickListener(v -> setRecentNumbers(holder, item, false));
    }

    /**
     * Makes the two count buttons exclusive: the chosen one is selected with white text, and the
     * other is deselected with colorPrimary text. The data is then fetched again, because initData
     * reads btnRecent6's state to pick the count.
     */
    private void setRecentNumbers(UIViewHolder holder, DataHistory item, boolean recent6) {

        holder.btnRecent6.setSelected(recent6);
        int colorSix = recent6 ? R.color.white : R.color.colorPrimary;
        holder.btnRecent6.setTextColor(ResourceUtils.getColorById(colorSix));

        holder.btnRecent10.setSelected(!recent6);
        int colorTwo = recent6 ? R.color.colorPrimary : R.color.white;
        holder.btnRecent10.setTextColor(ResourceUtils.getColorById(colorTwo));

        initData(holder, item);

    }

    private void setHomeAway(UIViewHolder holder, DataHistory item) {

        // The image view's selected flag is the only place this filter is stored. initData reads
        // it back as the home/away argument of the request.
        boolean selected = !holder.imgHomeAway.isSelected();

        holder.imgHomeAway.setSelected(selected);

        int color = selected ? R.color.colorPrimary : R.color.text_gray;
        holder.tvHomeAway.setTextColor(ResourceUtils.getColorById(color));


        initData(holder, item);
    }

    private void setCompetition(UIViewHolder holder, DataHistory item) {

        boolean selected = !holder.imgCompetition.isSelected();

        holder.imgCompetition.setSelected(selected);

        int color = selected ? R.color.colorPrimary : R.color.text_gray;
        holder.tvCompetition.setTextColor(ResourceUtils.getColorById(color));

        initData(holder, item);
    }

    /**
     * Picks the count from btnRecent6 alone: selected gives 6, otherwise 10 for type 1 or 15 for
     * other types. For example, a type 2 card with the second button chosen requests 15 matches.
     */
    private void initData(UIViewHolder holder, DataHistory item) {

        int size = 10;
        if (item.getType() == 1) {
            if (holder.btnRecent6.isSelected()) {
                size = 6;
            } else {
                size = 10;
            }
        } else {
            if (holder.btnRecent6.isSelected()) {
                size = 6;
            } else {
                size = 15;
            }
        }

        // Each call bumps the holder's counter, and every callback compares it with the value
        // captured here. If the competition toggle is tapped (seq 4) before the home/away request
        // (seq 3) answers, the late reply for 3 sees 4 and returns, so results for older filters
        // do not overwrite newer ones.
        final int seq = ++holder.requestSeq;

        Api.requestDataFbHistory(
                item.getType(),
                holder.imgHomeAway.isSelected(),
                holder.imgCompetition.isSelected(),
                size,
                item.getDtMain(),
                new RequestCallback<HistoryRes>() {
                    @Override
                    public void onSucceed(@NonNull HistoryRes data) {
                        if (seq != holder.requestSeq) {
                            return;
                        }
                        if (item.getType() == 1) {
                            setData(holder, data, item);
                        } else {
                            setRecentData(holder, data, item);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, @Nullable String errorMessage) {
                        // A failure or error shows the no-data label and clears rows left from
                        // an earlier success.
                        if (seq != holder.requestSeq) {
                            return;
                        }
                        holder.items.clear();
                        holder.adapter.notifyDataSetChanged();
                        setHasData(holder, false);
                    }

                    @Override
                    public void onError() {
                        if (seq != holder.requestSeq) {
                            return;
                        }
                        holder.items.clear();
                        holder.adapter.notifyDataSetChanged();
                        setHasData(holder, false);
                    }
                });

    }


    /**
     * Shows the no-data label when the reply has no data or an empty vs list. Otherwise it adds
     * one default header row followed by the entries DataService.jsonToHistory builds. The list is
     * cleared first and the adapter is notified in both cases, so an empty reply also removes old
     * rows.
     */
    private void setData(UIViewHolder holder, HistoryRes data, DataHistory item) {

        holder.items.clear();

        if (data.getData() == null || !Utils.isNotEmpty(data.getData().getVs())) {
            setHasData(holder, false);
        } else {
            List<HistoryEntity> list = DataService.jsonToHistory(data);
            holder.items.add(new HistoryChildHeader());
            holder.items.addAll(list);
            setHasData(holder, true);
        }

        holder.adapter.notifyDataSetChanged();

    }


    private void setRecentData(UIViewHolder holder, HistoryRes data, DataHistory item) {

        holder.items.clear();

        // The card counts as empty only when both the home and away lists are empty. If just one
        // side has matches, both team headers are still added.
        if (data.getData() == null || (!Utils.isNotEmpty(data.getData().getHome()) && !Utils.isNotEmpty(data.getData().getAway()))) {
            setHasData(holder, false);
        } else {

            List<HistoryEntity> listHome = DataService.jsonToRecentHome(data);
            // The home section comes first and the away section second, each introduced by a
            // header built from that team's name and logo.
            HistoryChildHeader homeHeader = getChildHeader(item, true);
            holder.items.add(homeHeader);
            holder.items.addAll(listHome);


            List<HistoryEntity> listAway = DataService.jsonToRecentAway(data);
            HistoryChildHeader awayHeader = getChildHeader(item, false);

            holder.items.add(awayHeader);
            holder.items.addAll(listAway);

            setHasData(holder, true);

        }

        holder.adapter.notifyDataSetChanged();

    }


    /**
     * Reads the team name and logo from item.getDtMain().getData(), so the main match data must be
     * present when recent data arrives. Type 2 is set on every header made here, while setData's
     * header keeps whatever type HistoryChildHeader starts with.
     */
    private HistoryChildHeader getChildHeader(DataHistory item, boolean isHome) {

        HistoryChildHeader header = new HistoryChildHeader();

        if (isHome) {
            header.setName(item.getDtMain().getData().getHomeName());
            header.setLogo(item.getDtMain().getData().getHomeLogo());
        } else {
            header.setName(item.getDtMain().getData().getAwayName());
            header.setLogo(item.getDtMain().getData().getAwayLogo());
        }

        header.setType(2);

        return header;
    }


    /**
     * Appends one new, empty footer at the end of the item list; index and bean are not read.
     */
    private void addFooter(UIViewHolder holder, int index, HistoryRes.DataBean.HomeBean bean) {

        HistoryFooter footer = new HistoryFooter();

        holder.items.add(footer);

    }

    private void setHasData(UIViewHolder holder, boolean hasData) {
        if (hasData) {
            holder.tvNoData.setVisibility(View.GONE);
        } else {
            holder.tvNoData.setVisibility(View.VISIBLE);
        }
    }


    public static class UIViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.img_homeAway)
        ImageView imgHomeAway;

        @BindView(R.id.tv_homeAway)
        TextView tvHomeAway;

        @BindView(R.id.img_competition)
        ImageView imgCompetition;

        @BindView(R.id.tv_competition)
        TextView tvCompetition;

        @BindView(R.id.btn_recent6)
        Button btnRecent6;

        @BindView(R.id.btn_recent10)
        Button btnRecent10;

        @BindView(R.id.tv_no_data)
        TextView tvNoData;

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        /**
         * adapter and items are built once per holder and reused across binds. items is the same
         * list handed to adapter, so callers edit items and then call notifyDataSetChanged.
         * requestSeq starts at 0 and only grows.
         */
        MultiTypeAdapter adapter;
        List<Object> items;
        int requestSeq;

        UIViewHolder(View view) {
            super(view);

            // Binding must come before the field uses below, since recyclerView, btnRecent6 and
            // tvNoData are filled by it.
            ButterKnife.bind(this, view);

            RecycleViewUtil.setLinearLayoutVertical(recyclerView);
            adapter = new MultiTypeAdapter();
            items = new ArrayList<>();

            recyclerView.setAdapter(adapter);
            adapter.register(HistoryEntity.class, new HistoryChildViewBinder());
            adapter.register(HistoryChildHeader.class, new HistoryChildHeaderViewBinder());
            adapter.register(HistoryFooter.class, new HistoryChildFooterViewBinder(true));
            adapter.setItems(items);


            // Initial state: the six-match button is chosen with white text, and the no-data label
            // stays visible until a reply with rows arrives.
            btnRecent6.setSelected(true);
            btnRecent6.setTextColor(ResourceUtils.getColorById(R.color.white));

            tvNoData.setVisibility(View.VISIBLE);


        }
    }

}

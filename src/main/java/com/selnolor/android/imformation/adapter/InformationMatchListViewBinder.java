/*
 * Shows recommended matches as a horizontal list inside one row. Each bind builds a new layout
 * manager, MultiTypeAdapter and FighterViewBinder and fills the items with the CompetitionRes
 * entries. It appends a more item when there are more than four entries. Card taps and the more
 * tap both go to the listener set through setMatchClickListener, which is read at bind time.
 */
package com.selnolor.android.imformation.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.imformation.entity.CompetitionRes;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class InformationMatchListViewBinder extends ItemViewBinder<CompetitionRes, InformationMatchListViewBinder.Holder> {

    /**
     * Must be set before binding to reach the cards, and must be non-null whenever more than four
     * matches are bound.
     */
    private FighterViewBinder.OnViewBinderInterface matchClickListener;

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.layout_list_information_match, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, @NotNull CompetitionRes competitionRes) {
        // getData() must be non-null, because it is read here and again below.
        Log.w("推荐比赛",""+competitionRes.getData().size());
        holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getContext(), LinearLayoutManager.HORIZONTAL, false));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        FighterViewBinder fighterViewBinder = new FighterViewBinder();
        if (matchClickListener != null) {
            fighterViewBinder.setOnViewBinderInterface(matchClickListener);
        }
        adapter.register(CompetitionRes.DataBean.class, fighterViewBinder);

        List<Object> list = new ArrayList<>();
        list.addAll(competitionRes.getData());
        // Example: five matches give six items, the last being the string "more" drawn by
        // FighterMoreViewBinder. Four matches give four items and no more button.
        if (competitionRes.getData().size() > 4) {
            adapter.register(String.class, new FighterMoreViewBinder(()->{
                    // Called without a null check, so a listener that was never set fails only
                    // when the more item is tapped.
                    matchClickListener.onMoreClick();
            }));
            list.add("more");
        }

        adapter.setItems(list);
        holder.mRecyclerView.setAdapter(adapter);
    }

    static class Holder extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerView ;

        Holder(@NotNull View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.recyclerView_recommend_match);
        }
    }

    public void setMatchClickListener(FighterViewBinder.OnViewBinderInterface matchClickListener) {
        this.matchClickListener = matchClickListener;
    }
}

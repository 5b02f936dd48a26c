/*
 * Binds a row with two tap areas, competition and ranking, each forwarding to its own callback on
 * the listener given to the constructor. The bound InfoRaking item is never read. ButterKnife
 * fills the holder's fields through InformationRankingViewBinder$Holder_ViewBinding.
 */
package com.selnolor.android.imformation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.imformation.entity.InfoRaking;

import org.jetbrains.annotations.NotNull;

public class InformationRankingViewBinder extends ItemViewBinder<InfoRaking, InformationRankingViewBinder.Holder> {
    /**
     * Called on each tap with no null check, so the constructor argument must be non-null for taps
     * to work.
     */
    private OnViewBinderInterface onViewBinderInterface;

    public InformationRankingViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NotNull
    @Override
    public InformationRankingViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.layout_item_ranking, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull InformationRankingViewBinder.Holder holder, @NotNull InfoRaking ranking) {
        holder.competition.setOnClickListener(e->
                onViewBinderInterface.onCompetitionItemClick()
        );
        holder.ranking.setOnClickListener(e-> onViewBinderInterface.onRankingItemClick());
    }

    static class Holder extends RecyclerView.ViewHolder {
        /**
         * Not private, so the binding class can assign them directly.
         */
        @BindView(R.id.competition) LinearLayout competition;
        @BindView(R.id.ranking) LinearLayout ranking;

        Holder(@NotNull View itemView) {
            super(itemView);
            // Must run in the constructor so both fields are set before onBindViewHolder attaches
            // listeners to them.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnViewBinderInterface{
        void onCompetitionItemClick();
        void onRankingItemClick();
    }
}

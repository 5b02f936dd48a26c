/*
 * Binds one outer row that holds a horizontal RecyclerView of recommended match cards. Each full
 * bind builds a fresh MultiTypeAdapter that registers RecommendMatchViewBinder for matches and
 * MoreRecommendViewBinder for an optional trailing "see more" card. The click listeners and the
 * see-more flag must be set on this binder before the row is bound, because they are copied into
 * the inner binders at bind time. A partial bind with an Integer payload only forwards a change
 * notice to that index of the inner adapter.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.live.entity.MoreRecommendBean;
import com.selnolor.android.live.entity.RecommendMatchListBean;
import com.selnolor.android.live.entity.RecommendMatchListResponse;

import java.util.ArrayList;
import java.util.List;

public class RecommendMatchListViewBinder extends ItemViewBinder<RecommendMatchListResponse, RecommendMatchListViewBinder.Holder> {

    static class Holder extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerView;
        /**
         * Holds the scroll listener from the last bind so that a recycled holder can remove it
         * before adding a new one.
         */
        RecyclerView.OnScrollListener mScrollListener;
        Holder(@NonNull View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.recyclerView_recommend_match);
        }
    }

    private RecommendMatchViewBinder.OnClickListener matchClickListener;
    private View.OnClickListener seeMoreClickListener;
    private boolean showSeeMore = true;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_list_recommend_match, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull RecommendMatchListResponse item) {
        // A new layout manager and adapter are made on every full bind, so the inner list is
        // rebuilt from scratch each time, not updated in place.
        holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getContext(), RecyclerView.HORIZONTAL, false));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        RecommendMatchViewBinder binder = new RecommendMatchViewBinder();
        // The listener value at this moment is captured. Calling setMatchClickListener later has
        // no effect on rows until they are fully rebound.
        binder.setClickListener(matchClickListener);
        adapter.register(RecommendMatchListBean.class, binder);
        MoreRecommendViewBinder binder1 = new MoreRecommendViewBinder();
        binder1.setListener(seeMoreClickListener);
        adapter.register(MoreRecommendBean.class, binder1);
        List<Object> data = new ArrayList<>();
        data.addAll(item.getList());
        // The see-more card is added after the matches, so the inner item count is the list size
        // plus one. For example, 4 matches give 5 inner items, with the see-more card at index 4.
        if (showSeeMore) {
            MoreRecommendBean moreRecommendBean = new MoreRecommendBean();
            data.add(moreRecommendBean);
        }
        adapter.setItems(data);
        holder.mRecyclerView.setAdapter(adapter);
        // Without this removal, each rebind of a recycled holder would add one more listener to
        // the same RecyclerView.
        if (holder.mScrollListener != null) {
            holder.mRecyclerView.removeOnScrollListener(holder.mScrollListener);
        }
        holder.mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        holder.mRecyclerView.addOnScrollListener(holder.mScrollListener);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull RecommendMatchListResponse item, @NonNull List<?> payloads) {
        // With no payload the whole row, inner adapter included, is rebuilt.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else if (payloads.get(0) instanceof Integer) {
            // The Integer is an index into the inner list. It is forwarded only when it is below
            // the inner item count, so with 5 inner items an index of 5 is dropped.
            if (holder.mRecyclerView.getAdapter() != null && (int) payloads.get(0) < holder.mRecyclerView.getAdapter().getItemCount()) {
                // The same Integer is passed on as the payload, so RecommendMatchViewBinder takes
                // its payload branch for that card.
                holder.mRecyclerView.getAdapter().notifyItemChanged((int) payloads.get(0), payloads.get(0));
            }
        }
    }

    public void setMatchClickListener(RecommendMatchViewBinder.OnClickListener matchClickListener) {
        this.matchClickListener = matchClickListener;
    }

    public void setSeeMoreClickListener(View.OnClickListener seeMoreClickListener) {
        this.seeMoreClickListener = seeMoreClickListener;
    }

    /**
     * Read only during a full bind. Rows already shown keep or lack the see-more card until they
     * are rebound.
     */
    public void setSeeMore(boolean seeMore) {
        showSeeMore = seeMore;
    }
}

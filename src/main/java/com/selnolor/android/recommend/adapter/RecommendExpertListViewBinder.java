/*
 * Binds the recommended-expert block: a radio group of three filters above a five-column grid of
 * experts that ends in one entry cell for the full ranking. Each full bind builds a fresh
 * MultiTypeAdapter whose items are the experts for the current filter plus a trailing title
 * string. Switching the radio choice either rebuilds those items from data already held in
 * SelectedExperts or asks the listener to load the missing list. A partial bind with the
 * REFRESH_DATA payload refills the existing adapter without recreating the grid.
 */
package com.selnolor.android.recommend.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.recommend.entity.ExpertBean;
import com.selnolor.android.recommend.entity.SelectedExperts;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RecommendExpertListViewBinder extends ItemViewBinder<SelectedExperts, RecommendExpertListViewBinder.Holder> {

    /**
     * Payload that makes the three-argument bind refill the current grid instead of doing a full
     * bind; it is matched without regard to case.
     */
    public static final String REFRESH_DATA = "refresh_data";

    private Context mContext;
    private OnClickListener onClickListener;
    /**
     * Filter code kept on the binder rather than the holder, so it survives rebinding: 1 is win
     * rate (default), 2 pay back, 3 continuous red; the radio listener changes it and rank clicks
     * report it.
     */
    private int selectedFilter = 1;

    public RecommendExpertListViewBinder(Context context) {
        mContext = context;
    }

    public void setSelectedFilter(int selectedFilter) {
        this.selectedFilter = selectedFilter;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.layout_recommend_expert_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull SelectedExperts selectedExperts) {
        holder.rvExpert.setLayoutManager(new GridLayoutManager(mContext, 5));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // check() runs before the new listener is attached, so a listener left from an earlier
        // bind maps the checked id back to the same filter, sees no change and does nothing.
        holder.rbFilter.check(selectedFilter == 2 ? R.id.rb_pay_back
                : selectedFilter == 3 ? R.id.rb_continuous : R.id.rb_win_rate);
        holder.rbFilter.setOnCheckedChangeListener((group, checkedId) -> {
            boolean changeFilter = false;
            switch (checkedId) {
                case R.id.rb_pay_back:
                    changeFilter = selectedFilter != 2;
                    selectedFilter = 2;
                    break;
                case R.id.rb_continuous:
                    changeFilter = selectedFilter != 3;
                    selectedFilter = 3;
                    break;
                case R.id.rb_win_rate:
                    changeFilter = selectedFilter != 1;
                    selectedFilter = 1;
                    break;
            }
            Log.w("SelectedExpters", "onCheckedChanged changeFilter :" + changeFilter + ",selectedFilter:"
                    + selectedFilter + ",hasData:" + (selectedExperts.getExperts(selectedFilter) != null));
            // Tapping the filter that is already selected leaves the grid untouched.
            if (changeFilter) {
                if (selectedExperts.getExperts(selectedFilter) != null) {

                    holder.expertItemViewBinder.setFilterType(selectedFilter);
                    adapter.getItems().clear();
                    if (selectedExperts.getExperts(selectedFilter) != null) {
                        adapter.getItems().addAll(selectedExperts.getExperts(selectedFilter));
                    }
                    adapter.getItems().add(ResourceUtils.getString(R.string.title_recommend_expert_list));
                    adapter.notifyDataSetChanged();
                } else {
                    // No list for the new filter yet: the grid keeps its old items and the
                    // listener is asked to fetch them; the grid changes only on a later bind or
                    // refresh.
                    onClickListener.onRequestExperts(selectedFilter);
                }
            }
        });
        // The item binder must know the filter before rows are bound, because it picks the
        // statistic format from it.
        holder.expertItemViewBinder.setFilterType(selectedFilter);
        holder.expertItemViewBinder.setOnClickListener(onClickListener);
        adapter.register(ExpertBean.class, holder.expertItemViewBinder);

        // The title string appended after the experts is drawn by this binder, giving a last cell
        // that reports the filter selected at tap time.
        RecommendExpertEnterItemViewBinder enterItemViewBinder = new RecommendExpertEnterItemViewBinder();
        enterItemViewBinder.setClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onRankClick(selectedFilter);
            }
        });
        adapter.register(String.class, enterItemViewBinder);

        // Item order is the experts of the selected filter (none when that list is null) followed
        // by exactly one title string; for example, four experts give five cells, one full row of
        // the five-column grid.
        adapter.setItems(new ArrayList<>());
        if (selectedExperts.getExperts(selectedFilter) != null) {
            adapter.getItems().addAll(selectedExperts.getExperts(selectedFilter));
        }
        adapter.getItems().add(ResourceUtils.getString(R.string.title_recommend_expert_list));
        holder.rvExpert.setAdapter(adapter);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull SelectedExperts item, @NonNull List<?> payloads) {
        // With no payloads the base class runs the full bind above.
        if (Utils.isEmpty(payloads)) {
            super.onBindViewHolder(holder, item, payloads);
        } else {
            // Only the first payload is checked. The cast relies on a full bind having already put
            // a MultiTypeAdapter on this holder's grid.
            if ((payloads.get(0) instanceof String && REFRESH_DATA.equalsIgnoreCase(((String) payloads.get(0))))) {
                Log.w("SelectedExpters", "onBindViewHolder payloads :" + selectedFilter + ",hasData:" + (item.getExperts(selectedFilter) != null));
                holder.expertItemViewBinder.setFilterType(selectedFilter);
                MultiTypeAdapter adapter = ((MultiTypeAdapter) holder.rvExpert.getAdapter());
                adapter.getItems().clear();
                if (item.getExperts(selectedFilter) != null) {
                    adapter.getItems().addAll(item.getExperts(selectedFilter));
                }
                adapter.getItems().add(ResourceUtils.getString(R.string.title_recommend_expert_list));
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void putData(int filter, List<ExpertBean> experts) {

    }

    static class Holder extends RecyclerView.ViewHolder {

        RecyclerView rvExpert;
        RadioGroup rbFilter;
        /**
         * One item binder per row holder, reused across binds so filter updates reach the binder
         * registered with the current grid adapter.
         */
        RecommendExpertItemViewBinder expertItemViewBinder = new RecommendExpertItemViewBinder();

        public Holder(View view) {
            super(view);
            rvExpert = view.findViewById(R.id.recycler_expert);
            rbFilter = view.findViewById(R.id.radio_group_type);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {

        /**
         * The position comes from the inner grid adapter, where experts take the first slots ahead
         * of the title cell.
         */
        void onExpertClick(int position, ExpertBean expertBean);

        void onRankClick(int selectedFilter);

        /**
         * Called when the user switches to a filter whose list in SelectedExperts is still null.
         */
        void onRequestExperts(int selectedFilter);
    }
}

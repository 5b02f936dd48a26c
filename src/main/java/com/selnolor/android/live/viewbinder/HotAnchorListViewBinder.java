/*
 * Shows a header icon, an optional "see more" view and a horizontal strip of anchors inside an
 * outer list. Each full bind builds a new nested MultiTypeAdapter, registers a
 * HotAnchorItemViewBinder for Anchor, and gives it a copy of the response's anchor list. The two
 * constructor flags choose the header icon and whether "see more" is shown. The one click listener
 * serves both item taps in the strip and the "see more" tap. An Integer payload refreshes that
 * single index in the nested adapter instead of rebuilding the strip.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.live.entity.Anchor;
import com.selnolor.android.live.entity.AnchorListResponse;
import com.selnolor.android.widget.CustomXRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HotAnchorListViewBinder extends ItemViewBinder<AnchorListResponse, HotAnchorListViewBinder.Holder> {

    /**
     * Handed to the nested item binder only at full-bind time, so a listener set later reaches
     * existing strips only through the "see more" lambda, which reads this field on each tap.
     */
    private HotAnchorClickListener onClickListener;

    private boolean newAnchor=false;


    /**
     * Applied in onBindViewHolder, so setShowSeeMore affects only holders that are bound
     * afterwards.
     */
    private boolean showSeeMore=true;

    public HotAnchorListViewBinder(boolean newAnchor,boolean showSeeMore) {
        this.newAnchor = newAnchor;
        this.showSeeMore=showSeeMore;
    }

    public void setOnClickListener(HotAnchorClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.layout_hot_anchor_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull AnchorListResponse item) {
        //设置标题图标
        if(newAnchor){
            holder.ivAnchorType.setImageResource(R.drawable.icon_new_anchor);
        }else {
            holder.ivAnchorType.setImageResource(R.drawable.icon_hot_anchor);
        }
        //是否显示查看更多的按钮
        holder.tvSeeMore.setVisibility(showSeeMore?View.VISIBLE:View.GONE);
        // Every full bind replaces both the layout manager and the adapter, so nothing from an
        // item bound earlier carries over to a recycled holder.
        holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getContext(),RecyclerView.HORIZONTAL,false));
        MultiTypeAdapter mAdapter = new MultiTypeAdapter();
        HotAnchorItemViewBinder viewBinder = new HotAnchorItemViewBinder();
        if(null!=onClickListener){
            viewBinder.setOnClickListener(onClickListener);
        }
        mAdapter.register(Anchor.class,viewBinder);
        // Copying the list means later changes to the response's own list do not alter the
        // adapter's items. An empty list gives an empty strip, and ArrayList.addAll throws if
        // getList returns null.
        List<Anchor> lst = new ArrayList<>();
        lst.addAll(item.getList());
        mAdapter.setItems(lst);
        holder.mRecyclerView.setAdapter(mAdapter);

        holder.tvSeeMore.setOnClickListener(v->{
            if(null!=onClickListener){
                onClickListener.onSeeMore();
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull AnchorListResponse item, @NonNull List<?> payloads) {
        // With no payloads, the whole strip is rebuilt through the two-argument bind.
        if(payloads.isEmpty()){
            onBindViewHolder(holder,item);
        }else {
            // Only an Integer payload is acted on, and it is read as an index into the nested
            // list. For example, with 5 anchors, payload 3 calls notifyItemChanged(3), while
            // payload 5 fails the upper-bound check and does nothing. Any other payload type is
            // ignored.
            if (payloads.get(0) instanceof Integer) {
                // The adapter is null if this holder has never had a full bind.
                if(null!=holder.mRecyclerView.getAdapter()) {
                    int index=(int)payloads.get(0);
                    if(index<holder.mRecyclerView.getAdapter().getItemCount()) {
                        holder.mRecyclerView.getAdapter().notifyItemChanged((Integer) payloads.get(0));
                    }
                }
            }
        }
    }

    public void setShowSeeMore(boolean showSeeMore) {
        this.showSeeMore = showSeeMore;
    }

    static class Holder extends RecyclerView.ViewHolder {

        CustomXRecyclerView mRecyclerView;
        ImageView ivAnchorType;
        TextView tvSeeMore;

        /**
         * Views are found with findViewById here, with no ButterKnife binding.
         */
        Holder(View itemView) {
            super(itemView);
            this.mRecyclerView=itemView.findViewById(R.id.recyclerView_hot_anchor);
            this.ivAnchorType=itemView.findViewById(R.id.iv_hot_anchor_type);
            this.tvSeeMore=itemView.findViewById(R.id.tv_see_more);
        }
    }
}

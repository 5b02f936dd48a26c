/*
 * Binds one CourtBean to each RecyclerView row for the multitype adapter: cover image, venue name,
 * minimum price, star grade and a flow of sport tags. Holder looks up the row's child views once
 * when the row is created, and onBindViewHolder fills them on each bind. The click listener from
 * setItemClickListener is attached at bind time, so it must be set before rows are bound to take
 * effect.
 */
package com.selnolor.android.bookcourt.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.OnItemClickListener;
import com.selnolor.android.bookcourt.bean.CourtBean;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.StarView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CourtItemViewBinder extends ItemViewBinder<CourtBean, CourtItemViewBinder.Holder> {

    /**
     * Optional; while it is null, rows bound from then on get no click handler.
     */
    private OnItemClickListener<CourtBean> itemClickListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.layout_item_court, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull CourtBean item) {
        ImageUtils.load(item.getSignImg(), holder.ivCover);
        holder.tvName.setText(item.getVenueName());
        // The minimum price is passed as text into a string resource with an argument, so the
        // resource decides the wording around it.
        holder.tvPrice.setText(ResourceUtils.getString(R.string.args_min_price_court, String.valueOf(item.getMinPrice())));
        // The grade is narrowed to float for StarView.
        holder.starView.setMark((float) item.getVenueGrade());
        // A fresh tag adapter is built on every bind, so a recycled row never keeps the previous
        // court's tags.
        holder.tagFlowLayout.setAdapter(createTagAdapter(item.getSportName()));

        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not at bind time, so it reflects
                    // the row's current place; the item is the one captured at this bind.
                    itemClickListener.onItemClick(getPosition(holder), item);
                }
            });
        }
    }

    /**
     * Holds the row's child views, found once for each inflated row and reused on every later
     * bind.
     */
    class Holder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvName;
        TextView tvPrice;
        StarView starView;
        TagFlowLayout tagFlowLayout;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            starView = itemView.findViewById(R.id.star);
            tagFlowLayout = itemView.findViewById(R.id.layout_tag);
        }
    }

    private TagAdapter createTagAdapter(String tagString) {
        // Tags are comma separated: "a,b" gives two chips, and an empty string gives one empty
        // chip; tagString must not be null.
        String[] tags = tagString.split(",");

        return new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String item) {
                // Each chip is a new TextView built on the application context and styled in code
                // instead of from a layout.
                TextView textView = new TextView(MyApp.getContext());
                textView.setBackgroundResource(R.drawable.shape_bg_search_history_tag);
                // Padding order is left, top, right, bottom: 4, 2, 2 and 4 dp.
                textView.setPadding(
                        ResourceUtils.dp2px(4),
                        ResourceUtils.dp2px(2),
                        ResourceUtils.dp2px(2),
                        ResourceUtils.dp2px(4));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
                textView.setText(item);

                return textView;
            }
        };
    }

    public void setItemClickListener(OnItemClickListener<CourtBean> itemClickListener) {
        // Rows that are already bound keep whatever click handler they had before this call.
        this.itemClickListener = itemClickListener;
    }
}

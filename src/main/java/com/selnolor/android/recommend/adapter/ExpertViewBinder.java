/*
 * Binds ExpertBean items into a ranked expert list for a multitype adapter. The rank comes from
 * the holder's position: the first three rows get medal backgrounds. mainOrder and subOrder, set
 * by the caller before binding, pick which statistic tvCount shows and whether the 7-day or 15-day
 * totals feed the hit-rate line. A partial bind with the REFRESH_ATTENTION_STATE payload updates
 * only the follow icon. Follow and item clicks go to an optional OnExpertClickListener.
 */
package com.selnolor.android.recommend.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.recommend.entity.ExpertBean;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.hjq.shape.view.ShapeTextView;

import java.util.List;

public class ExpertViewBinder extends ItemViewBinder<ExpertBean, ExpertViewBinder.Holder> {
    /**
     * Payload key for notifyItemChanged that limits a rebind to the follow icon.
     */
    public static final String REFRESH_ATTENTION_STATE = "REFRESH_ATTENTION_STATE";
    private String[] levelArrays = ResourceUtils.getStringArray(R.array.export_levels);
    /**
     * mainOrder 2 shows the hit rate, 3 shows the winning-streak count, and any other value shows
     * the repay rate. subOrder 1 selects the 7-day or recent figures; any other value selects the
     * 15-day or history figures.
     */
    private int mainOrder = 2;
    private OnExpertClickListener onExpertClickListener;
    private int subOrder = 1;

    public interface OnExpertClickListener {
        void onAttentionClick(int i, ExpertBean expertBean);

        void onItemClick(int i, ExpertBean expertBean);
    }

    public void setMainOrder(int i) {
        this.mainOrder = i;
    }

    public void setSubOrder(int i) {
        this.subOrder = i;
    }

    @Override
    public Holder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_expert, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, final ExpertBean expertBean, List<?> list) {
        super.onBindViewHolder(holder, expertBean, list);
        // With no payloads, a full bind runs. Otherwise the first payload must be a String, and
        // only a match with the key refreshes the icon; any other payload leaves the row
        // unchanged.
        if (Utils.isEmpty(list)) {
            onBindViewHolder(holder, expertBean);
        } else if (REFRESH_ATTENTION_STATE.equalsIgnoreCase((String) list.get(0))) {
            holder.ivAttention.setSelected(expertBean.getFollow() == 1);
        }
    }

    @Override
    public void onBindViewHolder(final Holder holder, final ExpertBean expertBean) {
        // Rank is taken from the adapter position, so the row order must already be the ranking.
        int position = getPosition(holder);
        // The top three ranks get a medal background.
        if (position <= 2) {
            // Medal rows use a 28dp square, and the 5dp top padding nudges the number down inside
            // the medal image.
            holder.tvRank.getLayoutParams().width = holder.tvRank.getLayoutParams().height = ResourceUtils.dp2px(28.0f);
            holder.tvRank.setTextColor(-1);
            holder.tvRank.setPadding(0, ResourceUtils.dp2px(5.0f), 0, 0);
            if (position == 0) {
                holder.tvRank.setBackgroundResource(R.drawable.ic_first_expert_list);
            } else if (position == 1) {
                holder.tvRank.setBackgroundResource(R.drawable.ic_second_expert_list);
            } else if (position == 2) {
                holder.tvRank.setBackgroundResource(R.drawable.ic_third_expert_list);
            }
        } else {
            holder.tvRank.setPadding(0, 0, 0, 0);
            // -2 is WRAP_CONTENT. A recycled medal row must undo the size, padding and background
            // set above.
            holder.tvRank.getLayoutParams().width = 0;
            holder.tvRank.getLayoutParams().height = -2;
            holder.tvRank.setTextColor(Color.parseColor("#9A9A9A"));
            holder.tvRank.setBackground(null);
        }
        // The position is 0-based and the rank is 1-based, so row 0 shows "1".
        holder.tvRank.setText((position + 1) + "");
        ImageUtils.loadCircle(expertBean.getHeadImage(), R.mipmap.icon_user_header, holder.ivIcon);
        holder.tvExpertName.setText(expertBean.getName());
        ShapeTextView shapeTextView = holder.tvExportLevel;
        String[] strArr = this.levelArrays;
        // expertType is 1-based into levelArrays. Any type beyond the array falls back to the last
        // label: with 4 labels, type 6 gives index 5 ≥ 4, so the last label is shown.
        shapeTextView.setText(expertBean.getExpertType() - 1 >= strArr.length ? strArr[strArr.length - 1] : strArr[expertBean.getExpertType() - 1]);
        holder.ivAttention.setSelected(expertBean.getFollow() == 1);
        holder.ivAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ExpertViewBinder.this.onAttentionViewClick(holder, expertBean, view);
            }
        });
        int sevenDayHit;
        int sevenDayTotal;
        // In streak mode, tvCount shows the recent maximum when subOrder is 1 and the history
        // maximum otherwise, and the hit-rate line always uses the 7-day numbers.
        if (this.mainOrder == 3) {
            sevenDayHit = expertBean.getSevenDayHit();
            sevenDayTotal = expertBean.getSevenDayTotal();
            int maxHit = this.subOrder == 1 ? expertBean.getRecentMaxHit() : expertBean.getHistoryMaxHit();
            holder.tvCount.setText("" + maxHit);
            holder.tvPostfix.setTextSize(7.0f);
            holder.tvPostfix.setText("连红");
        } else {
            if (this.subOrder == 1) {
                sevenDayHit = expertBean.getSevenDayHit();
                sevenDayTotal = expertBean.getSevenDayTotal();
                holder.tvCount.setText(this.mainOrder == 2 ? expertBean.getSevenDayHitRate() : expertBean.getSevenDayRepayRate());
            } else {
                // Despite their names, sevenDayHit and sevenDayTotal hold the 15-day figures in
                // this branch.
                sevenDayHit = expertBean.getFifteenDayHit();
                sevenDayTotal = expertBean.getFifteenDayTotal();
                holder.tvCount.setText(this.mainOrder == 2 ? expertBean.getFifteenDayHitRate() : expertBean.getFifteenDayRepayRate());
            }
            holder.tvPostfix.setTextSize(24.0f);
            holder.tvPostfix.setText("%");
        }
        // If either count is zero, the line is hidden with INVISIBLE, so the row keeps its height.
        if (sevenDayHit == 0 || sevenDayTotal == 0) {
            holder.tvHitRate.setVisibility(View.INVISIBLE);
        } else {
            // The format arguments are passed in the order total, then hit.
            holder.tvHitRate.setText(ResourceUtils.getString(R.string.args_hit_rate, Integer.valueOf(sevenDayTotal), Integer.valueOf(sevenDayHit)));
            holder.tvHitRate.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ExpertViewBinder.this.onItemViewClick(holder, expertBean, view);
            }
        });
    }

    private void onAttentionViewClick(Holder holder, ExpertBean expertBean, View view) {
        OnExpertClickListener onExpertClickListener = this.onExpertClickListener;
        if (onExpertClickListener != null) {
            // Reports the position at click time, which can differ from the position used for the
            // rank at bind time.
            onExpertClickListener.onAttentionClick(getPosition(holder), expertBean);
        }
    }

    private void onItemViewClick(Holder holder, ExpertBean expertBean, View view) {
        OnExpertClickListener onExpertClickListener = this.onExpertClickListener;
        if (onExpertClickListener != null) {
            onExpertClickListener.onItemClick(getPosition(holder), expertBean);
        }
    }

    public void setOnExpertClickListener(OnExpertClickListener onExpertClickListener) {
        this.onExpertClickListener = onExpertClickListener;
    }

    static class Holder extends RecyclerView.ViewHolder {
        private ImageView ivAttention;
        private ImageView ivIcon;
        private TextView tvCount;
        private TextView tvExpertName;
        private ShapeTextView tvExportLevel;
        private TextView tvHitRate;
        private TextView tvPostfix;
        private TextView tvRank;

        public Holder(View view) {
            super(view);
            this.tvRank = (TextView) view.findViewById(R.id.tv_rank);
            this.ivIcon = (ImageView) view.findViewById(R.id.iv_icon_expert);
            this.ivAttention = (ImageView) view.findViewById(R.id.iv_add_attention);
            this.tvExpertName = (TextView) view.findViewById(R.id.tv_expert_name);
            this.tvExportLevel = (ShapeTextView) view.findViewById(R.id.tv_expert_level);
            this.tvHitRate = (TextView) view.findViewById(R.id.tv_hit_count);
            this.tvCount = (TextView) view.findViewById(R.id.tv_count);
            this.tvPostfix = (TextView) view.findViewById(R.id.tv_postfix);
        }
    }
}

/*
 * Binds a basketball data tab entry to a league row in a multi-type list. The holder looks up the
 * logo and name views once, and each bind fills them from the entry and installs a click handler
 * that forwards the entry to the registered listener. The listener is read when the row is tapped,
 * not when it is bound, so setting it after binding still takes effect.
 */
package com.selnolor.android.score.hot.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.data.entity.BasketBallDataTab;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ImageUtils;

public class DataBasketLeagueViewBinder extends ItemViewBinder<BasketBallDataTab, DataBasketLeagueViewBinder.LeagueHolder> {

    @NonNull
    @Override
    public LeagueHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new LeagueHolder(layoutInflater.inflate(R.layout.item_bb_league_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LeagueHolder holder, @NonNull BasketBallDataTab basketBallLeagueBean) {

        // The short name wins over the full name. When neither passes the StringUtils check, the
        // text is set to empty so that a recycled row does not keep the previous league's name.
        if (StringUtils.isNotNull(basketBallLeagueBean.getShortName())) {
            holder.tvName.setText(basketBallLeagueBean.getShortName());
        } else {
            if (StringUtils.isNotNull(basketBallLeagueBean.getName())) {
                holder.tvName.setText(basketBallLeagueBean.getName());
            } else {
                holder.tvName.setText("");
            }
        }
        ImageUtils.load(basketBallLeagueBean.getLogo(),R.drawable.icon_team_default, holder.ivLogo);

        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(basketBallLeagueBean);
            }
        });

    }

    /**
     * Stays null until setOnItemClickListener is called, and row taps do nothing until then.
     */
    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(BasketBallDataTab basketBallLeagueBean);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    /**
     * Caches the two child views of item_bb_league_layout so that binds do not repeat the lookups.
     */
    public static class LeagueHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvName;

        public LeagueHolder(@NonNull View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}

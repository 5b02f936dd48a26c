/*
 * Shows each FloatMatchBean of a multi-type list as a row with the home logo, a "home VS away"
 * line and a remove button, and passes taps on the row or the button to one OnMatchClickListener.
 */
package com.selnolor.android.competition.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.entity.FloatMatchBean;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;

/**
 *  悬浮窗口的赛事
 */

public class MatchFloatViewBinder extends ItemViewBinder<FloatMatchBean, MatchFloatViewBinder.MatchFloatHolder> {

    /**
     * Read when a tap happens rather than at bind time, so a listener set after rows are bound
     * still gets their taps; while it is null, taps do nothing.
     */
    private OnMatchClickListener mClickListener;

    @NonNull
    @Override
    public MatchFloatHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Inflating against the parent without attaching keeps the layout's own params, and the
        // RecyclerView adds the view itself.
        return new MatchFloatHolder(layoutInflater.inflate(R.layout.item_match_float_view_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MatchFloatHolder holder, @NonNull FloatMatchBean matchBean) {
        if (matchBean != null) {
            ImageUtils.load(matchBean.getHomeLogo(), R.drawable.icon_label_default, holder.ivHomeLogo);
            // Only the home name is checked: home "A" and away "B" give "A VS B", and a missing
            // home name clears the text so a reused row shows nothing from its last item.
            if (StringUtils.isNotNull(matchBean.getHomeName())) {
                holder.tvVsContent.setText(matchBean.getHomeName() + " VS " + matchBean.getAwayName());
            } else {
                holder.tvVsContent.setText("");
            }

            // Both listeners are set again on every bind so their lambdas hold the bean now shown,
            // not the one this holder showed before reuse.
            holder.ivRemove.setOnClickListener(view -> {
                if (mClickListener != null) mClickListener.onRemoveClick(matchBean);
            });

            holder.itemView.setOnClickListener(view -> {
                if (mClickListener != null) mClickListener.onItemClick(matchBean);
            });
        }
    }

    public void setClickListener(OnMatchClickListener listener){
        mClickListener = listener;
    }

    public static class MatchFloatHolder extends RecyclerView.ViewHolder {

        CircleImageView ivHomeLogo;
        TextView tvVsContent;
        ImageView ivRemove;

        public MatchFloatHolder(@NonNull View itemView) {
            super(itemView);
            ivHomeLogo = itemView.findViewById(R.id.iv_home_logo);
            tvVsContent = itemView.findViewById(R.id.tv_vs_content);
            ivRemove = itemView.findViewById(R.id.iv_remove);
        }
    }

    public interface OnMatchClickListener {
        void onRemoveClick(FloatMatchBean bean);
        void onItemClick(FloatMatchBean bean);
    }


}

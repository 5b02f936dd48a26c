/*
 * Draws one basketball fixture row for a MultiType list of title-response entries, with the away
 * team on top and the home team below. Views are looked up once in UIViewHolder; onBindViewHolder
 * fills them through initData and sends taps to the constructor's callback with the bound bean.
 * The row's state chooses between a status label for matches not yet started and the full and
 * half-time score blocks for the rest. Unlike the group binder, this row has no heading.
 */
package com.selnolor.android.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.constant.BBCompEnum;
import com.selnolor.android.commom.util.BBUtils;
import com.selnolor.android.data.entity.BBDataProcessTitleRes;
import com.selnolor.android.utils.ImageUtils;

/**
 * 篮球 分组神分类赛程
 */
public class BBDataProcessScoreChildViewBinder extends ItemViewBinder<BBDataProcessTitleRes.DataBean.ListBean, BBDataProcessScoreChildViewBinder.UIViewHolder> {

    /**
     * The callback is not checked for null here or on tap, so a null one would throw when the row
     * is clicked.
     */
    public BBDataProcessScoreChildViewBinder(OnViewBinderInterface onViewBinderInterface){
        this.onViewBinderInterface=onViewBinderInterface;
    }
    private OnViewBinderInterface onViewBinderInterface;
    public interface OnViewBinderInterface {
        void onItemClick(BBDataProcessTitleRes.DataBean.ListBean res);
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_viewbinder_process_data_score_child, viewGroup, false);
        return new UIViewHolder(view);
    }

    /**
     * Caches the views of each inflated row; RecyclerView reuses the holder across beans.
     */
    public static  class UIViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_score;
        LinearLayout layout_halfScore;
        ImageView icon_top;
        ImageView icon_bottom;
        TextView date;
        TextView time;
        TextView name_top;
        TextView name_bottom;
        TextView status;
        TextView score_top;
        TextView score_bottom;
        TextView halfScore_top;
        TextView halfScore_bottom;

        UIViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_score = itemView.findViewById(R.id.layout_score);
            layout_halfScore = itemView.findViewById(R.id.layout_halfScore);
            icon_top = itemView.findViewById(R.id.icon_top);
            icon_bottom = itemView.findViewById(R.id.icon_bottom);
            date = itemView.findViewById(R.id.date);
            time = itemView.findViewById(R.id.time);
            name_top = itemView.findViewById(R.id.name_top);
            name_bottom = itemView.findViewById(R.id.name_bottom);
            status = itemView.findViewById(R.id.status);
            score_top = itemView.findViewById(R.id.score_top);
            score_bottom = itemView.findViewById(R.id.score_bottom);
            //left
            halfScore_top = itemView.findViewById(R.id.halfScore_top);
            //right
            halfScore_bottom = itemView.findViewById(R.id.halfScore_bottom);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder uiViewHolder,  BBDataProcessTitleRes.DataBean.ListBean res) {
        initData(uiViewHolder,res);
        // Set again on each bind, so a reused row passes its current bean.
        uiViewHolder.itemView.setOnClickListener(view ->
            onViewBinderInterface.onItemClick(res)
        );
    }


    private void initData(UIViewHolder uiViewHolder, BBDataProcessTitleRes.DataBean.ListBean res){
        // Each logo falls back to the default team drawable; the away logo goes to the top icon
        // and the home logo to the bottom one.
        ImageUtils.load(MyApp.getContext(), res.getAwayLogo(), R.drawable.icon_team_default, uiViewHolder.icon_top);
        ImageUtils.load(MyApp.getContext(), res.getHomeLogo(), R.drawable.icon_team_default, uiViewHolder.icon_bottom);
        String matchTime = res.getMatchTime();
        // Characters 5 to 9 and 11 to 15 of the match time become the "MM-dd" and "HH:mm" text;
        // the string needs at least 16 characters, or substring throws.
        uiViewHolder.date.setText(matchTime.substring(5, 10));
        uiViewHolder.time.setText(matchTime.substring(11, 16));
        uiViewHolder.name_top.setText(res.getAwayName());
        uiViewHolder.name_bottom.setText(res.getHomeName());
        // The state goes to BBUtils.isAllNoStart; when the check passes, BBCompEnum maps the same
        // state to the label text.
        if (BBUtils.isAllNoStart(res.getState())) {
            uiViewHolder.status.setText(BBCompEnum.getValueByKey(res.getState()));
            uiViewHolder.status.setVisibility(View.VISIBLE);
            uiViewHolder.layout_score.setVisibility(View.GONE);
            uiViewHolder.layout_halfScore.setVisibility(View.GONE);
        } else {
            // Each branch sets the visibility of all three views, since a recycled row may come
            // from the other branch.
            uiViewHolder.status.setVisibility(View.GONE);
            uiViewHolder.layout_score.setVisibility(View.VISIBLE);
            uiViewHolder.layout_halfScore.setVisibility(View.VISIBLE);

            // For example, away 88 and home 91 show "88" on top and "91" below.
            uiViewHolder.score_top.setText(res.getAwayScore() + "");
            uiViewHolder.score_bottom.setText(res.getHomeScore() + "");
            // The pair is written away first into halfScore_bottom; for example, 40 and 45 give
            // "(40-45)".
            uiViewHolder.halfScore_bottom.setText("("+res.getAwayHalfScore() +"-"+res.getHomeHalfScore()+")");

        }
    }
}

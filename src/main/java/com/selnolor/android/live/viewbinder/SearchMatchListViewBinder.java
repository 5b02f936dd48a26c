/*
 * Binds one match row for search results, used on its own or inside the nested lists of
 * SearchMatchDateViewBinder. onBindViewHolder fills the views cached by MatchListHolder from a
 * MatchListBean: start time, league, team names and logos, then a score and state pair chosen by
 * whether the match has a room id. Taps go to the OnItemClickListener set through
 * setItemClickListener.
 */
package com.selnolor.android.live.viewbinder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.live.entity.MatchListBean;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ImageUtils;
import com.hjq.shape.view.ShapeTextView;

public class SearchMatchListViewBinder extends ItemViewBinder<MatchListBean, SearchMatchListViewBinder.MatchListHolder> {

    /**
     * Read at tap time, so setting it later still applies to rows already bound, and null means
     * taps are ignored.
     */
    private OnItemClickListener mItemClickListener;
    @NonNull
    @Override
    public MatchListHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_match_info_layout,parent,false);
        return new MatchListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MatchListHolder holder, @NonNull MatchListBean matchListBean) {
        // A null bean returns early and leaves the reused row as it was last bound.
        if (matchListBean == null){
            return;
        }
        // Only hour and minute are shown: the string is parsed with the full date-time pattern and
        // printed as HH:mm. A missing time clears the field so a reused row does not keep an old
        // value.
        if (StringUtils.isNotNull(matchListBean.getMatchTime())){
            holder.tvMatchTime.setText(DateUtils.getDateStringPattern(matchListBean.getMatchTime(),"yyyy-MM-dd HH:mm:ss","HH:mm"));
        }else {
            holder.tvMatchTime.setText("");
        }
        if (StringUtils.isNotNull(matchListBean.getLeagueName())){
            holder.tvLeagueName.setText(matchListBean.getLeagueName());
        }else {
            holder.tvLeagueName.setText("");
        }
        if (StringUtils.isNotNull(matchListBean.getHomeName())){
            holder.tvHomeName.setText(matchListBean.getHomeName());
        }else {
            holder.tvHomeName.setText("");
        }
        if (StringUtils.isNotNull(matchListBean.getAwayName())){
            holder.tvAwayName.setText(matchListBean.getAwayName());
        }else {
            holder.tvAwayName.setText("");
        }

        //主队logo
        ImageUtils.load(matchListBean.getHomeLogo(),R.drawable.icon_team_default,holder.ivHomeLogo);

        //客队logo
        ImageUtils.load(matchListBean.getAwayLogo(),R.drawable.icon_team_default,holder.ivAwayLogo);

        // A room id above zero picks the live style, where both scores are joined by a dash (home
        // 2 and away 1 give "2-1") in dark text with a red label. Zero or a negative id shows "VS"
        // and a grey label, and the score values are not shown.
        if (matchListBean.getRoomId() > 0) {
            holder.tvScore.setText( matchListBean.getHomeScore() + "-" + matchListBean.getAwayScore());
            holder.tvScore.setTextColor(Color.parseColor("#333333"));
            holder.tvMatchState.setText("直播中");
            holder.tvMatchState.setTextColor(Color.parseColor("#F51712"));
            // Each branch sets its own fill and applies it with intoBackground, so a reused row
            // never keeps the other state's background.
            holder.tvMatchState.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor("#FEF5E9"))
                    .intoBackground();
        }else {
            // Every property set in the live branch is set again here, because holders move
            // between live and not-started matches.
            holder.tvScore.setText("VS");
            holder.tvScore.setTextColor(Color.parseColor("#9A9A9A"));
            holder.tvMatchState.setText("未开赛");
            holder.tvMatchState.setTextColor(Color.parseColor("#9A9A9A"));
            holder.tvMatchState.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor("#F1F1F1"))
                    .intoBackground();
        }



        // Set again on each bind so the lambda carries the bean now on screen, not one from an
        // earlier binding of this holder.
        holder.itemView.setOnClickListener(v->{
            if (mItemClickListener != null){
                mItemClickListener.onItemClick(matchListBean);
            }
        });

    }


    public void setItemClickListener(OnItemClickListener listener){
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(MatchListBean matchListBean);
    }

    /**
     * Holds the row's child views, looked up once when the holder is created so binding does no
     * view lookups.
     */
    public static class MatchListHolder extends RecyclerView.ViewHolder{
        //比赛时间
        TextView tvMatchTime;
        //联赛
        TextView tvLeagueName;
        //比赛状态
        ShapeTextView tvMatchState;
        //比分
        TextView tvScore;
        //客队
        TextView tvAwayName;
        //客队logo
        ImageView ivAwayLogo;
        //主队logo
        ImageView ivHomeLogo;
        //主队
        TextView tvHomeName;



        public MatchListHolder(@NonNull View itemView) {
            super(itemView);
            tvMatchTime = itemView.findViewById(R.id.tv_match_time);
            tvLeagueName  =  itemView.findViewById(R.id.tv_league_name);
            tvMatchState = itemView.findViewById(R.id.tv_match_state);
            tvScore = itemView.findViewById(R.id.tv_score_match);
            tvAwayName = itemView.findViewById(R.id.tv_away_name);
            ivAwayLogo = itemView.findViewById(R.id.iv_away_logo);
            ivHomeLogo = itemView.findViewById(R.id.iv_home_logo);
            tvHomeName = itemView.findViewById(R.id.tv_home_name);
        }
    }
}

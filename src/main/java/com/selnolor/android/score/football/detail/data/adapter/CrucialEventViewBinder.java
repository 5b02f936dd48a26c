/*
 * Binds one key match event to a timeline row that has a home half, an away half, a centre minute
 * label and a state badge. onBindViewHolder first picks the half from the event's party, showing
 * that half and hiding the other. It then passes that half's views to setItemData, which fills
 * icon, score and player lines by event type. setItemData runs after the halves are shown, so the
 * type-19 and type-11 branch can hide both halves and show only the badge. The minute label is
 * written last, and any exception stops the bind for that row and is printed.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.graphics.drawable.Drawable;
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
import com.selnolor.android.commom.constant.FbTextLiveEnum;
import com.selnolor.android.commom.constant.VarResultEnum;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.entity.RadioDatailRes;
import com.hjq.shape.view.ShapeTextView;

/**描述    关键事件
 */
public class CrucialEventViewBinder extends ItemViewBinder<RadioDatailRes.IncidentBean, CrucialEventViewBinder.UIViewHolder> {

    /**
     * Caches the views of item_live_crucial_event_layout once per row; the home and away halves
     * have matching views, so setItemData can fill either half through the same parameters.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder{

        TextView tvHomeScore;
        TextView tvHomePlayer1;
        TextView tvHomePlayer2;
        ImageView ivHomeType;
        TextView eventMinute;
        TextView tvAwayScore;
        TextView tvAwayPlayer1;
        TextView tvAwayPlayer2;
        ImageView ivAwayType;
        LinearLayout llHomeLayout;
        LinearLayout llAwayLayout;
        ShapeTextView liveState;

        UIViewHolder(View v){
            super(v);
            tvHomeScore = v.findViewById(R.id.tv_home_score);
            tvHomePlayer1 =v.findViewById(R.id.tv_home_player1);
            tvHomePlayer2 = v.findViewById(R.id.tv_home_player2);
            ivHomeType =v.findViewById(R.id.iv_home_event_type);
            eventMinute = v.findViewById(R.id.tv_event_minute);
            ivAwayType = v.findViewById(R.id.iv_away_event_type);
            tvAwayScore = v.findViewById(R.id.tv_away_score);
            tvAwayPlayer1 =v.findViewById(R.id.tv_away_player1);
            tvAwayPlayer2 = v.findViewById(R.id.tv_away_player2);
            llHomeLayout = v.findViewById(R.id.ll_home_layout);
            llAwayLayout = v.findViewById(R.id.ll_away_layout);
            liveState = v.findViewById(R.id.tv_live_state);
        }

    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is passed only for layout params; attachToRoot stays false because
        // RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.item_live_crucial_event_layout, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull RadioDatailRes.IncidentBean item) {
        if(item!=null){
            try{
                // Party 2 draws the event on the away half; every other party value, including
                // unexpected ones, falls to the home half.
                if(item.getEventParty() == 2){
                    holder.llHomeLayout.setVisibility(View.INVISIBLE);
                    holder.llAwayLayout.setVisibility(View.VISIBLE);
                    setItemData(item,holder.ivAwayType,holder.tvAwayScore,holder.tvAwayPlayer1,holder.tvAwayPlayer2,holder);
                } else {
                    holder.llHomeLayout.setVisibility(View.VISIBLE);
                    holder.llAwayLayout.setVisibility(View.INVISIBLE);
                    setItemData(item,holder.ivHomeType,holder.tvHomeScore,holder.tvHomePlayer1,holder.tvHomePlayer2,holder);
                }

                // Appends a minute mark, so a time of 45 shows as "45'"; this runs even for the
                // type-19 and type-11 rows whose halves are hidden.
                holder.eventMinute.setText(item.getTime()+"'");
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills one half (whichever views the caller passed) for the event type; every branch but
     * 19/11 also hides the live-state badge, so a recycled row never keeps a badge from an earlier
     * bind.
     */
    private void setItemData(RadioDatailRes.IncidentBean item, ImageView ivType, TextView tvScore, TextView tvPlayer1, TextView tvPlayer2,UIViewHolder holder){
        // A result of 0 means the type has no icon, so the icon view is removed with GONE rather
        // than showing an old image.
        int res = FbTextLiveEnum.valueOf(item.getType());
        if (res != 0) {
            ivType.setImageResource(res);
            ivType.setVisibility(View.VISIBLE);
        }else{
            ivType.setVisibility(View.GONE);
        }
        switch (item.getType()){
            case 1: //进球
                tvScore.setVisibility(View.VISIBLE);
                // Shows the running score as home-away, e.g. 2 and 1 give "2-1".
                tvScore.setText(item.getHomeScore()+"-"+item.getAwayScore());
                tvPlayer1.setText(item.getPlayerName());
                // Clears any icon a previous bind of this recycled row put on the first player
                // line.
                tvPlayer1.setCompoundDrawables(null,null,null,null);
                if(StringUtils.isNotNull(item.getAssistPlayerName())){
                    tvPlayer2.setVisibility(View.VISIBLE);
                    tvPlayer2.setText(item.getAssistPlayerName());

                    // setCompoundDrawables draws nothing without bounds, so the bounds are set to
                    // the drawable's minimum size first.
                    Drawable drawable = MyApp.getContext().getResources().getDrawable(R.drawable.icon_assist_live_event);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    // On the away half the icon goes on the right so it sits on the outer edge,
                    // mirroring the home half's left-side icon.
                    if(item.getEventParty() == 2){
                        tvPlayer2.setCompoundDrawables(null,null,drawable,null);
                    }else{
                        tvPlayer2.setCompoundDrawables(drawable,null,null,null);
                    }

                }else{
                    tvPlayer2.setVisibility(View.GONE);
                }

                holder.liveState.setVisibility(View.GONE);
                break;
            case 9: //换人
                // The first line holds the player coming on and the second the player going off,
                // each tagged with its own icon.
                tvPlayer1.setText(item.getChangeUpPlayerName());
                tvPlayer2.setText(item.getChangeDownPlayerName());
                Drawable putOnIcon = MyApp.getContext().getResources().getDrawable(R.drawable.icon_live_event_put_on);
                Drawable putDownIcon = MyApp.getContext().getResources().getDrawable(R.drawable.icon_live_event_put_down);
                putOnIcon.setBounds(0,0,putOnIcon.getMinimumWidth(),putOnIcon.getMinimumHeight());
                putDownIcon.setBounds(0,0,putDownIcon.getMinimumWidth(),putDownIcon.getMinimumHeight());

                // The same mirroring as the assist icon: right side for party 2, left side
                // otherwise.
                if(item.getEventParty() == 2){
                    tvPlayer1.setCompoundDrawables(null,null,putOnIcon,null);
                    tvPlayer2.setCompoundDrawables(null,null,putDownIcon,null);
                }else{
                    tvPlayer1.setCompoundDrawables(putOnIcon,null,null,null);
                    tvPlayer2.setCompoundDrawables(putDownIcon,null,null,null);
                }

                tvScore.setVisibility(View.GONE);
                tvPlayer2.setVisibility(View.VISIBLE);
                holder.liveState.setVisibility(View.GONE);
                break;

            case 72: //VAR事件
                tvScore.setVisibility(View.GONE);
                // With a VAR result, line one shows its description and line two the player;
                // without one, the player moves to line one and line two gets fixed text.
                if(item.getVarResult()!=null){
                    tvPlayer1.setText(VarResultEnum.getDesc(item.getVarResult()));
                    tvPlayer2.setText(item.getPlayerName());
                }else{
                    tvPlayer1.setText(item.getPlayerName());
                    tvPlayer2.setText("VAR事件");
                }

                tvPlayer2.setVisibility(View.VISIBLE);

                tvPlayer2.setCompoundDrawables(null,null,null,null);
                tvPlayer1.setCompoundDrawables(null,null,null,null);
                holder.liveState.setVisibility(View.GONE);
                break;

            // These two types show only the centred badge text from FbTextLiveEnum and hide both
            // halves, overriding the visibility set in onBindViewHolder.
            case 19: //中场
            case 11: //完场
                String desc = FbTextLiveEnum.getDesc(item.getType());
                holder.liveState.setVisibility(View.VISIBLE);
                holder.liveState.setText(desc);
                holder.llHomeLayout.setVisibility(View.INVISIBLE);
                holder.llAwayLayout.setVisibility(View.INVISIBLE);
                break;

            default:  //黄牌，红牌，角球
                // Only types 8, 16 and 17 in this branch show the score; every other type hides it
                // and shows the player plus the type's description.
                if (item.getType() == 8 || item.getType() == 16 || item.getType() == 17) {
                    tvScore.setVisibility(View.VISIBLE);
                    tvScore.setText(item.getHomeScore() + "-" + item.getAwayScore());
                } else {
                    tvScore.setVisibility(View.GONE);
                }

                tvPlayer1.setText(item.getPlayerName());
                tvPlayer2.setText(FbTextLiveEnum.getDesc(item.getType()));
                tvPlayer2.setVisibility(View.VISIBLE);
                tvPlayer2.setCompoundDrawables(null,null,null,null);
                tvPlayer1.setCompoundDrawables(null,null,null,null);
                holder.liveState.setVisibility(View.GONE);
                break;

        }
    }
}

/*
 * Binds one FocusRace as a card with the league name, an optional count tag, two teams with logos
 * and up to three zhi values from the map entry under key "2". When matchType is 1 the home team
 * is shown first; for any other type the away team is. setZhi follows the same order so the left
 * and right values line up with the team columns. Taps on the card go to the ClickListener given
 * in the constructor.
 */
package com.selnolor.android.recommend.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.recommend.entity.FocusRace;
import com.selnolor.android.recommend.entity.ZhiBean;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.hjq.shape.view.ShapeTextView;

public class FocusRaceItemViewBinder extends ItemViewBinder<FocusRace, FocusRaceItemViewBinder.Holder> {

    private Context context;
    /**
     * May be null; the tap handler checks before calling it.
     */
    private ClickListener clickListener;
    public FocusRaceItemViewBinder(Context context,ClickListener clickListener) {
        this.context =context;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_focus_race, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FocusRaceItemViewBinder.Holder holder,@NonNull FocusRace item) {
       Log.w("FocusRace",item.toString());
        holder.tvRaceNameTime.setText(item.getLeagueName());
        // A count of 0 hides the tag; any other count, including a negative one, is shown through
        // the args_youliao format string.
        if(item.getRecNum()==0){
            holder.tvRaceTag.setVisibility(View.GONE);
        }else{
            holder.tvRaceTag.setVisibility(View.VISIBLE);
            holder.tvRaceTag.setText(ResourceUtils.getString(R.string.args_youliao, item.getRecNum()));
        }
        // Type 1 puts home on the first side; every other type swaps both names and logos so away
        // comes first.
        if(item.getMatchType()==1){
            holder.tvFirstName.setText(item.getHome());
            holder.tvSecondName.setText(item.getAway());
            ImageUtils.load(item.getHomeLogo(), R.drawable.ic_place_holder_team_focus_race, holder.ivFirstTeam);
            ImageUtils.load(item.getAwayLogo(), R.drawable.ic_place_holder_team_focus_race, holder.ivSecondTeam);
        }else{
            holder.tvFirstName.setText(item.getAway());
            holder.tvSecondName.setText(item.getHome());
            ImageUtils.load(item.getAwayLogo(), R.drawable.ic_place_holder_team_focus_race, holder.ivFirstTeam);
            ImageUtils.load(item.getHomeLogo(),R.drawable.ic_place_holder_team_focus_race, holder.ivSecondTeam);
        }
        // With no map, an empty map or no "2" entry, all four zhi views are hidden. Otherwise
        // zhi01 to zhi03 are shown here and setZhi settles whether zhi01 or zhi04 holds the middle
        // value.
        if(item.getZhi()==null||item.getZhi().isEmpty()||item.getZhi().get("2")==null){
            Utils.hideView(holder.zhi01,holder.zhi02,holder.zhi03,holder.zhi04);
        }else{
            Utils.showView(holder.zhi01,holder.zhi02,holder.zhi03);
            setZhi(item.getMatchType(), holder, item.getZhi().get("2"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null)
                    clickListener.onItemClick(item);
            }
        });
    }

    /**
     * 赔率展示
     */
    private void setZhi(int matchType, FocusRaceItemViewBinder.Holder holder, ZhiBean zhi) {
        // getMiddle() must not be null. The minus signs are stripped for display, and the sign
        // only picks the slot. For "-0.5" with type 1, "0.5" goes to zhi04 and zhi01 is hidden.
        // For "0.5" with type 1 it goes to zhi01 and zhi04 is hidden. Other types reverse both
        // choices.
        boolean containsMinus = zhi.getMiddle().contains("-");
        String middle = containsMinus ? zhi.getMiddle().replace("-", "") : zhi.getMiddle();
        if (matchType == 1) {
            Utils.showView(containsMinus ? holder.zhi04 : holder.zhi01);
            Utils.hideView(containsMinus ? holder.zhi01 : holder.zhi04);
            (containsMinus ? holder.zhi04 : holder.zhi01).setText(Utils.clearZero(middle));
            // Type 1 shows left in zhi02 and right in zhi03; the else branch swaps them, matching
            // the swapped team order.
            holder.zhi02.setText(Utils.clearZero(zhi.getLeft()));
            holder.zhi03.setText(Utils.clearZero(zhi.getRight()));
        } else {
            Utils.showView(containsMinus ? holder.zhi01 : holder.zhi04);
            Utils.hideView(containsMinus ? holder.zhi04 : holder.zhi01);
            (containsMinus ? holder.zhi01 : holder.zhi04).setText(Utils.clearZero(middle));
            holder.zhi02.setText(Utils.clearZero(zhi.getRight()));
            holder.zhi03.setText(Utils.clearZero(zhi.getLeft()));
        }
    }


    static class Holder extends RecyclerView.ViewHolder {
        TextView tvRaceNameTime;
        TextView tvRaceTag;
        ImageView ivFirstTeam;
        TextView tvFirstName;
        ImageView ivSecondTeam;
        TextView tvSecondName;
        ShapeTextView zhi01, zhi02, zhi03, zhi04;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvRaceNameTime = itemView.findViewById(R.id.tv_race_name_time);
            tvRaceTag = itemView.findViewById(R.id.tv_race_tag);
            ivFirstTeam = itemView.findViewById(R.id.iv_team_first);
            tvFirstName = itemView.findViewById(R.id.tv_name_first);
            ivSecondTeam = itemView.findViewById(R.id.iv_team_second);
            tvSecondName = itemView.findViewById(R.id.tv_name_second);
            zhi01 = itemView.findViewById(R.id.zhi_01);
            zhi02 = itemView.findViewById(R.id.zhi_02);
            zhi03 = itemView.findViewById(R.id.zhi_03);
            zhi04 = itemView.findViewById(R.id.zhi_04);
        }
    }

    /**
     * Receives the tapped FocusRace; the binder skips the call when no listener was given.
     */
    public interface ClickListener {
        void onItemClick(FocusRace focusRace);
    }
}

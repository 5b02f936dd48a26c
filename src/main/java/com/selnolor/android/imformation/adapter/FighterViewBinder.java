/*
 * Binds one match entry into a fixed-width card showing the league title, a status line, and home
 * and away rows with logo, name and score. onBindViewHolder fills the views through initData and
 * sends a tap on the whole card to the optional OnViewBinderInterface. HotService checks on the
 * entry's sport type and state choose the status text, the colors and the live icon. Every branch
 * sets the text, color and icon that another branch may have changed on a recycled holder. The
 * listener is read when a tap happens, so it may be set after binding.
 */
package com.selnolor.android.imformation.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.group.service.HotService;
import com.selnolor.android.imformation.entity.CompetitionRes;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.util.FbUtils;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.MenuUtil;
import com.selnolor.android.utils.ResourceUtils;

import org.jetbrains.annotations.NotNull;

public class FighterViewBinder extends ItemViewBinder<CompetitionRes.DataBean, FighterViewBinder.UIViewHolder> {
    /**
     * Optional; while it is null, taps on the card do nothing.
     */
    private OnViewBinderInterface onViewBinderInterface;

    public void setOnViewBinderInterface(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NotNull
    @Override
    public UIViewHolder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_recyclerview_fight, viewGroup, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NotNull UIViewHolder uiViewHolder, @NotNull final CompetitionRes.DataBean data)
    {
        initData(uiViewHolder, data);

        // A new listener is made on each bind and captures this entry, replacing the one left by
        // the holder's previous entry.
        uiViewHolder.itemView.setOnClickListener(e->{
                if (onViewBinderInterface != null) {
                    onViewBinderInterface.onItemClick(data);
                }
        });
    }

    /**
     * Any exception here ends the binding at that point, such as a time string too short for the
     * substrings below. The stack trace is printed, and the views after that step are not updated
     * in this call.
     */
    private void initData(@NotNull UIViewHolder holder, @NotNull final CompetitionRes.DataBean data)
    {
        try {
            holder.item_content.getLayoutParams().width = FbUtils.getInformationMatchItemWidth_parent_normal();
            holder.title.setText(data.getL());
            // A match that has not started shows its scheduled time in gray. Every other state
            // shows either the live label with its icon or the status text from HotService.
            boolean match_start = HotService.isNormalNoStart(data.getSportType(), data.getS());
            if (match_start) {
                String time = data.getMt();
                // For a time laid out as yyyy-MM-dd HH:mm..., characters 0-9 are the day compared
                // with DateUtils.getTomorrow(), and 11-15 are the HH:mm shown after a fixed
                // prefix. For other days, characters 5-15 give MM-dd HH:mm.
                if (StringUtils.isNotNull(time)) {
                    String year_mouth_day_time = time.substring(0, 10);
                    if (year_mouth_day_time.equals(DateUtils.getTomorrow())) {
                        holder.round.setText("明日" + time.substring(11, 16));
                    } else {
                        holder.round.setText(data.getMt().substring(5, 16));
                    }
                }else {
                    // Cleared so a recycled holder does not keep showing an earlier match's time.
                    holder.round.setText("");
                }
                holder.round.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
                // Removes a live icon that a previous entry may have left on this recycled view.
                holder.round.setCompoundDrawables(null, null, null, null);
            } else {
                Drawable drawable = ResourceUtils.getDrawableById(R.drawable.icon_nor_live);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first; without bounds the icon would not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // The live label needs both a started match and MenuUtil.displayLive(); if either
                // is false, the plain status text is shown.
                if (HotService.isStarting(data.getSportType(), data.getS()) && MenuUtil.displayLive()) {
                    holder.round.setCompoundDrawablePadding(ResourceUtils.dp2px(4));
                    holder.round.setCompoundDrawables(drawable, null, null, null);
                    holder.round.setText("视频直播");
                } else {
                    holder.round.setCompoundDrawables(null, null, null, null);
                    holder.round.setText(HotService.getStatus(data.getSportType(), data.getS()));
                }

                // Red is used only when isExceptionNoStart holds; all other states in this branch
                // stay gray.
                if (HotService.isExceptionNoStart(data.getSportType(), data.getS()) == true) {
                    holder.round.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_mile));
                } else {
                    holder.round.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
                }
            }

            ImageUtils.load(MyApp.getContext(),data.getHomeLogo(),R.drawable.icon_team_default,holder.img_top);
            holder.team_top.setText(data.getH());
            // The score shows "-" while isAllNoStart holds. Otherwise it shows the number, gray
            // once isFinish holds and dark while the match is in progress.
            if (HotService.isAllNoStart(data.getSportType(), data.getS()) == true) {
                holder.score_top.setText("-");
                holder.score_top.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
            } else {
                // Concatenating with an empty string passes a CharSequence, so setText never
                // treats the score as a string resource id.
                holder.score_top.setText("" + data.getHs());
                if (HotService.isFinish(data.getSportType(), data.getS()) == true) {
                    holder.score_top.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
                } else{
                    holder.score_top.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }
            }

            ImageUtils.load(MyApp.getContext(), data.getAwayLogo(), R.drawable.icon_team_default, holder.img_bottom);
            holder.team_bottom.setText(data.getA());
            // Uses the same rules as the home score so both rows agree.
            if (HotService.isAllNoStart(data.getSportType(), data.getS()) == true) {
                holder.score_bottom.setText("-");
                holder.score_bottom.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
            } else {
                holder.score_bottom.setText("" + data.getAs());
                if (HotService.isFinish(data.getSportType(), data.getS())  == true) {
                    holder.score_bottom.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
                } else {
                    holder.score_bottom.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Views are looked up once per holder and reused for every entry bound to it.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_content;
        TextView title ;
        TextView round ;
        ImageView img_top ;
        TextView team_top ;
        TextView score_top ;
        ImageView img_bottom ;
        TextView team_bottom ;
        TextView score_bottom ;

        public UIViewHolder(@NotNull View itemView) {
            super(itemView);

            item_content = itemView.findViewById(R.id.item_content);
            title = itemView.findViewById(R.id.title);
            round = itemView.findViewById(R.id.round);
            img_top = itemView.findViewById(R.id.img_top);
            team_top = itemView.findViewById(R.id.team_top);
            score_top = itemView.findViewById(R.id.score_top);
            img_bottom = itemView.findViewById(R.id.img_bottom);
            team_bottom = itemView.findViewById(R.id.team_bottom);
            score_bottom = itemView.findViewById(R.id.score_bottom);
        }
    }

    /**
     * onItemClick receives the tapped card's entry. onMoreClick is fired by the trailing more item
     * that InformationMatchListViewBinder adds.
     */
    public interface OnViewBinderInterface{
        void onItemClick(CompetitionRes.DataBean data);
        void onMoreClick();
    }
}

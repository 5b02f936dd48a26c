/*
 * Binds a FocusRace as a list row showing the league name with an optional colour, the start time,
 * the state text coloured by state group, and the teams with home always on the left. It also
 * shows a fixed "vs", an optional count tag and one zhi line. The zhi line is built from the map
 * entry "2", with the middle value highlighted in black. Row taps report the current adapter
 * position and the item.
 */
package com.selnolor.android.recommend.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.constant.CompEnum;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.recommend.entity.FocusRace;
import com.selnolor.android.recommend.entity.ZhiBean;
import com.selnolor.android.score.football.util.FbUtils;
import com.selnolor.android.score.settings.entity.FbSysSettings;
import com.selnolor.android.score.settings.service.SettingsService;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.hjq.shape.view.ShapeTextView;

import me.grantland.widget.AutofitTextView;

public class FocusRaceViewBinder extends ItemViewBinder<FocusRace, FocusRaceViewBinder.Holder> {
    private static FbSysSettings settings = SettingsService.getSettings();
    /**
     * Read at tap time, so a listener set after binding still applies.
     */
    private OnItemClickListener onItemClickListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_focus_race_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull FocusRace item) {

        holder.name.setText(item.getLeagueName());
        // When present, the colour must be a string Color.parseColor accepts, for example
        // "#RRGGBB", or the call throws IllegalArgumentException.
        if (StringUtils.isNotNull(item.getColor()))
            holder.name.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor(item.getColor()))
                    .intoBackground();
        holder.time.setText(DateUtils.long2Time3(item.getMatchTime()));
        // CompEnum turns the state code into its display text.
        holder.round.setText(CompEnum.getValueByKey(item.getMatchState()));
        // Normal not-started states and state 8 are shown gray, exception not-started states use
        // red_mile, and every other state uses the fixed #A0A7B6.
        if (FbUtils.isNormalNoStart(item.getMatchState()) || item.getMatchState() == 8) {
            holder.round.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
        } else if (FbUtils.isExceptionNoStart(item.getMatchState())) {
            holder.round.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_mile));
        } else {
            holder.round.setTextColor(Color.parseColor("#A0A7B6"));
        }
        // Caps each autofit team name at 100dp, converted to pixels for the screen density.
        holder.team_left.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));
        holder.team_right.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));
        holder.team_left.setText(item.getHome());
        holder.team_right.setText(item.getAway());
        // This row always shows the "vs" string in the score slot.
        holder.score.setText(R.string.vs);
        // Unlike FocusRaceItemViewBinder, only positive counts show the tag; 0 and negative counts
        // hide it.
        if (item.getRecNum() > 0) {
            holder.recNum.setVisibility(View.VISIBLE);
            holder.recNum.setText(ResourceUtils.getString(R.string.args_youliao, item.getRecNum()));
        } else {
            holder.recNum.setVisibility(View.GONE);
        }
        if (item.getZhi() == null || item.getZhi().isEmpty() || item.getZhi().get("2") == null) {
            Utils.hideView(holder.tv_zhi);
        } else {
            ZhiBean zhi = item.getZhi().get("2");
            if (zhi == null) {
                Utils.hideView(holder.tv_zhi);
            } else {
                Utils.showView(holder.tv_zhi);
                String left = Utils.clearZero(zhi.getLeft());
                // Minus signs are removed before clearZero, so a middle value of "-0.5" is shown
                // as the cleared form of "0.5".
                String middle = Utils.clearZero(zhi.getMiddle().replace("-", ""));
                String right = Utils.clearZero(zhi.getRight());
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(left).append(" ").append(middle).append(" ").append(right);
                // search after the left value so the middle value is highlighted, not a match inside "left"
                int i = spannableStringBuilder.toString()
                        .indexOf(middle, left.length() + 1);
                // Example with left "0.9", middle "9" and right "1": the text is "0.9 9 1" and the
                // search starts at index 4 (3 + 1). It finds the middle at 4, so the span covers 4
                // to 5 instead of the "9" at index 2 inside the left value.
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(Color.BLACK),
                        i,
                        i + middle.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                holder.tv_zhi.setText(spannableStringBuilder);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getPosition is evaluated when the tap happens, so it reflects the holder's
                    // current adapter position rather than the one at bind time.
                    onItemClickListener.onItemClick(getPosition(holder), item);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, FocusRace item);
    }

    static class Holder extends RecyclerView.ViewHolder {
        ShapeTextView name;
        TextView time, round;
        ShapeTextView recNum;
        TextView ranking_left, ranking_right, tv_zhi, score;
        AutofitTextView team_left, team_right;

        public Holder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            round = itemView.findViewById(R.id.round);
            recNum = itemView.findViewById(R.id.rec_num);
            ranking_left = itemView.findViewById(R.id.ranking_left);
            team_left = itemView.findViewById(R.id.team_left);
            team_right = itemView.findViewById(R.id.team_right);
            ranking_right = itemView.findViewById(R.id.ranking_right);
            tv_zhi = itemView.findViewById(R.id.tv_zhi);
            score = itemView.findViewById(R.id.score);
        }
    }
}

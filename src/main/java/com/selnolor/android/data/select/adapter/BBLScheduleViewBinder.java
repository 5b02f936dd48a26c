/*
 * Fills one match row of a schedule list from a BBScheduleModel. The row gets a striped
 * background, the match time, team names, and either the scores or "VS". It also gets a rangFen
 * value with a 赢 or 输 mark, and a zongFen value with a 大 or 小 mark. Colours are laid down in
 * passes, and later passes override earlier ones. Each result code first colours its pair of
 * columns, then a state of 1 greys all four, and a type of 1 recolours the full score from the two
 * scores. Taps pass the row's model to the listener when one is set.
 */
package com.selnolor.android.data.select.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.data.entity.BBScheduleModel;
import com.selnolor.android.mine.expert.service.ExpertService;
import com.selnolor.android.utils.CommonUtils;
import com.selnolor.android.utils.ResourceUtils;

public class BBLScheduleViewBinder extends ItemViewBinder<BBScheduleModel, BBLScheduleViewBinder.Holder> {

    // 1: full-time score is colored by whether the home team scored more
    private int type = 0;

    /**
     * Null means taps do nothing.
     */
    private OnItemClickListener listener;

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_bbl_schedule, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, BBScheduleModel model) {
        // Even positions get c_FAFBFA and odd ones white, so positions 0, 1 and 2 give c_FAFBFA,
        // white and c_FAFBFA. Both branches set a colour because rows are reused.
        if (getPosition(holder) % 2 == 0) {
            holder.rlRoot.setBackgroundColor(ResourceUtils.getColorById(R.color.c_FAFBFA));
        } else {
            holder.rlRoot.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        }
        holder.tvGameDate.setText(CommonUtils.formatMatchTime(model.getMatchTime()));
        // Team ranks stay hidden in both branches; the text is still filled in
        if (TextUtils.isEmpty(model.getHomeRank())) {
            holder.tvTeamSerialNum.setVisibility(View.GONE);
        } else {
            holder.tvTeamSerialNum.setVisibility(View.GONE);
            // A rank of "5" is stored as "[5]".
            holder.tvTeamSerialNum.setText("[" + model.getHomeRank() + "]");
        }
        holder.tvTeamOwnerName.setText(model.getHomeName());
        // Only a euro code of "3" gives red_mile; any other value, null included, gives green5.
        // The type check near the end can replace this colour.
        if ("3".equals(model.getEuro())) {
            holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
        } else {
            holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.green5));
        }
        // Scores show when the state is not 1 and at most 10. A state of 0 or 10 shows them, while
        // 1 or 11 hides the full score and shows "VS" instead.
        if (model.getState() != 1 && model.getState() <= 10) {
            holder.tvFullGameScore.setVisibility(View.VISIBLE);
            // Home and away scores of 98 and 95 give "98-95"; the half score is built the same
            // way.
            holder.tvFullGameScore.setText(model.getHomeScore() + "-" + model.getAwayScore());
            holder.tvHalfGameScore.setText(model.getHomeHalfScore() + "-" + model.getAwayHalfScore());
            holder.tvHalfGameScore.setTextSize(14);
        } else {
            holder.tvFullGameScore.setVisibility(View.GONE);
            holder.tvHalfGameScore.setText("VS");
            holder.tvHalfGameScore.setTextSize(14);
        }
        if (TextUtils.isEmpty(model.getAwayRank())) {
            holder.tvGuestTeamSerialNum.setVisibility(View.GONE);
        } else {
            holder.tvGuestTeamSerialNum.setVisibility(View.GONE);
            holder.tvGuestTeamSerialNum.setText("[" + model.getAwayRank() + "]");
        }
        holder.tvTeamGuestName.setText(model.getAwayName());
        // A missing rangFen shows "-" in grey, but the asia step below still sets the final colour
        // of this view.
        if (model.getRangFen() == null) {
            holder.tvRangBall.setText("-");
            holder.tvRangBall.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
        } else {
            holder.tvRangBall.setText(ExpertService.Goal2GoalCn3(model.getRangFen().getMiddle()));
        }
        // The asia code colours tvRangWin and tvRangBall together. An empty or null code greys
        // them, "3" gives red_mile with 赢, and any other value gives green5 with 输.
        if (TextUtils.isEmpty(model.getAsia())) {
            holder.tvRangWin.setText("-");
            holder.tvRangWin.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
            holder.tvRangBall.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
        } else if ("3".equals(model.getAsia())) {
            holder.tvRangWin.setText("赢");
            holder.tvRangWin.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
            holder.tvRangBall.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
        } else {
            holder.tvRangWin.setText("输");
            holder.tvRangWin.setTextColor(ResourceUtils.getColorById(R.color.green5));
            holder.tvRangBall.setTextColor(ResourceUtils.getColorById(R.color.green5));
        }
        // A missing zongFen shows "-", and the bs step below sets the final colour.
        if (model.getZongFen() == null) {
            holder.tvBsBall.setText("-");
            holder.tvBsBall.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
        } else {
            holder.tvBsBall.setText(ExpertService.Goal2GoalCn3(model.getZongFen().getMiddle()));
        }
        // The bs code colours tvSsWin and tvBsBall together. An empty code greys them, "3" gives
        // red_mile with 大, and other values give green5 with 小.
        if (TextUtils.isEmpty(model.getBs())) {
            holder.tvSsWin.setText("-");
            holder.tvSsWin.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
            holder.tvBsBall.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
        } else if ("3".equals(model.getBs())) {
            holder.tvBsBall.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
            holder.tvSsWin.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
            holder.tvSsWin.setText("大");
        } else {
            holder.tvBsBall.setTextColor(ResourceUtils.getColorById(R.color.green5));
            holder.tvSsWin.setTextColor(ResourceUtils.getColorById(R.color.green5));
            holder.tvSsWin.setText("小");
        }
        // Runs after the result colouring, so a state of 1 leaves the four columns grey whatever
        // the codes say.
        if (model.getState() == 1) {
            holder.tvRangBall.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
            holder.tvRangWin.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
            holder.tvBsBall.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
            holder.tvSsWin.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
        }
        // With type 1 the euro-based colour is replaced. A score of 100-98 gives red_mile, while a
        // tie such as 98-98, or a lower home score, gives green5.
        if (type == 1) {
            if (model.getHomeScore() > model.getAwayScore()) {
                holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
            } else {
                holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.green5));
            }
        }
        // Rebound on each bind so the tap carries this row's model; the listener is read at tap
        // time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(model);
                }
            }
        });
    }

    /**
     * Does not refresh the adapter, so only rows bound afterwards use the new type.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;
        @BindView(R.id.tv_game_date)
        TextView tvGameDate;
        @BindView(R.id.tv_team_serial_num)
        TextView tvTeamSerialNum;
        @BindView(R.id.tv_team_owner_name)
        TextView tvTeamOwnerName;
        @BindView(R.id.tv_full_game_score)
        TextView tvFullGameScore;
        @BindView(R.id.tv_half_game_score)
        TextView tvHalfGameScore;
        @BindView(R.id.tv_team_guest_name)
        TextView tvTeamGuestName;
        @BindView(R.id.tv_guest_team_serial_num)
        TextView tvGuestTeamSerialNum;
        @BindView(R.id.tv_rang_ball)
        TextView tvRangBall;
        @BindView(R.id.tv_rang_win)
        TextView tvRangWin;
        @BindView(R.id.tv_bs_ball)
        TextView tvBsBall;
        @BindView(R.id.tv_ss_win)
        TextView tvSsWin;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BBScheduleModel model);
    }
}

/*
 * Renders one football schedule row in a multitype RecyclerView list. onCreateViewHolder inflates
 * the row layout, and the Holder constructor binds its views through ButterKnife. onBindViewHolder
 * then fills the views from an FBLScheduleModel: a stripe colour by position, the date, team
 * names, the score or "VS", the jq totals, and two odds columns. The text and colour of the odds
 * columns come from the odds map and the Asia and Ou strings. The only shared state is the click
 * listener, which each row's click handler reads when clicked.
 */
package com.selnolor.android.data.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.data.entity.FBLScheduleModel;
import com.selnolor.android.mine.expert.service.ExpertService;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexDataBean;
import com.selnolor.android.utils.CommonUtils;
import com.selnolor.android.utils.ResourceUtils;

import java.util.Map;

public class FBLScheduleViewBinder extends ItemViewBinder<FBLScheduleModel, FBLScheduleViewBinder.Holder> {

    /**
     * Read inside the click handler rather than at bind time, so a listener set after rows are
     * bound still receives clicks; while it is null, clicks do nothing.
     */
    private OnItemClickListener listener;

    /**
     * The fields are package-private because the binding class assigns them directly, as in
     * target.rlRoot = ...; making one private would break that assignment.
     */
    static class Holder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_jq_ball)
        TextView tvJqBall;
        @BindView(R.id.tv_jq_win)
        TextView tvJqWin;

        public Holder(View itemView) {
            super(itemView);
            // ButterKnife.bind runs FBLScheduleViewBinder$Holder_ViewBinding, which fills all
            // fourteen fields; the returned Unbinder is not kept, so the fields stay set for the
            // holder's lifetime.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so the
        // root's layout params are resolved against it.
        View view = inflater.inflate(R.layout.item_fbl_schedule, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull FBLScheduleModel model) {
        // getPosition gives the row's position in the whole adapter, so positions 0, 2, 4 get
        // c_FAFBFA and 1, 3, 5 get white; both branches set a colour, so a recycled holder never
        // keeps its old stripe.
        if (getPosition(holder) % 2 == 0) {
            holder.rlRoot.setBackgroundColor(ResourceUtils.getColorById(R.color.c_FAFBFA));
        } else {
            holder.rlRoot.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        }

        //赛事匹配时间处理
        holder.tvGameDate.setText(CommonUtils.formatMatchTime(model.getMatchTime()));
        if (TextUtils.isEmpty(model.getHor())) {
            holder.tvTeamSerialNum.setVisibility(View.GONE);
        } else {
            holder.tvTeamSerialNum.setVisibility(View.GONE);
            holder.tvTeamSerialNum.setText("[" + model.getHor() + "]");
        }
        holder.tvTeamOwnerName.setText(model.getHomeTeamName());
        //设置颜色块
        if ("胜".equals(model.getEu())) {
            // The literal is compared first, so a null Eu does not throw and falls to the last
            // branch; any value other than "胜" or "负" gets c_4F8EFE.
            holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
        } else if ("负".equals(model.getEu())) {
            holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.green5));
        } else {
            holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.c_4F8EFE));
        }
        //设置比分,状态为1时显示VS,否则显示全场与半场比分
        if (model.getState() == 1) {
            // In state 1 the half-score view shows "VS" at 12sp. Any other state shows "hs-as"
            // above "hhs-ahs" at 10sp, for example hs 2, as 1, hhs 1, ahs 0 gives "2-1" and "1-0".
            holder.tvFullGameScore.setVisibility(View.GONE);
            holder.tvHalfGameScore.setText("VS");
            holder.tvHalfGameScore.setTextSize(12);
        } else {
            // Made visible again because a holder last bound to a state-1 row would still have
            // this view hidden.
            holder.tvFullGameScore.setVisibility(View.VISIBLE);
            holder.tvFullGameScore.setText(model.getHs() + "-" + model.getAs());
            holder.tvHalfGameScore.setText(model.getHhs() + "-" + model.getAhs());
            holder.tvHalfGameScore.setTextSize(10);
        }
        if (TextUtils.isEmpty(model.getAyr())) {
            holder.tvGuestTeamSerialNum.setVisibility(View.GONE);
        } else {
            holder.tvGuestTeamSerialNum.setVisibility(View.GONE);
            holder.tvGuestTeamSerialNum.setText("[" + model.getAyr() + "]");
        }
        holder.tvTeamGuestName.setText(model.getAwayTeamName());

        //主客队hc、ac合计
        int jqBall = model.getAc() + model.getHc();
        // A zero sum shows a dash in both jq columns instead of "0" and "0-0". For example, hc 3
        // and ac 2 gives "5" and "3-2", home value first.
        if (jqBall == 0) {
            holder.tvJqBall.setText("-");
            holder.tvJqWin.setText("-");
        } else {
            // Prefixing "" turns the int into a String; TextView.setText(int) would instead read
            // the number as a string resource id.
            holder.tvJqBall.setText("" + jqBall);
            holder.tvJqWin.setText(model.getHc() + "-" + model.getAc());
        }
        //赔率
        if (model.getOdds() == null) {
            // Without an odds map, all four odds views get a dash and grey c_A2A6AF, whatever Asia
            // and Ou contain.
            holder.tvRangBall.setText("-");
            holder.tvRangWin.setText("-");
            holder.tvBsBall.setText("-");
            holder.tvSsWin.setText("-");
            holder.tvRangBall.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
            holder.tvRangWin.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
            holder.tvBsBall.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
            holder.tvSsWin.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
        } else {
            Map<Integer, IndexDataBean> oddsMap = model.getOdds();
            // Entries 2 and 3 feed the rang and bs columns; either may be absent even when the map
            // exists, which the null checks below handle.
            IndexDataBean rangEntity = oddsMap.get(2);
            IndexDataBean bsEntity = oddsMap.get(3);
            //让球赢走输
            if ("赢".equals(model.getAsia())) {
                // Asia sets the colour of both rang views: "赢" red_mile, "输" green5, "走" c_4F8EFE,
                // anything else, including null, grey.
                holder.tvRangBall.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
                holder.tvRangWin.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
            } else if ("输".equals(model.getAsia())) {
                holder.tvRangBall.setTextColor(ResourceUtils.getColorById(R.color.green5));
                holder.tvRangWin.setTextColor(ResourceUtils.getColorById(R.color.green5));
            } else if ("走".equals(model.getAsia())) {
                holder.tvRangBall.setTextColor(ResourceUtils.getColorById(R.color.c_4F8EFE));
                holder.tvRangWin.setTextColor(ResourceUtils.getColorById(R.color.c_4F8EFE));
            } else {
                holder.tvRangBall.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
                holder.tvRangWin.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
            }

            if (rangEntity != null) {
                holder.tvRangBall.setText(ExpertService.Goal2GoalCn3(Double.valueOf(rangEntity.getMiddle())));
            } else {
                // A missing entry overrides the Asia colour chosen above with grey, so the dash is
                // always grey while tvRangWin keeps its Asia colour and text.
                holder.tvRangBall.setText("-");
                holder.tvRangBall.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
            }
            if (TextUtils.isEmpty(model.getAsia())) {
                // TextUtils.isEmpty treats null and "" alike; both show a dash.
                holder.tvRangWin.setText("-");
            } else {
                holder.tvRangWin.setText(model.getAsia());
            }
            //大小球
            if ("大".equals(model.getOu())) {
                // Ou colours the bs and ss views the same way Asia colours the rang views, with
                // "大" red, "小" green and "走" c_4F8EFE.
                holder.tvBsBall.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
                holder.tvSsWin.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
            } else if ("小".equals(model.getOu())) {
                holder.tvBsBall.setTextColor(ResourceUtils.getColorById(R.color.green5));
                holder.tvSsWin.setTextColor(ResourceUtils.getColorById(R.color.green5));
            } else if ("走".equals(model.getOu())) {
                holder.tvBsBall.setTextColor(ResourceUtils.getColorById(R.color.c_4F8EFE));
                holder.tvSsWin.setTextColor(ResourceUtils.getColorById(R.color.c_4F8EFE));
            } else {
                holder.tvBsBall.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
                holder.tvSsWin.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
            }
            if (bsEntity != null) {
                holder.tvBsBall.setText(ExpertService.Goal2GoalCn3(Double.valueOf(bsEntity.getMiddle())));
            } else {
                holder.tvBsBall.setText("-");
                // As with rang, grey here replaces the colour Ou set above for the bs view only.
                holder.tvBsBall.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
            }
            if (TextUtils.isEmpty(model.getOu())) {
                holder.tvSsWin.setText("-");
            } else {
                holder.tvSsWin.setText(model.getOu());
            }
        }

        // A fresh click listener is set on each bind, so a click reports the model now bound, not
        // one from an earlier use of the recycled holder.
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
     * Can be called before or after binding, since the field is read only when a row is clicked.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the FBLScheduleModel bound to the clicked row.
     */
    public interface OnItemClickListener {
        void onItemClick(FBLScheduleModel model);
    }
}

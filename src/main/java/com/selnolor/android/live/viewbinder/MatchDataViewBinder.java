/*
 * Shows one MatchStatisticBean as a home-versus-away statistics row in a MultiType list.
 * onCreateViewHolder inflates item_match_data, and the Holder binds its views through ButterKnife.
 * onBindViewHolder then writes every count as text and fills three circular bars (dangerous
 * attacks, attacks, ball control) and two linear bars (shots, missed shots). The circular bars
 * receive the away side's share and get their background from setProgressBarBgByData, while the
 * linear bars receive the home side's share.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.live.entity.MatchStatisticBean;
import com.selnolor.android.score.football.detail.imdl.view.CircleProgressBar;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

public class MatchDataViewBinder extends ItemViewBinder<MatchStatisticBean, MatchDataViewBinder.Holder> {

    @Override
    public MatchDataViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // so the layout params from the XML are applied.
        View root = inflater.inflate(R.layout.item_match_data, parent, false);
        return new MatchDataViewBinder.Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull MatchStatisticBean data) {

        holder.dangerousAttackNumHome.setText(String.valueOf(data.getHomeDangerousAttack()));
        holder.dangerousAttackNumAway.setText(String.valueOf(data.getAwayDangerousAttack()));
        setProgressBarBgByData(holder.circleProgressDangerousAttack, data.getHomeDangerousAttack(), data.getAwayDangerousAttack());
        // The share is taken as the away count over the sum: with 30 home and 10 away dangerous
        // attacks, Utils.getPercentage receives 10 and 40. How a zero sum is handled is left to
        // that helper.
        holder.circleProgressDangerousAttack.setPercentage(Utils.getPercentage(data.getAwayDangerousAttack(), data.getHomeDangerousAttack() + data.getAwayDangerousAttack()));

        holder.attackNumHome.setText(String.valueOf(data.getHomeAttack()));
        holder.attackNumAway.setText(String.valueOf(data.getAwayAttack()));
        // Same away-over-total split as above; here the background is set after the percentage,
        // and ball control follows the same pair of calls.
        holder.circleProgressAttack.setPercentage(Utils.getPercentage(data.getAwayAttack(), data.getHomeAttack() + data.getAwayAttack()));
        setProgressBarBgByData(holder.circleProgressAttack, data.getHomeAttack(), data.getAwayAttack());

        holder.ballControlNumHome.setText(String.valueOf(data.getHomeControl()));
        holder.ballControlNumAway.setText(String.valueOf(data.getAwayControl()));
        holder.circleProgressBallControl.setPercentage(Utils.getPercentage(data.getAwayControl(), data.getHomeControl() + data.getAwayControl()));
        setProgressBarBgByData(holder.circleProgressBallControl, data.getHomeControl(), data.getAwayControl());

        holder.tvCornerNumHome.setText(String.valueOf(data.getHomeCorner()));
        holder.tvCornerNumAway.setText(String.valueOf(data.getAwayCorner()));
        holder.tvRedCardNumHome.setText(String.valueOf(data.getHomeRed()));
        holder.tvRedCardNumAway.setText(String.valueOf(data.getAwayRed()));
        holder.tvYellowCardNumHome.setText(String.valueOf(data.getHomeYellow()));
        holder.tvYellowCardNumAway.setText(String.valueOf(data.getAwayYellow()));
        holder.tvShotHomeTeam.setText(String.valueOf(data.getHomeShot()));
        holder.tvShotAwayTeam.setText(String.valueOf(data.getAwayShot()));
        // Unlike the circular bars, the linear bars take the home share: 6 home and 2 away shots
        // pass 6 and 8. These bars get no grey fallback when both counts are zero.
        holder.shotProgress.setProgress(Utils.getPercentage(data.getHomeShot(), data.getHomeShot() + data.getAwayShot()));
        holder.tvMissShotNumHome.setText(String.valueOf(data.getHomeMissShot()));
        holder.tvMissShotNumAway.setText(String.valueOf(data.getAwayMissShot()));
        holder.missShotProgress.setProgress(Utils.getPercentage(data.getHomeMissShot(), data.getHomeMissShot() + data.getAwayMissShot()));
    }

    /**
     * Picks a circular bar's background from its two counts; despite the parameter names, it is
     * called for all three circular bars.
     */
    private void setProgressBarBgByData(CircleProgressBar ball_control_home, int progress_num_home, int progress_num_away) {
        //主队和客队都是0时，背景灰色
        if (progress_num_home <= 0 && progress_num_away <= 0) {
            ball_control_home.setBgColor(ResourceUtils.getColorById(R.color.underline_ml));
        } else {
            ball_control_home.setBgColor(ResourceUtils.getColorById(R.color.circleBar_home));
        }

    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.circle_progress_dangerous_attack)
        CircleProgressBar circleProgressDangerousAttack;
        @BindView(R.id.dangerous_attack_num_away)
        TextView dangerousAttackNumAway;
        @BindView(R.id.dangerous_attack_num_home)
        TextView dangerousAttackNumHome;
        @BindView(R.id.circle_progress_attack)
        CircleProgressBar circleProgressAttack;
        @BindView(R.id.attack_num_away)
        TextView attackNumAway;
        @BindView(R.id.attack_num_home)
        TextView attackNumHome;
        @BindView(R.id.circle_progress_ball_control)
        CircleProgressBar circleProgressBallControl;
        @BindView(R.id.ball_control_num_away)
        TextView ballControlNumAway;
        @BindView(R.id.ball_control_num_home)
        TextView ballControlNumHome;
        @BindView(R.id.tv_shot_home_team)
        TextView tvShotHomeTeam;
        @BindView(R.id.tv_shot_away_team)
        TextView tvShotAwayTeam;
        @BindView(R.id.shot_progress)
        ProgressBar shotProgress;
        @BindView(R.id.tv_corner_num_home)
        TextView tvCornerNumHome;
        @BindView(R.id.tv_red_card_num_home)
        TextView tvRedCardNumHome;
        @BindView(R.id.tv_yellow_card_num_home)
        TextView tvYellowCardNumHome;
        @BindView(R.id.tv_miss_shot_num_home)
        TextView tvMissShotNumHome;

        @BindView(R.id.tv_corner_num_away)
        TextView tvCornerNumAway;
        @BindView(R.id.tv_red_card_num_away)
        TextView tvRedCardNumAway;
        @BindView(R.id.tv_yellow_card_num_away)
        TextView tvYellowCardNumAway;
        @BindView(R.id.tv_miss_shot_num_away)
        TextView tvMissShotNumAway;
        @BindView(R.id.miss_shot_progress)
        ProgressBar missShotProgress;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Binding once per holder lets onBindViewHolder use every field without lookups; no
            // unbind call is made in this class, so the views stay bound for the holder's
            // lifetime.
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Wires the views of one match-statistics row into a MatchDataViewBinder.Holder and later releases
 * them. The constructor is reached through ButterKnife.bind in the holder's constructor. It looks
 * up each of the holder's twenty-one view fields in the inflated row by resource id and writes the
 * view straight into the field, and unbind clears the same fields. The two methods must stay
 * paired: a field bound in the constructor but not cleared in unbind keeps its view reachable from
 * the holder after unbinding.
 */
package com.selnolor.android.live.viewbinder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleProgressBar;

public class MatchDataViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MatchDataViewBinder.Holder target;

  @UiThread
  public MatchDataViewBinder$Holder_ViewBinding(MatchDataViewBinder.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, using the quoted field name in the message, so a layout missing any of these ids
    // fails when the holder is created rather than on first use.
    target.circleProgressDangerousAttack = Utils.findRequiredViewAsType(source, R.id.circle_progress_dangerous_attack, "field 'circleProgressDangerousAttack'", CircleProgressBar.class);
    target.dangerousAttackNumAway = Utils.findRequiredViewAsType(source, R.id.dangerous_attack_num_away, "field 'dangerousAttackNumAway'", TextView.class);
    target.dangerousAttackNumHome = Utils.findRequiredViewAsType(source, R.id.dangerous_attack_num_home, "field 'dangerousAttackNumHome'", TextView.class);
    target.circleProgressAttack = Utils.findRequiredViewAsType(source, R.id.circle_progress_attack, "field 'circleProgressAttack'", CircleProgressBar.class);
    target.attackNumAway = Utils.findRequiredViewAsType(source, R.id.attack_num_away, "field 'attackNumAway'", TextView.class);
    target.attackNumHome = Utils.findRequiredViewAsType(source, R.id.attack_num_home, "field 'attackNumHome'", TextView.class);
    target.circleProgressBallControl = Utils.findRequiredViewAsType(source, R.id.circle_progress_ball_control, "field 'circleProgressBallControl'", CircleProgressBar.class);
    target.ballControlNumAway = Utils.findRequiredViewAsType(source, R.id.ball_control_num_away, "field 'ballControlNumAway'", TextView.class);
    target.ballControlNumHome = Utils.findRequiredViewAsType(source, R.id.ball_control_num_home, "field 'ballControlNumHome'", TextView.class);
    target.tvShotHomeTeam = Utils.findRequiredViewAsType(source, R.id.tv_shot_home_team, "field 'tvShotHomeTeam'", TextView.class);
    target.tvShotAwayTeam = Utils.findRequiredViewAsType(source, R.id.tv_shot_away_team, "field 'tvShotAwayTeam'", TextView.class);
    // The shot and missed-shot bars are plain ProgressBar views, unlike the three circular bars,
    // and the item binder drives them through setProgress.
    target.shotProgress = Utils.findRequiredViewAsType(source, R.id.shot_progress, "field 'shotProgress'", ProgressBar.class);
    target.tvCornerNumHome = Utils.findRequiredViewAsType(source, R.id.tv_corner_num_home, "field 'tvCornerNumHome'", TextView.class);
    target.tvRedCardNumHome = Utils.findRequiredViewAsType(source, R.id.tv_red_card_num_home, "field 'tvRedCardNumHome'", TextView.class);
    target.tvYellowCardNumHome = Utils.findRequiredViewAsType(source, R.id.tv_yellow_card_num_home, "field 'tvYellowCardNumHome'", TextView.class);
    target.tvMissShotNumHome = Utils.findRequiredViewAsType(source, R.id.tv_miss_shot_num_home, "field 'tvMissShotNumHome'", TextView.class);
    target.tvCornerNumAway = Utils.findRequiredViewAsType(source, R.id.tv_corner_num_away, "field 'tvCornerNumAway'", TextView.class);
    target.tvRedCardNumAway = Utils.findRequiredViewAsType(source, R.id.tv_red_card_num_away, "field 'tvRedCardNumAway'", TextView.class);
    target.tvYellowCardNumAway = Utils.findRequiredViewAsType(source, R.id.tv_yellow_card_num_away, "field 'tvYellowCardNumAway'", TextView.class);
    target.tvMissShotNumAway = Utils.findRequiredViewAsType(source, R.id.tv_miss_shot_num_away, "field 'tvMissShotNumAway'", TextView.class);
    target.missShotProgress = Utils.findRequiredViewAsType(source, R.id.miss_shot_progress, "field 'missShotProgress'", ProgressBar.class);
  }

  /**
   * Releases the view references so the holder no longer keeps the row's views reachable through
   * its fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below can still
    // reach the holder.
    MatchDataViewBinder.Holder target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleProgressDangerousAttack = null;
    target.dangerousAttackNumAway = null;
    target.dangerousAttackNumHome = null;
    target.circleProgressAttack = null;
    target.attackNumAway = null;
    target.attackNumHome = null;
    target.circleProgressBallControl = null;
    target.ballControlNumAway = null;
    target.ballControlNumHome = null;
    target.tvShotHomeTeam = null;
    target.tvShotAwayTeam = null;
    target.shotProgress = null;
    target.tvCornerNumHome = null;
    target.tvRedCardNumHome = null;
    target.tvYellowCardNumHome = null;
    target.tvMissShotNumHome = null;
    target.tvCornerNumAway = null;
    target.tvRedCardNumAway = null;
    target.tvYellowCardNumAway = null;
    target.tvMissShotNumAway = null;
    target.missShotProgress = null;
  }
}

/*
 * Looks up the five views of an AiGoalsViewBinder.Holder by id in the row view and assigns them to
 * its fields, failing if any is missing; unbind nulls those fields and may run only once.
 */
package com.selnolor.android.competition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class AiGoalsViewBinder$Holder_ViewBinding implements Unbinder {
  private AiGoalsViewBinder.Holder target;

  public AiGoalsViewBinder$Holder_ViewBinding(AiGoalsViewBinder.Holder target, View view) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not of the given
    // class, so the layout must contain all five ids.
    target.tvAiGoal = Utils.findRequiredViewAsType(view, R.id.tv_ai_goal, "field 'tvAiGoal'", TextView.class);
    target.ivWinReward = Utils.findRequiredViewAsType(view, R.id.iv_win_reward, "field 'ivWinReward'", ImageView.class);
    target.llData = Utils.findRequiredViewAsType(view, R.id.ll_data_ai, "field 'llData'", LinearLayout.class);
    target.tvPercent = Utils.findRequiredViewAsType(view, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvGoalScore = Utils.findRequiredViewAsType(view, R.id.tv_goal_score, "field 'tvGoalScore'", TextView.class);
  }

  @Override
  public void unbind() {
    AiGoalsViewBinder.Holder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAiGoal = null;
    target.ivWinReward = null;
    target.llData = null;
    target.tvPercent = null;
    target.tvGoalScore = null;
  }
}

/*
 * Binds the views of an expert recommendation layout into the fields of ExpertRecommendFragment
 * and releases them later. The constructor looks up sixteen views by id under the given root view
 * and stores each one in its field on the target. unbind nulls those same fields. The two calls
 * form a pair: the binding holds the target between them, and unbind can run only once.
 */
package com.selnolor.android.recommend.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.github.mikephil.charting.charts.LineChart;
import com.hjq.shape.view.ShapeTextView;
import com.youqiu.statelayout.StateLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ExpertRecommendFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private ExpertRecommendFragment target;

  public ExpertRecommendFragment_ViewBinding(ExpertRecommendFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent under source or the
    // view is of another type, so the layout must contain all sixteen ids.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLinearLayout.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.radio_group_type, "field 'rgType'", RadioGroup.class);
    target.indicatorRecently = Utils.findRequiredViewAsType(source, R.id.indicator_recently, "field 'indicatorRecently'", MagicIndicator.class);
    target.llRecent = Utils.findRequiredViewAsType(source, R.id.ll_recent, "field 'llRecent'", LinearLayout.class);
    target.tvWinRate = Utils.findRequiredViewAsType(source, R.id.tv_win_rate, "field 'tvWinRate'", TextView.class);
    target.tvTitleWinRate = Utils.findRequiredViewAsType(source, R.id.tv_title_win_rate, "field 'tvTitleWinRate'", TextView.class);
    target.tvTitleRepayRate = Utils.findRequiredViewAsType(source, R.id.tv_title_repay_rate, "field 'tvTitleRepayRate'", TextView.class);
    target.tvRepayRate = Utils.findRequiredViewAsType(source, R.id.tv_repay_rate, "field 'tvRepayRate'", TextView.class);
    target.tvMaxRed = Utils.findRequiredViewAsType(source, R.id.tv_max_red, "field 'tvMaxRed'", TextView.class);
    target.tvMaxRedRank = Utils.findRequiredViewAsType(source, R.id.tv_max_red_rank, "field 'tvMaxRedRank'", TextView.class);
    target.tvRecentHint = Utils.findRequiredViewAsType(source, R.id.tv_recent_hint, "field 'tvRecentHint'", ShapeTextView.class);
    target.tvHitDesc = Utils.findRequiredViewAsType(source, R.id.tv_hit_desc, "field 'tvHitDesc'", TextView.class);
    target.rgLine = Utils.findRequiredViewAsType(source, R.id.rg_line, "field 'rgLine'", RadioGroup.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lin_chart, "field 'lineChart'", LineChart.class);
    target.indicatorPlan = Utils.findRequiredViewAsType(source, R.id.indicator_plan, "field 'indicatorPlan'", MagicIndicator.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ExpertRecommendFragment target = this.target;
    // A second call finds the target already cleared and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so nothing here keeps the
    // old view hierarchy reachable after unbinding.
    target.mStateLayout = null;
    target.rgType = null;
    target.indicatorRecently = null;
    target.llRecent = null;
    target.tvWinRate = null;
    target.tvTitleWinRate = null;
    target.tvTitleRepayRate = null;
    target.tvRepayRate = null;
    target.tvMaxRed = null;
    target.tvMaxRedRank = null;
    target.tvRecentHint = null;
    target.tvHitDesc = null;
    target.rgLine = null;
    target.lineChart = null;
    target.indicatorPlan = null;
    target.flContent = null;
  }
}

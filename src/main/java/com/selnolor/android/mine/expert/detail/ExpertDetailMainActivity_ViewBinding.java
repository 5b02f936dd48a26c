/*
 * Binds the views of an expert detail screen to fields of ExpertDetailMainActivity, and wires its
 * two attention buttons to the activity's onClickAttention handler. The constructor looks up each
 * view by id under the given root, casts it and stores it in the activity. It also keeps the two
 * clickable views so their listeners can be removed later. unbind clears every stored field and
 * both listeners, and it can succeed only once per binding instance.
 */
package com.selnolor.android.mine.expert.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.widget.ExpandTextView;
import com.youqiu.statelayout.StateRelativeLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ExpertDetailMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ExpertDetailMainActivity target;

  /**
   * Kept only so unbind can detach the click listener from the header attention button. The
   * activity's own field for that button is cleared separately.
   */
  private View flAttentionHeaderView;
  private View flAttentionView;

  /**
   * Binds against the window's decor view, so every id must exist somewhere in the activity's full
   * view tree. It should therefore run after the content view is set, or the required lookups
   * fail.
   */
  public ExpertDetailMainActivity_ViewBinding(ExpertDetailMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if an id is absent or the view has another type, ButterKnife's Utils
   * throws with the quoted description naming the field. A layout that drops any of these ids
   * fails here rather than later with a null field.
   */
  public ExpertDetailMainActivity_ViewBinding(final ExpertDetailMainActivity target, View source) {
    this.target = target;

    View view;
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_expert_detail, "field 'mStateLayout'", StateRelativeLayout.class);
    target.flIndicator = Utils.findRequiredViewAsType(source, R.id.fl_header_indicator, "field 'flIndicator'", FrameLayout.class);
    target.indicatorPlanHeader = Utils.findRequiredViewAsType(source, R.id.indicator_plan_header, "field 'indicatorPlanHeader'", MagicIndicator.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.ivIconHeader = Utils.findRequiredViewAsType(source, R.id.iv_expert_icon_header, "field 'ivIconHeader'", ImageView.class);
    // Looked up as a plain View first because the same instance serves both as the cast field and
    // as the holder of the click listener. The description names both uses, so an error for a
    // missing id mentions the field and the method.
    view = Utils.findRequiredView(source, R.id.fl_attention_btn_header, "field 'flAttentionHeader' and method 'onClickAttention'");
    target.flAttentionHeader = Utils.castView(view, R.id.fl_attention_btn_header, "field 'flAttentionHeader'", FrameLayout.class);
    flAttentionHeaderView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so rapid taps do not
    // call onClickAttention several times at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAttention(p0);
      }
    });
    target.tvAttentionHeader = Utils.findRequiredViewAsType(source, R.id.tv_attention_header, "field 'tvAttentionHeader'", TextView.class);
    target.tvExpertNameHeader = Utils.findRequiredViewAsType(source, R.id.tv_expert_name_header, "field 'tvExpertNameHeader'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.icon_expert, "field 'ivIcon'", ImageView.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
    target.tvFanCount = Utils.findRequiredViewAsType(source, R.id.tv_expert_fans_count, "field 'tvFanCount'", TextView.class);
    target.tvRecommendScore = Utils.findRequiredViewAsType(source, R.id.tv_expert_recommend_score, "field 'tvRecommendScore'", TextView.class);
    // The second attention button, in the page body, is wired the same way as the header button
    // and reaches the same onClickAttention, which receives the clicked view as p0.
    view = Utils.findRequiredView(source, R.id.fl_attention_btn, "field 'flAttention' and method 'onClickAttention'");
    target.flAttention = Utils.castView(view, R.id.fl_attention_btn, "field 'flAttention'", FrameLayout.class);
    flAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAttention(p0);
      }
    });
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvLabels = Utils.findRequiredViewAsType(source, R.id.tv_labels, "field 'tvLabels'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.expanded_expert_desc, "field 'tvDesc'", ExpandTextView.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.radio_group_type, "field 'rgType'", RadioGroup.class);
    target.indicatorRecently = Utils.findRequiredViewAsType(source, R.id.indicator_recently, "field 'indicatorRecently'", MagicIndicator.class);
    target.llRecent = Utils.findRequiredViewAsType(source, R.id.ll_recent, "field 'llRecent'", LinearLayout.class);
    target.tvRecentStandings = Utils.findRequiredViewAsType(source, R.id.tv_recent_standings, "field 'tvRecentStandings'", TextView.class);
    target.tvHintRate = Utils.findRequiredViewAsType(source, R.id.tv_hint_rate, "field 'tvHintRate'", TextView.class);
    target.tvProfitRate = Utils.findRequiredViewAsType(source, R.id.tv_profit_rate, "field 'tvProfitRate'", TextView.class);
    target.indicatorPlan = Utils.findRequiredViewAsType(source, R.id.indicator_plan, "field 'indicatorPlan'", MagicIndicator.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  /**
   * Reverses the constructor: it clears the binding's own reference first, then every bound field,
   * then the listeners on the stored clickable views.
   */
  @Override
  public void unbind() {
    ExpertDetailMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later call fails the check above.
    this.target = null;

    target.mStateLayout = null;
    target.flIndicator = null;
    target.indicatorPlanHeader = null;
    target.scrollView = null;
    target.ivIconHeader = null;
    target.flAttentionHeader = null;
    target.tvAttentionHeader = null;
    target.tvExpertNameHeader = null;
    target.ivIcon = null;
    target.tvExpertName = null;
    target.tvFanCount = null;
    target.tvRecommendScore = null;
    target.flAttention = null;
    target.tvAttention = null;
    target.tvLabels = null;
    target.tvDesc = null;
    target.rgType = null;
    target.indicatorRecently = null;
    target.llRecent = null;
    target.tvRecentStandings = null;
    target.tvHintRate = null;
    target.tvProfitRate = null;
    target.indicatorPlan = null;
    target.flContent = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, so the
    // views no longer reach it through their click handlers.
    flAttentionHeaderView.setOnClickListener(null);
    flAttentionHeaderView = null;
    flAttentionView.setOnClickListener(null);
    flAttentionView = null;
  }
}

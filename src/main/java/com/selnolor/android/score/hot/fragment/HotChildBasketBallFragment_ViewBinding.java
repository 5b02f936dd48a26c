/*
 * Binds the round layout, the current-round label, the dialog background and the AI entry icon
 * from the root view into HotChildBasketBallFragment fields. It attaches debounced click handlers:
 * the round label calls onViewClicked(View), the AI icon calls onEntryAi, and the my-attentions
 * floating button calls onViewClicked() with no argument. The clickable views are also kept in
 * this class so unbind can detach their listeners.
 */
package com.selnolor.android.score.hot.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseSearchRecyclerViewFragment_ViewBinding;

public class HotChildBasketBallFragment_ViewBinding extends BaseSearchRecyclerViewFragment_ViewBinding {
  private HotChildBasketBallFragment target;

  /**
   * These references exist only so that unbind can remove the listeners later.
   */
  private View curRoundClickable;
  private View aiEntryClickable;
  private View floatingButtonClickable;

  public HotChildBasketBallFragment_ViewBinding(final HotChildBasketBallFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.layout_round = Utils.findRequiredViewAsType(source, R.id.layout_round, "field 'layout_round'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.curRound, "field 'curRound' and method 'onViewClicked'");
    target.curRound = Utils.castView(view, R.id.curRound, "field 'curRound'", TextView.class);
    curRoundClickable = view;
    // The debouncing listener ignores a click that comes too soon after the one before it, so
    // rapid taps reach the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bg_dialog = Utils.findRequiredView(source, R.id.bg_dialog, "field 'bg_dialog'");
    view = Utils.findRequiredView(source, R.id.iv_ai_entry, "field 'ivAiEntry' and method 'onEntryAi'");
    target.ivAiEntry = Utils.castView(view, R.id.iv_ai_entry, "field 'ivAiEntry'", ImageView.class);
    aiEntryClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEntryAi();
      }
    });
    // The floating button has no field on the fragment; it is bound only for its click handler and
    // kept in floatingButtonClickable.
    view = Utils.findRequiredView(source, R.id.floating_button_my_attentions, "method 'onViewClicked'");
    floatingButtonClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HotChildBasketBallFragment target = this.target;
    // A second unbind call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_round = null;
    target.curRound = null;
    target.bg_dialog = null;
    target.ivAiEntry = null;

    // Removing each listener drops the views' references to the fragment after unbind; the view
    // references are then cleared.
    curRoundClickable.setOnClickListener(null);
    curRoundClickable = null;
    aiEntryClickable.setOnClickListener(null);
    aiEntryClickable = null;
    floatingButtonClickable.setOnClickListener(null);
    floatingButtonClickable = null;

    super.unbind();
  }
}

/*
 * Connects FBPlayerOverviewFragment to its inflated layout: the constructor looks up every view
 * field in source by id and assigns it, and also attaches a click listener to the more-career
 * button that calls onMore. unbind reverses this, clearing each field, detaching the listener and
 * dropping the stored button reference, and it may run only once.
 */
package com.selnolor.android.data.player.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.widget.CustomHorizontalScrollView;
import com.selnolor.android.widget.PentagonView;
import com.youqiu.statelayout.StateLinearLayout;

public class FBPlayerOverviewFragment_ViewBinding implements Unbinder {
  private FBPlayerOverviewFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's own button field has been
   * cleared.
   */
  private View btnMoreCareerView;

  /**
   * target is final so the anonymous click listener below can call onMore on it.
   */
  public FBPlayerOverviewFragment_ViewBinding(final FBPlayerOverviewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when a view id is absent or
    // of another type, so a layout mismatch surfaces at bind time.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLinearLayout.class);
    target.ivTeamLogo = Utils.findRequiredViewAsType(source, R.id.iv_team_logo, "field 'ivTeamLogo'", ImageView.class);
    target.ivNationLogo = Utils.findRequiredViewAsType(source, R.id.iv_nation_logo, "field 'ivNationLogo'", ImageView.class);
    target.tvPlayerBirth = Utils.findRequiredViewAsType(source, R.id.tv_player_birth, "field 'tvPlayerBirth'", TextView.class);
    target.tvPlayerHeightWeight = Utils.findRequiredViewAsType(source, R.id.tv_player_height_weight, "field 'tvPlayerHeightWeight'", TextView.class);
    target.tvPlayerValue = Utils.findRequiredViewAsType(source, R.id.tv_player_value, "field 'tvPlayerValue'", TextView.class);
    target.pentagonView = Utils.findRequiredViewAsType(source, R.id.pentagonView, "field 'pentagonView'", PentagonView.class);
    target.tvAdvantage = Utils.findRequiredViewAsType(source, R.id.tv_advantage, "field 'tvAdvantage'", TextView.class);
    target.tvWeakness = Utils.findRequiredViewAsType(source, R.id.tv_weakness, "field 'tvWeakness'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.rvTabRight = Utils.findRequiredViewAsType(source, R.id.rv_tab_right, "field 'rvTabRight'", RecyclerView.class);
    target.rvPlayerCareer = Utils.findRequiredViewAsType(source, R.id.rv_player_career, "field 'rvPlayerCareer'", RecyclerView.class);
    target.rvPlayerTransfer = Utils.findRequiredViewAsType(source, R.id.rv_player_transfer, "field 'rvPlayerTransfer'", RecyclerView.class);
    // findRequiredView and castView are split here because the raw view is also needed for the
    // listener and for btnMoreCareerView.
    view = Utils.findRequiredView(source, R.id.btn_more_career, "field 'btnMoreCareer' and method 'onMore'");
    target.btnMoreCareer = Utils.castView(view, R.id.btn_more_career, "field 'btnMoreCareer'", Button.class);
    btnMoreCareerView = view;
    // DebouncingOnClickListener collapses clicks arriving in quick succession into one onMore
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMore();
      }
    });
    target.horTabScrollView = Utils.findRequiredViewAsType(source, R.id.hor_tab_scrollview, "field 'horTabScrollView'", CustomHorizontalScrollView.class);
    target.tvValueMoney = Utils.findRequiredViewAsType(source, R.id.tv_value_money, "field 'tvValueMoney'", TextView.class);
    target.llEmptyData = Utils.findRequiredViewAsType(source, R.id.ll_empty_data, "field 'llEmptyData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FBPlayerOverviewFragment target = this.target;
    // Setting target to null first makes any second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateLayout = null;
    target.ivTeamLogo = null;
    target.ivNationLogo = null;
    target.tvPlayerBirth = null;
    target.tvPlayerHeightWeight = null;
    target.tvPlayerValue = null;
    target.pentagonView = null;
    target.tvAdvantage = null;
    target.tvWeakness = null;
    target.tvPosition = null;
    target.rvTabRight = null;
    target.rvPlayerCareer = null;
    target.rvPlayerTransfer = null;
    target.btnMoreCareer = null;
    target.horTabScrollView = null;
    target.tvValueMoney = null;
    target.llEmptyData = null;

    // Removing the listener drops the anonymous class's hold on the fragment, since the view may
    // outlive this binding.
    btnMoreCareerView.setOnClickListener(null);
    btnMoreCareerView = null;
  }
}

/*
 * Finds each view of the lineup fragment by id in the given source view, stores it in the
 * fragment's fields, and clears every field again on unbind. The constructor does all lookups up
 * front. A missing id, or a view of another class, throws at once with the field's name, so
 * binding never leaves a field quietly null. The home and away buttons each get a debouncing
 * listener, and both listeners call the fragment's onViewClicked. unbind may run once; it nulls
 * every field and detaches both button listeners.
 */
package com.selnolor.android.live.liveroom.fragment.data;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

/**
 * Binds BBDataLineupFragment's team switch, player lists and totals, and connects its click
 * handlers.
 */
public class BBDataLineupFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment so unbind can reach its fields. The first unbind sets this to null, and
   * that null is how a second call is detected.
   */
  private BBDataLineupFragment target;

  /**
   * Keeps the home button apart from target.homeBtn. unbind nulls that field before it removes the
   * click listener, so the view is still reachable here.
   */
  private View viewHomeBtn;

  /**
   * Keeps the away button for the same reason as viewHomeBtn: its listener can still be removed
   * after target.awayBtn is cleared.
   */
  private View viewAwayBtn;

  /**
   * source must be the fragment's inflated root, or any view that contains all the ids below.
   * target is final so the anonymous click listeners can call it.
   */
  public BBDataLineupFragment_ViewBinding(final BBDataLineupFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the id and checks the class. The quoted text is used only
    // in the error message when either check fails.
    target.noDataProgress = Utils.findRequiredViewAsType(source, R.id.noData_progress, "field 'noDataProgress'", TextView.class);
    target.layoutParentLanBan = Utils.findRequiredViewAsType(source, R.id.layout_parent_lanBan, "field 'layoutParentLanBan'", RelativeLayout.class);
    target.layoutParentZhuGong = Utils.findRequiredViewAsType(source, R.id.layout_parent_zhuGong, "field 'layoutParentZhuGong'", RelativeLayout.class);
    target.layoutParentQiangDuan = Utils.findRequiredViewAsType(source, R.id.layout_parent_qiangDuan, "field 'layoutParentQiangDuan'", RelativeLayout.class);
    target.layoutParentGaiMao = Utils.findRequiredViewAsType(source, R.id.layout_parent_gaiMao, "field 'layoutParentGaiMao'", RelativeLayout.class);
    target.layoutParentFanGui = Utils.findRequiredViewAsType(source, R.id.layout_parent_fanGui, "field 'layoutParentFanGui'", RelativeLayout.class);
    target.layoutParentZongShiWu = Utils.findRequiredViewAsType(source, R.id.layout_parent_zongShiWu, "field 'layoutParentZongShiWu'", RelativeLayout.class);
    // Only the RecyclerViews themselves are bound here. Their adapters and layout managers are
    // left to the fragment.
    target.recyclerViewMvp = Utils.findRequiredViewAsType(source, R.id.recycler_view_mvp, "field 'recyclerViewMvp'", RecyclerView.class);
    target.noDataPlayer = Utils.findRequiredViewAsType(source, R.id.noData_player, "field 'noDataPlayer'", TextView.class);
    target.nameAwayTec = Utils.findRequiredViewAsType(source, R.id.name_away_tec, "field 'nameAwayTec'", TextView.class);
    target.nameHomeTec = Utils.findRequiredViewAsType(source, R.id.name_home_tec, "field 'nameHomeTec'", TextView.class);
    target.layoutTecDetail = Utils.findRequiredViewAsType(source, R.id.layout_tec_detail, "field 'layoutTecDetail'", LinearLayout.class);
    // From here the values come in left/right pairs, one pair per statistic (lanBan, zhuGong,
    // qiangDuan, gaiMao, fanGui, totalLoss). Each value pair is matched by a left/right
    // ProgressBar pair bound just after them.
    target.valLeftLanBan = Utils.findRequiredViewAsType(source, R.id.val_left_lanBan, "field 'valLeftLanBan'", TextView.class);
    target.valRightLanBan = Utils.findRequiredViewAsType(source, R.id.val_right_lanBan, "field 'valRightLanBan'", TextView.class);
    target.valLeftZhuGong = Utils.findRequiredViewAsType(source, R.id.val_left_zhuGong, "field 'valLeftZhuGong'", TextView.class);
    target.valRightZhuGong = Utils.findRequiredViewAsType(source, R.id.val_right_zhuGong, "field 'valRightZhuGong'", TextView.class);
    target.valLeftQiangDuan = Utils.findRequiredViewAsType(source, R.id.val_left_qiangDuan, "field 'valLeftQiangDuan'", TextView.class);
    target.valRightQiangDuan = Utils.findRequiredViewAsType(source, R.id.val_right_qiangDuan, "field 'valRightQiangDuan'", TextView.class);
    target.valLeftGaiMao = Utils.findRequiredViewAsType(source, R.id.val_left_gaiMao, "field 'valLeftGaiMao'", TextView.class);
    target.valRightGaiMao = Utils.findRequiredViewAsType(source, R.id.val_right_gaiMao, "field 'valRightGaiMao'", TextView.class);
    target.valLeftFanGui = Utils.findRequiredViewAsType(source, R.id.val_left_fanGui, "field 'valLeftFanGui'", TextView.class);
    target.valRightFanGui = Utils.findRequiredViewAsType(source, R.id.val_right_fanGui, "field 'valRightFanGui'", TextView.class);
    target.valLeftTotalLoss = Utils.findRequiredViewAsType(source, R.id.val_left_totalLoss, "field 'valLeftTotalLoss'", TextView.class);
    target.valRightTotalLoss = Utils.findRequiredViewAsType(source, R.id.val_right_totalLoss, "field 'valRightTotalLoss'", TextView.class);
    // Each bar is bound as ProgressBar, so the view under each of these ids must be a ProgressBar
    // or a subclass of it.
    target.horizontalProgressBarLeftLanBan = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_left_lanBan, "field 'horizontalProgressBarLeftLanBan'", ProgressBar.class);
    target.horizontalProgressBarRightLanBan = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_right_lanBan, "field 'horizontalProgressBarRightLanBan'", ProgressBar.class);
    target.horizontalProgressBarLeftZhuGong = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_left_zhuGong, "field 'horizontalProgressBarLeftZhuGong'", ProgressBar.class);
    target.horizontalProgressBarRightZhuGong = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_right_zhuGong, "field 'horizontalProgressBarRightZhuGong'", ProgressBar.class);
    target.horizontalProgressBarLeftQiangDuan = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_left_qiangDuan, "field 'horizontalProgressBarLeftQiangDuan'", ProgressBar.class);
    target.horizontalProgressBarRightQiangDuan = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_right_qiangDuan, "field 'horizontalProgressBarRightQiangDuan'", ProgressBar.class);
    target.horizontalProgressBarLeftGaiMao = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_left_gaiMao, "field 'horizontalProgressBarLeftGaiMao'", ProgressBar.class);
    target.horizontalProgressBarRightGaiMao = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_right_gaiMao, "field 'horizontalProgressBarRightGaiMao'", ProgressBar.class);
    target.horizontalProgressBarLeftFanGui = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_left_fanGui, "field 'horizontalProgressBarLeftFanGui'", ProgressBar.class);
    target.horizontalProgressBarRightFanGui = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_right_fanGui, "field 'horizontalProgressBarRightFanGui'", ProgressBar.class);
    target.horizontalProgressBarLeftTotalLoss = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_left_totalLoss, "field 'horizontalProgressBarLeftTotalLoss'", ProgressBar.class);
    target.horizontalProgressBarRightTotalLoss = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_right_totalLoss, "field 'horizontalProgressBarRightTotalLoss'", ProgressBar.class);
    // The button is first found as a plain View. That one View is then cast for the field, kept in
    // viewHomeBtn and given the listener. The message names both the field and the method, because
    // a missing view leaves both unbound.
    view = Utils.findRequiredView(source, R.id.home_btn, "field 'homeBtn' and method 'onViewClicked'");
    target.homeBtn = Utils.castView(view, R.id.home_btn, "field 'homeBtn'", RadioButton.class);
    viewHomeBtn = view;
    // DebouncingOnClickListener ignores a click that comes right after an accepted one. A fast
    // double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view itself, so onViewClicked has to look at its id or identity to
        // tell home from away.
        target.onViewClicked(p0);
      }
    });
    // Same steps as the home button. Both buttons lead to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.away_btn, "field 'awayBtn' and method 'onViewClicked'");
    target.awayBtn = Utils.castView(view, R.id.away_btn, "field 'awayBtn'", RadioButton.class);
    viewAwayBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two separate RecyclerViews are bound, one for player names and one for player rows. Any
    // scroll syncing between them is left to the fragment.
    target.recyclerViewPlayerName = Utils.findRequiredViewAsType(source, R.id.recycler_view_player_name, "field 'recyclerViewPlayerName'", RecyclerView.class);
    target.recyclerViewPlayer = Utils.findRequiredViewAsType(source, R.id.recycler_view_player, "field 'recyclerViewPlayer'", RecyclerView.class);
    target.layoutLanBan = Utils.findRequiredViewAsType(source, R.id.layout_lanBan, "field 'layoutLanBan'", LinearLayout.class);
    target.layoutTotalLoss = Utils.findRequiredViewAsType(source, R.id.layout_totalLoss, "field 'layoutTotalLoss'", LinearLayout.class);
    target.layoutFanGui = Utils.findRequiredViewAsType(source, R.id.layout_fanGui, "field 'layoutFanGui'", LinearLayout.class);
    target.layoutGaiMao = Utils.findRequiredViewAsType(source, R.id.layout_gaiMao, "field 'layoutGaiMao'", LinearLayout.class);
    target.layoutQiangDuan = Utils.findRequiredViewAsType(source, R.id.layout_qiangDuan, "field 'layoutQiangDuan'", LinearLayout.class);
    target.layoutZhuGong = Utils.findRequiredViewAsType(source, R.id.layout_zhuGong, "field 'layoutZhuGong'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local, so the fragment's fields can still be cleared after
    // this.target is nulled.
    BBDataLineupFragment target = this.target;
    // A second unbind throws instead of doing nothing. Callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer holds the fragment once the call returns.
    this.target = null;

    // Nulls each bound field. After this the fragment must not touch these views until a new
    // binding fills them again.
    target.noDataProgress = null;
    target.layoutParentLanBan = null;
    target.layoutParentZhuGong = null;
    target.layoutParentQiangDuan = null;
    target.layoutParentGaiMao = null;
    target.layoutParentFanGui = null;
    target.layoutParentZongShiWu = null;
    target.recyclerViewMvp = null;
    target.noDataPlayer = null;
    target.nameAwayTec = null;
    target.nameHomeTec = null;
    target.layoutTecDetail = null;
    target.valLeftLanBan = null;
    target.valRightLanBan = null;
    target.valLeftZhuGong = null;
    target.valRightZhuGong = null;
    target.valLeftQiangDuan = null;
    target.valRightQiangDuan = null;
    target.valLeftGaiMao = null;
    target.valRightGaiMao = null;
    target.valLeftFanGui = null;
    target.valRightFanGui = null;
    target.valLeftTotalLoss = null;
    target.valRightTotalLoss = null;
    target.horizontalProgressBarLeftLanBan = null;
    target.horizontalProgressBarRightLanBan = null;
    target.horizontalProgressBarLeftZhuGong = null;
    target.horizontalProgressBarRightZhuGong = null;
    target.horizontalProgressBarLeftQiangDuan = null;
    target.horizontalProgressBarRightQiangDuan = null;
    target.horizontalProgressBarLeftGaiMao = null;
    target.horizontalProgressBarRightGaiMao = null;
    target.horizontalProgressBarLeftFanGui = null;
    target.horizontalProgressBarRightFanGui = null;
    target.horizontalProgressBarLeftTotalLoss = null;
    target.horizontalProgressBarRightTotalLoss = null;
    target.homeBtn = null;
    target.awayBtn = null;
    target.recyclerViewPlayerName = null;
    target.recyclerViewPlayer = null;
    target.layoutLanBan = null;
    target.layoutTotalLoss = null;
    target.layoutFanGui = null;
    target.layoutGaiMao = null;
    target.layoutQiangDuan = null;
    target.layoutZhuGong = null;

    // Listeners are removed through the kept views, since target.homeBtn and target.awayBtn were
    // nulled above. Otherwise the views would keep a path back to the fragment through their
    // listeners.
    viewHomeBtn.setOnClickListener(null);
    viewHomeBtn = null;
    viewAwayBtn.setOnClickListener(null);
    viewAwayBtn = null;
  }
}

/*
 * Binds the views of an FBLeagueDataFragment layout into the fragment's fields and sends clicks on
 * three buttons to the fragment's onClick, then undoes all of it in unbind. The constructor looks
 * up each required view by id in source and assigns it straight into the target's fields. The
 * three button views are also kept in this object, so unbind can detach their listeners after the
 * target's fields have been cleared. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.selnolor.android.data.select.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.widget.CustomHorizontalScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youqiu.statelayout.StateLayout;

public class FBLeagueDataFragment_ViewBinding implements Unbinder {
  private FBLeagueDataFragment target;

  /**
   * These keep the button views after unbind nulls the target's button fields, so their click
   * listeners can still be removed.
   */
  private View btnAllClickView;
  private View btnOwnerClickView;
  private View btnGuestClickView;

  public FBLeagueDataFragment_ViewBinding(final FBLeagueDataFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the quoted field
    // description in the message.
    target.rvDataHeader = Utils.findRequiredViewAsType(source, R.id.rv_data_header, "field 'rvDataHeader'", RecyclerView.class);
    target.rvTabRight = Utils.findRequiredViewAsType(source, R.id.rv_tab_right, "field 'rvTabRight'", RecyclerView.class);
    target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerContent'", RecyclerView.class);
    target.horTabScrollView = Utils.findRequiredViewAsType(source, R.id.hor_tab_scrollview, "field 'horTabScrollView'", CustomHorizontalScrollView.class);
    target.llDataInfo = Utils.findRequiredViewAsType(source, R.id.ll_data_info, "field 'llDataInfo'", LinearLayout.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.tvUpdateContent = Utils.findRequiredViewAsType(source, R.id.tv_update_content, "field 'tvUpdateContent'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so its description names both.
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'onClick'");
    target.btnAll = Utils.castView(view, R.id.btn_all, "field 'btnAll'", Button.class);
    btnAllClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share one handler, and the fragment tells them apart by the view
        // passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_owner, "field 'btnOwner' and method 'onClick'");
    target.btnOwner = Utils.castView(view, R.id.btn_owner, "field 'btnOwner'", Button.class);
    btnOwnerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guest, "field 'btnGuest' and method 'onClick'");
    target.btnGuest = Utils.castView(view, R.id.btn_guest, "field 'btnGuest'", Button.class);
    btnGuestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_recyclerview, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_recycler_view, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    FBLeagueDataFragment target = this.target;
    // Because this.target is cleared right after this check, a second unbind fails here instead of
    // touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDataHeader = null;
    target.rvTabRight = null;
    target.recyclerContent = null;
    target.horTabScrollView = null;
    target.llDataInfo = null;
    target.tvUpdateTime = null;
    target.tvUpdateContent = null;
    target.btnAll = null;
    target.btnOwner = null;
    target.btnGuest = null;
    target.mRefreshLayout = null;
    target.mStateLayout = null;

    // The anonymous listeners reference the fragment, so removing them stops the button views from
    // holding it after unbind.
    btnAllClickView.setOnClickListener(null);
    btnAllClickView = null;
    btnOwnerClickView.setOnClickListener(null);
    btnOwnerClickView = null;
    btnGuestClickView.setOnClickListener(null);
    btnGuestClickView = null;
  }
}

/*
 * Binds MineFragment's view fields to views in the inflated layout and wires click listeners on
 * its three clickable views, then undoes all of this in unbind. The constructor must run before
 * the fragment uses those fields. After unbind, the fields are null and the views no longer call
 * back into the fragment.
 */
package com.selnolor.android.score.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * The three clickable views are kept here so that unbind can still remove their listeners after
   * the fragment's own fields are nulled.
   */
  private View iconMineView;

  private View personInfoBtnView;

  private View textLoginView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout without these views fails at bind time instead of later.
    target.ivUserEdit = Utils.findRequiredViewAsType(source, R.id.iv_user_edit, "field 'ivUserEdit'", ImageView.class);
    target.userRecyclerView = Utils.findRequiredViewAsType(source, R.id.userinfo_recycler, "field 'userRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.icon_mine, "field 'iconMine' and method 'onViewClicked'");
    target.iconMine = Utils.castView(view, R.id.icon_mine, "field 'iconMine'", CircleImageView.class);
    iconMineView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not open a
    // screen twice. All three listeners forward to the same onViewClicked, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.headPortraitStatus = Utils.findRequiredViewAsType(source, R.id.headPortrait_status, "field 'headPortraitStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personInfoBtn, "field 'btnPersonInfo' and method 'onViewClicked'");
    target.btnPersonInfo = Utils.castView(view, R.id.personInfoBtn, "field 'btnPersonInfo'", TextView.class);
    personInfoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_login, "field 'textLogin' and method 'onViewClicked'");
    target.textLogin = Utils.castView(view, R.id.text_login, "field 'textLogin'", TextView.class);
    textLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Bindings may be cleared only once. target is nulled right after this check, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserEdit = null;
    target.userRecyclerView = null;
    target.iconMine = null;
    target.headPortraitStatus = null;
    target.btnPersonInfo = null;
    target.textLogin = null;
    target.tvUserInfo = null;

    iconMineView.setOnClickListener(null);
    iconMineView = null;
    personInfoBtnView.setOnClickListener(null);
    personInfoBtnView = null;
    textLoginView.setOnClickListener(null);
    textLoginView = null;
  }
}

/*
 * Binds the registration screen's views to fields on a RegisterActivity and routes their clicks to
 * it. The constructor looks up each view by id in a source view, stores it on the activity and,
 * for the eight clickable ones, keeps a private reference and installs a listener. Every listener
 * forwards to the same target.onClick, so the activity must tell the views apart itself. unbind()
 * reverses this once: it clears the activity's fields, detaches the listeners and drops the
 * private references; a second call throws.
 */
package com.selnolor.android.mine.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null here marks the binding as already
   * released.
   */
  private RegisterActivity target;

  /**
   * Each of these eight view fields holds a clickable view only so that unbind() can remove its
   * listener, because the activity's own field has been nulled by then.
   */
  private View clearPhoneView;

  private View sendSmsCodeView;

  private View clearCodeView;

  private View clearPwdView;

  private View clearConfirmPwdView;

  private View clearInviteCodeView;

  private View clearNickView;

  private View registerView;

  /**
   * Uses the window's decor view as the root to search, so every id below must be present in the
   * activity's content.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or has the wrong type, so a layout change that removes
   * one of these views fails here rather than later with a null field.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'etPhone'", EditText.class);
    // Clickable views are found once, cast to the field type and kept both on the activity and
    // locally, so the same instance gets the listener and is later detached.
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone' and method 'onClick'");
    target.ivClearPhone = Utils.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'", ImageView.class);
    clearPhoneView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // on a button such as send code or register reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'sendSmsCode' and method 'onClick'");
    target.sendSmsCode = Utils.castView(view, R.id.tv_sms_code, "field 'sendSmsCode'", TextView.class);
    sendSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_code, "field 'ivClearCode' and method 'onClick'");
    target.ivClearCode = Utils.castView(view, R.id.iv_clear_code, "field 'ivClearCode'", ImageView.class);
    clearCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_pwd, "field 'ivClearPwd' and method 'onClick'");
    target.ivClearPwd = Utils.castView(view, R.id.iv_clear_pwd, "field 'ivClearPwd'", ImageView.class);
    clearPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edit_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_confirm_pwd, "field 'ivClearConfirmPwd' and method 'onClick'");
    target.ivClearConfirmPwd = Utils.castView(view, R.id.iv_clear_confirm_pwd, "field 'ivClearConfirmPwd'", ImageView.class);
    clearConfirmPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.edit_invite_code, "field 'etInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_invite_code, "field 'ivClearInviteCode' and method 'onClick'");
    target.ivClearInviteCode = Utils.castView(view, R.id.iv_clear_invite_code, "field 'ivClearInviteCode'", ImageView.class);
    clearInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNick = Utils.findRequiredViewAsType(source, R.id.edit_nick, "field 'etNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_nick, "field 'ivClearNick' and method 'onClick'");
    target.ivClearNick = Utils.castView(view, R.id.iv_clear_nick, "field 'ivClearNick'", ImageView.class);
    clearNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_btn_register, "field 'tvRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The agreement checkbox is only bound as a field; it gets no listener, so its state must be
    // read by the activity, for example when register is clicked.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box_agreement, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Reading and nulling target first makes a second unbind() fail fast instead of touching views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.ivClearPhone = null;
    target.etSmsCode = null;
    target.sendSmsCode = null;
    target.ivClearCode = null;
    target.etPwd = null;
    target.ivClearPwd = null;
    target.etConfirmPwd = null;
    target.ivClearConfirmPwd = null;
    target.etInviteCode = null;
    target.ivClearInviteCode = null;
    target.etNick = null;
    target.ivClearNick = null;
    target.tvRegister = null;
    target.checkBox = null;

    // Removing the listeners matters because each anonymous listener holds the activity; a view
    // that outlives the activity would otherwise keep it reachable.
    clearPhoneView.setOnClickListener(null);
    clearPhoneView = null;
    sendSmsCodeView.setOnClickListener(null);
    sendSmsCodeView = null;
    clearCodeView.setOnClickListener(null);
    clearCodeView = null;
    clearPwdView.setOnClickListener(null);
    clearPwdView = null;
    clearConfirmPwdView.setOnClickListener(null);
    clearConfirmPwdView = null;
    clearInviteCodeView.setOnClickListener(null);
    clearInviteCodeView = null;
    clearNickView.setOnClickListener(null);
    clearNickView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}

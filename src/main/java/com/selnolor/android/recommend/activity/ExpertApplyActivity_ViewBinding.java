/*
 * ButterKnife binding for ExpertApplyActivity. The constructor looks up each required view in
 * source, casts it and stores it on the activity's fields. It gives four of those views a
 * debounced click listener that forwards the tapped view to target.click. unbind reverses this by
 * nulling the fields and detaching the listeners, and a second call throws because target is
 * already null.
 */
package com.selnolor.android.recommend.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.hjq.shape.view.ShapeTextView;
import com.youqiu.statelayout.StateLinearLayout;

public class ExpertApplyActivity_ViewBinding implements Unbinder {
  private ExpertApplyActivity target;

  /**
   * These views are kept only so that unbind can detach their click listeners; the activity's own
   * fields are nulled separately.
   */
  private View imgIdCardView;

  private View tvPhoneView;

  private View tvRequestSmsCodeView;

  private View tvSaveView;

  public ExpertApplyActivity_ViewBinding(ExpertApplyActivity target) {
    // Searches the whole window's decor view, so it must run after the layout is set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ExpertApplyActivity_ViewBinding(final ExpertApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", StateLinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    // Each clickable view is fetched once, then cast for the field and kept for listener cleanup.
    view = Utils.findRequiredView(source, R.id.img_id_card, "field 'ivImgCard' and method 'click'");
    target.ivImgCard = Utils.castView(view, R.id.img_id_card, "field 'ivImgCard'", ImageView.class);
    imgIdCardView = view;
    // The debouncing listener suppresses rapid repeat taps. All four handlers call the same click
    // method, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rvOther = Utils.findRequiredViewAsType(source, R.id.rv_other_identification, "field 'rvOther'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'click'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_request_sms_code, "field 'sendSmsCode' and method 'click'");
    target.sendSmsCode = Utils.castView(view, R.id.tv_request_sms_code, "field 'sendSmsCode'", ShapeTextView.class);
    tvRequestSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.editSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'editSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'click'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExpertApplyActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind fails at once instead of
    // half-running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.etName = null;
    target.etIdCard = null;
    target.ivImgCard = null;
    target.rvOther = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.sendSmsCode = null;
    target.editSmsCode = null;
    target.tvSave = null;

    // Each listener captures target, so removing the listeners drops their hold on the activity.
    imgIdCardView.setOnClickListener(null);
    imgIdCardView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvRequestSmsCodeView.setOnClickListener(null);
    tvRequestSmsCodeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}

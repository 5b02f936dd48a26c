/*
 * Finds each view of the anchor application form by id, stores it in the activity's fields, and
 * nulls them all on unbind. The one-argument constructor searches from the window's decor view, so
 * the content view must already be set when binding runs. Every lookup is required and typed: a
 * missing id, or a view of another class, throws at once with the field's name. This binding sets
 * no listeners; it only fills and clears fields.
 */
package com.selnolor.android.live.subactivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeTextView;
import com.selnolor.android.R;
import com.youqiu.statelayout.StateLinearLayout;

/**
 * Binds ApplyAnchorActivity's form and status views and connects its click handlers.
 */
public class ApplyAnchorActivity_ViewBinding implements Unbinder {
  /**
   * The first unbind nulls this, and that null is how a second unbind is caught.
   */
  private ApplyAnchorActivity target;

  /**
   * Activity form: the decor view holds whatever setContentView installed, so all ids below are
   * searched there.
   */
  public ApplyAnchorActivity_ViewBinding(ApplyAnchorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain every id below, including the header.
   */
  public ApplyAnchorActivity_ViewBinding(ApplyAnchorActivity target, View source) {
    this.target = target;

    // Bound as StateLinearLayout, so the view under this id must be that class or a subclass.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.apply_anchor_layout, "field 'rootLayout'", StateLinearLayout.class);
    // The four checkboxes are separate views; nothing here makes them exclusive.
    target.cbxLiveFb = Utils.findRequiredViewAsType(source, R.id.cbx_live_fb, "field 'cbxLiveFb'", CheckBox.class);
    target.cbxLiveBb = Utils.findRequiredViewAsType(source, R.id.cbx_live_bb, "field 'cbxLiveBb'", CheckBox.class);
    target.cbxLiveESport = Utils.findRequiredViewAsType(source, R.id.cbx_live_esports, "field 'cbxLiveESport'", CheckBox.class);
    target.cbxLiveOther = Utils.findRequiredViewAsType(source, R.id.cbx_live_other, "field 'cbxLiveOther'", CheckBox.class);
    target.tvLiveExperience = Utils.findRequiredViewAsType(source, R.id.tv_live_exper, "field 'tvLiveExperience'", TextView.class);
    target.edtRealName = Utils.findRequiredViewAsType(source, R.id.edt_real_name, "field 'edtRealName'", EditText.class);
    target.edtIDCard = Utils.findRequiredViewAsType(source, R.id.edit_id_card, "field 'edtIDCard'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_real_phone, "field 'edtPhone'", EditText.class);
    target.editSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'editSmsCode'", EditText.class);
    // Bound as ShapeTextView, so a plain TextView under this id would fail the class check.
    target.sendSmsCode = Utils.findRequiredViewAsType(source, R.id.stv_request_sms_code, "field 'sendSmsCode'", ShapeTextView.class);
    target.ivImgCard = Utils.findRequiredViewAsType(source, R.id.img_id_card, "field 'ivImgCard'", ImageView.class);
    target.ivImgCardBack = Utils.findRequiredViewAsType(source, R.id.img_id_card_back, "field 'ivImgCardBack'", ImageView.class);
    // Three radio buttons for the contact kind. Any grouping between them comes from the layout,
    // not from this code.
    target.rbContactQQ = Utils.findRequiredViewAsType(source, R.id.rb_contact_qq, "field 'rbContactQQ'", RadioButton.class);
    target.rbContactWechat = Utils.findRequiredViewAsType(source, R.id.rb_contact_wechat, "field 'rbContactWechat'", RadioButton.class);
    target.rbContactPhone = Utils.findRequiredViewAsType(source, R.id.rb_contact_phone, "field 'rbContactPhone'", RadioButton.class);
    target.edtContactNum = Utils.findRequiredViewAsType(source, R.id.edt_contact_number, "field 'edtContactNum'", EditText.class);
    target.edtPersonProfile = Utils.findRequiredViewAsType(source, R.id.edt_person_profile, "field 'edtPersonProfile'", EditText.class);
    target.tvProfileCount = Utils.findRequiredViewAsType(source, R.id.tv_profile_count, "field 'tvProfileCount'", TextView.class);
    target.cbxLiveAgreement = Utils.findRequiredViewAsType(source, R.id.cbx_live_agreement, "field 'cbxLiveAgreement'", CheckBox.class);
    target.tvLiveAgreement = Utils.findRequiredViewAsType(source, R.id.tv_live_agreement, "field 'tvLiveAgreement'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // The header row is looked up in the same root as the form fields.
    target.baseHeaderLayout = Utils.findRequiredViewAsType(source, R.id.ll_base_header, "field 'baseHeaderLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local, so the activity's fields can still be cleared after
    // this.target is nulled.
    ApplyAnchorActivity target = this.target;
    // unbind is meant to run once. A repeated call throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here. When a view is added to or removed from
    // the binding, both lists must change together.
    target.rootLayout = null;
    target.cbxLiveFb = null;
    target.cbxLiveBb = null;
    target.cbxLiveESport = null;
    target.cbxLiveOther = null;
    target.tvLiveExperience = null;
    target.edtRealName = null;
    target.edtIDCard = null;
    target.edtPhone = null;
    target.editSmsCode = null;
    target.sendSmsCode = null;
    target.ivImgCard = null;
    target.ivImgCardBack = null;
    target.rbContactQQ = null;
    target.rbContactWechat = null;
    target.rbContactPhone = null;
    target.edtContactNum = null;
    target.edtPersonProfile = null;
    target.tvProfileCount = null;
    target.cbxLiveAgreement = null;
    target.tvLiveAgreement = null;
    target.tvSave = null;
    target.baseHeaderLayout = null;
  }
}

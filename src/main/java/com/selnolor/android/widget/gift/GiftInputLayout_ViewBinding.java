/*
 * Binds each annotated view field of GiftInputLayout to its view in the inflated tree and clears
 * them again on unbind. Each lookup fails with the quoted field name when the id is missing or the
 * view has the wrong type. unbind nulls every bound field and its own target, so a second call
 * throws.
 */
package com.selnolor.android.widget.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.hjq.shape.view.ShapeTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GiftInputLayout_ViewBinding implements Unbinder {
  private GiftInputLayout target;

  public GiftInputLayout_ViewBinding(GiftInputLayout target) {
    // With no separate source, the layout itself is searched, as ButterKnife.bind(this) in
    // GiftInputLayout requires.
    this(target, target);
  }

  public GiftInputLayout_ViewBinding(GiftInputLayout target, View source) {
    this.target = target;

    // Each id here must match the one in the field's @BindView annotation in GiftInputLayout.
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvCoin'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.vpGift = Utils.findRequiredViewAsType(source, R.id.vpGift, "field 'vpGift'", ViewPager.class);
    target.indicators = Utils.findRequiredViewAsType(source, R.id.indicators, "field 'indicators'", MagicIndicator.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_gift_popup, "field 'rootView'", LinearLayout.class);
    target.tvTicketNum = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num, "field 'tvTicketNum'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rbGift = Utils.findRequiredViewAsType(source, R.id.rb_gift_title, "field 'rbGift'", RadioButton.class);
    target.rbBig = Utils.findRequiredViewAsType(source, R.id.rb_bag_title, "field 'rbBig'", RadioButton.class);
    target.topLine = Utils.findRequiredView(source, R.id.cut_line_top, "field 'topLine'");
    target.btnBagUse = Utils.findRequiredViewAsType(source, R.id.btn_bag_use, "field 'btnBagUse'", ShapeTextView.class);
    target.line = Utils.findRequiredView(source, R.id.cut_line, "field 'line'");
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data_bg, "field 'noDataLayout'", LinearLayout.class);
    target.giftDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_gift_data_layout, "field 'giftDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GiftInputLayout target = this.target;
    // target is cleared first, so a repeated call is caught here and does not clear the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, setCoin and deductCoin find tvCoin null and return without touching the views.
    target.tvCoin = null;
    target.tvSend = null;
    target.vpGift = null;
    target.indicators = null;
    target.rootView = null;
    target.tvTicketNum = null;
    target.ivClose = null;
    target.rbGift = null;
    target.rbBig = null;
    target.topLine = null;
    target.btnBagUse = null;
    target.line = null;
    target.noDataLayout = null;
    target.giftDataLayout = null;
  }
}

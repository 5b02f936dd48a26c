/*
 * Connects ForwardActivity's view fields and click handlers to views found in a source view, and
 * disconnects them in unbind. The constructor looks up each required view by id, casts it into the
 * target's field, and attaches debouncing click listeners that forward to onClick or clearInput.
 * Views that receive listeners are also kept in this class's fields so unbind can remove those
 * listeners after nulling the target's fields.
 */
package com.selnolor.android.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity_ViewBinding;

public class ForwardActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ForwardActivity target;

  private View tvRecentView;
  private View tvContactView;
  private View ivClearInputView;

  /**
   * Uses the window's decor view as the source, so ids are searched across the whole activity
   * layout.
   */
  public ForwardActivity_ViewBinding(ForwardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForwardActivity_ViewBinding(final ForwardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_recent, "field 'tvRecent' and method 'onClick'");
    target.tvRecent = Utils.castView(view, R.id.tv_recent, "field 'tvRecent'", TextView.class);
    tvRecentView = view;
    // tvRecent and tvContact share onClick, which gets the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onClick'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvRight and etSearch have no listeners, so no view field is kept for them.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'ivClearInput' and method 'clearInput'");
    target.ivClearInput = Utils.castView(view, R.id.iv_clear_input, "field 'ivClearInput'", ImageView.class);
    ivClearInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clearInput();
      }
    });
  }

  @Override
  public void unbind() {
    ForwardActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecent = null;
    target.tvContact = null;
    target.tvRight = null;
    target.etSearch = null;
    target.ivClearInput = null;

    // Listeners are removed so the views no longer call into the unbound activity.
    tvRecentView.setOnClickListener(null);
    tvRecentView = null;
    tvContactView.setOnClickListener(null);
    tvContactView = null;
    ivClearInputView.setOnClickListener(null);
    ivClearInputView = null;

    super.unbind();
  }
}

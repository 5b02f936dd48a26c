/*
 * Binds MessageRootFragment's view fields to views found in a given source view, and wires two
 * click handlers: the add icon to onClickAdd and the top search icon to onClick. The constructor
 * does every lookup and sets up both listeners in one pass, and unbind reverses that work. The two
 * click targets are kept in fields only so that unbind can remove their listeners. Calling unbind
 * a second time throws.
 */
package com.selnolor.android.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.hjq.shape.view.ShapeTextView;

public class MessageRootFragment_ViewBinding implements Unbinder {
  private MessageRootFragment target;

  private View viewAdd;

  private View viewTopSearch;

  public MessageRootFragment_ViewBinding(final MessageRootFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The add icon is both a field and a click target, so it is looked up once as a plain View and
    // then cast. The quoted text names both uses in the error raised if the view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClickAdd'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
    target.llNoLoginState = Utils.findRequiredViewAsType(source, R.id.ll_no_login_state, "field 'llNoLoginState'", LinearLayout.class);
    target.tvLoginBtn = Utils.findRequiredViewAsType(source, R.id.tv_login_btn, "field 'tvLoginBtn'", ShapeTextView.class);
    target.tvNetworkError = Utils.findRequiredViewAsType(source, R.id.tv_network_error, "field 'tvNetworkError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_search, "method 'onClick'");
    viewTopSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MessageRootFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivAdd = null;
    target.llNoLoginState = null;
    target.tvLoginBtn = null;
    target.tvNetworkError = null;

    // The listeners capture the final target, so removing them stops the views from holding the
    // fragment after unbind.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewTopSearch.setOnClickListener(null);
    viewTopSearch = null;
  }
}

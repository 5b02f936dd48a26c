/*
 * Binds BaseSearchActivity's search box, clear icon, result row and text views. It wires the
 * result row to onSearch, the clear icon to clearInput, and the right-hand title view to onCancel.
 * The superclass binding runs first for the inherited fields. unbind clears this class's fields
 * and listeners before handing over to the superclass, and a second unbind throws.
 */
package com.selnolor.android.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity_ViewBinding;

public class BaseSearchActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  private BaseSearchActivity target;

  private View viewSearchResult;

  private View viewClearInput;

  private View viewRight;

  /**
   * With no source given, lookups search the activity window's whole decor view.
   */
  public BaseSearchActivity_ViewBinding(BaseSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseSearchActivity_ViewBinding(final BaseSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    // A view that is both a field and a click target is found once as a plain View, kept for
    // unbind, and then cast. The quoted text names the field and method in the error raised if the
    // id is missing or the type differs.
    view = Utils.findRequiredView(source, R.id.rl_search_result, "field 'rlSearchResult' and method 'onSearch'");
    target.rlSearchResult = Utils.castView(view, R.id.rl_search_result, "field 'rlSearchResult'", RelativeLayout.class);
    viewSearchResult = view;
    // The debouncing listener drops rapid repeated taps before doClick reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'ivClear' and method 'clearInput'");
    target.ivClear = Utils.castView(view, R.id.iv_clear_input, "field 'ivClear'", ImageView.class);
    viewClearInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearInput();
      }
    });
    target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
    target.tvSupportRange = Utils.findRequiredViewAsType(source, R.id.tv_support_range, "field 'tvSupportRange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onCancel'");
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    BaseSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSearch = null;
    target.rlSearchResult = null;
    target.etSearch = null;
    target.ivClear = null;
    target.tvSearchResult = null;
    target.tvSupportRange = null;

    // The listeners hold the final target, so removing them keeps the views from holding the
    // activity after unbind.
    viewSearchResult.setOnClickListener(null);
    viewSearchResult = null;
    viewClearInput.setOnClickListener(null);
    viewClearInput = null;
    viewRight.setOnClickListener(null);
    viewRight = null;

    super.unbind();
  }
}

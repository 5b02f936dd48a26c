/*
 * Connects SearchActivity's view fields and click handlers to views found in its layout, and later
 * releases them. The constructor looks up each required view by id and stores it in the activity's
 * fields. It routes clicks on the cancel text to cancelSearch and clicks on the clear icon to
 * clearSearchInput. unbind reverses all of this once.
 */
package com.selnolor.android.competition.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View tvCancelSearchView;
  private View ivClearView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * before binding.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error raised when the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'tvCancelSearch' and method 'cancelSearch'");
    target.tvCancelSearch = Utils.castView(view, R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
    tvCancelSearchView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls cancelSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelSearch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clearSearchInput'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearSearchInput(p0);
      }
    });
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.stateLayoutContent = Utils.findRequiredViewAsType(source, R.id.state_layout_content, "field 'stateLayoutContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind is rejected, since target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancelSearch = null;
    target.ivClear = null;
    target.editSearch = null;
    target.stateLayoutContent = null;

    // The kept view references allow the listeners to be removed; otherwise the views would keep
    // the activity reachable.
    tvCancelSearchView.setOnClickListener(null);
    tvCancelSearchView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}

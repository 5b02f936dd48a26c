/*
 * Butter Knife binding for BannedUserActivity. The base recycler-view binding binds its views
 * first; then this class binds the search field and the clear icon and routes debounced clicks on
 * the icon to onViewClicked. unbind clears these fields and the click listener before handing off
 * to the base unbind, and it throws if the bindings were already cleared.
 */
package com.selnolor.android.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity_ViewBinding;

public class BannedUserActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  private BannedUserActivity target;

  /**
   * Keeps the clicked view so that unbind can remove its listener after the activity field is
   * nulled.
   */
  private View ivClearView;

  public BannedUserActivity_ViewBinding(BannedUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BannedUserActivity_ViewBinding(final BannedUserActivity target, View source) {
    super(target, source);

    this.target = target;

    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BannedUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.ivClear = null;

    ivClearView.setOnClickListener(null);
    ivClearView = null;

    super.unbind();
  }
}

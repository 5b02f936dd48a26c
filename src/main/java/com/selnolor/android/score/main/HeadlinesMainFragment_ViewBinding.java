/*
 * Binds the two top-bar ImageViews of HeadlinesMainFragment after the base class has bound its own
 * views. unbind clears both fields before handing back to the base class.
 */
package com.selnolor.android.score.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment_ViewBinding;

public class HeadlinesMainFragment_ViewBinding extends BaseTabsFragment_ViewBinding {
  private HeadlinesMainFragment target;

  @UiThread
  public HeadlinesMainFragment_ViewBinding(HeadlinesMainFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or is not an ImageView,
    // and names the field in its message.
    target.ivTopCollect = Utils.findRequiredViewAsType(source, R.id.iv_top_collect, "field 'ivTopCollect'", ImageView.class);
    target.ivDatabaseSearch = Utils.findRequiredViewAsType(source, R.id.iv_database_search, "field 'ivDatabaseSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    HeadlinesMainFragment target = this.target;
    // A second call fails at once instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopCollect = null;
    target.ivDatabaseSearch = null;

    super.unbind();
  }
}

/*
 * Binds MessageGroupListActivity's own views and its search click on top of the bindings made by
 * the base class. Clicks on fl_search go through a debouncing listener, which ignores rapid repeat
 * clicks, to target.onClick. unbind nulls the fields, detaches that listener, and then lets the
 * base class release its own bindings.
 */
package com.selnolor.android.message.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity_ViewBinding;

public class MessageGroupListActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  private MessageGroupListActivity target;

  /**
   * The search view is kept here so that unbind can remove its click listener after the activity's
   * field has been cleared.
   */
  private View view7f0902c5;

  public MessageGroupListActivity_ViewBinding(MessageGroupListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageGroupListActivity_ViewBinding(final MessageGroupListActivity target,
      View source) {
    // The base class binds the shared views first, such as the title, refresh layout and state
    // layout that the activity uses.
    super(target, source);

    this.target = target;

    View view;
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_group_no_data, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_search, "field 'flSearch' and method 'onClick'");
    target.flSearch = Utils.castView(view, R.id.fl_search, "field 'flSearch'", RelativeLayout.class);
    view7f0902c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageGroupListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.llNoData = null;
    target.flSearch = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f0902c5.setOnClickListener(null);
    view7f0902c5 = null;

    super.unbind();
  }
}

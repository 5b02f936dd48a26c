/*
 * Binds the search field and clear icon of RoomAttendantActivity with ButterKnife after the base
 * binding runs. The clear icon calls onViewClicked through a debouncing click listener. unbind
 * nulls those fields, detaches the listener, then calls the base unbind; a second unbind throws
 * IllegalStateException.
 */
package com.selnolor.android.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity_ViewBinding;

public class RoomAttendantActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  private RoomAttendantActivity target;

  private View view7f090448;

  /**
   * Uses the window's decor view as the root to search for the bound views.
   */
  public RoomAttendantActivity_ViewBinding(RoomAttendantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomAttendantActivity_ViewBinding(final RoomAttendantActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // findRequiredView throws when the id is missing, naming both the field and the method in its
    // message.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    // Kept so unbind can remove the click listener.
    view7f090448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RoomAttendantActivity target = this.target;
    // The target is cleared before the fields so a repeated call fails here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.ivClear = null;

    view7f090448.setOnClickListener(null);
    view7f090448 = null;

    super.unbind();
  }
}

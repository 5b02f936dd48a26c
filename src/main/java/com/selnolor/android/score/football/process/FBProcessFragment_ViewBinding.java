/*
 * Connects the inflated layout to the fragment: the constructor finds the refresh button and the
 * date label, stores them in the fragment's fields and routes button clicks to onViewClicked.
 * unbind reverses all of this and may run only once.
 */
package com.selnolor.android.score.football.process;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

import pl.droidsonroids.gif.GifImageView;

public class FBProcessFragment_ViewBinding implements Unbinder {
  private FBProcessFragment target;

  private View btnGifRefreshView;

  public FBProcessFragment_ViewBinding(final FBProcessFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, naming both the field and the click method
    // in the message.
    view = Utils.findRequiredView(source, R.id.btn_gif_refresh, "field 'btnGifRefresh' and method 'onViewClicked'");
    target.btnGifRefresh = Utils.castView(view, R.id.btn_gif_refresh, "field 'btnGifRefresh'", GifImageView.class);
    btnGifRefreshView = view;
    // The debouncing listener filters rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    final FBProcessFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGifRefresh = null;
    target.date = null;

    // Detaching the listener stops the view from holding a path back to the fragment.
    btnGifRefreshView.setOnClickListener(null);
    btnGifRefreshView = null;
  }
}

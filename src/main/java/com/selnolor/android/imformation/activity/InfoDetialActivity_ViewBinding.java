/*
 * Looks up InfoDetialActivity's views by id, stores them in the activity's fields and routes the
 * attention button's clicks to onViewClicked; unbind undoes both.
 */
package com.selnolor.android.imformation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.youqiu.statelayout.StateFrameLayout;

public class InfoDetialActivity_ViewBinding implements Unbinder {
  private InfoDetialActivity target;

  private View attentionBtnView;

  public InfoDetialActivity_ViewBinding(InfoDetialActivity target) {
    // With only the activity given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public InfoDetialActivity_ViewBinding(final InfoDetialActivity target, View source) {
    this.target = target;

    // The required lookups throw when an id is missing from the layout or has the wrong view type,
    // so the layout must contain every bound view.
    target.authorIcon = Utils.findRequiredViewAsType(source, R.id.authorIcon, "field 'authorIcon'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.attentionBtn, "field 'attentionBtn' and method 'onViewClicked'");
    target.attentionBtn = Utils.castView(view, R.id.attentionBtn, "field 'attentionBtn'", TextView.class);
    // The button view is kept separately because unbind clears the activity's field but still
    // needs the view to remove its listener.
    attentionBtnView = view;
    // The debouncing listener suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.stateLinearLayout = Utils.findRequiredViewAsType(source, R.id.stateLinearLayout, "field 'stateLinearLayout'", StateFrameLayout.class);
    target.tagName = Utils.findRequiredViewAsType(source, R.id.tagName, "field 'tagName'", TextView.class);
    target.recyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_view_recommend, "field 'recyclerViewRecommend'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InfoDetialActivity target = this.target;
    // Nulling target first makes any second unbind call throw, so the bindings are released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authorIcon = null;
    target.attentionBtn = null;
    target.stateLinearLayout = null;
    target.tagName = null;
    target.recyclerViewRecommend = null;

    // The anonymous listener captures the activity, so removing it stops the view from holding the
    // activity.
    attentionBtnView.setOnClickListener(null);
    attentionBtnView = null;
  }
}

/*
 * Shows a fixed "more circles" entry for a String item whose value is never read. A tap calls
 * onAddCircle on the listener set through setOnCircleClickListener; with no listener set, the tap
 * does nothing.
 */
package com.selnolor.android.community.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;

public class MoreCircleItemViewBinder extends ItemViewBinder<String, MoreCircleItemViewBinder.Holder> {

  /**
   * Stays null until the setter is called. The click lambda reads it at tap time, so a listener
   * set after binding still receives taps.
   */
  private AttentionCommunityListViewBinder.OnCircleClickListener onCircleClickListener;

  @Override
  public Holder onCreateViewHolder (@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return new Holder(inflater.inflate(R.layout.item_more_circle_community, parent, false));
  }

  @Override
  public void onBindViewHolder (@NonNull Holder holder, @NonNull String item) {
    // The listener is set again on every bind; the new one replaces the old on the recycled view.
    holder.itemView.setOnClickListener(view -> {
      if (onCircleClickListener != null) {
        onCircleClickListener.onAddCircle();
      }
    });
  }

  static class Holder extends RecyclerView.ViewHolder {

    public Holder (View itemView) {
      super(itemView);
    }
  }

  public void setOnCircleClickListener (AttentionCommunityListViewBinder.OnCircleClickListener onCircleClickListener) {
    this.onCircleClickListener = onCircleClickListener;
  }
}

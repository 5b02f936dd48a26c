/*
 * Renders each RuleDesc item of a MultiType list as one TextView from item_viewbinder_rule_desc,
 * whose text is the item's desc parsed as HTML.
 */
package com.selnolor.android.data.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.data.entity.RuleDesc;

public class RuleDescViewBinder extends ItemViewBinder<RuleDesc, RuleDescViewBinder.UIViewHolder> {

  @Override
  public UIViewHolder onCreateViewHolder(
      LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_viewbinder_rule_desc, parent, false);
    return new UIViewHolder(root);
  }

  @Override
  public void onBindViewHolder(
      UIViewHolder holder, RuleDesc item) {
    initData(holder, item);
  }

  private void initData(UIViewHolder holder, RuleDesc item) {
    // Html.fromHtml turns markup in desc into styled text, so tags show as formatting rather than
    // literally.
    holder.text.setText(Html.fromHtml(item.getDesc()));
  }

  public static class UIViewHolder extends RecyclerView.ViewHolder
  {
    /**
     * Looked up once per holder, so binding does not repeat findViewById.
     */
    TextView text;

    UIViewHolder(View itemView)
    {
      super(itemView);
      text = itemView.findViewById(R.id.text);
    }
  }

}

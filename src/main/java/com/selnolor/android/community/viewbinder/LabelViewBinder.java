/*
 * Binds one label of an information item: the logo image, with icon_label_default as the
 * placeholder, and the label name. InfoViewBinder registers it for InfoDetailRes.LabelsBean items
 * in its flexbox label list.
 */
package com.selnolor.android.community.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.imformation.entity.InfoDetailRes;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ImageUtils;

public class LabelViewBinder extends ItemViewBinder<InfoDetailRes.LabelsBean, LabelViewBinder.LabelHolder> {
  @Override
  public LabelHolder onCreateViewHolder (@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return new LabelHolder(inflater.inflate(R.layout.label_item_layout, parent, false));
  }

  @Override
  public void onBindViewHolder (@NonNull LabelHolder holder, @NonNull InfoDetailRes.LabelsBean item) {
    ImageUtils.load(item.getLogo(), R.drawable.icon_label_default, holder.ivLabel);
    // The name is shown when StringUtils.isNotNull accepts it; otherwise the text is cleared.
    if (StringUtils.isNotNull(item.getName())) {
      holder.tvLabel.setText(item.getName());
    } else {
      // Set explicitly, so a recycled holder never keeps the previous label's name.
      holder.tvLabel.setText("");
    }
  }

  /**
   * Looks its views up with findViewById once, when the holder is created, so each bind reuses
   * them.
   */
  public static class LabelHolder extends RecyclerView.ViewHolder {
    ImageView ivLabel;
    TextView tvLabel;

    public LabelHolder (View itemView) {
      super(itemView);
      ivLabel = itemView.findViewById(R.id.iv_label);
      tvLabel = itemView.findViewById(R.id.tv_label);
    }
  }
}

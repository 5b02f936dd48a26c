/*
 * Binds one ranking row: team logo, rank, team name, matches played, win/draw/loss and points. It
 * also shows an optional promotion tag and colors the rank badge and row background from the bean.
 * Every branch sets both visibility and color, so a recycled row carries nothing over from its
 * previous bean. Instances are created by IntegralMainViewBinder for its inner lists.
 */
package com.selnolor.android.data.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.data.entity.RankBean;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ImageUtils;

public class IntegralViewBinder extends ItemViewBinder<RankBean, IntegralViewBinder.UIViewHolder> {

  public interface OnViewBinderInterface {

    void onBannerItemClick(RankBean dataBean);

    void onBannerPageChange(int currentBanner);

  }

  @NonNull
  @Override
  public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_viewbinder_integral, parent, false);
    return new UIViewHolder(root);
  }

  @Override
  public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull RankBean rankBeanDataMultiTypeBean) {
    initData(holder, rankBeanDataMultiTypeBean);
  }

  public static class UIViewHolder extends RecyclerView.ViewHolder {
    TextView ranking, teamName, round, winOrLose, integral, type;
    ImageView icon;
    LinearLayout layout_detail;
    View underLine;

    UIViewHolder(View itemView) {
      super(itemView);
      icon = itemView.findViewById(R.id.icon);
      ranking = itemView.findViewById(R.id.ranking);
      teamName = itemView.findViewById(R.id.teamName);
      round = itemView.findViewById(R.id.round);
      winOrLose = itemView.findViewById(R.id.winOrLose);
      integral = itemView.findViewById(R.id.integral);
      underLine = itemView.findViewById(R.id.underLine);
      layout_detail = itemView.findViewById(R.id.layout_detail);
      type = itemView.findViewById(R.id.type);
    }
  }

  @SuppressLint("SetTextI18n")
  private void initData(UIViewHolder holder, RankBean item) {
    // Falls back to the default team icon when the logo cannot be loaded.
    ImageUtils.load(MyApp.getContext(), item.getLogo(), R.drawable.icon_team_default, holder.icon);
    holder.ranking.setText(item.getRanking() + "");
    holder.teamName.setText(item.getTeamName());
    holder.round.setText(item.getTotal() + "");
    // Example: 5 wins, 2 draws and 1 loss display as "5/2/1".
    holder.winOrLose.setText(item.getWin() + "/" + item.getDraw() + "/" + item.getLose());
    holder.integral.setText(item.getPoint() + "");
    // Only label 1 shows the promotion tag; every other value hides it.
    if (item.getLabel() == 1) {
      holder.type.setText(item.getPromotionName() + "");
      // The tag's background must be a GradientDrawable, or the cast fails. mutate keeps the color
      // change on this row instead of every view sharing that resource. Its fill changes only when
      // a color is given.
      GradientDrawable background = (GradientDrawable) holder.type.getBackground().mutate();
      if (StringUtils.isNotNull(item.getColor())) {
        background.setColor(Color.parseColor(item.getColor()));
      }
      holder.type.setVisibility(View.VISIBLE);
    } else {
      holder.type.setVisibility(View.GONE);
    }
    // With a color the rank badge takes it and white text; without one it becomes light gray with
    // dark text.
    if (StringUtils.isNotNull(item.getColor())) {
      GradientDrawable background = (GradientDrawable) holder.ranking.getBackground().mutate();
      background.setColor(Color.parseColor(item.getColor()));
      holder.ranking.setTextColor(Color.WHITE);
    } else {
      GradientDrawable background = (GradientDrawable) holder.ranking.getBackground().mutate();
      background.setColor(Color.parseColor("#E8E8E8"));
      holder.ranking.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
    }

    // The row background uses bkColor when present and white otherwise, so a recycled row is
    // always repainted.
    if (StringUtils.isNotNull(item.getBkColor())) {
      holder.layout_detail.setBackgroundColor(Color.parseColor(item.getBkColor()));
    } else {
      holder.layout_detail.setBackgroundColor(Color.WHITE);
    }
  }

}

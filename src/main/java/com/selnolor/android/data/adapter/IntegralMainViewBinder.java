/*
 * Renders an outer list row that holds its own inner ranking list plus an optional color legend.
 * Each holder builds an inner MultiTypeAdapter once, over a list it owns, with RankBean rows drawn
 * by IntegralViewBinder. It also builds a TagFlowLayout adapter over a second list it owns.
 * Binding refills both lists in place and notifies their adapters. The title bar is shown only
 * when the bean carries integral data.
 */
package com.selnolor.android.data.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.util.RecycleViewUtil;
import com.selnolor.android.data.entity.IntegralMainBean;
import com.selnolor.android.data.entity.IntegralRes;
import com.selnolor.android.data.entity.RankBean;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 有两层Item嵌套，外层是IntegralMainViewBinder；里层列表是IntegralViewBinder
 */

public class IntegralMainViewBinder extends ItemViewBinder<IntegralMainBean, IntegralMainViewBinder.UIViewHolder> {

  @NonNull
  @Override
  public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_viewbinder_integral_main, parent, false);
    return new UIViewHolder(root);
  }

  @Override
  public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull IntegralMainBean integralMainBean) {
    initData(holder, integralMainBean);
  }

  /**
   * A non-empty title is shown on a white bar; otherwise the title is hidden and the bar takes the
   * primary background color.
   */
  private void initData(UIViewHolder holder, IntegralMainBean item) {
    if (StringUtils.isNotNull(item.getTitle())) {
      holder.title.setText(item.getTitle());
      holder.title.setVisibility(View.VISIBLE);
      holder.layout_title.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
    } else {
      holder.title.setVisibility(View.GONE);
      holder.layout_title.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryBg));
    }
    // Both lists are refilled in place rather than replaced, because the adapters were built over
    // these exact instances. The inner adapter is always notified at the end, including after a
    // clear.
    if (item.getIntegralList() != null) {
      holder.list.clear();
      holder.list.addAll(item.getIntegralList());
      // The legend appears only with a non-empty color list; an empty one hides it but leaves the
      // old legend entries in colorsBeanList.
      if (!Utils.isEmpty(item.getColorsBeanList())) {
        holder.colorsBeanList.clear();
        holder.colorsBeanList.addAll(item.getColorsBeanList());
        holder.colorsAdapter.notifyDataChanged();
        holder.flow_layout.setVisibility(View.VISIBLE);
      } else {
        holder.flow_layout.setVisibility(View.GONE);
      }
      holder.layout_title.setVisibility(View.VISIBLE);
    } else {
      // Null integral data clears the inner rows and hides both the legend and the whole title
      // bar.
      holder.list.clear();
      holder.flow_layout.setVisibility(View.GONE);
      holder.layout_title.setVisibility(View.GONE);
    }

    //最后不要少了刷新
    holder.adapter.notifyDataSetChanged();
  }

  public static class UIViewHolder extends RecyclerView.ViewHolder {
    /**
     * Owned by this holder and handed to the inner adapter; initData mutates it and never
     * reassigns it.
     */
    List<Object> list = new ArrayList<>();
    RecyclerView recycler_view;
    MultiTypeAdapter adapter;
    TagFlowLayout flow_layout;
    TextView title;
    LinearLayout layout_title;
    TagAdapter colorsAdapter;
    List<IntegralRes.DataBean.ColorsBean> colorsBeanList = new ArrayList<>();

    UIViewHolder(View itemView) {
      super(itemView);
      recycler_view = itemView.findViewById(R.id.recycler_view);
      RecycleViewUtil.setLinearLayoutVertical(recycler_view);

      // The inner adapter is created once per holder, so recycling an outer row reuses its inner
      // adapter.
      adapter = new MultiTypeAdapter();
      adapter.register(RankBean.class, new IntegralViewBinder());
      recycler_view.setAdapter(adapter);
      adapter.setItems(list);
      adapter.notifyDataSetChanged();

      flow_layout = itemView.findViewById(R.id.flow_layout);
      title = itemView.findViewById(R.id.title);
      layout_title = itemView.findViewById(R.id.layout_title);
      // Builds each legend entry on the fly: a dot tinted with the entry's color, 8dp gap, 30dp
      // right padding, 13sp label.
      colorsAdapter = new TagAdapter<IntegralRes.DataBean.ColorsBean>(colorsBeanList) {
        @Override
        public View getView(FlowLayout parent, int position, IntegralRes.DataBean.ColorsBean colorsBean) {
          TextView textView = new TextView(MyApp.getContext());
          // mutate gives this entry its own drawable state, so tinting one dot does not recolor
          // the shared resource. Color.parseColor throws on a string it cannot parse.
          Drawable drawable = ResourceUtils.getDrawableById(R.drawable.round_all_orange_8dp).mutate();
          //根据返回的颜色值着色
          DrawableCompat.setTintList(drawable, ColorStateList.valueOf(Color.parseColor(colorsBean.getColor())));
          // Bounds are required because setCompoundDrawables does not size the drawable itself.
          drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
          textView.setCompoundDrawables(drawable, null, null, null);
          textView.setCompoundDrawablePadding(ResourceUtils.dp2px(8));
          textView.setPadding(0, 0, ResourceUtils.dp2px(30), 0);
          textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
          textView.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
          textView.setText(colorsBean.getLabel());
          return textView;
        }
      };
      flow_layout.setAdapter(colorsAdapter);
    }
  }
}

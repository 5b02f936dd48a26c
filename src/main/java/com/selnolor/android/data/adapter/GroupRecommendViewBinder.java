/*
 * Binds one row of the recommended-groups list: a type tag, avatar, group number, member count,
 * description, a join button and a width-capped name. The name's max width depends on the width of
 * layout_middle, which is held in a binder field shared by all rows. That width is filled in once
 * by a self-removing layout listener, and later binds reuse it directly. Taps on the join button,
 * avatar, middle block or the whole row are forwarded to the callback passed to the constructor.
 */
package com.selnolor.android.data.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.group.create.entity.GroupRecommendRes;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.vise.log.ViseLog;

public class GroupRecommendViewBinder extends ItemViewBinder<GroupRecommendRes.DataBean.ListBean, GroupRecommendViewBinder.UIViewHolder> {

  /**
   * onJoin comes only from the join button; onItemClick comes from the row, the avatar and the
   * middle block.
   */
  public interface OnViewBinderInterface {

    void onItemClick(GroupRecommendRes.DataBean.ListBean dataBean);

    void onJoin(GroupRecommendRes.DataBean.ListBean dataBean);

  }

  private OnViewBinderInterface onViewBinderInterface;

  public GroupRecommendViewBinder(OnViewBinderInterface onViewBinderInterface) {
    this.onViewBinderInterface = onViewBinderInterface;
  }

  @NonNull
  @Override
  public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.rv_item_group_recommend, parent, false);
    return new UIViewHolder(root);
  }

  @Override
  public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull GroupRecommendRes.DataBean.ListBean dataBean) {
    initData(holder, dataBean);
    holder.itemView.setOnClickListener(view -> {
      onViewBinderInterface.onItemClick(dataBean);
    });
  }

  public static class UIViewHolder extends RecyclerView.ViewHolder {
    TextView groupType, groupId, totalPeople;
    TextView desc, name, joinStatus;
    ImageView icon;
    RelativeLayout layout_middle;

    UIViewHolder(View itemView) {
      super(itemView);
      groupType = itemView.findViewById(R.id.groupType);
      groupId = itemView.findViewById(R.id.groupId);
      totalPeople = itemView.findViewById(R.id.totalPeople);
      desc = itemView.findViewById(R.id.desc);
      name = itemView.findViewById(R.id.name);
      icon = itemView.findViewById(R.id.icon);
      joinStatus = itemView.findViewById(R.id.joinStatus);
      layout_middle = itemView.findViewById(R.id.layout_middle);
    }
  }

  /**
   * Zero until a layout reports a positive width, then shared by every row of this binder.
   */
  private int layoutMiddleWidth;
  /**
   * Rewritten on each bind; the posted setGroupName reads whatever value the latest bind left
   * here.
   */
  private int groupTypeWidth;

  @SuppressLint("SetTextI18n")
  private void initData(UIViewHolder holder, GroupRecommendRes.DataBean.ListBean item) {
    // Topic 0 gets the first label in cyan and unselected; every other value gets the second
    // label, selected and in the player-time color.
    if (item.getTopic() == 0) {
      holder.groupType.setText("普通群");
      holder.groupType.setSelected(false);
      holder.groupType.setTextColor(ResourceUtils.getColorById(R.color.cyan2_ml));
    } else {
      holder.groupType.setText("赛事群");
      holder.groupType.setSelected(true);
      holder.groupType.setTextColor(ResourceUtils.getColorById(R.color.time_player));
    }
    ImageUtils.loadCircle(MyApp.getContext(), item.getGroupImg(), R.mipmap.my_nor_head, holder.icon);

    holder.groupId.setText("群号:" + item.getGroupNum());
    // The member count is formatted through the groupMember string resource.
    holder.totalPeople.setText(ResourceUtils.getString(R.string.groupMember, item.getGroupCount()));
    holder.desc.setText(item.getDesc());

    // Any positive isJoin shows the joined label on a gray background; 0 or less shows the join
    // label on blue.
    if (item.getIsJoin() > 0) {
      holder.joinStatus.setText("已加入");
      holder.joinStatus.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.round_corner_15dp_gray));
    } else {
      holder.joinStatus.setText("加入");
      holder.joinStatus.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.round_corner_15dp_blue));
    }

    //手动测量控件竖直方向和水平方向的尺寸
    int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    // Measuring with UNSPECIFIED specs yields the tag's natural text width before layout.
    holder.groupType.measure(w, h);
    groupTypeWidth = holder.groupType.getMeasuredWidth();
    // Each bind made while the width is still unknown adds a listener; the first positive layout
    // fills the shared width.
    if (layoutMiddleWidth == 0) {
      holder.layout_middle.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
          layoutMiddleWidth = holder.layout_middle.getMeasuredWidth();
          ViseLog.i("group 测量宽度 addOnLayoutChangeListener : layout_middle = " + layoutMiddleWidth + "屏幕宽度" + ResourceUtils.getScreenWidth()
              + " ; groupTypeWidth = " + groupTypeWidth);
          if (layoutMiddleWidth > 0) {
            // Posting defers the name update past the current layout; the listener then
            // unregisters itself.
            holder.name.post(() -> {
              setGroupName(holder, item);
              holder.layout_middle.removeOnLayoutChangeListener(this);
            });
          }
        }
      });
    }

    // Once the shared width is known, the name is sized at once.
    if (layoutMiddleWidth > 0) {
      setGroupName(holder, item);
    }

    setItemClick(holder, item);
  }

  private void setGroupName(UIViewHolder holder, GroupRecommendRes.DataBean.ListBean item) {
    // Example: middle 600px, tag 80px and dp2px(4)=8 cap the name at 512px.
    holder.name.setMaxWidth(layoutMiddleWidth - groupTypeWidth - ResourceUtils.dp2px(4));
    holder.name.setText(item.getGroupName());
  }

  /**
   * Listeners are set on every bind so each captures the current item; a recycled holder never
   * reports a stale bean.
   */
  private void setItemClick(UIViewHolder holder, GroupRecommendRes.DataBean.ListBean item) {
    holder.joinStatus.setOnClickListener(view -> {
      onViewBinderInterface.onJoin(item);
    });

    holder.icon.setOnClickListener(view -> {
      onViewBinderInterface.onItemClick(item);
    });

    holder.layout_middle.setOnClickListener(view -> {
      onViewBinderInterface.onItemClick(item);
    });
  }
}

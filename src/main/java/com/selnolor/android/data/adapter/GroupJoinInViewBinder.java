/*
 * Binds one row of the joined-groups list: a group-type tag, a round avatar, the latest message or
 * the group description, an unread badge and a width-capped group name. initData fills the views,
 * measures the tag and badge at their natural size, then calls setGroupName once the width of
 * layout_middle is known. That width lives in a binder field that all rows share. It is captured
 * by a one-shot layout listener and reused by every later bind. Tapping the row hands its bean to
 * the callback given to the constructor.
 */
package com.selnolor.android.data.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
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
import com.selnolor.android.group.create.entity.GroupHasJoinRes;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.vise.log.ViseLog;

public class GroupJoinInViewBinder extends ItemViewBinder<GroupHasJoinRes.DataBean, GroupJoinInViewBinder.UIViewHolder> {

  /**
   * Receives the bean of a tapped row; onBindViewHolder calls it unguarded, so the constructor
   * argument must be non-null.
   */
  public interface OnViewBinderInterface {

    void onItemClick(GroupHasJoinRes.DataBean dataBean);

  }

  private OnViewBinderInterface onViewBinderInterface;

  public GroupJoinInViewBinder(OnViewBinderInterface onViewBinderInterface) {
    this.onViewBinderInterface = onViewBinderInterface;
  }

  @NonNull
  @Override
  public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.rv_item_group_has_join, parent, false);
    return new UIViewHolder(root);
  }

  @Override
  public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull GroupHasJoinRes.DataBean dataBean) {
    initData(holder, dataBean);
    // The listener is replaced on every bind, so a recycled row reports its current bean rather
    // than the one it first showed.
    holder.itemView.setOnClickListener(view -> {
      onViewBinderInterface.onItemClick(dataBean);
    });
  }

  public static class UIViewHolder extends RecyclerView.ViewHolder {
    TextView groupType;
    TextView desc, name, joinStatus;
    ImageView icon;
    RelativeLayout layout_middle;

    UIViewHolder(View itemView) {
      super(itemView);
      groupType = itemView.findViewById(R.id.groupType);
      desc = itemView.findViewById(R.id.desc);
      name = itemView.findViewById(R.id.name);
      icon = itemView.findViewById(R.id.icon);
      joinStatus = itemView.findViewById(R.id.joinStatus);
      layout_middle = itemView.findViewById(R.id.layout_middle);
    }
  }

  /**
   * Shared by all rows: zero until a layout pass reports a positive width, then kept for the
   * binder's lifetime.
   */
  private int layoutMiddleWidth;
  /**
   * Overwritten by every bind, so setGroupName uses the widths left by the most recent initData
   * call.
   */
  private int groupTypeWidth, joinStatusWidth;

  @SuppressLint("SetTextI18n")
  private void initData(UIViewHolder holder, GroupHasJoinRes.DataBean item) {
    // A null topic hides the tag. Topic 0 shows the first label unselected in cyan, and any other
    // value shows the second label selected in the player-time color.
    if (item.getTopic() == null) {
      holder.groupType.setVisibility(View.GONE);
    } else if (item.getTopic() == 0) {
      holder.groupType.setVisibility(View.VISIBLE);
      holder.groupType.setText("普通群");
      holder.groupType.setSelected(false);
      holder.groupType.setTextColor(ResourceUtils.getColorById(R.color.cyan2_ml));
    } else {
      holder.groupType.setVisibility(View.VISIBLE);
      holder.groupType.setText("赛事群");
      holder.groupType.setSelected(true);
      holder.groupType.setTextColor(ResourceUtils.getColorById(R.color.time_player));
    }
    ImageUtils.loadCircle(MyApp.getContext(), item.getGroupImg(), R.mipmap.my_nor_head, holder.icon);

    // Non-empty content is prefixed with the sender, e.g. user "u" and content "hi" give "u:hi";
    // otherwise the group description is shown.
    if (StringUtils.isNotNull(item.getContent())) {
      holder.desc.setText(item.getUserName() + ":" + item.getContent());
    } else {
      holder.desc.setText(item.getDesc());
    }
    // Badge tiers: 0 hides it, 1–9 use the round background, 10–98 the rounded-corner one, and 99
    // or more show 99 with the group_add icon on the right.
    int count = item.getOfflineCount();
    if (count == 0) {
      holder.joinStatus.setVisibility(View.GONE);
    } else {
      holder.joinStatus.setVisibility(View.VISIBLE);

      if (count < 10) {
        holder.joinStatus.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.round_all_orange));
        holder.joinStatus.setCompoundDrawables(null, null, null, null);
      } else if (count < 99) {
        holder.joinStatus.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.round_corner_8dp_orange));
        holder.joinStatus.setCompoundDrawables(null, null, null, null);
      } else {
        count = 99;
        holder.joinStatus.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.round_corner_8dp_orange));
        Drawable dr = MyApp.getContext().getResources().getDrawable(R.drawable.group_add);
        // setCompoundDrawables draws nothing sensible without bounds, so the icon is sized to its
        // minimum dimensions first.
        dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
        holder.joinStatus.setCompoundDrawables(null, null, dr, null);
      }
    }
    // Text is set even when the badge is hidden, so a count of 0 still writes "0".
    holder.joinStatus.setText(count + "");

    //手动测量控件竖直方向和水平方向的尺寸
    int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    // UNSPECIFIED specs give the text's natural width, so the sizes are known before the row is
    // laid out.
    holder.groupType.measure(w, h);
    holder.joinStatus.measure(w, h);
    groupTypeWidth = holder.groupType.getMeasuredWidth();
    joinStatusWidth = holder.joinStatus.getMeasuredWidth();
    // Until a width is known, each bind adds its own listener; several rows bound before the first
    // layout can each register one.
    if (layoutMiddleWidth == 0) {
      holder.layout_middle.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
          layoutMiddleWidth = holder.layout_middle.getMeasuredWidth();
          ViseLog.i("group 测量宽度 addOnLayoutChangeListener : layout_middle = " + layoutMiddleWidth + "屏幕宽度" + ResourceUtils.getScreenWidth()
              + " ; groupTypeWidth = " + groupTypeWidth + " ; joinStatusWidth = " + joinStatusWidth);
          // The update is posted so the max width is applied after the current layout pass, and
          // the listener then removes itself so it runs once.
          if (layoutMiddleWidth > 0) {
            holder.name.post(() -> {
              setGroupName(holder, item);
              holder.layout_middle.removeOnLayoutChangeListener(this);
            });
          }
        }
      });
    }

    // Once the shared width is known, the name is sized immediately without waiting for a layout.
    if (layoutMiddleWidth > 0) {
      setGroupName(holder, item);
    }
  }

  /**
   * With a 600px middle, an 80px tag, a 40px badge and dp2px(4)=8, dp2px(23)=46, a visible badge
   * gives 600-80-8-8=504. A hidden badge gives 600-80-8+46+40=598, handing the badge's space to
   * the name.
   */
  private void setGroupName(UIViewHolder holder, GroupHasJoinRes.DataBean item) {
    if (holder.joinStatus.getVisibility() == View.VISIBLE) {
      holder.name.setMaxWidth(layoutMiddleWidth - groupTypeWidth - ResourceUtils.dp2px(4) - ResourceUtils.dp2px(4));
    } else {
      holder.name.setMaxWidth(layoutMiddleWidth - groupTypeWidth - ResourceUtils.dp2px(4) + ResourceUtils.dp2px(23) + joinStatusWidth);
    }
    holder.name.setText(item.getGroupName());
  }
}

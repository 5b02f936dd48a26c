/*
 * Feeds a StackLayout with a group's pinned messages, each shown as "nickname：" plus either a
 * bracketed media label or the raw text. Removal takes two taps. The first tap adds the position
 * to selectedIndex and rebinds so the button takes its confirm style. The second tap reports the
 * removal through Listener. The remove button shows only for roleType 1 or 2, and only while the
 * stack is collapsed or holds a single item. Tapping a card collapses an expanded stack, or
 * reports the item and switches status when collapsed.
 */
package com.selnolor.android.message.viewbinder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.selnolor.android.R;
import com.selnolor.android.utils.ResourceUtils;
import com.dralario.chat.ui.chat.model.GroupToppingMsg;
import com.lwy.stacklib.view.StackLayout;

import java.util.ArrayList;
import java.util.List;

public class GroupTopMsgAdapter extends StackLayout.Adapter<GroupTopMsgAdapter.ItemViewHolder> {

    private Context context;
    private List<GroupToppingMsg> messageList;
    /**
     * Positions tapped once and awaiting confirmation; they persist across rebinds until removed
     * here or cleared by clearSelectedIndex.
     */
    private List<Integer> selectedIndex = new ArrayList<>();
    /**
     * Starts at 0, so remove buttons stay hidden until setRoleType passes 1 or 2.
     */
    private int roleType;
    /**
     * Pixel paddings computed once per adapter for the two remove-button styles.
     */
    private int dp12 = ResourceUtils.dp2px(12);
    private int dp4 = ResourceUtils.dp2px(4);
    private int dp10 = ResourceUtils.dp2px(10);

    public GroupTopMsgAdapter(Context context, List<GroupToppingMsg> messageList) {
        this.context = context;
        this.messageList = messageList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the inflater applies no layout params from the item
        // root.
        return new ItemViewHolder(View.inflate(context, R.layout.item_group_message, null));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // status 1: stack expanded, 0: collapsed
        holder.cardView.setCardBackgroundColor(getView().getStatus() == 1 && position > 0 ? Color.parseColor("#F6F6F6") : Color.parseColor("#FFFFFF"));
        final GroupToppingMsg groupToppingMsg = messageList.get(position);

        Log.w("指定消息", groupToppingMsg.toString());
        holder.tvContent.setText(createMsg(groupToppingMsg));
        // 10023: system announcement
        if (groupToppingMsg.getMsgType() == 10023){
            // Announcements turn the remove button into a text-less arrow, so they never enter the
            // two-tap removal flow.
            holder.tvContent.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(R.drawable.ic_trumpet_group),null,null,null);
            holder.tvRemoveBtn.setText("");
            holder.tvRemoveBtn.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(R.drawable.ic_arrow_right_gray),null,null,null);
        }else{
            holder.tvContent.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(R.drawable.ic_group_topping_msg),null,null,null);
            holder.tvRemoveBtn.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            // Every property is set in both branches because recycled holders keep whatever a
            // previous bind left.
            if (selectedIndex.contains(position)){
                holder.tvRemoveBtn.setText(R.string.remove_topping);
                holder.tvRemoveBtn.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
                holder.tvRemoveBtn.setTypeface(Typeface.DEFAULT_BOLD);
                holder.tvRemoveBtn.setBackgroundResource(R.drawable.bg_remove_topping_btn);
                holder.tvRemoveBtn.setPadding(dp12,dp4,dp12,dp4);
            }else{
                holder.tvRemoveBtn.setText(R.string.remove);
                holder.tvRemoveBtn.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
                holder.tvRemoveBtn.setTypeface(Typeface.DEFAULT);
                holder.tvRemoveBtn.setBackground(null);
                holder.tvRemoveBtn.setPadding(dp10,dp10,0,dp10);
            }
        }


        // Example: roleType 2 with three items shows the button when status is 0 and hides it when
        // status is 1; with one item it shows regardless of status.
        holder.tvRemoveBtn.setVisibility(((roleType == 1 || roleType == 2) && (getItemCount() == 1 || (getItemCount() > 1 && getView().getStatus() == 0))) ? View.VISIBLE : View.GONE);
        holder.tvRemoveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, not re-read when the click
                // happens.
                if (selectedIndex.contains(position) && clickListener != null){
                    clickListener.onClickRemove(position);
                    // Cast to Integer so List.remove(Object) removes the value rather than the
                    // element at that index.
                    selectedIndex.remove((Integer)position);
                }else{
                    selectedIndex.add(position);
                    // Rebinding makes the tapped item show the confirm style.
                    notifyChanged();
                }
            }
        });

        holder.itemView.setOnClickListener(v -> {
            // In the collapsed branch the status switches only when a listener is set; without
            // one, the tap does nothing.
            if (getView().getStatus() == 1){
                getView().switchStatus();
            }else{
                if (clickListener != null) {
                    clickListener.onItemClick(position, groupToppingMsg);
                    getView().switchStatus();
                }
            }
        });
    }

    /**
     * Example: nickname "Ann" with type 10036 gives "Ann：[" + the video string + "]"; any other
     * type appends getContent().
     */
    private CharSequence createMsg(GroupToppingMsg msg) {
        // new StringBuilder(String) throws NullPointerException on null, so the nickname must be
        // non-null.
        StringBuilder builder = new StringBuilder(msg.getNickName());
        builder.append("：");

        // 10001: picture, 10036: video, 10035: file
        if (msg.getMsgType() == 10001){
            builder.append("[");
            builder.append(ResourceUtils.getString(R.string.picture));
            builder.append("]");
        } else if (msg.getMsgType() == 10036) {
            builder.append("[");
            builder.append(ResourceUtils.getString(R.string.video));
            builder.append("]");
        } else if  (msg.getMsgType() == 10035){
            builder.append("[");
            builder.append(ResourceUtils.getString(R.string.file));
            builder.append("]");
        }else{
            builder.append(msg.getContent());
        }
        // The builder itself is returned as the CharSequence, with no toString copy.
        return builder;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return messageList == null ? 0 : messageList.size();
    }

    /**
     * Only clears the set; the caller must trigger a rebind for buttons to lose the confirm style.
     */
    public void clearSelectedIndex() {
        selectedIndex.clear();
    }

    static class ItemViewHolder extends StackLayout.ViewHolder {

        TextView tvRemoveBtn;
        TextView tvContent;
        CardView cardView;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_group_msg);
            tvRemoveBtn = itemView.findViewById(R.id.tv_remove_btn);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }

    private Listener clickListener;

    /**
     * Callbacks for a collapsed-item tap and for a confirmed second tap on remove.
     */
    public interface Listener {
        void onItemClick(int position, GroupToppingMsg msg);

        void onClickRemove(int position);
    }

    public void setClickListener(Listener onItemClickListener) {
        this.clickListener = onItemClickListener;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }
}

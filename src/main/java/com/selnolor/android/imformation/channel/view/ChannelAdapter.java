/*
 * Lays out one flat adapter over two lists: position 0 is the "my" header, positions 1 to n are
 * the n user channels, position n+1 is the "other" header, and the other channels follow. Every
 * conversion between adapter position and list index subtracts the header offsets. Edit mode lives
 * in this adapter and is toggled by a payload the activity sends, not by a setter. Taps, long
 * presses and drags change the two lists directly and then send matching move or change
 * notifications, so the lists and the rows stay in step.
 */
package com.selnolor.android.imformation.channel.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.imformation.channel.constant.ChannelConst;
import com.selnolor.android.imformation.channel.helper.OnDragVHListener;
import com.selnolor.android.imformation.channel.helper.OnItemMoveListener;
import com.selnolor.android.imformation.entity.ChannelRes;

import java.util.List;

/**
 * The channel editor's grid: a "我的频道" title, the user's channels, a "更多频道" title and the
 * other channels. In edit mode a tap on one of the user's channels moves it to the others and a
 * long press drags it; a tap on another channel adds it to the user's. Fixed columns
 * (ChannelConst.CODE_FIXED_TRUE) never move.
 */
public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnItemMoveListener {
    public static final int TYPE_MY_CHANNEL_HEADER = 0;
    public static final int TYPE_MY = 1;
    public static final int TYPE_OTHER_CHANNEL_HEADER = 2;
    public static final int TYPE_OTHER = 3;

    /**
     * Payload of the range change the activity sends when edit mode is switched on or off.
     */
    public static final String canEditable = "canEditable";

    /**
     * Rows before the first user channel: only the "my" header.
     */
    private static final int COUNT_PRE_MY_HEADER = 1;
    /**
     * Rows before the first other channel, not counting user channels: both headers. An other
     * channel at list index i therefore sits at position n + 2 + i.
     */
    private static final int COUNT_PRE_OTHER_HEADER = COUNT_PRE_MY_HEADER + 1;

    private final LayoutInflater mInflater;
    private final ItemTouchHelper mItemTouchHelper;
    /**
     * Both lists are the caller's own objects, held by reference and mutated in place, so the
     * caller sees every move and reordering.
     */
    private final List<ChannelRes.DataBean> mMyChannelItems;
    private final List<ChannelRes.DataBean> mOtherChannelItems;
    /**
     * Starts false and changes only through the canEditable observer in the constructor.
     */
    private boolean isEditMode;
    private OnMyChannelItemClickListener mChannelItemClickListener;

    public interface OnMyChannelItemClickListener {
        void onItemClick(View v, int position);

        void onItemLongClick();
    }

    public ChannelAdapter(Context context, ItemTouchHelper helper, List<ChannelRes.DataBean> mMyChannelItems, List<ChannelRes.DataBean> mOtherChannelItems) {
        this.mInflater = LayoutInflater.from(context);
        this.mItemTouchHelper = helper;
        this.mMyChannelItems = mMyChannelItems;
        this.mOtherChannelItems = mOtherChannelItems;
        // The activity switches edit mode by sending the canEditable payload; each such change
        // flips the mode once, before the rows rebind.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                if (canEditable.equals(payload)) {
                    isEditMode = !isEditMode;
                }
            }
        });
    }

    public void setOnMyChannelItemClickListener(OnMyChannelItemClickListener listener) {
        this.mChannelItemClickListener = listener;
    }

    /**
     * Returns the live list itself, so it reflects the current order after any drags and moves.
     */
    public List<ChannelRes.DataBean> getmMyChannelItems() {
        return mMyChannelItems;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 user channels and 2 others, position 0 is the "my" header, 1 to 3 are user
        // channels, 4 is the "other" header and 5 to 6 are other channels.
        if (position == 0) {
            return TYPE_MY_CHANNEL_HEADER;
        } else if (position == mMyChannelItems.size() + 1) {
            return TYPE_OTHER_CHANNEL_HEADER;
        } else if (position > 0 && position < mMyChannelItems.size() + 1) {
            return TYPE_MY;
        } else {
            return TYPE_OTHER;
        }
    }

    @Override
    public int getItemCount() {
        // For 3 user channels and 2 others this gives 7 rows.
        return mMyChannelItems.size() + mOtherChannelItems.size() + COUNT_PRE_OTHER_HEADER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_MY_CHANNEL_HEADER:
                return new HeaderViewHolder(mInflater.inflate(R.layout.item_channel_my_header, parent, false));
            case TYPE_OTHER_CHANNEL_HEADER:
                return new HeaderViewHolder(mInflater.inflate(R.layout.item_channel_other_header, parent, false));
            case TYPE_MY:
                final MyViewHolder myHolder = new MyViewHolder(mInflater.inflate(R.layout.item_channel_my, parent, false));
                myHolder.itemView.setOnClickListener(v -> {
                    // The position is read at click time instead of being captured at bind time
                    // because rows shift as channels move; NO_POSITION means the row is mid-change
                    // and the click is dropped.
                    int position = myHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    if (isEditMode) {
                        // In edit mode a tap moves the channel out unless it is fixed. Outside
                        // edit mode the listener gets the list index, which is the position minus
                        // the header.
                        if (!isFixed(mMyChannelItems.get(position - COUNT_PRE_MY_HEADER))) {
                            moveMyToOther(position);
                        }
                    } else if (mChannelItemClickListener != null) {
                        mChannelItemClickListener.onItemClick(v, position - COUNT_PRE_MY_HEADER);
                    }
                });
                // A long press notifies the listener even on a fixed channel, but only a non-fixed
                // one starts a drag.
                myHolder.itemView.setOnLongClickListener(v -> {
                    int position = myHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return true;
                    if (mChannelItemClickListener != null) {
                        mChannelItemClickListener.onItemLongClick();
                    }
                    if (!isFixed(mMyChannelItems.get(position - COUNT_PRE_MY_HEADER))) {
                        mItemTouchHelper.startDrag(myHolder);
                    }
                    // Returning true consumes the press, so no ordinary click follows it.
                    return true;
                });
                return myHolder;
            default:
                final OtherViewHolder otherHolder = new OtherViewHolder(mInflater.inflate(R.layout.item_channel_other, parent, false));
                // A tap on an other channel adds it to the user's channels whether or not edit
                // mode is on.
                otherHolder.itemView.setOnClickListener(v -> {
                    int position = otherHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    moveOtherToMy(position);
                });
                return otherHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A canEditable payload only refreshes the edit icon of user-channel rows; headers and
        // other rows are left unchanged, and any other payload triggers a full bind.
        if (payloads.contains(canEditable)) {
            if (holder instanceof MyViewHolder) {
                showEditState((MyViewHolder) holder, mMyChannelItems.get(position - COUNT_PRE_MY_HEADER));
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            // Header rows fall through both branches because their layout carries no bound data.
            ChannelRes.DataBean item = mMyChannelItems.get(position - COUNT_PRE_MY_HEADER);
            myHolder.textView.setText(item.getColumnName());
            showEditState(myHolder, item);
        } else if (holder instanceof OtherViewHolder) {
            ((OtherViewHolder) holder).textView.setText(
                    mOtherChannelItems.get(position - mMyChannelItems.size() - COUNT_PRE_OTHER_HEADER).getColumnName());
        }
    }

    private void showEditState(MyViewHolder holder, ChannelRes.DataBean item) {
        // INVISIBLE rather than GONE keeps the icon's space, so toggling edit mode does not change
        // the row's size.
        holder.imgEdit.setVisibility(isEditMode && !isFixed(item) ? View.VISIBLE : View.INVISIBLE);
    }

    private boolean isFixed(ChannelRes.DataBean item) {
        return item.getFixed() == ChannelConst.CODE_FIXED_TRUE;
    }

    private void moveMyToOther(int position) {
        // The item goes to the front of the other channels. With 3 user channels, a tap at
        // position 2 removes index 1 and leaves 2, so the row moves to position 2 + 2 = 4, right
        // after the other header, which is now at 3.
        ChannelRes.DataBean item = mMyChannelItems.remove(position - COUNT_PRE_MY_HEADER);
        mOtherChannelItems.add(0, item);
        // The first of the other channels sits right after the other header, which has moved up
        // by one.
        notifyItemMoved(position, mMyChannelItems.size() + COUNT_PRE_OTHER_HEADER);
        // The moved row now has the other-channel view type, so it is rebound to match its new
        // type and list.
        notifyItemChanged(mMyChannelItems.size() + COUNT_PRE_OTHER_HEADER);
    }

    private void moveOtherToMy(int position) {
        // The other-channel index is the position minus n and both headers; with 3 user channels,
        // position 6 is index 1.
        ChannelRes.DataBean item = mOtherChannelItems.remove(position - mMyChannelItems.size() - COUNT_PRE_OTHER_HEADER);
        mMyChannelItems.add(item);
        // Appended last among the user channels: after the add, the new list size equals its
        // adapter position because user channels start at position 1. In the example above the row
        // moves to position 4.
        notifyItemMoved(position, mMyChannelItems.size());
        // The rebind gives the row the user-channel type, its text and the current edit-icon
        // state.
        notifyItemChanged(mMyChannelItems.size());
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Fixed columns keep their place: nothing is dragged onto them.
        if (isFixed(mMyChannelItems.get(toPosition - COUNT_PRE_MY_HEADER))) {
            return;
        }
        // Both positions must fall within the user channels (1 to n); dragging from 2 to 3 removes
        // index 1 and reinserts it at index 2, swapping the two.
        ChannelRes.DataBean item = mMyChannelItems.remove(fromPosition - COUNT_PRE_MY_HEADER);
        mMyChannelItems.add(toPosition - COUNT_PRE_MY_HEADER, item);
        notifyItemMoved(fromPosition, toPosition);
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder implements OnDragVHListener {
        TextView textView;
        ImageView imgEdit;

        MyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_channel_name);
            imgEdit = itemView.findViewById(R.id.iv_channel_edit);
        }

        @Override
        public void onItemSelected() {
            // The channel name is marked selected only while its row is being dragged.
            textView.setSelected(true);
        }

        @Override
        public void onItemFinish() {
            textView.setSelected(false);
        }
    }

    /**
     * These rows are never dragged, since only user channels call startDrag, so the drag callbacks
     * do nothing.
     */
    static class OtherViewHolder extends RecyclerView.ViewHolder implements OnDragVHListener {
        TextView textView;

        OtherViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_channel_name);
        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemFinish() {
        }
    }
}

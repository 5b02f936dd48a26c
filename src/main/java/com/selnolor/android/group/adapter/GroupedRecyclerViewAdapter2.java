/*
 * Maps flat adapter positions to (group, header/child/footer) and back, by walking the groups from
 * the start and summing each group's size, so every lookup costs time in the number of groups.
 * Subclasses give only counts, layouts and binding. locate drives the view type, the full bind and
 * the payload bind, and getPositionForChild drives notifyChildChanged. Click listeners are set on
 * each bind for headers and children, not for footers.
 */
package com.selnolor.android.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import java.util.List;

/**
 * A list of groups, each an optional header, its children and an optional footer, flattened
 * into one RecyclerView. Subclasses give the counts, the layouts and the binding; a child rebound
 * with payloads goes to onBindChildViewHolder(holder, group, child, payloads).
 */
public abstract class GroupedRecyclerViewAdapter2 extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * View types; the same values are passed on to the layout getters.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_CHILD = 3;

    protected Context mContext;
    private OnHeaderClickListener onHeaderClickListener;
    private OnChildClickListener onChildClickListener;

    public GroupedRecyclerViewAdapter2(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    /**
     * viewType is TYPE_HEADER, TYPE_FOOTER or TYPE_CHILD, so each getter sees a single value.
     */
    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    /**
     * The default ignores the payloads and binds the child in full; a subclass may override it for
     * partial updates.
     */
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition, List<Object> payloads) {
        onBindChildViewHolder(holder, groupPosition, childPosition);
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        onHeaderClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        onChildClickListener = listener;
    }

    /**
     * The groups changed: everything is drawn again.
     */
    public void notifyDataChanged() {
        // Redraws every position, since group sizes may have changed.
        notifyDataSetChanged();
    }

    public void notifyChildChanged(int groupPosition, int childPosition) {
        // Rebinds a single child at its flat position.
        notifyItemChanged(getPositionForChild(groupPosition, childPosition));
    }

    /**
     * Rows taken by a group; for example header, 3 children and footer give 5.
     */
    private int groupSize(int groupPosition) {
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition) + (hasFooter(groupPosition) ? 1 : 0);
    }

    /**
     * Sum of the earlier groups, then past the header; for example groups of 5 and 4 rows, with
     * child 1 of group 1 behind a header, give 5 + 1 + 1 = 7.
     */
    private int getPositionForChild(int groupPosition, int childPosition) {
        int position = 0;
        for (int i = 0; i < groupPosition; i++) position += groupSize(i);
        return position + (hasHeader(groupPosition) ? 1 : 0) + childPosition;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Recomputed by walking every group on each call.
        for (int i = 0; i < getGroupCount(); i++) count += groupSize(i);
        return count;
    }

    /**
     * {group, type, child} of an adapter position.
     */
    private int[] locate(int position) {
        // Example with groups [header, 3 children, footer] and [header, 2 children]: position 6
        // skips group 0 (size 5) to leave 1, which in group 1 is past the header, so child 0; the
        // result is {1, TYPE_CHILD, 0}.
        for (int group = 0; group < getGroupCount(); group++) {
            int size = groupSize(group);
            if (position < size) {
                if (hasHeader(group)) {
                    if (position == 0) return new int[]{group, TYPE_HEADER, -1};
                    position--;
                }
                if (position < getChildrenCount(group)) return new int[]{group, TYPE_CHILD, position};
                return new int[]{group, TYPE_FOOTER, -1};
            }
            position -= size;
        }
        // A position at or beyond getItemCount throws.
        throw new IndexOutOfBoundsException("no item at " + position);
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1];
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType) : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        // A layout of 0 (GroupedListAdapter's footer) is an item with no view of its own.
        return new BaseViewHolder(layout == 0 ? new View(mContext) : LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int[] item = locate(position);
        if (item[1] == TYPE_HEADER) {
            // The listener captures the group found in this bind; a rebind after changes sets it
            // again.
            holder.itemView.setOnClickListener(v -> {
                if (onHeaderClickListener != null) onHeaderClickListener.onHeaderClick(this, holder, item[0]);
            });
            onBindHeaderViewHolder(holder, item[0]);
        } else if (item[1] == TYPE_FOOTER) {
            // Footers are bound without a click listener.
            onBindFooterViewHolder(holder, item[0]);
        } else {
            holder.itemView.setOnClickListener(v -> {
                if (onChildClickListener != null) onChildClickListener.onChildClick(this, holder, item[0], item[2]);
            });
            onBindChildViewHolder(holder, item[0], item[2]);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        int[] item = locate(position);
        // Payloads are honoured only for children; headers, footers and empty payloads get the
        // full bind.
        if (payloads.isEmpty() || item[1] != TYPE_CHILD) {
            onBindViewHolder(holder, position);
        } else {
            onBindChildViewHolder(holder, item[0], item[2], payloads);
        }
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter2 adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter2 adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }
}

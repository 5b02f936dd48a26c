/*
 * Shows one row per item of a list that the caller owns; the adapter keeps that reference, so
 * changes made by the caller need a notify call. Taps are passed up as positions, not items: the
 * join button goes to OnJoinListener and the rest of the row to OnItemClickListener. Each position
 * is read at click time, so it reflects moves made since the bind.
 */
package com.selnolor.android.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.group.create.entity.GroupRecommendRes;
import com.selnolor.android.utils.ImageUtils;

import java.util.List;

/**
 * Recommended or found topic groups: icon, name, description and member count, with a button
 * that joins the group (or enters it when already joined, isJoin > 0). Both listeners get the
 * row's position in the list the adapter was made with.
 */
public class RVGroupRecommendMainAdapter extends RecyclerView.Adapter<RVGroupRecommendMainAdapter.Holder> {
    private final Context context;
    /**
     * Held by reference and never copied, so getItemCount follows the caller's list.
     */
    private final List<GroupRecommendRes.DataBean.ListBean> list;
    private OnJoinListener onJoinListener;
    private OnItemClickListener onItemClickListener;

    public RVGroupRecommendMainAdapter(Context context, List<GroupRecommendRes.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnJoinListener(OnJoinListener onJoinListener) {
        this.onJoinListener = onJoinListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.rv_item_group_recommend_main, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GroupRecommendRes.DataBean.ListBean group = list.get(position);
        // Loaded as a circle, with the default head image used as the placeholder.
        ImageUtils.loadCircle(context, group.getGroupImg(), R.mipmap.my_nor_head, holder.icon);
        holder.name.setText(group.getGroupName());
        holder.desc.setText(group.getDesc());
        // The member count is put into a formatted string resource.
        holder.count.setText(context.getString(R.string.args_group_member_count, group.getGroupCount()));
        // A positive isJoin shows "enter"; 0 or less shows "join"; the listener decides what the
        // tap does.
        holder.join.setText(group.getIsJoin() > 0 ? R.string.enter_group : R.string.join_group);
        holder.join.setOnClickListener(v -> {
            // getAdapterPosition is read at click time and is -1 (NO_POSITION) when the row is no
            // longer in the adapter.
            if (onJoinListener != null) onJoinListener.onJoin(holder.getAdapterPosition());
        });
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // One row per item in the caller's list.
        return list.size();
    }

    public interface OnJoinListener {
        void onJoin(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        TextView desc;
        TextView count;
        TextView join;

        Holder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            desc = itemView.findViewById(R.id.desc);
            count = itemView.findViewById(R.id.count);
            join = itemView.findViewById(R.id.join);
        }
    }
}

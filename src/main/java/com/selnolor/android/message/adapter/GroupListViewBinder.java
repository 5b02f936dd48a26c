/*
 * Shows one group (GroupInfoModel) as a list row with its image, its name and its member total,
 * and passes row taps to an optional listener. When matching text has been set, that text is
 * highlighted within the group name. The text is stored by setHighLightColor and read on every
 * bind, so rows bound before a change keep their old highlighting until they are bound again.
 */
package com.selnolor.android.message.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.message.entity.GroupInfoModel;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.CommonUtils;
import com.selnolor.android.utils.ImageUtils;

public class GroupListViewBinder extends ItemViewBinder<GroupInfoModel, GroupListViewBinder.Holder> {

    private OnItemClickListener listener;
    /**
     * Holds the text passed to setHighLightColor. When it is non-empty, each bind marks it inside
     * the group name.
     */
    private String words;

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_message_group_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull GroupInfoModel groupInfoModel) {
        // The divider is hidden only at position 0, so every row except the first shows it.
        holder.line.setVisibility(getPosition(holder) > 0 ? View.VISIBLE : View.GONE);
        ImageUtils.loadImage(holder.civGroupHeaderImg, groupInfoModel.getGroupImg(), R.drawable.ic_place_holder_user_header);
        // A null or empty words value leaves the name plain. Otherwise CommonUtils.highLight
        // colors that text inside the name, using the fixed color parsed from "#f26161".
        if (TextUtils.isEmpty(words)) {
            holder.tvGroupName.setText(groupInfoModel.getGroupName());
        } else {
            holder.tvGroupName.setText(CommonUtils.highLight(groupInfoModel.getGroupName(), words, Color.parseColor("#f26161")));
        }

        // A total of 12 is shown as "(12)".
        holder.tvCount.setText("(" + groupInfoModel.getTotal() + ")");

        // Each bind replaces the listener, so a recycled row reports the model it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(groupInfoModel);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_group_header_img)
        CircleImageView civGroupHeaderImg;
        @BindView(R.id.tv_group_name)
        TextView tvGroupName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.cut_line)
        View line;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The value given here is stored in words and used by onBindViewHolder as the text to
     * highlight. The highlight color itself is fixed in onBindViewHolder.
     */
    public void setHighLightColor(String highLightColor) {
        this.words = highLightColor;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(GroupInfoModel model);
    }
}

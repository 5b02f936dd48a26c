/*
 * Renders one contact row in a MultiType list: avatar, display name, online label and divider. The
 * full bind prefers the remark to the nickname. When a keyword has been set through
 * setHighLightColor, that name is highlighted. The payload bind lets the list refresh only the
 * online label by passing REFRESH_ONLINE_STATE, so the whole row is not rebound. Clicks reach the
 * listener from setOnItemClick together with the row's position.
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
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.CommonUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.Utils;
import com.dralario.chat.ui.contact.model.Contact;

import java.util.List;

public class MessageContactItemViewBinder extends ItemViewBinder<Contact, MessageContactItemViewBinder.Holder> {
    private OnItemClick listener;
    /**
     * Keyword highlighted in the displayed name; null or empty means the name is shown as plain
     * text.
     */
    private String words;
    /**
     * Payload value that the three-argument onBindViewHolder matches case-insensitively to update
     * only the online label.
     */
    public static final String REFRESH_ONLINE_STATE = "refresh_online_state";//通知刷新在线状态

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_message_contact, viewGroup, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Contact item) {
        ImageUtils.loadImage(holder.civContactHeadImg, item.getHeadImg(), R.drawable.ic_place_holder_user_header);
        // A non-empty remark always wins over the nickname, with or without a keyword; for example
        // remark "Boss" and nickname "Li" show "Boss".
        if (TextUtils.isEmpty(words)) {
            if (TextUtils.isEmpty(item.getRemark())) {
                holder.tvName.setText(item.getNickName());
            } else {
                holder.tvName.setText(item.getRemark());
            }
        } else {
            if (TextUtils.isEmpty(item.getRemark())) {
                holder.tvName.setText(CommonUtils.highLight(item.getNickName(), words, Color.parseColor("#f26161")));
            } else {
                holder.tvName.setText(CommonUtils.highLight(item.getRemark(), words, Color.parseColor("#f26161")));
            }

        }
        // Rows flagged isLast get no divider, and both states are set because holders are
        // recycled.
        holder.cutLine.setVisibility(item.isLast() ? View.GONE : View.VISIBLE);
        if (listener != null) {
            // The position is read through getPosition at click time, so it follows the row even
            // if it moved without a rebind.
            holder.itemView.setOnClickListener(v -> listener.onItemClick(getPosition(holder), item));
        }

        // Only getIsOnline() == 1 counts as online; any other value shows the offline label in
        // grey.
        holder.tv_online.setSelected(item.getIsOnline() == 1);
        if (item.getIsOnline() == 1) {
            holder.tv_online.setSelected(true);
            holder.tv_online.setText("[在线]");
            holder.tv_online.setTextColor(Color.parseColor("#f26161"));
        } else {
            holder.tv_online.setSelected(false);
            holder.tv_online.setText("[离线]");
            holder.tv_online.setTextColor(Color.parseColor("#C8C8C8"));
        }

    }

    public void setHighLightColor(String words) {
        this.words = words;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Contact item, @NonNull List<?> payloads) {
        // An empty payload list means a full rebind. Otherwise only the first payload is checked,
        // and an unrecognised value leaves the row's content as it was.
        if (Utils.isEmpty(payloads)) {
            onBindViewHolder(holder, item);
        } else {
            if (REFRESH_ONLINE_STATE.equalsIgnoreCase((String) payloads.get(0))) {
                holder.tv_online.setSelected(item.getIsOnline() == 1);
                if (item.getIsOnline() == 1) {
                    holder.tv_online.setText("[在线]");
                    holder.tv_online.setTextColor(Color.parseColor("#f26161"));
                } else {
                    holder.tv_online.setText("[离线]");
                    holder.tv_online.setTextColor(Color.parseColor("#C8C8C8"));
                }
            }
        }
        // Unlike the two-argument bind, this listener is attached every time and reads the
        // listener field at click time, so a listener set later still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(getPosition(holder), item);
                }
            }
        });


    }


    public void setOnItemClick(OnItemClick itemClick) {
        this.listener = itemClick;
    }


    public interface OnItemClick {
        void onItemClick(int position, Contact contact);
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_contact_head_img)
        CircleImageView civContactHeadImg;
        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_online)
        TextView tv_online;

        @BindView(R.id.cut_line)
        View cutLine;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}

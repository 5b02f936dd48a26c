/*
 * Shows one contact as an icon cell: a rounded avatar, a name and a role badge. The name prefers
 * the display name of the contact stored locally under the same id, falling back to the item's own
 * fields. Taps on the cell go to an optional OnItemClickListener.
 */
package com.selnolor.android.message.viewbinder;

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
import com.dralario.chat.utils.DbController;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.dralario.chat.ui.contact.model.Contact;

public class MemberIconViewBinder extends ItemViewBinder<Contact, MemberIconViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_member_icon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Contact item) {
        // The 25 dp corner radius is converted to pixels for the current screen density before it
        // is passed to the image loader.
        ImageUtils.loadImageWithCorner(holder.ivIcon, item.getHeadImg(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(25.0F));

        // A database lookup on every bind, keyed by the item's id. A locally stored contact with a
        // display name takes priority over the data carried by the item.
        Contact localContact = DbController.getInstance(MyApp.getContext())
                .queryContactById(item.getId());

        if (localContact != null && StringUtils.isNotNull(localContact.getDisplayName())) {
            holder.tvName.setText(localContact.getDisplayName());
        } else if (StringUtils.isNotNull(item.getNickName())) {
            holder.tvName.setText(item.getDisplayName());
        } else {
            holder.tvName.setText("");
        }

        // Uses the same badge rules as the member-management row: role 1 is the owner, role 2 a
        // manager, and a getHasSpeaking() value of 0 shows the muted icon.
        if (item.getRoleType() == 1) {
            ImageUtils.load(R.drawable.icon_group_owner, holder.ivRole);
            holder.ivRole.setVisibility(View.VISIBLE);
        } else if (item.getRoleType() == 2) {
            ImageUtils.load(R.drawable.icon_group_manager, holder.ivRole);
            holder.ivRole.setVisibility(View.VISIBLE);
        } else {
            if (item.getHasSpeaking() == 0) {
                ImageUtils.load(R.drawable.icon_disable_speaking, holder.ivRole);
                holder.ivRole.setVisibility(View.VISIBLE);
            } else {
                holder.ivRole.setVisibility(View.GONE);
            }
        }

        holder.llLayout.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(item);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        LinearLayout llLayout;
        ImageView ivIcon;
        ImageView ivRole;
        TextView tvName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // The casts assume item_member_icon holds these ids with these view types. A missing
            // id would leave the field null.
            llLayout = (LinearLayout) itemView.findViewById(R.id.ll_member_layout);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivRole = (ImageView) itemView.findViewById(R.id.iv_role);
        }
    }


    /**
     * Optional click target. The click handler checks it for null when tapped, so it can be set or
     * replaced at any time.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(Contact item);
    }
}

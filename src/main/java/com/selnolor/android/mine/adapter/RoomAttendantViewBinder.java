/*
 * Binds one room attendant row: the avatar, the nickname, the grant date placed into a string
 * resource, and a revoke button. The divider is hidden on the last row. The holder's annotated
 * fields are filled by ButterKnife.bind through the matching binding class, and revoke taps go to
 * the listener stored by setOnRevocationListener.
 */
package com.selnolor.android.mine.adapter;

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
import com.selnolor.android.mine.entity.RoomAttendant;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;

public class RoomAttendantViewBinder extends ItemViewBinder<RoomAttendant, RoomAttendantViewBinder.Holder> {

    private OnRevocationListener onRevocationListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_room_attendant, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull RoomAttendant bean) {

        int position = getPosition(holder);
        // Compares against the adapter's item count at bind time. With 3 items, position 2 hides
        // the line and positions 0 and 1 show it. After an append, the old last row keeps its
        // hidden line until it is bound again.
        holder.cutLine.setVisibility(position == getAdapter().getItemCount() - 1 ? View.GONE : View.VISIBLE);

        // No empty check here; the image is passed straight to ImageUtils with the user
        // placeholder drawable as its fallback image.
        ImageUtils.loadImage(holder.iconRoomAttendant, bean.getHeadImg(), R.drawable.ic_place_holder_user_header);

        holder.tvNameRoomAttendant.setText(bean.getNickName());
        holder.tvDateAccredit.setText(ResourceUtils.getString(R.string.args_date_accredit_room_attendant, bean.getCreateTime()));
        // The bean is captured at bind, but the listener and the position are read on click, so
        // after a removal the reported position is the row's current one.
        holder.tvRevocation.setOnClickListener(v -> {
            if (onRevocationListener != null) {
                onRevocationListener.onRevocation(bean, getPosition(holder));
            }
        });

    }

    public void setOnRevocationListener(OnRevocationListener onRevocationListener) {
        this.onRevocationListener = onRevocationListener;
    }

    public interface OnRevocationListener {
        void onRevocation(RoomAttendant user, int position);
    }


    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_room_attendant)
        CircleImageView iconRoomAttendant;
        @BindView(R.id.tv_revocation)
        TextView tvRevocation;
        @BindView(R.id.tv_name_room_attendant)
        TextView tvNameRoomAttendant;
        @BindView(R.id.tv_date_accredit_room_attendant)
        TextView tvDateAccredit;
        @BindView(R.id.cut_line)
        View cutLine;

        Holder(View itemView) {
            super(itemView);
            // Fills the five annotated fields; the returned unbinder is not kept, so the fields
            // stay set for the holder's whole life.
            ButterKnife.bind(this, itemView);
        }
    }
}

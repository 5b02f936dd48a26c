/*
 * Binds BannedUser entries into list rows with an avatar, a name, a banned date and a button to
 * lift the ban. Views are resolved by Butter Knife when a Holder is built, and each bind fills
 * them from the current entry. A tap on the button passes the entry and its position to the
 * OnLiftTheBanListener set through setOnLiftTheBanListener.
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
import com.selnolor.android.mine.entity.BannedUser;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;

public class BannedUserViewBinder extends ItemViewBinder<BannedUser, BannedUserViewBinder.Holder> {

    /**
     * 解除禁言/拉黑操作接口
     */
    public interface OnLiftTheBanListener {
        /**
         * 解除
         */
        void onLiftTheBan(BannedUser user, int pos);
    }

    /**
     * Read when the button is tapped; while it is null, taps do nothing.
     */
    private OnLiftTheBanListener onLiftTheBanListener;

    public void setOnLiftTheBanListener(OnLiftTheBanListener onLiftTheBanListener) {
        this.onLiftTheBanListener = onLiftTheBanListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return new Holder(inflater.inflate(R.layout.item_banned_user, container, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull BannedUser viewBean) {
        //最后一条裁剪线不显示
        holder.cutLine.setVisibility(getPosition(holder) == (getAdapter().getItemCount() - 2) ? View.GONE : View.VISIBLE);

        // The placeholder header image is used as the fallback resource passed to the loader.
        ImageUtils.loadImage(holder.iconBannedUser, viewBean.getHeadImg(), R.drawable.ic_place_holder_user_header);
        holder.tvNameBannedUser.setText(viewBean.getNickName());
        // The creation time is inserted into the args_date_banned string as given, with no date
        // parsing here.
        holder.tvDateBanned.setText(ResourceUtils.getString(R.string.args_date_banned, viewBean.getCreateTime()));

        // Position is read at tap time, so it matches the adapter after earlier removals.
        holder.tvLiftTheBan.setOnClickListener(v -> {
            if (null != onLiftTheBanListener) {
                onLiftTheBanListener.onLiftTheBan(viewBean, getPosition(holder));
            }
        });
    }

    /**
     * Fields must stay non-private because the binding class assigns them directly.
     */
    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_banned_user)
        CircleImageView iconBannedUser;

        @BindView(R.id.tv_lift_the_ban)
        TextView tvLiftTheBan;

        @BindView(R.id.tv_name_banned_user)
        TextView tvNameBannedUser;

        @BindView(R.id.tv_date_banned)
        TextView tvDateBanned;

        @BindView(R.id.cut_line)
        View cutLine;

        Holder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView; any view missing from the layout throws
            // here.
            ButterKnife.bind(this, itemView);
        }
    }
}

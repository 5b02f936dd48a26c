/*
 * Binds Fans entries into follower rows with an avatar, a nickname, a follow date and a divider.
 * Views are resolved by Butter Knife in the Holder constructor, and each bind only copies the
 * current entry into them. The row has no tap handling.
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
import com.selnolor.android.mine.entity.Fans;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;

public class FansViewBinder extends ItemViewBinder<Fans, FansViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return new Holder(inflater.inflate(R.layout.item_my_fans, container, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Fans viewBean) {
        //第一条裁剪线不显示
        holder.cutLine.setVisibility(getPosition(holder) == 0 ? View.GONE : View.VISIBLE);

        // The placeholder header image is passed to the loader as the fallback resource.
        ImageUtils.loadImage(holder.iconFans, viewBean.getHeadImg(), R.drawable.ic_place_holder_user_header);
        holder.tvNameFans.setText(viewBean.getNickName());
        // The creation time is inserted unchanged into the args_date_attention_fans string.
        holder.tvDateAttention.setText(ResourceUtils.getString(R.string.args_date_attention_fans,
                viewBean.getCreateTime()));
    }

    /**
     * Fields are left non-private so the binding class can assign them directly.
     */
    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_fans)
        CircleImageView iconFans;

        @BindView(R.id.tv_name_fans)
        TextView tvNameFans;

        @BindView(R.id.tv_date_attention_fans)
        TextView tvDateAttention;

        @BindView(R.id.cut_line)
        View cutLine;

        Holder(@NonNull View itemView) {
            super(itemView);
            // Resolves all four @BindView fields from itemView; a view missing from item_my_fans
            // throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}

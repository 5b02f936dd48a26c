/*
 * Binds image path strings to list rows: each row loads its image into ivPic with 6dp rounded
 * corners and reports taps to an optional listener. onBindViewHolder also sets the row margins
 * from its position. The tap listener is read at click time, so it can be set before or after
 * binding. Taps made while no listener is set are ignored.
 */
package com.selnolor.android.community.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;

import java.util.List;

/**
 * @description 图片显示
 */

public class CommunityInfoImageViewBinder extends ItemViewBinder<String, CommunityInfoImageViewBinder.Holder> {

    private Context mContext;
    /**
     * Optional; null until setOnClickListener is called.
     */
    private OnImageClickListener onClickListener;

    public CommunityInfoImageViewBinder(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_image_community_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull String item) {
        // RecyclerView supplies RecyclerView.LayoutParams, a MarginLayoutParams subclass, so the
        // cast holds for rows it lays out.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        int marginSize = ResourceUtils.dp2px(6.0F);
        // Positions 0 to 2 get no top margin and later ones get 6dp; for example, position 3 is
        // given a 6dp top margin. Every row gets a 6dp right margin.
        layoutParams.setMargins(0, ResourceUtils.dp2px(getPosition(holder) > 2 ? 6.0F : 0.0F), marginSize, 0);
        ImageUtils.loadImageByAppResourceWithCorner(holder.ivPic, item, "community009", ResourceUtils.dp2px(6.0F));
        holder.itemView.setOnClickListener(view -> {
            if (onClickListener != null) {
                // Passes the adapter's whole item list with the position, so the receiver can page
                // through all images starting at the tapped one.
                onClickListener.onClickImage(view, getAdapter().getItems(), getPosition(holder),item);
            }
        });
    }

    public void setOnClickListener(OnImageClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnImageClickListener {
        void onClickImage(View view, List<?> imageUrls, int position,String imagePath);
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView ivPic;

        Holder(View itemView) {
            super(itemView);
            // Looked up without Butter Knife, so this holder has no binding class to unbind.
            ivPic = itemView.findViewById(R.id.iv_pic);
        }
    }
}

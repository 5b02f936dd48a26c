/*
 * Shows chat messages as square thumbnails in a four-column search grid, each with a selectable
 * check mark and a highlight overlay. A full bind loads the image from the message content and
 * sizes it to a quarter of the usable screen width. It also wires click and select callbacks when
 * a listener is set. A bind with payloads refreshes only the check mark and overlay from the
 * message's selected flag. The listener has to be set before binding, because handlers are
 * attached only during a full bind.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.dralario.chat.ui.chat.model.ChatMessage;

import java.util.List;

public class SearchPhotoItemViewBinder extends ItemViewBinder<ChatMessage, SearchPhotoItemViewBinder.Holder> {
    private OnItemClick onItemClick;

    public static final int LOAD_SELECTED=1;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_search_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ChatMessage msg) {
        ImageUtils.loadImage(holder.ivImg, msg.getContent(), R.drawable.shape_bg_photo, R.drawable.shape_bg_photo);
        // Four equal columns share the screen width after 27dp of spacing: on a 1080px screen at
        // 3x density that is (1080 - 81) / 4 = 249px per side, with the remainder dropped by
        // integer division.
        int imgWidth = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(27))/4;
        // The cast assumes ivImg sits inside a RelativeLayout, and the existing params object is
        // changed in place.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.ivImg.getLayoutParams();
        layoutParams.width = imgWidth;
        layoutParams.height = imgWidth;

        // With no listener nothing is attached, so a reused holder keeps whatever click handlers
        // an earlier bind gave it.
        if (onItemClick!=null){
            // getPosition(holder) runs when the click happens, not when the row is bound, so the
            // position reported follows later moves in the list.
            holder.itemView.setOnClickListener(v ->onItemClick.onItemClick(getPosition(holder),msg));
            holder.ivSelect.setOnClickListener(v -> onItemClick.onItemSelected(getPosition(holder),
                    msg));
        }
        holder.ivSelect.setSelected(msg.isSelected());
        holder.viewBg.setVisibility(msg.isSelected() ?View.VISIBLE:View.GONE);

    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ChatMessage item, @NonNull List<?> payloads) {
        super.onBindViewHolder(holder, item, payloads);
        // An empty payload list means a full rebind, and any non-empty list is treated as a
        // selection change.
        if (payloads.isEmpty()){
            onBindViewHolder(holder,item);
        }else {
            holder.ivSelect.setSelected(item.isSelected());
            holder.viewBg.setVisibility(item.isSelected() ?View.VISIBLE:View.GONE);
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick{
        void onItemClick(int position,ChatMessage msg);
        void onItemSelected(int position, ChatMessage item);
    }

    /**
     * The view fields are filled by ButterKnife.bind in the constructor, which is why they stay
     * non-private.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.view_bg)
        View viewBg;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.layout_parent)
        RelativeLayout layoutParent;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


}

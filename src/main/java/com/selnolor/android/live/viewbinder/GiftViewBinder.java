/*
 * Binds GiftBean cells of the gift panel with a background and name colour fixed per binder
 * instance, and marks the cell whose id equals selectedGiftId as selected. A tap works out the new
 * state by comparing with selectedGiftId: tapping the selected gift clears it here and reports
 * false, and tapping another reports true and leaves the stored id unchanged until
 * setSelectedGiftId is called. A redraw carrying REFRESH_SELECT_STATE updates only the selected
 * flag and skips the name, price and picture.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.commom.entity.GiftBean;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.Utils;

import java.util.List;

/**
 * A gift of the gift panel: picture, name and price (球票 for amount type 1, else 球钻). A tap
 * selects the gift, a second tap on the selected one deselects it; the panel keeps the selected id
 * here (setSelectedGiftId) and redraws its pages with the "refresh_select_state" payload.
 */
public class GiftViewBinder extends ItemViewBinder<GiftBean, GiftViewBinder.Holder> {

    /**
     * The payload GiftInputLayout sends when only the selection changed.
     */
    public static final String REFRESH_SELECT_STATE = "refresh_select_state";

    private final int bgResId;
    private final int nameColor;
    /**
     * -1 means nothing is selected, so no cell matches while it holds.
     */
    private int selectedGiftId = -1;
    private OnGiftClickListener onGiftClickListener;

    public GiftViewBinder(int bgResId, int nameColor) {
        this.bgResId = bgResId;
        this.nameColor = nameColor;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_gift, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull GiftBean gift) {
        // Background and name colour come from the constructor, so each binder instance can give
        // its cells a different look.
        holder.llGift.setBackgroundResource(bgResId);
        holder.llGift.setSelected(gift.getId() == selectedGiftId);
        holder.tvGiftName.setTextColor(nameColor);
        holder.tvGiftName.setText(gift.getGiftName());
        ImageUtils.loadImage(holder.ivGift, gift.getImg(), R.drawable.icon_default_gift, R.drawable.icon_default_gift);
        holder.tvGiftPrice.setText(priceText(gift));
        holder.llGift.setOnClickListener(v -> {
            // True when the tapped gift is not the selected one: with selectedGiftId 5, tapping
            // gift 5 gives false and clears the selection, while tapping gift 7 gives true and
            // leaves 5 stored until setSelectedGiftId(7) is called.
            boolean selected = gift.getId() != selectedGiftId;
            if (!selected) {
                selectedGiftId = -1;
                holder.llGift.setSelected(false);
            }
            // The listener is told in both cases; when no listener is set, a deselect still clears
            // the state here.
            if (onGiftClickListener != null) {
                onGiftClickListener.onGiftClick(gift, selected);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull GiftBean gift, @NonNull List<?> payloads) {
        // Only the first payload is checked; any other payload, or none, falls through to the full
        // two-argument bind.
        if (!Utils.isEmpty(payloads) && REFRESH_SELECT_STATE.equals(payloads.get(0))) {
            holder.llGift.setSelected(gift.getId() == selectedGiftId);
        } else {
            super.onBindViewHolder(holder, gift, payloads);
        }
    }

    private static String priceText(GiftBean gift) {
        // Whole amounts drop the fraction, so 10.0 gives "10" and 2.5 stays "2.5"; the unit is
        // appended afterwards.
        String amount = gift.getAmount() == (long) gift.getAmount()
                ? String.valueOf((long) gift.getAmount()) : String.valueOf(gift.getAmount());
        return amount + (gift.getAmountType() == 1 ? "球票" : "球钻");
    }

    /**
     * This only stores the id; cells show it on their next bind, for example after a notify with
     * REFRESH_SELECT_STATE.
     */
    public void setSelectedGiftId(int selectedGiftId) {
        this.selectedGiftId = selectedGiftId;
    }

    public void setOnGiftClickListener(OnGiftClickListener onGiftClickListener) {
        this.onGiftClickListener = onGiftClickListener;
    }

    public interface OnGiftClickListener {
        void onGiftClick(GiftBean gift, boolean isSelected);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ConstraintLayout llGift;
        final ImageView ivGift;
        final TextView tvGiftName;
        final TextView tvGiftPrice;

        Holder(View itemView) {
            super(itemView);
            llGift = itemView.findViewById(R.id.ll_gift);
            ivGift = itemView.findViewById(R.id.iv_gift);
            tvGiftName = itemView.findViewById(R.id.tv_gift_name);
            tvGiftPrice = itemView.findViewById(R.id.tv_gift_price);
        }
    }
}

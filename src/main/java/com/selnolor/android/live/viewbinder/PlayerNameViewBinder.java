/*
 * Shows a PlayerName as a single-line row: the player number in gray, then the name. Rows
 * alternate white and colorPrimaryBg by adapter position. A jersey icon is drawn at the end when
 * the item's isField is 0 and the status given through setStatus is not 10. One status covers
 * every row, so rows bound before it changes keep the icon choice made with the old value.
 */
package com.selnolor.android.live.viewbinder;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.live.entity.PlayerName;
import com.selnolor.android.utils.ResourceUtils;

public class PlayerNameViewBinder extends ItemViewBinder<PlayerName,
        PlayerNameViewBinder.Holder> {

    /**
     * 0 until setStatus is called; it is only compared with 10.
     */
    private int status;

    public void setStatus(int status) {
        this.status = status;
    }

    static class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull TextView itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ResourceUtils.dp2px(34));
        textView.setLayoutParams(params);
        textView.setTextSize(12);
        textView.setSingleLine(true);
        // Long text is cut at the start, so the end of the line stays visible.
        textView.setEllipsize(TextUtils.TruncateAt.START);
        textView.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        return new Holder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull PlayerName item) {
        String number = item.getPlayerNumber() + " ";
        SpannableStringBuilder builder = new
                SpannableStringBuilder(number + item.getPlayerName());
        ForegroundColorSpan foregroundColorSpan = new
                ForegroundColorSpan(ResourceUtils.getColorById(R.color.text_gray));
        // The span covers only the number's characters, so the space after it and the name keep
        // the default color. For number "7" and name "Lee", the text is "7 Lee" and the gray span
        // covers 0 to 1.
        builder.setSpan(foregroundColorSpan, 0, item.getPlayerNumber().length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) holder.itemView).setText(builder);
        if (getPosition(holder) % 2 == 0) {
            holder.itemView.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        } else {
            holder.itemView.setBackgroundColor(ResourceUtils.getColorById(R.color.colorPrimaryBg));
        }

        // Both branches set the end drawable because holders are reused. Without the else branch,
        // a recycled row could keep the jersey icon.
        if (item.getIsField() == 0 && status != 10) {
            Drawable hand = ResourceUtils.getDrawableById(R.drawable.icon_jersey);
            // setCompoundDrawables draws nothing without bounds, so the drawable's own minimum
            // size is used.
            hand.setBounds(0, 0, hand.getMinimumWidth(), hand.getMinimumHeight());
            ((TextView) holder.itemView).setCompoundDrawables(null, null, hand, null);
            ((TextView) holder.itemView).setCompoundDrawablePadding(ResourceUtils.dp2px(4));
        } else {
            ((TextView) holder.itemView).setCompoundDrawables(null, null, null, null);
        }
    }
}

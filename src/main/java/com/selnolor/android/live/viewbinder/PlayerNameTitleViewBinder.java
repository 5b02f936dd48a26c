/*
 * Shows String items as text rows built in code, with no layout file. onCreateViewHolder makes a
 * full-width TextView with 12 sp centered text. onBindViewHolder styles each row by its adapter
 * position, so the first row looks like a header and later rows alternate background colors.
 */
package com.selnolor.android.live.viewbinder;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.utils.ResourceUtils;

public class PlayerNameTitleViewBinder extends ItemViewBinder<String,
        PlayerNameTitleViewBinder.Holder> {

    static class Holder extends RecyclerView.ViewHolder {
        /**
         * Takes a TextView because onBindViewHolder casts itemView back to TextView.
         */
        public Holder(@NonNull TextView itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        // The height is fixed at 34 dp converted to pixels, whatever the text length.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ResourceUtils.dp2px(34));
        textView.setLayoutParams(params);
        // A bare number here is read as sp.
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER);
        return new Holder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull String item) {
        // Position 0 is drawn gray and regular weight, and its background is cleared. Later rows
        // are bold, with white on even positions and colorPrimaryBg on odd ones. For example, 1
        // gives colorPrimaryBg and 2 gives white.
        if (getPosition(holder) == 0) {
            ((TextView) holder.itemView).setTextColor(ResourceUtils.getColorById(R.color.text_gray));
            ((TextView) holder.itemView).setTypeface(Typeface.DEFAULT);
            // Clearing matters because a holder that drew a striped row can be reused at position
            // 0.
            holder.itemView.setBackground(null);
        } else {
            ((TextView) holder.itemView).setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
            ((TextView) holder.itemView).setTypeface(Typeface.DEFAULT_BOLD);
            if (getPosition(holder) % 2 == 0) {
                holder.itemView.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
            } else {
                holder.itemView.setBackgroundColor(ResourceUtils.getColorById(R.color.colorPrimaryBg));
            }
        }
        ((TextView) holder.itemView).setText(item);
    }
}

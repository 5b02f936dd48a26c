/*
 * Shows a header row with the number of followers: the count is placed into a string resource and
 * one slice of that text is coloured with the primary colour. It reuses the banned-user count
 * layout and text view ID.
 */
package com.selnolor.android.mine.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.utils.ResourceUtils;

/**
 * 被关注粉丝的人数
 */
public class FansCountViewBinder extends ItemViewBinder<Integer, FansCountViewBinder.Holder> {

    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Shares item_banned_user_count, so a change to that layout affects both count headers.
        return new Holder(inflater.inflate(R.layout.item_banned_user_count, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Integer count) {
        // The Integer item is formatted into the args_fans_count string.
        String text = ResourceUtils.getString(R.string.args_fans_count, count);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // Colours from index 1 up to six characters before the end; the formatted text must be at
        // least 7 characters long, e.g. 9 characters colours indices 1 and 2.
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)),
                1,
                text.length() - 6,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        holder.tvCount.setText(spannableStringBuilder);
    }

    static class Holder extends RecyclerView.ViewHolder {

        TextView tvCount;

        Holder(@NonNull View itemView) {
            super(itemView);
            tvCount = itemView.findViewById(R.id.tv_banned_user_count);
        }
    }
}

/*
 * Shows an already built Spanned line in a TextView created in code, with no layout file. The
 * binder sets only the text, so the colours inside the Spanned come from whoever built it.
 */
package com.selnolor.android.live.viewbinder;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.utils.ResourceUtils;

/**
 * The summary line under a team's past matches on the statistics page ("近N场:…胜…负…"), the
 * coloured text the fragment built.
 */
public class HistoryEngagementFooterViewBinder extends ItemViewBinder<Spanned, HistoryEngagementFooterViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        // RecyclerView.LayoutParams are used because the view goes straight into the list; it
        // takes the full width, and its height follows the text.
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = ResourceUtils.dp2px(12);
        // dp2px(12) on the sides and half of it, about 6dp, at the top and bottom.
        text.setPadding(padding, padding / 2, padding, padding / 2);
        // The one-argument setTextSize takes sp.
        text.setTextSize(12);
        text.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Spanned item) {
        holder.text.setText(item);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(@NonNull TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}

/*
 * Shows each HotWord as a tappable chip in a RecyclerView list: the inflated row's text view is
 * cached in Holder, then each bind sets the word, text color and background fill from the item,
 * with fixed defaults when a color string is empty. Taps go to one listener held by the binder and
 * shared by all rows.
 */
package com.selnolor.android.competition.viewbinder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.live.entity.HotWord;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.hjq.shape.view.ShapeTextView;

public class HotSearchViewBinder extends ItemViewBinder<HotWord, HotSearchViewBinder.Holder> {

    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_hot_search, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull HotWord hotWord) {
        // When the search text is empty, the text is cleared, so a recycled holder does not keep
        // showing the word it was last bound to.
        if (StringUtils.isNotNull(hotWord.getSearchStr())) {
            holder.tvWord.setText(hotWord.getSearchStr());
        } else {
            holder.tvWord.setText("");
        }
        if (StringUtils.isNotNull(hotWord.getFontColor())) {
            // A non-empty string that Color.parseColor cannot read makes it throw, so this assumes
            // well-formed color strings.
            holder.tvWord.setTextColor(Color.parseColor(hotWord.getFontColor()));
        } else {
            // Both branches set a color so a recycled holder never keeps the previous item's
            // color.
            holder.tvWord.setTextColor(Color.parseColor("#555555"));
        }
        if (StringUtils.isNotNull(hotWord.getBackColor())) {
            holder.tvWord.getShapeDrawableBuilder().setSolidColor(Color.parseColor(hotWord.getBackColor())).intoBackground();
        } else {
            holder.tvWord.getShapeDrawableBuilder().setSolidColor(ResourceUtils.getColorById(R.color.c_FFEEF5)).intoBackground();
        }

        // Each bind replaces the listener so the lambda captures this row's item; the null check
        // runs at tap time, so a listener set after binding still works.
        holder.tvWord.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onClick(hotWord);
            }
        });
    }

    public void setOnClickListener(OnHotWordClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Null until setOnClickListener is called; while null, taps do nothing.
     */
    private OnHotWordClickListener onClickListener;

    public interface OnHotWordClickListener {
        void onClick(HotWord hotWord);
    }

    static class Holder extends RecyclerView.ViewHolder {
        ShapeTextView tvWord;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder so each bind reuses the view.
            tvWord = itemView.findViewById(R.id.tv_word);
        }
    }
}

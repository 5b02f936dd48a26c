/*
 * Displays a hot search word as a tappable rounded label, taking its text, text colour and
 * background fill from the HotWord, and passes the tapped word to an optional listener. The holder
 * finds the ShapeTextView once. Each bind then applies each field only when StringUtils.isNotNull
 * accepts it and sets a click lambda that reads the listener field at tap time.
 */
package com.selnolor.android.live.viewbinder;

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
import com.hjq.shape.view.ShapeTextView;

public class HotSearchViewBinder extends ItemViewBinder<HotWord, HotSearchViewBinder.Holder> {

    private OnHotWordClickListener onClickListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_hot_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull  HotWord hotWord) {

        // Each field is applied only when present. A missing value leaves whatever the recycled
        // view last showed instead of resetting it.
        if (StringUtils.isNotNull(hotWord.getSearchStr())) {
            holder.tvWord.setText(hotWord.getSearchStr());
        }
        if (StringUtils.isNotNull(hotWord.getFontColor())) {
            // Color.parseColor accepts forms such as "#FF5722" or "#80FF5722", and throws
            // IllegalArgumentException on an unknown string.
            holder.tvWord.setTextColor(Color.parseColor(hotWord.getFontColor()));
        }
        if (StringUtils.isNotNull(hotWord.getBackColor())) {
            // The shape builder rebuilds the view's background with the new solid fill.
            // intoBackground is what applies it to the view.
            holder.tvWord.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor(hotWord.getBackColor()))
                    .intoBackground();
        }

        // The lambda captures this bind's hotWord, and each bind replaces the previous lambda, so
        // a recycled view reports its current word.
        holder.tvWord.setOnClickListener(v -> {
            if (null != onClickListener) {
                onClickListener.onClick(hotWord);
            }
        });
    }

    public void setOnClickListener(OnHotWordClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnHotWordClickListener {
        void onClick(HotWord hotWord);
    }

    static class Holder extends RecyclerView.ViewHolder {
        ShapeTextView tvWord;

        public Holder(@NonNull View itemView) {
            super(itemView);

            tvWord = itemView.findViewById(R.id.tv_word);
        }
    }

}

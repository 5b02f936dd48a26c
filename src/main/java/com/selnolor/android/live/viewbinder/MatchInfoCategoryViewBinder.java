/*
 * Renders a Category as a single title row: the layout is inflated per holder, ButterKnife fills
 * tvTitle, and each bind writes the category text into it.
 */
package com.selnolor.android.live.viewbinder;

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
import com.selnolor.android.live.entity.Category;

public class MatchInfoCategoryViewBinder extends ItemViewBinder<Category, MatchInfoCategoryViewBinder.Holder> {

    @NonNull
    @Override
    public MatchInfoCategoryViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_match_info_category, parent, false);
        return new MatchInfoCategoryViewBinder.Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull MatchInfoCategoryViewBinder.Holder holder, @NonNull Category item) {
        // The text is replaced on every bind, so a recycled row does not keep an earlier title.
        holder.tvTitle.setText(item.getCategory());
    }

    /**
     * tvTitle stays non-private because the generated binding class assigns it directly.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

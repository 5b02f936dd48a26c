/*
 * Draws a section header row for a Category item. The title takes its text, size, weight, left
 * padding and start icon from the item. The row also has an optional underline and an optional
 * see-more label with its own text, icon and click action. Each bind copies these settings onto
 * the recycled views; the height, the top margin and the more icon are applied only when the item
 * holds a set value. The listener comes through a setter and is read at tap time, so it can be set
 * after rows are bound.
 */
package com.selnolor.android.live.viewbinder;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.live.entity.Category;
import com.selnolor.android.utils.ResourceUtils;

public class CategoryViewBinder extends ItemViewBinder<Category, CategoryViewBinder.Holder> {

    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onClickSeeMore(int position, Category category);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle; // 标题

        @BindView(R.id.tv_see_more)
        TextView tvSeeMore; // 查看更多

        @BindView(R.id.layout_parent)
        RelativeLayout layout_parent;

        @BindView(R.id.underLine)
        View underLine;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Gives the label a default text when the holder is created; onBindViewHolder sets the
            // text again on every bind.
            tvSeeMore.setText(R.string.more);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.layout_category_see_more, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Category category) {
        holder.tvTitle.setText(category.getCategory());
        holder.tvTitle.setTextSize(category.getTitleSize());
        holder.tvTitle.setTypeface(category.isBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // The start padding goes in as raw pixels, unlike the height below, which is converted
        // from dp.
        holder.tvTitle.setPadding(category.getTitleStartPadding(),0,0,0);
        // Zero means the item gives no height, and the layout's current height is left as it is.
        if (category.getParentLayoutHeight() != 0){
            holder.layout_parent.getLayoutParams().height = ResourceUtils.dp2px(category.getParentLayoutHeight());
        }

        if (category.isShowUnderLine()){
            holder.underLine.setVisibility(View.VISIBLE);
        } else {
            holder.underLine.setVisibility(View.GONE);
        }
        // A non-zero top margin is written in pixels as given. setLayoutParams is called so the
        // change takes effect.
        if (category.getParentLayoutTopMargin() != 0){
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) holder.layout_parent.getLayoutParams();
            params.topMargin = category.getParentLayoutTopMargin();
            holder.layout_parent.setLayoutParams(params);
        }

        // getMoreTitle holds a string resource id. A value of 0 stands for none and falls back to
        // the default more text.
        if (category.getMoreTitle() != 0){
            holder.tvSeeMore.setText(ResourceUtils.getString(category.getMoreTitle()));
        } else {
            holder.tvSeeMore.setText(R.string.more);
        }
        // When the label is hidden, its listener is also removed, so a gone label keeps no handler
        // from an earlier item.
        if (category.isShowSeeMore()) {
            holder.tvSeeMore.setVisibility(View.VISIBLE);
            holder.tvSeeMore.setOnClickListener(v -> {
                if (onClickListener != null) {
                    onClickListener.onClickSeeMore(getPosition(holder), category);
                }
            });
        }else{
            holder.tvSeeMore.setVisibility(View.GONE);
            holder.tvSeeMore.setOnClickListener(null);
        }
        // A value of -1 means no start icon, and the else branch clears any icon left from a
        // previous item. The 4 dp gap is set only when an icon is shown.
        if (category.getDrawableStart() != -1){
            holder.tvTitle.setCompoundDrawablePadding(ResourceUtils.dp2px(4));
            holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(category.getDrawableStart(),0,0,0);
        } else {
            holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }
        // A value of -1 means no see-more icon. Otherwise the icon goes on the right side with a 3
        // dp gap.
        if (category.getMoreIcon() != -1){
            holder.tvSeeMore.setCompoundDrawablePadding(ResourceUtils.dp2px(3));
            holder.tvSeeMore.setCompoundDrawablesWithIntrinsicBounds(0,0,category.getMoreIcon(),0);
        }
    }
}

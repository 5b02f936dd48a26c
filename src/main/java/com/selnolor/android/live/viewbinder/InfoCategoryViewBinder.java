/*
 * Renders a category header with a title, an optional count and a left icon. The holder fills its
 * two TextViews through ButterKnife. Bind sets the count's visibility and text, sets or clears the
 * title, and picks the icon by comparing the title with the R.string.reference_recommend string.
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
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.live.entity.InfoCategory;
import com.selnolor.android.mine.util.StringUtils;

public class InfoCategoryViewBinder extends ItemViewBinder<InfoCategory, InfoCategoryViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.layout_category_info_detial, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull InfoCategory item) {
        // When isNotShowCount is true the count is hidden. Otherwise it is shown as a string, so a
        // count of 12 displays "12" instead of being read as a resource id.
        if(item.isNotShowCount()){
            holder.tv_count.setVisibility(View.GONE);
        }else {
            holder.tv_count.setVisibility(View.VISIBLE);
            holder.tv_count.setText(String.valueOf(item.getCount()));
        }
        // A missing title clears the previous text.
        if(StringUtils.isNotNull(item.getTitle())){
            holder.tvTitle.setText(String.valueOf(item.getTitle()));

        }else {
            holder.tvTitle.setText("");
        }
        // Only a title exactly equal to the resource string gets icon_other_essay. Any other
        // title, including null, gets the keyboard icon. Only the left drawable is set, so the
        // top, right and bottom drawables are cleared.
        if(MyApp.getContext().getResources().getString(R.string.reference_recommend).equals(item.getTitle())){
            holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(MyApp.getContext().getResources().getDrawable(R.drawable.icon_other_essay),null,null,null);
        }else {
            holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(MyApp.getContext().getResources().getDrawable(R.drawable.community_nor_message_keyboard),null,null,null);

        }

    }

    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public Holder(View itemView) {
            super(itemView);
            // Fills tv_count and tvTitle through the matching _ViewBinding class.
            ButterKnife.bind(this,itemView);
        }
    }
}

/*
 * Binds a list of CompSelect entries to rows that show a converted name with a "球" suffix, a
 * count, and a checked or unchecked look taken from each entry's state. The adapter is itself the
 * click and long-click listener for every row it inflates. onBindViewHolder stores the row
 * position as the view tag, and both handlers read it back and pass it to the registered
 * OnRecyclerViewItemClickListener.
 */
package com.selnolor.android.score.select.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.commom.constant.Const;
import com.selnolor.android.imformation.view.OnRecyclerViewItemClickListener;
import com.selnolor.android.mine.expert.service.ExpertService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.select.entity.CompSelect;
import com.selnolor.android.utils.ResourceUtils;

import java.util.List;

public class SelectHandicapAdapter extends RecyclerView.Adapter<SelectHandicapAdapter.BookViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    Context context;

    List<CompSelect> list;

    private OnRecyclerViewItemClickListener itemClickListener = null;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public SelectHandicapAdapter(Context context, List<CompSelect> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recyclerview_select_other, parent, false);

        BookViewHolder holder = new BookViewHolder(view);

        // One listener instance serves every row, so the handlers learn which row was touched only
        // from the tag set during binding.
        view.setOnClickListener(this);

        view.setOnLongClickListener(this);//item的长按事件监听

        return holder;
    }

    /**
     * Double.valueOf throws NumberFormatException for a non-numeric value; onBindViewHolder then
     * shows the name as it is.
     */
    private String checkValue(String value) {
        // On success the parsed number, for example 0.5 from "0.5", goes to
        // ExpertService.Goal2GoalCn3, and its result is turned into a String.
        double number = Double.valueOf(value);
        return String.valueOf(ExpertService.Goal2GoalCn3(number));
    }


    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {
        // Any failure while reading the item or setting views is printed and swallowed, so a bad
        // entry leaves the row as it was instead of crashing the list.
        try {
            if (list != null && list.size() > 0) {
                CompSelect item = list.get(position);
                String compName = item.getCompName();
                // When the name is null or empty, the text is cleared, so a recycled view does
                // not keep its previous label.
                if (StringUtils.isNotNull(compName)) {
                    try {
                        // If parsing fails, compName keeps the raw name.
                        compName = checkValue(compName);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    holder.content.setText(compName + "球");
                } else {
                    holder.content.setText("");
                }
                // The count is turned into a String first, so setText takes it as text.
                holder.tvCount.setText(item.getCount() + "");
                // Any state other than Const.SELECT_TRUE, null included, gets the c_B6BCCB colour
                // and the unchecked icon.
                if (Const.SELECT_TRUE.equals(item.getState())) {
                    holder.tvCount.setTextColor(ResourceUtils.getColorById(R.color.c_e3ae74));
                    holder.content.setTextColor(ResourceUtils.getColorById(R.color.c_e3ae74));
                    holder.img_avatar.setImageResource(R.drawable.ic_filter_race_check);
                } else {
                    holder.tvCount.setTextColor(ResourceUtils.getColorById(R.color.c_B6BCCB));
                    holder.content.setTextColor(ResourceUtils.getColorById(R.color.c_B6BCCB));
                    holder.img_avatar.setImageResource(R.drawable.ic_filter_race_uncheck);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The position tag is always stored. onClick and onLongClick unbox
        // this tag as an int.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener == null) {
            return;
        }
        // The cast unboxes the Integer tag, which holds the position from the last bind.
        itemClickListener.onItemClick((int) v.getTag());
    }

    @Override
    public boolean onLongClick(View v) {
        if (itemClickListener == null) {
            return false;
        }
        itemClickListener.onItemLongClick((int) v.getTag());
        // Returning true marks the long press as handled, so onClick does not also fire.
        return true;
    }


    public class BookViewHolder extends RecyclerView.ViewHolder {

        ImageView img_avatar;
        TextView tvCount;
        TextView content;

        public BookViewHolder(View itemView) {
            super(itemView);
            img_avatar = itemView.findViewById(R.id.img_avatar);
            tvCount = itemView.findViewById(R.id.tv_count);
            content = itemView.findViewById(R.id.content);

        }
    }
}

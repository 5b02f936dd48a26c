/*
 * Binds a list of CompSelect entries to rows that show the entry's name unchanged, its count, and
 * a checked or unchecked look taken from its state. It uses the same row layout as
 * SelectHandicapAdapter. Like that adapter, it is the click and long-click listener for every row
 * and forwards the position kept in the view tag to the registered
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
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.select.entity.CompSelect;
import com.selnolor.android.utils.ResourceUtils;

import java.util.List;

public class SelectOtherAdapter extends RecyclerView.Adapter<SelectOtherAdapter.BookViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    Context context;

    List<CompSelect> list;

    private OnRecyclerViewItemClickListener itemClickListener = null;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public SelectOtherAdapter(Context context, List<CompSelect> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row to the parent on its own.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recyclerview_select_other, parent, false);

        BookViewHolder holder = new BookViewHolder(view);

        view.setOnClickListener(this);

        view.setOnLongClickListener(this);//item的长按事件监听

        return holder;
    }


    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            CompSelect item = list.get(position);
            // A null or empty name clears the text, so a recycled row does not keep the previous
            // item's name.
            if (StringUtils.isNotNull(item.getCompName())) {
                holder.content.setText(item.getCompName());
            } else {
                holder.content.setText("");
            }
            holder.tvCount.setText(item.getCount() + "");
            // Any state other than Const.SELECT_TRUE, null included, gets the c_B6BCCB colour and
            // the unchecked icon. Both branches set every view because rows are recycled.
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

        // The position tag is stored only while a listener is registered. onClick and onLongClick
        // check the same field first, so with no listener they return before reading the tag.
        if (itemClickListener == null) {
            return;
        }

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
        // The cast unboxes the Integer tag to the position the row had at its last bind.
        itemClickListener.onItemClick((int) v.getTag());
    }

    @Override
    public boolean onLongClick(View v) {
        if (itemClickListener == null) {
            return false;
        }
        itemClickListener.onItemLongClick((int) v.getTag());
        // Returning true consumes the long press, so onClick does not fire for it.
        return true;
    }


    /**
     * Holds the row's icon, count and name views, found once when the row is inflated.
     */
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

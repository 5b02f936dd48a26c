/*
 * Shows a plain list of competitions, each with a name, a count and a check icon. Each row view
 * gets the adapter itself as click and long-click listener when it is created. At bind time the
 * row's position is stored in its tag, and onClick and onLongClick read that tag back and hand it
 * to the listener set through setOnRecyclerViewItemClickListener. Selection shows through colour
 * and icon, chosen by comparing the item's state with Const.SELECT_TRUE.
 */
package com.selnolor.android.score.select.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.commom.constant.Const;
import com.selnolor.android.imformation.view.OnRecyclerViewItemClickListener;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.select.entity.BBCompSelect;
import com.selnolor.android.utils.ResourceUtils;

import java.util.List;

public class BBSelectOtherAdapter extends RecyclerView.Adapter<BBSelectOtherAdapter.BookViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Stores the reference it is given; getItemCount reads list.size() directly, so the list must
     * not be null.
     */
    List<BBCompSelect> list;
    Context context;
    /**
     * Null until set. While it is null, clicks are ignored, long clicks return false, and binding
     * does not store the position tag.
     */
    private OnRecyclerViewItemClickListener itemClickListener = null;

    public BBSelectOtherAdapter(Context context, List<BBCompSelect> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;

    }

    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recyclerview_select_other, parent, false);
        BookViewHolder myViewHolder = new BookViewHolder(view);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BookViewHolder holder, final int position) {
        // Nothing is filled in when the list is empty. A null name shows as empty text, so a
        // recycled row never keeps an earlier name.
        if (list != null && list.size() > 0) {
            BBCompSelect leagueSelectObj = list.get(position);
            if (StringUtils.isNotNull(leagueSelectObj.getCompName())) {
                holder.content.setText(leagueSelectObj.getCompName());
            } else {
                holder.content.setText("");
            }
            holder.tvCount.setText(leagueSelectObj.getCount()+"");
            // Both branches set the count colour, name colour and icon, so a recycled row does not
            // carry over its earlier selection look.
            if (Const.SELECT_TRUE.equals(leagueSelectObj.getState())){
                holder.tvCount.setTextColor(ResourceUtils.getColorById(R.color.c_e3ae74));
                holder.content.setTextColor(ResourceUtils.getColorById(R.color.c_e3ae74));
                holder.img_avatar.setImageResource(R.drawable.ic_filter_race_check);
            }else {
                holder.tvCount.setTextColor(ResourceUtils.getColorById(R.color.c_B6BCCB));
                holder.content.setTextColor(ResourceUtils.getColorById(R.color.c_B6BCCB));
                holder.img_avatar.setImageResource(R.drawable.ic_filter_race_uncheck);
            }
        }

            // Without a listener the position tag is not stored, since no click handler would read
            // it.
            if (itemClickListener == null) {
                return;
            }
            // The tag holds the position as of this bind; onClick and onLongClick cast it back to
            // int.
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
        itemClickListener.onItemClick( (int) v.getTag());

    }

    /**
     * Returning true marks the long press as consumed, so Android does not also deliver a click
     * for it; with no listener it returns false and the press is left unhandled.
     */
    @Override
    public boolean onLongClick(View v) {
        if (itemClickListener == null) {
            return false;
        }
        itemClickListener.onItemLongClick((int) v.getTag());
        return true;
    }

    public class BookViewHolder extends RecyclerView.ViewHolder {
        ImageView img_avatar;
        TextView tvCount;
        TextView content;

        public BookViewHolder(@NonNull View itemView) {
            super(itemView);
            img_avatar = itemView.findViewById(R.id.img_avatar);
            tvCount = itemView.findViewById(R.id.tv_count);
            content = itemView.findViewById(R.id.content);
        }
    }


}

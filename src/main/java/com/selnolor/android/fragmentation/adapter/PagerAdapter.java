/*
 * Shows a list of strings in a RecyclerView, one item_pager row per string with its text in
 * tv_title, and forwards row taps to an optional listener. setDatas replaces the whole list and
 * redraws every row. Each created holder gets one click handler, which reads the holder's position
 * at tap time.
 */
package com.selnolor.android.fragmentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.fragmentation.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PagerAdapter extends RecyclerView.Adapter<PagerAdapter.MyViewHolder> {

    /**
     * setDatas copies entries into this list, so later changes to the caller's list are not shown
     * until setDatas runs again.
     */
    private List<String> mItems = new ArrayList<>();

    private OnItemClickListener mClickListener;
    private LayoutInflater mInflater;

    public PagerAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setDatas(List<String> items) {
        mItems.clear();
        // A null argument throws NullPointerException here, after the list has already been
        // cleared.
        mItems.addAll(items);

        this.notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = mInflater.inflate(R.layout.item_pager, parent, false);

        final MyViewHolder holder = new MyViewHolder(view);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than at creation because holders are
                // reused for different rows. During a removal it can be RecyclerView.NO_POSITION
                // (-1), which is passed through unchanged.
                int position = holder.getAdapterPosition();

                if (mClickListener != null) {
                    mClickListener.onItemClick(position, v, holder);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.tvTitle.setText(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mClickListener = l;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

}

/*
 * Shows a list of strings, one per row, in the tv_right_scroll text view of
 * item_fbl_data_top_right; the caller fills it through setDatas, which swaps the list and redraws
 * every row.
 */
package com.selnolor.android.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;

import java.util.List;

public class DataTopRightAdapter extends RecyclerView.Adapter<DataTopRightAdapter.TabViewHolder> {

    private Context context;
    private List<String> datas;

    /**
     * Keeps the caller's list reference itself, then refreshes all rows.
     */
    public void setDatas(List<String> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }

    public DataTopRightAdapter(Context context) {
        this.context = context;
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fbl_data_top_right, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        holder.mTabTv.setText(datas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked to read from it before
        // setDatas supplies one.
        return datas == null ? 0 : datas.size();
    }


    /**
     * 自定义ViewHolder类
     */
    class TabViewHolder extends RecyclerView.ViewHolder {
        TextView mTabTv;
        public TabViewHolder(View itemView) {
            super(itemView);
            mTabTv = itemView.findViewById(R.id.tv_right_scroll);
        }
    }
}

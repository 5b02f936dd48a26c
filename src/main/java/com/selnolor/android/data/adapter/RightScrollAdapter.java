/*
 * Feeds a RecyclerView with one text cell per string in a list, inflating
 * item_fbl_data_custome_right for each cell and writing the string into its tv_info_data view.
 * Callers build it with a Context, hand over strings through setDatas, and may switch colouring
 * through setType. Both setters trigger a full refresh. When type is 1, cells default to c_A0A7B6
 * and the first cell is recoloured by its numeric value.
 */
package com.selnolor.android.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.utils.CommonUtils;
import com.selnolor.android.utils.ResourceUtils;

import java.util.List;

/**
 * 赛事-数据 横向右侧滚动布局
 */
public class RightScrollAdapter extends RecyclerView.Adapter<RightScrollAdapter.ScrollViewHolder> {
    private Context context;
    private List<String> rightDatas;
    /**
     * Only the value 1 changes behaviour; any other value skips all colouring in onBindViewHolder.
     */
    private int type = 0;

    public RightScrollAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<String> datas) {
        // The list is held by reference, so the caller's later edits to it change what binding
        // reads.
        this.rightDatas = datas;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public ScrollViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fbl_data_custome_right, parent, false);
        return new ScrollViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScrollViewHolder holder, int position) {
        if (type == 1) {
            holder.mTvScrollItem.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            if (position == 0) {
                // A "-" cell keeps c_A0A7B6. Otherwise the string is parsed with 0d passed as the
                // fallback and then bucketed: 8.2 gives c_4F8EFE, 7.5 gives green5, and 6.0 or 9.3
                // fall to c_666666.
                if (!rightDatas.get(position).equals("-")) {
                    double d = CommonUtils.parseDouble(rightDatas.get(position), 0d);
                    if (d >= 8 && d <= 8.9) {
                        holder.mTvScrollItem.setTextColor(ResourceUtils.getColorById(R.color.c_4F8EFE));
                    } else if (d >= 7 && d <= 7.9) {
                        holder.mTvScrollItem.setTextColor(ResourceUtils.getColorById(R.color.green5));
                    } else {
                        holder.mTvScrollItem.setTextColor(ResourceUtils.getColorById(R.color.c_666666));
                    }
                }
            }
        }

        holder.mTvScrollItem.setText(rightDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list before the first setDatas counts as empty, so onBindViewHolder, which reads
        // the list without a null check, is not reached.
        return rightDatas == null ? 0 : rightDatas.size();
    }

    class ScrollViewHolder extends RecyclerView.ViewHolder {
        TextView mTvScrollItem;

        public ScrollViewHolder(View view) {
            super(view);
            mTvScrollItem = view.findViewById(R.id.tv_info_data);
        }
    }
}

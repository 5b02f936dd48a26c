/*
 * Binds a list of plain strings as selectable name rows, with at most one position highlighted.
 * mPosition holds the highlighted position, and onBindViewHolder compares each row's position with
 * it to pick the line visibility and the colors. A tap stores the tapped position, rebinds all
 * rows so the old highlight clears, and then reports the position and text to the listener.
 * setPosition changes the highlight from outside without a callback.
 */
package com.selnolor.android.data.select.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.utils.ResourceUtils;

public class FBBestRightViewBinder extends ItemViewBinder<String, FBBestRightViewBinder.Holder> {


    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_data_name)
        TextView tvDataName;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.cl_root)
        ConstraintLayout clRoot;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Highlighted adapter position; it starts at 0, so the first row is selected until a tap or
     * setPosition.
     */
    private int mPosition = 0;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_best_right_data, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull String s) {
        holder.tvDataName.setText(s);

        // The position is read at bind time and captured by the click handler below.
        int position = getPosition(holder);
        if (position == mPosition) {
            holder.line.setVisibility(View.VISIBLE);
            holder.clRoot.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
            holder.tvDataName.setTextColor(ResourceUtils.getColorById(R.color.c_e3ae74));
        } else {
            holder.line.setVisibility(View.GONE);
            holder.clRoot.setBackgroundColor(ResourceUtils.getColorById(R.color.c_F8F9FF));
            holder.tvDataName.setTextColor(ResourceUtils.getColorById(R.color.c_888788));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is stored before notifying so the rebind already sees the new
                // selection. For example, tapping row 2 while row 0 is selected redraws row 0
                // plain and row 2 highlighted.
                mPosition = position;
                getAdapter().notifyDataSetChanged();
                if (listener != null)
                    listener.onItemClick(position, s);
            }
        });
    }

    public void setPosition(int position) {
        this.mPosition = position;
        getAdapter().notifyDataSetChanged();
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String name);
    }
}

/*
 * Binds header models to buttons and highlights one chosen entry. The chosen index lives in
 * mPosition, which all rows of this binder share. A click stores the row's position, asks the
 * whole adapter to rebind so every button redraws its style, and then reports the position to the
 * optional listener.
 */
package com.selnolor.android.data.select.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.data.entity.DataCustomHeaderModel;
import com.selnolor.android.utils.ResourceUtils;

/**
 * 自定义数据头部选项
 */
public class DataCustomHeaderViewBinder extends ItemViewBinder<DataCustomHeaderModel, DataCustomHeaderViewBinder.Holder> {

    /**
     * Adapter position of the highlighted header, shared by every row; it starts at 0, so the
     * first row shows as selected before any click.
     */
    private int mPosition = 0;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_fbl_data_header_custom, viewGroup, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull DataCustomHeaderModel dataHeaderModel) {
        holder.dataHeader.setText(dataHeaderModel.getName());
        //选择中样式
        int position = getPosition(holder);
        if (position == mPosition) {
            holder.dataHeader.setTextColor(ResourceUtils.getColorById(R.color.white));
            holder.dataHeader.setBackgroundResource(R.drawable.gradient_shape_4dp_4486fe_bg);
        } else {
            holder.dataHeader.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            holder.dataHeader.setBackgroundResource(R.drawable.round_corner_4dp_gray);
        }


        holder.dataHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored value is the position captured when this row was bound. The full
                // notifyDataSetChanged rebinds every row, so the old highlight is cleared and the
                // new one is drawn in one pass.
                mPosition = position;
                getAdapter().notifyDataSetChanged();
                // The listener is optional and is set later through setOnItemClickListener, so the
                // callback is skipped while it is null.
                if (listener != null) {
                    listener.onItemClick(position);
                }

            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_data_header)
        Button dataHeader;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

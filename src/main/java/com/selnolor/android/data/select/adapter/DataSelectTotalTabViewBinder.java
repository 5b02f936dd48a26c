/*
 * Renders tab titles, and the model's isSelected flag decides each tab's style. The selected tab
 * gets a visible underline, bold text and a dark color; the other tabs get a hidden underline,
 * normal weight and gray text. Binding the selected tab stores its position in selectedPosition,
 * and every tap reports both the tapped position and that stored one. The binder never changes
 * isSelected itself, so the owner must update the models and rebind.
 */
package com.selnolor.android.data.select.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.data.entity.DataSelectTitleBean;

public class DataSelectTotalTabViewBinder extends ItemViewBinder<DataSelectTitleBean, DataSelectTotalTabViewBinder.UIViewHolder> {

    /**
     * Shared by all rows: it holds the position of the selected tab that was bound most recently,
     * and it is 0 until one is bound.
     */
    private int selectedPosition;
    private OnUIViewInterface onUIViewInterface;

    public DataSelectTotalTabViewBinder(OnUIViewInterface onUIViewInterface) {
        this.onUIViewInterface = onUIViewInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_viewbinder_data_select_total_tab, parent, false);
        return new UIViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull DataSelectTitleBean model) {
        initData(holder, model);
        holder.itemView.setOnClickListener(v -> {
            // Both values are read at tap time. For example, if the selected tab was bound at
            // position 2, a tap on row 4 calls onSelectTotalTabSelected(4, 2).
            onUIViewInterface.onSelectTotalTabSelected(getPosition(holder), selectedPosition);
        });

    }


    private void initData(UIViewHolder holder, DataSelectTitleBean model) {
        if (model.getTitle() != null) {
            holder.title.setText(model.getTitle());
        } else {
            holder.title.setText("");
        }

        if (model.isSelected()) {
            // The position is recorded during bind because the model has no index of its own.
            // Until the selected tab has been bound, the stored value is the earlier one or 0.
            selectedPosition = getPosition(holder);
            holder.underLine.setVisibility(View.VISIBLE);
            holder.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));  //加粗
            holder.title.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
        } else {
            // INVISIBLE rather than GONE keeps the underline's space, so a tab's height does not
            // change when its selection changes.
            holder.underLine.setVisibility(View.INVISIBLE);
            holder.title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//平常字体
            holder.title.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView underLine;

        UIViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            underLine = itemView.findViewById(R.id.underLine);
        }
    }

    public interface OnUIViewInterface {
        void onSelectTotalTabSelected(int newPosition, int oldPosition);
    }
}

/*
 * Renders competition rows in a MultiType list and reports taps through OnViewBinderInterface.
 * onCreateViewHolder inflates item_contact, and the holder's ButterKnife.bind call fills its three
 * annotated fields. onBindViewHolder then writes the selection state, the name and the formatted
 * count, and sets a new click listener.
 */
package com.selnolor.android.score.select.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.commom.constant.Const;
import com.selnolor.android.score.select.entity.BBCompSelect;
import com.selnolor.android.utils.ResourceUtils;

public class BBSelectOthersViewBinder extends ItemViewBinder<BBCompSelect, BBSelectOthersViewBinder.UIViewHolder> {

    /**
     * Called for every row tap, with the item bound to that row.
     */
    private OnViewBinderInterface onViewBinderInterface;

    public BBSelectOthersViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_contact, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BBCompSelect item) {
        initData(holder, item);
        // The listener is replaced on each bind, so a recycled holder reports the item it shows
        // now, not one bound earlier.
        holder.itemView.setOnClickListener(v -> onViewBinderInterface.onItemClick(item));
    }

    private void initData(UIViewHolder holder, BBCompSelect item) {

        // The selected flag is set on every bind; any state other than Const.SELECT_TRUE clears
        // it, so recycled rows do not keep an earlier selection.
        holder.imgStatus.setSelected(Const.SELECT_TRUE.equals(item.getState()));

        holder.tvName.setText(item.getCompName());
        holder.tvCount.setText(ResourceUtils.getString(R.string.count_select_item, item.getCount()));
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        ImageView imgStatus;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_name)
        TextView tvName;

        UIViewHolder(View root) {
            super(root);
            // Fills the @BindView fields through
            // BBSelectOthersViewBinder$UIViewHolder_ViewBinding, which looks up each ID in root.
            ButterKnife.bind(this, root);
        }

    }

    public interface OnViewBinderInterface {

        void onItemClick(BBCompSelect item);

    }
}

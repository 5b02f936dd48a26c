/*
 * Binds highlight entries to rows of a MultiType list, showing each title in a text view whose
 * selected state follows the entry's checked flag. Row clicks go to the OnClickListener given to
 * the constructor. A full bind sets the title, the selected state and the click handler. A bind
 * with payloads only refreshes the selected state, so a caller can toggle selection with a payload
 * without rebinding the whole row.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.live.entity.ReplayDetailRes;

import java.util.List;

public class ReplayDetailViewBinder extends ItemViewBinder<ReplayDetailRes.DataBean.HighlightsBean, ReplayDetailViewBinder.Holder> {

    private final OnClickListener onClickListener;

    public ReplayDetailViewBinder(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_replay_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, ReplayDetailRes.DataBean.HighlightsBean item, @NonNull List<?> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            holder.text.setSelected(item.isChecked());
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, ReplayDetailRes.DataBean.HighlightsBean item) {
        holder.itemView.setOnClickListener(v -> {
            // The position is looked up when the click happens rather than at bind time, so it
            // stays correct after rows move; the item is the one from the latest full bind.
            if (onClickListener != null) onClickListener.onClickItem(getPosition(holder), item);
        });
        holder.text.setText(item.getTitle());
        holder.text.setSelected(item.isChecked());
    }

    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.text)
        TextView text;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {
        void onClickItem(int position, ReplayDetailRes.DataBean.HighlightsBean highlightsBean);
    }
}

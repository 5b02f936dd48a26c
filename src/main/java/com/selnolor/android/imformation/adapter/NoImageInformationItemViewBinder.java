/*
 * Displays a news entry that has no image as a row in a multitype list. onCreateViewHolder
 * inflates item_information_no_image, the Holder finds four text views, and onBindViewHolder fills
 * them from a ListBean and wires a tap on the whole row to the listener. The click lambda reads
 * the listener field when tapped, so a listener swapped in through setOnItemClickListener also
 * applies to rows bound earlier.
 */
package com.selnolor.android.imformation.adapter;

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
import com.selnolor.android.imformation.entity.ImfoRes;
import com.selnolor.android.utils.ResourceUtils;

/**
 * 无图资讯的item
 *
 */

public class NoImageInformationItemViewBinder extends ItemViewBinder<ImfoRes.DataBean.ListBean, NoImageInformationItemViewBinder.Holder> {
    /**
     * May be null, in which case taps on rows do nothing.
     */
    private InformationItemClickListener onItemClickListener;

    public NoImageInformationItemViewBinder(InformationItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    public void setOnItemClickListener(InformationItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public NoImageInformationItemViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_information_no_image, parent, false);

        return new NoImageInformationItemViewBinder.Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull NoImageInformationItemViewBinder.Holder holder, @NonNull ImfoRes.DataBean.ListBean item) {
        // read_count and like_count are format strings that take the counts as their argument.
        holder.reads.setText(ResourceUtils.getString(R.string.read_count, item.getReads()));
        holder.likes.setText(ResourceUtils.getString(R.string.like_count, item.getLikes()));
        // The tag line is the information_tagName string joined directly to the column name, with
        // no separator added.
        holder.tagName.setText(String.format("%s%s", ResourceUtils.getString(R.string.information_tagName), item.getColumnName()));
        holder.tvContent.setText(item.getTitle());

        // getPosition is called at tap time, so the reported position follows later moves in the
        // adapter, while item is the one captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getPosition(holder), item);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.reads)
        TextView reads;
        @BindView(R.id.likes)
        TextView likes;
        TextView tvContent;
        TextView tagName;


        Holder(View itemView) {
            super(itemView);
            // bind fills only the two @BindView fields; tvContent and tagName have no annotation
            // and are looked up by hand right after it.
            ButterKnife.bind(this, itemView);
            tvContent = itemView.findViewById(R.id.content_horizontal);
            tagName = itemView.findViewById(R.id.tagName);
        }
    }
}

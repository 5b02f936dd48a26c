/*
 * Shows each String item as the text of one row inflated from the replay category layout. The
 * row's TextView is bound through ButterKnife in the Holder constructor.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;

public class PlayCatalogViewBinder extends ItemViewBinder<String, PlayCatalogViewBinder.Holder> {

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_replay_category, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, String item) {
        // Set on every bind, so a reused holder shows no text left over from an earlier item.
        holder.title.setText(item);
    }

    static class Holder extends RecyclerView.ViewHolder {

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.title) TextView title;
    }
}

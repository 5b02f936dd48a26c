/*
 * Binds plain String items of a MultiType list to a row with one TextView, so any String among the
 * adapter's items is drawn as a section heading. The view is inflated once per holder, and only
 * the text changes on rebind.
 */
package com.dralario.chat.ui.contact.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.R;

/**
 * A section title of the search results (联系人, 群聊, 聊天记录 …).
 */
public class SearchCatalogItemViewBinder extends ItemViewBinder<String, SearchCatalogItemViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new Holder(inflater.inflate(R.layout.item_chat_search_catalog, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull String item) {
        holder.tvCatalog.setText(item);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvCatalog;

        Holder(@NonNull View itemView) {
            super(itemView);
            tvCatalog = itemView.findViewById(R.id.tv_catalog);
        }
    }
}

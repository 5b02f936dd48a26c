/*
 * Maps a String item to the item_empty_info_comment layout, which gives a comment list a
 * placeholder row; all of the row's content comes from the layout.
 */
package com.selnolor.android.community.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;

public class InfoCommentEmptyViewBinder extends ItemViewBinder<String, InfoCommentEmptyViewBinder.Holder> {

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_empty_info_comment, parent, false));
    }

    /**
     * Leaves the row unchanged, so the String item's value is never read.
     */
    @Override
    public void onBindViewHolder(Holder holder, String item) {

    }


    static class Holder extends RecyclerView.ViewHolder {

        public Holder(View view) {
            super(view);
        }
    }

}

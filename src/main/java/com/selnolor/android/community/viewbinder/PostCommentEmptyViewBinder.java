/*
 * Shows a fixed empty-comments placeholder row for a String item in a multitype list. The row
 * comes wholly from item_empty_post_comment and binding does nothing, so the String's content
 * never changes what is shown.
 */
package com.selnolor.android.community.viewbinder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;

import org.jetbrains.annotations.NotNull;

/**
 * 帖子评论-空数据
 */
public class PostCommentEmptyViewBinder extends ItemViewBinder<String, PostCommentEmptyViewBinder.Holder> {

    public PostCommentEmptyViewBinder() {

    }

    @Override
    public PostCommentEmptyViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup parent) {
        @SuppressLint("InflateParams")
        View root = layoutInflater.inflate(R.layout.item_empty_post_comment, parent, false);
        return new PostCommentEmptyViewBinder.Holder(root);
    }

    /**
     * No view here depends on the item, so there is nothing to fill.
     */
    @Override
    public void onBindViewHolder(@NotNull PostCommentEmptyViewBinder.Holder holder, String item) {

    }

    static class Holder extends RecyclerView.ViewHolder {

        public Holder(@NotNull View itemView) {
            super(itemView);
        }
    }
}

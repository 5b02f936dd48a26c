/*
 * Renders Integer list items as separator lines. The integer is the line's height, and every line
 * gets the one color passed to the constructor, so one instance gives one separator color.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;

public class GroupMemberCutLineItemViewBinder extends ItemViewBinder<Integer, GroupMemberCutLineItemViewBinder.Holder> {

    private int color;

    public GroupMemberCutLineItemViewBinder(int color) {
        this.color = color;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_cut_line, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Integer height) {
        // LayoutParams height is in pixels and is changed in place, so an item of 20 gives a
        // 20-pixel line on the next layout pass.
        holder.cutLine.getLayoutParams().height = height;
        holder.cutLine.setBackgroundColor(color);
    }

    static class Holder extends RecyclerView.ViewHolder {

        View cutLine;

        public Holder(@NonNull View itemView) {
            super(itemView);
            cutLine=itemView.findViewById(R.id.cut_line);
        }
    }
}

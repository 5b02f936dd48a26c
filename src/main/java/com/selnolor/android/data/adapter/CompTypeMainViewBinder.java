/*
 * Binds a titled group whose body is a nested vertical RecyclerView of CompTypeChild rows drawn by
 * CompTypeChildViewBinder. Each holder builds its nested adapter once. Later binds only swap the
 * contents of the holder's own list and refresh that adapter.
 */
package com.selnolor.android.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.data.entity.CompTypeChild;
import com.selnolor.android.data.entity.CompTypeChildMainBean;
import com.selnolor.android.score.select.utils.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class CompTypeMainViewBinder extends ItemViewBinder<CompTypeChildMainBean, CompTypeMainViewBinder.UIViewHolder> {

    @Override
    public UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_viewbinder_comp_type_main, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull CompTypeChildMainBean item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, CompTypeChildMainBean item){
        // The list is cleared before refilling because a recycled holder still holds the previous
        // group's children; without this, rows from two groups would pile up.
        holder.list.clear();
        holder.title.setText(item.getTitle());
        // getChildList() must not return null, since ArrayList.addAll throws on a null collection.
        holder.list.addAll(item.getChildList());
        // The nested adapter was given this same list object in the constructor, so filling it in
        // place and notifying is enough to redraw. Assigning a new list to the field would leave
        // the adapter showing the old one.
        holder.adapter.notifyDataSetChanged();
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        RecyclerView recycler_view;
        MultiTypeAdapter adapter;
        /**
         * The one list instance shared with the nested adapter for the holder's whole life.
         */
        List<CompTypeChild> list;

        UIViewHolder(View root) {
            super(root);
            list = new ArrayList<>();
            title = root.findViewById(R.id.title);
            recycler_view = root.findViewById(R.id.recycler_view);
            // The nested list is set up once per holder: vertical layout, an adapter registered
            // only for CompTypeChild, and the holder's empty list as its items.
            LayoutUtil.setLinearLayoutVertical(recycler_view);
            adapter = new MultiTypeAdapter();
            adapter.register(CompTypeChild.class, new CompTypeChildViewBinder());
            recycler_view.setAdapter(adapter);
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        }
    }
}

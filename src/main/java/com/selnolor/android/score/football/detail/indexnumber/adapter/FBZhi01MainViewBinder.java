/*
 * Shows a FbZhiMain row as a nested vertical list. Each holder builds its own MultiTypeAdapter and
 * backing list once, in its constructor. Each bind registers the inner row binder again and
 * replaces the list contents with the entity's list. A click on an inner row reaches the outer
 * listener with that row's position and the company id read from the same list.
 */
package com.selnolor.android.score.football.detail.indexnumber.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.commom.util.RecycleViewUtil;
import com.selnolor.android.score.football.detail.indexnumber.entity.FbZhiMain;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumberEntity;

import java.util.ArrayList;
import java.util.List;

public class FBZhi01MainViewBinder extends ItemViewBinder<FbZhiMain, FBZhi01MainViewBinder.UIViewHolder> {

    public interface OnViewBinderInterface {
        void onMainItemClick(int position, int companyId);
    }

    private OnViewBinderInterface onViewBinderInterface;

    public FBZhi01MainViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.listview_item_index_num_01_main_copy, parent, false);
        return new UIViewHolder(root);
    }


    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull FbZhiMain fbZhiMain) {
        initData(holder, fbZhiMain);
    }

    private void initData(@NonNull UIViewHolder viewHolder, FbZhiMain fbZhiMain) {
        // The click callback looks up the company id in fbZhiMain's list by the inner row's
        // position. This only holds because the list copied in just below matches that list index
        // for index.
        viewHolder.adapter.register(IndexNumberEntity.class, new IndexNumber01MainViewBinder(new IndexNumber01MainViewBinder.OnViewBinderInterface() {
            @Override
            public void onMainItemClick(int position) {
                onViewBinderInterface.onMainItemClick(position, fbZhiMain.getList().get(position).getCompanyId());
            }
        }));
        // Clear plus addAll keeps the same list object the adapter was given in the holder
        // constructor, so notifyDataSetChanged makes the adapter show the new rows.
        viewHolder.mItems.clear();
        viewHolder.mItems.addAll(fbZhiMain.getList());
        viewHolder.adapter.notifyDataSetChanged();
    }


    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        /**
         * The adapter holds this exact list object, so mItems must be changed in place and never
         * reassigned.
         */
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        List<Object> mItems = new ArrayList<>();

        UIViewHolder(View itemView) {
            super(itemView);
            // Binding has to come first, because recyclerView is only set by it and the next lines
            // use it.
            ButterKnife.bind(this, itemView);
            RecycleViewUtil.setLinearLayoutVertical(recyclerView);
            recyclerView.setAdapter(adapter);
            adapter.setItems(mItems);
        }
    }
}

package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;

/**
 * Empty-state row. The layout is static, and the Boolean item only routes the list entry to this
 * binder.
 */
public class FindFriendNoDataViewBinder extends ItemViewBinder<Boolean, FindFriendNoDataViewBinder.NoDataHolder> {
    @Override
    public NoDataHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                           @NonNull ViewGroup parent) {
        return new NoDataHolder(inflater.inflate(R.layout.item_no_data_layout, parent, false));
    }

    /**
     * Nothing to bind, because the row shows no item data.
     */
    @Override
    public void onBindViewHolder(@NonNull NoDataHolder holder, @NonNull Boolean o) {

    }

    public static class NoDataHolder extends RecyclerView.ViewHolder {

        public NoDataHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}

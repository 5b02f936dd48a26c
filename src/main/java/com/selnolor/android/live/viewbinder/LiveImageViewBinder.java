/*
 * Reuses AdvertisingImageViewBinder's binding for the live screen and changes only the layout
 * inflated for each image row.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selnolor.android.R;

public class LiveImageViewBinder extends AdvertisingImageViewBinder {
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        // The view is not attached to parent here; RecyclerView adds it itself.
        return new Holder(layoutInflater.inflate(R.layout.item_live_advertising_image, parent, false));
    }

}

package com.selnolor.android.base;

/**
 * Callback receiving a clicked item's position and its data.
 */
public interface OnItemClickListener<T> {
    void onItemClick(int position, T data);
}

package com.selnolor.android.imformation.view;

/**
 * Taps on a plain RecyclerView adapter's rows; the position is the row's adapter position.
 */
public interface OnRecyclerViewItemClickListener {
    void onItemClick(int position);

    void onItemLongClick(int position);
}

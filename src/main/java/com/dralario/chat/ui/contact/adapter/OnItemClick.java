package com.dralario.chat.ui.contact.adapter;

/**
 * A tap on a row of a search result list.
 */
public interface OnItemClick<T> {
    void onItemClick(int position, T data);
}

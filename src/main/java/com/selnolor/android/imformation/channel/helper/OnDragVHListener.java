/*
 * Callbacks a ViewHolder implements to react when its drag starts and ends.
 */
package com.selnolor.android.imformation.channel.helper;

public interface OnDragVHListener {
    /**
     * Item选中状态
     */
    void onItemSelected();

    /**
     * 执行到 Item 被松开的时候的状态（闲置状态）
     */
    void onItemFinish();
}

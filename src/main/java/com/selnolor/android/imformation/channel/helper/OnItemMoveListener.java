package com.selnolor.android.imformation.channel.helper;

/**
 * Implemented by the adapter. The positions are adapter positions at the moment of the move.
 */
public interface OnItemMoveListener {
    /**
     * 切换数据
     * @param fromPosition 开始拖动的位置
     * @param toPosition 拖动到的位置
     */
    void onItemMove(int fromPosition, int toPosition);
}

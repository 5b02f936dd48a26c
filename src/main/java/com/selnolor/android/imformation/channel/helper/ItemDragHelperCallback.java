/*
 * Drives an ItemTouchHelper for drag-to-reorder with swiping turned off. Grid layouts drag in four
 * directions and other layouts only vertically. A move is accepted only between holders of the
 * same view type, and the adapter positions go to the adapter when it implements
 * OnItemMoveListener. Holders implementing OnDragVHListener are told when a drag starts and when
 * it is released. Long-press drag is off, so each drag must be started through the helper's
 * startDrag.
 */
package com.selnolor.android.imformation.channel.helper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    // 控制可拖拽的方向
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int dragFlags = 0;
        if (layoutManager instanceof GridLayoutManager
                || layoutManager instanceof StaggeredGridLayoutManager) {
            // 设置拖拽方向为上下左右
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            // 设置拖拽方向为上下
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // Swipe flags are zero, so no swipe direction is ever allowed.
        return makeMovementFlags(dragFlags, 0);
    }

    // 同类型Item之间拖拽时回调 Adapter 的 onItemMove() 方法来更新 UI 和数据源。
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false tells ItemTouchHelper the move did not happen, so an item never swaps
        // with a target of another view type.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        if (recyclerView.getAdapter() instanceof OnItemMoveListener) {
            ((OnItemMoveListener) recyclerView.getAdapter()).onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        // True is returned whether or not the adapter implements OnItemMoveListener.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // 禁用滑动删除功能
        return false;
    }


    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // 不在闲置状态
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof OnDragVHListener) {
                ((OnDragVHListener) viewHolder).onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * Item 被松开时通知 ViewHolder
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof OnDragVHListener) {
            ((OnDragVHListener) viewHolder).onItemFinish();
        }
        super.clearView(recyclerView, viewHolder);
    }
}

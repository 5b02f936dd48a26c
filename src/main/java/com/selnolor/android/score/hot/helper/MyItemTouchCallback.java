/*
 * Lets the user reorder a list of HotLeagueBean items by long-press dragging in any direction,
 * with swiping disabled. onMove shifts the dragged item through the backing list one swap at a
 * time and reports the move to the adapter, so the list given to the constructor must be the list
 * the adapter shows. When a drag starts, the item is tinted, the optional listener gets
 * onTouchDown and the device vibrates. clearView restores a white background and reports
 * onTouchUp.
 */
package com.selnolor.android.score.hot.helper;

import android.content.Context;
import android.os.Vibrator;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.data.entity.HotLeagueBean;
import com.selnolor.android.score.hot.viewbinder.HotLeagueAdapter;
import com.selnolor.android.utils.ResourceUtils;

import java.util.Collections;
import java.util.List;

public class MyItemTouchCallback extends ItemTouchHelper.Callback {
    private List<HotLeagueBean> pictureBeans;
    private OnChangeListener mOnChangeListener;
    private HotLeagueAdapter recycleViewAdapter;

    private Context mContext;
    /**
     * Fetched once in the constructor from the given context.
     */
    private Vibrator mVibrator;

    public MyItemTouchCallback(Context context,List<HotLeagueBean> resourceId, HotLeagueAdapter recycleViewAdapter) {
        this.pictureBeans = resourceId;
        this.recycleViewAdapter = recycleViewAdapter;
        this.mContext = context;
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true; //设置长按拖动item是否可用
    }

    //设置可拖动的方向
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Swipe flags are 0, so no swipe is offered and onSwiped stays empty.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder sourceViewHolder, RecyclerView.ViewHolder targetViewHolder) {
        //得到拖动ViewHolder的position
        int fromPosition = sourceViewHolder.getAdapterPosition();
        //得到目标ViewHolder的position
        int toPosition = targetViewHolder.getAdapterPosition();
        // Stops the RecyclerView's parent from intercepting touch events during the drag, so a
        // scrolling container does not take the gesture over.
        recyclerView.getParent().requestDisallowInterceptTouchEvent(true);//拖拽的时候让recyclerview的scrview不要拦截事件
        // 移动数据，上下换位置，上下都可以换
        if (fromPosition < toPosition) {//从上往下拖动
            // Adjacent swaps move the item rather than exchanging two entries: dragging from 1 to
            // 4 swaps (1,2), (2,3), (3,4), shifting items 2 to 4 up one place and leaving the
            // dragged item at 4.
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(pictureBeans, i, i + 1);
            }
        } else {//从下往上拖动
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(pictureBeans, i, i - 1);
            }
        }
        //移动数据，通知adapter数据移动了
        recycleViewAdapter.notifyItemMoved(fromPosition, toPosition);
        // Returning true tells ItemTouchHelper that the move was applied.
        return true;
    }

    //重写onSelectedChanged,  clearView等方法可以实现对item状态的改变
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state highlights the item; with swiping disabled, that is a drag.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            //更改选中item的背景主题色

            viewHolder.itemView.setBackgroundColor(ResourceUtils.getColorById(R.color.c_FFEEF5));
            if (mOnChangeListener != null){
                mOnChangeListener.onTouchDown(viewHolder, viewHolder.getAdapterPosition());
            }
            //震动提示
            mVibrator.vibrate(50);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //还原选中item的背景颜色
        viewHolder.itemView.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        // The listener is optional; the position reported is the item's position after any moves.
        if (mOnChangeListener != null){
            mOnChangeListener.onTouchUp(viewHolder,viewHolder.getAdapterPosition());
        }
    }

    /**
     * Pass null to stop callbacks; both touch methods check for it.
     */
    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.mOnChangeListener = onChangeListener;
    }


    //监听
    public interface OnChangeListener {
        void onTouchDown(RecyclerView.ViewHolder viewHolder, int position);
        void onTouchUp(RecyclerView.ViewHolder viewHolder, int position);
    }
}

/*
 * Shows a vertical list of bubble entries in a non-focusable popup and reports either a picked
 * item or a cancel to one OnBtnClickListener. The list constructor inflates and wires everything
 * in initView. It then measures the content once so callers can read getPopupHeight when placing
 * the popup. Both click handlers read the listener field at tap time, so setOnCheckListener can be
 * called after construction.
 */
package com.selnolor.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.live.entity.BubbleListResponse;
import com.selnolor.android.live.viewbinder.ColorfulBarrageViewBinder;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.hjq.shape.view.ShapeTextView;

import java.util.List;

public class ColorfulBarragePopupWindow extends PopupWindow {
    private Context mContext;
    private int mPopupHeight;
    private List<BubbleListResponse.ListBean> mBarrageList;
    private OnBtnClickListener mOnClickListener;

    /**
     * This constructor skips initView, so no content view is set and getPopupHeight returns 0.
     */
    public ColorfulBarragePopupWindow(Context context) {
        super(context);
        this.mContext = context;
    }

    public ColorfulBarragePopupWindow(Context context, List<BubbleListResponse.ListBean> barrageList) {
        super(context);
        this.mContext = context;
        this.mBarrageList = barrageList;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_colorful_danmu_list_layout, null);
        RecyclerView barrageRecycler = contentView.findViewById(R.id.barrage_recycler);
        ShapeTextView cancelUseView = contentView.findViewById(R.id.tv_cancel_use);

        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Not focusable, so the window underneath keeps input focus. With a background and outside
        // touches enabled, a touch outside the popup dismisses it.
        setFocusable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);

        cancelUseView.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onCancelUse();
            }
        });

        LayoutUtil.setLinearLayoutVertical(barrageRecycler);
        ColorfulBarrageViewBinder barrageViewBinder = new ColorfulBarrageViewBinder();
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(BubbleListResponse.ListBean.class, barrageViewBinder);
        adapter.setItems(mBarrageList);
        barrageRecycler.setAdapter(adapter);
        barrageViewBinder.setOnItemClickListener(item -> {
            if (mOnClickListener != null) {
                mOnClickListener.onItemClick(item);
            }
        });

        // Measuring with UNSPECIFIED on both axes gives the list's full natural height, which
        // getPopupHeight then returns.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mPopupHeight = contentView.getMeasuredHeight();
    }

    public int getPopupHeight() {
        return mPopupHeight;
    }

    public interface OnBtnClickListener {
        void onItemClick(BubbleListResponse.ListBean item);
        void onCancelUse();
    }

    /**
     * Replaces the single listener shared by the list items and the cancel button.
     */
    public void setOnCheckListener(OnBtnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }
}

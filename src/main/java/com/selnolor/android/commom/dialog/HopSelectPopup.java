/*
 * Shows a full-width, 247 dp tall popup that lists the given HotRound items in a RecyclerView
 * grid; tapping an item passes its round number to the listener's onItem. The listener must be
 * non-null, since onShowSuccess is called during construction, before the popup is shown, and
 * onCancel runs on every dismissal.
 */
package com.selnolor.android.commom.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.score.football.adapter.HotSelectViewBinder;
import com.selnolor.android.score.hot.entity.HotRound;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.selnolor.android.utils.AppUtil;

import java.util.List;

/**
 * 选择第几轮弹窗
 */
public class HopSelectPopup extends PopupWindow implements HotSelectViewBinder.OnViewBinderInterface {
    private Context mContext;
    private List<HotRound> list;
    private int height;


    private OnItemClickListener onItemClickListener;

    public HopSelectPopup(Context context, List<HotRound> list,int height, OnItemClickListener onItemClickListener) {
        super(context);
        this.mContext = context;
        this.list = list;
        this.height = height;
        this.onItemClickListener = onItemClickListener;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_window_hot_select, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // Five is passed to the layout helper as the grid's span argument.
        LayoutUtil.setGridLayoutHorizontal(recyclerView, 5);


        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // The binder calls back onItemClick on this popup, which turns the tapped HotRound into
        // its round number.
        adapter.register(HotRound.class, new HotSelectViewBinder(this));
        recyclerView.setAdapter(adapter);
        adapter.setItems(list);
        adapter.notifyDataSetChanged();

        setContentView(view);
        setWidth(AppUtil.getScreenWidth(mContext));
        setHeight(AppUtil.dp2px(mContext, 247));
        setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.white)));
        setFocusable(true);
        setOutsideTouchable(false);
        // This call happens inside the constructor, before any show call.
        onItemClickListener.onShowSuccess();
        setOnDismissListener(() -> onItemClickListener.onCancel());
    }

    @Override
    public void onItemClick(HotRound round) {
        onItemClickListener.onItem(round.getRound());
    }

    public interface OnItemClickListener {
        void onShowSuccess();

        void onCancel();

        void onItem(int round);
    }
}

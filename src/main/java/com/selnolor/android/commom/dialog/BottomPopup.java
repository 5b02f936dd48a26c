/*
 * Shows a full-width list of BottomItem rows anchored to the bottom of the screen and dims the
 * host window while it is open. The constructor stores the items and the listener, then inflates
 * the layout and wires a MultiTypeAdapter whose row binder reports the tapped position. It then
 * sizes the window and registers a dismiss hook. show displays the popup and sets the window alpha
 * to 0.5. Dismissing restores alpha 1 before calling onDismiss, so the dimming is undone together
 * with the listener's dismiss callback.
 */
package com.selnolor.android.commom.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.util.RecycleViewUtil;
import com.selnolor.android.score.football.detail.data.adapter.VideoSelectViewBinder;
import com.selnolor.android.score.football.detail.data.entity.BottomItem;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.ResourceUtils;

import java.util.List;

public class BottomPopup extends PopupWindow {

    private Context mContext;
    private OnVideoSelectClickListener onVideoSelectClickListener;
    private List<BottomItem> itemList;


    /**
     * The Context must be an Activity, because setBackgroundAlpha casts it. itemList and the
     * listener must be non-null, since init reads the list size and both callbacks call the
     * listener without a check.
     */
    public BottomPopup(Context mContext, List<BottomItem> itemList, OnVideoSelectClickListener onVideoSelectClickListener) {
        super(mContext);
        this.mContext = mContext;
        this.itemList = itemList;
        this.onVideoSelectClickListener = onVideoSelectClickListener;
        init();
    }


    private void init() {
        View inflate = LayoutInflater.from(MyApp.getContext().getCurrentActivity()).inflate(R.layout.popup_window_live_layout, null);

        initRecycleView(inflate);

        initBaseSettings(inflate);
        initListener();
    }

    public void show(View rootView) {
        final int[] location = new int[2];
        rootView.getLocationOnScreen(location);

        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

        setBackgroundAlpha(0.5f);

    }

    /**
     * Changes the alpha of the whole host Activity window, not of the popup: 0.5 dims it and 1
     * restores it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        final WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    private void initBaseSettings(final View inflate) {

        setContentView(inflate);
        setWidth(AppUtil.getScreenWidth(mContext));
        // Caps the height at nine rows of 56dp. For example, 12 items give 9 × 56 = 504dp and the
        // rest scroll. Nine or fewer items leave the height unset here.
        if (itemList.size() > 9) {
            setHeight(AppUtil.dp2px(56) * 9);
        }
        setAnimationStyle(R.style.BottomDialog_Animation);
        setBackgroundDrawable(ResourceUtils.getDrawableById(R.drawable.round_corner_6dp_white_top));

        setFocusable(true);
        setOutsideTouchable(false);
    }

    private void initListener() {
        // 关闭
        setOnDismissListener(() -> {
            setBackgroundAlpha(1f);
            onVideoSelectClickListener.onDismiss();
        });
    }


    //初始化recycle_view
    private void initRecycleView(View inflate) {

        RecyclerView recycler_view = inflate.findViewById(R.id.recycler_view);
        RecycleViewUtil.setLinearLayoutVertical(recycler_view);
        recycler_view.setItemAnimator(null);
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(BottomItem.class, new VideoSelectViewBinder(position -> {
            onVideoSelectClickListener.onItemSelect(position);
        }));
        adapter.setItems(itemList);
        recycler_view.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public interface OnVideoSelectClickListener {
        //浮窗选中时回调
        void onItemSelect(int position);

        //浮窗关闭时回调
        void onDismiss();
    }


}

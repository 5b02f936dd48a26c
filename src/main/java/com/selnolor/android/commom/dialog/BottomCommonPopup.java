/*
 * Bottom popup that lists BottomItem rows in a vertical RecyclerView and reports the tapped
 * position. The constructor builds everything at once, in this order: inflate, set up the list,
 * apply the window settings, add the dismiss listener. show places the popup at the bottom and
 * dims the host activity. Any dismissal, by a row tap or otherwise, restores full opacity and
 * calls onDismiss. The context must be an Activity, because it is cast for dimming. The item list
 * and the listener must be non-null, since both are used without checks.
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
import com.selnolor.android.score.football.detail.data.adapter.BottomCommomSelectViewBinder;
import com.selnolor.android.score.football.detail.data.entity.BottomItem;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.ResourceUtils;

import java.util.List;

/**
 * @Description: 直播切换弹窗
 */
public class BottomCommonPopup extends PopupWindow {
    private Context mContext;
    private OnVideoSelectClickListener onVideoSelectClickListener;

    private List<BottomItem> itemList;


    public BottomCommonPopup(Context context, List<BottomItem> itemList, OnVideoSelectClickListener onVideoSelectClickListener) {
        super(context);
        this.mContext = context;
        this.itemList = itemList;
        this.onVideoSelectClickListener = onVideoSelectClickListener;
        init();
    }


    private void init() {
        // Inflates with the app's current activity, while dimming uses mContext.
        View view = LayoutInflater.from(MyApp.getContext().getCurrentActivity()).inflate(R.layout.popup_window_live_layout, null, false);
        initRecycleView(view);
        initBaseSettings(view);
        initListener();
    }

    public void show(View view) {
        int[] array = new int[2];
        view.getLocationOnScreen(array);
        // Anchors the popup at the bottom edge with no offset; the view passed in only supplies
        // the window token.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Dims the whole activity window to half opacity, and the dismiss listener sets it back to
        // 1.
        setBackgroundAlpha(0.5f);
    }

    /**
     * 改变背景透明度
     */
    public void setBackgroundAlpha(float background) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = background;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    private void initBaseSettings(View view) {
        setContentView(view);
        setWidth(AppUtil.getScreenWidth(mContext));
        // Caps the height at nine 56dp rows. With 12 items the height is 9 × 56dp; with 9 or fewer
        // items the default height stays.
        if (itemList.size()>9){
            setHeight(AppUtil.dp2px(56)*9);
        }

        /* 设置弹出窗口特征 */
        // 设置动画
        setAnimationStyle(R.style.BottomDialog_Animation);
        // 设置背景
        setBackgroundDrawable(ResourceUtils.getDrawableById(R.drawable.round_corner_6dp_white_top));
        // 设置可以获取焦点
        setFocusable(true);
        // 设置不可触摸弹出框以外的区域
        setOutsideTouchable(false);
    }

    private void initListener() {
        setOnDismissListener(() -> {
            setBackgroundAlpha(1f);
            onVideoSelectClickListener.onDismiss();
        });
    }

    private void initRecycleView(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        RecycleViewUtil.setLinearLayoutVertical(recyclerView);
        recyclerView.setItemAnimator(null);
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(BottomItem.class, new BottomCommomSelectViewBinder(position -> {
            // Dismissing first also fires the dismiss listener, so one selection reports both
            // onItemSelect and onDismiss.
            dismiss();
            onVideoSelectClickListener.onItemSelect(position);
        }));
        adapter.setItems(itemList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    public interface OnVideoSelectClickListener {

        void onItemSelect(int position);

        void onDismiss();
    }
}

/*
 * Shows a description popup almost as wide as the screen. It uses the lineup-icon layout when
 * isLineup is true and the other layout otherwise, and it reports every dismissal to the supplied
 * listener.
 */
package com.selnolor.android.commom.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.PopupWindow;

import com.selnolor.android.R;
import com.selnolor.android.utils.AppUtil;

public class FootballDescDialog extends PopupWindow {
    private Context mContext;
    private boolean isLineup;
    private OnLineupClickListener onLineupClickListener;

    public FootballDescDialog(boolean isLineup, Context context , OnLineupClickListener onLineupClickListener) {
        super(context);
        this.isLineup = isLineup;
        mContext = context;
        this.onLineupClickListener = onLineupClickListener;
        init();
    }

    private void init() {
        setContentView(LayoutInflater.from(mContext).inflate(isLineup ?R.layout.popup_window_lineup_icon :R.layout.popup_window_zhi, null));
        // The width is the screen width minus 20 dp in total; the height is fixed at 70 dp.
        setWidth(AppUtil.getScreenWidth(mContext) - AppUtil.dp2px(mContext, 20));
        setHeight(AppUtil.dp2px(mContext, 70));
        setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_6dp_white_gray));
        setFocusable(true);
        // Outside taps don't close it, but being focusable lets a back press close it, and either
        // way OnDismiss runs.
        setOutsideTouchable(false);
        setOnDismissListener(() -> onLineupClickListener.OnDismiss());
    }

    public interface OnLineupClickListener{
        void OnDismiss();
    }
}

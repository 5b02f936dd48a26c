/*
 * Shows a small transparent popup, 121 by 30 dp, with two actions whose clicks go to a listener.
 * The listener is read at click time, so it can be set after construction, and while it is null
 * the clicks do nothing. Clicking an action does not close the popup, so the caller decides
 * whether to dismiss. Being focusable with outside touch enabled and a background drawable set, it
 * closes when the user touches outside it.
 */
package com.selnolor.android.commom.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.utils.AppUtil;

public class ReportPopup extends PopupWindow {
    private Context mContext;
    private View mPopView;
    private OnClickListener onClickListener;

    public ReportPopup(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        mPopView = LayoutInflater.from(mContext).inflate(R.layout.popup_window_report		, null);
        TextView tvNoSee = mPopView.findViewById(R.id.noSee);
        TextView tvReport = mPopView.findViewById(R.id.report);
        tvNoSee.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClickNoSee();
            }
        });
        tvReport.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClickReport();
            }
        });
        setContentView(mPopView);
        setWidth(AppUtil.dp2px(mContext, 121));
        setHeight(AppUtil.dp2px(mContext, 30));
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }
    public interface OnClickListener {
        void onClickNoSee();

        void onClickReport();

    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }
}

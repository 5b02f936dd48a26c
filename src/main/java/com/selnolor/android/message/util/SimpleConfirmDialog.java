/*
 * Supplies a 16 sp tip text view as the body of a BaseDialog, with setters that change its text
 * from a string or a resource id and a method that hides the title. The setters do nothing until
 * tvTip exists, so text set before the body is created is dropped rather than stored.
 */
package com.selnolor.android.message.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.commom.dialog.BaseDialog;
import com.selnolor.android.utils.ResourceUtils;

public class SimpleConfirmDialog extends BaseDialog {
    private TextView tvTip;

    public SimpleConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected View setContentView() {
        tvTip = new TextView(getContext());
        tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTip.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        FrameLayout.LayoutParams vpl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        vpl.setMargins(ResourceUtils.dp2px(20), 0, ResourceUtils.dp2px(20), 0);
        tvTip.setLayoutParams(vpl);
        return tvTip;
    }

    public void setTip(String tip) {
        // The null check makes an early call a silent no-op instead of a crash.
        if (tvTip != null) {
            tvTip.setText(tip);
        }
    }


    public void setTip(int resId) {
        if (tvTip != null) {
            tvTip.setText(resId);
        }
    }


    /**********************************************************************************************
     * 隐藏标题栏
     *
     **********************************************************************************************/
    public void hideTitle() {
        // Gives the tip a 26 dp top margin once the title is gone and keeps its 20 dp side
        // margins. tvTip is read without a null check, so call this only after the body view has
        // been created.
        tvTitle.setVisibility(View.GONE);
        FrameLayout.LayoutParams vpl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        vpl.topMargin = ResourceUtils.dp2px(26);
        vpl.leftMargin = ResourceUtils.dp2px(20);
        vpl.rightMargin = ResourceUtils.dp2px(20);
        tvTip.setLayoutParams(vpl);
    }
}

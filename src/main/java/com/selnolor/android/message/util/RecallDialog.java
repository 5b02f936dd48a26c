/*
 * Shows a fixed notice in the shared BaseDialog frame: a centred 16 sp tip under the common tips
 * title, with the cancel button hidden and the confirm button relabelled as an acknowledgement and
 * sized 110 by 40 dp. The override restyles the inherited tvTitle, tvCancel and tvConfirm fields,
 * so they must already exist when it runs.
 */
package com.selnolor.android.message.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.commom.dialog.BaseDialog;
import com.selnolor.android.utils.ResourceUtils;

public class RecallDialog extends BaseDialog {
    private TextView tvTip;

    public RecallDialog(Context context) {
        super(context);
    }

    @Override
    protected View setContentView() {
        tvTip = new TextView(getContext());
        tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTip.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        // Side margins of 20 dp keep the wrapped tip text off the dialog edges.
        FrameLayout.LayoutParams vpl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        vpl.leftMargin = ResourceUtils.dp2px(20);
        vpl.rightMargin = ResourceUtils.dp2px(20);
        tvTip.setLayoutParams(vpl);
        tvTip.setGravity(Gravity.CENTER);
        tvTitle.setText(ResourceUtils.getString(R.string.title_common_tips));
        tvTip.setText(ResourceUtils.getString(R.string.tip_recall_five_minutes));
        tvCancel.setVisibility(View.GONE);
        tvConfirm.setText(ResourceUtils.getString(R.string.know));
        tvConfirm.setLayoutParams(new LinearLayout.LayoutParams(ResourceUtils.dp2px(110), ResourceUtils.dp2px(40)));
        tvConfirm.setGravity(Gravity.CENTER);
        return tvTip;
    }
}

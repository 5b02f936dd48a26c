/*
 * Confirmation dialog for handing group ownership to a member. Its body is a single centred
 * TextView built in code, with 20 dp side margins. It sets BaseDialog's title and confirm button
 * text, and setMember2Owner fills in the message with the member's name.
 */
package com.selnolor.android.message.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selnolor.android.R;
import com.selnolor.android.commom.dialog.BaseDialog;
import com.selnolor.android.utils.ResourceUtils;

public class ChangeGroupOwnerDialog extends BaseDialog {
    private TextView tvTip;

    public ChangeGroupOwnerDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View setContentView() {
        tvTip = new TextView(getContext());
        tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        tvTip.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));

        FrameLayout.LayoutParams lpTip = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lpTip.leftMargin = ResourceUtils.dp2px(20);
        lpTip.rightMargin = ResourceUtils.dp2px(20);

        tvTip.setLayoutParams(lpTip);
        tvTip.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        // tvTitle and tvConfirm are inherited from BaseDialog and must already exist when
        // setContentView is called.
        tvTitle.setText(ResourceUtils.getString(R.string.title_change_group_owner));
        tvConfirm.setText(ResourceUtils.getString(R.string.ensure));

        return tvTip;
    }

    /**
     * Call only after the content view is built, because tvTip is null before that. The text is
     * the name followed by the tip string, with nothing added between them.
     */
    public void setMember2Owner(String name) {
        tvTip.setText(String.format("%s%s", name, ResourceUtils.getString(R.string.tip_change_group_owner)));
    }
}

/*
 * Tip dialog shown when a forward goes past a limit. Its body is an empty TextView, so the message
 * lives in the title, which is restyled with 20 dp side padding and a plain typeface. The confirm
 * button reads "send".
 */
package com.selnolor.android.message.util;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selnolor.android.R;
import com.selnolor.android.commom.dialog.BaseDialog;
import com.selnolor.android.utils.ResourceUtils;

public class ForwardLimitDialog extends BaseDialog {
    public ForwardLimitDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View setContentView() {
        // The empty view gives BaseDialog a body, leaving the title to carry the text.
        return new TextView(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title and confirm views are styled after super.onCreate, where BaseDialog sets them
        // up.
        super.onCreate(savedInstanceState);
        tvTitle.setText(R.string.title_forward_limit_tip);
        tvTitle.setPadding(ResourceUtils.dp2px(20), 0, ResourceUtils.dp2px(20), 0);
        tvTitle.setTypeface(Typeface.DEFAULT);
        tvConfirm.setText(R.string.send);
    }
}

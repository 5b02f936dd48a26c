/*
 * Lets the user choose between SILENT_ALL and SILENT_CURRENT by tapping one of two rows whose
 * icons switch between selected and unselected, then reports the choice through the confirm
 * listener. Tapping a row stores the choice in who, and confirm passes who as it stands. Neither
 * confirm nor cancel dismisses the dialog, and back and outside touches are disabled, so the
 * listeners must close it. The title is applied once in onCreate, so setTitle has to come before
 * the first show.
 */
package com.selnolor.android.commom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.AppUtil;

public class GroupSilentDialog extends Dialog implements View.OnClickListener {

    /**
     * These are the values passed as who to onConfirm.
     */
    public static final int SILENT_ALL = 1;
    public static final int SILENT_CURRENT = 2;

    private TextView title_tv;
    private ImageView img_silent_allGroup, img_silent_currentGroup;
    private LinearLayout layout_silent_allGroup, layout_silent_currentGroup;
    private Button bt_confirm, bt_cancel;

    private Context context;
    private OnCancelListener cancelListener;
    private OnConfirmListener confirmListener;

    private String title;
    /**
     * who starts at 0, which matches neither constant, so confirming before any row is tapped
     * reports 0.
     */
    private int who;


    public void setTitle(String title) {
        this.title = title;
    }

    public void setCancel(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirm(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public GroupSilentDialog(Context context) {
        super(context);
        this.context = context;
    }

    public GroupSilentDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public interface OnCancelListener {
        void onCancel(GroupSilentDialog dialog);
    }

    public interface OnConfirmListener {
        void onConfirm(GroupSilentDialog dialog, int who);
    }

    /**
     * Sets a rounded white background and a fixed 270 dp width, and disables cancelling by back
     * press or outside touch.
     */
    private void initDialogParams() {
        getWindow().setBackgroundDrawableResource(R.drawable.round_corner_6dp_white);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        Point size = new Point();
        display.getSize(size);
        lp.width = AppUtil.dp2px(context, 270);
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_group_silent);

        initDialogParams();

        title_tv = (TextView) findViewById(R.id.title);
        img_silent_allGroup = (ImageView) findViewById(R.id.img_silent_allGroup);
        img_silent_currentGroup = (ImageView) findViewById(R.id.img_silent_currentGroup);
        layout_silent_allGroup = (LinearLayout) findViewById(R.id.layout_silent_allGroup);
        layout_silent_currentGroup = (LinearLayout) findViewById(R.id.layout_silent_currentGroup);
        bt_confirm = (Button) findViewById(R.id.confirm);
        bt_cancel = (Button) findViewById(R.id.cancel);

        layout_silent_allGroup.setOnClickListener(this);
        layout_silent_currentGroup.setOnClickListener(this);
        bt_confirm.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);

        if (StringUtils.isNotNull(title)) {
            title_tv.setText(title);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_silent_allGroup:
                setSilent(SILENT_ALL);
                break;
            case R.id.layout_silent_currentGroup:
                setSilent(SILENT_CURRENT);
                break;
            case R.id.cancel:
                if (cancelListener != null) {
                    cancelListener.onCancel(this);
                }
                break;
            case R.id.confirm:
                if (confirmListener != null) {
                    confirmListener.onConfirm(this, who);
                }
                break;
        }
    }

    /**
     * Any value other than SILENT_ALL marks the current-group row, so once a row is tapped exactly
     * one icon shows as selected.
     */
    private void setSilent(int who) {
        if (who == SILENT_ALL) {
            img_silent_allGroup.setImageResource(R.drawable.group_window_sel);
            img_silent_currentGroup.setImageResource(R.drawable.group_window_nor);
        } else {
            img_silent_allGroup.setImageResource(R.drawable.group_window_nor);
            img_silent_currentGroup.setImageResource(R.drawable.group_window_sel);
        }
        this.who = who;
    }
}

/*
 * Lets the user pick a sex by tapping one of two labels, marks the choice with a check image, and
 * asks for confirmation before saving. The selection lives only in the visibility of the two
 * images, and setBtnClickable reads it back from there. Confirming and the back button both end
 * the screen through setResults with the same login request code.
 */
package com.selnolor.android.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseSupportActivity;
import com.selnolor.android.commom.dialog.CustomDialog;
import com.selnolor.android.commom.util.MyStatusBarUtils;
import com.selnolor.android.mine.util.LoginConst;

public class SexActivity extends BaseSupportActivity {

    private Button saveBtn;
    private ImageView select_man, select_women;
    private TextView sex_man, sex_women;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sex;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        initStatusBarHeight_LinearLayout(R.id.layout_title);
        init();
    }

    /**
     * Order matters: initView must find the views before initListener and initSex use them.
     */
    private void init() {
        initTitle();
        initView();
        initListener();
        initSex();
    }

    private void initTitle() {
        findViewById(R.id.btn_back).setOnClickListener(v -> setResults(LoginConst.REQUEST_CODE_LOGIN));
    }

    private void initView() {
        saveBtn = (Button) findViewById(R.id.saveBtn);
        sex_man = (TextView) findViewById(R.id.sex_man);
        sex_women = (TextView) findViewById(R.id.sex_women);
        select_man = (ImageView) findViewById(R.id.select_man);
        select_women = (ImageView) findViewById(R.id.select_women);
    }

    /**
     * Starts with neither option marked; the save button is not touched here, so it keeps its
     * layout setting until a choice is made.
     */
    private void initSex() {
        select_man.setVisibility(View.GONE);
        select_women.setVisibility(View.GONE);
    }

    private void initListener() {
        sex_man.setOnClickListener(v -> setSex(true));
        sex_women.setOnClickListener(v -> setSex(false));
        saveBtn.setOnClickListener(v -> {
            CustomDialog dialog = new CustomDialog(this);
            dialog.setMessage("确定性别后将不可更改");
            dialog.setBtn_color_confirm(R.color.red_ml2);
            dialog.setCancel("取消", new CustomDialog.OnCancelListener() {
                @Override
                public void onCancel(final CustomDialog dialog) {
                    dialog.dismiss();
                }
            });
            // After confirming, a success toast appears and the screen closes with RESULT_OK;
            // cancelling only dismisses the dialog and keeps the choice editable.
            dialog.setConfirm("确定", dialog1 -> {
                dialog1.dismiss();
                toastCenter("保存成功");
                setResults(LoginConst.REQUEST_CODE_LOGIN);
            });
            dialog.show();
        });
    }

    /**
     * After any call exactly one image is visible; for example, tapping the man label shows
     * select_man and hides select_women.
     */
    private void setSex(boolean isMan) {
        if (isMan) {
            select_man.setVisibility(View.VISIBLE);
            select_women.setVisibility(View.GONE);
        } else {
            select_man.setVisibility(View.GONE);
            select_women.setVisibility(View.VISIBLE);
        }
        setBtnClickable();
    }

    private void setBtnClickable() {
        // The button is enabled at full opacity when either image shows and disabled at half
        // opacity otherwise; after setSex one is always visible, so it ends enabled.
        if (select_man.getVisibility() == View.VISIBLE || select_women.getVisibility() == View.VISIBLE) {
            saveBtn.setEnabled(true);
            saveBtn.setAlpha(1.0f);
        } else {
            saveBtn.setEnabled(false);
            saveBtn.setAlpha(0.5f);
        }
    }

    /**
     * Puts status under the "logoutStatus" extra and finishes, so the caller receives RESULT_OK
     * with only that code.
     */
    public void setResults(int status) {
        final Intent intent = new Intent();
        intent.putExtra("logoutStatus", status);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}

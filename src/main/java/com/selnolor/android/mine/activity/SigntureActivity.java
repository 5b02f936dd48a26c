/*
 * Edit screen for a short signature with a 20-character limit counted on trimmed text. On every
 * change a text watcher updates the counter label, its colour and the submit button's enabled
 * state. The submit click checks the limit again before calling send. The title bar's back icon
 * simply finishes the screen.
 */
package com.selnolor.android.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseSupportActivity;
import com.selnolor.android.commom.util.MyStatusBarUtils;
import com.selnolor.android.mine.util.LoginConst;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public class SigntureActivity extends BaseSupportActivity {

    EditText content;
    Button submit;
    TextView countNums;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signture;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        initStatusBarHeight_LinearLayout(R.id.layout_title);
        content = (EditText) findViewById(R.id.content);
        submit = (Button) findViewById(R.id.submit);
        countNums = (TextView) findViewById(R.id.count);
        initTitle();
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // Counts the trimmed text, so surrounding spaces don't count: "  hi " gives 2 and
                // the label reads "(2/20字)".
                int num = s.toString().trim().length();
                // Above 20 the counter turns red; at 20 or below it returns to grey and the field
                // is made focusable and asks for focus again.
                if (num > 20) {
                    countNums.setTextColor(getResources().getColor(R.color.red));
                } else {
                    countNums.setTextColor(getResources().getColor(R.color.text_gray));
                    content.setFocusableInTouchMode(true);
                    content.setFocusable(true);
                    content.requestFocus();
                }
                countNums.setText("(" + num + "/20字)");
                // Runs on every edit, so the button always follows the current text.
                setBtnClickable();
            }

            @Override
            public void afterTextChanged(final Editable s) {

            }
        });
        submit.setOnClickListener(v -> {
            // The limit is enforced here rather than by disabling the button: 21 trimmed
            // characters keep submit enabled but show a toast instead of sending.
            if (content.getText().toString().trim().length() > 20) {
                toastCenter("请将字数控制在20字以内");
            } else {
                send();
            }
        });
    }

    private void setBtnClickable() {
        // Any non-blank text enables the button, while whitespace-only input trims to zero and
        // disables it at half opacity.
        if (content.getText().toString().trim().length() != 0) {
            submit.setEnabled(true);
            submit.setAlpha(1.0f);
        } else {
            submit.setEnabled(false);
            submit.setAlpha(0.5f);
        }
    }

    private void initTitle() {
        final TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setLeftIcon(R.drawable.nav_icon_return_black);
        titleBar.setTitle("签名");
        titleBar.setTitleSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleBar.setTitleColor(getResources().getColor(R.color.colorPrimaryTextDark));
        // Only the left icon has an action; title and right clicks do nothing.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(final View view) {
                finish();
            }

            @Override
            public void onTitleClick(final View view) {

            }

            @Override
            public void onRightClick(final View view) {

            }
        });
    }

    private void send() {

    }

    private void setResults() {
        final Intent intent = new Intent();
        intent.putExtra("unLogin", LoginConst.REQUEST_CODE_UNLOGIN);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}

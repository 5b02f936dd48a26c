/*
 * Collects a real name and an ID card number, checks that both are filled in, and sends them
 * through Api.auth while a global loading indicator is shown. A click on the submit view is the
 * only path into the request. Each of the three callbacks dismisses the loader first. Only
 * onSucceed sets a result: RESULT_OK with the trimmed values under EXTRA_REAL_NAME and
 * EXTRA_ID_CARD, and then the screen finishes, so a caller started for result gets back exactly
 * the text that was sent.
 */
package com.selnolor.android.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.EditText;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;

/**
 * 实名认证：真实姓名和身份证号。认证通过后以 RESULT_OK 返回，带 extra_real_name、extra_id_card。
 */
public class AuthActivity extends BaseActivity {

    /**
     * These are public so that the caller can read the returned extras with the same keys that
     * onSucceed writes.
     */
    public static final String EXTRA_REAL_NAME = "extra_real_name";
    public static final String EXTRA_ID_CARD = "extra_id_card";

    private EditText editName;
    private EditText editIdCard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    protected void initView() {
        tvTitle.setText("实名认证");
        editName = findViewById(R.id.edit_real_name);
        editIdCard = findViewById(R.id.edit_id_card);
        // Submit is wired once the views are bound, and nothing is requested until it is clicked.
        findViewById(R.id.tv_btn_submit).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    private void submit() {
        // The fields are checked in order, so with both empty only the name prompt appears and the
        // request never starts.
        if (Utils.isEditTextEmpty(editName)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "真实姓名"));
            return;
        }
        if (Utils.isEditTextEmpty(editIdCard)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "身份证号"));
            return;
        }
        // The values are trimmed after the checks, and the same trimmed strings are both sent and
        // returned, so the caller receives what the server verified.
        String name = editName.getText().toString().trim();
        String idCard = editIdCard.getText().toString().trim();
        showGlobalLoading();
        // The Integer result is never read; reaching onSucceed is what counts as success.
        Api.auth(name, idCard, new RequestCallback<Integer>() {
            @Override
            public void onSucceed(Integer result) {
                dismissGlobalLoading();
                ToastUtils.showCenter("认证成功");
                Intent intent = new Intent();
                intent.putExtra(EXTRA_REAL_NAME, name);
                intent.putExtra(EXTRA_ID_CARD, idCard);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissGlobalLoading();
                // A blank server message falls back to the generic failure text, and the page
                // stays open so the user can correct the input and submit again.
                ToastUtils.showCenter(TextUtils.isEmpty(msg) ? "认证失败" : msg);
            }

            @Override
            public void onError() {
                dismissGlobalLoading();
                ToastUtils.showCenter("认证失败");
            }
        });
    }
}

/*
 * Lets the user edit a nickname, send it to the server, and return the new value to the caller on
 * success. A save click runs three local checks in order: the field is not empty, it has at most
 * 10 characters, and it passes RegexUtils.checkNickName. Only then does updateNickName send the
 * text through Api.changeNickName. The callback either finishes with RESULT_OK and the name under
 * EXTRA_NICK_NAME, or shows a failure toast. A text watcher keeps the clear icon and the save
 * button's selected state in step with whether the field holds any text.
 */
package com.selnolor.android.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.commom.util.RegexUtils;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.entity.NickNameRes;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;

public class UpdateNickNameActivity extends BaseActivity {

    /**
     * Key in the result intent under which the saved nickname goes back to the starting activity.
     */
    public static final String EXTRA_NICK_NAME = "extra_nick_name";
    @BindView(R.id.edit_nick)
    EditText editText;
    @BindView(R.id.iv_clear_nick)
    ImageView ivClear;
    @BindView(R.id.tv_btn_save_nick_name)
    TextView tvSave;

    /**
     * Sends the current field text, and the outcome arrives in one of three callback methods. Each
     * of them returns at once when the inherited isDestroyed flag is set, so no toast, setResult
     * or finish runs after that.
     */
    private void updateNickName() {
        final String nickName = editText.getText().toString();
        Api.changeNickName(nickName, new RequestCallback<NickNameRes>() {
            @Override
            public void onSucceed(NickNameRes response) {
                if (isDestroyed) return;
                // Success needs both a non-null response and isData() true; a response whose
                // isData() is false gets the same failure toast as a missing response.
                if (response != null && response.isData()) {
                    ToastUtils.showCenter(R.string.change_nick_success);
                    Intent intent = new Intent();
                    // The name sent with the request is returned, even if the field was edited
                    // meanwhile.
                    intent.putExtra(EXTRA_NICK_NAME, nickName);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.showCenter(R.string.change_nick_fail);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) return;
                // The server's message is shown when it has text; otherwise the generic
                // change-failure string is shown.
                if(TextUtils.isEmpty(msg)){
                    ToastUtils.showCenter(R.string.change_nick_fail);
                }
                else{
                    ToastUtils.showCenter(msg);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                ToastUtils.showCenter(R.string.change_nick_fail);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_nickname;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_change_nick);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text counts here, even only spaces. The save button's selected
                // state is visual only, because saveNickName is bound to clicks regardless and
                // repeats its own checks.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                    tvSave.setSelected(true);
                } else {
                    ivClear.setVisibility(View.GONE);
                    tvSave.setSelected(false);
                }
            }
        });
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

    /**
     * Setting empty text fires the watcher, which then hides this icon and deselects the save
     * button.
     */
    @OnClick({R.id.iv_clear_nick})
    public void clearNickName(View view) {
        editText.setText("");
        // In empty text, position 0 is the only valid cursor position.
        editText.setSelection(0);
    }

    @OnClick(R.id.tv_btn_save_nick_name)
    public void saveNickName(View view) {
        if (Utils.isEditTextEmpty(editText)) {
            ToastUtils.showCenter(R.string.toast_XXX_is_empty, "昵称");
            return;
        }
        // String.length counts UTF-16 units, so 10 ideographs pass, but a character outside the
        // Basic Multilingual Plane counts as 2.
        if (editText.getText().toString().length() > 10) {
            ToastUtils.showCenter("昵称长度不能超过10个字符");
            return;
        }
        // The format check runs last, so it only ever sees non-empty text of at most 10 units.
        if (!RegexUtils.checkNickName(editText.getText().toString())) {
            ToastUtils.showCenter(R.string.nick_is_unregex);
            return;
        }
        updateNickName();
    }
}

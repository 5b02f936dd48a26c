/*
 * Lets the user edit a personal profile text of up to 100 characters and upload it. initView binds
 * the views and installs the listeners. initData then prefills the field from EXTRA_OLD_PROFILE,
 * so it needs mEditProfile to be assigned already. A text watcher keeps the save button's selected
 * state and the "n/100" counter in step with the field, and the save click uploads the trimmed
 * text through updateProfile. A successful upload returns the new text to the caller as a
 * RESULT_OK result and closes the screen.
 */
package com.selnolor.android.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ToastUtils;
import com.hjq.shape.layout.ShapeRelativeLayout;

public class PersonalProfileActivity extends BaseActivity {

    /**
     * The caller passes the current text under EXTRA_OLD_PROFILE and reads the saved text back
     * from EXTRA_UPDATE_PROFILE in the activity result.
     */
    public static final String EXTRA_OLD_PROFILE = "old_profile";
    public static final String EXTRA_UPDATE_PROFILE = "update_profile";

    private ShapeRelativeLayout mRlInputLayout;
    private TextView mTvEditCount;
    private TextView mTvSaveBtn;
    private EditText mEditProfile;

    /**
     * A non-Activity context has no task to put the screen in, so FLAG_ACTIVITY_NEW_TASK is added.
     * Launching through this method asks for no result.
     */
    public static void enterActivity(Context context) {
        Intent intent = new Intent(context, PersonalProfileActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_profile_layout;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        // -1 is the ARGB int 0xFFFFFFFF, the same value as Color.WHITE.
        return -1;
    }

    @Override
    protected void initView() {
        LinearLayout llHeader = findViewById(R.id.ll_base_header);
        mTvSaveBtn = findViewById(R.id.tv_btn_save_profile);
        mTvEditCount = findViewById(R.id.tv_edit_count);
        mEditProfile = findViewById(R.id.edit_profile);
        mRlInputLayout = findViewById(R.id.rl_input_layout);
        llHeader.setBackgroundColor(Color.WHITE);
        tvTitle.setText("个人简介");
        initListener();
    }

    private void initListener() {
        mEditProfile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every edit, including the prefill in initData and the truncating
                // setText below.
                if (s != null && !TextUtils.isEmpty(mEditProfile.getText())) {
                    mTvSaveBtn.setSelected(true);
                    // Over-long input is cut to its first 100 chars, for example 120 pasted chars.
                    // That setText re-enters this watcher, which then sees 100 chars, shows no
                    // toast and sets the counter. The caret is then put at the end of the
                    // shortened text. Length is counted in Java chars, which are UTF-16 units.
                    if (mEditProfile.getText().toString().length() > 100) {
                        ToastUtils.showCenter("最多只能输入100个字符哦");
                        mEditProfile.setText(mEditProfile.getText().toString().substring(0, 100));
                        mEditProfile.setSelection(mEditProfile.getText().toString().length());
                    }
                    mTvEditCount.setText(mEditProfile.getText().toString().length() + "/100");
                }  else {
                    mTvSaveBtn.setSelected(false);
                    mTvEditCount.setText("0/100");
                }
            }
        });
        // When the field has focus, the input container gets a colored stroke. When it loses
        // focus, the stroke becomes transparent instead of being removed.
        mEditProfile.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mRlInputLayout.getShapeDrawableBuilder()
                        .setStrokeColor(Color.parseColor("#F51712"))
                        .intoBackground();
            } else {
                mRlInputLayout.getShapeDrawableBuilder()
                        .setStrokeColor(Color.TRANSPARENT)
                        .intoBackground();
            }
        });
        // A user who is not logged in is sent to login instead of saving. Blank or whitespace-only
        // text is rejected. Otherwise the trimmed text is uploaded.
        mTvSaveBtn.setOnClickListener(v -> {
            if (LoginService.isAutoLogin()) {
                if (StringUtils.isNotNull(mEditProfile.getText().toString().trim())) {
                    String content = mEditProfile.getText().toString().trim();
                    if (content.length() > 100) {
                        ToastUtils.showCenter("最多只能输入100个字符哦");
                        return;
                    }
                    updateProfile(content);
                } else {
                    ToastUtils.showCenter("请输入您的个人简介");
                }
            } else {
                LoginActivity.enterLogin(this);
            }
        });
    }

    private void updateProfile(String content) {
        // An empty string goes as the first argument and the profile text as the second. On
        // failure the server message is shown if there is one, or else a generic failure toast.
        // The screen stays open so the user can retry.
        Api.updatePersonInfo("", content, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString data) {
                ToastUtils.showCenter("您的个人简介设置成功");
                Intent intent = new Intent();
                intent.putExtra(EXTRA_UPDATE_PROFILE, content);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailed(int errno, String errmsg) {
                if (StringUtils.isNotNull(errmsg)) {
                    ToastUtils.showCenter(errmsg);
                } else {
                    ToastUtils.showCenter("个人简介设置失败");
                }
            }

            @Override
            public void onError() {
                ToastUtils.showCenter("个人简介设置失败");
            }
        });
    }

    @Override
    protected void initData() {
        String oldProfile = getIntent().getStringExtra(EXTRA_OLD_PROFILE);
        if (StringUtils.isNotNull(oldProfile)) {
            mEditProfile.setText(oldProfile);
        }
    }

}

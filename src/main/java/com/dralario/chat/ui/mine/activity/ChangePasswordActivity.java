/*
 * Screen for changing the password, with old, new and confirm fields. bindEye gives each field a
 * watcher that shows or hides its eye icon and sets the confirm button's alpha from enableConfirm.
 * It also gives each eye a click handler that toggles plain or masked text. Tapping confirm runs
 * the field checks in onConfirm and then only requests a dynamic key. The observer of that key
 * result sends the typed passwords with the key and iv to changePassword. The second observer
 * shows the result and closes the screen on success, so the two requests always run in that order.
 */
package com.dralario.chat.ui.mine.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.ui.mine.viewModel.UserViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.KeyboardUtil;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.edit_old_password)
    EditText editOldPassword;
    @BindView(R.id.edit_new_password)
    EditText editNewPassword;
    @BindView(R.id.edit_confirm_password)
    EditText editConfirmPassword;
    @BindView(R.id.iv_eye_old_password)
    ImageView ivEyeOldPassword;
    @BindView(R.id.iv_eye_new_password)
    ImageView ivEyeNewPassword;
    @BindView(R.id.iv_eye_confirm_password)
    ImageView ivEyeConfirmPassword;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private UserViewModel userViewModel;

    @Override
    protected void initData() {
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userViewModel.observeDynamicKeyResult().observe(this,dynamicKeyBean->{
            // A null result, or a non-ok one with an empty message, shows the generic fail toast.
            // A non-ok result with a message, or an ok result with null data, shows the server
            // message.
            if (dynamicKeyBean==null|| (!dynamicKeyBean.isOk()&&TextUtils.isEmpty(dynamicKeyBean.getMsg()))){
                ChatToastUtils.showCenter(R.string.toast_reset_password_fail);
            }else {
                if (dynamicKeyBean.isOk()&&dynamicKeyBean.getData()!=null){
                    // The passwords are read from the fields when the key arrives, not when
                    // confirm was tapped.
                    userViewModel.changePassword(editOldPassword.getText().toString(),
                            editNewPassword.getText().toString(),
                            dynamicKeyBean.getData().getKey(),
                            dynamicKeyBean.getData().getIv());
                }else {
                    ChatToastUtils.showCenter(dynamicKeyBean.getMsg());
                }
            }
        });
        userViewModel.changePasswordResult().observe(this,changePasswordBeanBaseResponseBean -> {
            // Same branching as the key result. Only an ok result with non-null data counts as
            // success and finishes the activity.
            if (changePasswordBeanBaseResponseBean==null||(!changePasswordBeanBaseResponseBean.isOk()&&TextUtils.isEmpty(changePasswordBeanBaseResponseBean.getMsg()))){
                ChatToastUtils.showCenter(R.string.toast_reset_password_fail);
            }else {
                if (changePasswordBeanBaseResponseBean.isOk()&&changePasswordBeanBaseResponseBean.getData()!=null){
                    ChatToastUtils.showCenter(R.string.toast_reset_password_success);
                    finish();
                }else {
                    ChatToastUtils.showCenter(changePasswordBeanBaseResponseBean.getMsg());
                }
            }
        });
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_change_password);
        // Each field is paired with its own eye icon, so the toggles work independently.
        bindEye(editOldPassword, ivEyeOldPassword);
        bindEye(editNewPassword, ivEyeNewPassword);
        bindEye(editConfirmPassword, ivEyeConfirmPassword);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    private void addTextWatcher(EditText editText){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s==null|| TextUtils.isEmpty(s.toString())||!enableConfirm()){
                    tvConfirm.setAlpha(0.5f);
                }else {
                    tvConfirm.setAlpha(1f);
                }
            }
        });
    }

    private void bindEye(EditText editText, ImageView ivEyePassword) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field hides its eye and dims the button, since enableConfirm cannot
                // hold with any field empty.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    ivEyePassword.setVisibility(View.GONE);
                    tvConfirm.setAlpha(0.5f);
                } else {
                    if (ivEyePassword.getVisibility() == View.GONE) {
                        ivEyePassword.setVisibility(View.VISIBLE);
                    }
                    if (!enableConfirm()) {
                        tvConfirm.setAlpha(0.5f);
                    } else {
                        tvConfirm.setAlpha(1f);
                    }
                }
            }
        });
        ivEyePassword.setOnClickListener(v -> {
            // The selected state marks plain-text mode. Each tap flips between the
            // visible-password and password input types.
            if (ivEyePassword.isSelected()) {
                ivEyePassword.setSelected(false);
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                ivEyePassword.setSelected(true);
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            // Moves the cursor back to the end of the text after the input type change.
            editText.setSelection(editText.getText().toString().length());
        });
    }

    /**
     * Holds when all three fields have at least 6 characters and the new and confirm values match.
     * For example, new "pass12" with confirm "pass13" gives false. Only the button's alpha depends
     * on this, and onConfirm runs its own checks.
     */
    private boolean enableConfirm() {
        return !Utils.isEditTextEmpty(editOldPassword) &&
                !Utils.isEditTextEmpty(editNewPassword) &&
                !Utils.isEditTextEmpty(editConfirmPassword) &&
                editOldPassword.getText().toString().length() >= 6 &&
                editNewPassword.getText().toString().length() >= 6 &&
                editConfirmPassword.getText().toString().length() >= 6 &&
                editNewPassword.getText().toString().equals(editConfirmPassword.getText().toString());
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirm() {
        // The keyboard is hidden first, so any toast that follows is not covered by it.
        KeyboardUtil.hide(this,editConfirmPassword);
        if (Utils.isEditTextEmpty(editOldPassword)) {
            // A field label is passed into the toast_XXX_is_empty format to name the empty field.
            ChatToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty,"当前密码"));
            return;
        }
        // When Utils.checkPassword rejects the value, this method returns without a toast of its
        // own.
        if (!Utils.checkPassword(editOldPassword.getText().toString())){
            return;
        }
        if (Utils.isEditTextEmpty(editNewPassword)) {
            ChatToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty,"新密码"));
            return;
        }
        if (!Utils.checkPassword(editNewPassword.getText().toString())){
            return;
        }
        if (Utils.isEditTextEmpty(editConfirmPassword)) {
            ChatToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty,"再次确认密码"));
            return;
        }
        // Only the new and confirm values are compared; the old password is not compared with them
        // here.
        if (!editConfirmPassword.getText().toString().equals(editNewPassword.getText().toString())) {
            ChatToastUtils.showCenter(R.string.toast_password_is_different);
            return;
        }
        // No change request is sent here. It follows from the dynamic key observer in initData.
        userViewModel.requestDynamicKey();
    }
}

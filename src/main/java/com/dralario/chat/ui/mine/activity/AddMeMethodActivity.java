/*
 * Lets the user switch on or off two ways of being added, each shown as a SettingItem switch.
 * initView loads both switch states from MMKV and sets listeners that send both current values, as
 * 1 or 0, to CommonViewModel.updateAddMeMethod. The observer set up in initData hides the loading
 * dialog, shows the outcome, and writes the switch states back to MMKV only when the response is
 * ok. The listeners use commonViewModel, so they depend on initData having set it.
 */
package com.dralario.chat.ui.mine.activity;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.mine.viewModel.CommonViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.MMKVUtils;
import com.dralario.chat.widget.SettingItem;

public class AddMeMethodActivity extends BaseActivity {
    @BindView(R.id.setting_item_add_by_user_id)
    SettingItem settingItemAddByNumber;
    @BindView(R.id.setting_item_add_by_qr_code)
    SettingItem settingItemAddByCode;

    private CommonViewModel commonViewModel;

    @Override
    protected void initData() {
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        commonViewModel.updateUserSettingsResult().observe(this, new Observer<BaseResponseBean<Boolean>>() {
            @Override
            public void onChanged(BaseResponseBean<Boolean> bean) {
                dismissLoadingDialog();
                // A null response, or one that is not ok, takes the error path. The server's
                // message is shown when it is non-empty, and the generic fail text otherwise.
                if (bean==null||!bean.isOk()){
                    if (bean==null || TextUtils.isEmpty(bean.getMsg())){
                        ChatToastUtils.showCenter(R.string.update_user_settings_fail);
                    }else {
                        ChatToastUtils.showCenter(bean.getMsg());
                    }
                }else {
                    ChatToastUtils.showCenter(R.string.update_user_settings_success);
                    // These keys are the ones read in initView, so the next visit shows the saved
                    // states.
                    MMKVUtils.putInt("key_qmt_setting",settingItemAddByNumber.getSwitch()?1:0);
                    MMKVUtils.putInt("key_qr_code_setting",settingItemAddByCode.getSwitch()?1:0);
                }
            }
        });
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_add_me_method);
        // A missing key defaults to 1, so both switches start on when nothing has been saved yet.
        settingItemAddByNumber.setSwitch(MMKVUtils.getInt("key_qmt_setting",1)==1);
        settingItemAddByCode.setSwitch(MMKVUtils.getInt("key_qr_code_setting",1)==1);

        settingItemAddByNumber.setOnSwitchChangeListener(isSwitch -> {
            showLoadingDialog();
            // Both settings go out in one call, so the other switch's current state is read to
            // keep it unchanged. For example, turning the first switch off while the second is on
            // sends (0, 1).
            commonViewModel.updateAddMeMethod(isSwitch?1:0,settingItemAddByCode.getSwitch()?1:0);
        });
        settingItemAddByCode.setOnSwitchChangeListener(isSwitch -> {
            showLoadingDialog();
            commonViewModel.updateAddMeMethod(settingItemAddByNumber.getSwitch()?1:0,isSwitch?1:0);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_me_method;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }
}

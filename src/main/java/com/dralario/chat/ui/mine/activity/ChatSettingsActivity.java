/*
 * Settings screen for chat. On start it puts the state layout into its loading view, passing the
 * toolbar id, and requests notice settings through CommonViewModel. The observer returns the
 * layout to its content view whenever a result arrives, including a null one. The title is the
 * only other thing set up.
 */
package com.dralario.chat.ui.mine.activity;

import android.graphics.Color;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.ui.mine.viewModel.CommonViewModel;
import com.youqiu.statelayout.StateLinearLayout;

public class ChatSettingsActivity extends BaseActivity {
    @BindView(R.id.state_layout)
    StateLinearLayout stateLayout;

    private CommonViewModel viewModel;

    @Override
    protected void initData() {
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        viewModel.noticeSettingsResult().observe(this,noticeSettingsBeanBaseResponseBean -> {
            // The content view is shown before the response is checked, so a null response also
            // ends the loading view.
            stateLayout.showContent();
            if (noticeSettingsBeanBaseResponseBean!=null){
                noticeSettingsBeanBaseResponseBean.isOk();
            }
        });
        stateLayout.showLoading(R.id.toolbar);
        viewModel.requestNoticeSettings();
        Log.w(TAG,"请求通知设置");
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_setting_item_chat);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_settings;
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

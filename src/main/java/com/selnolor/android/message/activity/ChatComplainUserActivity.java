/*
 * Lets the user report another user by choosing one reason from a radio group and pressing submit.
 * The user id comes from an intent extra. initData creates the ContactViewModel and observes the
 * report result. initView maps each radio choice to a reason string and sends userId and reason on
 * submit. A successful report closes the screen.
 */
package com.selnolor.android.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.message.viewModel.ContactViewModel;
import com.selnolor.android.utils.ToastUtils;

public class ChatComplainUserActivity extends BaseActivity {
    private static final String EXTRA_USER_ID = "extra_user_id";

    @BindView(R.id.radio_group_complain)
    RadioGroup radioGroup;
    @BindView(R.id.tv_commit_complain)
    TextView tvCommit;
    private int userId;
    /**
     * Null until a radio button is checked, which keeps submit from sending.
     */
    private String reason;//举报理由

    private ContactViewModel viewModel;

    public static void enter(Context context, int userId) {
        Intent intent = new Intent(context, ChatComplainUserActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_complain_user;
    }

    @Override
    protected void initData() {
        userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
        // 0 is the default when the extra is missing and is treated as an invalid user.
        if(userId ==0){
            ToastUtils.showCenter(R.string.toast_user_id_is_error);
            finish();
        }
        viewModel =  new ViewModelProvider(this).get(ContactViewModel.class);
        viewModel.complaintUserResult().observe(this, booleanBaseResponseBean -> {
            // An ok result closes the screen after a success toast. A result that is not ok but
            // has a message shows that message. A null result or one with no message shows the
            // generic failure toast.
            if(booleanBaseResponseBean != null && (booleanBaseResponseBean.isOk() || !TextUtils.isEmpty(booleanBaseResponseBean.getMsg()))){
                if(booleanBaseResponseBean.isOk()){
                    ToastUtils.showCenter(R.string.toast_complain_success);
                    finish();
                }else{
                    ToastUtils.showCenter(booleanBaseResponseBean.getMsg());
                }
            }else{
                ToastUtils.showCenter(R.string.toast_complain_error);
            }
        });
    }

    @Override
    protected void initView() {

        tvTitle.setText(R.string.complain);
        // Half opacity marks submit as not ready. The first check of any radio button raises it to
        // full opacity, and it never drops back.
        tvCommit.setAlpha(0.5f);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            tvCommit.setAlpha(1f);
            switch (checkedId){
                case R.id.rb_abuse_others:
                    reason = getString(R.string.abuse_others);
                    break;
                case R.id.rb_advertising:
                    reason = getString(R.string.advertising);
                    break;
                case R.id.rb_fraud:
                    reason = getString(R.string.fraud);
                    break;
                case R.id.rb_other:
                    reason = getString(R.string.other);
                    break;
                case R.id.rb_personal_attack:
                    reason = getString(R.string.personal_attack);
                    break;
                case R.id.rb_political_rumor:
                    reason = getString(R.string.political_rumor);
                    break;
                // An unknown id leaves the previous reason in place.
                default:
                    break;
            }
        });

        tvCommit.setOnClickListener(v -> {
            if(TextUtils.isEmpty(reason)){
                // Without a reason, the prompt reuses the reason-group title with its full-width
                // colon removed, rather than using a separate string.
                ToastUtils.showCenter(getString(R.string.title_complain_user_check_group).replace("：",""));
                return;
            }
            // The result arrives through the complaintUserResult observer set up in initData.
            viewModel.complaintUser(userId,reason);
        });
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }
}

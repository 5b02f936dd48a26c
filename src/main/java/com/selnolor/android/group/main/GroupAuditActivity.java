/*
 * Lets a user write and send an application for group-owner eligibility, or shows a pending-review
 * notice instead of the form. The caller passes a status through startActivity, and initData uses
 * it to choose between the empty state and the input form. While the user types, a TextWatcher
 * keeps the character counter and the submit button's state in step with the text length.
 * submitReq sends the trimmed text to the API only once it has at least 10 characters, and closes
 * the screen when the result is true.
 */
package com.selnolor.android.group.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.score.settings.entity.ResTrue;
import com.selnolor.android.utils.ResourceUtils;
import com.youqiu.statelayout.StateRelativeLayout;

public class GroupAuditActivity extends BaseActivity {

    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.count)
    TextView tv_count;

    @BindView(R.id.submit)
    Button submit;

    @BindView(R.id.state_layout_group_audit)
    StateRelativeLayout mStateLayout;

    public static String KEY_STATUS = "KEY_STATUS";
    /**
     * Static, so the status read in initData is shared by every instance of this activity rather
     * than held per screen.
     */
    public static int mStatus = 0;

    @Override
    protected void initData() {
        // Defaults to 0 when the extra is absent, which leads to the input form.
        mStatus = getIntent().getIntExtra(KEY_STATUS, 0);
        // status 1: an application has already been submitted and is under review
        if (mStatus == 1) {
            mStateLayout.showEmpty(R.drawable.group_review_lackof, "您已提交申请，平台将在48小时内完成审核");
        } else {
            mStateLayout.showContent();
        }
    }

    @Override
    protected void initView() {
        // Fills the counter before the first keystroke; the submit button's state is set only on
        // the first text change, not here.
        setCount(0);
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the raw text, spaces included, while submitReq checks the trimmed length,
                // so the counter can read higher than what is validated.
                setCount(s.toString().length());
                submitBtnStatus(s.toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setCount(int count) {
        tv_count.setText(ResourceUtils.getString(R.string.input_limit, count));
    }

    private void submitBtnStatus(int count) {
        // Empty text disables submit; any non-empty text enables it and marks it selected.
        if (count == 0) {
            submit.setEnabled(false);
            submit.setSelected(false);
        } else {
            submit.setEnabled(true);
            submit.setSelected(true);
        }

        // Red only at exactly 200 characters: 199 stays gray, and any other length resets the
        // color to gray.
        if (count == 200)
            tv_count.setTextColor(ResourceUtils.getColorById(R.color.red));
        else
            tv_count.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_audit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and registers onViewClicked for cancel and submit through
        // GroupAuditActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_cancel, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.submit:
                submitReq();
                break;
            default:
                break;
        }
    }

    private void submitReq() {
        // Trimming means surrounding spaces don't count toward the minimum: "  abc  " has length
        // 3, so it is rejected with a toast and no request is sent.
        String edit = editContent.getText().toString().trim();
        if (edit.length() < 10) {
            toast("字数不少于10个字哦");
            return;
        }
        Api.requestGroupCreateAuditApply(edit, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue res) {
                // A successful call whose data is false keeps the screen open, so the user can
                // edit the text and submit again.
                if (res.isData()) {
                    toast("群主资格申请提交成功");
                    finish();
                } else {
                    toast("群主资格申请提交失败");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // A server-side failure shows the server's message; a transport error falls back
                // to the base class's generic toast.
                toast(msg);
            }

            @Override
            public void onError() {
                toastError();
            }
        });
    }

    /**
     * Called by TabGroupActivity and TabGroupFragment with the permission status returned by the
     * server.
     */
    public static void startActivity(Activity activity, int status) {
        Intent intent = new Intent(activity, GroupAuditActivity.class);
        intent.putExtra(KEY_STATUS, status);
        activity.startActivity(intent);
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

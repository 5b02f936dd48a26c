/*
 * Edits the user's welcome text. It is prefilled from the "welcomeWords" intent extra, a live
 * counter shows the length against a 1000-character limit, and the top-right button checks the
 * text before sending it with Api.updateInfo. On success the activity returns RESULT_OK with the
 * text under the "welcome" extra and finishes. On failure it stays open and only shows a toast.
 */
package com.selnolor.android.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.utils.ToastUtils;

/**
 * 设置个人欢迎语
 */
public class WelcomeWordsActivity extends BaseActivity {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_welcome_words)
    EditText etWelcomeWords;
    @BindView(R.id.tv_words_length)
    TextView tvWordsLength;

    /**
     * Holds the starting text from the intent, then the text read from the editor on each tap of
     * the right button.
     */
    private String welcomeWords;

    @Override
    protected void initData() {
        welcomeWords = getIntent().getStringExtra("welcomeWords");
        if (!TextUtils.isEmpty(welcomeWords)) {
            etWelcomeWords.setText(welcomeWords);
            // The counter shows the length of the extra, e.g. a 12-character text shows "12/1000".
            tvWordsLength.setText(welcomeWords.length() + "/1000");
        }
    }

    @Override
    protected void initView() {
        tvTitle.setText("设置欢迎语");
        tvRight.setText("完成");
        tvRight.setTextSize(16);
        tvRight.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        etWelcomeWords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole current text, not just the change, so pasting or deleting keeps
                // the counter exact. The counter can show more than 1000, because the limit is
                // only enforced on tap.
                int length = s.length();
                tvWordsLength.setText(length + "/1000");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                welcomeWords = etWelcomeWords.getText().toString();
                // Empty text is rejected before the length check; text of exactly 1000 characters
                // is accepted.
                if (TextUtils.isEmpty(welcomeWords)) {
                    ToastUtils.showCenter("您未设置欢迎语哦！");
                } else if (welcomeWords.length() > 1000) {
                    ToastUtils.showCenter("您输入的字数超过1000字限制");
                } else {
                    postWelcomeInfo(welcomeWords);
                }
            }
        });
    }


    private void postWelcomeInfo(String welcomeWords) {
        // Only the third argument carries the welcome text.
        Api.updateInfo("", "", welcomeWords, new RequestCallback<ResString>() {

            @Override
            public void onSucceed(ResString resString) {
                ToastUtils.showCenter("您已成功设置欢迎语");
                Intent intent = new Intent();
                // The caller reads the saved text from the "welcome" extra, not from the
                // "welcomeWords" key used to open this screen.
                intent.putExtra("welcome", welcomeWords);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailed(int resultCode, String message) {
                // Unlike onError, this shows the server's message as given, with no fallback text.
                ToastUtils.showCenter(message);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.net_request_error);
            }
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome_words;
    }
}

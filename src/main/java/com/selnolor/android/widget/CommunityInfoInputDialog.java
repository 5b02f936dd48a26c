package com.selnolor.android.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.selnolor.android.R;

/**
 * Reply box at the bottom of a comment thread: "回复 userName" as hint, the text and 发送. 发送 with
 * text hands it to the input listener and closes the box. type tells where the reply goes (4 a
 * community post, 5 a short video); the box is the same for both.
 */
public class CommunityInfoInputDialog extends AppCompatDialog {
    private final String userName;
    private final int type;
    private InputListener inputListener;

    public interface InputListener {
        void onInput(String content);
    }

    public CommunityInfoInputDialog(Context context, String userName, int type) {
        super(context);
        this.userName = userName;
        this.type = type;
    }

    public void setInputListener(InputListener listener) {
        this.inputListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_community_info_input);
        getWindow().setBackgroundDrawableResource(android.R.color.white);
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        EditText etInput = findViewById(R.id.et_input);
        TextView tvSend = findViewById(R.id.tv_send);
        if (!TextUtils.isEmpty(userName)) {
            etInput.setHint("回复 " + userName);
        }
        tvSend.setOnClickListener(v -> {
            String content = etInput.getText().toString().trim();
            if (TextUtils.isEmpty(content)) return;
            dismiss();
            if (inputListener != null) inputListener.onInput(content);
        });
    }
}

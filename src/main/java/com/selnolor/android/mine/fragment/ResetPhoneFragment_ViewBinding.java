/*
 * Connects ResetPhoneFragment's view fields to views found under a source root, and sends clicks
 * from the two clear icons, the send-code text and the submit button to clickView. Each listener
 * is a DebouncingOnClickListener. The constructor performs every lookup. unbind reverses them by
 * setting the fragment's fields to null and removing the four listeners, and a second call throws
 * IllegalStateException.
 */
package com.selnolor.android.mine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

/**
 * 类描述：ResetPhoneFragment的ViewBinding文件
 */
public class ResetPhoneFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ResetPhoneFragment target;

    /**
     * The four clickable views are kept so that unbind can remove their listeners.
     */
    private View clearPhoneView;

    private View sendSmsCodeView;

    private View clearCodeView;

    private View btnView;

    public ResetPhoneFragment_ViewBinding(ResetPhoneFragment target, View source) {
        this.target = target;

        // Each required lookup fails with an error if the id is missing. The quoted text names the
        // field and method in that error message.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'etPhone'", EditText.class);
        View clearPhone = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone' and method 'clickView'");
        target.ivClearPhone = Utils.castView(clearPhone, R.id.iv_clear_phone, "field 'ivClearPhone'", ImageView.class);
        clearPhoneView = clearPhone;
        // ButterKnife's debouncing listener drops rapid repeated clicks before forwarding the
        // click to clickView.
        clearPhone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'etSmsCode'", EditText.class);
        View sendSmsCode = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'sendSmsCode' and method 'clickView'");
        target.sendSmsCode = Utils.castView(sendSmsCode, R.id.tv_sms_code, "field 'sendSmsCode'", TextView.class);
        sendSmsCodeView = sendSmsCode;
        sendSmsCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
        View clearCode = Utils.findRequiredView(source, R.id.iv_clear_code, "field 'ivClearCode' and method 'clickView'");
        target.ivClearCode = Utils.castView(clearCode, R.id.iv_clear_code, "field 'ivClearCode'", ImageView.class);
        clearCodeView = clearCode;
        clearCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
        View btn = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'clickView'");
        target.tvBtn = Utils.castView(btn, R.id.tv_btn, "field 'tvBtn'", TextView.class);
        btnView = btn;
        btn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ResetPhoneFragment target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment's null checks, such as those in the countdown
        // timer, see that the views are gone.
        target.etPhone = null;
        target.ivClearPhone = null;
        target.etSmsCode = null;
        target.sendSmsCode = null;
        target.ivClearCode = null;
        target.tvBtn = null;

        // The listeners capture target, so removing them stops the views from keeping the fragment
        // reachable.
        clearPhoneView.setOnClickListener(null);
        clearPhoneView = null;
        sendSmsCodeView.setOnClickListener(null);
        sendSmsCodeView = null;
        clearCodeView.setOnClickListener(null);
        clearCodeView = null;
        btnView.setOnClickListener(null);
        btnView = null;
    }
}

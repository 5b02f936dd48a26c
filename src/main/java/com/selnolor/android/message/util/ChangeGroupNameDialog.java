/*
 * Dialog for editing a group name, built on SimpleGroupEditDialog, whose mEdit field it fills with
 * this layout's input box. Input is capped at 50 characters. A clear icon empties the box, and a
 * text watcher shows that icon only while there is text.
 */
package com.selnolor.android.message.util;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.selnolor.android.R;

public class ChangeGroupNameDialog extends SimpleGroupEditDialog {

    private ImageView ivClear;

    public ChangeGroupNameDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View setContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_change_group_name, null, false);
        mEdit = view.findViewById(R.id.et_group_name);
        // The length filter also truncates text set from code, not only typed input.
        mEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        ivClear = view.findViewById(R.id.iv_clear_input);
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires the watcher, which hides the clear icon.
                mEdit.setText("");
                mEdit.setSelection(0);
            }
        });
        // Must run after ivClear is assigned, because the watcher changes its visibility.
        bindClearEdit();
        return view;
    }

    private void bindClearEdit() {
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shown for any non-empty text and hidden once the box is empty. Its state before
                // the first edit comes from the layout.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

/*
 * Collects a line of text in a BaseDialog whose body is an EditText, and passes the entered text
 * to an EditClickListener when confirm is pressed. The hint can be set before or after the body
 * exists: it is kept in a field that setContentView applies, and it is also pushed to the view if
 * the view already exists. show() focuses the field and requests the soft keyboard.
 */
package com.selnolor.android.message.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.selnolor.android.R;
import com.selnolor.android.commom.dialog.BaseDialog;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

public class SimpleGroupEditDialog extends BaseDialog {
    protected EditText mEdit;
    private EditClickListener editClickListener;
    /**
     * Holds the hint until setContentView creates the field and applies it.
     */
    private String hint;

    public SimpleGroupEditDialog(Context context) {
        super(context);
    }

    @Override
    protected View setContentView() {
        mEdit = new EditText(getContext());
        mEdit.setHintTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
        mEdit.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        mEdit.setHint(hint);
        mEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mEdit.setBackgroundResource(R.drawable.shape_bg_edit_chat);
        mEdit.setFocusable(true);
        FrameLayout.LayoutParams vpl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        vpl.bottomMargin = ResourceUtils.dp2px(20);
        vpl.leftMargin = ResourceUtils.dp2px(20);
        vpl.rightMargin = ResourceUtils.dp2px(20);
        mEdit.setLayoutParams(vpl);
        return mEdit;
    }

    @Override
    public void onConfirm() {
        // The dialog is dismissed before the listener runs. An empty field, as judged by
        // Utils.isEditTextEmpty, is reported as "", so the listener never receives null.
        dismiss();
        if (editClickListener != null) {
            editClickListener.onConfirm(Utils.isEditTextEmpty(mEdit) ? "" : mEdit.getText().toString());
        }
    }


    @Override
    public void onCancel() {
        super.onCancel();
    }

    public void setEditClickListener(EditClickListener editClickListener) {
        this.editClickListener = editClickListener;
    }

    @Override
    public void show() {
        // super.show() runs first. mEdit is used without a null check, so the body must exist by
        // this point.
        super.show();
        mEdit.requestFocus();
        if (getWindow() != null) {
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the window work with the input method, and
            // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks for the keyboard to be shown when the window
            // gains focus.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    public void setHint(String hint) {
        this.hint = hint;
        if (mEdit != null) {
            mEdit.setHint(this.hint);
        }
    }

    public void setHint(int rd) {
        // The resource is resolved to a string now, so setContentView can apply it later through
        // the same field.
        this.hint = ResourceUtils.getString(rd);
        if (mEdit != null) {
            mEdit.setHint(rd);
        }
    }

    public interface EditClickListener extends BaseDialog.OnClickListener {
        void onConfirm(String text);
    }


}

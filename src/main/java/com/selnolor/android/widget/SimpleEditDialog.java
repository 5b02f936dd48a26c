package com.selnolor.android.widget;

import android.content.Context;

import com.selnolor.android.message.util.SimpleGroupEditDialog;

/**
 * Dialog with a title and one text field; confirm hands the text to EditClickListener. The same
 * dialog as SimpleGroupEditDialog, under the name the settings screen uses.
 */
public class SimpleEditDialog extends SimpleGroupEditDialog {

    public SimpleEditDialog(Context context) {
        super(context);
    }
}

/*
 * Dialog that fills the screen with one quoted text, built in code as a single centred TextView on
 * white. A tap anywhere on the text closes the dialog.
 */
package com.selnolor.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A quoted chat message shown over the whole screen, centred, in large text; a tap closes it.
 */
public class FullScreenQuoteDialog extends Dialog {
    private final String content;

    public FullScreenQuoteDialog(Context context, String content) {
        // The full-screen, no-title theme hides the title and status bar, so the view covers the
        // whole screen.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(getContext());
        // Converts 24 dp to pixels, for example 72 px at density 3.
        int padding = (int) (24 * getContext().getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(24);
        textView.setBackgroundColor(Color.WHITE);
        textView.setText(content);
        // Lets text longer than the screen scroll inside the view, while the click listener still
        // closes the dialog.
        textView.setMovementMethod(new ScrollingMovementMethod());
        textView.setOnClickListener(v -> dismiss());
        setContentView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}

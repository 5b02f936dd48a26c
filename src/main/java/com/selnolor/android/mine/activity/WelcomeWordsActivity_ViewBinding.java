/*
 * Binds WelcomeWordsActivity's right button, text editor and length counter by id, searching the
 * window decor view when only the activity is given. Each lookup throws if the id is missing or
 * the view type differs. unbind clears the three fields once and throws when called again.
 */
package com.selnolor.android.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class WelcomeWordsActivity_ViewBinding implements Unbinder {
    private WelcomeWordsActivity target;

    public WelcomeWordsActivity_ViewBinding(WelcomeWordsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WelcomeWordsActivity_ViewBinding(WelcomeWordsActivity target, View source) {
        this.target = target;

        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.etWelcomeWords = Utils.findRequiredViewAsType(source, R.id.et_welcome_words, "field 'etWelcomeWords'", EditText.class);
        target.tvWordsLength = Utils.findRequiredViewAsType(source, R.id.tv_words_length, "field 'tvWordsLength'", TextView.class);
    }

    @Override
    public void unbind() {
        WelcomeWordsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind fails at the check above.
        this.target = null;

        target.tvRight = null;
        target.etWelcomeWords = null;
        target.tvWordsLength = null;
    }
}

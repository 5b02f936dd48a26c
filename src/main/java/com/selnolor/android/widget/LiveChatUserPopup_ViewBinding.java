/*
 * Binds LiveChatUserPopup's views. The two arrow images become plain fields. The two menu texts
 * become fields and also click sources that call onChatMessage and onClickUser through debouncing
 * listeners. The clicked views are kept here so unbind can remove their listeners after nulling
 * the popup's fields; a second unbind throws.
 */
package com.selnolor.android.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class LiveChatUserPopup_ViewBinding implements Unbinder {
    private LiveChatUserPopup target;

    private View letterChatView;
    private View userInfoView;

    public LiveChatUserPopup_ViewBinding(LiveChatUserPopup target, View source) {
        this.target = target;

        target.ivUpArrow = Utils.findRequiredViewAsType(source, R.id.iv_up_arrow, "field 'ivUpArrow'", ImageView.class);
        target.ivDownArrow = Utils.findRequiredViewAsType(source, R.id.iv_down_arrow, "field 'ivDownArrow'", ImageView.class);
        // One view serves both a field and a click handler, so it is looked up once with
        // findRequiredView and then cast to TextView.
        View view = Utils.findRequiredView(source, R.id.tv_letter_chat, "field 'tvLetterChat' and method 'onChatMessage'");
        target.tvLetterChat = Utils.castView(view, R.id.tv_letter_chat, "field 'tvLetterChat'", TextView.class);
        letterChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChatMessage();
            }
        });
        // The local view is reused for the second text; letterChatView still holds the first, so
        // its listener can be cleared in unbind.
        view = Utils.findRequiredView(source, R.id.tv_user_info, "field 'tvUserInfo' and method 'onClickUser'");
        target.tvUserInfo = Utils.castView(view, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
        userInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickUser();
            }
        });
    }

    @Override
    public void unbind() {
        LiveChatUserPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUpArrow = null;
        target.ivDownArrow = null;
        target.tvLetterChat = null;
        target.tvUserInfo = null;

        // The listeners call methods on the popup, so they are removed; otherwise a click after
        // unbind would still reach a popup whose fields are now null.
        letterChatView.setOnClickListener(null);
        letterChatView = null;
        userInfoView.setOnClickListener(null);
        userInfoView = null;
    }
}

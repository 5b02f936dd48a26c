/*
 * Shows a popup menu with two entries, chat and user info, on a transparent background that closes
 * on outside touch. Each tap forwards to the supplied listener and then dismisses. Views are bound
 * once at construction, when the content's natural height is also measured. dismiss unbinds the
 * views, so the popup can be used only until its first dismiss. setArrowState shows exactly one of
 * the up and down arrow images.
 */
package com.selnolor.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selnolor.android.R;

public class LiveChatUserPopup extends PopupWindow {

    protected Context context;
    private Unbinder mBinder;
    @BindView(R.id.iv_up_arrow)
    ImageView ivUpArrow;
    @BindView(R.id.iv_down_arrow)
    ImageView ivDownArrow;
    @BindView(R.id.tv_letter_chat)
    TextView tvLetterChat;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;

    private final OnMenuClickListener onMenuClickListener;
    private int mPopupHeight;

    public interface OnMenuClickListener {

        void chatMessage();

        void userInfo();
    }

    public LiveChatUserPopup(Context context, OnMenuClickListener onMenuClickListener) {
        super(context);
        this.context = context;
        this.onMenuClickListener = onMenuClickListener;
        init();
    }

    private void init() {
        // Inflated without a parent, so the layout's root layout_ attributes are not applied.
        View mPopView = LayoutInflater.from(context).inflate(R.layout.popup_live_chat_user_info_menu, null);
        mBinder = ButterKnife.bind(this, mPopView);
        setContentView(mPopView);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);

        // measure(0, 0) passes UNSPECIFIED specs on both axes, so the stored height is the
        // content's unconstrained natural height, known before the popup is shown or laid out.
        mPopView.measure(0, 0);
        mPopupHeight = mPopView.getMeasuredHeight();
    }

    /**
     * Returns the height measured once in init; later changes to the content are not reflected.
     */
    public int getPopupHeight() {
        return mPopupHeight;
    }
    
    public void setArrowState(boolean isUp) {
        ivUpArrow.setVisibility(isUp?View.VISIBLE:View.GONE);
        ivDownArrow.setVisibility(isUp?View.GONE:View.VISIBLE);
    }

    @Override
    public void dismiss() {
        // After this the bound fields are null, so setArrowState must not be called on a dismissed
        // popup. mBinder is cleared, so a later dismiss does not unbind again.
        super.dismiss();
        if (mBinder != null) {
            mBinder.unbind();
            mBinder = null;
        }
    }

    @OnClick(R.id.tv_user_info)
    public void onClickUser() {
        // The listener may be null, and the popup still dismisses.
        if (onMenuClickListener != null) {
            onMenuClickListener.userInfo();
        }
        dismiss();
    }

    @OnClick(R.id.tv_letter_chat)
    public void onChatMessage() {
        if (onMenuClickListener != null) {
            onMenuClickListener.chatMessage();
        }
        dismiss();
    }
}

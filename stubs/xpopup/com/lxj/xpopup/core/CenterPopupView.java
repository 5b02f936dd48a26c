// A stand-in for XPopup's CenterPopupView, written for this app: only what its callers use.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/** A popup whose content, the layout getImplLayoutId names, sits in the middle of the screen. */
public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    @Override
    protected void initPopupContent() {
        View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        // A tap on the content itself does not reach the backdrop.
        content.setClickable(true);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        addView(content, lp);
    }
}

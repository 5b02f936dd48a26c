// A stand-in for XPopup's BasePopupView, written for this app: only what its callers use.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup laid over the whole activity on a dimmed backdrop. Its content is made and onCreate runs
 * the first time it shows; a tap on the backdrop closes it.
 */
public abstract class BasePopupView extends FrameLayout {

    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        setClickable(true);
        setOnClickListener(v -> dismiss());
    }

    /** Puts the popup's own content into this view. */
    protected abstract void initPopupContent();

    /** Runs once, after the content is in place, before the popup is first shown. */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        decor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}

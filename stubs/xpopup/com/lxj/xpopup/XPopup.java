// A stand-in for XPopup's XPopup builder, written for this app: only what a popup's callers need.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    public static class Builder {

        public Builder(Context context) {
        }

        /** Hands back the app's own popup, ready to show(). */
        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }
    }
}

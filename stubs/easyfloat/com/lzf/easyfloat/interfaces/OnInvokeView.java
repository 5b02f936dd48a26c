// A stand-in for EasyFloat's OnInvokeView, written for this app: only what its callers use.
package com.lzf.easyfloat.interfaces;

import android.view.View;

/** Called with the float's view once it is inflated, so the caller can set it up. */
public interface OnInvokeView {
    void invoke(View view);
}

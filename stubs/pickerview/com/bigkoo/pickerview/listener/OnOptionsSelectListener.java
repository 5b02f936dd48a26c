// A stand-in for Android-PickerView's OnOptionsSelectListener, written for this app: only what its callers use.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the chosen row of each column (0 for a column the picker lacks) and the submit button. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}

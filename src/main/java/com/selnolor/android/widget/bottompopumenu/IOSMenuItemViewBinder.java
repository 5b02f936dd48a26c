package com.selnolor.android.widget.bottompopumenu;

/**
 * A text row of the iOS-style action sheet (IOSBottomListPopupWindow); a tap gives the listener
 * the row's position.
 */
public class IOSMenuItemViewBinder extends StringViewBinder {
}

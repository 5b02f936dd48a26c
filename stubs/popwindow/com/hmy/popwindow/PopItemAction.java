// A stand-in for PopWindow's PopItemAction, written for this app: only what its callers use.
package com.hmy.popwindow;

/** One row of a PopWindow: its text, its style and what a tap on it does. */
public class PopItemAction {

    public enum PopItemStyle {
        /** An ordinary choice, in the list of choices. */
        Normal,
        /** The cancel row, set apart below the choices; a tap only closes the window. */
        Cancel
    }

    public interface OnClickListener {
        void onClick();
    }

    final String text;
    final PopItemStyle style;
    final OnClickListener listener;

    public PopItemAction(String text, PopItemStyle style) {
        this(text, style, null);
    }

    public PopItemAction(String text, PopItemStyle style, OnClickListener listener) {
        this.text = text;
        this.style = style;
        this.listener = listener;
    }
}

/*
 * Adds long-press selection to one TextView by highlighting a leading range of its text with a
 * BackgroundColorSpan, not by using the platform's selection. The constructor switches the view to
 * a spannable buffer and installs three listeners. A long press selects; touches record the last
 * down position and report moves; clicks either clear a selection or report a link or a plain
 * click. The Builder's fields are read at each event, so the helper and its builder stay linked.
 * selectionSpan and popup hold the current selection: reset() clears both and select() replaces
 * them.
 */
package com.selnolor.android.widget.selectableText;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Long-press selection of a chat message's text. A long press selects the text (all of it with
 * setSelectAll) in the selected colour and reports it; then, after popDelay ms, either the listener
 * shows its own menu (setSelectedAllNoPop: onSelectAllShowCustomPop) or a menu of the items added
 * here ({@code popSpanCount} per row) opens over the text. A tap on a link reports the URL, any
 * other tap reports a click. reset() clears the selection and closes the menu. Emoji are written
 * as tags in the text (Companion.putEmojiMap: tag to its image) and are copied as their tags.
 */
public class SelectTextHelper {

    public interface OnSelectListener {
        void onTextSelected(CharSequence content);

        void onClick(View v, CharSequence content);

        void onLongClick(View v);

        void onClickUrl(String url);

        void onSelectAllShowCustomPop();

        void onReset();

        void onDismiss();

        void onDismissCustomPop();

        void onScrolling();
    }

    public static final Companion Companion = new Companion();

    /**
     * Static, so every helper in the process shares it; putting a tag again replaces its image.
     */
    private static final Map<String, Integer> EMOJI_MAP = new HashMap<>();

    /** Emoji tags to their images (drawable ids), shared by every helper. */
    public static final class Companion {
        private Companion() {
        }

        public void putEmojiMap(String name, int drawableRes) {
            EMOJI_MAP.put(name, drawableRes);
        }
    }

    private final Builder builder;
    private final TextView textView;
    private OnSelectListener listener;
    private BackgroundColorSpan selectionSpan;
    private PopupWindow popup;
    private float touchX;
    /**
     * Position of the last ACTION_DOWN, used by the click handler to find the character under the
     * finger.
     */
    private float touchY;

    private SelectTextHelper(Builder builder) {
        this.builder = builder;
        this.textView = builder.textView;
        // Setting the same text again as SPANNABLE lets spans be added and removed later without
        // replacing the text.
        textView.setText(textView.getText(), TextView.BufferType.SPANNABLE);
        textView.setOnLongClickListener(v -> {
            if (listener != null) listener.onLongClick(v);
            select();
            // Returning true consumes the long press, so no click follows it and the new selection
            // is not reset straight away.
            return true;
        });
        textView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchX = event.getX();
                touchY = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE && listener != null && builder.scrollShow) {
                listener.onScrolling();
            }
            // Returning false leaves the event to the view's own handling, which still produces
            // the long-press and click callbacks.
            return false;
        });
        textView.setOnClickListener(v -> {
            // While something is selected, a tap only clears it, even when the tap is on a link.
            if (selectionSpan != null) {
                reset();
                return;
            }
            if (listener == null) return;
            int offset = textView.getOffsetForPosition(touchX, touchY);
            // getSpans with equal start and end returns the spans covering that offset; the first
            // one is used when several overlap.
            URLSpan[] urls = spannable().getSpans(offset, offset, URLSpan.class);
            if (urls.length > 0) {
                listener.onClickUrl(urls[0].getURL());
            } else {
                listener.onClick(v, textView.getText());
            }
        });
    }

    public void setSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /** Clears the selection and closes the menu. */
    public void reset() {
        if (selectionSpan != null) {
            spannable().removeSpan(selectionSpan);
            selectionSpan = null;
        }
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        // onReset is sent even when nothing was selected or shown.
        if (listener != null) listener.onReset();
    }

    private Spannable spannable() {
        CharSequence text = textView.getText();
        if (text instanceof Spannable) return (Spannable) text;
        // Text that is not Spannable is wrapped and set back; the view's own copy is returned so
        // spans go onto the displayed text.
        SpannableString spannable = new SpannableString(text);
        textView.setText(spannable, TextView.BufferType.SPANNABLE);
        return (Spannable) textView.getText();
    }

    private void select() {
        Spannable text = spannable();
        // For "hello" with selectAll off and selectTextLength 2, end is 2 and "he" is selected;
        // with selectAll on, end is 5.
        int end = builder.selectAll ? text.length() : Math.min(text.length(), builder.selectTextLength);
        // Empty text, or a selectTextLength of 0 or less, selects nothing and no menu is shown.
        if (end <= 0) return;
        // The old span is removed first so a second long press does not stack highlights.
        if (selectionSpan != null) text.removeSpan(selectionSpan);
        selectionSpan = new BackgroundColorSpan(builder.selectedColor);
        text.setSpan(selectionSpan, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String selected = text.subSequence(0, end).toString();
        if (listener != null) listener.onTextSelected(selected);
        textView.postDelayed(() -> {
            // A reset within popDelay clears selectionSpan, so the delayed menu is skipped.
            if (selectionSpan == null) return;
            // The custom menu is used only when the selection reaches the end of the text. A
            // partial selection, such as "hello" with end 2, always gets the built-in menu.
            if (builder.selectedAllNoPop && end == text.length()) {
                if (listener != null) listener.onSelectAllShowCustomPop();
            } else {
                showPopup();
            }
        }, builder.popDelay);
    }

    private void showPopup() {
        // With no items added, the menu is never shown.
        if (builder.items.isEmpty()) return;
        GridLayout grid = new GridLayout(textView.getContext());
        // Five columns and seven items give two rows, one of five and one of two; a count below 1
        // is raised to 1.
        grid.setColumnCount(Math.max(1, builder.popSpanCount));
        if (builder.popBgRes != 0) grid.setBackgroundResource(builder.popBgRes);
        int pad = (int) (8 * textView.getResources().getDisplayMetrics().density);
        grid.setPadding(pad, pad, pad, pad);
        for (MenuItem item : builder.items) {
            TextView cell = new TextView(textView.getContext());
            cell.setText(item.title);
            cell.setTextColor(Color.WHITE);
            cell.setTextSize(12);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(pad, pad / 2, pad, pad / 2);
            // The icon goes above the title; an iconRes of 0 leaves no icon.
            cell.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);
            cell.setOnClickListener(v -> item.listener.onClick());
            grid.addView(cell);
        }
        popup = new PopupWindow(grid, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background together with outside-touchable lets a tap outside close the
        // menu, which then calls onDismiss.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        if (builder.popAnimationStyle != 0) popup.setAnimationStyle(builder.popAnimationStyle);
        popup.setOnDismissListener(() -> {
            if (listener != null) listener.onDismiss();
        });
        // showAsDropDown anchors the menu below the view; the offset of minus twice the view's
        // height moves it up over the text.
        popup.showAsDropDown(textView, 0, -textView.getHeight() * 2);
    }

    /** The action of a menu entry. */
    public interface OnMenuItemClickListener {
        void onClick();
    }

    /** A menu entry: its icon, title and action. */
    private static final class MenuItem {
        final int iconRes;
        final String title;
        final OnMenuItemClickListener listener;

        MenuItem(int iconRes, String title, OnMenuItemClickListener listener) {
            this.iconRes = iconRes;
            this.title = title;
            this.listener = listener;
        }
    }

    /**
     * Holds settings and menu items. The helper keeps a reference to the builder and reads its
     * fields when events happen, so changes made after build() still take effect.
     */
    public static class Builder {
        private final TextView textView;
        private final List<MenuItem> items = new ArrayList<>();
        private int cursorHandleColor = 0xFF1379D6;
        private float cursorHandleSizeInDp = 24;
        private int selectedColor = 0xFFAFE1F4;
        private boolean selectAll = true;
        private boolean scrollShow = true;
        private boolean selectedAllNoPop;
        private boolean magnifierShow = true;
        private int selectTextLength = 2;
        /**
         * Milliseconds between the highlight and the menu.
         */
        private long popDelay = 100;
        private int popAnimationStyle;
        /**
         * Number of columns in the menu grid.
         */
        private int popSpanCount = 5;
        private int popBgRes;
        private int popArrowRes;

        public Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder setCursorHandleColor(int color) {
            cursorHandleColor = color;
            return this;
        }

        public Builder setCursorHandleSizeInDp(float size) {
            cursorHandleSizeInDp = size;
            return this;
        }

        public Builder setSelectedColor(int color) {
            selectedColor = color;
            return this;
        }

        public Builder setSelectAll(boolean selectAll) {
            this.selectAll = selectAll;
            return this;
        }

        public Builder setScrollShow(boolean scrollShow) {
            this.scrollShow = scrollShow;
            return this;
        }

        public Builder setSelectedAllNoPop(boolean selectedAllNoPop) {
            this.selectedAllNoPop = selectedAllNoPop;
            return this;
        }

        public Builder setMagnifierShow(boolean magnifierShow) {
            this.magnifierShow = magnifierShow;
            return this;
        }

        public Builder setSelectTextLength(int length) {
            selectTextLength = length;
            return this;
        }

        public Builder setPopDelay(long delay) {
            popDelay = delay;
            return this;
        }

        public Builder setPopAnimationStyle(int style) {
            popAnimationStyle = style;
            return this;
        }

        public Builder setPopSpanCount(int count) {
            popSpanCount = count;
            return this;
        }

        public Builder setPopStyle(int bgRes, int arrowRes) {
            // A bgRes of 0 leaves the menu grid without a background.
            popBgRes = bgRes;
            popArrowRes = arrowRes;
            return this;
        }

        public Builder addItem(int iconRes, String title, OnMenuItemClickListener listener) {
            // Items appear in the order they were added, filling the grid row by row.
            items.add(new MenuItem(iconRes, title, listener));
            return this;
        }

        public SelectTextHelper build() {
            // Building sets the long-click, touch and click listeners on the TextView, replacing
            // any that were set on it before.
            return new SelectTextHelper(this);
        }
    }
}

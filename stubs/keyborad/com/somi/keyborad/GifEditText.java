// A stand-in for the emotion keyboard library's GifEditText, written for this app: only what its callers use.
package com.somi.keyborad;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.util.AttributeSet;

/**
 * A GifTextView whose text is editable (an Editable, so parts of it can be selected and
 * copied), while it takes no typing.
 */
public class GifEditText extends GifTextView {

    public GifEditText(Context context) {
        super(context);
    }

    public GifEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, BufferType.EDITABLE);
    }

    @Override
    public Editable getText() {
        return (Editable) super.getText();
    }

    public void selectAll() {
        Selection.selectAll(getText());
    }
}

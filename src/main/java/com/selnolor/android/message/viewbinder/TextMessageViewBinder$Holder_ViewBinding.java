/*
 * Connects the tv_message view of a TextMessageViewBinder.Holder to its tvMessage field as a
 * GifEditText. findRequiredViewAsType fails when the view is missing or of another type. unbind
 * nulls the field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.selnolor.android.message.viewbinder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.somi.keyborad.GifEditText;

public class TextMessageViewBinder$Holder_ViewBinding implements Unbinder {
  private TextMessageViewBinder.Holder target;

  @UiThread
  public TextMessageViewBinder$Holder_ViewBinding(TextMessageViewBinder.Holder target, View source) {
    this.target = target;
    
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", GifEditText.class);
  }

  @Override
  public void unbind() {
    TextMessageViewBinder.Holder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
        
    target.tvMessage = null;
  }
}

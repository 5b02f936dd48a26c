/*
 * Connects the iv_img view of a VideoMessageViewBinder.Holder to its ivImg field as an ImageView.
 * findRequiredViewAsType fails when the view is missing or of another type. unbind clears both the
 * field and the stored target, so calling it twice throws IllegalStateException.
 */
package com.selnolor.android.message.viewbinder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class VideoMessageViewBinder$Holder_ViewBinding implements Unbinder {
  private VideoMessageViewBinder.Holder target;

  @UiThread
  public VideoMessageViewBinder$Holder_ViewBinding(VideoMessageViewBinder.Holder target,
      View source) {
    this.target = target;
    
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoMessageViewBinder.Holder target = this.target;
    // A second unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
        
    target.ivImg = null;
  }
}

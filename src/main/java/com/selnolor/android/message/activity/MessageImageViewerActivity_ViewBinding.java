/*
 * Binds the image viewer activity's views to its fields and wires its four clickable views to the
 * activity's handlers. The constructor looks each view up under a root view and stores the
 * clickable ones locally. unbind later uses those references to detach the listeners and clear the
 * activity's fields. The view with id iv_save calls clickSharePic and the one with id iv_download
 * calls clickSavePic.
 */
package com.selnolor.android.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.luck.picture.lib.widget.PreviewViewPager;

public class MessageImageViewerActivity_ViewBinding implements Unbinder {
  private MessageImageViewerActivity target;

  /**
   * These hold the clickable views only so that unbind can detach their listeners. The save,
   * download and more views have no field on the activity, so these are the only references to
   * them.
   */
  private View ivEditView;

  private View ivSaveView;

  private View ivDownloadView;

  private View ivMoreView;

  @UiThread
  public MessageImageViewerActivity_ViewBinding(MessageImageViewerActivity target) {
    // Searches the window's decor view. The activity's content view must already be set, or every
    // required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageImageViewerActivity_ViewBinding(final MessageImageViewerActivity target,
      View source) {
    this.target = target;

    View view;
    // If the view is missing or has the wrong type, the call throws, and the quoted description
    // names the field in the error message.
    target.pageIndex = Utils.findRequiredViewAsType(source, R.id.page_index, "field 'pageIndex'", TextView.class);
    target.previewViewPager = Utils.findRequiredViewAsType(source, R.id.preview_view_pager, "field 'previewViewPager'", PreviewViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'clickEdit'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    // A debouncing listener filters rapid repeat taps, so a quick double tap does not run
    // clickEdit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEdit();
      }
    });
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    view = Utils.findRequiredView(source, R.id.iv_save, "method 'clickSharePic'");
    ivSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSharePic();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "method 'clickSavePic'");
    ivDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSavePic();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'clickMore'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageImageViewerActivity target = this.target;
    // A second unbind throws. The local copy lets the activity's fields be cleared after
    // this.target is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageIndex = null;
    target.previewViewPager = null;
    target.ivEdit = null;
    target.space = null;

    // The anonymous listeners capture the activity, so removing them keeps the views from holding
    // it after unbinding.
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    ivSaveView.setOnClickListener(null);
    ivSaveView = null;
    ivDownloadView.setOnClickListener(null);
    ivDownloadView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}

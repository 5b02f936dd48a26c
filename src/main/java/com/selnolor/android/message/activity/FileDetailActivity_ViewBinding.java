/*
 * Binds FileDetailActivity's views from a view tree and wires their clicks: the download button
 * and the more icon call onClick, while the progress bar and pause icon call onPauseClick. Each
 * clickable view is kept in its own field so unbind can remove its listener, and unbind also nulls
 * the activity's view fields. The one-argument constructor binds against the activity window's
 * decor view.
 */
package com.selnolor.android.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class FileDetailActivity_ViewBinding implements Unbinder {
  private FileDetailActivity target;

  /**
   * Held only so unbind can detach the listener from this view; the next three fields serve the
   * same purpose.
   */
  private View viewTvDownload;

  private View viewProgressBar;

  private View viewIvPause;

  private View viewIvMore;

  public FileDetailActivity_ViewBinding(FileDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FileDetailActivity_ViewBinding(final FileDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivFileIcon = Utils.findRequiredViewAsType(source, R.id.iv_file_icon, "field 'ivFileIcon'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    // tv_download is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onClick'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    viewTvDownload = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The progress bar and the pause icon share onPauseClick, which stops the download.
    view = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar' and method 'onPauseClick'");
    target.progressBar = Utils.castView(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    viewProgressBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPauseClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pause, "field 'ivPause' and method 'onPauseClick'");
    target.ivPause = Utils.castView(view, R.id.iv_pause, "field 'ivPause'", ImageView.class);
    viewIvPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPauseClick(v);
      }
    });
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", RelativeLayout.class);
    // iv_more has no field on the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FileDetailActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFileIcon = null;
    target.tvFileName = null;
    target.tvFileSize = null;
    target.tvDownload = null;
    target.progressBar = null;
    target.ivPause = null;
    target.tvProgress = null;
    target.layoutParent = null;

    // Listeners are removed so the views no longer reference the activity through them.
    viewTvDownload.setOnClickListener(null);
    viewTvDownload = null;
    viewProgressBar.setOnClickListener(null);
    viewProgressBar = null;
    viewIvPause.setOnClickListener(null);
    viewIvPause = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
  }
}

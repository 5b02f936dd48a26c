/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on the submit
 * view to onViewClickd, then undoes both in unbind. Every lookup is required, so the constructor
 * must run after the content view is set, or a missing id fails at once. unbind nulls the fields
 * and removes the click listener, so the views stop referring back to the activity.
 */
package com.selnolor.android.live.subactivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class ShareVideoActivity_ViewBinding implements Unbinder {
  private ShareVideoActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view7f0909e7;

  public ShareVideoActivity_ViewBinding(ShareVideoActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ShareVideoActivity_ViewBinding(final ShareVideoActivity target, View source) {
    this.target = target;

    target.leagueName = Utils.findRequiredViewAsType(source, R.id.leagueName, "field 'leagueName'", TextView.class);
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.dateTime, "field 'dateTime'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.iconHome = Utils.findRequiredViewAsType(source, R.id.icon_home, "field 'iconHome'", ImageView.class);
    target.iconAway = Utils.findRequiredViewAsType(source, R.id.icon_away, "field 'iconAway'", ImageView.class);
    target.homeName = Utils.findRequiredViewAsType(source, R.id.homeName, "field 'homeName'", TextView.class);
    target.awayName = Utils.findRequiredViewAsType(source, R.id.awayName, "field 'awayName'", TextView.class);
    target.editVideoName = Utils.findRequiredViewAsType(source, R.id.edit_videoName, "field 'editVideoName'", EditText.class);
    target.editWebAddress = Utils.findRequiredViewAsType(source, R.id.edit_web_address, "field 'editWebAddress'", EditText.class);
    view7f0909e7 = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClickd'");
    target.submit = Utils.castView(view7f0909e7, R.id.submit, "field 'submit'", Button.class);
    // The debouncing listener drops further clicks until the main thread has processed the
    // previous one, which limits double submissions.
    view7f0909e7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickd();
      }
    });
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShareVideoActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leagueName = null;
    target.dateTime = null;
    target.score = null;
    target.iconHome = null;
    target.iconAway = null;
    target.homeName = null;
    target.awayName = null;
    target.editVideoName = null;
    target.editWebAddress = null;
    target.submit = null;
    target.layoutHeader = null;

    view7f0909e7.setOnClickListener(null);
    view7f0909e7 = null;
  }
}

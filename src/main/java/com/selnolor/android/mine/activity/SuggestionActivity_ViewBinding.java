/*
 * Connects a SuggestionActivity's view fields to views looked up by id under a root view, and
 * sends taps on the contact-method text and the commit button to the activity's clickView. Every
 * lookup is required, so the constructor must run after the activity's layout is in place, or it
 * fails on the first missing id. unbind reverses the work: it nulls every field and detaches both
 * listeners. It may run only once, because a second call finds target already null and throws.
 */
package com.selnolor.android.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class SuggestionActivity_ViewBinding implements Unbinder {
  private SuggestionActivity target;

  /**
   * viewSource and viewSource1 keep the two clickable views so that unbind can still reach them to
   * remove their listeners after the activity's own fields are nulled.
   */
  private View viewSource;
  private View viewSource1;

  @UiThread
  public SuggestionActivity_ViewBinding(SuggestionActivity target) {
    // The window's decor view is the search root, so ids anywhere in the activity's window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionActivity_ViewBinding(final SuggestionActivity target, View source) {
    this.target = target;

    View view;
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.tvInputCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvInputCount'", TextView.class);
    target.rvPreview = Utils.findRequiredViewAsType(source, R.id.recycler_view_img, "field 'rvPreview'", RecyclerView.class);
    // This view both fills a field and gets a listener, so it is looked up untyped first and cast
    // next; the description string names both uses for the error it reports if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_contact_method, "field 'tvContactMethod' and method 'clickView'");
    target.tvContactMethod = Utils.castView(view, R.id.tv_contact_method, "field 'tvContactMethod'", TextView.class);
    viewSource = view;
    // The debouncing listener hands each accepted click to doClick, which forwards the tapped view
    // so clickView can tell this view from the commit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvTitleNetwork = Utils.findRequiredViewAsType(source, R.id.title_suggestion_network, "field 'tvTitleNetwork'", TextView.class);
    target.tvTitleBrand = Utils.findRequiredViewAsType(source, R.id.title_suggestion_brand, "field 'tvTitleBrand'", TextView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.title_suggestion_content, "field 'tvTitleContent'", TextView.class);
    target.rgSystem = Utils.findRequiredViewAsType(source, R.id.rg_system, "field 'rgSystem'", RadioGroup.class);
    target.editNetwork = Utils.findRequiredViewAsType(source, R.id.edit_network, "field 'editNetwork'", EditText.class);
    target.editBrand = Utils.findRequiredViewAsType(source, R.id.edit_brand, "field 'editBrand'", EditText.class);
    target.etContactMethod = Utils.findRequiredViewAsType(source, R.id.edit_contact_method, "field 'etContactMethod'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'clickView'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuggestionActivity target = this.target;
    // A null target means unbind has already run; clearing twice is treated as a caller error
    // rather than ignored.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.editContent = null;
    target.tvInputCount = null;
    target.rvPreview = null;
    target.tvContactMethod = null;
    target.tvTitleNetwork = null;
    target.tvTitleBrand = null;
    target.tvTitleContent = null;
    target.rgSystem = null;
    target.editNetwork = null;
    target.editBrand = null;
    target.etContactMethod = null;
    target.tvCommit = null;

    // Each anonymous listener captures the activity, so the listeners are detached to stop the
    // views from keeping the activity reachable.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}

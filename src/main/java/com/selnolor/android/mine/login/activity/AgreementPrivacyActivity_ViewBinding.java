/*
 * Binds the title text and the WebView onto AgreementPrivacyActivity and routes clicks on the back
 * icon to onViewClicked. The back icon gets no field; it is held here only so unbind can detach
 * its listener. unbind may run once: it nulls the activity's fields and clears the listener, and a
 * second call throws.
 */
package com.selnolor.android.mine.login.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class AgreementPrivacyActivity_ViewBinding implements Unbinder {
  private AgreementPrivacyActivity target;

  private View view7f0903ae;

  public AgreementPrivacyActivity_ViewBinding(AgreementPrivacyActivity target) {
    // Uses the window's decor view as the root, so every view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AgreementPrivacyActivity_ViewBinding(final AgreementPrivacyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // img_back fails the binding if absent, even though only its click is used.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view7f0903ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AgreementPrivacyActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;

    view7f0903ae.setOnClickListener(null);
    view7f0903ae = null;
  }
}

/*
 * Finds the four weather text views of the weather row's Holder in the inflated layout and assigns
 * them to its fields. unbind clears them again and throws if called a second time.
 */
package com.selnolor.android.live.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class MatchWeatherViewBinder$Holder_ViewBinding implements Unbinder {
  private MatchWeatherViewBinder.Holder target;

  @UiThread
  public MatchWeatherViewBinder$Holder_ViewBinding(MatchWeatherViewBinder.Holder target, View source) {
    this.target = target;

    // A missing ID, or a view that is not a TextView, fails here with an exception quoting the
    // field description.
    target.humidity = Utils.findRequiredViewAsType(source, R.id.humidity, "field 'humidity'", TextView.class);
    target.wind = Utils.findRequiredViewAsType(source, R.id.wind, "field 'wind'", TextView.class);
    target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
    target.pressure = Utils.findRequiredViewAsType(source, R.id.pressure, "field 'pressure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchWeatherViewBinder.Holder target = this.target;
    // A null target means unbind already ran, so the second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.humidity = null;
    target.wind = null;
    target.temperature = null;
    target.pressure = null;
  }
}

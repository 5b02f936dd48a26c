/*
 * Binds the four views of a CustomDataViewBinder.Holder from its item view by id and clears them
 * on unbind. A lookup throws if an id is missing or the view is not of the requested class. unbind
 * works once; a second call throws because the target is already null.
 */
package com.selnolor.android.data.select.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.widget.CustomHorizontalScrollView;

public class CustomDataViewBinder$Holder_ViewBinding implements Unbinder {
  private CustomDataViewBinder.Holder target;

  @UiThread
  public CustomDataViewBinder$Holder_ViewBinding(CustomDataViewBinder.Holder target, View source) {
    this.target = target;

    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_team_ranking, "field 'tvRanking'", TextView.class);
    // The field tvTeamName is filled from the id tv_team_tag.
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_tag, "field 'tvTeamName'", TextView.class);
    target.rvCustomRightData = Utils.findRequiredViewAsType(source, R.id.rv_data_right, "field 'rvCustomRightData'", RecyclerView.class);
    target.horScrollview = Utils.findRequiredViewAsType(source, R.id.hor_scrollview, "field 'horScrollview'", CustomHorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDataViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to its child views.
    target.tvRanking = null;
    target.tvTeamName = null;
    target.rvCustomRightData = null;
    target.horScrollview = null;
  }
}

/*
 * Binds four views of BBLeagueScoreFragment by looking up required ids under the given root view
 * and casting each to its type, then nulls them again on unbind. The fragment is held only between
 * these two calls.
 */
package com.selnolor.android.data.select.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.youqiu.statelayout.StateLinearLayout;

public class BBLeagueScoreFragment_ViewBinding implements Unbinder {
    private BBLeagueScoreFragment target;

    public BBLeagueScoreFragment_ViewBinding(BBLeagueScoreFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or has the wrong type, naming the
        // quoted field in the message.
        target.elvSorted = Utils.findRequiredViewAsType(source, R.id.elv_sorted, "field 'elvSorted'", ExpandableListView.class);
        target.tvGameRule = Utils.findRequiredViewAsType(source, R.id.tv_game_rule, "field 'tvGameRule'", TextView.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLinearLayout.class);
        target.rvScope = Utils.findRequiredViewAsType(source, R.id.rv_scope, "field 'rvScope'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BBLeagueScoreFragment target = this.target;
        // The reference is dropped before the fields are nulled, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.elvSorted = null;
        target.tvGameRule = null;
        target.mStateLayout = null;
        target.rvScope = null;
    }
}

/*
 * Binds the search-range label of the friend result screen into the activity field, and clears
 * that field again on unbind.
 */
package com.selnolor.android.message.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity_ViewBinding;

public class SearchFriendResultActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
    private SearchFriendResultActivity target;

    public SearchFriendResultActivity_ViewBinding(SearchFriendResultActivity target) {
        // Uses the window's decor view as the root for the view lookup.
        this(target, target.getWindow().getDecorView());
    }

    public SearchFriendResultActivity_ViewBinding(SearchFriendResultActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvSupportRange = Utils.findRequiredViewAsType(source, R.id.tv_support_range, "field 'tvSupportRange'", TextView.class);

    }

    @Override
    public void unbind() {

        SearchFriendResultActivity target = this.target;
        // Guards against a second unbind: once target has been cleared, calling unbind again
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;


        target.tvSupportRange = null;


        super.unbind();
    }

}

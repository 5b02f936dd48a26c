/*
 * Binds the contact-selection screen's views into the activity's fields and wires its two clear
 * buttons, after the base recycler-view binding has bound its own views from the same root. Each
 * lookup fails with an exception naming the field if the id is not in the source tree. The
 * clear-button views are also kept here so that unbind can detach their listeners. unbind nulls
 * every field, removes both listeners and then hands off to the superclass; a second call throws.
 */
package com.selnolor.android.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity_ViewBinding;

public class ContactSelectActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
    /**
     * Held only until unbind; null here means the bindings were already cleared.
     */
    private ContactSelectActivity target;

    /**
     * Kept only so unbind can remove the click listener; the activity field holds the same view
     * cast to ImageView.
     */
    private View ivClearInputClickView;
    private View ivClearInputAddClickView;

    /**
     * Uses the window's decor view as the lookup root, so the content view must already be set
     * when this runs.
     */
    public ContactSelectActivity_ViewBinding(ContactSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContactSelectActivity_ViewBinding(final ContactSelectActivity target, View source) {
        // The superclass binds its views first, so subclass lookups run against the same source
        // afterwards.
        super(target, source);

        this.target = target;

        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvJoinGroup = Utils.findRequiredViewAsType(source, R.id.tv_join_group, "field 'tvJoinGroup'", TextView.class);

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'etSearch'", EditText.class);
        // One lookup serves both the field and the click method, which is why the description
        // names both.
        View iv = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'ivClearInput' and method 'clearInput'");
        target.ivClearInput = Utils.castView(iv, R.id.iv_clear_input, "field 'ivClearInput'", ImageView.class);
        ivClearInputClickView = iv;
        // Rapid repeat taps are dropped by the debouncing listener before clearInput is reached.
        iv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearInput();
            }
        });
        target.llSearchEditNull = Utils.findRequiredViewAsType(source, R.id.ll_search_edit_null, "field 'llSearchEditNull'", LinearLayout.class);
        target.tvFollowFriend = Utils.findRequiredViewAsType(source, R.id.tv_follow_friend, "field 'tvFollowFriend'", TextView.class);

        // The view is found by the ll_add_remove_member_layout id even though the field name says
        // search layout.
        target.llAddSearchLayout = Utils.findRequiredViewAsType(source, R.id.ll_add_remove_member_layout, "field 'llAddSearchLayout'", LinearLayout.class);
        target.etSearchAdd = Utils.findRequiredViewAsType(source, R.id.edit_search_add, "field 'etSearchAdd'", EditText.class);
        View ivAdd = Utils.findRequiredView(source, R.id.iv_clear_input_add, "field 'ivClearInputAdd' and method 'clearInputAdd'");
        target.ivClearInputAdd = Utils.castView(ivAdd, R.id.iv_clear_input_add, "field 'ivClearInputAdd'", ImageView.class);
        ivClearInputAddClickView = ivAdd;
        // Same pattern as the first clear button, but routed to clearInputAdd for the second
        // search box.
        ivAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearInputAdd();
            }
        });
        target.llSearchLayout = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'llSearchLayout'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        // Copying to a local and nulling the field first makes any later unbind fail fast instead
        // of touching stale views.
        ContactSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRight = null;
        target.tvJoinGroup = null;

        target.etSearch = null;
        target.ivClearInput = null;
        target.llSearchEditNull = null;
        target.tvFollowFriend = null;

        target.llAddSearchLayout = null;
        target.etSearchAdd = null;
        target.ivClearInputAdd = null;
        target.llSearchLayout = null;
        // Removing the listeners drops the anonymous classes' references to the activity.
        ivClearInputClickView.setOnClickListener(null);
        ivClearInputClickView = null;
        ivClearInputAddClickView.setOnClickListener(null);
        ivClearInputAddClickView = null;

        // Base fields are cleared last, mirroring the order in which they were bound.
        super.unbind();
    }
}

/*
 * Connects the view with id edit_chat_community_info to the activity's onViewClicked, on top of
 * the bindings done by the base class. The constructor requires the view to exist and attaches a
 * debouncing click listener; unbind detaches it and drops the references.
 */
package com.selnolor.android.community.subFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity_ViewBinding;

public class InfoReplyDetailActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
    private InfoReplyDetailActivity target;

    private View editChatCommunityInfoView;

    public InfoReplyDetailActivity_ViewBinding(InfoReplyDetailActivity target) {
        // Looks the view up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public InfoReplyDetailActivity_ViewBinding(final InfoReplyDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.edit_chat_community_info, "method 'onViewClicked'");
        editChatCommunityInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, since target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The listener is removed before the view reference is dropped, so later taps no longer
        // reach the activity.
        editChatCommunityInfoView.setOnClickListener(null);
        editChatCommunityInfoView = null;

        super.unbind();
    }
}

/*
 * Wires views from the fragment's layout into HotChildFootballFragment fields and attaches
 * debounced click handlers, on top of the bindings made by the base search fragment binding. The
 * constructor looks up each required view by id, casting it where the field needs a specific type.
 * It keeps the two clickable views so unbind can detach their listeners. unbind clears the
 * target's fields, removes those listeners and then lets the superclass release its own bindings.
 */
package com.selnolor.android.score.hot.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseSearchRecyclerViewFragment_ViewBinding;

public class HotChildFootballFragment_ViewBinding extends BaseSearchRecyclerViewFragment_ViewBinding {
    /**
     * Held so unbind can null the fragment's fields; unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private HotChildFootballFragment target;

    private View curRoundView;
    private View floatingButtonMyAttentionsView;

    public HotChildFootballFragment_ViewBinding(final HotChildFootballFragment target, View source) {
        super(target, source);

        this.target = target;

        target.layout_round = Utils.findRequiredViewAsType(source, R.id.layout_round, "field 'layout_round'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.curRound, "field 'curRound' and method 'onViewClicked'");
        target.curRound = Utils.castView(view, R.id.curRound, "field 'curRound'", TextView.class);
        // Kept only so unbind can remove this listener.
        curRoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bg_dialog = Utils.findRequiredView(source, R.id.bg_dialog, "field 'bg_dialog'");
        target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
        target.ivAiEntry = Utils.findRequiredViewAsType(source, R.id.iv_ai_entry, "field 'ivAiEntry'", ImageView.class);
        // This view has no field on the fragment; only its click is bound, and it calls the
        // no-argument onViewClicked overload rather than the one taking the view.
        view = Utils.findRequiredView(source, R.id.floating_button_my_attentions, "method 'onViewClicked'");
        floatingButtonMyAttentionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HotChildFootballFragment target = this.target;
        // A second unbind finds target null and throws instead of unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_round = null;
        target.curRound = null;
        target.bg_dialog = null;
        target.imgRefresh = null;
        target.ivAiEntry = null;

        curRoundView.setOnClickListener(null);
        curRoundView = null;
        floatingButtonMyAttentionsView.setOnClickListener(null);
        floatingButtonMyAttentionsView = null;

        // Base bindings are released only after this class's own fields and listeners.
        super.unbind();
    }
}

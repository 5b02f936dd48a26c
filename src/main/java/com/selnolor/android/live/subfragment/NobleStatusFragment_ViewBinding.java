/*
 * Binds NobleStatusFragment's annotated view fields to views in a layout and clears them again.
 * The constructor looks up each id in source and casts the view to the field's type. unbind nulls
 * every field, so the fragment stops holding those views.
 */
package com.selnolor.android.live.subfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class NobleStatusFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which marks the binding as cleared.
     */
    private NobleStatusFragment target;

    public NobleStatusFragment_ViewBinding(NobleStatusFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type; the quoted field name appears in that error.
        target.ivNobleLogo = Utils.findRequiredViewAsType(source, R.id.iv_noble_logo, "field 'ivNobleLogo'", ImageView.class);
        target.ivNobleLogo1 = Utils.findRequiredViewAsType(source, R.id.iv_noble_logo_1, "field 'ivNobleLogo1'", ImageView.class);
        target.tvNobleDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_noble_desc_1, "field 'tvNobleDesc1'", TextView.class);
        target.tvNobleDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_noble_desc_2, "field 'tvNobleDesc2'", TextView.class);
        target.tvNobleDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_noble_desc_3, "field 'tvNobleDesc3'", TextView.class);
        target.tvNobleDesc4 = Utils.findRequiredViewAsType(source, R.id.tv_noble_desc_4, "field 'tvNobleDesc4'", TextView.class);
        target.tvNobleDesc6 = Utils.findRequiredViewAsType(source, R.id.tv_noble_desc_6, "field 'tvNobleDesc6'", TextView.class);
        target.tvNobleDesc7 = Utils.findRequiredViewAsType(source, R.id.tv_noble_desc_7, "field 'tvNobleDesc7'", TextView.class);
        target.llNobleNotice = Utils.findRequiredViewAsType(source, R.id.ll_noble_notice, "field 'llNobleNotice'", LinearLayout.class);
        target.llBubbleLayout = Utils.findRequiredViewAsType(source, R.id.ll_bubble_layout, "field 'llBubbleLayout'", LinearLayout.class);
        target.tvOpenNoble = Utils.findRequiredViewAsType(source, R.id.tv_open_noble, "field 'tvOpenNoble'", TextView.class);
        target.tvRenewNoble = Utils.findRequiredViewAsType(source, R.id.tv_renew_noble, "field 'tvRenewNoble'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvOpenSource = Utils.findRequiredViewAsType(source, R.id.tv_open_source, "field 'tvOpenSource'", TextView.class);
        target.tvOpenBtn = Utils.findRequiredViewAsType(source, R.id.tv_open_btn, "field 'tvOpenBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        NobleStatusFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        // Every field set in the constructor is nulled here; a field added to one list must also
        // be added to the other.
        target.ivNobleLogo = null;
        target.ivNobleLogo1 = null;
        target.tvNobleDesc1 = null;
        target.tvNobleDesc2 = null;
        target.tvNobleDesc3 = null;
        target.tvNobleDesc4 = null;
        target.tvNobleDesc6 = null;
        target.tvNobleDesc7 = null;
        target.llNobleNotice = null;
        target.llBubbleLayout = null;
        target.tvOpenNoble = null;
        target.tvRenewNoble = null;
        target.tvBalance = null;
        target.tvOpenSource = null;
        target.tvOpenBtn = null;
    }
}

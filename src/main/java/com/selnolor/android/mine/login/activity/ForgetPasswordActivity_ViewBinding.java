/*
 * Connects ForgetPasswordActivity to the views in its inflated layout. The constructor looks up
 * each required view by id and writes it straight into the activity's fields: a state layout, a
 * pager, and three steps, each with a title text, a number text and one or two connector lines.
 * unbind() later nulls the same fields. Each binding object serves one binding cycle, so unbind()
 * can run only once after construction.
 */
package com.selnolor.android.mine.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.layout.NoScrollViewPager;
import com.youqiu.statelayout.StateLinearLayout;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; set to null by unbind() so a second unbind can be
     * detected.
     */
    private ForgetPasswordActivity target;

    /**
     * Uses the window's decor view as the search root, so every id below is looked up across the
     * whole window.
     */
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException if the id is absent from source or the view is of
     * the wrong type, so the layout must contain all twelve ids.
     */
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
        this.target = target;

        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_reset_password, "field 'mStateLayout'", StateLinearLayout.class);
        target.tvFirstStep = Utils.findRequiredViewAsType(source, R.id.tv_first_step, "field 'tvFirstStep'", TextView.class);
        target.tvFirstNO = Utils.findRequiredViewAsType(source, R.id.tv_no_one, "field 'tvFirstNO'", TextView.class);
        // Connector lines are bound as plain View because only generic View methods are needed for
        // them.
        target.lineFirstStep = Utils.findRequiredView(source, R.id.line_first_step, "field 'lineFirstStep'");
        target.tvSecondStep = Utils.findRequiredViewAsType(source, R.id.tv_second_step, "field 'tvSecondStep'", TextView.class);
        target.tvSecondNO = Utils.findRequiredViewAsType(source, R.id.tv_no_two, "field 'tvSecondNO'", TextView.class);
        target.lineLeftSecondStep = Utils.findRequiredView(source, R.id.line_second_step_left, "field 'lineLeftSecondStep'");
        target.lineRightSecondStep = Utils.findRequiredView(source, R.id.line_second_right, "field 'lineRightSecondStep'");
        target.tvThirdStep = Utils.findRequiredViewAsType(source, R.id.tv_third_step, "field 'tvThirdStep'", TextView.class);
        target.tvThirdNO = Utils.findRequiredViewAsType(source, R.id.tv_no_three, "field 'tvThirdNO'", TextView.class);
        target.lineThirdStep = Utils.findRequiredView(source, R.id.line_third_step, "field 'lineThirdStep'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_forget_password, "field 'viewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        // The target is read and cleared before the fields are nulled, so a repeated unbind() hits
        // the check below and throws instead of touching the activity again.
        ForgetPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStateLayout = null;
        target.tvFirstStep = null;
        target.tvFirstNO = null;
        target.lineFirstStep = null;
        target.tvSecondStep = null;
        target.tvSecondNO = null;
        target.lineLeftSecondStep = null;
        target.lineRightSecondStep = null;
        target.tvThirdStep = null;
        target.tvThirdNO = null;
        target.lineThirdStep = null;
        target.viewPager = null;
    }
}

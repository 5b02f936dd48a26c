/*
 * Connects FBLeagueBestFragment's annotated fields to the views in its layout and routes the two
 * buttons' clicks to btnTeam and btnPlayer; unbind undoes all of this.
 */
package com.selnolor.android.data.select.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.youqiu.statelayout.StateLinearLayout;

public class FBLeagueBestFragment_ViewBinding implements Unbinder {
    private FBLeagueBestFragment target;

    /**
     * Keep the two button views so unbind can detach their click listeners.
     */
    private View view7f09012c;
    private View view7f09011b;

    /**
     * Each lookup carries a description naming the field and method, which is used in the error
     * raised when a required view is missing or has the wrong type.
     */
    public FBLeagueBestFragment_ViewBinding(final FBLeagueBestFragment target, View source) {
        this.target = target;

        View view;
        target.rvDataName = Utils.findRequiredViewAsType(source, R.id.rv_data_name, "field 'rvDataName'", RecyclerView.class);
        target.rvDataInfo = Utils.findRequiredViewAsType(source, R.id.rv_data_info, "field 'rvDataInfo'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_team, "field 'btnTeam' and method 'btnTeam'");
        target.btnTeam = Utils.castView(view, R.id.btn_team, "field 'btnTeam'", Button.class);
        view7f09012c = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap runs btnTeam only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnTeam();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_player, "field 'btnPlayer' and method 'btnPlayer'");
        target.btnPlayer = Utils.castView(view, R.id.btn_player, "field 'btnPlayer'", Button.class);
        view7f09011b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnPlayer();
            }
        });
        target.tvOneBar = Utils.findRequiredViewAsType(source, R.id.tv_one_col_bar, "field 'tvOneBar'", TextView.class);
        target.tvTwoBar = Utils.findRequiredViewAsType(source, R.id.tv_two_col_bar, "field 'tvTwoBar'", TextView.class);
        target.tvThreeBar = Utils.findRequiredViewAsType(source, R.id.tv_three_col_bar, "field 'tvThreeBar'", TextView.class);
        target.mStateLinearLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_recycler_view, "field 'mStateLinearLayout'", StateLinearLayout.class);
    }

    /**
     * Can run only once: target is cleared first, so a second call throws. Nulling the fragment's
     * view fields is why its request callbacks check isViewDestroyed before touching views.
     */
    @Override
    public void unbind() {
        FBLeagueBestFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvDataName = null;
        target.rvDataInfo = null;
        target.btnTeam = null;
        target.btnPlayer = null;
        target.tvOneBar = null;
        target.tvTwoBar = null;
        target.tvThreeBar = null;
        target.mStateLinearLayout = null;

        view7f09012c.setOnClickListener(null);
        view7f09012c = null;
        view7f09011b.setOnClickListener(null);
        view7f09011b = null;
    }
}

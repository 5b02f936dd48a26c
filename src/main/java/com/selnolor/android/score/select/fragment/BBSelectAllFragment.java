package com.selnolor.android.score.select.fragment;

import com.selnolor.android.R;
import com.selnolor.android.score.basketball.select.fragment.BBTab01SelectA2ZFragment;

/**
 * 全部 (option 0) of SelectMainActivity for basketball: the A-Z league grid, with its own select
 * all, invert and confirm buttons; confirm saves the filter and closes the screen.
 */
public class BBSelectAllFragment extends BBTab01SelectA2ZFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fr_bb_select_all;
    }

    @Override
    protected void initViews() {
        super.initViews();
        getView().findViewById(R.id.btn_select_all).setOnClickListener(v -> setAllSelectState());
        getView().findViewById(R.id.btn_select_reverse).setOnClickListener(v -> setAllReverseState());
        getView().findViewById(R.id.btn_confirm).setOnClickListener(v -> onConfirmBtn());
    }

    @Override
    public void onConfirmBtn() {
        super.onConfirmBtn();
        BBSelectOtherFragment.back(getActivity());
    }
}

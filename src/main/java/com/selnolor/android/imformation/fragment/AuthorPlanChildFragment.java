/*
 * Hosts two AuthorTypePlanFragment children behind a two-button radio filter. Each child gets the
 * match type and user id read from this fragment's arguments, plus 0 or 1 for its button. Checking
 * a button restyles both buttons and replaces the content container with the matching child.
 */
package com.selnolor.android.imformation.fragment;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;

public class AuthorPlanChildFragment extends BaseFragment {
    @BindView(R.id.radio_group_filter)
    RadioGroup radioGroup;
    @BindView(R.id.radio_underway_plan)
    RadioButton rbUnderWay;
    @BindView(R.id.radio_history_plan)
    RadioButton rbHistory;

    /**
     * Read from the "EXTRA_TYPE" argument; newInstance and onCreate must use the same literal key.
     */
    private int matchType;

    private int userId;

    private static final String EXTRA_USER_ID = "extra_user_id";

    public static AuthorPlanChildFragment newInstance(int userId,int type) {
        AuthorPlanChildFragment fragment = new AuthorPlanChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_TYPE", type);
        bundle.putInt(EXTRA_USER_ID, userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_author_plan;
    }

    @Override
    protected void initViews() {
        // Both children are built here with the current matchType and userId, so onCreate must
        // have read the arguments first; later changes to those fields do not reach the children.
        Fragment[] fragments = new Fragment[]{
                AuthorTypePlanFragment.newInstance(matchType,userId, 0),
                AuthorTypePlanFragment.newInstance( matchType,userId,1)
        };
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_underway_plan:
                    rbUnderWay.setBackgroundResource(R.drawable.shape_bg_rb_filter_recommend_detail_left);
                    rbHistory.setBackground(null);
                    showHideFragment(fragments[0]);
                    break;
                case R.id.radio_history_plan:
                    rbHistory.setBackgroundResource(R.drawable.shape_bg_rb_filter_recommend_detail_right);
                    rbUnderWay.setBackground(null);
                    showHideFragment(fragments[1]);
                    break;
            }
        });
        // Checking after the listener is attached makes the listener run, so the first child is
        // shown and its button styled on start.
        radioGroup.check(R.id.radio_underway_plan);
    }

    private void showHideFragment(Fragment fragment) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // replace removes whichever child was shown, so switching back re-adds the same instance
        // kept in the array rather than a new one.
        ft.replace(R.id.fl_content,fragment);
        ft.commit();
    }

    @Override
    protected void onSecondResume() {

    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            matchType = getArguments().getInt("EXTRA_TYPE");
            userId = getArguments().getInt(EXTRA_USER_ID);
        }
    }
}

/*
 * Shows two recommendation plan lists for one match, switched by a two-button radio group. Both
 * lists are RecommendPlanFragment children in fl_content, created with the same match type and id
 * and differing only in their third argument. Checking a button restyles both buttons, shows that
 * button's child and hides the other. When the view is rebuilt while both children are still
 * attached, the existing children are reused instead of new ones being loaded.
 */
package com.selnolor.android.recommend.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selnolor.android.R;
import com.selnolor.android.fragmentation.base.BaseMainFragment;
import com.selnolor.android.score.fragment.RecommendPlanFragment;

import me.yokeyword.fragmentation.ISupportFragment;

public class RecommendDetailFragment extends BaseMainFragment {
    @BindView(R.id.radio_group_filter)
    RadioGroup radioGroup;
    @BindView(R.id.radio_hit_rate)
    RadioButton rbHitRate;
    @BindView(R.id.radio_profit_rate)
    RadioButton rbProfitRate;
    /**
     * Read in onCreate from the arguments written by getInstance, and passed unchanged to both
     * child fragments.
     */
    private String matchId;
    private int matchType;

    /**
     * Null until onViewCreated binds the views; onDestroyView unbinds only when it has been set.
     */
    private Unbinder mBinder;

    public static RecommendDetailFragment getInstance(int matchType, String matchId) {
        Log.w("RecommendDetailFragment", "getInstance matchType:" + matchType);
        RecommendDetailFragment recommendDetailFragment = new RecommendDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_TYPE", matchType);
        bundle.putString("EXTRA_ID", matchId);
        recommendDetailFragment.setArguments(bundle);
        return recommendDetailFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            matchId = getArguments().getString("EXTRA_ID");
            matchType = getArguments().getInt("EXTRA_TYPE");
            Log.w("RecommendDetailFragment", "onCreate matchType:" + matchType);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fr_recommend_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding fills radioGroup and both buttons, which the listener and the check call below
        // depend on.
        mBinder = ButterKnife.bind(this, view);
        Log.w("RecommendDetailFragment", "onViewCreated matchType:" + matchType);
        // Children already in fl_content are reused; otherwise new ones are created. Index 0 belongs
        // to radio_hit_rate and index 1 to radio_profit_rate, so this order must match the cases below.
        ISupportFragment[] existing = findSubFragments();
        ISupportFragment[] subFragments = existing != null ? existing : new ISupportFragment[]{
                RecommendPlanFragment.newInstance(matchType, matchId, 2),
                RecommendPlanFragment.newInstance(matchType, matchId, 1)
        };
        // Only the checked button gets a background: the left shape for the hit rate button and
        // the right shape for the profit rate button.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {

                case R.id.radio_hit_rate:
                    rbHitRate.setBackgroundResource(R.drawable.shape_bg_rb_filter_recommend_detail_left);
                    rbProfitRate.setBackground(null);
                    showHideFragment(subFragments[0]);
                    break;
                case R.id.radio_profit_rate:
                    rbProfitRate.setBackgroundResource(R.drawable.shape_bg_rb_filter_recommend_detail_right);
                    rbHitRate.setBackground(null);
                    showHideFragment(subFragments[1]);
                    break;

                default:
                    break;
            }
        });
        // Selects the first tab on every view creation, so a rebuilt view always starts on the hit
        // rate list.
        radioGroup.check(R.id.radio_hit_rate);
        if (existing == null) {
            // New children are added with index 0 shown, which matches the hit rate button checked
            // above.
            loadMultipleRootFragment(R.id.fl_content, 0, subFragments);
        }

    }

    /**
     * Collects the child fragments placed in fl_content and returns them only when exactly two are
     * found. Any other count yields null, so the caller creates a fresh pair.
     */
    private ISupportFragment[] findSubFragments() {
        List<ISupportFragment> found = new ArrayList<>();
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f != null && f.getId() == R.id.fl_content && f instanceof ISupportFragment) {
                found.add((ISupportFragment) f);
            }
        }
        return found.size() == 2 ? found.toArray(new ISupportFragment[0]) : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBinder != null) {
            mBinder.unbind();
        }
    }

}

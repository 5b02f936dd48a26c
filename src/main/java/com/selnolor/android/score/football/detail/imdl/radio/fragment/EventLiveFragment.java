/*
 * Shows a match's text-live rows in a vertical list with start, end and in-progress markers.
 * getInstance stores the competition id and the DTMain as a fastjson string in the arguments, and
 * onCreate parses it back. onCreateView inflates the layout, registers the root view with the
 * pager and binds mainList to a MultiTypeAdapter. setTextLiveData then replaces mainList's
 * contents in reversed order and sets the markers from the row types, so it must run after
 * onCreateView.
 */
package com.selnolor.android.score.football.detail.imdl.radio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.fragmentation.base.BaseMainFragment;
import com.selnolor.android.layout.ViewPagerForScrollView;
import com.selnolor.android.score.football.detail.imdl.adapter.FBTextLiveItemViewBinder;
import com.selnolor.android.score.football.detail.imdl.entity.DTMain;
import com.selnolor.android.score.football.detail.imdl.entity.RadioDatailRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/***
 * 文字直播事件
 */
public class EventLiveFragment extends BaseMainFragment {
    View v;
    /**
     * Passed to the adapter in initView, then only cleared and refilled in place, never
     * reassigned.
     */
    private List<RadioDatailRes.DataBean.TextLiveBean> mainList = new ArrayList<>();
    private String compId;
    private DTMain dtMain;

    private TextView tvLiveEnd, tvLiveStart;
    private ImageView ivInLive;

    private RecyclerView mRecyclerView;
    private MultiTypeAdapter adapter;

    private View lineView;

    private ViewPagerForScrollView mViewPager;
    private int fragmentID;

    public EventLiveFragment() {
    }

    /**
     * The pager and index come from here, not from the bundle.
     */
    public EventLiveFragment(ViewPagerForScrollView mViewPager, int fragmentID) {
        this.mViewPager = mViewPager;
        this.fragmentID = fragmentID;
    }

    public static EventLiveFragment getInstance(DTMain dtMain, String compId, ViewPagerForScrollView mViewPager, int fragmentID) {
        EventLiveFragment fragment = new EventLiveFragment(mViewPager,fragmentID);
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", compId);
        args.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), DTMain.class);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fr_radio_main, null);
        initView();
        return v;
    }

    private void initView() {
        if (mViewPager != null) {
            mViewPager.setObjectForPosition(v, fragmentID);
        }

        tvLiveEnd = v.findViewById(R.id.tv_live_end);
        tvLiveStart = v.findViewById(R.id.tv_live_start);
        mRecyclerView = v.findViewById(R.id.recycler_view);
        ivInLive = v.findViewById(R.id.iv_in_live);
        lineView = v.findViewById(R.id.line_view);


        // The layout manager lays rows out top to bottom without reversing them, so any reordering
        // comes only from the reverse in setTextLiveData.
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutmanager);

        adapter = new MultiTypeAdapter();
        adapter.register(RadioDatailRes.DataBean.TextLiveBean.class, new FBTextLiveItemViewBinder());
        mRecyclerView.setAdapter(adapter);
        adapter.setItems(mainList);

    }

    public void setTextLiveData(List<RadioDatailRes.DataBean.TextLiveBean> textLiveList) {
        if(textLiveList != null) {
            mainList.clear();
            // Collections.reverse mutates the caller's list, so the caller also sees the flipped
            // order: rows [a, b, c] end up as [c, b, a] in both lists.
            Collections.reverse(textLiveList);
            mainList.addAll(textLiveList);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            Set<Integer> set = new HashSet<>();
            for (int i = 0; i < textLiveList.size(); i++) {
                set.add(textLiveList.get(i).getType());
            }
            // Any type 12 row shows the end label and hides the in-progress image; otherwise the
            // end label is hidden and the image shown. The start label shows in either case.
            if (set.contains(12)) {
                tvLiveEnd.setVisibility(View.VISIBLE);
                ivInLive.setVisibility(View.GONE);

            } else {
                tvLiveEnd.setVisibility(View.GONE);
                ivInLive.setVisibility(View.VISIBLE);
            }
            tvLiveStart.setVisibility(View.VISIBLE);
        }else {
            tvLiveEnd.setVisibility(View.GONE);
            tvLiveStart.setVisibility(View.GONE);
            ivInLive.setVisibility(View.GONE);
        }

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // lineView is looked up in initView, so this relies on onCreateView having run before the
        // page first becomes visible; each visit asks for a new layout pass on it.
        lineView.requestLayout();

    }
}

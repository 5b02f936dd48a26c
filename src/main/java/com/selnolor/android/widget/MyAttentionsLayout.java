/*
 * Inflates a popup panel and pins it vertically centred against the end edge, and hides the whole
 * layout when its own area is tapped. setData switches between an empty-state text and a
 * RecyclerView of RoomBean rows. The first non-empty call creates the layout manager, the
 * MultiTypeAdapter and the row binder, and later calls refill the same list and notify. The video
 * click listener may be set before or after that first call.
 */
package com.selnolor.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.live.entity.RoomBean;
import com.selnolor.android.live.viewbinder.MyAttentionRoomViewBinder;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionsLayout extends RelativeLayout {

    @BindView(R.id.recycler_my_attention)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_no_attention)
    TextView tvNoData;
    /**
     * This same list instance is handed to the adapter, so clearing and refilling it here is what
     * changes the rows shown.
     */
    private List items = new ArrayList();
    private MultiTypeAdapter mAdapter;

    public MyAttentionsLayout(Context context) {
        super(context);
        initView(context);
    }

    public MyAttentionsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyAttentionsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The panel is inflated with no parent, so its size and position come only from the params
        // built below.
        View view = inflate(context, R.layout.popup_my_attention, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_VERTICAL);
        layoutParams.addRule(ALIGN_PARENT_END);
        addView(view, layoutParams);
        // Binding runs after addView, because views are looked up inside this layout and must
        // already be its children.
        ButterKnife.bind(this);

        // This is View's own listener. It hides the layout when a tap lands on it rather than on a
        // clickable child, and the nested-interface setOnClickListener overload does not replace
        // it.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setVisibility(GONE);
            }
        });
    }

    @OnClick(R.id.tv_see_more)
    public void onClickSeeMore() {
        if (onClickListener != null) {
            onClickListener.onSeeMore();
        }
    }

    public void setData(List<RoomBean> beans) {
        tvNoData.setVisibility(Utils.isEmpty(beans) ? VISIBLE : GONE);
        // Empty data returns early and leaves the adapter and the earlier items untouched, so they
        // show again after a later non-empty call.
        if (Utils.isEmpty(beans)) {
            Utils.hideView(mRecyclerView);
            Utils.showView(tvNoData);
            return;
        }
        Utils.showView(mRecyclerView);
        Utils.hideView(tvNoData);

        // Setup happens on the first non-empty call, and the listener stored at that moment goes
        // to the new binder.
        if (this.mAdapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            mAdapter = new MultiTypeAdapter();
            viewBinder = new MyAttentionRoomViewBinder();
            viewBinder.setVideoItemClickListener(videoClickListener);
            mAdapter.register(RoomBean.class, viewBinder);
            items.addAll(beans);
            mAdapter.setItems(items);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            // The list is refilled in place and the whole set is notified, so every row rebinds.
            items.clear();
            items.addAll(beans);
            mAdapter.notifyDataSetChanged();
        }
    }

    private OnClickListener onClickListener;
    private MyAttentionRoomViewBinder.VideoItemClickListener videoClickListener;
    private MyAttentionRoomViewBinder viewBinder;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    /**
     * The listener is pushed to a binder that already exists, and is otherwise kept for the binder
     * that setData creates later.
     */
    public void setVideoClickListener(MyAttentionRoomViewBinder.VideoItemClickListener videoClickListener) {
        this.videoClickListener = videoClickListener;
        if (viewBinder != null) {
            viewBinder.setVideoItemClickListener(videoClickListener);
        }
    }
    public interface OnClickListener {
        public void onSeeMore();
    }
}

/*
 * Plays one replay and lists its highlights and recommended replays below the video. initView
 * builds the player and a multi-type list in which Strings are headings and highlights and
 * recommendations have their own binders; initData then loads the id from the intent. loadReplay
 * records the id as current, and callbacks for any other id are ignored. showReplay rebuilds the
 * list and starts playback. Picking a highlight re-marks the list and restarts the player. The
 * player follows the activity's pause, resume, destroy and back key.
 */
package com.selnolor.android.live.subactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.ReplayDetailRes;
import com.selnolor.android.live.viewbinder.PlayCatalogViewBinder;
import com.selnolor.android.live.viewbinder.ReplayDetailViewBinder;
import com.selnolor.android.live.viewbinder.ReplayRecommendViewBinder;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.youqiu.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * A replay (精彩回播) of a match: its video, the list of its highlights (the one playing is
 * checked; a tap plays another) and recommended replays below (a tap opens that replay here).
 */
public class ReplayDetailActivity extends BaseActivity {

    /**
     * Key under which enter stores the replay id, and under which initData reads it back.
     */
    private static final String EXTRA_REPLAY_ID = "extra_replay_id";

    private StateLayout mStateLayout;
    private VideoView mVideoView;
    private final List<Object> items = new ArrayList<>();
    private MultiTypeAdapter mAdapter;
    /**
     * Id of the most recently requested replay. Every callback compares its own id against this
     * value.
     */
    private int replayId;

    /**
     * Can be called from any Context.
     */
    public static void enter(Context context, int id) {
        Intent intent = new Intent(context, ReplayDetailActivity.class);
        intent.putExtra(EXTRA_REPLAY_ID, id);
        // A non-Activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is added.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replay_detail;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected void initView() {
        mStateLayout = findViewById(R.id.state_layout_replay_detail);
        FrameLayout videoLayout = findViewById(R.id.fl_replay_video);
        mVideoView = new VideoView(this);
        StandardVideoController controller = new StandardVideoController(this);
        // Default control components with an empty title.
        controller.addDefaultControlComponent("", false);
        mVideoView.setVideoController(controller);
        videoLayout.addView(mVideoView);

        RecyclerView recyclerView = findViewById(R.id.recycler_view_replay_detail);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MultiTypeAdapter();
        // Each String in items is drawn as a section heading.
        mAdapter.register(String.class, new PlayCatalogViewBinder());
        mAdapter.register(ReplayDetailRes.DataBean.HighlightsBean.class, new ReplayDetailViewBinder(this::playHighlight));
        mAdapter.register(ReplayDetailRes.DataBean.NewHighlightsBean.class,
                new ReplayRecommendViewBinder((position, bean) -> loadReplay(bean.getId())));
        mAdapter.setItems(items);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // If the extra is missing, id 0 is requested like any other id.
        loadReplay(getIntent().getIntExtra(EXTRA_REPLAY_ID, 0));
    }

    private void loadReplay(int id) {
        replayId = id;
        mStateLayout.showLoading(R.id.toolbar);
        Api.requestReplayDetail(id, new RequestCallback<ReplayDetailRes>() {
            @Override
            public void onSucceed(ReplayDetailRes result) {
                // Skips answers for a closed screen or for a superseded id. For example: load 5,
                // then tap recommendation 8; when 5's answer arrives, 5 != 8, so it is dropped.
                if (isDestroyed || id != replayId) {
                    return;
                }
                // A response without data shows the empty state, not the error state.
                if (result == null || result.getData() == null) {
                    mStateLayout.showEmpty(R.id.toolbar);
                    return;
                }
                showReplay(result.getData());
                mStateLayout.showContent();
            }

            @Override
            public void onFailed(int resCode, String resultMsg) {
                if (isDestroyed || id != replayId) {
                    return;
                }
                if (!TextUtils.isEmpty(resultMsg)) {
                    ToastUtils.show(resultMsg);
                }
                // Retry reloads whatever replayId holds at the time of the tap.
                mStateLayout.showError(v -> loadReplay(replayId));
            }

            @Override
            public void onError() {
                if (isDestroyed || id != replayId) {
                    return;
                }
                mStateLayout.showError(v -> loadReplay(replayId));
            }
        });
    }

    private void showReplay(ReplayDetailRes.DataBean data) {
        if (tvTitle != null) {
            tvTitle.setText(data.getTitle());
        }
        // Rebuilt from scratch on each load: an optional heading plus highlights, then an optional
        // heading plus recommendations.
        items.clear();
        String url = data.getUrl();
        if (!Utils.isEmpty(data.getHighlights())) {
            items.add("精彩集锦");
            for (ReplayDetailRes.DataBean.HighlightsBean highlight : data.getHighlights()) {
                // Every highlight starts unchecked, so no mark carries over from a previous load
                // of the same beans.
                highlight.setChecked(false);
                items.add(highlight);
            }
            // Only when the replay has no URL of its own is the first highlight checked and
            // played. For example, an empty url with highlights A and B plays A and checks A.
            if (TextUtils.isEmpty(url)) {
                data.getHighlights().get(0).setChecked(true);
                url = data.getHighlights().get(0).getUrl();
            }
        }
        if (!Utils.isEmpty(data.getNewHighlights())) {
            items.add("相关推荐");
            items.addAll(data.getNewHighlights());
        }
        mAdapter.notifyDataSetChanged();
        // Runs even with no URL, which only releases what played before.
        play(url);
    }

    private void playHighlight(int position, ReplayDetailRes.DataBean.HighlightsBean highlight) {
        // Walks all items because highlights are mixed with headings and recommendations. The
        // identity test checks only the tapped bean. The "checked" payload lets the binder update
        // just the mark, not rebind the whole row.
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof ReplayDetailRes.DataBean.HighlightsBean) {
                ((ReplayDetailRes.DataBean.HighlightsBean) item).setChecked(item == highlight);
                mAdapter.notifyItemChanged(i, "checked");
            }
        }
        play(highlight.getUrl());
    }

    private void play(String url) {
        // Releasing first makes each URL start a fresh playback. An empty URL leaves the player
        // stopped.
        mVideoView.release();
        if (!TextUtils.isEmpty(url)) {
            mVideoView.setUrl(url);
            mVideoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.release();
    }

    @Override
    public void onBackPressed() {
        // The player takes the back key when it leaves full screen; only otherwise does the
        // activity handle back.
        if (!mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}

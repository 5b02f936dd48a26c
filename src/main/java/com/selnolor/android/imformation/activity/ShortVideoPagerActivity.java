/*
 * Shows short videos from the launching Intent in a ViewPager2 and moves one shared VideoView into
 * whichever page is selected. A page selection, or the first post from initData, calls startPlay,
 * which releases the player, attaches it to the matching ViewHolder's container and then asks the
 * server for that video's details. The details reply patches the list entry and, for a video that
 * arrived without an address, starts playback itself. Like, follow, favourite, report, save and
 * comment actions from the adapter call Api, refresh one item through a payload string and
 * broadcast the changed video on EventBus. mCurPos tracks the handled page and steers the preload
 * manager while the user scrolls.
 */
package com.selnolor.android.imformation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.commom.dialog.CommonBottomDialog;
import com.selnolor.android.commom.dialog.ReportCommunityInfoDialog;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.imformation.adapter.ShortVideoPagerAdapter;
import com.selnolor.android.imformation.entity.ShortVideo;
import com.selnolor.android.imformation.entity.ShortVideoDetailsRes;
import com.selnolor.android.imformation.entity.ShortVideoLikeResponse;
import com.selnolor.android.imformation.fragment.CommentBottomSheetFragment;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.settings.entity.ResTrue;
import com.selnolor.android.utils.ShareUtil;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.utils.cache.PreloadManager;
import com.selnolor.android.utils.cache.ProxyVideoCacheManager;
import com.selnolor.android.utils.download.AndroidDownloadManager;
import com.selnolor.android.utils.download.AndroidDownloadManagerListener;
import com.selnolor.android.utils.download.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * mVideoList is handed to the adapter, and afterwards the activity only tells it which position
 * changed and with which payload; initData relies on mAdapter and mViewPager, which initView sets
 * up.
 */
public class ShortVideoPagerActivity extends BaseActivity {
    /**
     * Keys shared by enter and by the reads in initView and initData.
     */
    private static final String EXTRA_POSITION = "extra_position";
    private static final String EXTRA_VIDEO_LIST = "extra_video_list";

    /**
     * 进入视频播放页面
     *
     * @param context 上下文
     */
    public static void enter(Context context, int pos, ArrayList<ShortVideo> videoList) {
        // The list travels as a Parcelable array list and is read back in initView before the
        // adapter is built.
        Intent starter = new Intent(context, ShortVideoPagerActivity.class);
        starter.putExtra(EXTRA_POSITION, pos);
        starter.putParcelableArrayListExtra(EXTRA_VIDEO_LIST, videoList);
        // Android requires FLAG_ACTIVITY_NEW_TASK when the context is not an Activity; an Activity
        // context keeps the new screen in the caller's task.
        if (context instanceof Activity) {
            context.startActivity(starter);
        } else {
            context.startActivity(starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Filled by the binding class and assigned again by findViewById in initViewPager.
     */
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    private ShortVideoPagerAdapter mAdapter;
    /**
     * The single player for every page; startPlay detaches it from its old container before adding
     * it to the selected one.
     */
    private VideoView mVideoView;
    private StandardVideoController mController;
    /**
     * Page that startPlay last handled, set even when that page has no URL yet; it starts at 0, so
     * onPageSelected ignores an early selection of page 0.
     */
    private int mCurPos;
    /** Set when the details just brought the address of the video startPlay is to play: they are not asked again. */
    private boolean mDetailsBroughtUrl;
    /**
     * Created at the end of initView; the page callback uses it only once a scroll state changes.
     */
    private PreloadManager mPreloadManager;
    /**
     * Replaced in initView by the list from the Intent, which the adapter and every position
     * lookup then use.
     */
    private List<ShortVideo> mVideoList = new ArrayList<>();
    /**
     * The RecyclerView inside ViewPager2; startPlay walks its children to find a page's
     * ViewHolder.
     */
    private RecyclerView mViewPagerImpl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_short_video_pager;
    }

    @Override
    protected void initData() {
        int newCount = mVideoList.size();
        mAdapter.notifyItemRangeChanged(newCount, mVideoList.size());
        // Defaults to 0 when the extra is absent.
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // Posted so the pager has laid out its pages first, since startPlay only finds pages
        // already attached. Page 0 raises no page change, so play starts directly; any other index
        // goes through setCurrentItem without animation, and onPageSelected then starts play after
        // its delay.
        mViewPager.post(() -> {
            // 第一次播放指定下标的视频
            if (0 == position)
                startPlay(position);
            else
                mViewPager.setCurrentItem(position, false);
        });
    }

    @Override
    protected void initView() {
        // Needed for onCommentEvent and matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Read before initViewPager because the adapter is built on this list.
        mVideoList = getIntent().getParcelableArrayListExtra(EXTRA_VIDEO_LIST);
        initViewPager();
        initVideoView();
        mPreloadManager = PreloadManager.getInstance(this);
    }

    private void initVideoView() {
        mVideoView = new VideoView(this);
        // Loops the current clip; scrolling to another page is what changes the video.
        mVideoView.setLooping(true);
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);

        mController = new StandardVideoController(this);
        // Lets the controller change the playback position.
        mController.setCanChangePosition(true);
        mVideoView.setVideoController(mController);
    }

    private void requestVideoDetails(int pos) {
        // Only positions below the list size are requested.
        if (mVideoList.size() > pos) {
            Api.getShortVideoDetails(mVideoList.get(pos).getId(), new RequestCallback<ShortVideoDetailsRes>() {
                @Override
                public void onSucceed(ShortVideoDetailsRes data) {
                    if (data == null || data.getCur() == null) {
                        return;
                    }
                    ShortVideo cur = data.getCur();
                    // video is the entry the page showed before this reply; it keeps its old URL
                    // for the check below while the list gets cur.
                    ShortVideo video = mVideoList.get(pos);
                    video.setCollect(cur.getCollect());
                    video.setStarsNum(cur.getStarsNum());
                    video.setHasStars(cur.getHasStars());
                    video.setHasFollow(cur.getHasFollow());
                    video.setCommentNum(cur.getCommentNum());
                    video.setNickName(cur.getNickName());
                    video.setHeadImage(cur.getHeadImage());
                    // From here the list holds the server's object, so later handlers that look up
                    // by position work on cur, not on the object the adapter handed out.
                    mVideoList.set(pos, cur);
                    mAdapter.notifyItemChanged(pos, "refresh_details");
                    // A video opened without its address (from a notice) plays once the details bring it (not asking them again).
                    if (TextUtils.isEmpty(video.getMovieUrl()) && !TextUtils.isEmpty(cur.getMovieUrl())) {
                        // startPlay clears this flag again after its single check, so the next
                        // play asks for details as usual.
                        mDetailsBroughtUrl = true;
                        // Example: a video opened with an empty URL first made startPlay record
                        // mCurPos and stop; now cur supplies the URL and playback begins.
                        startPlay(pos);
                    }
                }

                // Failures leave the entry unchanged and show nothing.
                @Override
                public void onFailed(int errorCode, String message) {

                }

                @Override
                public void onError() {

                }
            });
        }
    }

    private void initViewPager() {
        mViewPager = findViewById(R.id.view_pager);
        // Keeps up to four pages on each side of the current one built, so a neighbour is already
        // attached when it is swiped to.
        mViewPager.setOffscreenPageLimit(4);
        mAdapter = new ShortVideoPagerAdapter(mVideoList);
        mAdapter.setOnClickListener(new ShortVideoPagerAdapter.OnClickListener() {
            @Override
            public void onClickShare(int position, ShortVideo shortVideo) {
                // The int array lists the dialog's views that report clicks to the listener set
                // below.
                CommonBottomDialog dialog = new CommonBottomDialog(
                        ShortVideoPagerActivity.this,
                        R.layout.dialog_short_video_more_layout,
                        new int[]{R.id.tv_cancel,
                                R.id.tv_report_dialog, R.id.tv_save_dialog, R.id.tv_attention_dialog},
                        R.style.input_dialog,
                        true);
                dialog.show();
                TextView tvAttention = dialog.findViewById(R.id.tv_attention_dialog);
                // The favourite row shows as selected while collect is 1.
                tvAttention.setSelected(shortVideo.getCollect() == 1);
                dialog.setOnCenterItemClickListener((dialog1, view) -> {
                    switch (view.getId()) {
                        case R.id.tv_cancel:
                            dialog1.dismiss();
                            break;
                        case R.id.tv_report_dialog:
                            // Without a login the login screen opens and the dialog stays up.
                            if (!LoginService.isAutoLogin()) {
                                LoginActivity.enterLogin(ShortVideoPagerActivity.this);
                                break;
                            }
                            // Reports this video with report type 2 once the user picks a reason.
                            showReportDialog(shortVideo.getId(), 2);
                            dialog1.dismiss();
                            break;
                        case R.id.tv_save_dialog:
                            downloadFile(shortVideo.getMovieUrl());
                            dialog1.dismiss();
                            break;
                        case R.id.tv_attention_dialog:
                            if (!LoginService.isAutoLogin()) {
                                LoginActivity.enterLogin(ShortVideoPagerActivity.this);
                                break;
                            }
                            // Toggles the favourite (collect) flag, not the follow state.
                            requestAttention(shortVideo);
                            dialog1.dismiss();
                            break;
                    }
                });
            }

            @Override
            public void onClickAttention(int position, ShortVideo shortVideo) {
                if (LoginService.isAutoLogin()) {
                    // Follow state at tap time, compared when the reply arrives.
                    final int sentFollow = shortVideo.getHasFollow();
                    // Sends 2 when already following (hasFollow 1) and 1 otherwise.
                    Api.anchorAttentionOpe(shortVideo.getUserId(), shortVideo.getHasFollow() == 1 ? 2 : 1,
                            new RequestCallback<Boolean>() {
                                @Override
                                public void onSucceed(Boolean data) {
                                    // A reply to an earlier tap may have changed the state already.
                                    if (sentFollow != shortVideo.getHasFollow()) {
                                        return;
                                    }
                                    String toast;
                                    // The toast is picked from the state before the flip below.
                                    toast = shortVideo.getHasFollow() == 1 ? "已取消关注" : "已关注";
                                    ToastUtils.showCenter(toast);
                                    shortVideo.setHasFollow(shortVideo.getHasFollow() == 1 ? 0 : 1);
                                    // Posts the changed object so other EventBus subscribers can
                                    // refresh.
                                    EventBus.getDefault().post(shortVideo);
                                    mAdapter.notifyItemChanged(position, "refresh_state");
                                }

                                @Override
                                public void onFailed(int errorCode, String message) {
                                    if (isDestroyed) {
                                        return;
                                    }
                                    if (TextUtils.isEmpty(message)) {
                                        ToastUtils.showCenter("关注失败，请稍后重试");
                                    } else {
                                        ToastUtils.showCenter(message);
                                    }
                                }

                                @Override
                                public void onError() {
                                    if (isDestroyed) {
                                        return;
                                    }
                                    ToastUtils.showCenter("关注失败，请稍后重试");
                                }
                            });
                } else {
                    ToastUtils.showCenter(R.string.toast_login_first);
                    LoginActivity.enterLogin(ShortVideoPagerActivity.this);
                }
            }

            @Override
            public void onClickComment(int position, ShortVideo shortVideo) {
                showCommentDialog(position, shortVideo);
            }

            @Override
            public void onClickLike(int position, ShortVideo shortVideo) {
                if (LoginService.isAutoLogin()) {
                    // Only the id is sent; the reply returns the new like state and count.
                    Api.likeVideo(shortVideo.getId(), new RequestCallback<ShortVideoLikeResponse>() {
                        @Override
                        public void onSucceed(ShortVideoLikeResponse data) {
                            if (isDestroyed) {
                                return;
                            }
                            if (data != null) {
                                // Writes to the current list entry at position, which after a
                                // details reply is the object requestVideoDetails stored, not
                                // necessarily shortVideo.
                                mVideoList.get(position).setHasStars(data.getHasStars());
                                mVideoList.get(position).setStarsNum(data.getCount());
                                mAdapter.notifyItemChanged(position, "refresh_like");
                                EventBus.getDefault().post(mVideoList.get(position));
                            }
                        }

                        @Override
                        public void onFailed(int errorCode, String message) {
                            if (isDestroyed) {
                                return;
                            }
                            if (TextUtils.isEmpty(message)) {
                                ToastUtils.showCenter("点赞失败，请稍后重试");
                            } else {
                                ToastUtils.showCenter(message);
                            }
                        }

                        @Override
                        public void onError() {
                            if (isDestroyed) {
                                return;
                            }
                            ToastUtils.showCenter("点赞失败，请稍后重试");
                        }
                    });
                } else {
                    ToastUtils.showCenter(R.string.toast_login_first);
                    LoginActivity.enterLogin(ShortVideoPagerActivity.this);
                }
            }

            @Override
            public void onClickIcon(int position, ShortVideo shortVideo) {
                // Opens the author's page with the id, name and avatar already known.
                ShortVideoAuthorActivity.enter(ShortVideoPagerActivity.this,
                        shortVideo.getUserId(), shortVideo.getNickName(), shortVideo.getHeadImage());
            }
        });
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // mCurItem is the page at drag start; mIsReverseScroll records whether the drag went
            // toward lower indexes.
            private int mCurItem;
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Example: dragging back from page 3 reports position 2, which is below 3, so the
                // flag becomes true; while position equals mCurItem the flag keeps its last value.
                if (position == mCurItem) return;
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Log.w("ShortVideoPagerActivity", "onPageSelected position :" + position + ";mCurPos:" + mCurPos);
                // Skips a selection of the page already handled, such as the first selection of
                // page 0.
                if (position == mCurPos) return;
                // The payload refreshes the page's network-state view; play begins 100 ms after
                // the selection.
                mViewPager.postDelayed(() -> {
                    mAdapter.notifyItemChanged(position, "refresh_net_work_state");
                    startPlay(position);
                }, 100);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    // Remembers the starting page so onPageScrolled can tell the direction.
                    mCurItem = mViewPager.getCurrentItem();
                }
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Preloading around mCurPos runs only while the pager rests and pauses during
                    // drag or settle, in the direction last seen.
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
        // RecyclerView
        View childAt = mViewPager.getChildAt(0);
        // The first child of ViewPager2 is its internal RecyclerView; startPlay needs it to reach
        // page views.
        mViewPagerImpl = (RecyclerView) childAt;
    }

    private void requestAttention(ShortVideo shortVideo) {
        // The global loading stays up until one of the three callbacks dismisses it.
        showGlobalLoading();
        // Sends the current collect value with type 5; the server decides from it whether to add
        // or remove.
        Api.postInformationCollect(shortVideo.getId(), shortVideo.getCollect(), 5,
                new RequestCallback<ResString>() {
                    @Override
                    public void onSucceed(ResString string) {
                        dismissGlobalLoading();
                        int collect = shortVideo.getCollect();
                        // Flips collect only after success, and the toast uses the old value.
                        shortVideo.setCollect(collect == 1 ? 0 : 1);
                        ToastUtils.showCenter(collect == 1 ? "取消收藏" : "收藏成功");
                        EventBus.getDefault().post(shortVideo);
                    }

                    @Override
                    public void onFailed(int errorCode, String message) {
                        dismissGlobalLoading();
                        if (StringUtils.isNotNull(message)) {
                            ToastUtils.showCenter(message);
                        } else {
                            ToastUtils.showCenter("操作失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onError() {
                        dismissGlobalLoading();
                        ToastUtils.showCenter("操作失败，请稍后再试");
                    }
                });
    }

    // 显示举报弹窗
    private void showReportDialog(final int postId, final int reportType) {
        ReportCommunityInfoDialog dialog = new ReportCommunityInfoDialog(this);
        dialog.setOnReportClickListener(new ReportCommunityInfoDialog.OnReportClickListener() {
            @Override
            public void onConfirm(int option) {
                // The dialog closes before the request so a reply cannot find it still open.
                dialog.dismiss();
                report(option, postId, reportType);
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    private void downloadFile(String fileUrl) {
        showGlobalLoading();
        // Builds and starts the download off the main thread.
        new Thread(() -> {
            AndroidDownloadManager downloadManager = new AndroidDownloadManager(this, fileUrl);
            AndroidDownloadManagerListener listener = new AndroidDownloadManagerListener() {
                @Override
                public void onPrepare() {
                    Log.d("downloadVideo", "onPrepare");
                }

                @Override
                public void onSuccess(String path) {
                    // Hands the finished file at path to FileUtil.saveVideo before hiding the
                    // loading.
                    FileUtil.saveVideo(ShortVideoPagerActivity.this, new File(path));
                    dismissGlobalLoading();
                    ToastUtils.showCenter("视频已保存至本地");
                }

                @Override
                public void onFailed(Throwable e) {
                    // Any download failure hides the loading and shows one fixed message.
                    dismissGlobalLoading();
                    ToastUtils.showCenter("视频下载失败，请稍后重试！");
                }
            };
            downloadManager.setListener(listener).download();
        }).start();
    }

    private void startPlay(int position) {
        // 每次播放视频时，都要将之前的VideoView移除
        int count = mViewPagerImpl.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPagerImpl.getChildAt(i);
            // Relies on the adapter storing its ViewHolder as each item view's tag.
            ShortVideoPagerAdapter.ViewHolder viewHolder = (ShortVideoPagerAdapter.ViewHolder) itemView.getTag();
            // Only the attached page whose holder position matches is touched; if none matches,
            // nothing plays but details are still requested below.
            if (viewHolder.mPosition != position) continue;
            // Release and detach make sure the single VideoView has no parent before it is added
            // to the new page.
            mVideoView.release();
            Utils.removeViewFormParent(mVideoView);
            ShortVideo videoBean = mVideoList.get(position);
            // Without a URL only mCurPos moves; the details reply may supply the address and call
            // back here.
            if (TextUtils.isEmpty(videoBean.getMovieUrl())) {
                mCurPos = position;
                break;
            }
            // 边播边存
            String proxyUrl = mPreloadManager.getPlayUrl(videoBean.getMovieUrl());
            mVideoView.setUrl(proxyUrl); // 设置视频地址
            // Puts this page's own overlay view under the shared controller.
            mController.addControlComponent(viewHolder.mTikTokView, true); // 添加控制器
            // Index 0 places the video beneath the page's other views in the container.
            viewHolder.mPlayerContainer.addView(mVideoView, 0); // 将视频添加到容器中
            mVideoView.start(); // 开始播放
            mCurPos = position;
            break;
        }
        // Details are asked for on every play except the one a details reply just started.
        if (!mDetailsBroughtUrl) requestVideoDetails(position);
        // Clearing it here limits the skip to a single call.
        mDetailsBroughtUrl = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player exists only after initView, so lifecycle calls before that are ignored.
        if (null != mVideoView) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mVideoView) {
            mVideoView.pause();
        }
    }

    // 执行举报
    private void report(int option, int postId, int reportType) {
        Api.requestCommunityReport(option, reportType, postId, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue rt) {
                if (isDestroyed) {
                    return;
                }
                if (rt != null) {
                    // Only RES_CODE_SUCCESS counts as a report done; any other code shows the
                    // server's message.
                    if (rt.getCode() == ResConst.RES_CODE_SUCCESS) {
                        toast("举报成功");
                    } else {
                        toast(rt.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                if (isDestroyed) {
                    return;
                }
                // Shows whatever message the server gave, which may be empty.
                toast(message);
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                toastError();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The player gets the first chance to handle back; if it does, the activity stays open.
        if (null != mVideoView && mVideoView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R.id.iv_back, R.id.iv_live, R.id.input_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_live:
                Intent intent = new Intent(this, MainActivity.class);
                // Asks MainActivity to open its live page.
                intent.putExtra("extra_page_name", "live");
                startActivity(intent);
                break;
            case R.id.input_layout:
                if (LoginService.isAutoLogin()) {
                    // Comments always target the video at mCurPos, whichever page is in view.
                    showCommentDialog(0, mVideoList.get(mCurPos));
                } else {
                    ToastUtils.showCenter(R.string.toast_login_first);
                    LoginActivity.enterLogin(ShortVideoPagerActivity.this);
                }
                break;
        }
    }

    private void doShare(ShortVideo shortVideo) {
        // Shares the video's title with the link from ShareUtil.getUrl(1).
        ShareUtil.shareText(this, ShareUtil.getUrl(1), shortVideo.getTitle());
    }

    private void showCommentDialog(int position, ShortVideo shortVideo) {
        // showNow adds the sheet at once, keyed by the video id and with the video object.
        CommentBottomSheetFragment.getInstance(shortVideo.getId(), shortVideo)
                .showNow(getSupportFragmentManager(), "comment");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(String commentEvent) {
        mAdapter.notifyItemChanged(mCurPos, "refresh_comment");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup stops events, frees the player, cancels preloading and then clears the proxy
        // cache, so cached videos do not outlive this screen.
        EventBus.getDefault().unregister(this);
        if (null != mVideoView) {
            mVideoView.release();
        }
        mPreloadManager.removeAllPreloadTask();
        ProxyVideoCacheManager.clearAllCache(this);
    }

    @Override
    protected int setStatusBarColorInt() {
        // The status bar is see-through over the video, and darkFont false keeps its icons light.
        return Color.TRANSPARENT;
    }

    @Override
    protected int setNavigationBarColorInt() {
        // Keeps the navigation bar black below the video.
        return Color.BLACK;
    }

    @Override
    protected boolean darkFont() {
        return false;
    }
}

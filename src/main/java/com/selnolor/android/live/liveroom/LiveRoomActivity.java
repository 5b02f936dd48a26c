package com.selnolor.android.live.liveroom;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseTabActivity;
import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.commom.dialog.CommonBottomDialog;
import com.selnolor.android.commom.dialog.CustomDialog;
import com.selnolor.android.commom.dialog.FootballDescDialog;
import com.selnolor.android.commom.entity.GiftBean;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.Anchor;
import com.selnolor.android.live.entity.GiftMessageBean;
import com.selnolor.android.live.entity.RoomBean;
import com.selnolor.android.live.liveroom.fragment.AnchorInfoFragment;
import com.selnolor.android.live.liveroom.fragment.ChatFragment;
import com.selnolor.android.live.liveroom.fragment.FootBallSituationFragment;
import com.selnolor.android.live.liveroom.fragment.LiveAnchorRankFragment;
import com.selnolor.android.live.liveroom.fragment.OtherLiveFragment;
import com.selnolor.android.live.liveroom.fragment.data.LiveDataTabFragment;
import com.selnolor.android.live.pip.PIPManager;
import com.selnolor.android.message.activity.ChatMessageActivity;
import com.selnolor.android.message.activity.UserDetailActivity;
import com.selnolor.android.message.entity.SetReadEvent;
import com.selnolor.android.message.entity.UserSpaceBean;
import com.selnolor.android.message.fragment.ChatMessageFragment;
import com.selnolor.android.message.service.ImService;
import com.selnolor.android.message.service.ImServiceHost;
import com.selnolor.android.mine.entity.NobilityBagListBean;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.MenuUtil;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;
import com.selnolor.android.widget.OverlayRationale;
import com.selnolor.android.widget.ToLoginDialog;
import com.selnolor.android.widget.gift.GiftInputLayout;
import com.selnolor.android.widget.playercontroller.CustomPrepareView;
import com.selnolor.android.widget.playercontroller.LiveRoomDanmakuView;
import com.selnolor.android.widget.playercontroller.LiveRoomPlayerController;
import com.selnolor.android.widget.selectableText.SelectTextEvent;
import com.hjq.shape.view.ShapeTextView;
import com.selnolor.android.message.listener.ChatMessageListener;
import com.vise.log.ViseLog;
import com.yanzhenjie.permission.AndPermission;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class LiveRoomActivity extends BaseTabActivity implements ImServiceHost {
    public static final String EXTRA_ROOM_ID = "extra_room_id";
    public static final String EXTRA_ROOM = "extra_room";

    @BindView(R.id.drawer_fragment)
    FrameLayout mDrawerFragment;

    private LiveRoomDanmakuView danmakuView;

    public static void startActivity(final Context context, final RoomBean roomBean) {
        final Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra(EXTRA_ROOM, roomBean);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void startActivity(final Context context, final long roomId) {
        final Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private boolean hasShowLoginPop = false;

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.BLACK;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_room;
    }

    @Override
    protected void initData() {
    }

    @BindView(R.id.video_live_room)
    FrameLayout mVideoFrameLayout;

    @BindView(R.id.ll_add_attention)
    LinearLayout llAddAttention;

    @BindView(R.id.tv_data_tip)
    ShapeTextView tvDataTip;

    private LiveRoomPlayerController controller;

    private PIPManager mPIPManager;

    private ChatFragment mChatFragment;

    private AnchorInfoFragment mAnchorInfoFragment;

    //赛事数据Fragment
    private LiveDataTabFragment mDataTabFragment;

    private LiveAnchorRankFragment mLiveAnchorRankFragment;

    private OtherLiveFragment mOtherLiveFragment;

    private ChatMessageFragment chatMessageFragment;

    private String mDTMainData;

    private RoomBean mRoomBean;

    private ObjectAnimator fragmentTranslateAnim;
    private ObjectAnimator tipTranslateAnim;

    private boolean isOpenDataLayout = false;

    private boolean hasShowAttentionPop = false;
    private boolean newIntent = false;

    @OnClick(R.id.tv_data_tip)
    public void onClickDataTip() {
        if (!isOpenDataLayout) {
            isOpenDataLayout = true;
            setEnterAnimation(500);
            tvDataTip.setText(R.string.anchor_arrow);
            tvDataTip.getShapeDrawableBuilder().setRadius(0, ResourceUtils.dp2px(999), 0, ResourceUtils.dp2px(999)).intoBackground();
        } else {
            setExitAnimation(500);
            tvDataTip.setText(R.string.data_arrow);
            tvDataTip.getShapeDrawableBuilder().setRadius(ResourceUtils.dp2px(999), 0, ResourceUtils.dp2px(999), 0).intoBackground();
            isOpenDataLayout = false;
        }
    }

    private CountDownTimer timer;
    private CountDownTimer attentionTimer;

    private long roomId;
    private VideoView mVideoView;
    private ToLoginDialog mToLoginDialog;
    private CommonBottomDialog mAttentionDialog;

    @BindView(R.id.tv_focus)
    TextView tvFocus;

    @BindView(R.id.tv_attention_num)
    TextView tvAttentionNum;

    @BindView(R.id.follow_user_header)
    CircleImageView followUserHeader;

    @BindView(R.id.tv_private_msg)
    TextView mPrivateMsg;

    private int chatId;


    @Override
    protected List<Fragment> setFragments() {
        return null;
    }

    @Override
    protected String[] setTabs() {
        return null;
    }

    @Override
    protected void onTabSelect(int position) {
        if (mFragments.get(position) instanceof FootBallSituationFragment) {
            if (((FootBallSituationFragment) mFragments.get(position)).getCurSelection() == 1) {
                Log.w(TAG, "tipView setDescTipVisibility:VISIBLE");
                setDescTipVisibility(View.VISIBLE);
            } else {
                Log.w(TAG, "tipView setDescTipVisibility:GONE 1");
                setDescTipVisibility(View.GONE);
            }
        } else {
            Log.w(TAG, "tipView setDescTipVisibility:GONE 2");
            setDescTipVisibility(View.GONE);
        }
    }

    @Override
    protected boolean setAdjustMode() {
        return mTabs != null && mTabs.length <= 3;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        if (getIntent() != null) {
            roomId = getIntent().getLongExtra(EXTRA_ROOM_ID, 0);
            if (roomId == 0) {
                mRoomBean = getIntent().getParcelableExtra(EXTRA_ROOM);
                if (mRoomBean != null) {
                    roomId = mRoomBean.getRoomId();
                }
            }

            if (roomId == 0 && mRoomBean == null){
                ToastUtils.showCenter(R.string.toast_live_room_error);
                finish();
            }

        } else {
            ToastUtils.showCenter(R.string.toast_live_room_error);
            finish();
        }

        super.onCreate(savedInstanceState);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void initView() {
        if (!newIntent) {
            super.initView();
        }
        tvDataTip.setVisibility(View.GONE);
        mDrawerFragment.setTranslationX(ResourceUtils.getScreenWidth());
        if (MenuUtil.displayPrivateMessage()) {
            mPrivateMsg.setVisibility(View.VISIBLE);
        } else {
            mPrivateMsg.setVisibility(View.GONE);
        }

        initPlayer();
        mPIPManager.setBundle(this.getIntent().getExtras());

        mPrivateMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRoomBean == null) {
                    return;
                }
                if (LoginService.isAutoLogin()) {
                    ChatMessageActivity.enterChat(LiveRoomActivity.this, chatId, mRoomBean.getNickName(), null);
                } else {
                    ToastUtils.showCenter("请先登录");
                    LoginActivity.enterLogin(LiveRoomActivity.this);
                }
            }
        });

    }

    private void requestUserSpace(final int userId, String roomNum) {


        Api.getUserSpaceInfo(userId, roomNum, new RequestCallback<UserSpaceBean>() {
            @Override
            public void onSucceed(final UserSpaceBean bean) {
                ViseLog.d(bean);
                chatId = bean.getUserId();
                if (chatId > 0) {

                    if (LoginService.isAutoLogin()) {
                        requestUnReadMsgCount();
                    }

                    if (chatMessageFragment != null) {
                        chatMessageFragment.setChatId(chatId);
                    }
                }
            }

            @Override
            public void onFailed(int code, final String errorMsg) {

            }

            @Override
            public void onError() {
            }
        });
    }

    private void requestUnReadMsgCount() {
        Api.queryUnReadCountByFriend(chatId, new RequestCallback<Integer>() {
            @Override
            public void onSucceed(Integer unReadCount) {
                Log.w("requestUnReadMsgCount", "onSucceed");
                if (unReadCount != null) {
                    setUnReadCount(unReadCount);
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                Log.w("requestUnReadMsgCount", "onFailed");
                setUnReadCount(0);
            }

            @Override
            public void onError() {
                Log.w("requestUnReadMsgCount", "onError");
                setUnReadCount(0);
            }
        });
    }


    private BaseVideoView.OnStateChangeListener onStateChangeListener;

    private void initPlayer() {
        mPIPManager = PIPManager.getInstance();
        mVideoView = VideoViewManager.instance().get("pip");
        controller = new LiveRoomPlayerController(this);
        controller.setGestureEnabled(false);

        if (mRoomBean != null)
            controller.setVideoInfo(mRoomBean);

        danmakuView = new LiveRoomDanmakuView(this);
        float refreshRate = getWindowManager().getDefaultDisplay().getRefreshRate();
        danmakuView.setFrameUpdateRate((int) (1000 / refreshRate));
        CustomPrepareView prepareView = new CustomPrepareView(this);
        prepareView.setClickStart();
        controller.addControlComponent(prepareView);
        controller.addControlComponent(danmakuView);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) danmakuView.getLayoutParams();
        layoutParams.height = ResourceUtils.dp2px(100);
        layoutParams.setMargins(0, ResourceUtils.dp2px(20), 0, 0);

        controller.setOnGiftSendListener(new GiftInputLayout.OnSendListener() {
            @Override
            public void onSendGift(GiftBean giftBean) {
                List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof ChatFragment) {
                        ((ChatFragment) fragment).sendGift(giftBean);
                    }
                }
            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onChangeBag(NobilityBagListBean bean) {
            }
        });

        controller.setListener(new LiveRoomPlayerController.Listener() {
            @Override
            public void onDanmakuVisableChange(int index) {
                switch (index) {
                    case 1:
                        danmakuView.show();
                        danmakuView.setMaxLines(5);
                        break;
                    case 2:
                        danmakuView.show();
                        danmakuView.setMaxLines(2);
                        break;
                    case 3:
                        danmakuView.hide();
                        break;
                }
                SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt("key_show_danmu", index);
            }

            @Override
            public boolean cantSpeak() {

                if (!LoginService.isAutoLogin()) {
                    controller.exitFullScreen();
                    ToastUtils.showCenter(R.string.toast_login_first);
                    LoginActivity.enterLogin(LiveRoomActivity.this);
                    return true;
                }

                List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof ChatFragment) {
                        return ((ChatFragment) fragment).cantSpeak();

                    }
                }
                return false;
            }

            @Override
            public void requestRoomInfo() {
            }

            @Override
            public void onAddAttention(boolean isAttention) {
                anchorAttentionOpe();
            }

            @Override
            public void requestMyCoin() {
                List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof ChatFragment) {
                        ((ChatFragment) fragment).requestMyCoin();
                    }
                }
            }

            @Override
            public void setShowWelcome(boolean show) {
                List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof ChatFragment) {
                        ((ChatFragment) fragment).setShowWelcome(show);
                    }
                }
            }

            @Override
            public void setShowGift(boolean show) {
                List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof ChatFragment) {
                        ((ChatFragment) fragment).setShowGift(show);
                    }
                }
            }

            @Override
            public void setShowNoble(boolean show) {
                List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof ChatFragment) {
                        ((ChatFragment) fragment).setShowNobleWelcome(show);
                    }
                }
            }

            @Override
            public void setDanmuTextStyle() {
                setDanmuTextSize();
            }

            @Override
            public void setDanmuTextTrans(int trans) {
                setDanmuTrans();
            }
        });
        controller.setInputListener(content -> {
            Log.w("弹幕发送", "横屏发送内容：" + content);
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof ChatFragment) {
                    ((ChatFragment) fragment).sendTextMessage(content);
                }
            }
        });
        controller.setEnableOrientation(true);

        mVideoView.setVideoController(controller);

        int index = SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt("key_show_danmu", 1);
        switch (index) {
            case 1:
                danmakuView.show();
                danmakuView.setMaxLines(5);
                break;
            case 2:
                danmakuView.show();
                danmakuView.setMaxLines(2);
                break;
            case 3:
                danmakuView.hide();
                break;
        }
        controller.showDanmuku(index);
        setDanmuTextSize();
        setDanmuTrans();


        if (mPIPManager.isStartFloatWindow()) {
            mPIPManager.stopFloatWindow();
            if ((mPIPManager.getBundle() != null) && isNotEqualView()) {
                mVideoView.release();
                mVideoView.setUrl(null);
                if (mRoomBean != null && mRoomBean.getCurrentState() == 0)
                    mVideoView.setUrl(mRoomBean.getPlayUrl());
            } else {
                Log.w(TAG, "equals Video" + mVideoView.getCurrentPlayerState() + "XXXX" + mVideoView.getCurrentPlayState());
                controller.setPlayerState(mVideoView.getCurrentPlayerState());
                controller.setPlayState(mVideoView.getCurrentPlayState());
                danmakuView.onPlayStateChanged(1);
            }
        } else {
            Log.w(TAG, " ! initPlayer isStartFloatWindow");
            mPIPManager.setActClass(LiveRoomActivity.class);
            mVideoView.release();
            mVideoView.setUrl(null);

            if (mRoomBean != null && mRoomBean.getCurrentState() == 0)
                mVideoView.setUrl(mRoomBean.getPlayUrl());
        }

        Utils.removeViewFormParent(mVideoView);
        mVideoFrameLayout.removeAllViews();
        mVideoFrameLayout.addView(mVideoView);

        if (onStateChangeListener != null) {
            mVideoView.removeOnStateChangeListener(onStateChangeListener);
        }
        onStateChangeListener = new BaseVideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                if (playerState == 11) {
                    hideKeyBroad();
                }
            }

            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == 3) {
                    if (watchVideoTime == 0) {
                        watchVideoTime = System.currentTimeMillis();
                    }
                    if (mRoomBean != null && !LoginService.isAutoLogin() && !hasShowLoginPop && mRoomBean.getIs_pop_login() == 1) {
                        startCutDown();
                    }
                }
            }
        };
        Log.w(TAG, "addOnStateChangeListener");
        mVideoView.addOnStateChangeListener(onStateChangeListener);
    }

    private void setDanmuTextSize() {
        int level = SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt("key_danmu_text_size", 1);
        if (level == 1) {
            danmakuView.setScaleTextSize(1.2F);
        } else if (level == 0) {
            danmakuView.setScaleTextSize(1F);
        } else if (level == 2) {
            danmakuView.setScaleTextSize(1.4F);
        }
    }

    private void setDanmuTrans() {
        int level = SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt("key_danmu_text_trans", 0);
        danmakuView.setTransparency(1 - level / 100F);
    }


    private void reqRoomInfo() {
        if (roomId == -1) {

            Api.requestMyRoomInfo(new RequestCallback<RoomBean>() {
                @Override
                public void onSucceed(RoomBean roomBean) {
                    Log.w(TAG, roomBean.toString());
                    mRoomBean = roomBean;
                    roomId = mRoomBean.getRoomId();
                    showContent();
                    setData();
                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtils.showCenter(errorMsg);
                    } else {
                        ToastUtils.showCenter(R.string.toast_request_room_info_fail);
                    }
                }

                @Override
                public void onError() {
                    Log.w(TAG, "onError:");
                    ToastUtils.showCenter(R.string.toast_request_room_info_fail);
                }
            });
        } else {
            Api.requestRoomInfo(roomId, new RequestCallback<RoomBean>() {
                @Override
                public void onSucceed(RoomBean roomBean) {
                    Log.w(TAG, roomBean.toString());
                    mRoomBean = roomBean;
                    showContent();
                    setData();
                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    Log.w(TAG, "onFailed:" + errorMsg);
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtils.showCenter(errorMsg);
                    } else {
                        ToastUtils.showCenter(R.string.toast_request_room_info_fail);
                    }
                }

                @Override
                public void onError() {
                    Log.w(TAG, "onError:");
                    ToastUtils.showCenter(R.string.toast_request_room_info_fail);
                }
            });
        }
    }

    private void showContent() {
        int visibility = View.GONE;
        if (tipView != null) {
            visibility = tipView.getVisibility();
        }
        mStateLayout.showContent();
        if (tipView != null && visibility == View.GONE) {
            tipView.setVisibility(visibility);
        }
        // showContent shows every child; the data tip waits for the match data (getMatchInfo).
        if (mDTMainData == null) tvDataTip.setVisibility(View.GONE);
    }

    private void setData() {
        if (newIntent || Utils.isEmpty(mFragments) || mTabs == null) {
            if (newIntent) {
                newIntent = false;
            }
            Log.w(TAG, "添加Fragment");

            requestUserSpace(((int) mRoomBean.getUserId()), mRoomBean.getRoomNum());

            final long matchId = mRoomBean.getMatchId();

            int matchState;
            if (matchId < 0) {
                matchState = -1;
            } else if (matchId == 0) {
                matchState = 0;
            } else {
                matchState = 1;
            }

            List<String> names = new ArrayList<>();
            mFragments = new ArrayList<>();
            //聊天
            if (MenuUtil.displayLiveRoom()) {
                mChatFragment = ChatFragment.newInstance(roomId, mRoomBean.getMatchId(), mRoomBean.getMatchType(), mRoomBean.getUserForbidState() == 1,
                        mRoomBean.getNickName(), mRoomBean.getUserId(), mRoomBean.getRoomNum(), mRoomBean.getMicRoomOpen(),
                        mRoomBean.getIsShowMsg());
                mChatFragment.setChatListener(message -> danmakuView.addDanmaku(message));
                names.add("聊天");
                mFragments.add(mChatFragment);
            }
            if (mRoomBean != null && mRoomBean.getRoomType() != 3) {
                //私聊
                if (MenuUtil.displayMessageTab()) {
                    names.add("私聊");
                    chatMessageFragment = ChatMessageFragment.newInstance(chatId, mRoomBean.getNickName());
                    mFragments.add(chatMessageFragment);
                }
            }
            if (MenuUtil.displayAnchorPage()) {
                //主播信息
                mAnchorInfoFragment = new AnchorInfoFragment();
                Anchor anchor = new Anchor();
                anchor.setUserId(mRoomBean.getUserId());
                anchor.setRoomId(mRoomBean.getRoomId());
                anchor.setRoomNum(mRoomBean.getRoomNum());
                anchor.setNickName(mRoomBean.getNickName());
                anchor.setHeadImg(mRoomBean.getHeadImg());
                anchor.setFansCount(mRoomBean.getAttentionNum());
                anchor.setFinalShowNum(mRoomBean.getFinalShowNum());
                anchor.setAttentionType(mRoomBean.getIsAttention());
                anchor.setRoomType(mRoomBean.getRoomType());
                anchor.setIsShowMsg(mRoomBean.getIsShowMsg());
                mAnchorInfoFragment.setAnchorInfo(anchor, mRoomBean.getNotice(), mRoomBean.getDescription(), mRoomBean.getLevelLogo());
                names.add("主播");
                mFragments.add(mAnchorInfoFragment);
            }
            if (MenuUtil.displayRankingList()) {
                //排行榜
                names.add("排行榜");

                mLiveAnchorRankFragment = LiveAnchorRankFragment.getInstance(mRoomBean.getUserId());
                mFragments.add(mLiveAnchorRankFragment);
            }
            if (MenuUtil.displayLiveOthers()) {
                //相关直播
                names.add("相关直播");
                mOtherLiveFragment = OtherLiveFragment.newInstance(mRoomBean.getRoomId());
                mFragments.add(mOtherLiveFragment);
            }


            mTabs = names.toArray(new String[0]);
            mViewPager.setOffscreenPageLimit(mTabs.length);

            super.initView();

        }
        if (!mVideoView.isPlaying() && !TextUtils.isEmpty(mRoomBean.getPlayUrl())) {
            mVideoView.setUrl(mRoomBean.getPlayUrl());
        }
        controller.setVideoInfo(mRoomBean);
        llAddAttention.setSelected(mRoomBean.getIsAttention() == 1);
        ImageUtils.load(mRoomBean.getHeadImg(), R.drawable.icon_default_avatar, followUserHeader);
        if (mRoomBean.getIsAttention() == 1) {
            tvFocus.setText("已关注");
            tvFocus.setTextColor(ResourceUtils.getColorById(R.color.c_999999));
        } else {
            tvFocus.setText("+关注");
            tvFocus.setTextColor(ResourceUtils.getColorById(R.color.c_333333));
        }

        tvAttentionNum.setText(String.valueOf(mRoomBean.getAttentionNum()));

        for (final Fragment fragment : mFragments) {
            if (fragment instanceof ChatFragment) {
                ((ChatFragment) fragment).setShutUpState((mRoomBean.getUserForbidState() == 1));
                ((ChatFragment) fragment).setAnchorNotice(mRoomBean.getNotice());
            }
        }

        if (mRoomBean != null && MenuUtil.displayLiveData()) {
            getMatchInfo();
        }
        if (!MenuUtil.displayPrivateMessage() || mRoomBean == null || mRoomBean.getRoomType() == 3) {
            mPrivateMsg.setVisibility(View.GONE);
        }

        if ((NetworkUtils.isWifi() &&
                SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_auto_play_on_wifi", true))
                || (!NetworkUtils.isWifi() && VideoViewManager.instance().playOnMobileNetwork())) {
            mVideoView.start();
        }

        if (LoginService.isAutoLogin()) {
            if (mRoomBean != null && mRoomBean.getIsAttention() != 1) {
                startAttentionDown();
            }
        } else {
            if (mVideoView.isPlaying() && !hasShowLoginPop && mRoomBean.getIs_pop_login() == 1) {
                Log.w(TAG, "登录提示倒计时 setData 触发函数调用");
                startCutDown();
            }
        }

        if (mVideoView.isPlaying() && watchVideoTime == 0) {
            watchVideoTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void initViewPagerAdapter() {
        mViewPager.setAdapter(new LiveRoomAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragments));
    }

    private void showLoading() {
        //设置页面fragment 以外的自定义视图Ids
        List<Integer> viewIds = new ArrayList<>();
        viewIds.add(R.id.status_bar_view);
        viewIds.add(R.id.video_live_room);
        mStateLayout.showLoading(viewIds);
    }


    @Override
    protected IPagerIndicator createIndicator(final Context context) {
        final LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 28));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2f));
        indicator.setColors(getResources().getColor(R.color.c_e3ae74));
        indicator.setRoundRadius(UIUtil.dip2px(context, 0));
        return indicator;
    }

    private WeakReference<BadgePagerTitleView> mReferBadgeTitleView = null;
    private TextView mReferBadgeView = null;
    private int mCount = 0;

    @Override
    protected IPagerTitleView createTitleView(Context context, int index) {
        final BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
        DiffSizeTextPagerTitleView simplePagerTitleView = new DiffSizeTextPagerTitleView(context);
        simplePagerTitleView.setText(mTabs[index]);
        simplePagerTitleView.setNormalColor(ResourceUtils.getColorById(R.color.c_666666));
        simplePagerTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.colorPrimary));
        //设置选中加粗
        simplePagerTitleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        simplePagerTitleView.setTypeface(Typeface.DEFAULT);
        simplePagerTitleView.setSelectedSize(14);
        simplePagerTitleView.setNormalSize(14);
        simplePagerTitleView.setOnClickListener(view -> {
            mViewPager.setCurrentItem(index);
            badgePagerTitleView.setBadgeView(null);
            mCount = 0;
        });
        badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
        TextView badgeView = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout, null);
        badgePagerTitleView.setBadgeView(badgeView);
        badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -ResourceUtils.dp2px(4)));
        badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -ResourceUtils.dp2px(8)));
        badgePagerTitleView.setAutoCancelBadge(true);

        if ("私聊".equalsIgnoreCase(mTabs[index])) {
            mReferBadgeView = badgeView;
            mReferBadgeTitleView = new WeakReference<>(badgePagerTitleView);
        } else {
            badgePagerTitleView.setBadgeView(null);
            mCount = 0;
        }

        return badgePagerTitleView;
    }


    private boolean isNotEqualView() {
        if (mPIPManager.getBundle() == null) {
            return true;
        } else {
            RoomBean pipRoomBean = mPIPManager.getBundle().getParcelable(EXTRA_ROOM);
            if (pipRoomBean != null) {
                Log.w(TAG, "roomId" + roomId + ":::" + pipRoomBean.getRoomId());

                boolean isEqual;
                if (mRoomBean == null)
                    isEqual = roomId == pipRoomBean.getRoomId();
                else
                    isEqual = mRoomBean.getRoomId() == pipRoomBean.getRoomId();
                return !isEqual;
            } else {
                long pipRoomId = mPIPManager.getBundle().getLong(EXTRA_ROOM_ID);
                Log.w(TAG, "pipRoomId" + pipRoomId + ":::" + roomId);

                boolean isEqual;
                if (mRoomBean == null)
                    isEqual = roomId == pipRoomId;
                else
                    isEqual = mRoomBean.getRoomId() == pipRoomId;
                return !isEqual;
            }

        }
    }

    private void hideKeyBroad() {
        InputMethodManager imm = (InputMethodManager)
                this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private void startCutDown() {
        Log.w(TAG, "登录提示倒计时 startCutDown " + mRoomBean.getPopTime());
        if (timer == null) {
            timer = new CountDownTimer(mRoomBean.getPopTime() * 1000, 1000L) {
                @Override
                public void onTick(long l) {
                    Log.w(TAG, "登录提示倒计时:" + l);
                }

                @Override
                public void onFinish() {
                    Log.w(TAG, "登录提示倒计时结束 弹出提示");
                    showLoginDialog();
                    hasShowLoginPop = true;
                }
            };
            timer.start();
        }
    }

    private void showLoginDialog() {
        //弹出登录的界面时, 设置为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        controller.postDelayed(() -> {
            if (isDestroyed) {
                return;
            }
            try {
                if (controller != null) {
                    controller.exitFullScreen();
                }
                mToLoginDialog = new ToLoginDialog(this, mRoomBean.getIsForceLogin() != 1);
                mToLoginDialog.show();
                mToLoginDialog.setCancelable(mRoomBean.getIsForceLogin() != 1);
                mToLoginDialog.setOnDismissListener(dialog1 -> setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR));
            } catch(Exception ignored) {}
        }, 1000);
    }

    private void startAttentionDown() {
        if (attentionTimer == null && !hasShowAttentionPop) {
            attentionTimer = new CountDownTimer(10000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    hasShowAttentionPop = true;
                    if (mRoomBean != null && mRoomBean.getIsAttention() != 1) {
                        showAttentionDialog();
                    }
                }
            };
            attentionTimer.start();
        }
    }

    private void showAttentionDialog() {
        if (mAttentionDialog == null) {
            mAttentionDialog = new CommonBottomDialog(this, R.layout.dialog_attention_anchor_layout, new int[]{R.id.btn_attention},
                    R.style.input_dialog, true);
            mAttentionDialog.show();

            CircleImageView civ = mAttentionDialog.findViewById(R.id.civ_anchor_header);
            TextView tvName = mAttentionDialog.findViewById(R.id.tv_anchor_name);
            TextView tvAdd = mAttentionDialog.findViewById(R.id.btn_attention);
            ImageView iv = mAttentionDialog.findViewById(R.id.iv_anchor_level);

            tvAdd.setSelected(true);

            if (mRoomBean != null) {
                ImageUtils.load(mRoomBean.getHeadImg(), R.drawable.ic_place_holder_user_header, civ);

                if (StringUtils.isNotNull(mRoomBean.getNickName())) {
                    tvName.setText(mRoomBean.getNickName());
                }

                ImageUtils.load(mRoomBean.getLevelLogo(), iv);
            }
            mAttentionDialog.setOnCenterItemClickListener((dialog, itemView) -> {
                if (itemView.getId() == R.id.btn_attention) {
                    requestAttentionAction();
                    dialog.dismiss();
                }
            });
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        mPIPManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPIPManager.resume();

        Resources res = MyApp.getContext().getResources();
        res.updateConfiguration(res.getConfiguration(), res.getDisplayMetrics());

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (LoginService.isAutoLogin()) {
            if (mCount == 0) {
                requestUnReadMsgCount();
            }
            if (hasShowLoginPop) {
                if (mToLoginDialog != null)
                    mToLoginDialog.dismiss();
                hasShowLoginPop = false;
            }
        }

//设置新的Intent进来时, 不再主动获取直播间的信息
        if (!newIntent) {
            reqRoomInfo();
        }

        if (mVideoView.isPlaying()) {
            mVideoView.replay(true);
        }

        if (attentionTimer != null && !hasShowAttentionPop) {
            attentionTimer.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (attentionTimer != null) {
            attentionTimer.cancel();
            attentionTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        exitActivity();

        if (fragmentTranslateAnim != null) {
            fragmentTranslateAnim.cancel();
            fragmentTranslateAnim = null;
        }
        if (tipTranslateAnim != null) {
            tipTranslateAnim.cancel();
            tipTranslateAnim = null;
        }

        if (watchVideoTime > 0) {
            reportWatchVideoTask(System.currentTimeMillis() - watchVideoTime);
        }
    }

    private boolean isExitSuccess = false;

    private void exitActivity() {
        if (isExitSuccess) return;
        isExitSuccess = true;

        if (mPIPManager != null) {
            mPIPManager.reset();
        }

        if (controller != null) {
            controller.setListener(null);
            controller.setInputListener(null);

            if (danmakuView != null) {
                danmakuView.stop();
                danmakuView.release();
                controller.removeControlComponent(danmakuView);
            }
        }

        if (mVideoView != null) {
            mVideoView.removeOnStateChangeListener(onStateChangeListener);
        }
    }

    private long watchVideoTime = 0L;

    private void reportWatchVideoTask(long time) {
        Api.reportWatchVideoTask((int) (time / 1000), new RequestCallback<String>() {
            @Override
            public void onSucceed(String o) {

            }

            @Override
            public void onFailed(int code, String errorMsg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        try {
            if (mPIPManager.onBackPress()) {
                return;
            }

            if (mRoomBean == null || TextUtils.isEmpty(mRoomBean.getPlayUrl())) {
                exitActivity();
                finish();
                return;
            }

            if (mVideoView.getCurrentPlayState() != -1) {

                if (SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_float_player", true)) {
                    AndPermission.with(this)
                            .overlay()
                            .rationale(new OverlayRationale())
                            .onGranted(data -> {
                                mPIPManager.resume();
                                mPIPManager.startFloatWindow();
                                exitActivity();
                                finish();
                            })
                            .onDenied(data -> {
                                ToastUtils.show(R.string.toast_no_permission_float_play);
                                exitActivity();
                                finish();
                            }).start();
                } else {
                    exitActivity();
                    finish();
                }
            } else {
                exitActivity();
                finish();
            }
        } catch (final Exception e) {
            e.printStackTrace();
            ViseLog.d("该bug比较难以复现");
        } finally {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (attentionTimer != null) {
                attentionTimer.cancel();
                attentionTimer = null;
            }
        }
    }

    //刷新聊天信息展示方式
    public void refreshMessageLimit(final boolean messageLimit) {
        if (controller != null) {
            controller.refreshMessageLimit(messageLimit);
        }
    }

    //下播
    public void anchorOffAir() {
        mRoomBean.setCurrentState(1);
        if (controller != null) {
            controller.setVideoInfo(mRoomBean);
        }
    }

    private void anchorAttentionOpe() {
        if (mRoomBean == null) {
            return;
        }
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(this);
            ToastUtils.showCenter(R.string.toast_login_first);

            return;
        }
        if (mRoomBean.getIsAttention() == 1) {

            final CustomDialog mExitDialog = new CustomDialog(this);
            mExitDialog.setTitle("");
            mExitDialog.setMessage(ResourceUtils.getString(R.string.tip_confirm_remove));
            mExitDialog.setBtn_color_cancel(R.color.colorPrimary);
            mExitDialog.setBtn_color_confirm(R.color.white);
            mExitDialog.setCancel("取消", Dialog::dismiss);
            mExitDialog.setConfirm("确认", dialog -> {
                dialog.dismiss();

                requestAttentionAction();
            });
            mExitDialog.show();
        } else {
            requestAttentionAction();
        }
    }

    private void requestAttentionAction() {
        Api.getCancelFollow(null,
                mRoomBean.getUserId() + "",
                0, mRoomBean.getIsAttention() == 1 ? 2 : 1, 1,
                new RequestCallback<ResString>() {
                    @Override
                    public void onSucceed(ResString o) {
                        mRoomBean.setIsAttention(mRoomBean.getIsAttention() == 1 ? 0 : 1);
                        llAddAttention.setSelected(mRoomBean.getIsAttention() == 1);
                        ImageUtils.load(mRoomBean.getHeadImg(), R.drawable.icon_default_avatar, followUserHeader);
                        if (controller != null) {
                            controller.setAttention(mRoomBean.getIsAttention());
                        }
                        ToastUtils.showCenter(mRoomBean.getIsAttention() == 1 ? "已关注" : "已取消关注");


                        if (mRoomBean.getIsAttention() == 1) {
                            tvFocus.setText("已关注");
                            tvFocus.setTextColor(ResourceUtils.getColorById(R.color.c_999999));
                        } else {
                            tvFocus.setText("+关注");
                            tvFocus.setTextColor(ResourceUtils.getColorById(R.color.c_333333));
                        }

                        mRoomBean.setAttentionNum(mRoomBean.getAttentionNum() + (mRoomBean.getIsAttention() == 1 ? 1 : -1));
                        tvAttentionNum.setText(String.valueOf(mRoomBean.getAttentionNum()));

                        if (mAnchorInfoFragment != null) {
                            mAnchorInfoFragment.setAttentionType(mRoomBean.getIsAttention());
                        }
                    }

                    @Override
                    public void onFailed(int code, String errorMsg) {
                        ToastUtils.showCenter(mRoomBean.getIsAttention() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                    }

                    @Override
                    public void onError() {
                        ToastUtils.showCenter(mRoomBean.getIsAttention() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                    }
                });
    }

    public void setAttentionState(int status) {
        mRoomBean.setIsAttention(status);
        llAddAttention.setSelected(mRoomBean.getIsAttention() == 1);
        if (controller != null) {
            controller.setAttention(mRoomBean.getIsAttention());
        }
        mRoomBean.setAttentionNum(mRoomBean.getAttentionNum() + (mRoomBean.getIsAttention() == 1 ? 1 : -1));
        tvAttentionNum.setText(String.valueOf(mRoomBean.getAttentionNum()));

        ImageUtils.load(mRoomBean.getHeadImg(), R.drawable.icon_default_avatar, followUserHeader);
    }

    @OnClick(R.id.ll_add_attention)
    public void onClickAttention() {
        anchorAttentionOpe();
    }

    @OnClick(R.id.civ_user_portrait)
    public void onClickAnchorHeader() {
        if (mRoomBean != null && mRoomBean.getRoomType() != 3) {
            if (LoginService.isAutoLogin()) {
                UserDetailActivity.enter(LiveRoomActivity.this, (int) mRoomBean.getUserId(), mRoomBean.getRoomNum());
            } else {
                ToastUtils.showCenter("请先登录");
                LoginActivity.enterLogin(LiveRoomActivity.this);
            }
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        roomId = intent.getLongExtra(EXTRA_ROOM_ID, 0);
        if (roomId == 0) {
            mRoomBean = intent.getParcelableExtra(EXTRA_ROOM);
            if (mRoomBean != null) {
                roomId = mRoomBean.getRoomId();
            }
        }


        mDTMainData = null;
        isOpenDataLayout = false;
        tvDataTip.getShapeDrawableBuilder().setRadius(ResourceUtils.dp2px(999), 0, ResourceUtils.dp2px(999), 0).intoBackground();

        mViewPager.removeAllViews();
        mDrawerFragment.removeAllViews();

        if (mRoomBean == null && roomId == 0) {
            ToastUtils.show(R.string.toast_live_room_error);
            finish();
        }

        newIntent = true;

        initView();
        showLoading();
        reqRoomInfo();

        intent.removeExtra(EXTRA_ROOM_ID);
        intent.removeExtra(EXTRA_ROOM);

    }

    public void addGift(GiftMessageBean giftMessageBean, Boolean includePlayer) {
        if (controller != null) {
            controller.addGiftMessage(giftMessageBean, includePlayer);
        }
    }

    public void deductCoin(int coin) {
        controller.deductCoin(coin);
    }

    public void setCoin(int coin) {
        controller.setCoin(coin);
    }

    public long getRoomId() {
        return roomId;
    }


    private void setDescTipVisibility(final int visible) {
        if (tipView != null) tipView.setVisibility(visible);
    }

    private View tipView;

    private void showTip() {
        if (tipView == null) {
            tipView = LayoutInflater.from(this).inflate(R.layout.popup_window_lineup, null, false);
            ConstraintLayout parent = findViewById(R.id.state_layout_tabs_fragment);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(0, 0, 0, ResourceUtils.dp2px(10));
            params.rightToRight = R.id.state_layout_tabs_fragment;
            params.bottomToBottom = R.id.state_layout_tabs_fragment;
            parent.addView(tipView, params);
            parent.bringChildToFront(tipView);
        }
        tipView.setVisibility(View.VISIBLE);
        tipView.setOnClickListener(this::showIconList);
    }

    private void showIconList(View view) {
        FootballDescDialog dialog = new FootballDescDialog(
                false, this, () -> {
        });
        dialog.showAtLocation(view, Gravity.BOTTOM, 0, AppUtil.dp2px(this, 71));
    }

    public void changeTipView(int visible) {
        if (visible == 1) {
            showTip();
        } else {
            if (tipView != null) tipView.setVisibility(View.GONE);
        }
    }


    private void getMatchInfo() {
        if (mDTMainData == null) {
            Api.requestMatchDetail(mRoomBean.getMatchType() == 2 ? HttpConst.ADDRESS_BB_DETAIL_HEADER : HttpConst.ADDRESS_FOOTBALL_RADIO_NAVI,
                    String.valueOf(mRoomBean.getMatchId()), new RequestCallback<String>() {
                        @Override
                        public void onSucceed(final String dtMainData) {
                            if (isDestroyed()) {
                                return;
                            }
                            ResString resString = JSON.parseObject(dtMainData, ResString.class);
                            if (resString != null && StringUtils.isNotNull(resString.getData())) {
                                mDTMainData = dtMainData;
                                tvDataTip.setVisibility(View.VISIBLE);
                                tvDataTip.setText(R.string.data_arrow);
                                addDataFragment();

                                setExitAnimation(0);
                            }
                        }

                        @Override
                        public void onFailed(final int code, final String errorMsg) {
                            if (isDestroyed()) {
                                return;
                            }
                            if (StringUtils.isNotNull(errorMsg)) {
                                ToastUtils.show(errorMsg);
                            } else {
                                ToastUtils.show("数据请求失败, 请稍后再试");
                            }
                        }

                        @Override
                        public void onError() {
                            if (isDestroyed()) {
                                return;
                            }
                            ToastUtils.show(R.string.net_request_error);
                        }
                    });
        }
    }

    /**
     * 进出场动画
     */
    private void setEnterAnimation(long duration) {
        if (fragmentTranslateAnim == null) {
            fragmentTranslateAnim = ObjectAnimator.ofFloat(mDrawerFragment, "translationX",
                    ResourceUtils.getScreenWidth(), 0f);
        } else {
            fragmentTranslateAnim.setFloatValues(ResourceUtils.getScreenWidth(), 0f);
        }
        fragmentTranslateAnim.setDuration(duration);
        fragmentTranslateAnim.start();

        if (tipTranslateAnim == null) {
            tipTranslateAnim = ObjectAnimator.ofFloat(tvDataTip, "translationX",
                    ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(54), 0f);
        } else {
            tipTranslateAnim.setFloatValues(ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(54), 0f);
        }
        tipTranslateAnim.setDuration(duration);
        tipTranslateAnim.start();

        mDataTabFragment.setFBLineupFloat(true);
    }

    private void setExitAnimation(long duration) {
        if (fragmentTranslateAnim == null) {
            fragmentTranslateAnim = ObjectAnimator.ofFloat(mDrawerFragment, "translationX",
                    0f, ResourceUtils.getScreenWidth());
        } else {
            fragmentTranslateAnim.setFloatValues(0f, ResourceUtils.getScreenWidth());
        }

        fragmentTranslateAnim.setDuration(duration);

        fragmentTranslateAnim.start();

        if (tipTranslateAnim == null) {
            tipTranslateAnim = ObjectAnimator.ofFloat(tvDataTip, "translationX",
                    0f, ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(54));
        } else {
            tipTranslateAnim.setFloatValues(0f, ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(54));
        }
        tipTranslateAnim.setDuration(duration);

        tipTranslateAnim.start();

        mDataTabFragment.setFBLineupFloat(false);
    }

    private void addDataFragment() {
        mDataTabFragment = LiveDataTabFragment.getInstance(mDTMainData, mRoomBean.getMatchType(), mRoomBean.getRoomId());
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.add(R.id.drawer_fragment, mDataTabFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            EventBus.getDefault().post(new SelectTextEvent("dismissAllPopDelayed"));
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 开启私信
     */

    private ServiceConnection mConnection;
    private ImService.IMBinder mServerBinder;

    public void bindService(ChatMessageListener messageListener) {
        if (mConnection != null) {
            return;
        }

        mConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mServerBinder = (ImService.IMBinder) service;
                mServerBinder.getService().addMessageListener(messageListener);
                mServerBinder.getService().sendMessage("{\"code\":10017,\"data\":{\"fromId\":" + MyApp.getContext().getMyId() + ",\"msgId\":2147483647,\"self\":1,\"toId\":" + chatId + "}}");
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        bindService(new Intent(this, ImService.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    public void unbindService(ChatMessageListener messageListener) {
        if (mServerBinder != null && messageListener != null) {
            mServerBinder.getService().removeMessageListener(messageListener);
        }
        if (mConnection != null) {
            unbindService(mConnection);
            mConnection = null;
        }
    }

    public void reconnect(String string) {
        if (mServerBinder != null) {
            mServerBinder.getService().reconnect(string);
        }
    }

    public ImService.IMBinder getServerBinder() {
        return mServerBinder;
    }

    public void setUnReadCount(int count) {
        mCount = count;
        if (mCount == 0) {
            if (mReferBadgeTitleView != null && mReferBadgeTitleView.get() != null) {
                mReferBadgeTitleView.get().setBadgeView(null);
            }
        } else {
            if (mReferBadgeView != null) {
                if (mReferBadgeTitleView != null && mReferBadgeTitleView.get() != null) {
                    mReferBadgeTitleView.get().setBadgeView(mReferBadgeView);
                }
                if (mCount < 10) {
                    if (mReferBadgeTitleView != null)
                        mReferBadgeTitleView.get().setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -ResourceUtils.dp2px(4)));
                    mReferBadgeView.getLayoutParams().width = mReferBadgeView.getLayoutParams().height = ResourceUtils.dp2px(14);
                    mReferBadgeView.setText(String.valueOf(mCount));
                } else {
                    mReferBadgeView.getLayoutParams().width = ResourceUtils.dp2px(22);
                    mReferBadgeView.getLayoutParams().height = ResourceUtils.dp2px(14);
                    if (mReferBadgeTitleView != null)
                        mReferBadgeTitleView.get().setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -ResourceUtils.dp2px(12)));
                    if (mCount > 99) {
                        mReferBadgeView.setText("99+");
                    } else {
                        mReferBadgeView.setText(String.valueOf(mCount));
                    }
                }
            }
        }
    }

    public void refreshUnread() {
        if (mViewPager == null) {
            return;
        }
        if (Utils.isEmpty(mTabs)) {
            return;
        }

        if (mViewPager.getCurrentItem() != Utils.findStringIndex(mTabs, "私聊")) {
            setUnReadCount(mCount + 1);
        } else {
            setUnReadCount(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUnRead(SetReadEvent event) {
        Log.w("推送消息", "收到 userId:" + event.getChatId() + ":::" + chatId);
        if (chatId == event.getChatId()) {
            setUnReadCount(0);
        }
    }

}

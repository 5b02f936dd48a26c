package com.selnolor.android.activity.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.base.FewPagerAdapter;
import com.selnolor.android.commom.entity.GiftListResponse;
import com.selnolor.android.commom.util.VersionManager;
import com.selnolor.android.competition.activity.AIAnalysisDetailActivity;
import com.selnolor.android.competition.fragment.CompetitionFragment;
import com.selnolor.android.fragmentation.view.BottomBar;
import com.selnolor.android.group.main.TabGroupActivity;
import com.selnolor.android.guessing.activity.GuessingActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.imformation.activity.InformationDetailActivity;
import com.selnolor.android.imformation.entity.BannerRes;
import com.selnolor.android.imformation.main.InformationRootFragment;
import com.selnolor.android.message.MessageRootFragment;
import com.selnolor.android.live.LiveFragment;
import com.selnolor.android.live.liveroom.LiveRoomActivity;
import com.selnolor.android.mine.expert.detail.ExpertPageActivity;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.recommend.RecommendRootFragment;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.score.fragment.MineFragment;
import com.selnolor.android.socket.util.BBSocketUtil;
import com.selnolor.android.socket.util.SocketUtil;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.MenuUtil;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.NoSwipeViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 主页: the root pages under the bottom tabs. Other screens open a tab with toPage or the
 * extras below (the activity is singleTask, so a running one gets them in onNewIntent). It also
 * starts what the whole app runs on: the football and basketball score sockets, the version
 * check, the main pop-up ad and the gift list sync.
 */
public class MainActivity extends BaseActivity {

    public static final String EXTRA_PAGE_NAME = "extra_page_name";
    public static final String EXTRA_JUMP_PAGE_ID = "extra_jump_page_id";
    public static final String EXTRA_JUMP_TARGET_ID = "extra_jump_target_id";
    public static final String EXTRA_JUMP_OUTER_LINK = "extra_jump_outer_link";

    public static final String PAGE_NEWS = "news";
    public static final String PAGE_LIVE = "live";
    public static final String PAGE_SCORE = "score";
    public static final String PAGE_RECOMMEND = "recommend";
    public static final String PAGE_MESSAGE = "message";
    public static final String PAGE_USER_CENTER = "userCenter";

    BottomBar mBottomBar;
    NoSwipeViewPager mViewPager;
    RelativeLayout mRlAdvLayout;
    ImageView ivMainAdv;
    ImageView ivMainAdvClose;

    /**
     * Page names and root fragments of the tabs, in tab order.
     */
    private final List<String> mPages = new ArrayList<>();
    private final List<Fragment> mFragments = new ArrayList<>();
    private CompetitionFragment mCompetitionFragment;

    /**
     * Brings the main screen to the front on a page: "news", "live", "score" or "userCenter".
     */
    public static void toPage(Context context, String page) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_PAGE_NAME, page);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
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
        addTabs();
        mViewPager.setAdapter(new FewPagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragments));
        // Every root stays alive, so a tab keeps its state and data when the user comes back.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                mViewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });
        ivMainAdvClose.setOnClickListener(v -> mRlAdvLayout.setVisibility(View.GONE));
        handleIntent(getIntent());
    }

    /**
     * The bottom tabs, in order. A root page joins the main screen with one line here. The live
     * tab follows the menu's live switch, like the app's other live entries.
     */
    private void addTabs() {
        addTab(PAGE_NEWS, R.string.main_tab_news, InformationRootFragment.getInstance());
        if (MenuUtil.displayLive()) {
            addTab(PAGE_LIVE, R.string.main_tab_live, LiveFragment.getInstance());
        }
        addTab(PAGE_SCORE, R.string.main_tab_score, mCompetitionFragment = CompetitionFragment.getInstance());
        addTab(PAGE_RECOMMEND, R.string.main_tab_recommend, RecommendRootFragment.getInstance(true));
        if (MenuUtil.displayMessageTab()) {
            addTab(PAGE_MESSAGE, R.string.main_tab_message, MessageRootFragment.getInstance());
        }
        addTab(PAGE_USER_CENTER, R.string.main_tab_mine, MineFragment.getInstance());
    }

    private void addTab(String page, int title, Fragment fragment) {
        mPages.add(page);
        mFragments.add(fragment);
        mBottomBar.addItem(R.drawable.selector_main_tab, getString(title), R.color.selector_main_tab_text);
    }

    @Override
    protected void initData() {
        SocketUtil.startJWebSClientService(this);
        BBSocketUtil.startJWebSClientService(this);
        new VersionManager().checkNewVersion(new VersionManager.UpdateCallback() {
            @Override
            public void onForceUpdate() {
                // A forced update the user does not take closes the app's main screen.
                finish();
            }

            @Override
            public void onNoUpdate() {
            }
        });
        requestMainAd();
        syncGiftList();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onDestroy() {
        SocketUtil.stopJWebSClientService(this);
        BBSocketUtil.stopJWebSClientService(this);
        super.onDestroy();
    }

    private void handleIntent(Intent intent) {
        String page = intent.getStringExtra(EXTRA_PAGE_NAME);
        if (page != null) {
            showPage(page);
        }
        int pageId = intent.getIntExtra(EXTRA_JUMP_PAGE_ID, 0);
        if (pageId != 0) {
            jump2InnerPage(pageId, intent.getStringExtra(EXTRA_JUMP_TARGET_ID), intent.getStringExtra(EXTRA_JUMP_OUTER_LINK));
        }
    }

    /**
     * Selects the tab of a page name; a page without a tab leaves the current one.
     */
    private void showPage(String page) {
        int index = mPages.indexOf(page);
        if (index >= 0) {
            mBottomBar.setCurrentItem(index);
        }
    }

    /**
     * "More hot matches": the score tab on its 热门 page.
     */
    public void goHotScore() {
        showPage(PAGE_SCORE);
        // Before its first view the score tab opens on 热门 by itself.
        if (mCompetitionFragment.getTabs() != null) {
            mCompetitionFragment.setCurrentItem(Arrays.asList(mCompetitionFragment.getTabs()).indexOf("热门"));
        }
    }

    /**
     * An in-app link (a banner's jumpType 1): innerPageId 1, 2 and 6 are the news, live and
     * recommend tabs; the others open a screen for targetId (or outerLink). Ids not listed do
     * nothing, and a targetId that is not a number opens nothing.
     */
    public void jump2InnerPage(int innerPageId, String targetId, String outerLink) {
        try {
            switch (innerPageId) {
                case 1:
                    showPage(PAGE_NEWS);
                    break;
                case 2:
                    showPage(PAGE_LIVE);
                    break;
                case 6:
                    showPage(PAGE_RECOMMEND);
                    break;
                case 4:
                    MatchDetailActivity.enterMatchDetailActivity(this, Integer.parseInt(targetId), 1);
                    break;
                case 5:
                    MatchDetailActivity.enterMatchDetailActivity(this, Integer.parseInt(targetId), 2);
                    break;
                case 7:
                    ExpertPageActivity.enter(this, Integer.parseInt(targetId), 1);
                    break;
                case 8:
                    TabGroupActivity.startActivity(this);
                    break;
                case 10:
                    LiveRoomActivity.startActivity(this, Long.parseLong(targetId));
                    break;
                case 13:
                case 14:
                    // The guessing pages need a logged-in user.
                    if (!LoginService.isAutoLogin()) {
                        ToastUtils.showCenter(R.string.toast_login_first);
                        LoginActivity.enterLogin(this);
                        return;
                    }
                    GuessingActivity.enter(this, outerLink);
                    break;
                case 15:
                    startActivity(new Intent(this, AIAnalysisDetailActivity.class));
                    break;
                case 16:
                    InformationDetailActivity.enter(this, Integer.parseInt(targetId), false);
                    break;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * The pop-up ad over the main screen (place baozha013): the first ad's image; a tap on it
     * closes it and follows its link like a banner.
     */
    private void requestMainAd() {
        Api.requestBoomAd(new RequestCallback<BannerRes>() {
            @Override
            public void onSucceed(BannerRes res) {
                if (res == null || Utils.isEmpty(res.getData())) {
                    return;
                }
                BannerRes.DataBean ad = res.getData().get(0);
                ImageUtils.loadImage(ivMainAdv, ad.getBannerImg(), R.drawable.picture_image_placeholder);
                ivMainAdv.setOnClickListener(v -> {
                    mRlAdvLayout.setVisibility(View.GONE);
                    if (ad.getJumpType() == 2 && URLUtil.isValidUrl(ad.getOuterLink())) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getOuterLink())));
                    } else if (ad.getJumpType() == 1) {
                        jump2InnerPage(ad.getInnerPageId(), ad.getTargetId(), ad.getOuterLink());
                    }
                });
                mRlAdvLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Keeps the live-room gifts (SharedPreferencesUtil.getGift) up to date: asks with the version
     * held and stores the list the server sends.
     */
    private void syncGiftList() {
        GiftListResponse local = SharedPreferencesUtil.getLocalGiftInfo();
        Api.requestGiftList(local == null ? 0 : local.getVersion(), new RequestCallback<GiftListResponse>() {
            @Override
            public void onSucceed(GiftListResponse data) {
                if (data != null && data.getList() != null) {
                    SharedPreferencesUtil.saveGift(data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onError() {
            }
        });
    }
}

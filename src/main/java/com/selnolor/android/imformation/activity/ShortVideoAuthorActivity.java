/*
 * Shows an author's page: the nickname and avatar passed in the launch intent fill the header at
 * once, and the four tabs (videos, articles, posts, plans) get child fragments keyed by the same
 * user id. A single count request from initData then retitles every tab with its count and
 * supplies the fan count and follow state shown on the follow button. Tapping the button sends a
 * follow or unfollow request for the opposite of the current state. On success it updates the
 * cached counts locally and redraws the header without fetching them again.
 */
package com.selnolor.android.imformation.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.imformation.entity.UserContentCountResponse;
import com.selnolor.android.imformation.fragment.AuthorCommunityFragment;
import com.selnolor.android.imformation.fragment.AuthorInformationFragment;
import com.selnolor.android.imformation.fragment.AuthorPlanChildFragment;
import com.selnolor.android.imformation.fragment.ShortVideoChildFragment;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 作者主页, reached from a short video's avatar: the author's head, fans and follow button over
 * tabs of their videos, articles, posts and (football) plans, each titled with its count.
 */
public class ShortVideoAuthorActivity extends BaseTabActivity {
    /**
     * These keys are shared by enter, which writes the extras, and setFragments and initView,
     * which read them back.
     */
    private static final String EXTRA_USER_ID = "extra_user_id";
    private static final String EXTRA_NICK_NAME = "extra_nick_name";
    private static final String EXTRA_HEAD_IMAGE = "extra_head_image";
    /**
     * AuthorPlanChildFragment's match type: 1 football.
     */
    private static final int PLAN_MATCH_TYPE = 1;

    /**
     * Stays 0 when the launch intent carries no user id, and every request and fragment then uses
     * 0.
     */
    private int userId;
    /**
     * Stays null until the first successful count response; attention refuses to act while it is
     * null, and showAttention must only run after it is set.
     */
    private UserContentCountResponse mCount;
    private TextView tvFansCount;
    private TextView tvBtnAttention;
    /**
     * Set while a follow or unfollow request is in flight, so repeated taps cannot send
     * overlapping requests; every callback path clears it.
     */
    private boolean attentionRequesting;

    /**
     * Any other caller must supply the same three extras; a missing user id falls back to 0.
     */
    public static void enter(Activity activity, int userId, String nickName, String headImage) {
        Intent intent = new Intent(activity, ShortVideoAuthorActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_NICK_NAME, nickName);
        intent.putExtra(EXTRA_HEAD_IMAGE, headImage);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_short_video_author;
    }

    @Override
    protected String[] setTabs() {
        // Titles are positional and must stay in the same order as the fragments in setFragments;
        // requestCount later replaces them with titles that carry counts.
        return new String[]{"视频", "资讯", "帖子", "方案"};
    }

    @Override
    protected List<Fragment> setFragments() {
        // userId is assigned only here, so requestCount and attention rely on the base class
        // having built the fragments before they run.
        userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ShortVideoChildFragment.newAuthorInstance(userId));
        fragments.add(AuthorInformationFragment.newInstance(userId));
        fragments.add(AuthorCommunityFragment.newInstance(userId));
        fragments.add(AuthorPlanChildFragment.newInstance(userId, PLAN_MATCH_TYPE));
        return fragments;
    }

    @Override
    protected boolean setAdjustMode() {
        return true;
    }

    @Override
    protected void onTabSelect(int position) {
    }

    @Override
    protected void initView() {
        super.initView();
        ImageView ivAvatar = findViewById(R.id.iv_author_avatar);
        TextView tvNickName = findViewById(R.id.tv_author_name);
        tvFansCount = findViewById(R.id.tv_fans_count);
        tvBtnAttention = findViewById(R.id.tv_btn_attention);
        String nickName = getIntent().getStringExtra(EXTRA_NICK_NAME);
        tvNickName.setText(nickName);
        tvTitle.setText(nickName);
        ImageUtils.loadCircle(getIntent().getStringExtra(EXTRA_HEAD_IMAGE), R.mipmap.icon_user_header, ivAvatar);
        // The listener is attached before any counts arrive, which is why attention checks mCount
        // itself.
        tvBtnAttention.setOnClickListener(v -> attention());
    }

    @Override
    protected void initData() {
        requestCount();
    }

    /**
     * The counts carry the follow state (1 followed).
     */
    private void requestCount() {
        // One response supplies both the per-tab counts and the author's fan count and follow
        // state; a failure or error leaves the plain titles and the unfilled header as they are.
        Api.requestUserContentCount(userId, new RequestCallback<UserContentCountResponse>() {
            @Override
            public void onSucceed(UserContentCountResponse res) {
                // The response can arrive after the screen is closed, and touching its views then
                // would be unsafe.
                if (isDestroyed || res == null) {
                    return;
                }
                mCount = res;
                // For example, a movieNum of 12 gives the first tab the title "视频 12"; the order
                // must match setFragments.
                mTabs = new String[]{"视频 " + res.getMovieNum(), "资讯 " + res.getInfoNum(),
                        "帖子 " + res.getPostNum(), "方案 " + res.getTjNum()};
                // Assigning mTabs alone does not redraw anything; the navigator has to be told to
                // rebuild its titles.
                commonNavigator.notifyDataSetChanged();
                showAttention();
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onError() {
            }
        });
    }

    private void showAttention() {
        tvFansCount.setText(ResourceUtils.getString(R.string.args_author_fans_count, mCount.getFollowNum()));
        // Only a state of exactly 1 counts as followed; any other value shows the unfollowed look
        // and text.
        tvBtnAttention.setSelected(mCount.getState() == 1);
        tvBtnAttention.setText(mCount.getState() == 1 ? R.string.added_attention : R.string.add_attention);
    }

    private void attention() {
        // The login check runs first, so a logged-out user is sent to log in even before the
        // counts have loaded.
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(this);
            return;
        }
        if (mCount == null || attentionRequesting) {
            return;
        }
        // The request asks for the opposite of the shown state: 1 leads to an unfollow, and any
        // other state leads to a follow.
        boolean follow = mCount.getState() != 1;
        attentionRequesting = true;
        RequestCallback<String> callback = new RequestCallback<String>() {
            @Override
            public void onSucceed(String result) {
                // The flag is cleared before the destroyed check so it never stays stuck, even
                // though the screen is gone.
                attentionRequesting = false;
                if (isDestroyed) {
                    return;
                }
                // The counts are patched in place instead of requested again: state 0 with 5 fans
                // becomes state 1 with 6 fans after a follow, and an unfollow reverses this.
                mCount.setState(follow ? 1 : 0);
                mCount.setFollowNum(mCount.getFollowNum() + (follow ? 1 : -1));
                showAttention();
            }

            @Override
            public void onFailed(int code, String msg) {
                attentionRequesting = false;
                // A server message takes priority; the fallback text depends on whether a follow
                // or an unfollow failed. Cached state is left untouched, so the button keeps its
                // old look.
                ToastUtils.showCenter(!TextUtils.isEmpty(msg) ? msg : (follow ? "关注失败，请稍后重试！" : "取消关注失败，请稍后重试！"));
            }

            @Override
            public void onError() {
                attentionRequesting = false;
                ToastUtils.showCenter(follow ? "关注失败，请稍后重试！" : "取消关注失败，请稍后重试！");
            }
        };
        if (follow) {
            Api.addAuthorAttention(userId, callback);
        } else {
            Api.removeAuthorAttention(userId, callback);
        }
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }
}

/*
 * Fetches the user's wealth level once in initData behind a global loading view and renders it in
 * setLevelData on the UI thread. A wealth of 0 shows the default avatar and hides the level views.
 * Any other value shows the logged-in user's avatar, the current level logo, a "V"-prefixed level
 * number and a disabled 0–100 seek bar of progress toward the next level. An empty or "0" next
 * level means the top level is reached: the bar is filled and the next-level icon hidden. Failures
 * only dismiss the loading view and toast the server message or a fixed text.
 */
package com.selnolor.android.mine.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.WealthLevelBean;
import com.selnolor.android.mine.login.entity.UserRes;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.jaygoo.widget.RangeSeekBar;

public class WealthLevelActivity extends BaseActivity {
    @BindView(R.id.iv_user_level)
    protected ImageView ivUserLevel;
    @BindView(R.id.iv_user_header)
    protected CircleImageView ivUserHeader;
    @BindView(R.id.ll_has_level)
    protected LinearLayout llHasLevel;
    @BindView(R.id.tv_level_num)
    protected TextView tvLevelNum;
    @BindView(R.id.iv_level_seek)
    protected ImageView ivLevelSeek;
    @BindView(R.id.range_seek_bar)
    protected RangeSeekBar mRangeSeekBar;
    @BindView(R.id.tv_level_explain)
    protected TextView tvLevelExplain;

    @Override
    protected void initView() {
        tvTitle.setText("财富等级");
        // Disabled so the bar only shows progress set from code and cannot be dragged.
        mRangeSeekBar.setEnabled(false);
    }

    @Override
    protected void initData() {
        showGlobalLoading();
        Api.getWealthLevelInfo(new RequestCallback<WealthLevelBean>() {
            @Override
            public void onSucceed(WealthLevelBean wealthLevelBean) {
                dismissGlobalLoading();
                setLevelData(wealthLevelBean);
            }

            @Override
            public void onFailed(int code, String message) {
                dismissGlobalLoading();
                if (StringUtils.isNotNull(message)) {
                    toast(message);
                } else {
                    toast("获取用户财富信息失败");
                }
            }

            @Override
            public void onError() {
                dismissGlobalLoading();
                toast("获取用户财富信息失败");
            }
        });
    }

    private void setLevelData(WealthLevelBean wealthLevelBean) {
        // Posts the work to the UI thread so the views can be changed whatever thread delivers the
        // callback. A null bean leaves the screen unchanged.
        runOnUiThread(() -> {
            if (wealthLevelBean != null) {
                if (wealthLevelBean.getWealth() == 0) {
                    ivUserHeader.setImageResource(R.mipmap.my_nor_head);
                    ivUserLevel.setVisibility(View.INVISIBLE);
                    llHasLevel.setVisibility(View.GONE);
                    tvLevelExplain.setText("您目前财富经验为0.0，再有0.5次财富经\n验值就能获得直播间特有的财富等级及标\n识，等你哦！");
                } else {

                    if (LoginService.getUser() != null && LoginService.getUser().getData() != null) {
                        UserRes.DataBean mData = LoginService.getUser().getData();
                        // Audit values 0 and 2 use getPortraitNew, and any other value uses
                        // getPortrait; both fall back to my_nor_head. Without a logged-in user the
                        // header image is not changed.
                        int audit = mData.getPortraitAudit();
                        if (audit == 0 || audit == 2) {
                            ImageUtils.loadImage(ivUserHeader, mData.getPortraitNew(), R.mipmap.my_nor_head);
                        } else {
                            ImageUtils.loadImage(ivUserHeader, mData.getPortrait(), R.mipmap.my_nor_head);
                        }
                    }

                    ivUserLevel.setVisibility(View.VISIBLE);
                    if (StringUtils.isNotNull(wealthLevelBean.getLevelLogo())) {
                        ImageUtils.load(wealthLevelBean.getLevelLogo(), ivUserLevel);
                    }

                    llHasLevel.setVisibility(View.VISIBLE);
                    tvLevelNum.setText("V" + wealthLevelBean.getLevel());
                    // The range 0–100 with a "0" decimal format and a "%s%%" string format makes
                    // the indicator read as a whole percentage, e.g. "25%".
                    mRangeSeekBar.setRange(0, 100);
                    mRangeSeekBar.getLeftSeekBar().setIndicatorTextDecimalFormat("0");
                    mRangeSeekBar.getLeftSeekBar().setIndicatorTextStringFormat("%s%%");

                    // The order of the checks matters: isNotNull guards the equals call against a
                    // null next level.
                    if (!StringUtils.isNotNull(wealthLevelBean.getNextLevel()) || wealthLevelBean.getNextLevel().equals("0")) {
                        ivLevelSeek.setVisibility(View.GONE);
                        mRangeSeekBar.setProgress(100);
                        tvLevelExplain.setText("已达成超级巨星等级标准");
                    } else {
                        // Without a next-level logo the icon keeps whatever visibility it already
                        // had.
                        if (StringUtils.isNotNull(wealthLevelBean.getNextLevelLogo())) {
                            ImageUtils.load(wealthLevelBean.getNextLevelLogo(), ivLevelSeek);
                            ivLevelSeek.setVisibility(View.VISIBLE);
                        }
                        // Progress is wealth as a percentage of nextWealth. For example, wealth 30
                        // with nextWealth 120 gives 30 * 100 / 120 = 25.
                        mRangeSeekBar.setProgress((wealthLevelBean.getWealth() * 100) / wealthLevelBean.getNextWealth());
                        // The remaining amount is nextWealth minus wealth, e.g. 120 - 30 = 90.
                        tvLevelExplain.setText("还需要" + (wealthLevelBean.getNextWealth() - wealthLevelBean.getWealth()) + "财富经验值达到" + wealthLevelBean.getNextLevel() + "级");
                    }
                }

            }
        });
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
    protected int getLayoutId() {
        return R.layout.activity_wealth_level_layout;
    }

}

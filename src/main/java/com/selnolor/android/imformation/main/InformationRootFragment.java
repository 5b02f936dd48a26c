/*
 * Top-level screen with up to three tabs, news, short video and community, each shown only when
 * its MenuUtil flag allows it. The tab strip has no indicator line. The selected title is marked
 * by a background drawable and a larger white font instead. Each onResume reloads the avatar
 * button from the logged-in user. The avatar opens MineActivity, the notice button opens
 * MessageActivity, and the search button is wired but does nothing.
 */
package com.selnolor.android.imformation.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment;
import com.selnolor.android.community.CommunityFragment;
import com.selnolor.android.mine.activity.MessageActivity;
import com.selnolor.android.mine.activity.MineActivity;
import com.selnolor.android.mine.login.entity.UserRes;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.MenuUtil;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.BackgroundTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class InformationRootFragment extends BaseTabsFragment {
    @BindView(R.id.btn_mine)
    ImageView ivIcon;

    public static InformationRootFragment getInstance() {
        return new InformationRootFragment();
    }

    @Override
    protected String[] setTabs() {
        List<String> list = new ArrayList<>();
        // The flags and their order must match setFragments exactly, so title i pairs with page i.
        // With news hidden and the others shown, this gives two titles and setFragments gives
        // ShortVideoFragment and CommunityFragment.
        if (MenuUtil.displayNews()) {
            list.add("快讯");
        }
        if (MenuUtil.displayShortVideo()) {
            list.add("短视频");
        }
        if (MenuUtil.displayCommunity()) {
            list.add("社区");
        }
        return list.toArray(new String[0]);
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> list = new ArrayList<>();
        if (MenuUtil.displayNews()) {
            list.add(InformationFragment.getInstance());
        }
        if (MenuUtil.displayShortVideo()) {
            list.add(ShortVideoFragment.getInstance());
        }
        if (MenuUtil.displayCommunity()) {
            list.add(CommunityFragment.newInstance(false));
        }
        return list;
    }

    @Override
    protected boolean setAdjustMode() {
        // This is fixed at false, whatever the number of visible tabs.
        return false;
    }

    @Override
    protected void onTabSelect(int index) {
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        // No indicator line is supplied here. The selected state shows through the title's
        // background drawable set in createTitleView.
        return null;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, final int index) {
        // Normal titles are gray, bold, size 16 with no background. Selected titles are white,
        // bold, size 18 on the header drawable. The margins array sets 8dp in its first slot and
        // 6dp in its third.
        BackgroundTextPagerTitleView titleView = new BackgroundTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(Color.parseColor("#555555"));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.white));
        titleView.setNormalFace(Typeface.DEFAULT_BOLD);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalSize(16);
        titleView.setSelectedSize(18);
        titleView.setNormalBackground(null);
        titleView.setSelectedBackground(ResourceUtils.getDrawableById(R.drawable.bg_incicator_common_header));
        titleView.setOnClickListener((v -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        }));
        titleView.setMargins(new int[]{ResourceUtils.dp2px(8), 0, ResourceUtils.dp2px(6), 0});
        return titleView;
    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    protected void onSecondResume() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The avatar is chosen in this order: portraitNew, then portrait, then the default icon.
        // The default icon is also used when the user is not auto-logged-in or has no user data.
        // Running this on every resume lets a change made on another screen show up on return.
        if (LoginService.isAutoLogin()) {
            UserRes userRes = LoginService.getUser();
            if (userRes != null && userRes.getData() != null) {
                if (!TextUtils.isEmpty(userRes.getData().getPortraitNew())) {
                    ImageUtils.loadCircle(userRes.getData().getPortraitNew(), R.mipmap.icon_user_header, ivIcon);
                    Log.w(TAG, "头像" + userRes.getData().getPortraitNew());
                } else if (!TextUtils.isEmpty(userRes.getData().getPortrait())) {
                    Log.w(TAG, "头像" + userRes.getData().getPortrait());
                    ImageUtils.loadCircle(userRes.getData().getPortrait(), R.mipmap.icon_user_header, ivIcon);
                } else {
                    ivIcon.setImageResource(R.mipmap.icon_user_header);
                }
            } else {
                ivIcon.setImageResource(R.mipmap.icon_user_header);
            }
        } else {
            ivIcon.setImageResource(R.mipmap.icon_user_header);
        }
    }

    @OnClick(R.id.btn_mine)
    public void onIconClicked() {
        startActivity(new Intent(getActivity(), MineActivity.class));
    }

    @OnClick({R.id.btn_search, R.id.btn_notice})
    public void onViewClicked(View view) {
        // Search and notice both arrive here. They are told apart by view id, and only the notice
        // button acts.
        if (view.getId() == R.id.btn_notice) {
            MessageActivity.enter(getActivity());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information_root;
    }
}

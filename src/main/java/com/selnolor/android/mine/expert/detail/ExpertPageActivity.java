/*
 * Shows a user's public space page. It loads the user's profile by id, fills a collapsing header
 * and a mirrored toolbar, then builds one tab per content list for the base tab activity. initData
 * starts the request. On success, setExpertInfo fills the header, builds mTabs and mFragments in
 * matching order and runs initView again. On failure, an error state offers a retry button that
 * reissues the same request. The follow buttons send add or remove requests and flip the cached
 * follow flag when the server reports success. enter starts the page and passes the user id and
 * type through the intent.
 */
package com.selnolor.android.mine.expert.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.liveroom.LiveRoomActivity;
import com.selnolor.android.mine.fragment.UserSpaceAnchorTrendsFragment;
import com.selnolor.android.mine.fragment.UserSpaceCommentListFragment;
import com.selnolor.android.mine.fragment.UserSpaceInformListFragment;
import com.selnolor.android.mine.fragment.UserSpacePostListFragment;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.recommend.entity.UserInfoSpaceModel;
import com.selnolor.android.recommend.fragment.ExpertRecommendFragment;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.score.hot.entity.HeadlineTypeBean;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.MenuUtil;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.widget.AppBarStateChangeListener;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ExpertPageActivity extends BaseTabActivity {

  /**
   * The last loaded profile. It stays null until the first successful request, and
   * onClickAttention relies on that to ignore taps made before data arrives.
   */
  private UserInfoSpaceModel infoSpaceModel;
  private static final String EXTRA_USER_ID = "extra_user_id";
  private static final String EXTRA_TYPE = "extra_type";

  /**
   * userId is read from the intent in initView and is -1 when missing. roomId and isAnchor are
   * copied from the profile in setExpertInfo.
   */
  private int userId, roomId, isAnchor;

  @BindView(R.id.rl_toolbar_layout)
  RelativeLayout rlToolbarLayout;
  @BindView(R.id.app_bar_layout)
  AppBarLayout appBarLayout;
  @BindView(R.id.collapsing_toolbar_layout)
  CollapsingToolbarLayout collapsingToolbarLayout;
  @BindView(R.id.iv_user_header)
  CircleImageView ivUserHeader;
  @BindView(R.id.iv_user_header_toolbar)
  CircleImageView ivUserHeaderToolbar;
  @BindView(R.id.tv_user_name)
  TextView tvUserName;
  @BindView(R.id.tv_fans_count)
  TextView tvFansCount;
  @BindView(R.id.tv_attention_count)
  TextView tvAttentionCount;
  @BindView(R.id.tv_user_name_toolbar)
  TextView tvUserNameToolbar;
  @BindView(R.id.iv_tag_anchor)
  ImageView ivTagAnchor;
  @BindView(R.id.iv_tag_expert)
  ImageView ivTagExpert;
  @BindView(R.id.iv_tag_author)
  ImageView ivTagAuthor;
  @BindView(R.id.iv_add_attention)
  ImageView ivAttention;
  @BindView(R.id.iv_add_attention_toolbar)
  ImageView ivAttentionToolbar;
  @BindView(R.id.iv_living_room)
  ImageView ivLivingRoom;
  @BindView(R.id.ll_tags)
  LinearLayout llTags;

  /**
   * Passed to ExpertRecommendFragment when its tab is built. initView overwrites it from the
   * intent, with 1 as the default.
   */
  private int type = 1;
  /**
   * Retry action for the error state: it shows the loading view and sends the profile request
   * again with the current userId.
   */
  private View.OnClickListener errorListener = view -> {
    showLoading(ExpertPageActivity.this);
    requestData();
  };

  @Override
  protected void initData() {
    requestData();
  }


  /**
   * Each callback first returns if the activity is destroyed, so a reply that arrives after the
   * screen closes touches no views. Otherwise the loading view is dismissed before anything else
   * happens.
   */
  private void requestData() {
    Api.getUserInfoSpace(userId, new RequestCallback<UserInfoSpaceModel>() {
      @Override
      public void onSucceed(UserInfoSpaceModel model) {
        if (isDestroyed) {
          return;
        }
        dismissLoading();
        // A successful reply with no model only hides the loading view. The page stays as it was,
        // and no error state is shown.
        if (model == null) {
          return;
        }
        setExpertInfo(model);
      }

      @Override
      public void onFailed(int code, String message) {
        if (isDestroyed) {
          return;
        }
        dismissLoading();
        ToastUtils.showCenter(message);
        // The server message goes both to the toast and to the error state. The error state's
        // button runs errorListener to retry.
        mStateLayout.showError(R.mipmap.empty_state_nodata, message, ResourceUtils.getString(R.string.refresh_immediately), errorListener);
      }

      @Override
      public void onError() {
        if (isDestroyed) {
          return;
        }
        dismissLoading();
        ToastUtils.showCenter(R.string.net_request_error);
        mStateLayout.showError(R.mipmap.empty_state_nodata, ResourceUtils.getString(R.string.net_request_error), ResourceUtils.getString(R.string.refresh_immediately), errorListener);
      }
    });
  }


  /**
   * Fills both header copies, the large header and the collapsed toolbar, from the model, sets the
   * role tags, then builds the tab list. Tab ids 10 to 50 decide which fragment each tab gets. Tab
   * 20 is added only when isAnchor is 1, so anchors get five tabs and other users get four, with
   * each title and its fragment at the same index.
   */
  private void setExpertInfo(UserInfoSpaceModel infoSpaceModel) {
      roomId = infoSpaceModel.getRoomId();
    this.infoSpaceModel = infoSpaceModel;
    ImageUtils.loadCircle(infoSpaceModel.getPortrait(), R.mipmap.icon_user_header, ivUserHeader);
    ImageUtils.loadCircle(infoSpaceModel.getPortrait(), R.mipmap.icon_user_header, ivUserHeaderToolbar);

    tvUserName.setText(infoSpaceModel.getNickName());
    tvUserNameToolbar.setText(infoSpaceModel.getNickName());
    // A follow state of 1 marks both follow icons selected; any other value clears both.
    setAttentionState(infoSpaceModel.getIsAttent());

    tvFansCount.setText(String.valueOf(infoSpaceModel.getFansCount()));
    tvAttentionCount.setText(String.valueOf(infoSpaceModel.getAttentCount()));
    isAnchor = infoSpaceModel.getIsAnchor();
    // A role flag of 1 means yes. The living room button appears only for anchors, together with
    // the anchor tag.
    if (infoSpaceModel.getIsAnchor() == 1) {
      ivTagAnchor.setVisibility(View.VISIBLE);
      ivLivingRoom.setVisibility(View.VISIBLE);
    } else {
      ivTagAnchor.setVisibility(View.GONE);
      ivLivingRoom.setVisibility(View.GONE);
    }
    if (infoSpaceModel.getIsExpert() == 1) {
      ivTagExpert.setVisibility(View.VISIBLE);
    } else {
      ivTagExpert.setVisibility(View.GONE);
    }
    if (infoSpaceModel.getIsAuthor() == 1) {
      ivTagAuthor.setVisibility(View.VISIBLE);
    } else {
      ivTagAuthor.setVisibility(View.GONE);
    }
    List<HeadlineTypeBean> actionList = new ArrayList<>();
    HeadlineTypeBean typeBean = new HeadlineTypeBean();
    typeBean.setId(10);
    // Counts above 99 are shown as 99+. For example, 150 posts gives the label ending in (99+),
    // while 7 posts gives (7).
    if (infoSpaceModel.getPostNum() > 99) {
      typeBean.setColumnName("帖子(" + "99+" + ")");
    } else {
      typeBean.setColumnName("帖子(" + infoSpaceModel.getPostNum() + ")");
    }

    actionList.add(typeBean);
    if (isAnchor == 1) {
      HeadlineTypeBean statusTyp = new HeadlineTypeBean();
      statusTyp.setId(20);
      if (infoSpaceModel.getAnchorPostNum() > 99) {
        statusTyp.setColumnName("动态(" + "99+" + ")");
      } else {
        statusTyp.setColumnName("动态(" + infoSpaceModel.getAnchorPostNum() + ")");
      }

      actionList.add(statusTyp);
    }
    HeadlineTypeBean tjType = new HeadlineTypeBean();
    tjType.setId(30);
    if (infoSpaceModel.getTjNum() > 99) {
      tjType.setColumnName("有料(" + "99+" + ")");
    } else {
      tjType.setColumnName("有料(" + infoSpaceModel.getTjNum() + ")");
    }

    actionList.add(tjType);

    HeadlineTypeBean informType = new HeadlineTypeBean();
    informType.setId(40);
    if (infoSpaceModel.getInformCount() > 99) {
      informType.setColumnName("头条(" + "99+" + ")");
    } else {
      informType.setColumnName("头条(" + infoSpaceModel.getInformCount() + ")");
    }

    actionList.add(informType);


    HeadlineTypeBean commentType = new HeadlineTypeBean();
    commentType.setId(50);
    if (infoSpaceModel.getCommentNum() > 99) {
      commentType.setColumnName("评论(" + "99+" + ")");
    } else {
      commentType.setColumnName("评论(" + infoSpaceModel.getCommentNum() + ")");
    }

    actionList.add(commentType);

    // Both arrays are created fresh on each call, so a retried load replaces the tabs instead of
    // appending to them.
    mTabs = new String[actionList.size()];
    mFragments = new ArrayList<>();
    for (int y = 0; y < actionList.size(); y++) {
      mTabs[y] = actionList.get(y).getColumnName();
      // Every id added above has a case here, so each title gets exactly one fragment at the same
      // index.
      switch (actionList.get(y).getId()) {
        case 10:
          mFragments.add(UserSpacePostListFragment.newInstance(userId));
          break;
        case 20:
          mFragments.add(UserSpaceAnchorTrendsFragment.newInstance(userId));
          break;
        case 30:
          mFragments.add(ExpertRecommendFragment.newInstance(userId,type));
          break;
        case 40:
          mFragments.add(UserSpaceInformListFragment.newInstance(userId));
          break;
        case 50:
          mFragments.add(UserSpaceCommentListFragment.newInstance(userId));
          break;
      }
    }
    // initView runs again here, now with mTabs and mFragments filled. It also re-reads the intent
    // extras and adds the app bar listener again.
    initView();
  }


  private void setAttentionState(int state) {
    if (state == 1) {
      ivAttention.setSelected(true);
      ivAttentionToolbar.setSelected(true);
    } else {
      ivAttention.setSelected(false);
      ivAttentionToolbar.setSelected(false);
    }
  }

  /**
   * Opens the page for the given user id and type. It does nothing when
   * MenuUtil.displayPersonalOthers() returns false.
   */
  public static void enter(Context context,int expertId,int type) {
    if (!MenuUtil.displayPersonalOthers()) {
      return;
    }

    Intent intent = new Intent(context, ExpertPageActivity.class);
    intent.putExtra(EXTRA_USER_ID, expertId);
    intent.putExtra(EXTRA_TYPE,type);

    // A context that is not an Activity has no task to place the new activity in, so it needs
    // FLAG_ACTIVITY_NEW_TASK.
    if (context instanceof Activity) {
      context.startActivity(intent);
    } else {
      context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
  }


  /**
   * Shows the compact toolbar row only when the app bar is fully collapsed and hides it when fully
   * expanded. Other states leave its visibility as it was.
   */
  private AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {
    @Override
    public void onStateChanged(AppBarLayout appBarLayout, State state) {
      if (state == AppBarStateChangeListener.State.EXPANDED) {
        rlToolbarLayout.setVisibility(View.GONE);
      } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
        rlToolbarLayout.setVisibility(View.VISIBLE);
      }
    }

    @Override
    public void onOffsetChanged(int verticalOffset) {
      // Only logs the offset and the total scroll range; it changes no state.
      Log.w("onOffsetChanged",verticalOffset+"::"+appBarLayout.getTotalScrollRange());
    }
  };

  @Override
  protected void initView() {
    // Both extras are read before super.initView runs. A missing user id becomes -1, and a missing
    // type becomes 1.
    type = getIntent().getIntExtra(EXTRA_TYPE, 1);
    userId = getIntent().getIntExtra(EXTRA_USER_ID, -1);
    super.initView();
    collapsingToolbarLayout.setContentScrimResource(R.drawable.bg_mine_home_page_toolbar);
    // Registers appBarStateChangeListener, which toggles the compact toolbar row as the header
    // collapses or expands.
    appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);
  }

  /**
   * A tap on a title switches the pager to the tapped index.
   */
  @Override
  protected void onTabSelect(int index) {
    mViewPager.setCurrentItem(index);
  }

  @Override
  protected boolean darkFont() {
    return true;
  }

  @Override
  protected int setStatusBarColorInt() {
    return 0;
  }

  @Override
  protected boolean setAdjustMode() {
    return true;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_expert_page;
  }

  /**
   * Neither hook supplies data. Titles come from mTabs and fragments from mFragments, which
   * setExpertInfo fills, and createTitleView reads mTabs by index.
   */
  @Override
  protected List<Fragment> setFragments() {
    return null;
  }

  @Override
  protected String[] setTabs() {
    return null;
  }

  /**
   * A fixed-width line, 28 dp wide and 3 dp high, shifted 1 dp by the negative Y offset. It
   * accelerates as it starts to move and decelerates as it arrives.
   */
  @Override
  protected IPagerIndicator createIndicator(Context context) {
    LinePagerIndicator indicator = new LinePagerIndicator(context);
    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
    indicator.setLineHeight(UIUtil.dip2px(context, 3));
    indicator.setLineWidth(UIUtil.dip2px(context, 28));
    indicator.setStartInterpolator(new AccelerateInterpolator());
    indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
    indicator.setColors(getResources().getColor(R.color.c_e3ae74));
    indicator.setBackgroundColor(getResources().getColor(R.color.transparent));
    indicator.setYOffset(UIUtil.dip2px(context, -1));
    return indicator;
  }

  /**
   * Selected and unselected titles use the same size 14 and the default typeface, so only the
   * color changes, from dark grey to the accent color.
   */
  @Override
  protected IPagerTitleView createTitleView(Context context, int index) {
    DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
    titleView.setText(mTabs[index]);
    titleView.setNormalColor(Color.parseColor("#333333"));
    titleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_e3ae74));
    titleView.setNormalFace(Typeface.DEFAULT);
    titleView.setSelectedFace(Typeface.DEFAULT);
    titleView.setNormalSize(14);
    titleView.setSelectedSize(14);
    titleView.setOnClickListener(view -> onTabSelect(index));
    return titleView;
  }

  /**
   * Replaces one tab title and asks the navigator to redraw. An index equal to or past the tab
   * count is ignored.
   */
  public void setTabValue(int index, String tabValue) {
    if (index < mTabs.length) {
      setTabs();
      mTabs[index] = tabValue;
      mIndicator.getNavigator().notifyDataSetChanged();
    }
  }

  /**
   * Requires a logged-in user; otherwise it shows a prompt and opens the login screen. With a
   * user, it does nothing until the profile has loaded, then sends add when the flag is 0 and
   * remove for any other value.
   */
  @OnClick({R.id.iv_add_attention, R.id.iv_add_attention_toolbar})
  public void onClickAttention() {
    if (LoginService.isAutoLogin()) {
      if (infoSpaceModel == null) {
        return;
      }
      if (infoSpaceModel.getIsAttent() == 0) {
        doFollow(Api.ADDATTENTION);
      } else {
        doFollow(Api.REMOVEATTENTION);
      }
    } else {
      ToastUtils.showCenter(R.string.toast_login_first);
      LoginActivity.enterLogin(this);
    }
  }

  /**
   * Opens the live room with the roomId from the last loaded profile. The button is visible only
   * for anchors.
   */
  @OnClick(R.id.iv_living_room)
  public void onClickEnterLivingRoom(){
    LiveRoomActivity.startActivity(this,roomId);
  }

  /**
   * opType is Api.ADDATTENTION or Api.REMOVEATTENTION, as chosen by onClickAttention. The toast is
   * chosen from the flag before it flips, so a flag of 1 means an unfollow just succeeded. On
   * success the flag becomes 1 minus itself, so 1 becomes 0 and 0 becomes 1. On a false reply it
   * stays unchanged, and in both cases the icons are reset to match it.
   */
  private void doFollow(int opType) {
    showLoading(this);
    Api.anchorAttentionOpe(userId, opType, new RequestCallback<Boolean>() {
      @Override
      public void onSucceed(Boolean isSuccess) {
        if (isDestroyed) {
          return;
        }
        dismissLoading();
        if (isSuccess) {
          ToastUtils.showCenter(infoSpaceModel.getIsAttent() == 1 ? "已取消关注" : "已关注");
          infoSpaceModel.setIsAttent(1 - infoSpaceModel.getIsAttent());
        } else {
          ToastUtils.showCenter(infoSpaceModel.getIsAttent() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
        }
        setAttentionState(infoSpaceModel.getIsAttent());
      }

      @Override
      public void onFailed(int code, String message) {
        if (isDestroyed) {
          return;
        }
        dismissLoading();
        // Shows the server message when there is one, otherwise a generic failure text matching
        // the current follow state. The flag and the icons are left untouched.
        if (!TextUtils.isEmpty(message)) {
          ToastUtils.showCenter(message);
        } else {
          ToastUtils.showCenter(infoSpaceModel.getIsAttent() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
        }
      }

      @Override
      public void onError() {
        if (isDestroyed) {
          return;
        }
        dismissLoading();
        // On a network error the flag stays unchanged, so the icons still show the state from
        // before the tap.
        ToastUtils.showCenter(infoSpaceModel.getIsAttent() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
      }
    });
  }

}

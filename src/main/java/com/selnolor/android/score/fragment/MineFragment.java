/*
 * Shows the signed-in user's profile header and a list of menu rows, and sends taps on them to
 * other screens. onResume picks the path. With auto-login on, it fetches the user from the server,
 * stores it through LoginService, fills the header and then rebuilds the menu on the main thread.
 * Otherwise it resets the header to a logged-out look and rebuilds the menu at once. itemList is
 * the adapter's own list, so every rebuild clears and refills that same list and then notifies the
 * adapter. Header taps go to onViewClicked and menu row taps come back through onItemClick.
 */
package com.selnolor.android.score.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.BusUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.community.subActivity.PostingActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.activity.MineHomePageActivity;
import com.selnolor.android.mine.activity.MyCollectionActivity;
import com.selnolor.android.mine.activity.PersonInfoActivity;
import com.selnolor.android.mine.activity.SettingMineActivity;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.entity.UserRes;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.score.fragment.entity.UserCenterItemBean;
import com.selnolor.android.score.fragment.viewbinder.UserCenterItemViewBinder;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.MenuUtil;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ShareUtil;
import com.selnolor.android.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment implements UserCenterItemViewBinder.ItemClickInterface {
    @BindView(R.id.userinfo_recycler)
    RecyclerView userRecyclerView;
    @BindView(R.id.text_login)
    TextView textLogin;
    @BindView(R.id.icon_mine)
    CircleImageView iconMine;
    @BindView(R.id.headPortrait_status)
    TextView headPortraitStatus;
    @BindView(R.id.personInfoBtn)
    TextView btnPersonInfo;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.iv_user_edit)
    ImageView ivUserEdit;

    /**
     * Created in initRecyclerView, so it is null before initViews runs, which is why
     * setUserItemInfo checks it before notifying.
     */
    private MultiTypeAdapter adapter_btn;
    /**
     * Handed to the adapter by reference in initRecyclerView, and setUserItemInfo changes it in
     * place. Assigning a new list here would leave the adapter showing the old one.
     */
    private List<UserCenterItemBean> itemList = new ArrayList<>();

    public static MineFragment getInstance() {
        return new MineFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fr_mine;
    }

    @Override
    protected void initViews() {
        // Paired with the unregister in onDestroy, so the bus stops holding this fragment once it
        // is destroyed.
        BusUtils.register(this);
        // Lets ImmersionBar size the status_bar_view placeholder so the header content starts
        // below the system status bar.
        ImmersionBar.setTitleBar(this, mRootView.findViewById(R.id.status_bar_view));

        initRecyclerView();
        // The profile button stays hidden until setUserInfo receives user data and shows it.
        Utils.hideView(btnPersonInfo);
        mRootView.findViewById(R.id.iv_mine_settings).setOnClickListener(view -> startActivity(new Intent(getActivity(), SettingMineActivity.class)));
    }
    @Override
    protected void onSecondResume() {
    }
    @Override
    protected void onLazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();


        // Runs on every resume, so coming back from the login or profile screens refreshes both
        // the header and the menu.
        if (LoginService.isAutoLogin()) {
            initUserData();
        } else {
            setUnLoginUser();
            setUserItemInfo();
        }
    }

    private void initRecyclerView() {
        LayoutUtil.setLinearLayoutVertical(userRecyclerView);
        // With no item animator, the whole-list notifyDataSetChanged in setUserItemInfo redraws
        // the rows without change animations.
        userRecyclerView.setItemAnimator(null);
        adapter_btn = new MultiTypeAdapter();
        adapter_btn.register(UserCenterItemBean.class, new UserCenterItemViewBinder( this));
        userRecyclerView.setAdapter(adapter_btn);
        adapter_btn.setItems(itemList);
        userRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Puts the header in the logged-out state: the login prompt text, no status label, profile
     * button or edit icon, and an empty description line.
     */
    private void setUnLoginUser() {
        textLogin.setText(R.string.login_or_register);
        Utils.hideView(headPortraitStatus, btnPersonInfo, ivUserEdit);
        tvUserInfo.setText("");
   }

    /**
     * Fetches the current user. On success it updates the header and the stored user before
     * rebuilding the menu. On failure or error it still rebuilds the menu from whatever user
     * LoginService already holds.
     */
    private void initUserData() {
        Api.requestUserInfo(new RequestCallback<UserRes>() {
            @Override
            public void onSucceed(UserRes userRes) {
                if (userRes != null) {
                    setUserInfo(userRes);
                    // Stores the response as JSON so that LoginService.getUser, which
                    // setUserItemInfo and the click handlers read, returns the fresh data.
                    LoginService.saveUser(JSON.toJSONString(userRes));
                    if (userRes.getData() != null) {
                        // Updates the auto-login record with the user's id; this is skipped when
                        // the payload has no data.
                        LoginService.updateAutoLogin(userRes.getData().getId());
                    }
                    // Posted after saveUser, so the menu rebuild sees the updated anchor flag.
                    postUserItemInfo();
                }
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                postUserItemInfo();
            }

            @Override
            public void onError() {
                postUserItemInfo();
            }
        });

    }

    /**
     * Queues setUserItemInfo on the main looper, so the rebuild of the adapter's list runs on the
     * UI thread whatever thread the request callback used.
     */
    private void postUserItemInfo() {
        new Handler(Looper.getMainLooper()).post(this::setUserItemInfo);
    }

    /**
     * Fills the header from the response on the UI thread. It does nothing if the fragment has no
     * activity or the payload has no data.
     */
    private void setUserInfo(UserRes userRes) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(()-> {
            UserRes.DataBean dataBean = userRes.getData();
            if (dataBean != null) {
                setHeadPortrait(userRes);

                // A missing nickname blanks the text instead of keeping the login prompt.
                if (StringUtils.isNotNull(dataBean.getNickName())) {
                    textLogin.setText(dataBean.getNickName());
                } else {
                    textLogin.setText("");
                }
                tvUserInfo.setText(TextUtils.isEmpty(dataBean.getDescription()) ? ResourceUtils.getString(R.string.default_profile) : dataBean.getDescription());
                // portraitAudit 0 loads portraitNew and any other value loads portrait; both fall
                // back to my_nor_head. setHeadPortrait uses the same field to show or hide the
                // status label.
                if (dataBean.getPortraitAudit() == 0) {
                    ImageUtils.loadImage(iconMine, dataBean.getPortraitNew(), R.mipmap.my_nor_head);
                } else {
                    ImageUtils.loadImage(iconMine, dataBean.getPortrait(), R.mipmap.my_nor_head);
                }
                Utils.showView(btnPersonInfo, ivUserEdit);
            }
        });

    }

    /**
     * text_login and icon_mine share one branch and open PersonInfoActivity, while personInfoBtn
     * opens the user's home page. In both branches a logged-out user is sent to login, and a
     * logged-in user with no stored user object gets no action.
     */
    @OnClick({R.id.text_login, R.id.personInfoBtn, R.id.icon_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_login:
            case R.id.icon_mine:
                if (LoginService.isAutoLogin()) {
                    if (LoginService.getUser() != null) {
                        startActivity(new Intent(getActivity(), PersonInfoActivity.class));
                    }
                } else {
                    LoginActivity.enterLogin(getActivity());
                }
                break;

            case R.id.personInfoBtn:
                if (LoginService.isAutoLogin()) {
                    if (LoginService.getUser() != null) {
                        MineHomePageActivity.enterActivity(getActivity(), LoginService.getUser().getData());
                    }
                } else {
                    LoginActivity.enterLogin(getActivity());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the status label, with its fixed text in white, only when portraitAudit is 0. Values 1
     * and 2 hide it, and any other value leaves the label as it was.
     */
    private void setHeadPortrait(UserRes bean) {
        if (bean.getData().getPortraitAudit() == 1) {
            headPortraitStatus.setVisibility(View.GONE);
        } else if (bean.getData().getPortraitAudit() == 0) {
            headPortraitStatus.setText("审核中…");
            headPortraitStatus.setTextColor(getResources().getColor(R.color.white));
            headPortraitStatus.setVisibility(View.VISIBLE);
        } else if (bean.getData().getPortraitAudit() == 2) {
            headPortraitStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches menu taps by item name. When logged out, every row opens login except two: the
     * row added with action MINE_SHARE shares ShareUtil.getUrl(1) without an invite code, and the
     * name exempted in the first check falls through to the logged-in handling.
     */
    @Override
    public void onItemClick(UserCenterItemBean mBean) {
       if(!LoginService.isAutoLogin() && !mBean.getItemName().equals("常见问题")){
           if (mBean.getItemName().equals("分享好友")) {
               ShareUtil.shareText(getActivity(),ShareUtil.getUrl(1),"");
           }else {
               LoginActivity.enterLogin(getContext());
           }
            return;
        }
        // When logged in, the share link is getUrl(7) with the user's invite code appended.
        // Nothing happens if no stored user data exists.
        if (mBean.getItemName().equals("分享好友")) {
            if (LoginService.getUser() != null && LoginService.getUser().getData() != null) {
                ShareUtil.shareText(getActivity(), ShareUtil.getUrl(7) + LoginService.getUser().getData().getInviteCode(),"");
            }
         }else if (mBean.getItemName().equals("发布动态")) {
            //跳转发布动态
            PostingActivity.enterForResult(getActivity(),1,null,0);
        } else if (mBean.getItemName().equals("我的收藏")) {
            //跳转我的收藏
            MyCollectionActivity.enter(getActivity());
        } else {
            // Rows without their own branch, such as the BROWSE_RECORD row, are opened by an
            // implicit intent carrying the row's action string.
            Intent intent = new Intent();
            intent.setAction(mBean.getAction());
            getActivity().startActivity(intent);
        }
    }
    
    /**
     * Rebuilds the menu from the stored user. Anchors (isAnchor == 1) first get three extra rows,
     * then every user gets five common rows, then a share row is added when
     * MenuUtil.displayPersonalOthers allows it. An anchor therefore sees 8 or 9 rows and anyone
     * else sees 5 or 6.
     */
    private void setUserItemInfo() {
        itemList.clear();
        // A null user or null data counts as not an anchor, so logged-out users get only the
        // common rows.
        if (LoginService.getUser() != null && LoginService.getUser().getData() !=null && LoginService.getUser().getData().getIsAnchor() == 1) {
            UserCenterItemBean bean = new UserCenterItemBean();
            bean.setItemIcon(R.drawable.icon_mine_room_manager);
            bean.setItemName("房间管理");
            bean.setAction("com.selnolor.android.action.ROOM_MANAGER");
            itemList.add(bean);


            UserCenterItemBean bean2 = new UserCenterItemBean();
            bean2.setItemIcon(R.drawable.icon_mine_live_replay);
            bean2.setItemName("直播历史");
            bean2.setAction("com.selnolor.android.action.LIVE_HISTORY");
            itemList.add(bean2);
            
            UserCenterItemBean bean3 = new UserCenterItemBean();
            bean3.setItemIcon(R.drawable.icon_mine_push_dynamic);
            bean3.setItemName("发布动态");
            bean3.setAction("com.selnolor.android.action.PUSH_TRENDS");
            itemList.add(bean3);
        }
        UserCenterItemBean bean = new UserCenterItemBean();
        bean.setItemIcon(R.drawable.icon_mine_collect);
        bean.setItemName("我的收藏");
        bean.setAction("com.selnolor.android.action.MINE_COLLECT");
        itemList.add(bean);



        UserCenterItemBean bean2 = new UserCenterItemBean();
        bean2.setItemIcon(R.drawable.icon_mine_active_center);
        bean2.setItemName("活动中心");
        bean2.setAction("com.selnolor.android.action.ACTIVE_CENTER");
        itemList.add(bean2);
        
        UserCenterItemBean bean3 = new UserCenterItemBean();
        bean3.setItemIcon(R.drawable.icon_mine_browse_record);
        bean3.setItemName("浏览记录");
        bean3.setAction("com.selnolor.android.action.BROWSE_RECORD");
        itemList.add(bean3);
        
        UserCenterItemBean bean4 = new UserCenterItemBean();
        bean4.setItemIcon(R.drawable.icon_mine_voice_history);
        bean4.setItemName("喇叭历史");
        bean4.setAction("com.selnolor.android.action.VOICE_HISTORY");
        itemList.add(bean4);


        UserCenterItemBean bean5 = new UserCenterItemBean();
        bean5.setItemIcon(R.drawable.icon_mine_feed_back);
        bean5.setItemName("意见反馈");
        bean5.setAction("com.selnolor.android.action.FEED_BACK");
        itemList.add(bean5);

        if (MenuUtil.displayPersonalOthers()) {
            UserCenterItemBean bean6 = new UserCenterItemBean();
            bean6.setItemIcon(R.drawable.icon_mine_share);
            bean6.setItemName("分享好友");
            bean6.setAction("com.selnolor.android.action.MINE_SHARE");
            itemList.add(bean6);
        }
       
        // Notifies the adapter on the UI thread. When this method is already running on the main
        // looper, runOnUiThread applies the change at once.
        if (getActivity() != null) {
            getActivity().runOnUiThread(()-> {
                if (adapter_btn != null) {
                    adapter_btn.notifyDataSetChanged();
                }
            });

        }
    }

    /**
     * Public entry point that forces the logged-out header and rebuilds the menu from whatever
     * user LoginService now returns.
     */
    public void updateNumber() {
        setUnLoginUser();
        setUserItemInfo();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }
}

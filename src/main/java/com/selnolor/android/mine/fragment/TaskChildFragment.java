/*
 * Shows one category's task list and sends each actionable task to the screen where it can be
 * done. The category id is read from the arguments on lazy load. A single non-paged request then
 * fills mItems. That request runs again on a later resume if the list is still empty and the
 * network is up. Clicks come from the row binder and pass through setTaskClick, which maps a
 * target string to a page, an activity or the lottery dialog. Pull-to-refresh and load-more are
 * turned off, so the lazy-load and resume paths are the only ways the list reloads.
 */
package com.selnolor.android.mine.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.competition.activity.SearchActivity;
import com.selnolor.android.guessing.activity.GuessingActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.subactivity.AnchorRankActivity;
import com.selnolor.android.mine.activity.MySubscribeActivity;
import com.selnolor.android.mine.activity.PersonInfoActivity;
import com.selnolor.android.mine.activity.SettingMineActivity;
import com.selnolor.android.mine.activity.SuggestionActivity;
import com.selnolor.android.mine.adapter.ActiveTaskTabViewBinder;
import com.selnolor.android.mine.entity.TaskList;
import com.selnolor.android.mine.entity.TaskListResponse;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ShareUtil;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.InviteEventDialog;

/**
 * 我的任务
 */
public class TaskChildFragment extends BaseRecyclerViewFragment {

    /**
     * Shared key, so getInstance writes and onLazyLoad reads the same argument.
     */
    private static final String CATEGORY_ID = "CATEGORY_ID";
    /**
     * Stays 0 when the fragment has no arguments, and 0 is then sent as the category.
     */
    private int categoryId;

    @Override
    protected void initViews() {
        super.initViews();
        // refresh and loadMore are empty here, so both gestures are disabled rather than left to
        // spin with no request behind them.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setPadding(0,0,0, ResourceUtils.dp2px(16));
        mRootView.findViewById(R.id.state_layout_recycler_view).setBackgroundColor(Color.TRANSPARENT);

        ActiveTaskTabViewBinder binder = new ActiveTaskTabViewBinder();
        // Only tasks whose state is 0 react to a click; for any other state the tap does nothing.
        binder.setOnClickTaskListener(bean -> {
            if(bean!=null) {
                if (bean.getState() == 0) {
                    // A target that fails StringUtils.isNotNull falls back to the "live" page.
                    // This is the same destination that unknown targets get in setTaskClick.
                    if(StringUtils.isNotNull(bean.getTarget())){
                        setTaskClick(bean.getTarget());
                    }else{
                        MainActivity.toPage(getActivity(), "live");
                    }
                }
            }
        });
        // Without this registration the adapter has no binder for TaskList rows, and the items
        // added in getTaskList could not be shown.
        mAdapter.register(TaskList.class,binder);
    }

    public static TaskChildFragment getInstance(int categoryId){

        TaskChildFragment fragment = new TaskChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CATEGORY_ID,categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        // The arguments must be read before getTaskList, because the request sends categoryId.
        if (getArguments() != null) {
            categoryId = getArguments().getInt(CATEGORY_ID,0);
        }

        getTaskList();
    }

    @Override
    protected void onSecondResume() {
        // Retries only when nothing is shown yet, for example after the first request failed. A
        // loaded list is not fetched again on each resume.
        if (mItems.size() == 0 && NetworkUtils.isNetAvailable()) {
            getTaskList();
        }
    }

    private void getTaskList(){

        Api.getTaskListInfo(categoryId,new RequestCallback<TaskListResponse>(){

            @Override
            public void onSucceed(TaskListResponse response) {

                // Clearing first replaces the list rather than appending. A null or empty response
                // therefore leaves an empty list, and the content state is still shown.
                mItems.clear();
                if(response!=null && !Utils.isEmpty(response.getList())){
                    mItems.addAll(response.getList());
                }
                refreshState(true);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                // An empty message shows no toast. The list is still notified, but the state
                // layout is left as it was.
                if(StringUtils.isNotNull(message)){
                    ToastUtils.showCenter(message);
                }
                refreshState(false);
            }

            @Override
            public void onError() {
                refreshState(false);
            }
        });
    }

    /**
     * The adapter is always notified. Only a success switches the state layout to content, so a
     * failure leaves whatever state was showing before.
     */
    private void refreshState(boolean isSuccess){

        mAdapter.notifyDataSetChanged();
        if(isSuccess){
            mStateLayout.showContent();
        }
    }

    @Override
    protected void refresh() {

    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_no_bgc;
    }

    private void setTaskClick(String target){

        // "task_type_main" shares the default branch, so it and any unrecognised target open the
        // "live" page. "task_type_sign_in" deliberately does nothing.
        switch (target){

            case "task_type_main":
            default:

                MainActivity.toPage(getActivity(), "live");

                break;

            case "task_type_match":
            case "task_type_attention":

               MainActivity.toPage(getActivity(), "score");
                break;

            case "task_type_sign_in":
                break;

            case "task_type_search":

                SearchActivity.startActivity(getActivity());
                break;

            case "task_type_my_subscribe":

                MySubscribeActivity.enter(getActivity());

                break;

            case "task_type_feedback":

                startActivity(new Intent(getActivity(), SuggestionActivity.class));

                break;

            case "task_type_mine":

                MainActivity.toPage(getActivity(), "userCenter");

                break;

            case "task_type_edit_info":

                // A logged-in session without a cached user opens nothing. A logged-out user is
                // sent to the login screen.
                if(LoginService.isAutoLogin()){

                    if(LoginService.getUser()!=null){
                        startActivity(new Intent(getActivity(), PersonInfoActivity.class));
                    }
                }else{
                    LoginActivity.enterLogin(getActivity());
                }
                break;

            case "task_type_settings":
                startActivity(new Intent(getActivity(), SettingMineActivity.class));
                break;

            case "task_type_anchor_rank":

                startActivity(new Intent(getActivity(), AnchorRankActivity.class));

                break;

            case "task_type_lottery_activity":

                showLottoDialog();

                break;
        }
    }

    /**
     * The login check comes before the activity check, so a logged-out user always gets the toast
     * and the login attempt.
     */
    private void showLottoDialog(){

        if(!LoginService.isAutoLogin()){

            ToastUtils.showCenter(R.string.toast_login_first);
            LoginActivity.enterLogin(getActivity());
            return;
        }

        // Building the dialog needs a live activity. The method returns quietly once the fragment
        // is detached.
        if(getActivity()==null){
            return;
        }

        InviteEventDialog dialog = new InviteEventDialog(getActivity());
        dialog.show();

        dialog.setOnClickListener(new InviteEventDialog.OnClickListener() {
            @Override
            public void onClickLotto() {
                // Opens GuessingActivity with the address that ShareUtil.getUrl(8) returns.
                GuessingActivity.enter(getActivity(), ShareUtil.getUrl(8));
            }

            @Override
            public void onClickInvite() {

                // The shared text needs the user's invite code, so nothing is shared when no user
                // is cached. The text is the promo sentence followed by ShareUtil.getUrl(7) and
                // then the invite code.
                if (LoginService.getUser() == null) {
                    return;
                }

                ShareUtil.shareText(getActivity(), "新用户注册" + ResourceUtils.getString(R.string.app_name)
                        + "，即可获得免费抽华为Mate 40 Pro+手机的机会，快来参与吧！"+ ShareUtil.getUrl(7)+ LoginService.getUser().getData().getInviteCode(),"");
            }
        });
    }
}

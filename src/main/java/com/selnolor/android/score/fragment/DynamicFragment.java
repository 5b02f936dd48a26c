/*
 * Shows a paged, pull-to-refresh list of community posts for one match, identified by the type and
 * matchId that getInstance stores and onCreate reads. Becoming visible, pull-to-refresh,
 * load-more, a shield or a successful post all go through initData. initData requests the current
 * page and either replaces or appends to mItems, the list the adapter renders. Row clicks from
 * CommunityInfoViewBinder open other screens or call like and report, which update the item or
 * reload. Each network callback checks isViewDestroyed before touching views, since a response can
 * arrive after onDestroyView.
 */
package com.selnolor.android.score.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.ImageViewerActivity;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.commom.dialog.CustomDialog;
import com.selnolor.android.commom.util.ToastUtil;
import com.selnolor.android.community.entity.PostListRes;
import com.selnolor.android.community.subActivity.CircleMainActivity;
import com.selnolor.android.community.subActivity.CommentDetailActivity;
import com.selnolor.android.community.subActivity.PostingActivity;
import com.selnolor.android.community.util.ReportUtil;
import com.selnolor.android.community.viewbinder.CommunityInfoViewBinder;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.expert.detail.ExpertPageActivity;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.score.settings.entity.ResTrue;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ShareUtil;
import com.selnolor.android.widget.ShieldAndReportPopup;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youqiu.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class DynamicFragment extends SupportFragment {
    private final static String TAG = "DynamicFragment";
    private static final String MATCH_ID = "extra_match_id";
    private static final String MATCH_TYPE = "extra_type";
    private int matchId;
    private int type;
    /**
     * 1-based page index sent to requestPostList. Refresh, visibility and post or shield results
     * reset it to 1, and each load-more adds 1 before requesting.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * maxTs and lastVisitTime are both sent with every request and both overwritten with the
     * response's maxTs on each successful load that has data. Nothing resets them, so a page-1
     * reload still carries the values from the previous load.
     */
    private long maxTs;
    private long lastVisitTime;

    /**
     * Request code that ties the posting screen's result to the reload in onActivityResult.
     */
    private static final int RQ_POSITING = 1234;

    @BindView(R.id.state_layout_recycler_view)
    protected StateLayout mStateLayout;
    @BindView(R.id.refresh_layout_recyclerview)
    protected SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    protected Toolbar toolbar;
    protected View statusBarView;
    protected MultiTypeAdapter mAdapter;
    /**
     * False from onCreateView until onDestroyView. Callbacks return early when it is true, because
     * the bound views and mAdapter have been nulled by then.
     */
    protected boolean isViewDestroyed = false;
    /**
     * The fragment changes this list in place and then notifies mAdapter. The list belongs to the
     * fragment rather than its view and is cleared only in onDestroy.
     */
    protected List mItems = new ArrayList<>();

    private Unbinder mBinder;

    /**
     * Arguments keep type and matchId when the system re-creates the fragment, which constructor
     * parameters would not.
     */
    public static DynamicFragment getInstance(int type, int matchId) {
        final DynamicFragment fragment = new DynamicFragment();
        final Bundle argument = new Bundle();
        argument.putInt(MATCH_TYPE, type);
        argument.putInt(MATCH_ID, matchId);
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both values stay 0 and are still sent to the API.
        if (getArguments() != null) {
            type = getArguments().getInt(MATCH_TYPE);
            matchId = getArguments().getInt(MATCH_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isViewDestroyed = false;
        View view = inflater.inflate(R.layout.fragment_community_information, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initViews, which uses mRecyclerView and mRefreshLayout. mBinder
        // is kept so onDestroyView can clear the bound fields.
        mBinder = ButterKnife.bind(this, view);
        statusBarView = view.findViewById(R.id.status_bar_view);
        toolbar = view.findViewById(R.id.toolbar);
        fitsLayoutOverlap();
        initViews();

        View mFloatingButtonPosting = view.findViewById(R.id.floating_button_posting);

        // The cast assumes the button's parent is a RelativeLayout; the 150dp bottom margin is
        // written into the existing params object.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFloatingButtonPosting.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, ResourceUtils.dp2px(150));
    }

    @OnClick(R.id.floating_button_posting)
    public void onViewClicked() {
        // Posting is only offered to a logged-in user. A RESULT_OK from PostingActivity is handled
        // in onActivityResult and reloads page 1.
        if (LoginService.isAutoLogin()) {
            Intent intent = new Intent(getContext(), PostingActivity.class);
            intent.putExtra("matchType", type);
            intent.putExtra("matchId", matchId);
            startActivityForResult(intent, RQ_POSITING);
        } else {
            LoginActivity.enterLogin(getContext());
        }
    }

    private void initViews() {
        //设置RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // mItems is handed to the adapter here, and afterwards it is only changed in place and
        // followed by notify calls.
        mAdapter = new MultiTypeAdapter();
        mAdapter.setItems(mItems);
        mRecyclerView.setAdapter(mAdapter);
        //设置SmartRefreshLayout
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

        // Rows of type PostListBean are drawn by this binder with its more and share buttons
        // turned off; the listener set below routes each row action.
        CommunityInfoViewBinder communityInfoViewBinder = new CommunityInfoViewBinder(getContext());
        communityInfoViewBinder.setShowMore(false);
        communityInfoViewBinder.setShowShareBtn(false);
        mAdapter.register(PostListRes.DataBean.PostListBean.class, communityInfoViewBinder);

        communityInfoViewBinder.setOnClickListener(new CommunityInfoViewBinder.OnClickListener() {
            @Override
            public void onClickMore(View anchor, final int position, final PostListRes.DataBean.PostListBean item) {
                ShieldAndReportPopup popup = new ShieldAndReportPopup(getContext());
                // Places the popup to the left of the anchor by the anchor's width plus 185dp, and
                // 30dp up.
                popup.showAsDropDown(anchor, -anchor.getWidth() - ResourceUtils.dp2px(185), -ResourceUtils.dp2px(30));
                popup.setOnCheckListener(new ShieldAndReportPopup.OnCheckListener() {
                    @Override
                    public void onClickShield() {
                        if (LoginService.isAutoLogin()) {
                            if (getContext() != null) {
                                CustomDialog dialog = new CustomDialog(getContext());
                                dialog.setMessage(ResourceUtils.getString(R.string.tip_shield_him_community));
                                dialog.setBtn_color_cancel(R.color.colorPrimary);
                                // Shielding needs login and a confirmation. Only the confirm
                                // button calls report, with choice 0 and type 1 for the post's id.
                                dialog.setCancel(ResourceUtils.getString(R.string.no_shielding), Dialog::dismiss);
                                dialog.setConfirm(ResourceUtils.getString(R.string.confirm), dialog1 -> {
                                    dialog1.dismiss();
                                    report(0, 1, item.getId());
                                });
                                dialog.show();
                            }
                        } else {
                            LoginActivity.enterLogin(getContext());
                        }
                    }

                    @Override
                    public void onClickReport(View view) {
                        if (LoginService.isAutoLogin()) {
                            // The report dialog supplies the choice, which is passed on with type
                            // 2.
                            ReportUtil.showReportDialog(view, type1 -> report(type1, 2, item.getId()));
                        } else {
                            LoginActivity.enterLogin(getContext());
                        }
                    }
                });
            }

            @Override
            public void onClickLike(final int position, final PostListRes.DataBean.PostListBean item) {
                if (LoginService.isAutoLogin()) {
                    // A like is only requested while hasLike is 0; otherwise a toast says the post
                    // is already liked.
                    if (item.getHasLike() == 0) {
                        like(position, item);
                    } else {
                        toast("您已点赞!");
                    }
                } else {
                    LoginActivity.enterLogin(getContext());
                }
            }

            @Override
            public void onClickShare(int position, PostListRes.DataBean.PostListBean item) {
                doShare(item.getId(), item.getTitle(), item.getImageList());
            }

            @Override
            public void onClickItem(int position, PostListRes.DataBean.PostListBean item) {
                CommentDetailActivity.enter(getContext(), item);
            }

            @Override
            public void onClickCircle(String circleName, int circleId, PostListRes.DataBean.PostListBean item) {
                CircleMainActivity.startActivity(getActivity(), item.getCircleId());
            }

            @Override
            public void onClickHeaderImg(PostListRes.DataBean.PostListBean item) {
                // userId is narrowed from long to int for the expert page.
                ExpertPageActivity.enter(getContext(), (int) item.getUserId(), 1);
            }

            @Override
            public void onClickImage(View view, List<?> imageList, int position, String s) {
                ImageViewerActivity.enter(getContext(), (ArrayList) imageList, position);
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs every time the fragment becomes visible, so paging is reset and the list is
        // reloaded from page 1, replacing whatever was loaded before.
        mStateLayout.showLoading();
        page = 1;
        initData(false);
    }

    private void doShare(int id, String title, List<String> imageList) {
        if (getActivity() == null) {
            return;
        }
        // The shared text is the title followed by ShareUtil.getUrl(4) and the post id, with no
        // separator; the title is also passed on its own.
        ShareUtil.shareText(getActivity(), title + ShareUtil.getUrl(4) + id, title);
    }

    /**
     * 屏蔽或举报
     *
     * @param type     1:屏蔽  2:举报
     * @param reportId 主贴Id
     */
    private void report(int choice, int type, int reportId) {
        // choice is 0 for a shield and the dialog's selection for a report. On success, a shield
        // reloads page 1 with isShield set, so the list is replaced, while a report only shows a
        // toast. A non-success code shows the server message, and a null body shows the generic
        // error.
        Api.requestCommunityReport(choice, type, reportId, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue res) {
                if (isViewDestroyed) {
                    return;
                }
                if (res != null) {
                    if (res.getCode() == ResConst.RES_CODE_SUCCESS) {
                        if (type == 1) {
                            toast("屏蔽成功");
                            page = 1;
                            initData(true);
                        } else {
                            toast("已举报成功，我们会尽快处理");
                        }
                    } else {
                        toast(res.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                // Unlike like, a failure here shows the server's message rather than the generic
                // error.
                toast(message);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                toastError();
            }
        });
    }

    /**
     * 爆料点赞
     *
     * @param position 点赞所在的位置
     * @param item     爆料
     */
    private void like(final int position, final PostListRes.DataBean.PostListBean item) {
        // On success the item is updated locally instead of reloading: hasLike becomes 1 and
        // likeNum rises by one, e.g. 4 to 5. Only that row is rebound, with the
        // "refresh_like_state" payload.
        Api.requestCommunityLikePost(item.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue res) {
                if (isViewDestroyed) {
                    return;
                }
                if (res != null) {
                    if (res.getCode() == ResConst.RES_CODE_SUCCESS) {
                        item.setHasLike(1);
                        item.setLikeNum(item.getLikeNum() + 1);
                        mAdapter.notifyItemChanged(position, "refresh_like_state");
                    } else {
                        toast(res.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                toastError();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                toastError();
            }
        });

    }

    /**
     * 初始化数据
     */
    private void initData(boolean isShield) {
        // The request sends page, pageSize 10, both timestamps, type and matchId; the two false
        // flags and the 0 are fixed.
        Api.requestPostList(page, pageSize, lastVisitTime,
                maxTs, false, false
                , 0, type, matchId, new RequestCallback<PostListRes>() {
                    @Override
                    public void onSucceed(PostListRes res) {
                        if (isViewDestroyed) {
                            return;
                        }
                        List<PostListRes.DataBean.PostListBean> newLists = new ArrayList<>();
                        // maxTs and lastVisitTime change only when the response has data. A null
                        // or empty post list leaves newLists empty rather than null.
                        if (res != null && res.getData() != null) {
                            maxTs = res.getData().getMaxTs();
                            lastVisitTime = maxTs;
                            if (res.getData().getPostList() != null && res.getData().getPostList().size() != 0) {
                                newLists.addAll(res.getData().getPostList());
                            }
                        }

                        // A shield reload or page 1 replaces the whole list; any other page
                        // appends. E.g. with 10 items and 10 new ones, mItems grows to 20 and rows
                        // 10 to 19 are reported as inserted.
                        if (isShield) {
                            setItems(newLists);
                        } else if (page == 1) {
                            setItems(newLists);
                        } else {
                            mItems.addAll(newLists);
                            mAdapter.notifyItemRangeInserted(mItems.size() - newLists.size(), newLists.size());
                            mRefreshLayout.finishLoadMore(true);
                        }

                        // The empty or content state follows the combined list, so an empty later
                        // page still shows the earlier items.
                        if (mItems.isEmpty()) {
                            mStateLayout.showEmpty(R.id.floating_button_posting);
                        } else {
                            mStateLayout.showContent();
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        if (isViewDestroyed) {
                            return;
                        }
                        // Both failure paths show the same error state, keeping the posting button
                        // id as in the empty state.
                        mStateLayout.showError(null, null, null, null, R.id.floating_button_posting);
                    }

                    @Override
                    public void onError() {
                        if (isViewDestroyed) {
                            return;
                        }
                        mStateLayout.showError(null, null, null, null, R.id.floating_button_posting);
                    }
                });

    }


    /**
     * finishRefresh is called on every replacement, including loads not started by a pull.
     */
    private void setItems(List<PostListRes.DataBean.PostListBean> postListBeans) {
        mItems.clear();
        mItems.addAll(postListBeans);
        mAdapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh(true);
    }

    /**
     * 让状态栏占位 view 或标题栏适配沉浸式状态栏
     */
    private void fitsLayoutOverlap() {
        // A status bar placeholder view takes priority; only when the layout has none is the
        // toolbar adjusted as the title bar.
        if (statusBarView != null) {
            ImmersionBar.setStatusBarView(this, statusBarView);
        } else {
            ImmersionBar.setTitleBar(this, toolbar);
        }
    }

    protected void loadMore() {
        initMoreData();
    }

    protected void refresh() {
        initRefreshData();
    }

    private void initMoreData() {
        // page is raised before the request, so the response is treated as an append.
        page += 1;
        initData(false);
    }

    private void initRefreshData() {
        page = 1;
        initData(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Set before the adapter and bindings are cleared, so later callbacks return early instead
        // of using the nulled fields.
        isViewDestroyed = true;
        if (mAdapter != null) {
            // The adapter is told it is detached from mRecyclerView; mAdapter then stays null
            // until the next onViewCreated.
            mAdapter.onDetachedFromRecyclerView(mRecyclerView);
            mAdapter = null;
        }
        if (mBinder != null) {
            mBinder.unbind();
            mBinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.w(TAG, "mItems clear");
        mItems.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.w(TAG, "onActivityResult" + requestCode + "::" + resultCode);
        switch (requestCode) {
            case RQ_POSITING:
                // Only a RESULT_OK from the posting screen shows the loading state and reloads
                // page 1; other results and request codes are ignored.
                if (resultCode == Activity.RESULT_OK) {
                    mStateLayout.showLoading();
                    page = 1;
                    initData(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Nothing is shown while detached. The toast is posted to the UI thread so it can be called
     * from any thread, and it uses MyApp's current activity as context rather than this fragment's
     * activity.
     */
    public void toast(String msg) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> new ToastUtil(MyApp.getContext().getCurrentActivity(), msg, Toast.LENGTH_SHORT).show());
        }
    }

    public void toastError() {
        if (getActivity() != null) {
            // Same as toast, but with a fixed busy message and this fragment's activity as
            // context.
            getActivity().runOnUiThread(() -> new ToastUtil(getActivity(), "系统繁忙,请稍后重试", Toast.LENGTH_SHORT).show());
        }
    }
}

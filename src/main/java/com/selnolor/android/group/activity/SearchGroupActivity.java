/*
 * Shows a paged list of recommended groups and, once the user submits a query from the keyboard,
 * paged search results in the same RecyclerView. PAGE, isSearch and the two lists are shared
 * state: refresh resets PAGE to 1, load-more increments it, and both dispatch to getRecommendData
 * or toSearch depending on isSearch. Each reply is handled on the UI thread and merged into
 * groupList by setAdapter. setNoData then picks which views show, falling back to the cached
 * recommendations when a search finds nothing. Tapping a group opens its chat, its info page, or a
 * verified join request.
 */
package com.selnolor.android.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseSupportActivity;
import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.commom.dialog.CustomVerifyDialog;
import com.selnolor.android.commom.util.MyStatusBarUtils;
import com.selnolor.android.group.adapter.RVGroupRecommendMainAdapter;
import com.selnolor.android.group.create.entity.ApplyJoinReq;
import com.selnolor.android.group.create.entity.GroupRecommendRes;
import com.selnolor.android.group.entity.GroupRecommendReq;
import com.selnolor.android.group.entity.GroupSearchReq;
import com.selnolor.android.http.HttpUtils;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.recommend.entity.RecListBean;
import com.selnolor.android.score.basketball.chat.util.KeyBoardUtils;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.selnolor.android.score.settings.entity.ResTrue;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索 群
 */
public class SearchGroupActivity extends BaseSupportActivity {

    private TextView title;
    private ImageView img_recommend;
    private TextView search_noResult;
    private EditText search_et;
    private ImageView delete_btn;

    private RecyclerView recyclerView_recommend;
    private RVGroupRecommendMainAdapter adapter;
    private List<RecListBean> mainList = new ArrayList<>();
    private RefreshLayout mRefreshLayout;

    /**
     * Current 1-based page. It is bumped before a load-more request and stepped back when the
     * reply fails or the query is blank, so the next load-more asks for the same page again.
     */
    private int PAGE = 1;
    private int PAGE_SIZE = 5;
    private int orderBy = 1;

    /**
     * groupList backs the adapter and holds what is on screen. groupList_recommend keeps every
     * recommendation page loaded so far, so an empty search can fall back to it.
     */
    private List<GroupRecommendRes.DataBean.ListBean> groupList = new ArrayList<>();
    private List<GroupRecommendRes.DataBean.ListBean> groupList_recommend = new ArrayList<>();
    /**
     * isSearch moves paging to search once a query is submitted, and nothing in this class sets it
     * back to false. isSearch_hasData records whether the latest search page had any items.
     */
    private boolean isSearch = false;
    private boolean isSearch_hasData = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        initStatusBarHeight_LinearLayout(R.id.layout_title);
        initView();
        initListener();
        initRefreshLayout();
        // The first recommendation page loads as soon as the screen opens.
        getRecommendData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_search;
    }

    private void initRefreshLayout() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                headerRefresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with PAGE at 2, load-more sets it to 3 before the request; if that
                // reply cannot be handled, the response handler puts it back to 2.
                PAGE++;
                if (isSearch) {
                    toSearch();
                } else {
                    getRecommendData();
                }
            }
        });
    }

    private void headerRefresh() {
        PAGE = 1;
        if (isSearch) {
            toSearch();
        } else {
            getRecommendData();
        }
    }

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        img_recommend = (ImageView) findViewById(R.id.img_recommend);
        search_noResult = (TextView) findViewById(R.id.search_noResult);
        search_et = (EditText) findViewById(R.id.search_et);
        delete_btn = (ImageView) findViewById(R.id.delete_btn);

        recyclerView_recommend = (RecyclerView) findViewById(R.id.recyclerView_recommend);
        LayoutUtil.setLinearLayoutVertical(recyclerView_recommend);
    }

    /**
     * 获取推荐列表
     */
    private void getRecommendData() {
        GroupRecommendReq req = new GroupRecommendReq();
        req.setPageNum(PAGE);
        req.setPageSize(PAGE_SIZE);
        String reqStr = JSON.toJSONString(req);
        HttpUtils.post(HttpConst.ADDRESS_GROUP_RECOMMEND, reqStr, result -> setRecommendData(result));
    }

    private void setRecommendData(String result) {
        runOnUiThread(() -> {
            try {
                // The loading indicator is dismissed before parsing, so it also closes when
                // parsing fails.
                dismissLoading();
                GroupRecommendRes res = JSON.parseObject(result, GroupRecommendRes.class);
                setAdapter(res);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, including a reply without data that fails inside setAdapter,
                // steps PAGE back, never below 1.
                if (PAGE > 1) {
                    PAGE--;
                }
            }
            // Runs on both the success and the failure path, so the refresh and load-more
            // indicators stop either way.
            setNoData();
        });
    }


    private void setSearchData(String result) {
        runOnUiThread(() -> {
            try {
                dismissLoading();
                GroupRecommendRes res = JSON.parseObject(result, GroupRecommendRes.class);
                // A null reply, null data, null list or empty list all count as no results.
                // setAdapter is still called, and for a null reply or null data it throws into the
                // catch below.
                if (res == null || res.getData() == null || res.getData().getList() == null || res.getData().getList().size() == 0) {
                    isSearch_hasData = false;
                } else {
                    isSearch_hasData = true;
                }
                setAdapter(res);
            } catch (Exception e) {
                e.printStackTrace();
                if (PAGE > 1) {
                    PAGE--;
                }
            }
            setNoData();
        });
    }

    private void setAdapter(GroupRecommendRes res) {
        // Page 1 replaces the list and later pages append, so a refresh or a new search starts
        // over while load-more grows the list.
        if (PAGE == 1) {
            groupList.clear();
        }
        groupList.addAll(res.getData().getList());

        // Only recommendation replies are copied into groupList_recommend, which setNoData adds
        // back into groupList when a search comes up empty.
        if (!isSearch) {
            if (PAGE == 1) {
                groupList_recommend.clear();
            }
            groupList_recommend.addAll(res.getData().getList());
        }

        if (adapter == null) {
            adapter = new RVGroupRecommendMainAdapter(SearchGroupActivity.this, groupList);
            recyclerView_recommend.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Both listeners are set again on every reply and look up groupList by position at tap
        // time. A joined group (isJoin above 0) opens its chat. Otherwise the join button starts
        // applyJoin, and an item tap opens GroupImfoActivity with the group id and join state.
        adapter.setOnJoinListener(position -> {

            if (groupList.get(position).getIsJoin() > 0) {
                toGroupChat(groupList.get(position));
            } else {
                applyJoin(position);
            }
        });

        adapter.setOnItemClickListener(position -> {
            if (groupList.get(position).getIsJoin() > 0) {
                toGroupChat(groupList.get(position));
            } else {
                Intent intent = new Intent(SearchGroupActivity.this, GroupImfoActivity.class);
                intent.putExtra("groupId", groupList.get(position).getId());
                intent.putExtra("jsJoin", groupList.get(position).getIsJoin());
                startActivity(intent);
            }
        });
    }

    //申请加入群组
    private void applyJoin(int position) {

        // A user without auto-login is sent to the login screen and no dialog is shown.
        if (!LoginService.isAutoLogin()) {
            startActivity(new Intent(SearchGroupActivity.this, LoginActivity.class));
            return;
        }

        CustomVerifyDialog dialog = new CustomVerifyDialog(SearchGroupActivity.this);
        // The join request is sent only once the verify dialog reports progress 100, and then only
        // after a 1000 ms delay that also closes the dialog.
        dialog.setOnProgress((progress, msg) -> {
            if (progress == 100) {

                new Handler().postDelayed(() -> {
                    dialog.dismiss();

                    ApplyJoinReq req = new ApplyJoinReq();
                    // The group id is read from groupList when the request is sent, using the
                    // position captured when the join button was pressed.
                    req.setGroupId(groupList.get(position).getId());
                    String reqStr = JSON.toJSONString(req);
                    HttpUtils.post(HttpConst.ADDRESS_GROUP_APPLY_JOIN, reqStr, result -> applyResult(result, position));
                }, 1000);
            }
        });
        dialog.show();

    }

    private void applyResult(String result, int position) {
        runOnUiThread(() -> {
            try {

                ResTrue rt = JSON.parseObject(result, ResTrue.class);
                if (rt.getCode() == ResConst.RES_CODE_SUCCESS) {
                    // On success the item is marked joined locally, so its button and item tap now
                    // lead to the chat without a reload.
                    groupList.get(position).setIsJoin(1);
                    adapter.notifyDataSetChanged();
                } else {
                    toast(rt.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                toastError();
            }
        });
    }


    private void initListener() {
        findViewById(R.id.backBtn).setOnClickListener(view -> finish());

        findViewById(R.id.delete_btn).setOnClickListener(v -> search_et.setText(""));
        // Only the keyboard's search action starts a search: it hides the keyboard, switches to
        // search mode and restarts from page 1. Other actions return false so their default
        // handling still runs.
        search_et.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyBoardUtils.hideKeyBoard(SearchGroupActivity.this, v);
                isSearch = true;
                PAGE = 1;
                toSearch();
                return true;
            }
            return false;
        });

        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button follows the trimmed text on every change, including the
                // setText("") made by the clear button itself.
                showDeleteBtn();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void toSearch() {
        // A blank query sends nothing. The load-more bump is undone and both indicators are
        // stopped here, because no reply will arrive to stop them. Example: load-more at PAGE 1
        // makes it 2, and this branch puts it back to 1.
        if (search_et.getText().toString().trim().length() == 0) {
            if (PAGE > 1) {
                PAGE--;
            }
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            return;
        }

        GroupSearchReq req = new GroupSearchReq();
        req.setPageNum(PAGE);
        req.setPageSize(PAGE_SIZE);
        req.setQuery(search_et.getText().toString().trim());
        String reqStr = JSON.toJSONString(req);
        HttpUtils.post(HttpConst.ADDRESS_GROUP_SEARCH, reqStr, new HttpUtils.CallBack() {
            @Override
            public void execute(String result) {
                setSearchData(result);
            }
        });

    }

    /**
     * 显示清除按钮
     */
    private void showDeleteBtn() {
        if (search_et.getText().toString().trim().length() == 0) {
            delete_btn.setVisibility(View.GONE);
        } else {
            delete_btn.setVisibility(View.VISIBLE);
        }

    }

    private void setNoData() {
        try {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            // In search mode, an empty groupList shows the no-result text and the recommendation
            // header, then refills the list from groupList_recommend. A non-empty list switches to
            // the results layout only when the latest page had items; an empty later page leaves
            // the views as they are.
            if (isSearch) {
                if (groupList.size() == 0) {
                    //没搜到数据
                    search_noResult.setVisibility(View.VISIBLE);
                    img_recommend.setVisibility(View.VISIBLE);

                    groupList.addAll(groupList_recommend);
                    adapter.notifyDataSetChanged();
                } else {
                    if (isSearch_hasData) {
                        //搜到结果
                        title.setText("搜索结果");
                        search_noResult.setVisibility(View.GONE);
                        img_recommend.setVisibility(View.GONE);
                        recyclerView_recommend.setVisibility(View.VISIBLE);
                        findViewById(R.id.layout_noData).setVisibility(View.GONE);
                    }
                }
            } else {
                //推荐
                search_noResult.setVisibility(View.GONE);
                img_recommend.setVisibility(View.VISIBLE);
                if (groupList.size() == 0) {
                    recyclerView_recommend.setVisibility(View.GONE);
                    findViewById(R.id.layout_noData).setVisibility(View.VISIBLE);
                } else {
                    title.setText("推荐群组");
                    recyclerView_recommend.setVisibility(View.VISIBLE);
                    findViewById(R.id.layout_noData).setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void toGroupChat(GroupRecommendRes.DataBean.ListBean item) {
        // Only the group id is passed on to open the chat.
        GroupImfoActivity.enterGroupChat(this, item.getId());
    }
}

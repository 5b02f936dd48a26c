/*
 * Lists the user's group-message records and lets the user delete one or create a new one.
 * getMessageRecord loads the full list in one request, replaces mItems, and then setRecordState
 * settles the loading, empty/content and refresh states. It runs on the first load, on
 * pull-to-refresh, and when the create screen returns the send result code. Deleting goes through
 * two popups: the row's remove menu, then a bottom confirm sheet, and only the sheet's confirm row
 * calls the delete API. A successful delete removes the matching item in place without reloading.
 */
package com.selnolor.android.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.commom.ImageViewerActivity;
import com.selnolor.android.commom.constant.Const;
import com.selnolor.android.commom.dialog.BottomPopup;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.message.adapter.GroupMessageRecordViewBinder;
import com.selnolor.android.message.entity.GroupMessageListBean;
import com.selnolor.android.message.entity.GroupMessageListResp;
import com.selnolor.android.message.util.GroupMessageRemovePopup;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.data.entity.BottomItem;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;

public class GroupMessageRecordActivity extends BaseRecyclerViewActivity {

    @BindView(R.id.ll_base_header) LinearLayout llBaseHeader;
    @BindView(R.id.tv_create_message) TextView tvCreateMessage;

    /**
     * Kept as a field so the sheet's item callback can dismiss its own sheet; each
     * showDeleteDialog call replaces it.
     */
    private BottomPopup mRemovePopup;

    /**
     * A non-Activity Context has no task of its own, so NEW_TASK is added there.
     */
    public static void enterActivity(Context context) {
        Intent intent = new Intent(context, GroupMessageRecordActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_message_record_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("群发消息");
        llBaseHeader.setBackgroundColor(Color.WHITE);
        // All records come in one response, so paging is turned off and loadMore stays empty.
        mRefreshLayout.setEnableLoadMore(false);

        GroupMessageRecordViewBinder groupMessageRecordViewBinder = new GroupMessageRecordViewBinder();
        groupMessageRecordViewBinder.setOnClickListener(new GroupMessageRecordViewBinder.OnClickListener() {
            @Override
            public void onImageClick(GroupMessageListBean listBean) {
                // The record's content is passed as the only image to view, opened at index 0.
                ArrayList<String> imagesList = new ArrayList<>();
                imagesList.add(listBean.getContent());
                ImageViewerActivity.enter(GroupMessageRecordActivity.this, imagesList, 0);
            }

            @Override
            public void onRemoveClick(View v, GroupMessageListBean listBean, int pos) {
                GroupMessageRemovePopup popup = new GroupMessageRemovePopup(GroupMessageRecordActivity.this);
                popup.setOnMenuClickListener(() -> {
                    showDeleteDialog(listBean, pos);
                    popup.dismiss();
                });
                // Places the menu 80dp above the tapped view's top edge on screen, centered
                // horizontally. For example, a view at y=600px with 80dp = 240px (density 3) puts
                // the popup at y=360.
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                popup.showAtLocation(v, Gravity.TOP | Gravity.CENTER_HORIZONTAL, location[0], location[1] - ResourceUtils.dp2px(80f));
            }
        });
        mAdapter.register(GroupMessageListBean.class, groupMessageRecordViewBinder);

        // Starts the create screen for a result so that a successful send can trigger a reload in
        // onActivityResult.
        tvCreateMessage.setOnClickListener(v -> startActivityForResult(new Intent(GroupMessageRecordActivity.this, GroupMessageSelectActivity.class), Const.SEND_GROUP_MESSAGE_REQUEST_CODE));
    }

    private void showDeleteDialog(GroupMessageListBean listBean, int pos) {
        // Row 0 is a prompt, row 1 confirms and row 2 cancels; the switch in onItemSelect depends
        // on this order.
        ArrayList<BottomItem> bottomList = new ArrayList<>();
        BottomItem item0 = new BottomItem();
        item0.setTitle("是否删除该条信息?");
        item0.setColorId(R.color.c_666666);
        item0.setTextSize_sp(14);
        bottomList.add(item0);
        BottomItem item1 = new BottomItem();
        item1.setTitle("确定");
        item1.setColorId(R.color.c_F26565);
        item1.setTextSize_sp(16);
        bottomList.add(item1);
        BottomItem item2 = new BottomItem();
        item2.setTitle("取消");
        item2.setColorId(R.color.c_333333);
        item2.setTextSize_sp(16);
        bottomList.add(item2);
        mRemovePopup = new BottomPopup(this, bottomList, new BottomPopup.OnVideoSelectClickListener() {
            @Override
            public void onItemSelect(int position) {
                // Position 0, the prompt row, matches no case, so tapping it leaves the sheet
                // open.
                switch (position) {
                    case 1:
                        deleteItemRecord(listBean, pos);
                        mRemovePopup.dismiss();
                        break;
                    case 2:
                        mRemovePopup.dismiss();
                        break;
                }
            }

            @Override
            public void onDismiss() {

            }
        });
        mRemovePopup.show(llBaseHeader);
    }

    @Override
    protected void initData() {
        super.initData();
        getMessageRecord();
    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected void refresh() {
        getMessageRecord();
    }

    private void getMessageRecord() {
        // Each load shows the global loading view, and every callback path ends in setRecordState,
        // which hides it again.
        showGlobalLoading();
        Api.getGroupMessageRecord(new RequestCallback<GroupMessageListResp>() {
            @Override
            public void onSucceed(GroupMessageListResp bean) {
                // The list is cleared before the null check, so a null or empty response leads to
                // the empty state rather than stale rows.
                mItems.clear();
                if (null != bean && !Utils.isEmpty(bean.getData())) {
                    mItems.addAll(bean.getData());
                }
                setRecordState();
            }

            @Override
            public void onFailed(int code, String msg) {
                // Shows the server's msg when StringUtils.isNotNull accepts it; otherwise a fixed
                // failure text is shown.
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter("获取群发列表数据失败");
                }
                // On failure mItems is left as it was, so earlier rows stay visible.
                setRecordState();
            }

            @Override
            public void onError() {
                ToastUtils.showCenter("获取群发列表数据失败");
                setRecordState();
            }
        });
    }

    private void setRecordState() {
        dismissGlobalLoading();
        // Rebinds the whole list, because getMessageRecord replaces every item.
        mAdapter.notifyDataSetChanged();
        if (Utils.isEmpty(mItems)) {
            mStateLayout.showEmpty(R.drawable.bg_no_data_style_2, "暂无数据");
        } else {
            mStateLayout.showContent();
        }
        // Ends the pull-to-refresh animation only if one is running; loads started from initData
        // or onActivityResult may have none.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
    }

    private void deleteItemRecord(GroupMessageListBean listBean, int pos) {
        showGlobalLoading();
        // The record id sent to the server is also the key used to find the row to remove on
        // success.
        Api.deleteGroupMessageRecord(listBean.getId(), new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString bean) {
                dismissGlobalLoading();
                // Removes the record by its id: the list may have changed since the menu was opened.
                for (int i = 0; i < mItems.size(); i++) {
                    if (((GroupMessageListBean) mItems.get(i)).getId() == listBean.getId()) {
                        mItems.remove(i);
                        // notifyItemRemoved with the found index updates only that row instead of
                        // rebinding the whole list.
                        mAdapter.notifyItemRemoved(i);
                        break;
                    }
                }
                // Shows the empty state once the last record is gone; otherwise the content view
                // is left as it is.
                if (Utils.isEmpty(mItems)) {
                    mStateLayout.showEmpty(R.drawable.bg_no_data_style_2, "暂无数据");
                }
                ToastUtils.showCenter("删除成功");
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissGlobalLoading();
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter("删除失败");
                }
            }

            @Override
            public void onError() {
                dismissGlobalLoading();
                ToastUtils.showCenter("删除失败");
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the create screen returns the send result code; a back press or any
        // other result keeps the current list.
        if (requestCode == Const.SEND_GROUP_MESSAGE_REQUEST_CODE && resultCode == Const.SEND_GROUP_MESSAGE_RESULT_CODE) {
            getMessageRecord();
        }
    }
}

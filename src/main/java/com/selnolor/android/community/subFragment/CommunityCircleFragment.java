/*
 * Shows circles grouped by category: tapping a category fills the main list with that category's
 * circles. Both lists come from one community request, which is stored in mCommunityAllRes.
 * Category 0 is treated as the user's followed circles. attentionMap holds followed circle ids and
 * sets each circle's follow flag whenever a category is chosen. A follow or unfollow sends a
 * request and, on success, updates the row, category 0's children and the map together, while mode
 * decides whether a click returns the circle to SelectCircleActivity or opens CircleMainActivity.
 */
package com.selnolor.android.community.subFragment;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.community.entity.Circle;
import com.selnolor.android.community.entity.CommunityAllRes;
import com.selnolor.android.community.subActivity.CircleMainActivity;
import com.selnolor.android.community.subActivity.SelectCircleActivity;
import com.selnolor.android.community.viewbinder.CircleCateItemViewBinder;
import com.selnolor.android.community.viewbinder.CircleItemViewBinder;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.score.settings.entity.ResTrue;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityCircleFragment extends BaseRecyclerViewFragment {
    /**
     * Bundle key for the mode argument; onCreate reads it back into mode.
     */
    private static final String MODE_ATTENTION = "mode_attention";
    /**
     * Bundle key for the circle id handed to CircleItemViewBinder; when the fragment comes from
     * getInstance(mode) it is absent and circleId_selected stays 0, Bundle's default.
     */
    public static final String INTENT_ID = "INTENT_ID";
    @BindView(R.id.recycler_view_category)
    RecyclerView rvCategory;

    private MultiTypeAdapter cateAdapter = new MultiTypeAdapter();
    /**
     * Backing list of cateAdapter, set once in initViews, so getData clears and refills this same
     * instance instead of replacing it.
     */
    private List cateItems = new ArrayList();
    /**
     * Kept across view recreation, since initViews only builds it when null; attention reads its
     * selected index to tell whether the followed tab is showing.
     */
    private CircleCateItemViewBinder cateItemViewBinder;

    private CommunityAllRes mCommunityAllRes;
    /**
     * Circle id to follow status; getChildList treats any id with an entry as followed and any
     * missing id as not followed.
     */
    private Map<Integer, Object> attentionMap = new HashMap<>();
    public int mode = 1;// 1选择圈子
    /**
     * Index of the category whose circles fill the main list; it starts at 1, so the first load
     * shows the second category, not the followed one.
     */
    private int position_child = 1;
    private int circleId_selected;

    /**
     * Mode-only factory; no circle id is put in the arguments.
     */
    public static CommunityCircleFragment getInstance(int mode){
        CommunityCircleFragment fragment = new CommunityCircleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MODE_ATTENTION, mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static CommunityCircleFragment getInstance(int mode,int id){
        CommunityCircleFragment fragment = new CommunityCircleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MODE_ATTENTION, mode);
        bundle.putInt(INTENT_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults stay: mode 1 and circle id 0.
        if (getArguments()!=null){
            mode = getArguments().getInt(MODE_ATTENTION);
            circleId_selected = getArguments().getInt(INTENT_ID);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_community;
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected void refresh() {
        getData();
        // The refresh indicator closes right away, not when the request returns.
        mRefreshLayout.finishRefresh();
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        getData();
    }

    @Override
    protected void onSecondResume() {
        getData();
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Paging is off, matching the empty loadMore.
        mRefreshLayout.setEnableLoadMore(false);

        // initLayoutManager returns a new instance per call, so the category list gets its own
        // vertical manager rather than sharing the main list's.
        rvCategory.setLayoutManager(initLayoutManager());
        cateAdapter.setItems(cateItems);
        rvCategory.setAdapter(cateAdapter);

        if (cateItemViewBinder == null) {
            cateItemViewBinder = new CircleCateItemViewBinder();
            // The listener's second argument is ignored; only the tapped index drives tabChange.
            cateItemViewBinder.setOnCateSelectListener((i, t) -> tabChange(i));
        }
        cateAdapter.register(CommunityAllRes.DataBean.class, cateItemViewBinder);

        // A fresh row binder per view creation, carrying the mode and the preselected circle id.
        CircleItemViewBinder binder = new CircleItemViewBinder(mode,circleId_selected);
        binder.setOnClickListener(new CircleItemViewBinder.OnClickListener() {
            @Override
            public void onAttentionListener(int position, Circle item) {
                // Following needs a login; otherwise the login screen opens and nothing is sent.
                if(LoginService.isAutoLogin()){
                    attention(position, item);
                }else{
                    LoginActivity.enterLogin(getContext());
                }
            }

            @Override
            public void onClickListener(int position, Circle bean) {
                if(mode == 1 ){
                    // In mode 1 the host activity must be SelectCircleActivity, or the cast
                    // throws.
                    if(getActivity()!=null){
                        ((SelectCircleActivity)getActivity()).setSelectResult(bean);
                    }
                }else{
                    CircleMainActivity.startActivity(getContext(),bean);
                }

            }
        });
        mAdapter.register(Circle.class, binder);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * mCommunityAllRes must already be loaded, since it is read here without a null check.
     */
    private void tabChange(int position) {
        this.position_child = position;
        Log.w(TAG, "tabChange:" + position);
        if (Utils.isEmpty(mCommunityAllRes.getData().get(position).getChildren())) {
            //该分组为空
            Log.w(TAG, "tabChange: isEmpty");
            // A category with no children shows an empty state and leaves the previous rows in
            // mItems.
            mStateLayout.showEmpty(null, position == 0 ? "您还没有关注的圈子哦~" : ResourceUtils.getString(R.string.no_data));
        } else {
            List<Circle> childrenList = getChildList(position);
            mItems.clear();
            //有数据，但是我的关注列表中，删除cancel的
            if(childrenList.size()==0){
                Log.w(TAG, "tabChange: childrenList isEmpty");
                mStateLayout.showEmpty(R.mipmap.empty_state_nodata_small,position == 0 ? "您还没有关注的圈子哦~" : ResourceUtils.getString(R.string.no_data));
            }else{
                mItems.addAll(childrenList);
                mStateLayout.showContent();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Recomputes each child's follow flag from attentionMap and returns the rows to show. Example:
     * the map holds id 5 and the category has ids 5 and 7; the flags become 1 and 0, and for
     * category 0 only 5 is returned, for any other both are.
     */
    private List<Circle> getChildList(int position) {
        List<Circle> childrenList = new ArrayList<>();
        for(int i=0;i<mCommunityAllRes.getData().get(position).getChildren().size();i++){
            int circleId = mCommunityAllRes.getData().get(position).getChildren().get(i).getId();
            // Only presence in the map counts, not the stored value.
            int attentionStatus = attentionMap.get(circleId) == null ? 0 : 1;
            mCommunityAllRes.getData().get(position).getChildren().get(i).setFollow(attentionStatus);
            //如果是我的关注，被删除的加载不出来
            if(position==0&&attentionStatus==0){
                //跳过
                continue;
            }
            childrenList.add(mCommunityAllRes.getData().get(position).getChildren().get(i));
        }
        return childrenList;
    }

    /**
     * Sends the toggled follow state for one circle; position is the row index in mItems at click
     * time.
     */
    private void attention(final int position, Circle item) {
        // A circle with follow 0 gets followed (1); any other value unfollows (0).
        final int attentionStatus = item.getFollow() == 0 ? 1 : 0;//1添加 0取消
        Api.requestCommunityFollow(item.getId(), attentionStatus, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue rt) {
                if (isViewDestroyed) return;
                // On the followed tab the row is removed by index from both mItems and category
                // 0's children, which relies on the two lists lining up as tabChange built them.
                if(cateItemViewBinder.getSelectedIndex()==0){
                    //如果是我的关注，取消需要移除
                    mItems.remove(position);
                    mCommunityAllRes.getData().get(0).getChildren().remove(position);
                    mAdapter.notifyItemRemoved(position);
                    if(mItems.size()==0){
                        //已经删空了，显示空页面
                        mStateLayout.showEmpty(R.mipmap.empty_state_nodata_small,"您还没有关注的圈子哦~");
                    }
                    addAttentionToMap(item.getId(), 0);
                }else{
                    item.setFollow(attentionStatus);
                    // Payload 0 asks for a partial rebind of that row.
                    mAdapter.notifyItemChanged(position, 0);
                }

                // A new follow is appended to category 0 and recorded in the map, so the followed
                // tab shows it the next time it is selected.
                if (attentionStatus == 1) {
                    // Category 0 may have come back with null children, so a list is created
                    // before appending.
                    if(mCommunityAllRes.getData().get(0).getChildren()==null){
                        mCommunityAllRes.getData().get(0).setChildren(new ArrayList<>());
                    }
                    if(mode==1||mode==3){
                        mCommunityAllRes.getData().get(0).getChildren().add(item);
                        addAttentionToMap(item.getId(), 1);
                    }else{
                        mCommunityAllRes.getData().get(0).getChildren().add(item);
                        addAttentionToMap(item.getId(), 1);
                    }
                } else {
                    if(Utils.isEmpty(mCommunityAllRes.getData().get(0).getChildren())){
                        return;
                    }
                    int position = -1;
                    // Searched by id, because a row position from another tab does not match
                    // category 0's order.
                    for(int i=0;i<mCommunityAllRes.getData().get(0).getChildren().size();i++){
                        if(mCommunityAllRes.getData().get(0).getChildren().get(i).getId()==item.getId()){
                            position = i;
                            addAttentionToMap(item.getId(), 0);
                            break;
                        }
                    }
                    if(position!=-1){
                        mCommunityAllRes.getData().get(0).getChildren().remove(position);
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Failures only toast; the row keeps its old state.
                if (isViewDestroyed) return;
                toast(message);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                toastError();
            }
        });
    }

    /**
     * Holds followed ids only: status 1 stores the id, any other status removes it.
     */
    private void addAttentionToMap(int circleId, int status) {
        if (status == 1) {//0未关注1已关注
            attentionMap.put(circleId, status);
        } else {
            attentionMap.remove(circleId);
        }
    }

    /**
     * Rebuilds the map from category 0 on the calling thread, before getData fills the lists.
     */
    private void initMap() {
        // Cleared first, so a response without category 0 children leaves no followed ids.
        attentionMap.clear();
        if (mCommunityAllRes == null || Utils.isEmpty(mCommunityAllRes.getData()) || mCommunityAllRes.getData().get(0) == null || Utils.isEmpty(mCommunityAllRes.getData().get(0).getChildren()))
            return;
        for (int i = 0; i < mCommunityAllRes.getData().get(0).getChildren().size(); i++) {
            attentionMap.put(mCommunityAllRes.getData().get(0).getChildren().get(i).getId()
                    , mCommunityAllRes.getData().get(0).getChildren().get(i).getFollow());
        }
    }

    /**
     * Loads every category with its circles and rebuilds both lists; called from lazy load,
     * refresh, later resumes and the retry button.
     */
    private void getData() {
        Api.requestCommunityAllList(new RequestCallback<CommunityAllRes>() {
            @Override
            public void onSucceed(CommunityAllRes response) {
                if (isViewDestroyed) return;
                // Stored even when the response is null or empty.
                mCommunityAllRes = response;
                if (response == null || Utils.isEmpty(response.getData())) {
                    cateItems.clear();
                    cateAdapter.notifyDataSetChanged();
                    mStateLayout.showEmpty();
                } else {
                    initMap();
                    cateItems.clear();
                    cateItems.addAll(response.getData());
                    cateAdapter.notifyDataSetChanged();
                    // Unlike tabChange, these rows are the raw children, not filtered or reflagged
                    // through getChildList.
                    if (Utils.isEmpty(response.getData().get(position_child).getChildren())) {
                        mStateLayout.showEmpty(null, position_child == 0 ? "您还没有关注的圈子哦~" : ResourceUtils.getString(R.string.no_data));
                    } else {
                        mStateLayout.showContent();
                        mItems.clear();
                        mItems.addAll(response.getData().get(position_child).getChildren());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) return;
                // The retry button calls getData again with the same callbacks.
                mStateLayout.showError(0, ResourceUtils.getString(R.string.no_net), "重新加载", v -> getData());
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                mStateLayout.showError(0, ResourceUtils.getString(R.string.no_net), "重新加载", v -> getData());
            }
        });
    }

}

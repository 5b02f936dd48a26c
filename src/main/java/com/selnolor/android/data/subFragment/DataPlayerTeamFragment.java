/*
 * Shared base for the player and team statistics screens, with a horizontal category strip above a
 * vertical result list. onLazyLoad fills the strip from the string array named by getCateArray and
 * then calls requestDetail. Tapping a category stores its id in stateType, lets the subclass react
 * through onCateSelected and requests again. Pull-to-refresh also calls requestDetail, and
 * load-more is switched off.
 */
package com.selnolor.android.data.subFragment;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.data.adapter.DataPlayerTitleViewBinder;
import com.selnolor.android.data.entity.DataPlayerTitleBean;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class DataPlayerTeamFragment extends DataDetailFragment {

    @BindView(R.id.recycler_view_title)
    RecyclerView rvCategory;
    @BindView(R.id.valueTitle)
    TextView mDiffTitle;

    private List cateItems;
    private MultiTypeAdapter cateAdapter;
    /**
     * Id of the selected category. It starts at 1, the id onLazyLoad gives to the first category.
     */
    protected int stateType = 1;

    /**
     * The list and adapter exist from construction, so initViews can attach them to rvCategory
     * before any category is loaded.
     */
    public DataPlayerTeamFragment() {
        cateItems = new ArrayList();
        cateAdapter = new MultiTypeAdapter();
    }

    @Override
    protected void refresh() {
        requestDetail();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected void onLazyLoad() {
        List<DataPlayerTitleBean> categories = new ArrayList<>();
        String[] arrTitle = ResourceUtils.getStringArray(getCateArray());
        // Ids start at 1 and follow array order, so an array of three titles gets ids 1, 2 and 3.
        int i = 1;
        for (String cate : arrTitle) {
            categories.add(new DataPlayerTitleBean(cate, i));
            i++;
        }
        cateItems.clear();
        cateItems.addAll(categories);
        cateAdapter.notifyDataSetChanged();
        mStateLayout.showLoading(R.id.layout_title);
        requestDetail();
    }

    protected abstract void requestDetail();

    protected abstract int getCateArray();

    @Override
    protected void onSecondResume() {
        // With no loaded items the request runs again; otherwise the existing content is shown
        // again without a request.
        if (Utils.isEmpty(mItems)) {
            mStateLayout.showLoading(R.id.layout_title);
            requestDetail();
        } else {
            mStateLayout.showContent();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        rvCategory.setLayoutManager(
                new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        cateAdapter.setItems(cateItems);
        rvCategory.setAdapter(cateAdapter);
        DataPlayerTitleViewBinder viewBinder =
                new DataPlayerTitleViewBinder((position, bean) -> {
                    stateType = bean.getId();
                    onCateSelected(position);
                    requestDetail();
                });
        cateAdapter.register(DataPlayerTitleBean.class, viewBinder);
        mRefreshLayout.setEnableLoadMore(false);
    }

    protected abstract void onCateSelected(int position);


}

/*
 * Shows a vertical list of courts for one city, read from JSON kept in shared preferences instead
 * of being fetched, so pull-to-refresh and load-more are switched off and their hooks do nothing.
 * The list starts with the key "bj" on lazy load. Tapping the location label opens a bottom popup
 * of city names, and the tapped position picks another key for getData, which replaces the
 * inherited mItems and redraws. Tapping a court row goes through CourtItemViewBinder's listener to
 * showCourtDialog, which keeps at most one CommonDialog open at a time.
 */
package com.selnolor.android.bookcourt;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.bookcourt.adapter.CourtItemViewBinder;
import com.selnolor.android.bookcourt.bean.CourtBean;
import com.selnolor.android.bookcourt.bean.CourtListResponse;
import com.selnolor.android.commom.dialog.CommonDialog;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.bottompopumenu.IOSBottomListPopupWindow;
import com.selnolor.android.widget.bottompopumenu.IOSMenuItemViewBinder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class BookCourtFragment extends BaseRecyclerViewFragment {

    /**
     * Location label; its text is replaced with the chosen city name, so it names the list that is
     * loaded.
     */
    private TextView tvLocation;
    /**
     * The dialog opened last, kept so that a later tap can close it before opening another.
     */
    private CommonDialog dialog;



    public static BookCourtFragment getInstance() {
        return new BookCourtFragment();
    }

    @Override
    protected void refresh() {

    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected void onSecondResume() {

    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
    }


    @Override
    protected void onLazyLoad() {

        // Loads the key that matches the label text set in initViews and the first entry of the
        // popup list.
        getData("bj");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_book_court;
    }

    @Override
    protected void initViews() {

        // Called first, ahead of the lines that use the inherited mRefreshLayout, mAdapter and
        // mRootView.
        super.initViews();
        // Both gestures are disabled because refresh and loadMore have empty bodies; the list
        // changes only through getData.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);


        CourtItemViewBinder courtItemViewBinder = new CourtItemViewBinder();
        // Row taps open the detail dialog for the tapped court; the position argument is ignored
        // here.
        courtItemViewBinder.setItemClickListener((position, item) -> showCourtDialog(item));

        // Ties CourtBean entries in mItems to this binder so the adapter can draw them.
        mAdapter.register(CourtBean.class, courtItemViewBinder);


        tvLocation = (TextView) mRootView.findViewById(R.id.tv_btn_edit);
        tvLocation.setText("北京");
        tvLocation.setOnClickListener(v -> showCountryList());
        tvLocation.setCompoundDrawablePadding(ResourceUtils.dp2px(4));
        tvLocation.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(R.drawable.icon_city), null, null, null);


        Utils.hideView(mRootView.findViewById(R.id.iv_back));
        ((TextView) mRootView.findViewById(R.id.tv_title)).setText("球场信息");
    }

    private void showCountryList() {
        if (getActivity() == null) {
            return;
        }
        IOSBottomListPopupWindow iosBottomListPopupWindow = new IOSBottomListPopupWindow(getActivity());
        iosBottomListPopupWindow.show();
        List<Object> items = new ArrayList<>(2);
        items.add("北京");
        items.add("上海");
        items.add("广州");
        items.add("深圳");
        items.add("成都");
        items.add("重庆");
        items.add("天津");
        items.add("长沙");
        items.add("武汉");
        items.add("杭州");

        IOSMenuItemViewBinder menuItemViewBinder = new IOSMenuItemViewBinder();
        // Each position maps to a fixed storage key. For example, tapping index 3 sets the label
        // to the fourth name and calls getData("sz"); any index past 9 falls back to "bj".
        menuItemViewBinder.setOnItemClickListener(position -> {
            iosBottomListPopupWindow.dismiss();
            tvLocation.setText((String)items.get(position));

            if (position == 0) {
                getData("bj");
            } else if (position == 1) {
                getData("sh");
            } else if (position == 2) {
                getData("gd");
            } else if (position == 3) {
                getData("sz");
            } else if (position == 4) {
                getData("cd");
            } else if (position == 5) {
                getData("cq");
            } else if (position == 6) {
                getData("tj");
            } else if (position == 7) {
                getData("cs");
            } else if (position == 8) {
                getData("wh");
            } else if (position == 9) {
                getData("hz");
            } else {
                getData("bj");
            }
        });
        iosBottomListPopupWindow.register(String.class, menuItemViewBinder);
        iosBottomListPopupWindow.addAll(items);
    }

    private void getData(String key) {
        // Precondition: a JSON string must be stored under key, and its parsed content list
        // becomes the new list.
        CourtListResponse courtListResponse = new Gson().fromJson(SharedPreferencesUtil.getJson(MyApp.getContext(), key), CourtListResponse.class);

        // The old rows are cleared first, so switching city replaces the list instead of appending
        // to it.
        mItems.clear();
        mItems.addAll(courtListResponse.getContent());
        mAdapter.notifyDataSetChanged();
        // Switches the state layout to the list, even when the loaded list is empty.
        mStateLayout.showContent();
    }

    private void showCourtDialog(CourtBean courtBean) {
        // Taps that arrive with no item, or after the fragment has lost its activity, are ignored.
        if (courtBean == null || getActivity() == null) {
            return;
        }
        // Closes the dialog from an earlier tap so that dialogs do not stack.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new CommonDialog(getActivity());
        dialog.setMessage(courtBean.showInfo());
        dialog.show();
    }
}

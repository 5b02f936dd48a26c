/*
 * Shows a team's transfer records for one season, split into an incoming list and an outgoing
 * list. initView reads the team id and logo from the intent and gives each RecyclerView its own
 * MultiTypeAdapter and backing list. initData then fetches the available years, picks the first
 * one, and requests both record types for it. Each record response refills its list, shows the
 * summed fee in its header, and shows or hides both sections depending on which lists are empty.
 * Tapping the year row opens a wheel picker over the fetched years, and choosing a year repeats
 * the two record requests.
 */
package com.selnolor.android.data.team.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.data.entity.FBTeamTransferModel;
import com.selnolor.android.data.entity.FBTeamTransferResponse;
import com.selnolor.android.data.entity.FBTeamTransferYearResponse;
import com.selnolor.android.data.team.adapter.FBTeamTransferRecordViewBinder;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.utils.CommonUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TeamTransferActivity extends BaseActivity {

    @BindView(R.id.iv_team_logo)
    ImageView ivTeamLogo;
    @BindView(R.id.tv_current_year)
    TextView tvCurrentYear;
    @BindView(R.id.tv_in_money_tag)
    TextView tvInMoneyTag;
    @BindView(R.id.tv_out_money_tag)
    TextView tvOutMoneyTag;
    @BindView(R.id.rv_transfer_in)
    RecyclerView rvTransferIn;
    @BindView(R.id.rv_transfer_out)
    RecyclerView rvTransferOut;
    @BindView(R.id.rl_transfer_in)
    RelativeLayout rlTransferIn;
    @BindView(R.id.rl_transfer_out)
    RelativeLayout rlTransferOut;

    /**
     * Read from the "teamId" intent extra in initView and sent with every request; a missing extra
     * yields 0, which is still sent.
     */
    private Integer teamId;
    private String logo;
    /**
     * Picker position of the last chosen year, used to preselect it when the picker reopens; it
     * starts at 0, which matches the first year that getTransferYear loads.
     */
    private int defaultIndex = 0;
    private String yearValue;
    /**
     * Years from the year request, kept in server order; they are the picker options, and while
     * the list is empty showYear shows a toast instead of opening.
     */
    private List<String> popupList = new ArrayList<>();
    /**
     * Handed to the adapters in initView and afterwards only cleared and refilled in place, so
     * each adapter keeps reading the same list object.
     */
    private List mInItems = new ArrayList<>();
    private List mOutItems = new ArrayList<>();
    private MultiTypeAdapter mInAdapter = new MultiTypeAdapter();
    private MultiTypeAdapter mOutAdapter = new MultiTypeAdapter();
    /**
     * Kept as fields so each record response can pass its type to the matching binder before that
     * adapter refreshes.
     */
    private FBTeamTransferRecordViewBinder inViewBinder;
    private FBTeamTransferRecordViewBinder outViewBinder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_transfer;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected void initData() {
        // The overlay is dismissed by a record response, or by the year request when it fails or
        // returns no years.
        showGlobalLoading();
        getTransferYear();
    }

    /**
     * Fetches the team's season list; a non-empty result selects the first season, shows it, and
     * requests incoming (type 1) and outgoing (type 2) records for it.
     */
    private void getTransferYear() {
        Api.requestFBTeamTransferYearInfo(teamId, new RequestCallback<FBTeamTransferYearResponse>() {
            @Override
            public void onSucceed(FBTeamTransferYearResponse response) {
                // Clearing before refilling keeps repeated loads from appending duplicate years.
                if (!popupList.isEmpty()) {
                    popupList.clear();
                }
                if (response != null && !response.getData().isEmpty()) {
                    popupList.addAll(response.getData());
                    // Index 0 becomes the initial season, which agrees with defaultIndex starting
                    // at 0.
                    yearValue = response.getData().get(0);
                    getTransferRecord(1, yearValue);
                    getTransferRecord(2, yearValue);
                    tvCurrentYear.setText(yearValue);
                } else {
                    // With no seasons no record request follows, so the loading overlay has to be
                    // dismissed here.
                    dismissGlobalLoading();
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                dismissGlobalLoading();
                ToastUtils.showCenter(errorMsg);
            }

            @Override
            public void onError() {
                dismissGlobalLoading();
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    /**
     * type 1 fills the incoming list and any other value fills the outgoing list; the two requests
     * are sent back to back and may complete in either order.
     */
    private void getTransferRecord(final int type, String year) {
        Api.requestFBTeamTransferInfo(teamId, type, year, new RequestCallback<FBTeamTransferResponse>() {
            @Override
            public void onSucceed(FBTeamTransferResponse response) {
                // Whichever record response arrives first dismisses the overlay; the second one
                // calls dismiss again.
                dismissGlobalLoading();
                if (response != null) {
                    if (type == 1) {
                        if (!mInItems.isEmpty()) {
                            mInItems.clear();
                        }
                        mInItems.addAll(response.getData());
                        // Each fee is converted with intValue before it is added, so the header
                        // shows an int total, e.g. fees of 3000000 and 500000 give 3500000.
                        int inMoney = 0;
                        for (FBTeamTransferModel model : response.getData()) {
                            inMoney += model.getTransferFee().intValue();
                        }
                        // The total passes through CommonUtils.formatFileSizeWithRounding and gets
                        // a euro sign appended.
                        tvInMoneyTag.setText(CommonUtils.formatFileSizeWithRounding(inMoney) + "€");
                        // The type is set before notifyDataSetChanged so that rows rebound by the
                        // refresh see it.
                        inViewBinder.setType(type);
                        mInAdapter.notifyDataSetChanged();
                    } else {
                        if (!mOutItems.isEmpty()) {
                            mOutItems.clear();
                        }
                        mOutItems.addAll(response.getData());
                        int outMoney = 0;
                        for (FBTeamTransferModel model : response.getData()) {
                            outMoney += model.getTransferFee().intValue();
                        }
                        tvOutMoneyTag.setText(CommonUtils.formatFileSizeWithRounding(outMoney) + "€");
                        outViewBinder.setType(type);
                        mOutAdapter.notifyDataSetChanged();
                    }

                    // Both sections are re-evaluated on every response, so until its own response
                    // arrives, the other section reflects whatever its list held before, e.g. the
                    // previous year's records.
                    if (mInItems.isEmpty()) {
                        rlTransferIn.setVisibility(View.GONE);
                        rvTransferIn.setVisibility(View.GONE);
                    } else {
                        rlTransferIn.setVisibility(View.VISIBLE);
                        rvTransferIn.setVisibility(View.VISIBLE);
                    }
                    if (mOutItems.isEmpty()) {
                        rlTransferOut.setVisibility(View.GONE);
                        rvTransferOut.setVisibility(View.GONE);
                    } else {
                        rlTransferOut.setVisibility(View.VISIBLE);
                        rvTransferOut.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                dismissGlobalLoading();
                ToastUtils.showCenter(errorMsg);
            }

            @Override
            public void onError() {
                dismissGlobalLoading();
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    @Override
    protected void initView() {
        teamId = getIntent().getIntExtra("teamId", 0);
        logo = getIntent().getStringExtra("logo");
        ImageUtils.loadImage(ivTeamLogo, logo, R.drawable.icon_team_default);
        rvTransferIn.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mInAdapter.setItems(mInItems);
        rvTransferIn.setAdapter(mInAdapter);
        // Each list gets its own binder instance, so calling setType on one does not change how
        // the other list renders FBTeamTransferModel items.
        inViewBinder = new FBTeamTransferRecordViewBinder();
        mInAdapter.register(FBTeamTransferModel.class, inViewBinder);

        rvTransferOut.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mOutAdapter.setItems(mOutItems);
        rvTransferOut.setAdapter(mOutAdapter);
        outViewBinder = new FBTeamTransferRecordViewBinder();
        mOutAdapter.register(FBTeamTransferModel.class, outViewBinder);
    }

    /**
     * One handler serves both the back button and the year row, dispatching on the clicked view's
     * id.
     */
    @OnClick({R.id.iv_back, R.id.ll_year})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_year:
                showYear();
                break;
        }
    }

    private void showYear() {
        // Before any years have loaded, or when none came back, a network error toast is shown
        // instead of an empty picker.
        if (popupList.isEmpty()) {
            ToastUtils.showCenter(R.string.net_request_error);
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Remembers the chosen index for the next opening, then shows the new year and
                // reloads both record lists for it.
                defaultIndex = options1;
                yearValue = popupList.get(options1);
                tvCurrentYear.setText(yearValue);
                getTransferRecord(1, yearValue);
                getTransferRecord(2, yearValue);
            }
        })
                .setTitleText("")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.parseColor("#F3F3F3"))
                .setTitleColor(Color.BLACK)
                .setCancelText("取消")
                .setSubmitText("确定")//确定按钮文字
                .setSelectOptions(defaultIndex)  //设置默认选中项
                .setCancelColor(Color.parseColor("#999999"))//取消按钮文字颜色
                .setSubmitColor(Color.parseColor("#E3B485"))//确定按钮文字颜色
                .setTextColorCenter(Color.parseColor("#333333"))   //设置选中项文字颜色
                .isRestoreItem(true)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .build();

        // Single-level picker, so the listener reads only options1.
        pvOptions.setPicker(popupList);//一级选择器
        pvOptions.show();
    }
}

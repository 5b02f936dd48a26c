/*
 * Shows a football match's lineups: one row that draws the whole formation, and below it a list of
 * starters, substitutions, injuries and player incidents for the selected team. While the fragment
 * is resumed, a Timer polls the lineup endpoint every 10 seconds. Each response is parsed on the
 * UI thread into eight per-team lists and the formation row is refreshed. setItemListData then
 * rebuilds the lower list from those lists according to isHomeShow. A floating button shown on
 * resume opens a popup of icons. Taps in the formation row open a player popup or a share popup
 * that can send or save a captured image.
 */
package com.selnolor.android.live.liveroom.fragment.data;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.commom.dialog.LineupPopup;
import com.selnolor.android.commom.dialog.PlayerPopup;
import com.selnolor.android.http.HttpUtils;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.data.adapter.ChangePlayerMainViewBinder;
import com.selnolor.android.score.football.detail.data.adapter.FillInMainViewBinder;
import com.selnolor.android.score.football.detail.data.adapter.FootballIncidentViewBinder;
import com.selnolor.android.score.football.detail.data.adapter.FootballInjuryViewBinder;
import com.selnolor.android.score.football.detail.data.adapter.LineUpMainViewBinder;
import com.selnolor.android.score.football.detail.data.entity.ChangePlayTitleBean;
import com.selnolor.android.score.football.detail.data.entity.FillInMainBean;
import com.selnolor.android.score.football.detail.data.entity.LineupRes;
import com.selnolor.android.score.football.detail.data.entity.PlayerIncidentMainBean;
import com.selnolor.android.score.football.detail.data.entity.PlayerInjuryMainBean;
import com.selnolor.android.score.football.detail.imdl.entity.DTMain;
import com.selnolor.android.score.football.detail.view.ShareLineup;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ShareUtil;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.download.FileUtil;
import com.selnolor.android.widget.FbLineupSharePopup;
import com.lzf.easyfloat.EasyFloat;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class FBDataLineupFragment extends BaseFragment {

    private String compId;
    private DTMain mDtMain;
    private RecyclerView recycler_view_lineup;
    private MultiTypeAdapter adapter_substitution_home;
    /**
     * Holds at most one item, the latest LineupRes, which the formation adapter draws as a single
     * row.
     */
    private List<Object> mainList = new ArrayList<>();
    /**
     * Rebuilt on every setItemListData call with up to four section beans, in the order starters,
     * substitutions, injuries, incidents.
     */
    private List<Object> playerInfoList = new ArrayList<>();
    private LineupRes lineupRes;
    private MultiTypeAdapter playerInfoAdapter;
    private TextView mTvHomeName;
    private TextView mTvAwayName;
    private RecyclerView mPlayerRecycler;
    /**
     * The eight team lists from here down are cleared and refilled on each poll. setItemListData
     * hands them to the section beans for whichever side isHomeShow selects.
     */
    private List<LineupRes.DataBean.PlayerIncidentsBean> homeIncidentsList = new ArrayList<>();
    private List<LineupRes.DataBean.PlayerIncidentsBean> awayIncidentsList = new ArrayList<>();
    private List<LineupRes.DataBean.ChangePlayerBean.PlayerFillInBean> fillInBeanList_home = new ArrayList<>();
    private List<LineupRes.DataBean.ChangePlayerBean.PlayerFillInBean> fillInBeanList_away = new ArrayList<>();
    private List<LineupRes.DataBean.FirstPlayerBean.FirstBean> homeFirstList = new ArrayList<>();
    private List<LineupRes.DataBean.FirstPlayerBean.FirstBean> awayFirstList = new ArrayList<>();
    private List<LineupRes.DataBean.PlayerInjuryInfo> homeInjuryList = new ArrayList<>();
    private List<LineupRes.DataBean.PlayerInjuryInfo> awayInjuryList = new ArrayList<>();
    /**
     * Selects which team the lower list shows. It starts on the home side, and only the two
     * team-name taps change it.
     */
    private boolean isHomeShow = true;
    /**
     * The timer and its task exist only between onResume and onPause. cancelTimer nulls both, so
     * startTimer always creates fresh ones.
     */
    private Timer timer;
    private TimerTask timerTask;

    /**
     * DTMain travels as a Parcelable here, so initViews reads it back with getParcelable rather
     * than parsing JSON.
     */
    public static FBDataLineupFragment getInstance(String id, DTMain dtMain) {
        FBDataLineupFragment f = new FBDataLineupFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", id);
        bundle.putParcelable("EXTRA_DTMain", dtMain);
        f.setArguments(bundle);
        return f;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lineup_layout;
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            mDtMain = getArguments().getParcelable("EXTRA_DTMain");
        }
        TextView textView = (TextView) mRootView.findViewById(R.id.text);
        // Sets the message shown when the match has no lineup data.
        textView.setText("当前赛事暂无阵容数据");
        recycler_view_lineup = (RecyclerView) mRootView.findViewById(R.id.recycler_view_lineup);
        mTvHomeName = (TextView) mRootView.findViewById(R.id.tv_home_name);
        mTvAwayName = (TextView) mRootView.findViewById(R.id.tv_away_name);
        mPlayerRecycler = (RecyclerView) mRootView.findViewById(R.id.recycler_view_player);

        //阵容数据
        final GridLayoutManager layoutManager_content = new GridLayoutManager(getActivity(), 10);
        recycler_view_lineup.setLayoutManager(layoutManager_content);
        layoutManager_content.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //每个item占据一行，总列数是10
                return 10;

            }
        });
        adapter_substitution_home = new MultiTypeAdapter();
        // The formation binder reports two events back: a captured Bitmap for sharing, and a
        // tapped starter for the player popup.
        adapter_substitution_home.register(LineupRes.class, new LineUpMainViewBinder(new LineUpMainViewBinder.OnViewBinderInterface() {
            @Override
            public void onShare(Bitmap bitmap) {
                //分享阵容
                shareLineup(bitmap);
            }

            @Override
            public void onPlayerItemClick(LineupRes.DataBean.FirstPlayerBean.FirstBean data) {
                //点击阵容中的球员item
                showPlayerData(data);
            }
        }));

        recycler_view_lineup.setAdapter(adapter_substitution_home);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mPlayerRecycler.setLayoutManager(layoutManager);
        playerInfoAdapter = new MultiTypeAdapter();
        playerInfoAdapter.register(ChangePlayTitleBean.class, new ChangePlayerMainViewBinder());
        playerInfoAdapter.register(FillInMainBean.class, new FillInMainViewBinder());
        playerInfoAdapter.register(PlayerInjuryMainBean.class, new FootballInjuryViewBinder());
        playerInfoAdapter.register(PlayerIncidentMainBean.class, new FootballIncidentViewBinder());
        mPlayerRecycler.setAdapter(playerInfoAdapter);
        // Both adapters get the field lists once. Later updates change those lists and call notify
        // instead of calling setItems again.
        adapter_substitution_home.setItems(mainList);
        playerInfoAdapter.setItems(playerInfoList);

        initListener();
    }

    private void initListener() {
        // Each tap acts only when it changes the selection. It recolours the two names to
        // highlight the chosen team, then rebuilds the lower list from data already fetched,
        // without a new request.
        mTvHomeName.setOnClickListener((v) -> {
            if (!isHomeShow) {
                isHomeShow = true;
                mTvHomeName.setTextColor(Color.parseColor("#E1AE78"));
                mTvAwayName.setTextColor(Color.parseColor("#999999"));
                setItemListData();
            }
        });

        mTvAwayName.setOnClickListener((v) -> {
            if (isHomeShow) {
                isHomeShow = false;
                mTvAwayName.setTextColor(Color.parseColor("#E1AE78"));
                mTvHomeName.setTextColor(Color.parseColor("#999999"));
                setItemListData();
            }
        });
    }

    //悬浮球列表icons
    private void showIconList(View targetView) {
        if (getActivity() == null) {
            return;
        }
        // Opens the icon popup at the bottom of the anchor, raised by 71dp. The popup's callback
        // brings back the floating button, which had dismissed itself before calling here.
        new LineupPopup(getActivity(), () -> {
            showFloatBtn();
        }).showAtLocation(targetView, Gravity.BOTTOM, 0, AppUtil.dp2px(getActivity(), 71));
    }

    /**
     * 显示悬浮按钮
     */
    private void showFloatBtn() {
        if (getActivity() == null) {
            return;
        }
        // The float cannot be dragged and sits at the bottom-right, inset 8dp from the end and
        // 35dp from the bottom. Tapping it dismisses it and opens the icon list, whose callback
        // shows it again, so button and popup take turns.
        EasyFloat.with(getActivity())
                .setDragEnable(false)
                .setGravity(Gravity.END | Gravity.BOTTOM, -AppUtil.dp2px(getActivity(), 8), -AppUtil.dp2px(getActivity(), 35))
                .setMatchParent(false, false)
                .setLayout(R.layout.popup_window_lineup, view -> {
                    view.setOnClickListener((v) -> {
                        EasyFloat.dismiss();
                        showIconList(v);
                    });
                })
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling starts at once on each resume and onPause cancels it, so requests run only
        // between those two calls.
        startTimer();
        showFloatBtn();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and destroy both dismiss the float and stop polling. onResume brings both back.
        EasyFloat.dismiss();
        cancelTimer();
    }

    /**
     * 点击item展示球员详情的数据 由PlayerPopup展示
     */
    private void showPlayerData(LineupRes.DataBean.FirstPlayerBean.FirstBean data) {
        if (getActivity() == null) {
            return;
        }
        // Converts 100dp to pixels and passes it to the popup together with the match id, player
        // id and rating. The dismiss callback does nothing.
        int dataHeight = ResourceUtils.dp2px(100.0F);
        PlayerPopup playerPopup = new PlayerPopup(MyApp.getContext(),
                compId, data.getId(),data.getRating(),
                dataHeight,
                () -> {
                });

        playerPopup.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Works even when nothing is running: each part is checked for null, cancelled, then set to
     * null.
     */
    private void cancelTimer() {
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startTimer() {
        // Cancelling first keeps at most one Timer alive if onResume runs again without a matching
        // onPause.
        cancelTimer();

        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread. initResult moves the view work onto the
                // main thread.
                getData();
            }
        };
        // First run immediately, then every 10000 ms.
        timer.schedule(timerTask, 0, 10000);
    }

    /**
     * 分享阵容
     */
    private void shareLineup(Bitmap bitmap) {
        if (getActivity() == null) {
            return;
        }
        FbLineupSharePopup sharePopup = new FbLineupSharePopup(getActivity(), mDtMain, bitmap);
        sharePopup.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
        sharePopup.setOnShareListener(new FbLineupSharePopup.OnShareListener() {
            @Override
            public void shareWechat(View view) {
                showLoading(getContext());
                Uri imgUrl;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imgUrl = FileProvider.getUriForFile(MyApp.getContext(), MyApp.getContext().getPackageName() + ".fileProvider", new File(MyApp.getContext().getFilesDir().getPath(), "分享阵容.jpg"));
                } else {
                    imgUrl = Uri.fromFile(new File(MyApp.getContext().getFilesDir().getPath(), "分享阵容.jpg"));
                }
                // The Uri is built before the file is written. After 600 ms the view is captured
                // at full screen size, written under the same app-files name the Uri points to,
                // and then shared. Finally the loading indicator and the popup close.
                new Handler().postDelayed(() -> {
                    Bitmap mBitmap = ShareLineup.createBitmap3(view, ResourceUtils.getScreenWidth(), ResourceUtils.getScreenHeight());
                    //生成本地图片，进行分享
                    ShareUtil.saveBitmapToFile(MyApp.getContext().getFilesDir().getPath(), "分享阵容.jpg", mBitmap);
                    ShareUtil.shareImage(getActivity(), imgUrl, "分享阵容");
                    dismissLoading();
                    sharePopup.dismiss();
                }, 600);
            }

            @Override
            public void saveImage(View view) {
                showLoading(getContext());
                File dir = new File(FileUtil.getExportDir());
                // Stops with a toast and closes the loading indicator if the export folder is
                // missing and cannot be created.
                if (!dir.exists() && !dir.mkdirs()) {
                    ToastUtils.show("相册文件夹创建失败");
                    dismissLoading();
                    return;
                }
                int width = ResourceUtils.getScreenWidth();
                // Scales the capture to screen width while keeping the view's aspect ratio.
                // Multiplying before dividing keeps integer precision. For example, a 1080-pixel
                // screen and a 360x640 view give 1080*640/360 = 1920.
                int height = width * view.getHeight() / view.getWidth();
                Bitmap bitmap = ShareLineup.createBitmap3(view, width, height);
                // Names the file by the current time in milliseconds with a .png extension.
                String fileName = System.currentTimeMillis() + ".png";
                ShareUtil.saveBitmapToFile(dir.getAbsolutePath(), fileName, bitmap);
                // Passes the written file to FileUtil.saveVideo. The success toast and the
                // dismissals follow 300 ms later.
                FileUtil.saveVideo(getActivity(), new File(dir, fileName));
                new Handler().postDelayed(() -> {
                    ToastUtils.show("保存成功");
                    dismissLoading();
                    sharePopup.dismiss();
                }, 300);
            }
        });
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // Sends the stored match id as matchId and hands the raw response straight to initResult.
        map.put("matchId", compId);

        //阵容接口
        HttpUtils.get(HttpConst.ADDRESS_LINEUP, map, (response) -> {
            initResult(response);
        });
    }

    private void initResult(String response) {
        // A response that arrives after the fragment has lost its activity is dropped, because
        // there is no activity to run the view work on.
        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(() -> {
            try {
                // All eight lists are cleared before parsing. A failed or empty response therefore
                // leaves them empty instead of keeping the previous poll's data.
                homeIncidentsList.clear();
                awayIncidentsList.clear();
                fillInBeanList_home.clear();
                fillInBeanList_away.clear();
                homeFirstList.clear();
                awayFirstList.clear();
                homeInjuryList.clear();
                awayInjuryList.clear();

                lineupRes = JSON.parseObject(response, LineupRes.class);
                // Each part is copied only when present, so a missing part leaves that team's list
                // empty.
                if (lineupRes != null && lineupRes.getData() != null) {
                    //阵容 球员事件
                    if (lineupRes.getData().getHomePlayerIncidentsList() != null) {
                        //主队球员事件
                        homeIncidentsList.addAll(lineupRes.getData().getHomePlayerIncidentsList());
                    }
                    if (lineupRes.getData().getAwayPlayerIncidentsList() != null) {
                        //客队球员事件
                        awayIncidentsList.addAll(lineupRes.getData().getAwayPlayerIncidentsList());
                    }

                    //阵容 换人 阵容替补数据
                    if (lineupRes.getData().getChangePlayer() != null) {
                        if (lineupRes.getData().getChangePlayer().getHome() != null) {
                            //主队换人
                            fillInBeanList_home.addAll(lineupRes.getData().getChangePlayer().getHome());
                        }
                        if (lineupRes.getData().getChangePlayer().getAway() != null) {
                            //客队换人
                            fillInBeanList_away.addAll(lineupRes.getData().getChangePlayer().getAway());
                        }
                    }

                    //阵容 首发阵容
                    if (lineupRes.getData().getFirstPlayer() != null) {
                        if (lineupRes.getData().getFirstPlayer().getHome() != null) {
                            //主队阵容
                            homeFirstList.addAll(lineupRes.getData().getFirstPlayer().getHome());
                        }
                        if (lineupRes.getData().getFirstPlayer().getAway() != null) {
                            //客队阵容
                            awayFirstList.addAll(lineupRes.getData().getFirstPlayer().getAway());
                        }
                    }

                    //阵容 受伤数据
                    if (lineupRes.getData().getInjury() != null) {
                        if (lineupRes.getData().getInjury().getHome() != null) {
                            //主队受伤
                            homeInjuryList.addAll(lineupRes.getData().getInjury().getHome());
                        }
                        if (lineupRes.getData().getInjury().getAway() != null) {
                            //客队受伤
                            awayInjuryList.addAll(lineupRes.getData().getInjury().getAway());
                        }
                    }

                    // The first response adds the item and refreshes the whole adapter. Later
                    // responses replace the item, mark it with setFirst(true) and send the
                    // REFRESH_LIKE payload for position 0, so the binder can update the existing
                    // row.
                    if (mainList.size() == 0) {
                        mainList.add(lineupRes);
                        adapter_substitution_home.notifyDataSetChanged();
                    } else {
                        mainList.clear();
                        lineupRes.setFirst(true);
                        mainList.add(lineupRes);
                        //局部刷新
                        adapter_substitution_home.notifyItemChanged(0, LineUpMainViewBinder.REFRESH_LIKE);
                        adapter_substitution_home.notifyItemRangeChanged(1, 2);
                    }

                    //显示阵容 team name
                    if (lineupRes.getData().getLineUp() != null && StringUtils.isNotNull(lineupRes.getData().getLineUp().getHomeTeamName())) {
                        mTvHomeName.setText(lineupRes.getData().getLineUp().getHomeTeamName());
                    }
                    if (lineupRes.getData().getLineUp() != null && StringUtils.isNotNull(lineupRes.getData().getLineUp().getAwayTeamName())) {
                        mTvAwayName.setText(lineupRes.getData().getLineUp().getAwayTeamName());
                    }
                }

                // Runs whether or not data was parsed. It is followed by the lower-list rebuild
                // and the empty-state switch, which read the lists cleared above.
                adapter_substitution_home.notifyDataSetChanged();
                //首发 换人 受伤 球员事件数据
                setItemListData();
                //空布局展示
                setNoData_Rangqiu(lineupRes);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while parsing or binding switches to the empty state.
                setNoData_Rangqiu(null);
            }
        });
    }

    private void setItemListData() {
        // Each section is created expanded and added only when the selected team's list for it is
        // non-empty. For example, a home side with 11 starters, no substitutions, 2 injuries and
        // no incidents gives two rows: starters, then injuries.
        playerInfoList.clear();

        //首发数据
        ChangePlayTitleBean titleBean = new ChangePlayTitleBean();
        titleBean.setExpand(true);
        if (isHomeShow) {
            //主队首发
            titleBean.setFirstPlayList(homeFirstList);
        } else {
            //客队首发
            titleBean.setFirstPlayList(awayFirstList);
        }
        if (titleBean.getFirstPlayList().size() > 0) {
            playerInfoList.add(titleBean);
        }

        //换人数据
        FillInMainBean fillInMainBean = new FillInMainBean();
        fillInMainBean.setExpand(true);
        if (isHomeShow) {
            //主队换人
            fillInMainBean.setPlayerFillInList(fillInBeanList_home);
        } else {
            //客队换人
            fillInMainBean.setPlayerFillInList(fillInBeanList_away);
        }
        if (fillInMainBean.getPlayerFillInList().size() > 0) {
            playerInfoList.add(fillInMainBean);
        }


        //受伤数据
        PlayerInjuryMainBean injuryMainBean = new PlayerInjuryMainBean();
        injuryMainBean.setExpand(true);

        if (isHomeShow) {
            //主队受伤
            injuryMainBean.setInjuryInfoList(homeInjuryList);
        } else {
            //客队受伤
            injuryMainBean.setInjuryInfoList(awayInjuryList);
        }
        if (injuryMainBean.getInjuryInfoList().size() > 0) {
            playerInfoList.add(injuryMainBean);
        }


        //球员事件数据
        PlayerIncidentMainBean incidentMainBean = new PlayerIncidentMainBean();
        incidentMainBean.setExpand(true);
        if (isHomeShow) {
            //主队球员事件
            incidentMainBean.setIncidentsBeanList(homeIncidentsList);
        } else {
            //客队球员事件
            incidentMainBean.setIncidentsBeanList(awayIncidentsList);
        }
        if (incidentMainBean.getIncidentsBeanList().size() > 0) {
            playerInfoList.add(incidentMainBean);
        }
        // Uses a full refresh because the number and order of sections can change between calls.
        playerInfoAdapter.notifyDataSetChanged();
    }


    /**
     * 设置阵容数据空布局展示
     */
    private void setNoData_Rangqiu(LineupRes entity) {

        // Shows the empty state when there is no response object or it has no data. A LineupRes
        // with data counts as a lineup even if every list in it is empty.
        if (entity == null || entity.getData() == null) {
            recycler_view_lineup.setVisibility(View.GONE);
            mRootView.findViewById(R.id.noData).setVisibility(View.VISIBLE);
        } else {
            recycler_view_lineup.setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.noData).setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EasyFloat.dismiss();
        cancelTimer();
    }

    /**
     * Loading comes from the timer started in onResume, so this hook and onSecondResume do nothing
     * here.
     */
    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onSecondResume() {

    }

}

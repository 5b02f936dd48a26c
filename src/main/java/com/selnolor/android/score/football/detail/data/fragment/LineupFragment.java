/*
 * Shows a football match's lineup and player information, reloading it from the server every 10
 * seconds while the fragment is visible. A Timer calls getData, whose response reaches initResult;
 * initResult copies the response into eight per-team lists and one lineup item, then switches to
 * the UI thread. From there setItemListData builds the player sections for the selected team and
 * setNoData_Rangqiu decides which views or placeholders appear. The home and away name views
 * switch teams by rebuilding the sections from the cached lists, with no new request. A floating
 * button and popups offer a player detail view and sharing or saving of the lineup as an image.
 */
package com.selnolor.android.score.football.detail.data.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.commom.dialog.LineupPopup;
import com.selnolor.android.commom.dialog.PlayerPopup;
import com.selnolor.android.fragmentation.base.BaseMainFragment;
import com.selnolor.android.http.HttpUtils;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.FootballMatchDetailActivity;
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
import com.selnolor.android.utils.Utils;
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

public class LineupFragment extends BaseMainFragment {
    private TextView mTvHomeName;
    private TextView mTvAwayName;
    /**
     * recycler_view_lineup shows the single lineup item held in mainList. mPlayerRecycler shows
     * the sections held in playerInfoList.
     */
    private RecyclerView recycler_view_lineup,mPlayerRecycler;
    private MultiTypeAdapter adapter_substitution_home;
    private MultiTypeAdapter playerInfoAdapter;
    /**
     * Given to the adapters in initView, so changing these lists and then calling a notify method
     * is how new content reaches the screen.
     */
    private List<Object> mainList = new ArrayList<>();
    private List<Object> playerInfoList = new ArrayList<>();
    private RelativeLayout lineupNoDataLayout;
    private RelativeLayout playerNoDataLayout;

    /**
     * Per-team copies of the last response, cleared and refilled by initResult. They are read by
     * setItemListData whenever the selected team changes.
     */
    private List<LineupRes.DataBean.PlayerIncidentsBean> homeIncidentsList = new ArrayList<>();
    private List<LineupRes.DataBean.PlayerIncidentsBean> awayIncidentsList = new ArrayList<>();
    private List<LineupRes.DataBean.ChangePlayerBean.PlayerFillInBean> fillInBeanList_home = new ArrayList();
    private List<LineupRes.DataBean.ChangePlayerBean.PlayerFillInBean> fillInBeanList_away = new ArrayList();
    private List<LineupRes.DataBean.FirstPlayerBean.FirstBean> homeFirstList = new ArrayList();
    private List<LineupRes.DataBean.FirstPlayerBean.FirstBean> awayFirstList = new ArrayList();
    private List<LineupRes.DataBean.PlayerInjuryInfo> homeInjuryList = new ArrayList();
    private List<LineupRes.DataBean.PlayerInjuryInfo> awayInjuryList = new ArrayList();



    private LineupRes lineupRes;
    private String compId;
    private DTMain dtMain;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Selects which team's lists feed the player sections; true at start, so the home team is
     * shown first.
     */
    private boolean isHomeShow=true;
    /**
     * Root view from onCreateView, also used as the anchor for the player and share popups.
     */
    private View v;


    /**
     * The match object travels as a JSON string in the arguments and is parsed back in onCreate;
     * compId is stored under EXTRA_ID and later sent as the matchId query value.
     */
    public static LineupFragment getInstance(DTMain dtMain, String compId) {
        LineupFragment fragment = new LineupFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        bundle.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, compId and dtMain stay null, and getData would send a null matchId.
        if (getArguments() != null) {
            this.compId = getArguments().getString("EXTRA_ID");
            this.dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), DTMain.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. initView and initListener must run after this, because they
        // look up views through v.
        v = inflater.inflate(R.layout.fragment_lineup_layout, null);
        initView();
        initListener();
        return v;
    }
    
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        startTimer();
        showFloatBtn();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        EasyFloat.dismiss();
        cancelTimer();
    }
    /**
     * Opens a centred popup for one tapped starter, passing the match id, the player's id and
     * rating, and a height of 100 dp converted to pixels.
     */
    private void showPlayerData(LineupRes.DataBean.FirstPlayerBean.FirstBean itemMain){
        if (getActivity() == null) {
            return;
        }
        int screenHight =  ResourceUtils.dp2px(100);
        PlayerPopup playerPopup =new PlayerPopup(getActivity(),compId,itemMain.getId(),itemMain.getRating(),screenHight,()->{});
        playerPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
    }
    /**
     * Cancels both the Timer and its task and clears the fields, so startTimer can always begin
     * from a clean state. Calling it twice is harmless because of the null checks.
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
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
    private void startTimer() {
        // Cancelling first means repeated visibility changes never leave two timers polling at
        // once.
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                getData();
            }
        };
        // A delay of 0 and a period of 10000 ms run one request at once, then one every 10
        // seconds. Each run is on the Timer's own thread, not the UI thread.
        timer.schedule(timerTask, 0, 10000);
    }
    /**
     * Shows a fixed, non-draggable floating button at the bottom end of the screen, offset by 8 dp
     * and 35 dp. Tapping it hides the button and opens LineupPopup, whose callback shows the
     * button again, so the two alternate.
     */
    private void showFloatBtn() {
        if (getActivity() == null) {
            return;
        }

        EasyFloat.with(getActivity())
          .setDragEnable(false)
          .setGravity(Gravity.END | Gravity.BOTTOM, -AppUtil.dp2px(getActivity(), 8), -AppUtil.dp2px(getActivity(), 35))
          .setMatchParent(false, false)
          .setLayout(R.layout.popup_window_lineup, view -> {
                view.setOnClickListener(v1 -> {
                    EasyFloat.dismiss();
                    showIconList(v1);
                });
        }).show();
    }
    private void showIconList(View view) {
        if (getActivity() == null) {
            return;
        }
        // The popup sits 71 dp above the bottom edge of the screen.
        LineupPopup newsPopup = new LineupPopup(getActivity(),()->showFloatBtn());
        newsPopup.showAtLocation(view, Gravity.BOTTOM, 0, AppUtil.dp2px(getActivity(), 71));
    }

    /**
     * Wires up both lists and the two placeholder layouts, whose text views get fixed messages.
     */
    private void initView() {
        lineupNoDataLayout = v.findViewById(R.id.lineup_nodata_layout);
        playerNoDataLayout =  v.findViewById(R.id.player_nodata_layout);
        TextView lineupNoDataTv = lineupNoDataLayout.findViewById(R.id.text);
        lineupNoDataTv.setText("当前赛事暂无阵容数据");
        TextView playerNoDataTv = playerNoDataLayout.findViewById(R.id.text);
        playerNoDataTv.setText("暂无数据");
        recycler_view_lineup = v.findViewById(R.id.recycler_view_lineup);
        mTvHomeName = v.findViewById(R.id.tv_home_name);
        mTvAwayName = v.findViewById(R.id.tv_away_name);
        mPlayerRecycler = v.findViewById(R.id.recycler_view_player);

        // Ten spans, but every position takes all 10, so each item fills the full width like a
        // vertical list.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(),10);
        recycler_view_lineup.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 10;
            }
        });

        adapter_substitution_home = new MultiTypeAdapter();
        // The lineup item's binder sends share requests to shareLineup and player taps to
        // showPlayerData.
        adapter_substitution_home.register(LineupRes.class, new LineUpMainViewBinder(new LineUpMainViewBinder.OnViewBinderInterface() {
            @Override
            public void onShare(Bitmap bitmap) {
                shareLineup(bitmap);
            }

            @Override
            public void onPlayerItemClick(LineupRes.DataBean.FirstPlayerBean.FirstBean itemMain) {
                showPlayerData(itemMain);
            }
        }));
        recycler_view_lineup.setAdapter(adapter_substitution_home);


        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false);
        mPlayerRecycler.setLayoutManager(linearLayoutManager2);
        playerInfoAdapter =new MultiTypeAdapter();
        // Each of the four section bean types gets its own binder. setItemListData adds only these
        // types to playerInfoList.
        playerInfoAdapter.register(ChangePlayTitleBean.class,new ChangePlayerMainViewBinder());
        playerInfoAdapter.register(FillInMainBean.class,new FillInMainViewBinder());
        playerInfoAdapter.register(PlayerInjuryMainBean.class,new FootballInjuryViewBinder());
        playerInfoAdapter.register(PlayerIncidentMainBean.class,new FootballIncidentViewBinder());
        mPlayerRecycler.setAdapter(playerInfoAdapter);

        adapter_substitution_home.setItems(mainList);
        playerInfoAdapter.setItems(playerInfoList);
    }
    private void initListener() {
        // Each name view acts only when it is not already selected. It swaps the two text colours
        // and rebuilds the sections from the cached lists, with no new request.
        mTvHomeName.setOnClickListener(v -> {
            if(!isHomeShow){
                isHomeShow = true;
                mTvHomeName.setTextColor(Color.parseColor("#F51712"));
                mTvAwayName.setTextColor(Color.parseColor("#999999"));
                setItemListData();
            }
        });
        mTvAwayName.setOnClickListener(v -> {
            if(isHomeShow){
                isHomeShow = false;
                mTvAwayName.setTextColor(Color.parseColor("#F51712"));
                mTvHomeName.setTextColor(Color.parseColor("#999999"));
                setItemListData();
            }
        });
        
    }
    /**
     * Opens a popup to share the lineup bitmap or save it. The host must be a
     * FootballMatchDetailActivity, since the cast takes the match object from it rather than from
     * the dtMain field.
     */
    private void shareLineup(Bitmap bitmap) {
        if (getActivity() == null) {
            return;
        }
        DTMain dtMain = ((FootballMatchDetailActivity) getActivity()).getDTMain();
        FbLineupSharePopup newsSharePopup = new FbLineupSharePopup(getActivity(), dtMain,bitmap);
        newsSharePopup.showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);
        newsSharePopup.setOnShareListener(new FbLineupSharePopup.OnShareListener() {
            @Override
            public void shareWechat(View view) {
                showLoading(getContext());
                Uri mUri ;
                // From Android N on, the file is exposed through a FileProvider whose authority is
                // the package name plus ".fileProvider"; older versions use a plain file Uri. The
                // Uri is built before the file exists, and the file is written later in the
                // delayed block.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mUri =  FileProvider.getUriForFile(MyApp.getContext(),
                      MyApp.getContext().getPackageName() +
                        ".fileProvider", new File(MyApp.getContext().getFilesDir().getPath(), "分享阵容" + ".jpg"));
                } else {
                    mUri = Uri.fromFile(new File(MyApp.getContext().getFilesDir().getPath(), "分享阵容" + ".jpg"));
                }
                // Waits 600 ms before capturing the view at full screen width and height. The
                // image is then written to a fixed file name in the app's files directory, so each
                // share replaces the previous image before it is passed on.
                new Handler().postDelayed(() -> {
                    Bitmap screenBitmap = ShareLineup.createBitmap3(view, ResourceUtils.getScreenWidth(), ResourceUtils.getScreenHeight());
                    ShareUtil.saveBitmapToFile(MyApp.getContext().getFilesDir().getPath(),"分享阵容" + ".jpg", screenBitmap);
                    ShareUtil.shareImage(getActivity(),mUri, "分享阵容");
                    dismissLoading();
                    newsSharePopup.dismiss();
                }, 600);
            }

            @Override
            public void saveImage(View view) {
                showLoading(getContext());
                // The export directory is created if missing. If that fails, the loading indicator
                // is dismissed and nothing is saved.
                File path = new File(FileUtil.getExportDir());
                if(!path.exists()) {
                    boolean isCreated = path.mkdirs();
                    if (!isCreated) {
                        ToastUtils.show("相册文件夹创建失败");
                        dismissLoading();
                        return;
                    }
                }
                // Scales the height so the image keeps the view's aspect ratio at screen width.
                // For example, a 540×960 view on a 1080-pixel-wide screen gives 1080 * 960 / 540 =
                // 1920. The multiplication comes first, so integer division loses little, and a
                // view of width 0 would throw ArithmeticException.
                int screenHeight = ResourceUtils.getScreenWidth() * view.getHeight() / view.getWidth();
                Bitmap screenBitmap = ShareLineup.createBitmap3(view, ResourceUtils.getScreenWidth(),screenHeight);

                // A millisecond timestamp names the file, so separate saves do not overwrite each
                // other. The saved file is then handed to FileUtil.saveVideo.
                String srchFileName = System.currentTimeMillis()+".png";
                ShareUtil.saveBitmapToFile(path.getAbsolutePath(),srchFileName, screenBitmap);
                File filel = new File(path,srchFileName);
                FileUtil.saveVideo(getActivity(),filel);
                // The success toast and dismissal wait 300 ms after the save calls, which have
                // already run on this thread.
                new Handler().postDelayed(() -> {
                    ToastUtils.show("保存成功");
                    dismissLoading();
                    newsSharePopup.dismiss();
                }, 300);
            }
        });
    }
    /**
     * Called from the timer thread. The response string is passed to initResult.
     */
    private void getData(){
        Map<String, Object> maps = new HashMap<>();
        maps.put("matchId", compId);
        HttpUtils.get(HttpConst.ADDRESS_LINEUP, maps, s -> initResult(s));
    }

    /**
     * Drops the response once the fragment is detached. Otherwise all list and view changes are
     * posted to the UI thread, so they never happen while the adapters are drawing.
     */
    private void initResult(String s){
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                // All eight per-team lists are emptied before parsing. A response without data, or
                // one that fails to parse, therefore leaves both teams with no sections.
                homeIncidentsList.clear();
                awayIncidentsList.clear();
                fillInBeanList_home.clear();
                fillInBeanList_away.clear();
                homeFirstList.clear();
                awayFirstList.clear();
                homeInjuryList.clear();
                awayInjuryList.clear();

                lineupRes = JSON.parseObject(s,LineupRes.class);

                if(lineupRes !=null && lineupRes.getData()!=null){

                    // Each part of the response is optional. A null part just leaves its list
                    // empty, so later size checks cannot hit a null.
                    if(lineupRes.getData().getHomePlayerIncidentsList()!=null){
                        homeIncidentsList.addAll(lineupRes.getData().getHomePlayerIncidentsList());
                    }
                    if(lineupRes.getData().getAwayPlayerIncidentsList()!=null){
                        awayIncidentsList.addAll(lineupRes.getData().getAwayPlayerIncidentsList());
                    }

                    if(lineupRes.getData().getChangePlayer()!=null){
                        if(lineupRes.getData().getChangePlayer().getHome()!=null){
                            fillInBeanList_home.addAll(lineupRes.getData().getChangePlayer().getHome());
                        }
                        if(lineupRes.getData().getChangePlayer().getAway()!=null){
                            fillInBeanList_away.addAll(lineupRes.getData().getChangePlayer().getAway());
                        }
                    }
                    if(lineupRes.getData().getFirstPlayer()!=null){
                        if(lineupRes.getData().getFirstPlayer().getHome()!=null){
                            homeFirstList.addAll(lineupRes.getData().getFirstPlayer().getHome());
                        }
                        if(lineupRes.getData().getFirstPlayer().getAway()!=null){
                            awayFirstList.addAll(lineupRes.getData().getFirstPlayer().getAway());
                        }
                    }
                    if(lineupRes.getData().getInjury()!=null){
                        if(lineupRes.getData().getInjury().getHome()!=null){
                            homeInjuryList.addAll(lineupRes.getData().getInjury().getHome());
                        }
                        if(lineupRes.getData().getInjury().getAway()!=null){
                            awayInjuryList.addAll(lineupRes.getData().getInjury().getAway());
                        }
                    }

                    // On the first response the lineup item is added and the whole list is
                    // redrawn. Later responses replace it, mark it with setFirst(true), and send
                    // REFRESH_LIKE as a payload for position 0, so the binder can update in place.
                    if (mainList.size() == 0) {
                        mainList.add(lineupRes);
                        adapter_substitution_home.notifyDataSetChanged();
                    } else {
                        mainList.clear();
                        lineupRes.setFirst(true);
                        mainList.add(lineupRes);
                        adapter_substitution_home.notifyItemChanged(0, LineUpMainViewBinder.REFRESH_LIKE);
                        adapter_substitution_home.notifyItemRangeChanged(1, 2);
                    }
                    // Team names are replaced only when the response has a non-null name string;
                    // otherwise the previous text stays.
                    if(lineupRes.getData().getLineUp()!=null && StringUtils.isNotNull(lineupRes.getData().getLineUp().getHomeTeamName())){
                        mTvHomeName.setText(lineupRes.getData().getLineUp().getHomeTeamName());
                    }
                    if(lineupRes.getData().getLineUp()!=null && StringUtils.isNotNull(lineupRes.getData().getLineUp().getAwayTeamName())){
                        mTvAwayName.setText(lineupRes.getData().getLineUp().getAwayTeamName());
                    }
                }
                adapter_substitution_home.notifyDataSetChanged();
                // Sections are rebuilt for the currently selected team, then visibility is settled
                // from the parsed response. On an exception the catch block passes null, which
                // hides both lists.
                setItemListData();
                setNoData_Rangqiu(lineupRes);

            } catch (Exception e) {
                e.printStackTrace();
                setNoData_Rangqiu(null);
            }
        });
    }
    /**
     * Rebuilds playerInfoList from the selected team's lists in a fixed order: starters,
     * substitutes, injuries, incidents. A section is added only when its list is non-empty, so a
     * team with only injuries shows one section. Each section starts expanded.
     */
    private void setItemListData(){
        playerInfoList.clear();

        ChangePlayTitleBean itemTitle =new ChangePlayTitleBean();
        itemTitle.setExpand(true);
        if(isHomeShow){
            itemTitle.setFirstPlayList(homeFirstList);
        }else{
            itemTitle.setFirstPlayList(awayFirstList);
        }
        if(itemTitle.getFirstPlayList().size()>0){
            playerInfoList.add(itemTitle);
        }

        FillInMainBean fillInMain =new FillInMainBean();
        fillInMain.setExpand(true);
        if(isHomeShow){
            fillInMain.setPlayerFillInList(fillInBeanList_home);
        }else{
            fillInMain.setPlayerFillInList(fillInBeanList_away);
        }
        if(fillInMain.getPlayerFillInList().size()>0){
            playerInfoList.add(fillInMain);
        }


        PlayerInjuryMainBean itemInjuryMain = new PlayerInjuryMainBean();
        itemInjuryMain.setExpand(true);
        if(isHomeShow){
            itemInjuryMain.setInjuryInfoList(homeInjuryList);
        }else{
            itemInjuryMain.setInjuryInfoList(awayInjuryList);
        }

        if(itemInjuryMain.getInjuryInfoList().size()>0){
            playerInfoList.add(itemInjuryMain);
        }

        PlayerIncidentMainBean itemIncidentMain =new PlayerIncidentMainBean();
        itemIncidentMain.setExpand(true);

        if(isHomeShow){
            itemIncidentMain.setIncidentsBeanList(homeIncidentsList);
        }else{
            itemIncidentMain.setIncidentsBeanList(awayIncidentsList);
        }

        if(itemIncidentMain.getIncidentsBeanList().size()>0){
            playerInfoList.add(itemIncidentMain);
        }

        playerInfoAdapter.notifyDataSetChanged();
    }
    /**
     * A missing response or missing data hides both lists and shows both placeholders. Otherwise
     * each list is shown or replaced by its placeholder on its own, depending on whether its
     * backing list is empty.
     */
    private void setNoData_Rangqiu(LineupRes match){
        if (match == null || match.getData() == null) {
            recycler_view_lineup.setVisibility(View.GONE);
            mPlayerRecycler.setVisibility(View.GONE);
            lineupNoDataLayout.setVisibility(View.VISIBLE);
            playerNoDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        if(Utils.isEmpty(mainList)){
            recycler_view_lineup.setVisibility(View.GONE);
            lineupNoDataLayout.setVisibility(View.VISIBLE);
        }else{
            recycler_view_lineup.setVisibility(View.VISIBLE);
            lineupNoDataLayout.setVisibility(View.GONE);
        }

        if(Utils.isEmpty(playerInfoList)){
            mPlayerRecycler.setVisibility(View.GONE);
            playerNoDataLayout.setVisibility(View.VISIBLE);
        }else{
            mPlayerRecycler.setVisibility(View.VISIBLE);
            playerNoDataLayout.setVisibility(View.GONE);
        }

    }
    private void toDetail(){

    }
}

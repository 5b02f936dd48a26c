/*
 * Shows the immediate basketball match list fetched from BasketballService and keeps it live with
 * pushed socket events. Each resume does four things: it shows the loading view, resets
 * BBSelectConst.REQ_DATE, registers this fragment for pushes and requests the list. init then
 * replaces the rows of matchs and chooses the empty or content view. Pushed messages reach
 * onReceive, are parsed from JSON and are passed through a single-thread executor to the main
 * thread. There socketRefresh edits the row with the same id and notifies the adapter. onPause
 * removes the push receiver, so updates arrive only between resume and pause.
 */
package com.selnolor.android.competition.fragment;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.score.basketball.attention.entity.BBImdlEntity;
import com.selnolor.android.score.basketball.attention.entity.BBImdlRangFen;
import com.selnolor.android.score.basketball.imdl.entity.BBEventBean;
import com.selnolor.android.score.basketball.imdl.entity.BBImdlRes;
import com.selnolor.android.score.basketball.imdl.entity.BBOddsBean;
import com.selnolor.android.score.basketball.imdl.entity.BBSocketEvent;
import com.selnolor.android.score.basketball.result.adapter.BBImdlViewBinder;
import com.selnolor.android.score.basketball.service.BasketballService;
import com.selnolor.android.score.select.utils.BBSelectConst;
import com.selnolor.android.socket.util.BBSocketReceiver;
import com.selnolor.android.utils.ResourceUtils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class NBAListFragment extends BaseRecyclerViewFragment implements BBSocketReceiver.Message, BBImdlViewBinder.OnViewBinderInterface {

    /**
     * Set by refresh so that the next init closes the pull-to-refresh indicator; loads started
     * from onResume do not set it.
     */
    private boolean mIsRefresh = false;
    /**
     * Row binder for BBImdlEntity items, created in initViews with this fragment as its callback
     * and released in onDestroy.
     */
    private BBImdlViewBinder mViewBinder;

    private CountDownTimer countDownTimer;

    /**
     * Rows the adapter displays; init refills this list in place, and socketRefresh edits,
     * reorders and notifies its entries by index.
     */
    private List<BBImdlEntity> matchs = new ArrayList<>();
    /**
     * Copy of the last response's result list; init fills it first and then copies it into matchs.
     */
    private List<BBImdlEntity> matchs_selected = new ArrayList<>();

    /**
     * Created on the first parsed push message and reused after that, so push work is queued one
     * task at a time in arrival order.
     */
    private Executor mSingleThreadPool;
    /**
     * Bound to the main looper so that socketRefresh, which touches matchs and the adapter, runs
     * on the UI thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static NBAListFragment getInstance() {
        return new NBAListFragment();
    }

    @Override
    protected void refresh() {
        // Marks this load as user-started so that init finishes the refresh indicator with
        // success.
        mIsRefresh = true;
        mStateLayout.showLoading();
        getData();
    }

    /**
     * Paging is switched off in initViews, so this is left empty.
     */
    @Override
    protected void loadMore() {

    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void onSecondResume() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading view stays until init calls setListviewVisibility with the response.
        mStateLayout.showLoading();
        initSetting();
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with initBroadcast_BB in initSetting, which onResume calls again, so each resume
        // and pause cycle registers and removes the receiver once.
        deleteBroadcast_BB();
    }

    private void initSetting(){
        // Clears the shared request date in BBSelectConst; SearchBBResultFragment reads the same
        // field when it requests results.
        BBSelectConst.REQ_DATE = null;
        //接受推送消息
        initBroadcast_BB(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Only refresh is used, because the list has a single page.
        mRefreshLayout.setEnableLoadMore(false);
        // Built with 0 as its first argument, whereas SearchBBResultFragment passes 3.
        mViewBinder = new BBImdlViewBinder(0,this);
        mAdapter.register(BBImdlEntity.class, mViewBinder);
        // matchs is handed over once here; later code only mutates this same list and never calls
        // setItems again.
        mAdapter.setItems(matchs);
        // Transparent background; the margins below give 4 dp on the left and right, converted to
        // pixels.
        mRecyclerView.setBackgroundColor(Color.parseColor("#00000000"));
        ( (ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams()).setMargins(ResourceUtils.dp2px(4),0,ResourceUtils.dp2px(4),0);

    }

    /**
     * Applies one pushed event to the first row whose id equals the bean's id, then notifies that
     * row and stops; an id not in the list is ignored. Type 1 carries time, scores, state and team
     * event data, type 2 carries odds, and type 3 carries only state and time. Any other type
     * still notifies the row without changing it.
     */
    private void socketRefresh(BBEventBean bean){
        int type = bean.getType();
        Integer state = bean.getState();
        Integer event = bean.getEvent();

        ViseLog.d("推送事件id = " + bean.getId());

        for(int i = 0;i<matchs.size();i++){
            int id = matchs.get(i).getId();

            if(bean.getId() == id){
                ViseLog.d("根据推送事件id找到相应的主队名称："+matchs.get(i).getHomeName());
                // setState runs before the bean's period scores are applied, so a null period
                // score becomes 0 first and a pushed value then replaces it.
                if(type == 1){
                    setState(i,state);
                    if(bean.getTime() != null){
                        matchs.get(i).setProgressTime(bean.getTime());
                    }
                    if(bean.getTotalScore() != null){
                        matchs.get(i).setAllScore(bean.getTotalScore());
                    }
                    if(bean.getDiffScore() != null){
                        matchs.get(i).setDiffScore(bean.getDiffScore());
                    }
                    if(bean.getState() != null){
                        matchs.get(i).setState(bean.getState());
                    }
                    // Example for state 10: with 10 rows and the match at index 3, the entity is
                    // removed and appended, notifyItemMoved(3, 9) is sent and i becomes 9. The
                    // event updates below and notifyItemChange then act on the moved row, and the
                    // break ends the loop before it can visit that row again.
                    if(state != null){
                        if(state == 10){
                            BBImdlEntity entity = matchs.get(i);
                            entity.setState(10);
                            matchs.remove(i);
                            matchs.add(entity);
                            mAdapter.notifyItemMoved(i, matchs.size() - 1);
                            i = matchs.size() - 1;
                        }
                    }


                    // Event 0 updates the home side and any other value updates the away side. For
                    // each pushed period score that differs from the stored one, that period's
                    // event flag is set to 1 before the new score is stored; flags 1 to 5 are
                    // never cleared here.
                    if(event != null){
                        matchs.get(i).setEvent(event);

                        if(event == 0){//主队
                            if(bean.getOneScore() != null){
                                if(!matchs.get(i).getHomeOneScore().equals(bean.getOneScore())){
                                    matchs.get(i).setEvent_home_1(1);
                                }
                                matchs.get(i).setHomeOneScore(bean.getOneScore());
                            }
                            if(bean.getTwoScore() != null){
                                if(!matchs.get(i).getHomeTwoScore().equals(bean.getTwoScore())){
                                    matchs.get(i).setEvent_home_2(1);
                                }
                                matchs.get(i).setHomeTwoScore(bean.getTwoScore());
                            }
                            if(bean.getThreeScore() != null){
                                if(!matchs.get(i).getHomeThreeScore().equals(bean.getThreeScore())){
                                    matchs.get(i).setEvent_home_3(1);
                                }
                                matchs.get(i).setHomeThreeScore(bean.getThreeScore());
                            }
                            if(bean.getFourScore() != null){
                                if(!matchs.get(i).getHomeFourScore().equals(bean.getFourScore())){
                                    matchs.get(i).setEvent_home_4(1);
                                }
                                matchs.get(i).setHomeFourScore(bean.getFourScore());
                            }
                            // The overtime comparison calls equals on the pushed value, so a null
                            // stored overtime score counts as a change and sets flag 5.
                            if(bean.getOtScore() != null){
                                if(!bean.getOtScore().equals(matchs.get(i).getHomeAddScore())){
                                    matchs.get(i).setEvent_home_5(1);
                                }
                                matchs.get(i).setHomeAddScore(bean.getOtScore());
                            }
                            // A total score change sets this side's flag 6 and clears the other
                            // side's; for example, home going from 80 to 82 gives home 1 and away
                            // 0.
                            if(bean.getScore() != null){
                                if(!matchs.get(i).getHomeScore().equals(bean.getScore())){
                                    matchs.get(i).setEvent_home_6(1);
                                    matchs.get(i).setEvent_away_6(0);
                                }
                                matchs.get(i).setHomeScore(bean.getScore());
                            }

                        }else{//客队
                            if(bean.getOneScore() != null){
                                if(!matchs.get(i).getAwayOneScore().equals(bean.getOneScore())){
                                    matchs.get(i).setEvent_away_1(1);
                                }
                                matchs.get(i).setAwayOneScore(bean.getOneScore());
                            }

                            if(bean.getTwoScore() != null){
                                if(!matchs.get(i).getAwayTwoScore().equals(bean.getTwoScore())){
                                    matchs.get(i).setEvent_away_2(1);
                                }
                                matchs.get(i).setAwayTwoScore(bean.getTwoScore());
                            }
                            if(bean.getThreeScore() != null){
                                if(!matchs.get(i).getAwayThreeScore().equals(bean.getThreeScore())){
                                    matchs.get(i).setEvent_away_3(1);
                                }
                                matchs.get(i).setAwayThreeScore(bean.getThreeScore());
                            }
                            if(bean.getFourScore() != null){
                                if(!matchs.get(i).getAwayFourScore().equals(bean.getFourScore())){
                                    matchs.get(i).setEvent_away_4(1);
                                }
                                matchs.get(i).setAwayFourScore(bean.getFourScore());
                            }
                            if(bean.getOtScore() != null){
                                if(!bean.getOtScore().equals(matchs.get(i).getAwayAddScore())){
                                    matchs.get(i).setEvent_away_5(1);
                                }
                                matchs.get(i).setAwayAddScore(bean.getOtScore());
                            }

                            if(bean.getScore() != null){
                                if(!matchs.get(i).getAwayScore().equals(bean.getScore())){
                                    matchs.get(i).setEvent_away_6(1);
                                    matchs.get(i).setEvent_home_6(0);
                                }
                                matchs.get(i).setAwayScore(bean.getScore());
                            }
                        }
                    }
                }else if(type == 2){
                    BBOddsBean.OddsBean oddsBean = bean.getOdds();

                    // Odds type 2 updates the row's getRangFen object and type 3 its getZongFen
                    // object; other odds types and a null odds bean change nothing.
                    if(oddsBean != null){
                        if(oddsBean.getOddsType() ==  2){
                            BBImdlRangFen rangFen = matchs.get(i).getRangFen();
                            setBBRangFenData(oddsBean,rangFen,oddsBean.getDataType());
                        }else if(oddsBean.getOddsType() ==  3){
                            BBImdlRangFen fen = matchs.get(i).getZongFen();
                            setBBRangFenData(oddsBean,fen,oddsBean.getDataType());
                        }
                    }


                }else if(type == 3){
                    // For type 3, only period zero-filling and progress time apply; scores and
                    // odds stay as they are.
                    setState(i,state);

                    if(bean.getTime() != null){
                        matchs.get(i).setProgressTime(bean.getTime());
                    }
                }

                ViseLog.d("switch分发完成 刷新界面");

                // Goes through runOnUiThread, so nothing is notified if the fragment has no
                // activity at that moment.
                notifyItemChange(i);
                break;
            }
        }
    }

    /**
     * Copies left, middle and right from the pushed odds into one of three field sets of fen,
     * chosen by type: 1 fills the plain setters, 2 the End setters and 3 the Run setters. A null
     * argument or any other type leaves fen unchanged.
     */
    private void setBBRangFenData(BBOddsBean.OddsBean bean,BBImdlRangFen fen,int type) {
        if(bean != null && fen !=null){
            if(type == 1){//初盘
                fen.setLeft(bean.getLeft());
                fen.setMiddle(bean.getMiddle());
                fen.setRight(bean.getRight());
            }else if(type == 2){//即时
                fen.setEndLeft(bean.getLeft());
                fen.setEndMiddle(bean.getMiddle());
                fen.setEndRight(bean.getRight());
            }else if(type == 3){//滚球
                fen.setRunLeft(bean.getLeft());
                fen.setRunMiddle(bean.getMiddle());
                fen.setRunRight(bean.getRight());
            }

        }
    }

    /**
     * pos is the index in matchs at the moment socketRefresh found the row.
     */
    private void notifyItemChange(int pos){
        // The adapter notification is posted to the UI thread.
        if(getActivity() == null)return;
        getActivity().runOnUiThread(() -> {
            mAdapter.notifyItemChanged(pos);
        });

    }

    //根据比赛状态把为空的节分补为0
    private void setState(int i, Integer state) {
        // State 2 fills the first period, 4 the second, 6 the third and 8 the fourth, and only
        // where the stored home or away value is null. Other states and null change nothing, and
        // existing scores are kept.
        if(state != null){
            if(state == 2){
                if(matchs.get(i).getHomeOneScore() == null){
                    matchs.get(i).setHomeOneScore(0);
                }
                if(matchs.get(i).getAwayOneScore() == null){
                    matchs.get(i).setAwayOneScore(0);
                }
            }
            if(state == 4){
                if(matchs.get(i).getHomeTwoScore() == null){
                    matchs.get(i).setHomeTwoScore(0);
                }
                if(matchs.get(i).getAwayTwoScore() == null){
                    matchs.get(i).setAwayTwoScore(0);
                }
            }
            if(state == 6){
                if(matchs.get(i).getHomeThreeScore()== null){
                    matchs.get(i).setHomeThreeScore(0);
                }
                if(matchs.get(i).getAwayThreeScore() == null){
                    matchs.get(i).setAwayThreeScore(0);
                }
            }
            if(state == 8){
                if(matchs.get(i).getHomeFourScore() == null){
                    matchs.get(i).setHomeFourScore(0);
                }
                if(matchs.get(i).getAwayFourScore() == null){
                    matchs.get(i).setAwayFourScore(0);
                }
            }
        }
    }

    //获取数据 走请求路径
    private void getData(){
        // A new service object is made on each call, and the result arrives in init through the
        // callback.
        BasketballService service = new BasketballService();
        service.getNBAImmediately(res -> init(res));
    }

    //初始化
    public void init(BBImdlRes datas) {
        // init can run after the fragment has left its activity or lost its view; either check
        // drops the response.
        if(getActivity() == null)return;
        if(isViewDestroyed)return;

        // Only a refresh-started load closes the indicator, and the flag is reset so that a later
        // onResume load does not.
        if(mIsRefresh){
            mIsRefresh = false;
            mRefreshLayout.finishRefresh(true);
        }

        try{
            // Both lists are emptied before refilling, so a null response or a null result leaves
            // no rows and the empty view appears.
            if(matchs.size() != 0){
                matchs_selected.clear();
                matchs.clear();
            }

            if(datas != null && datas.getData() !=null){
                if(datas.getData().getResult() != null){
                    matchs_selected.addAll(datas.getData().getResult());
                    matchs.addAll(matchs_selected);
                }
            }

            // Exceptions while filling the lists are printed, and the visibility step still runs
            // afterwards.
            mAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }

        setListviewVisibility();

    }

    /**
     * Chooses between the empty message and the content on the UI thread, based on the current
     * size of matchs.
     */
    private void setListviewVisibility(){
        if(getActivity() == null)return;

        getActivity().runOnUiThread(() -> {
            if(matchs == null || matchs.size() == 0){
                mStateLayout.showEmpty(0,"没有相关比赛哦~");
            }else{
                mStateLayout.showContent();
            }
        });
    }

    @Override
    public void onReceive(String message) {
        try{
            // Heartbeat traffic, meaning the strings 1 and 0 and the two heartbeat log texts, is
            // skipped before parsing.
            if("1".equals(message)){return;}
            if("0".equals(message)){return;}
            if("BB WebSocket 收到心跳包响应：1".equals(message)){return;}
            if("WebSocket 向后端发送心跳包 0".equals(message)){return;}

            // The message is parsed twice: first into BBSocketEvent, then its data string into
            // BBEventBean. A parse failure, or a null result that throws when used, is printed by
            // the catch and the message is dropped.
            final BBSocketEvent socketEvent = JSON.parseObject(message,BBSocketEvent.class);

            final BBEventBean bean = com.alibaba.fastjson.JSON.parseObject(socketEvent.getData(),BBEventBean.class);
            if (mSingleThreadPool == null) {
                mSingleThreadPool = Executors.newSingleThreadExecutor();
            }
            // The executor thread only posts to the main handler, so socketRefresh runs on the UI
            // thread in the order the messages were received.
            mSingleThreadPool.execute(() -> mMainHandler.post(() -> socketRefresh(bean)));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRefreshAttentionCount() {
        //这里不需要重写
    }

    /**
     * Opens MatchDetailActivity for the tapped match id with 2, the same value
     * SearchBBResultFragment passes; SearchFBResultFragment passes 1.
     */
    @Override
    public void onItemClick(BBImdlEntity bbImdlEntity) {
        //进入相关界面
        MatchDetailActivity.enterMatchDetailActivity(getActivity(),bbImdlEntity.getId(),2);
    }

    @Override
    public void onDeletePosition(int pos) {
        //这里不需要重写
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
        // Lets the binder release what it holds when the fragment is destroyed.
        if (mViewBinder != null) {
            mViewBinder.onDestroyView();
        }
    }

}

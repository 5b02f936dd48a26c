/*
 * Shows the user's followed basketball matches in a recycler list and patches the rows live from
 * socket pushes. onResume writes shared BBSelectConst values, then either clears the list and
 * shows a login prompt, or loads the list through BasketballService and registers the socket
 * receiver. onPause unregisters the receiver again. onReceive parses each push off the main thread
 * and posts it to the main looper, where socketRefresh finds the row by id and updates its scores,
 * odds or state. The list matchs is the same instance the adapter holds, so each mutation is
 * followed by an adapter notify call, and setNoData switches between the empty state and the
 * content and reports the count to the parent fragment.
 */
package com.selnolor.android.score.basketball.main;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.score.basketball.attention.adapter.BBAttentionViewBinder;
import com.selnolor.android.score.basketball.attention.entity.BBImdlEntity;
import com.selnolor.android.score.basketball.attention.entity.BBImdlRangFen;
import com.selnolor.android.score.basketball.imdl.entity.BBEventBean;
import com.selnolor.android.score.basketball.imdl.entity.BBOddsBean;
import com.selnolor.android.score.basketball.imdl.entity.BBSocketEvent;
import com.selnolor.android.score.basketball.result.adapter.BBImdlViewBinder;
import com.selnolor.android.score.basketball.result.entity.BBResultRes;
import com.selnolor.android.score.basketball.service.BasketballService;
import com.selnolor.android.score.main.BasketballMainFragment;
import com.selnolor.android.score.select.utils.BBSelectConst;
import com.selnolor.android.socket.util.BBSocketReceiver;
import com.selnolor.android.socket.util.BBSocketUtil;
import com.selnolor.android.utils.DateUtils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

/**
 * List of followed basketball matches. Socket pushes arrive through BBSocketReceiver.Message and
 * are applied on the UI thread, one at a time in arrival order.
 */
public class BBAttentionFragment extends BaseRecyclerViewFragment implements BBSocketReceiver.Message, BBImdlViewBinder.OnViewBinderInterface {

    /**
     * Set by pull-to-refresh so that the next getData callback finishes the refresh animation once
     * and then clears the flag.
     */
    private boolean mIsRefresh = false;
    private BBResultRes resultsRes;
    private BBAttentionViewBinder mViewBinder;
    /**
     * Handed to the adapter in initViews and never reassigned, so the adapter sees every clear,
     * addAll, remove and add done on it.
     */
    private List<BBImdlEntity> matchs = new ArrayList<>();
    /**
     * True from onResume until onPause. It gates the state toast that socketRefresh shows for
     * event type 3.
     */
    private boolean isSupportInvisible = false;
    public static Fragment getInstance() {
        return new BBAttentionFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_fb_attention;
    }


    @Override
    protected void refresh() {
        // The flag is set before the request starts so that the callback knows to call
        // finishRefresh.
        mIsRefresh = true;
        mStateLayout.showLoading();
        getData();
    }

    @Override
    protected void loadMore() {
        // 不需要加载更多

    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Overwrites shared static state on each resume. REQ_DATE becomes the value from
        // DateUtils.getDate.
        BBSelectConst.BB_CURRENT_CHILD_FRAGMENT_POSITION = 5;
        BBSelectConst.REQ_DATE = DateUtils.getDate();
        BBSelectConst.CURRENT_COMP_BB = 2;
        // When not logged in, the list is cleared and the adapter notified so earlier rows vanish
        // behind the login prompt. No socket receiver is registered in this branch.
        if (!LoginService.isAutoLogin()) {
            matchs.clear();
            mAdapter.notifyDataSetChanged();
            mStateLayout.showError(0, "登录后才可以查看您关注的内容哦", "立即登录", v -> {
                LoginActivity.enterLogin(getContext());
            });
        } else {
            mStateLayout.showLoading();
            getData();
            // Pushes that arrive before the list is filled match no row in socketRefresh and are
            // dropped.
            initBroadcast_BB(this);
        }
        isSupportInvisible = true;
    }


    @Override
    public void onPause() {
        super.onPause();
        isSupportInvisible = false;
        // Unregistering here stops pushes while the fragment is paused. onResume registers the
        // receiver again.
        deleteBroadcast_BB();
    }

    @Override
    protected void onSecondResume() {

    }

    @Override
    public void onRefreshAttentionCount() {
    }

    @Override
    protected void initViews() {
        super.initViews();
        // loadMore does nothing, so load-more is switched off.
        mRefreshLayout.setEnableLoadMore(false);
        // With no item animator, the frequent notifyItemChanged calls from pushes redraw rows in
        // place without the default change animation.
        mRecyclerView.setItemAnimator(null);
        mViewBinder = new BBAttentionViewBinder(this);
        mAdapter.register(BBImdlEntity.class, mViewBinder);
        mAdapter.setItems(matchs);
    }

    /**
     * Scans matchs for the first row whose id equals the push id and updates only that row. Type 1
     * updates scores, type 2 updates odds and type 3 updates state and time. Any other type
     * changes nothing but still notifies the row. A push whose id matches no row is ignored.
     */
    private void socketRefresh(BBEventBean bean) {
        int eventType = bean.getType();//1比分、2盘口、3现场数据
        Integer status = bean.getState();
        Integer eventIndex = bean.getEvent();
        ViseLog.d("推送事件id = " + bean.getId());
        for (int i = 0; i < matchs.size(); i++) {
            int id = matchs.get(i).getId();
            if (bean.getId() == id) {
                ViseLog.d("根据推送事件id找到相应的主队名称：" + matchs.get(i).getHomeName());
                if (eventType == 1) {
                    // Filling zeros first gives the stored score for the period marked by the
                    // status a value before the equals comparisons below.
                    setState(i, status);
                    // A pushed time of 0 is skipped here, while type 3 accepts 0.
                    if (bean.getTime() != null && bean.getTime() != 0) {
                        matchs.get(i).setProgressTime(bean.getTime());
                    }
                    if (bean.getTotalScore() != null) {
                        matchs.get(i).setAllScore(bean.getTotalScore());
                    }
                    if (bean.getDiffScore() != null) {
                        matchs.get(i).setDiffScore(bean.getDiffScore());
                    }
                    if (bean.getState() != null) {
                        matchs.get(i).setState(bean.getState());
                    }
                    // An event index of 0 updates the home side, and any other value updates the
                    // away side.
                    if (eventIndex != null) {
                        matchs.get(i).setEvent(eventIndex);
                        if (eventIndex == 0) {//0主队得分
                            if (bean.getOneScore() != null) {
                                // Each pushed score that differs from the stored one sets that
                                // slot's event flag to 1 and then stores it. For example, stored
                                // home one 20 and pushed 22 sets event_home_1 to 1 and stores 22.
                                // Flags are only set here and never cleared.
                                if (!matchs.get(i).getHomeOneScore().equals(bean.getOneScore())) {
                                    matchs.get(i).setEvent_home_1(1);
                                }
                                matchs.get(i).setHomeOneScore(bean.getOneScore());
                            }
                            if (bean.getTwoScore() != null) {
                                if (!matchs.get(i).getHomeTwoScore().equals(bean.getTwoScore())) {
                                    matchs.get(i).setEvent_home_2(1);
                                }
                                matchs.get(i).setHomeTwoScore(bean.getTwoScore());
                            }
                            if (bean.getThreeScore() != null) {
                                if (!matchs.get(i).getHomeThreeScore().equals(bean.getThreeScore())) {
                                    matchs.get(i).setEvent_home_3(1);
                                }
                                matchs.get(i).setHomeThreeScore(bean.getThreeScore());
                            }
                            if (bean.getFourScore() != null) {
                                if (!matchs.get(i).getHomeFourScore().equals(bean.getFourScore())) {
                                    matchs.get(i).setEvent_home_4(1);
                                }
                                matchs.get(i).setHomeFourScore(bean.getFourScore());
                            }
                            if (bean.getOtScore() != null) {
                                // The comparison is written from the pushed side, so a stored
                                // overtime score that is still null counts as a change instead of
                                // being dereferenced.
                                if (!bean.getOtScore().equals(matchs.get(i).getHomeAddScore())) {
                                    matchs.get(i).setEvent_home_5(1);
                                }
                                matchs.get(i).setHomeAddScore(bean.getOtScore());//加时
                            }
                            if (bean.getScore() != null) {
                                // Slot 6 flags a change in the full score, not in a period.
                                if (!matchs.get(i).getHomeScore().equals(bean.getScore())) {
                                    matchs.get(i).setEvent_home_6(1);
                                }
                                matchs.get(i).setHomeScore(bean.getScore());
                            }
                        } else {//客队得分
                            if (bean.getOneScore() != null) {
                                if (!matchs.get(i).getAwayOneScore().equals(bean.getOneScore())) {
                                    matchs.get(i).setEvent_away_1(1);
                                }
                                matchs.get(i).setAwayOneScore(bean.getOneScore());
                            }
                            if (bean.getTwoScore() != null) {
                                if (!matchs.get(i).getAwayTwoScore().equals(bean.getTwoScore())) {
                                    matchs.get(i).setEvent_away_2(1);
                                }
                                matchs.get(i).setAwayTwoScore(bean.getTwoScore());
                            }
                            if (bean.getThreeScore() != null) {
                                if (!matchs.get(i).getAwayThreeScore().equals(bean.getThreeScore())) {
                                    matchs.get(i).setEvent_away_3(1);
                                }
                                matchs.get(i).setAwayThreeScore(bean.getThreeScore());
                            }
                            if (bean.getFourScore() != null) {
                                if (!matchs.get(i).getAwayFourScore().equals(bean.getFourScore())) {
                                    matchs.get(i).setEvent_away_4(1);
                                }
                                matchs.get(i).setAwayFourScore(bean.getFourScore());
                            }
                            if (bean.getOtScore() != null) {
                                if (!bean.getOtScore().equals(matchs.get(i).getAwayAddScore())) {
                                    matchs.get(i).setEvent_away_5(1);
                                }
                                matchs.get(i).setAwayAddScore(bean.getOtScore());//加时
                            }
                            if (bean.getScore() != null) {
                                if (!matchs.get(i).getAwayScore().equals(bean.getScore())) {
                                    matchs.get(i).setEvent_away_6(1);
                                }
                                matchs.get(i).setAwayScore(bean.getScore());
                            }
                        }
                    }
                    //完场则排序移到底部
                    if (status != null && status == 10) {
                        // Example: with five rows and the finished match at index 1, it is removed
                        // and appended, so it lands at index 4 and the adapter is told about a
                        // move from 1 to 4.
                        BBImdlEntity matchEntity = matchs.get(i);
                        matchEntity.setState(10);
                        matchs.remove(i);
                        matchs.add(matchEntity);
                        // The rows in between move up a place; i follows the match to the end.
                        final int from = i;
                        final int to = matchs.size() - 1;
                        getActivity().runOnUiThread(() -> mAdapter.notifyItemMoved(from, to));
                        i = to;
                    }
                } else if (eventType == 2) {
                    // Odds type 2 goes into getRangFen and type 3 into getZongFen. Any other type,
                    // or a null odds object, is ignored.
                    BBOddsBean.OddsBean oddsBean = bean.getOdds();
                    if (oddsBean != null) {
                        if (oddsBean.getOddsType() == 2) {//让分盘
                            setBBRangFenData(oddsBean, matchs.get(i).getRangFen(), oddsBean.getDataType());
                        } else if (oddsBean.getOddsType() == 3) {//总分盘
                            setBBRangFenData(oddsBean, matchs.get(i).getZongFen(), oddsBean.getDataType());
                        }
                    }
                } else if (eventType == 3) {
                    // Unlike type 1, any non-null time is stored here, including 0.
                    setState(i, bean.getState());
                    if (bean.getTime() != null) {
                        matchs.get(i).setProgressTime(bean.getTime());
                    }
                    //状态为3、5、7、10时弹出吐司
                    if (status != null && (status == 3 || status == 5 || status == 7 || status == 10)) {
                        // The toast is shown only while the fragment is resumed. Status changes
                        // that arrive while paused still update the row.
                        if (isSupportInvisible)
                            BBSocketUtil.socketToast(matchs.get(i), bean, MyApp.getContext().getCurrentActivity());
                    }
                }
                // The adapter call is posted to the UI thread.
                notifyItemChange(i);
                // Only the first row with the id is updated, so a second row sharing it would not
                // change.
                break;
            }
        }
    }

    /**
     * If the fragment has no activity, the notify is silently skipped. The row picks up the new
     * data on its next bind.
     */
    private void notifyItemChange(final int position) {
        FragmentActivity activity = getActivity();
        if (activity != null) activity.runOnUiThread(() -> mAdapter.notifyItemChanged(position));
    }

    /*
     * 设置让分盘和总分盘的数据
     */
    private void setBBRangFenData(BBOddsBean.OddsBean oddsBean, BBImdlRangFen bbImdlRangFen, int dataType) {
        if (oddsBean != null && bbImdlRangFen != null) {
            if (dataType == 1) {
                bbImdlRangFen.setLeft(oddsBean.getLeft());
                bbImdlRangFen.setMiddle(oddsBean.getMiddle());
                bbImdlRangFen.setRight(oddsBean.getRight());
            } else if (dataType == 2) {
                bbImdlRangFen.setEndLeft(oddsBean.getLeft());
                bbImdlRangFen.setEndMiddle(oddsBean.getMiddle());
                bbImdlRangFen.setEndRight(oddsBean.getRight());
            } else if (dataType == 3) {
                bbImdlRangFen.setRunLeft(oddsBean.getLeft());
                bbImdlRangFen.setRunMiddle(oddsBean.getMiddle());
                bbImdlRangFen.setRunRight(oddsBean.getRight());
            }
        }
    }

    //状态为2、4、6、8时，对应节比分为空则补0
    private void setState(int i, Integer status) {
        if (status != null) {
            if (status == 2) {
                if (matchs.get(i).getHomeOneScore() == null) {
                    matchs.get(i).setHomeOneScore(0);
                }
                if (matchs.get(i).getAwayOneScore() == null) {
                    matchs.get(i).setAwayOneScore(0);
                }
            }
            if (status == 4) {
                if (matchs.get(i).getHomeTwoScore() == null) {
                    matchs.get(i).setHomeTwoScore(0);
                }
                if (matchs.get(i).getAwayTwoScore() == null) {
                    matchs.get(i).setAwayTwoScore(0);
                }
            }
            if (status == 6) {
                if (matchs.get(i).getHomeThreeScore() == null) {
                    matchs.get(i).setHomeThreeScore(0);
                }
                if (matchs.get(i).getAwayThreeScore() == null) {
                    matchs.get(i).setAwayThreeScore(0);
                }
            }
            if (status == 8) {
                if (matchs.get(i).getHomeFourScore() == null) {
                    matchs.get(i).setHomeFourScore(0);
                }
                if (matchs.get(i).getAwayFourScore() == null) {
                    matchs.get(i).setAwayFourScore(0);
                }
            }
        }
    }

    /**
     * The callback returns early once the view is destroyed, finishes a pending refresh, and
     * replaces the list contents with the result. setResData then runs even when the response is
     * null, in which case the old rows stay. Any exception, such as a null data object, shows the
     * empty state.
     */
    private void getData() {
        new BasketballService().getResults("", 2, null,
                resultsRes -> {
                    try {
                        //视图已销毁
                        if (isViewDestroyed) {
                            return;
                        }
                        if (mIsRefresh) {
                            mIsRefresh = false;
                            mRefreshLayout.finishRefresh();
                        }
                        this.resultsRes = resultsRes;
                        if (resultsRes != null) {

                            // Clearing first makes a refresh replace the rows rather than append
                            // duplicates.
                            if (matchs.size() != 0) {
                                matchs.clear();
                            }
                            if (this.resultsRes.getData().getResult() != null) {
                                matchs.addAll(this.resultsRes.getData().getResult());
                            } else {
                                // setResData below still runs and sets the empty or content state
                                // again on the UI thread from the final list size.
                                setNoData(true);
                            }
                        }
                        setResData();

                    } catch (Exception e) {
                        e.printStackTrace();
                        setNoData(true);
                    }
                });

    }

    private void setResData() {
        init();
    }

    /**
     * Posts to the UI thread a full notify followed by the choice between empty state and content.
     * If getActivity returns null, the exception is caught and the empty state is shown from the
     * calling thread instead.
     */
    public void init() {
        try {
            getActivity().runOnUiThread(() -> {
                mAdapter.notifyDataSetChanged();

                if (matchs == null || matchs.size() == 0) {
                    setNoData(true);
                } else {
                    setNoData(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            setNoData(true);
        }
    }

    @Override
    public void onReceive(String msg) {
        try {
            // These heartbeat messages carry no event and are dropped before any JSON parsing.
            if ("1".equals(msg) || "0".equals(msg)) {
                return;
            } else if ("BB WebSocket 收到心跳包响应：1".equals(msg) || "WebSocket 向后端发送心跳包 0".equals(msg)) {
                return;
            }
            // The push is parsed twice: the envelope's data field is itself a JSON string parsed
            // into BBEventBean. A parse failure is logged and that push is lost.
            BBSocketEvent Entity = JSON.parseObject(msg, BBSocketEvent.class);
            String data = Entity.getData();
            BBEventBean bean = JSON.parseObject(data, BBEventBean.class);
            // The activity is checked when the post runs, not when it is queued, because the
            // fragment may detach in between.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (getActivity() != null) socketRefresh(bean);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the row and notifies the removal plus a range change for the rows after it, so they
     * rebind with their new positions. For example, with 5 rows and position 2 removed, the size
     * becomes 4 and the range changed is (2, 2).
     */
    @Override
    public void onDeletePosition(int position) {
        matchs.remove(position);
        mAdapter.notifyItemRemoved(position);
        mAdapter.notifyItemRangeChanged(position, (matchs.size() - position));
        if (matchs.size() == 0) {
            setNoData(true);
        } else {
            setNoData(false);
        }
    }

    /**
     * The button on the empty state switches the parent to item 0. This cast and the one in
     * setAttentionCount assume the parent is a BasketballMainFragment.
     */
    private void setNoData(boolean isNoData) {
        if (isNoData) {
            mStateLayout.showError(0, "您还没有关注的比赛，快去找喜欢的比赛吧", "去关注", v -> {
                if (getParentFragment() != null) {
                    ((BasketballMainFragment) getParentFragment()).setCurrentItem(0);
                }
            });
            // The empty state reports 0 to the parent, and the content state reports the current
            // list size.
            setAttentionCount(0);
        } else {
            mStateLayout.showContent();
            setAttentionCount(matchs.size());
        }
    }

    private void setAttentionCount(int count) {
        if (getParentFragment() != null) {
            ((BasketballMainFragment) getParentFragment()).setAttentionCount(count);
        }
    }

    @Override
    public void onItemClick(BBImdlEntity match) {
        MatchDetailActivity.enterMatchDetailActivity(getActivity(), match.getId(), 2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view binder is released only in onDestroy and only if initViews created it.
        if (mViewBinder != null) mViewBinder.onDestroyView();
    }

}

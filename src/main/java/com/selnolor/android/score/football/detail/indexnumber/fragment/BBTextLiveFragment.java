/*
 * Shows a basketball game's text play-by-play as a horizontal row of period buttons above a
 * vertical list of the selected period's entries. The competition id and the JSON-serialised game
 * header arrive as arguments. On becoming visible, the fragment either polls the server every 10
 * seconds (event status below 10) or fetches once. Each fetch replaces bbTextLive, rebuilds the
 * buttons and selects the last period. addTextLive merges pushed entries on a background thread.
 * mLiveLock keeps that merge from interleaving with the copy of a period into mItems_live.
 */
package com.selnolor.android.score.football.detail.indexnumber.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.fragmentation.base.BaseMainFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.layout.ViewPagerForScrollView;
import com.selnolor.android.score.basketball.detail.adapter.TextLiveBtnViewBinder;
import com.selnolor.android.score.basketball.detail.adapter.TextLiveViewBinder;
import com.selnolor.android.score.basketball.detail.entity.BBDTMain;
import com.selnolor.android.score.basketball.detail.entity.BBTextLive;
import com.selnolor.android.score.basketball.detail.entity.BBTextLiveBtn;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.selnolor.android.utils.CommonUtils;
import com.selnolor.android.utils.Utils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the button binder's callback, so taps on a period button arrive in onBtnClick.
 */
public class BBTextLiveFragment extends BaseMainFragment
        implements TextLiveBtnViewBinder.TextListBtnInterface {

    private String compId;         //该赛事ID
    private BBDTMain dtMain;

    private RecyclerView recycler_view_live;
    private MultiTypeAdapter adapter_live;
    private RecyclerView recycler_view_btn;
    private MultiTypeAdapter adapter_btn;

    /**
     * Holds the entries of the selected period only, and is the list handed to adapter_live. Every
     * change must be followed by a notify call on the UI thread.
     */
    private List<BBTextLive.DataBean.TextLiveBean> mItems_live = new ArrayList<>();
    private List<BBTextLiveBtn> mItems_live_btn = new ArrayList<>();

    //实时数据Timer
    private Timer timer;
    private TimerTask timerTask;

    //赛事直播数据
    private BBTextLive bbTextLive;
    /**
     * Shared by setAdapter_live (clear and refill of mItems_live) and addTextLive (prepend into
     * the stored period lists).
     */
    private final Object mLiveLock = new Object();
    View v;

    private boolean mIsScrolling = false;
    /**
     * Index of the selected period button, from 0 to 4. addTextLive compares it to 1-based section
     * numbers, so index 2 matches section 3.
     */
    private int CUR_POSITION = 0;

    private ViewPagerForScrollView mViewPager;
    private int fragmentID;

    public BBTextLiveFragment() {

    }

    /**
     * The pager and fragmentID are kept only in fields, not in the arguments; initView checks
     * mViewPager for null for instances built by the no-arg constructor.
     */
    public BBTextLiveFragment(ViewPagerForScrollView mViewPager, int fragmentID) {
        this.mViewPager = mViewPager;
        this.fragmentID = fragmentID;
    }

    public static BBTextLiveFragment getInstance(BBDTMain dtMain, String compId, ViewPagerForScrollView mViewPager, int fragmentID) {
        BBTextLiveFragment sf = new BBTextLiveFragment(mViewPager, fragmentID);
        Bundle b = new Bundle();
        b.putString("EXTRA_ID", compId);
        // The header is stored as a fastjson string so it fits in the Bundle; onCreate parses it
        // back into a new BBDTMain.
        b.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        sf.setArguments(b);
        return (sf);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.compId = getArguments().getString("EXTRA_ID");
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), BBDTMain.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_text_live_layout, null);
        initView();
        return v;
    }

    private void initView() {
        // When a pager was given, registers this page's root view with it under fragmentID.
        if (mViewPager != null)
            mViewPager.setObjectForPosition(v, fragmentID);

        recycler_view_btn = v.findViewById(R.id.recycler_view_btn);

        recycler_view_live = v.findViewById(R.id.recycler_view_text_live);
        LayoutUtil.setLinearLayoutVertical(recycler_view_live);
        LayoutUtil.setLinearLayoutHorizontal(recycler_view_btn);

        // Animators are off, so full refreshes and the single-item inserts from addTextLive redraw
        // without animation.
        recycler_view_btn.setItemAnimator(null);
        recycler_view_live.setItemAnimator(null);

        adapter_btn = new MultiTypeAdapter();
        adapter_btn.register(BBTextLiveBtn.class, new TextLiveBtnViewBinder(this));
        recycler_view_btn.setAdapter(adapter_btn);
        adapter_btn.setItems(mItems_live_btn);


        adapter_live = new MultiTypeAdapter();
        // The entry binder receives the away logo first, then the home logo.
        adapter_live.register(BBTextLive.DataBean.TextLiveBean.class, new TextLiveViewBinder(
                dtMain.getData().getAway().getLogo(),
                dtMain.getData().getHome().getLogo()));
        recycler_view_live.setAdapter(adapter_live);
        adapter_live.setItems(mItems_live);

    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // A non-null event with status below 10 starts the timer, whose first run fires at once. A
        // null event or any other status loads once. onSupportInvisible stops the timer again.
        if (dtMain.getData().getEvent() != null && (dtMain.getData().getEvent().getStatus() < 10)) {
            startTimer();
        } else {
            initTextLive();
        }
    }

    //请求赛事直播
    private void initTextLive() {
        Api.requestBBSituationTextLive(compId, new RequestCallback<BBTextLive>() {
            @Override
            public void onSucceed(BBTextLive requestData) {
                // Responses arriving after the view is gone are dropped. Failures and errors leave
                // the previous snapshot and list as they were.
                if (isViewDestroyed) return;

                bbTextLive = requestData;
                setBtnList();
            }

            @Override
            public void onFailed(int errorCode, String errString) {

            }

            @Override
            public void onError() {

            }
        });
    }


    /**
     * Builds one button per reported section, at most five: the loop breaks after index 4, so
     * sectionNum 7 gives four quarter buttons plus a single overtime button. Every refresh
     * reselects the last button. For example, sectionNum 3 gives three buttons, CUR_POSITION 2,
     * and st3 is shown.
     */
    private void setBtnList() {
        List<BBTextLiveBtn> btnLive = new ArrayList<>();
        if (bbTextLive != null && bbTextLive.getData() != null) {
            for (int i = 0; i < bbTextLive.getData().getSectionNum(); i++) {
                BBTextLiveBtn btn = new BBTextLiveBtn();
                if (i == 0) btn.setCompNum("第一节");
                else if (i == 1)  btn.setCompNum("第二节");
                else if (i == 2) btn.setCompNum("第三节");
                else if (i == 3) btn.setCompNum("第四节");
                else btn.setCompNum("加时");

                btn.setSelected(false);
                btnLive.add(btn);
                if (i == 4) break;
            }
        }
        if (btnLive.size() > 0) {
            btnLive.get(btnLive.size() - 1).setSelected(true);
            CUR_POSITION = btnLive.size() - 1;
        }
        mItems_live_btn.clear();
        mItems_live_btn.addAll(btnLive);
        adapter_btn.notifyDataSetChanged();
        // With no buttons this passes -1. That falls into the overtime branch of setAdapter_live
        // when data is present, or yields an empty list when it is not.
        setAdapter_live(mItems_live_btn.size() - 1);

    }

    /**
     * Maps a button index to stored lists: 0 to 3 select st1 to st4, and any other index takes ot2
     * (when non-empty) followed by ot1. Each list goes through CommonUtils.removeDuplicates before
     * being copied. Nothing is done once the fragment is detached.
     */
    private void setAdapter_live(final int position) {
        dismissLoading();
        if (getActivity() == null) return;

        // Without the lock, a background addTextLive could prepend to a stored list while it is
        // being deduplicated and copied.
        synchronized (mLiveLock) {
        mItems_live.clear();
        if (bbTextLive != null && bbTextLive.getData() != null) {

            if (position == 0) {
                List<BBTextLive.DataBean.TextLiveBean> st1 = bbTextLive.getData().getSt1();
                st1 = CommonUtils.removeDuplicates(st1);
                mItems_live.addAll(st1);

            } else if (position == 1) {
                List<BBTextLive.DataBean.TextLiveBean> st2 = bbTextLive.getData().getSt2();
                st2 = CommonUtils.removeDuplicates(st2);
                mItems_live.addAll(st2);

            } else if (position == 2) {
                List<BBTextLive.DataBean.TextLiveBean> st3 = bbTextLive.getData().getSt3();
                st3 = CommonUtils.removeDuplicates(st3);
                mItems_live.addAll(st3);

            } else if (position == 3) {
                List<BBTextLive.DataBean.TextLiveBean> st4 = bbTextLive.getData().getSt4();
                st4 = CommonUtils.removeDuplicates(st4);
                mItems_live.addAll(st4);
            } else {

                // Only ot2 is checked for emptiness; ot1 is always appended after it.
                if (!Utils.isEmpty(bbTextLive.getData().getOt2())) {
                    List<BBTextLive.DataBean.TextLiveBean> ot2 = bbTextLive.getData().getOt2();
                    ot2 = CommonUtils.removeDuplicates(ot2);
                    mItems_live.addAll(ot2);
                }
                List<BBTextLive.DataBean.TextLiveBean> ot1 = bbTextLive.getData().getOt1();
                ot1 = CommonUtils.removeDuplicates(ot1);
                mItems_live.addAll(ot1);
            }

        }
        }
        // An empty period hides both lists, the button row included, until a later refresh or
        // merge brings entries.
        setNoData();
        getActivity().runOnUiThread(() -> adapter_live.notifyDataSetChanged());
    }

    /**
     * Toggles both lists together, based only on whether the selected period has entries.
     */
    private void setNoData() {
        if (mItems_live.size() == 0) {
            recycler_view_live.setVisibility(View.GONE);
            recycler_view_btn.setVisibility(View.GONE);
        } else {
            recycler_view_live.setVisibility(View.VISIBLE);
            recycler_view_btn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBtnClick(int position) {
        // Negative positions are ignored. Otherwise the old button is deselected before
        // CUR_POSITION moves, so exactly one stays selected.
        if (position < 0) return;

        mItems_live_btn.get(CUR_POSITION).setSelected(false);
        CUR_POSITION = position;
        mItems_live_btn.get(position).setSelected(true);
        adapter_btn.notifyDataSetChanged();
        setAdapter_live(position);
    }

    /**
     * message is a JSON object keyed by section numbers "1" to "6". Each value is an array of
     * '^'-separated records whose field 1 is the time, field 2 the event party, field 4 an
     * away-home score and field 5 the description. A score field "45-50" gives away 45, home 50.
     */
    public void addTextLive(String message) {
        if (isViewDestroyed) return;

        // Parsing runs on a new thread; all view changes are posted back through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = JSON.parseObject(message, Map.class);
                Set<String> set = map.keySet();
                for (String key : set) {//1第一节  2  3  4  5
                    int section = Integer.parseInt(key);

                    // A section beyond the known count means the snapshot is stale, so a full
                    // re-fetch is issued. The rest of the message, including other keys, is
                    // abandoned. Section 6 is exempt and is stored with section 5 in ot1.
                    if (bbTextLive != null && bbTextLive.getData() != null
                            && section > bbTextLive.getData().getSectionNum() && section != 6) {
                        initTextLive();

                        ViseLog.d("新增节数： " + message);
                        return;
                    }
                    JSONArray array = (JSONArray) map.get(key);
                    if (array == null) continue;
                    for (int i = 0; i < array.size(); i++) {
                        String s = array.get(i).toString();
                        String[] split = s.split("\\^");
                        BBTextLive.DataBean.TextLiveBean llb = new BBTextLive.DataBean.TextLiveBean();
                        llb.setSection(section);
                        llb.setTime(split[1]);   //比赛时间
                        llb.setEventParty(Integer.parseInt(split[2]));

                        llb.setAwayScore(Integer.parseInt(split[4].split("-")[0]));
                        llb.setHomeScore(Integer.parseInt(split[4].split("-")[1]));
                        llb.setDescription(split[5]);

                        // New entries are prepended to the stored list, matching the newest-first
                        // order that the visible list gets at index 0.
                        synchronized (mLiveLock) {
                        if (bbTextLive != null && bbTextLive.getData() != null) {
                            if (section == 1) {
                                bbTextLive.getData().getSt1().add(0, llb);
                            } else if (section == 2) {
                                bbTextLive.getData().getSt2().add(0, llb);
                            } else if (section == 3) {
                                bbTextLive.getData().getSt3().add(0, llb);
                            } else if (section == 4) {
                                bbTextLive.getData().getSt4().add(0, llb);
                            } else if (section == 5 || section == 6) {
                                bbTextLive.getData().getOt1().add(0, llb);
                            }
                        }
                        }

                        // With && binding tighter, this reads (CUR_POSITION + 1 == section) ||
                        // (CUR_POSITION + 2 == section && section == 6). So section 6 entries
                        // reach the visible list when the fifth (overtime) button, index 4, is
                        // selected.
                        if (CUR_POSITION + 1 == section || CUR_POSITION + 2 == section && section == 6) {
                            // Once detached, the remaining records of this key and any later keys
                            // are skipped.
                            if (getActivity() == null) return;

                            getActivity().runOnUiThread(() ->
                                    recycler_view_live.postDelayed(() -> {
                                        mItems_live.add(0, llb);
                                        adapter_live.notifyItemInserted(0);
                                    }, 200));
                        }
                    }

                    // Rechecked after each key, so a period that gained its first entries becomes
                    // visible.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> setNoData());
                    }
                }
            }
        }).start();

    }


    //开启Timer定时刷新赛事直播
    private void startTimer() {
        // A new Timer is created on each call. It runs initTextLive at once and then every 10000
        // ms on the timer's thread. The catch matters because an uncaught exception would end the
        // Timer thread and stop all later polls.
        timer = new Timer();
        timerTask = new TimerTask() {
            public void run() {
                try {
                    initTextLive();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        timer.schedule(timerTask, 0, 10000);//0秒后执行，以后每10秒执行
    }

    /**
     * Cancels and clears both timer and task; with nothing running it does nothing.
     */
    private void stopTimer() {
        if (timer != null) {
            ViseLog.i("定时器——篮球-直播-指数——取消执行");

            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Polling only runs while the page is visible; onSupportVisible starts a fresh timer.
        stopTimer();
    }


    private void scrollToTop() {
        if (!mIsScrolling) {
            // Index 0 holds the most recently prepended entry.
            recycler_view_live.scrollToPosition(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops polling with the view, so no tick issues requests for a destroyed list.
        stopTimer();
    }


}

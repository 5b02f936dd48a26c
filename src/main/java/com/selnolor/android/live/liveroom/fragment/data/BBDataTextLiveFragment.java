/*
 * Shows a basketball game's text commentary split by period, with a horizontal row of period
 * buttons and a vertical list of commentary for the chosen period. initTextLive fetches the whole
 * feed. setBtnList builds at most five buttons from the section count and selects the last one.
 * setAdapter_live copies that period's cached list into mItems_live for display. addTextLive
 * merges pushed updates into the cached period lists and, when that period is on screen, into the
 * visible list; CUR_POSITION is the selected-button index that both onBtnClick and addTextLive
 * read.
 */
package com.selnolor.android.live.liveroom.fragment.data;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.layout.ViewPagerForScrollView;
import com.selnolor.android.score.basketball.detail.adapter.TextLiveBtnViewBinder;
import com.selnolor.android.score.basketball.detail.adapter.TextLiveViewBinder;
import com.selnolor.android.score.basketball.detail.entity.BBDTMain;
import com.selnolor.android.score.basketball.detail.entity.BBTextLive;
import com.selnolor.android.score.basketball.detail.entity.BBTextLiveBtn;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.selnolor.android.utils.Utils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BBDataTextLiveFragment extends BaseFragment implements TextLiveBtnViewBinder.TextListBtnInterface {
    private RecyclerView recycler_view_btn, recycler_view_live;
    private MultiTypeAdapter adapter_live, adapter_btn;
    /**
     * Backing list of adapter_live; it is filled in place and never reassigned, because the
     * adapter holds this same list object.
     */
    private List<BBTextLive.DataBean.TextLiveBean> mItems_live = new ArrayList<>();
    /**
     * Backing list of the button adapter, refilled by setBtnList; button index i shows period i+1,
     * and index 4 covers all overtime.
     */
    private List<BBTextLiveBtn> mItems_live_btn = new ArrayList<>();
    private BBDTMain dtMain;
    private String compId;
    /**
     * Last full response; its period lists also act as a cache that addTextLive prepends to, so
     * switching periods shows pushed lines as well.
     */
    private BBTextLive bbTextLive;
    private ViewPagerForScrollView mViewPager;
    private int fragmentID;
    /**
     * Index of the selected button in mItems_live_btn; addTextLive compares CUR_POSITION + 1 with
     * an incoming section number to decide whether a line belongs on screen now.
     */
    private int CUR_POSITION = 0;

    public BBDataTextLiveFragment() {
    }

    /**
     * The pager and ID are kept in fields rather than in the arguments Bundle, so an instance made
     * through the empty constructor has a null pager, which initView checks for.
     */
    public BBDataTextLiveFragment(ViewPagerForScrollView mViewPager, int fragmentID) {
        this.mViewPager = mViewPager;
        this.fragmentID = fragmentID;
    }

    /**
     * compId selects the game for every request; dtMain must be non-null because initView reads
     * both team logos from it.
     */
    public static BBDataTextLiveFragment getInstance(BBDTMain dtMain, String compId, ViewPagerForScrollView mViewPager, int fragmentID) {
        BBDataTextLiveFragment fr = new BBDataTextLiveFragment(mViewPager, fragmentID);
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        bundle.putParcelable("EXTRA_DTMain", dtMain);
        fr.setArguments(bundle);
        return fr;
    }

    @Override
    protected void onLazyLoad() {
        // Both the lazy load and each later resume refetch the full feed, which rebuilds the
        // buttons and reselects the last period.
        initTextLive();
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            dtMain = getArguments().getParcelable("EXTRA_DTMain");
        }
        initView();
    }

    @Override
    protected void onSecondResume() {
        initTextLive();
    }

    private void initView() {
        if (mViewPager != null) {
            // Registers the root view with the pager under fragmentID so the pager can look this
            // page up by that ID.
            mViewPager.setObjectForPosition(mRootView, fragmentID);
        }

        recycler_view_btn = (RecyclerView) mRootView.findViewById(R.id.recycler_view_btn);
        recycler_view_live = (RecyclerView) mRootView.findViewById(R.id.recycler_view_text_live);

        LayoutUtil.setLinearLayoutVertical(recycler_view_live);
        LayoutUtil.setLinearLayoutHorizontal(recycler_view_btn);

        // With animators off, the full refreshes and the single insert at position 0 from
        // addTextLive show without animation.
        recycler_view_btn.setItemAnimator(null);
        recycler_view_live.setItemAnimator(null);

        adapter_btn = new MultiTypeAdapter();
        adapter_btn.register(BBTextLiveBtn.class, new TextLiveBtnViewBinder(this));
        recycler_view_btn.setAdapter(adapter_btn);
        // setItems receives the field list itself, so a later clear/addAll on mItems_live_btn
        // appears after a notify, with no rebinding.
        adapter_btn.setItems(mItems_live_btn);

        adapter_live = new MultiTypeAdapter();
        // The item binder gets the away and home logos from dtMain, so dtMain must have been
        // supplied in the arguments before this runs.
        adapter_live.register(BBTextLive.DataBean.TextLiveBean.class, new TextLiveViewBinder(dtMain.getAwayLogo(), dtMain.getHomeLogo()));
        recycler_view_live.setAdapter(adapter_live);
        adapter_live.setItems(mItems_live);
    }

    private void initTextLive() {
        Api.requestBBSituationTextLive(compId, new RequestCallback<BBTextLive>() {
            @Override
            public void onSucceed(BBTextLive bean) {
                // The response can arrive after the view is gone; returning early keeps it from
                // touching adapters whose RecyclerViews no longer exist.
                if (isViewDestroyed) return;
                bbTextLive = bean;
                setBtnList();
            }

            // On failure or error the buttons and list keep whatever they showed before.
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onError() {
            }
        });
    }

    private void setBtnList() {
        // A fresh list is built first and then swapped into mItems_live_btn in one step, so the
        // adapter never sees a half-built row.
        List<BBTextLiveBtn> list = new ArrayList<>();
        if (bbTextLive != null && bbTextLive.getData() != null) {
            // One button per section, labelled first to fourth period by index and overtime from
            // index 4 on; the break at i == 4 caps the row at five, so a sectionNum of 7 still
            // yields five buttons, with all overtime under the last one.
            for (int i = 0; i < bbTextLive.getData().getSectionNum(); i++) {
                BBTextLiveBtn btn = new BBTextLiveBtn();
                if (i == 0) {
                    btn.setCompNum("第一节");
                } else if (i == 1) {
                    btn.setCompNum("第二节");
                } else if (i == 2) {
                    btn.setCompNum("第三节");
                } else if (i == 3) {
                    btn.setCompNum("第四节");
                } else {
                    btn.setCompNum("加时");
                }
                btn.setSelected(false);
                list.add(btn);
                if (i == 4) break;
            }
        }
        // The last button starts selected; for example, sectionNum 3 gives buttons 0 to 2, marks
        // index 2 and sets CUR_POSITION to 2.
        if (list.size() > 0) {
            list.get(list.size() - 1).setSelected(true);
            CUR_POSITION = list.size() - 1;
        }

        mItems_live_btn.clear();
        mItems_live_btn.addAll(list);
        adapter_btn.notifyDataSetChanged();

        // Loads the commentary for the last button, matching the selection just made.
        setAdapter_live(mItems_live_btn.size() - 1);
    }

    private void setAdapter_live(int position) {
        // The loading indicator is dismissed first so it clears even when the activity is gone and
        // the method returns early.
        dismissLoading();
        if (getActivity() == null) return;
        mItems_live.clear();
        // Button indexes 0 to 3 map to periods one to four; any other index reads the overtime
        // lists, with Ot2 placed ahead of Ot1 when Ot2 has entries, so button 4 shows both
        // together.
        if (bbTextLive != null && bbTextLive.getData() != null) {
            if (position == 0) {
                mItems_live.addAll(bbTextLive.getData().getSt1());
            } else if (position == 1) {
                mItems_live.addAll(bbTextLive.getData().getSt2());
            } else if (position == 2) {
                mItems_live.addAll(bbTextLive.getData().getSt3());
            } else if (position == 3) {
                mItems_live.addAll(bbTextLive.getData().getSt4());
            } else {
                if (!Utils.isEmpty(bbTextLive.getData().getOt2())) {
                    mItems_live.addAll(bbTextLive.getData().getOt2());
                }
                mItems_live.addAll(bbTextLive.getData().getOt1());
            }
        }

        // The notification is posted to the main thread so the adapter is refreshed only there,
        // whichever thread called this method.
        getActivity().runOnUiThread(() -> {
            adapter_live.notifyDataSetChanged();
        });
        setNoData();
    }

    /**
     * Called after each full refresh and after each single insert from addTextLive, so visibility
     * follows the current size of mItems_live.
     */
    private void setNoData() {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            // An empty period hides the list, but the button row stays so other periods can be chosen.
            if (mItems_live.size() == 0) {
                recycler_view_live.setVisibility(View.GONE);
                recycler_view_btn.setVisibility(View.VISIBLE);
            } else {
                recycler_view_live.setVisibility(View.VISIBLE);
                recycler_view_btn.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onBtnClick(int position) {
        // Negative positions are ignored; otherwise the old selection at CUR_POSITION is cleared
        // before the new one is marked, so one button stays selected.
        if (position < 0) return;
        mItems_live_btn.get(CUR_POSITION).setSelected(false);
        CUR_POSITION = position;
        mItems_live_btn.get(position).setSelected(true);
        adapter_btn.notifyDataSetChanged();
        // Rebuilds the visible list from the cached list of the tapped period.
        setAdapter_live(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_text_live_layout;
    }

    /**
     * Takes a pushed JSON object whose keys are section numbers and whose values are arrays of
     * '^'-separated lines; parsing runs on a new thread, and each parsed line is handed to the
     * main thread.
     */
    public void addTextLive(String content) {
        // This check runs only once at the start; the worker thread checks the activity again for
        // each line, because the fragment may detach while it runs.
        if (getActivity() == null) return;
        new Thread(() -> {
            Map map = JSON.parseObject(content, Map.class);
            Set<String> sectionNames = map.keySet();
            Iterator<String> sectionNamesIterator = sectionNames.iterator();


            while (sectionNamesIterator.hasNext()) {
                String section = sectionNamesIterator.next();
                int sectionInt = Integer.valueOf(section);
                // A section above the known sectionNum has no button yet, so the whole feed is
                // refetched to rebuild the row and that section's lines are skipped; section 6 is
                // exempt and goes straight into Ot1.
                if (bbTextLive != null && bbTextLive.getData() != null && sectionInt > bbTextLive.getData().getSectionNum() && sectionInt != 6) {
                    initTextLive();
                    ViseLog.d("新增节数： " + content);
                    continue;
                }

                JSONArray jsonArray = (JSONArray) map.get(section);
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        String s = jsonArray.get(i).toString();
                        // Fields are read by index: 1 is the time, 2 the event party, 4 the
                        // 'away-home' score and 5 the description; a score field of 45-50 gives
                        // away 45 and home 50.
                        String[] lives = s.split("\\^");
                        BBTextLive.DataBean.TextLiveBean textLiveBean = new BBTextLive.DataBean.TextLiveBean();
                        textLiveBean.setSection(sectionInt);
                        textLiveBean.setTime(lives[1]);
                        textLiveBean.setEventParty(Integer.parseInt(lives[2]));
                        textLiveBean.setAwayScore(Integer.parseInt(lives[4].split("-")[0]));
                        textLiveBean.setHomeScore(Integer.parseInt(lives[4].split("-")[1]));
                        textLiveBean.setDescription(lives[5]);

                        Activity activity = getActivity();
                        if (activity == null) return;
                        activity.runOnUiThread(() -> {
                            // The cached period lists and mItems_live are only changed on the
                            // main thread, next to the adapter notification for it.
                            recycler_view_live.postDelayed(() -> {
                                // Each line is prepended, so the cached lists keep the newest line
                                // at index 0; sections 5 and 6 both go to Ot1.
                                if (bbTextLive != null && bbTextLive.getData() != null) {
                                    if (sectionInt == 1) {
                                        bbTextLive.getData().getSt1().add(0, textLiveBean);
                                    } else if (sectionInt == 2) {
                                        bbTextLive.getData().getSt2().add(0, textLiveBean);
                                    } else if (sectionInt == 3) {
                                        bbTextLive.getData().getSt3().add(0, textLiveBean);
                                    } else if (sectionInt == 4) {
                                        bbTextLive.getData().getSt4().add(0, textLiveBean);
                                    } else if (sectionInt == 5 || sectionInt == 6) {
                                        bbTextLive.getData().getOt1().add(0, textLiveBean);
                                    }
                                }

                                // The line enters the visible list only when its period is
                                // selected: section n matches button n-1, and sections 5 and 6
                                // both match button 4.
                                if (CUR_POSITION + 1 == sectionInt || (sectionInt == 6 && CUR_POSITION + 2 == sectionInt)) {
                                    mItems_live.add(0, textLiveBean);
                                    adapter_live.notifyItemInserted(0);
                                    setNoData();
                                }
                            }, 200);
                        });
                    }
                }
            }
        }).start();
    }
}

/*
 * Polls the server every minute for a match's text-live rows while the page is visible and shows
 * them in a vertical list. getInstance stores the competition id and a fastjson copy of DTMain in
 * the arguments, and onCreate reads them back and creates mainList. onSupportVisible starts a
 * Timer whose task calls init at once and then every 60000 ms; onSupportInvisible and onDestroy
 * cancel it. Each successful request replaces mainList's contents and notifies the adapter bound
 * to that list in initView.
 */
package com.selnolor.android.score.football.detail.imdl.radio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.commom.util.RecycleViewUtil;
import com.selnolor.android.fragmentation.base.BaseMainFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.score.football.detail.imdl.adapter.FBTextLiveItemViewBinder;
import com.selnolor.android.score.football.detail.imdl.entity.DTMain;
import com.selnolor.android.score.football.detail.imdl.entity.RadioDatailRes;
import com.selnolor.android.utils.Utils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/***
 * 文字
 */
public class FbTextLiveFragment extends BaseMainFragment {
    View v;
    private MultiTypeAdapter adapter;
    /**
     * Created only in onCreate when arguments exist, then bound to the adapter and refilled in
     * place by each response.
     */
    private List<Object> mainList;
    private String compId;
    private DTMain dtMain;

    public static FbTextLiveFragment getInstance(DTMain dtMain, String compId) {
        FbTextLiveFragment fragment = new FbTextLiveFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", compId);
        args.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), DTMain.class);
            mainList = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fr_radio_main, null);
        initView();
        return v;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        showLayout();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        stopTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

    private void initView() {
        RecyclerView recyclerView = v.findViewById(R.id.recycler_view);
        RecycleViewUtil.setLinearLayoutVertical(recyclerView);
        adapter = new MultiTypeAdapter();
        adapter.register(RadioDatailRes.DataBean.TextLiveBean.class, new FBTextLiveItemViewBinder());
        recyclerView.setAdapter(adapter);
        adapter.setItems(mainList);
        adapter.notifyDataSetChanged();
    }


    /**
     * Holds at most one running timer: startTimer cancels any existing one first, and stopTimer
     * nulls the field so a second stop does nothing.
     */
    private Timer timer;
    private void showLayout() {
        try {
            startTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startTimer() {
        stopTimer();
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {

            @Override
            public void run() {
                try {
                    ViseLog.i("定时器——文字直播——正在执行");
                    init();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // A zero delay fires the first request at once, and the period is 1 * 60 * 1000 = 60000
        // ms. The task runs on the Timer's own thread, and its try/catch keeps one failing init
        // from ending all later runs.
        timer.schedule(timerTask, 0, 1 * 60 * 1000);

    }

    private void stopTimer() {
        if (timer != null) {
            ViseLog.i("定时器——文字直播——取消执行");
            timer.cancel();
            timer = null;
        }
    }

    private void init(){
        Api.requestRadioData(compId, new RequestCallback<RadioDatailRes>() {
            @Override
            public void onSucceed(RadioDatailRes result) {
                // Responses that arrive once isViewDestroyed is set are ignored, so no list or
                // adapter update happens for a torn-down view.
                if (isViewDestroyed) return;
                dismissLoading();
                List<RadioDatailRes.DataBean.TextLiveBean> textLive = result.getData().getTextLive();
                mainList.clear();
                // With match state 1 and no rows, one placeholder row of type 101 carrying the
                // start-time text becomes the whole list. Otherwise the server rows are reversed
                // in place and shown, so [a, b, c] becomes [c, b, a].
                if(dtMain.getData().getState() == 1 && Utils.isEmpty(textLive)){
                    RadioDatailRes.DataBean.TextLiveBean textLiveBean = new RadioDatailRes.DataBean.TextLiveBean();
                    textLiveBean.setType(101);
                    textLiveBean.setData("客官请坐，比赛马上开始。开始时间："+ dtMain.getData().getMatchTime());
                    mainList.add(textLiveBean);
                }else{
                    Collections.reverse(textLive);
                    mainList.addAll(textLive);
                }
                adapter.notifyDataSetChanged();
            }

            // Failures and errors leave mainList and the screen as they were, and the next timer
            // tick simply requests again.
            @Override
            public void onFailed(int errorCode, String msg) {

            }

            @Override
            public void onError() {

            }
        });
    }
}

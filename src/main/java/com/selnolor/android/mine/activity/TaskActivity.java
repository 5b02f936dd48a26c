/*
 * Shows the sign-in strip and the task list. Each is backed by a list field handed to its adapter
 * in initView, so the callbacks refresh by clearing, refilling and notifying rather than by
 * replacing adapters. initData starts the two loads independently. signIn posts the sign-in and
 * then reloads the strip, and the strip's reply drives both the adapter's day count and the button
 * state. Every onSucceed returns early once isDestroyed is set, which keeps late replies off a
 * finished screen.
 */
package com.selnolor.android.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.adapter.ActiveTaskTabViewBinder;
import com.selnolor.android.mine.adapter.SignInAdapter;
import com.selnolor.android.mine.entity.ContinuousSignIn;
import com.selnolor.android.mine.entity.ContinuousSignInResponse;
import com.selnolor.android.mine.entity.SignInResult;
import com.selnolor.android.mine.entity.TaskList;
import com.selnolor.android.mine.entity.TaskListResponse;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务中心：连续签到（七天奖励、今日签到）、全部任务，以及球币明细、财富等级的入口。
 */
public class TaskActivity extends BaseActivity {

    /**
     * This list is shared with signInAdapter from initView on, and it is final so the adapter
     * always sees the same instance.
     */
    private final List<ContinuousSignIn> signList = new ArrayList<>();
    /**
     * It is typed as Object because MultiTypeAdapter picks a binder per item class, and only
     * TaskList is registered.
     */
    private final List<Object> tasks = new ArrayList<>();
    private SignInAdapter signInAdapter;
    private MultiTypeAdapter taskAdapter;
    private TextView tvSignIn;
    private TextView tvSignDays;

    /**
     * FLAG_ACTIVITY_NEW_TASK is added when the context is not an Activity, for example the
     * application context, because such a context has no task to join.
     */
    public static void enterTaskActivity(Context context) {
        Intent intent = new Intent(context, TaskActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    protected void initView() {
        tvTitle.setText("任务中心");
        tvSignIn = findViewById(R.id.tv_sign_in);
        tvSignDays = findViewById(R.id.tv_sign_days);
        RecyclerView rvSignIn = findViewById(R.id.recycler_view_sign_in);
        rvSignIn.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        signInAdapter = new SignInAdapter(signList);
        rvSignIn.setAdapter(signInAdapter);

        RecyclerView rvTasks = findViewById(R.id.recycler_view_task);
        rvTasks.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        taskAdapter = new MultiTypeAdapter();
        // An item in tasks that is not a TaskList has no registered binder, so the response list
        // must hold TaskList entries.
        taskAdapter.register(TaskList.class, new ActiveTaskTabViewBinder());
        // setItems receives this same list, which is why the callbacks change tasks in place.
        taskAdapter.setItems(tasks);
        rvTasks.setAdapter(taskAdapter);

        // showSignState can disable this view, so clicks are ignored once today is already signed.
        tvSignIn.setOnClickListener(v -> signIn());
        findViewById(R.id.tv_coin_detail).setOnClickListener(v -> CoinDetailActivity.enterCoinDetailActivity(this));
        findViewById(R.id.tv_wealth_level).setOnClickListener(v -> startActivity(new Intent(this, WealthLevelActivity.class)));
    }

    @Override
    protected void initData() {
        // The two loads are not chained and either may finish first; they touch separate lists and
        // adapters.
        requestSignList();
        Api.requestTaskList(new RequestCallback<TaskListResponse>() {
            @Override
            public void onSucceed(TaskListResponse response) {
                if (isDestroyed) return;
                // The list is cleared before refilling, so a null or empty reply leaves an empty
                // list instead of stale tasks.
                tasks.clear();
                if (response != null && !Utils.isEmpty(response.getList())) tasks.addAll(response.getList());
                taskAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String msg) {
                // Only a non-blank message is shown; onError stays silent and keeps whatever list
                // is already on screen.
                if (!isDestroyed && !TextUtils.isEmpty(msg)) ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {
            }
        });
    }

    private void requestSignList() {
        Api.requestSignTaskList(new RequestCallback<ContinuousSignInResponse>() {
            @Override
            public void onSucceed(ContinuousSignInResponse response) {
                // A null reply returns before clearing, so the previous strip stays on screen,
                // whereas the task list is emptied in the same case.
                if (isDestroyed || response == null) return;
                signList.clear();
                if (!Utils.isEmpty(response.getSignList())) signList.addAll(response.getSignList());
                // signNum goes both to the adapter and to the label through showSignState, so the
                // two stay in step.
                signInAdapter.setSignDays(response.getSignNum());
                signInAdapter.notifyDataSetChanged();
                // isSign must equal exactly 1 to count as signed; any other value leaves the
                // button enabled.
                showSignState(response.getIsSign() == 1, response.getSignNum());
            }

            @Override
            public void onFailed(int code, String msg) {
                if (!isDestroyed && !TextUtils.isEmpty(msg)) ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {
            }
        });
    }

    private void signIn() {
        Api.requestSignIn(new RequestCallback<SignInResult>() {
            @Override
            public void onSucceed(SignInResult result) {
                // A null result shows nothing and skips the reload.
                if (isDestroyed || result == null) return;
                // Only a signState of 1 is reported as a new sign-in with its gold; any other
                // value is reported as already signed today.
                if (result.getSignState() == 1) {
                    ToastUtils.showCenter("签到成功，获得" + result.getGold() + "球币");
                } else {
                    ToastUtils.showCenter("今天已经签到过了");
                }
                // Reloading, rather than editing the strip locally, lets the server's isSign and
                // signNum set the button and the streak.
                requestSignList();
            }

            @Override
            public void onFailed(int code, String msg) {
                // A blank server message falls back to the generic sign-in failure text.
                if (!isDestroyed) ToastUtils.showCenter(TextUtils.isEmpty(msg) ? "签到失败" : msg);
            }

            @Override
            public void onError() {
                if (!isDestroyed) ToastUtils.showCenter("签到失败");
            }
        });
    }

    /**
     * For example, signed true and days 5 give the text 已签到, a disabled button, and 已连续签到5天.
     */
    private void showSignState(boolean signed, int days) {
        tvSignIn.setText(signed ? "已签到" : "签到");
        tvSignIn.setEnabled(!signed);
        tvSignDays.setText("已连续签到" + days + "天");
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }
}

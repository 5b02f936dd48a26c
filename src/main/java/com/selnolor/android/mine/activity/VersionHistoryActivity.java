/*
 * Shows a version-history list built in code, and returns to the caller through its back button.
 * onCreate turns on dark status bar mode, pads the title layout for the status bar height, then
 * builds the list. It makes three VersionHistory entries, with only the first carrying a version
 * name and date, groups them into one inner list, and hands them as nested groups to
 * VersionRecyclerViewAdapter in a vertical RecyclerView. The back button calls setResults, which
 * finishes with RESULT_OK and an int stored under "logoutStatus".
 */
package com.selnolor.android.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseSupportActivity;
import com.selnolor.android.commom.util.MyStatusBarUtils;
import com.selnolor.android.mine.adapter.VersionRecyclerViewAdapter;
import com.selnolor.android.mine.entity.VersionHistory;
import com.selnolor.android.mine.util.LoginConst;
import com.selnolor.android.score.select.utils.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class VersionHistoryActivity extends BaseSupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        initStatusBarHeight_LinearLayout(R.id.layout_title);
        init();
    }

    private void init() {
        initTitle();
        initListView();
    }

    private void initTitle(){
        // The back button passes LoginConst.REQUEST_CODE_LOGIN as the value stored in the result
        // intent.
        findViewById(R.id.btn_back).setOnClickListener(v->setResults(LoginConst.REQUEST_CODE_LOGIN));
    }

    private void initListView(){
        List<List<VersionHistory>> adapterList = new ArrayList<>();
        List<VersionHistory> list = new ArrayList<>();
        // The first entry alone gets a version name and date; the next two set only detail text.
        VersionHistory first = new VersionHistory();
        first.setVersionName("v1.0");
        first.setDate("2020.03.02");
        first.setDetail("1、增加比赛筛选方式，使用更方便；");
        list.add(first);
        VersionHistory second = new VersionHistory();
        second.setDetail("2、社区增加新玩法，等你来探索；");
        list.add(second);
        VersionHistory third = new VersionHistory();
        third.setDetail("3、资讯增加比赛动态，更多赛前细节新鲜送达；");
        list.add(third);

        // All three outer entries reference the same inner list, so the adapter sees three
        // identical groups, and any change to that list appears in all three.
        adapterList.add(list);
        adapterList.add(list);
        adapterList.add(list);

        RecyclerView recyclerView = findViewById(R.id.recycler_version_history);
        LayoutUtil.setLinearLayoutVertical(recyclerView);
        VersionRecyclerViewAdapter adapter = new VersionRecyclerViewAdapter(this,adapterList);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_version_history;
    }

    /**
     * Always reports RESULT_OK, whatever code is passed, and finishes the activity right after
     * setting the result.
     */
    public void setResults(int code){
        Intent intent = new Intent();
        intent.putExtra("logoutStatus",code);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}

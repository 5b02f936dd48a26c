/*
 * Lets the user pick one match to bind to a new group. On start it loads recommended matches of
 * type 1 into a list. A search through GroupCompSelectActivity can replace the list's contents.
 * Tapping a row marks it as the only selected one. Both the back and confirm buttons return the
 * last tapped match as JSON under "compEntity", and leave that extra out when nothing was tapped.
 */
package com.selnolor.android.group.create.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseSupportActivity;
import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.commom.util.MyStatusBarUtils;
import com.selnolor.android.group.activity.GroupCompSelectActivity;
import com.selnolor.android.group.create.adapter.RoundAdapter;
import com.selnolor.android.group.entity.GCompSelectRes;
import com.selnolor.android.http.HttpUtils;
import com.selnolor.android.mine.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectRoundActivity extends BaseSupportActivity {

    private Button submitBtn;
    private ImageView selectBtn;
    private ListView listView;

    /**
     * Set only by setItemSelected. A later search that replaces the list does not reset it.
     */
    private GCompSelectRes.DataBean.MatchesBean round_selected;
    private GCompSelectRes compRes;
    private List<GCompSelectRes.DataBean.MatchesBean> matchesList;
    private RoundAdapter adapter;

    private int REQUEST_CODE_SELECT_ROUND = 17; //赛事查询

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_create_selete_round;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //令状态栏字体黑色
        MyStatusBarUtils.setDarkMode(this);
        //刘海屏延展
        this.initStatusBarHeight_LinearLayout(R.id.layout_title);
        init();
    }

    private void init(){
        initView();
        initTitle();
        initListener();
        getCompList();
    }

    private void initTitle(){
        // Back returns the selection just as confirm does, so a match tapped before backing out is
        // still sent.
        findViewById(R.id.backBtn).setOnClickListener(view -> setResults());
    }

    private void initView(){
        selectBtn = (ImageView) findViewById(R.id.selectBtn);
        submitBtn = (Button) findViewById(R.id.submitBtn);
        listView = (ListView) findViewById(R.id.listView);
    }

    private void initListener(){

        //查询
        selectBtn.setOnClickListener(view -> startActivityForResult(new Intent(SelectRoundActivity.this, GroupCompSelectActivity.class), REQUEST_CODE_SELECT_ROUND));

        //确定
        submitBtn.setOnClickListener(view -> setResults());

    }

    /**
     * Runs its body on the UI thread because it is called from the HTTP callback. If the data or
     * the match list is missing, the screen closes.
     */
    private void initData(){
        runOnUiThread(() -> {
        try {
            if(compRes.getData() == null || compRes.getData().getMatches() == null){
                toastError();
                finish();
                return;
            }
            matchesList = compRes.getData().getMatches();
            adapter = new RoundAdapter(SelectRoundActivity.this, matchesList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener((parent, view, position, id) -> {
                setItemSelected(position);
            });
        }catch (Exception e){
            e.printStackTrace();
            toastError();
            finish();
        }
        });

    }

    private void getCompList(){
        showLoading(this);
        Map<String, Object> params = new HashMap<>();
        // Requests recommended matches with match type 1.
        params.put("matchType", 1);
        HttpUtils.get(HttpConst.ADDRESS_RECOMMEND_COMP, params, response -> {
            try {
                // Loading is dismissed before parsing, so the dialog closes on every path,
                // including errors.
                dismissLoading();
                compRes = JSON.parseObject(response, GCompSelectRes.class);
                if(compRes == null){
                    toastError();
                    return;
                }
                if(compRes.getCode() != ResConst.RES_CODE_SUCCESS){
                    toast(compRes.getMessage());
                    return;
                }
                initData();
            }catch (Exception e){
                e.printStackTrace();
                toastError();
            }
        });
    }

    /**
     * 列表单选
     * @param position
     */
    private void setItemSelected(int position){
        // Single choice. For example, tapping position 2 of four rows sets status 1 on row 2 and 0
        // on rows 0, 1 and 3.
        round_selected = matchesList.get(position);
        for (int i = 0; i < matchesList.size(); i++) {
            if(i == position){
                matchesList.get(i).setSelectStatus(1);
            } else {
                matchesList.get(i).setSelectStatus(0);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE_SELECT_ROUND && data != null){
            try {
                // The search screen returns a JSON array under "matches_selected". A missing or
                // blank value leaves the list untouched.
                String matchesJson = data.getStringExtra("matches_selected");
                if(!StringUtils.isNotNull(matchesJson)){ return; }
                List<GCompSelectRes.DataBean.MatchesBean> matches_temps = JSON.parseArray(matchesJson, GCompSelectRes.DataBean.MatchesBean.class);
                // If the first load has not built the list yet, because it is still running or has
                // failed, the search results build it here.
                if(matchesList == null || adapter == null){
                    matchesList = new ArrayList<>(matches_temps);
                    adapter = new RoundAdapter(SelectRoundActivity.this, matchesList);
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener((parent, view, position, id) -> {
                        setItemSelected(position);
                    });
                    return;
                }
                // The contents are replaced in place instead of reassigning matchesList, which
                // keeps the instance that was given to RoundAdapter.
                matchesList.clear();
                matchesList.addAll(matches_temps);
                adapter.notifyDataSetChanged();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 返回选中的赛事并关闭页面
     */
    public void setResults(){
        Intent intent = new Intent();
        //调用setResult()方法
        if(round_selected != null){
            intent.putExtra("compEntity", JSON.toJSONString(round_selected));
        }
        SelectRoundActivity.this.setResult(RESULT_OK, intent);
        SelectRoundActivity.this.finish();
    }
}

/*
 * Report form where the user picks one of five reasons for a named item and submits it. onCreate
 * reads "name" and "position" from the launch intent. init then puts the five option images into
 * viewList in order, so item_k sits at index k-1. Each option click calls setItem, and submit
 * records the pick through ReportService and returns a result to the caller.
 */
package com.selnolor.android.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseSupportActivity;
import com.selnolor.android.commom.util.MyStatusBarUtils;
import com.selnolor.android.score.basketball.service.ReportService;

import java.util.ArrayList;
import java.util.List;

public class ReportDetailActivity extends BaseSupportActivity {
    /**
     * Option images in on-screen order. setItem relies on index i matching the value passed by the
     * listener of item i+1.
     */
    List<ImageView> viewList;
    ImageView item_1;
    ImageView item_2;
    ImageView item_3;
    ImageView item_4;
    ImageView item_5;
    /**
     * Index of the chosen option, from 0 to 4. It starts at 0, so submitting without tapping any
     * option reports the first one.
     */
    int     position;
    String  name;
    int     position_list;//点击哪一个

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_detial;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        initStatusBarHeight_LinearLayout(R.id.layout_title);
        name = getIntent().getStringExtra("name");
        position_list = getIntent().getIntExtra("position",0);
        viewList = new ArrayList<>();
        init();
    }

    private void init(){
        initTitle();
        item_1 = findViewById(R.id.item_1);
        item_2 = findViewById(R.id.item_2);
        item_3 = findViewById(R.id.item_3);
        item_4 = findViewById(R.id.item_4);
        item_5 = findViewById(R.id.item_5);
        viewList.add(item_1);
        viewList.add(item_2);
        viewList.add(item_3);
        viewList.add(item_4);
        viewList.add(item_5);
        item_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setItem(0);
            }
        });
        item_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setItem(1);
            }
        });
        item_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setItem(2);
            }
        });
        item_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setItem(3);
            }
        });
        item_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setItem(4);
            }
        });
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen index is sent as a string, for example "3" for item_4, together with
                // the name from the intent.
                ReportService.addReport(name,position+"");
                toast("提交成功");
                setResults(200);
            }
        });
    }

    /**
     * Gives the chosen image the selected icon and every other image the unselected icon, so
     * exactly one looks chosen. For example, setItem(2) highlights item_3.
     */
    private void setItem(int index){
        position = index;
        for (int i = 0; i < viewList.size(); i++) {
            if (index == i){
                viewList.get(i).setImageResource(R.drawable.eventfilter_all_sel);
            }else{
                viewList.get(i).setImageResource(R.drawable.score_set_icon_confirm_pressed_false);
            }
        }
    }

    private void initTitle() {
        findViewById(R.id.btn_back).setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * Returns RESULT_OK with reportResult set to the given code, which is 200 from submit. It also
     * echoes back the launch "position" so the caller can tell which entry was reported, then
     * finishes.
     */
    public void setResults(int result){
        Intent intent = new Intent();
        intent.putExtra("reportResult",result);
        intent.putExtra("position",position_list);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}

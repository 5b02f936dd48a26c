/*
 * A launcher screen of six image buttons, each opening AIAnalysisDetailActivity on a fixed
 * starting tab. The tab index travels in the "position" extra.
 */
package com.selnolor.android.competition.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;

public class AiAnalysisAssistantActivity extends BaseActivity {

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("AI大数据分析比赛辅助器");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_analysis_assistant;
    }

    @OnClick({R.id.iv_trends, R.id.iv_goal_vision, R.id.iv_ai_chase, R.id.iv_standard,R.id.iv_conclusion, R.id.iv_poission})
    public void onClick(View view) {
        // Each button's index follows the detail screen's tab order, not the order of ids in
        // @OnClick, so iv_conclusion maps to 5 and iv_poission maps to 4.
        switch (view.getId()) {
            case R.id.iv_trends:
                Intent intent1 = new Intent(getApplicationContext(), AIAnalysisDetailActivity.class);
                // The extra is the starting tab index read by AIAnalysisDetailActivity, whose tabs
                // cover indices 0 to 5 (4 泊松分布, 5 结论).
                intent1.putExtra("position", 0);
                startActivity(intent1);
                break;
            case R.id.iv_goal_vision:
                Intent intent2 = new Intent(getApplicationContext(), AIAnalysisDetailActivity.class);
                intent2.putExtra("position", 1);
                startActivity(intent2);
                break;
            case R.id.iv_ai_chase:
                Intent intent3 = new Intent(getApplicationContext(), AIAnalysisDetailActivity.class);
                intent3.putExtra("position", 2);
                startActivity(intent3);
                break;

            case R.id.iv_standard:
                Intent intent4 = new Intent(getApplicationContext(), AIAnalysisDetailActivity.class);
                intent4.putExtra("position", 3);
                startActivity(intent4);
                break;
            case R.id.iv_conclusion:
                Intent intent5 = new Intent(getApplicationContext(), AIAnalysisDetailActivity.class);
                // Index 5 is the 结论 tab, which in the detail screen receives no calendar dates.
                intent5.putExtra("position", 5);
                startActivity(intent5);
                break;
            case R.id.iv_poission:
                Intent intent6 = new Intent(getApplicationContext(), AIAnalysisDetailActivity.class);
                // Index 4 is the 泊松分布 tab, although iv_poission is listed last in @OnClick.
                intent6.putExtra("position", 4);
                startActivity(intent6);
                break;
        }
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

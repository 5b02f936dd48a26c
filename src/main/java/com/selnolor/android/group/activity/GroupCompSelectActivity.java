/*
 * Sends one search (football, matchType 1, plus the trimmed keyword) when the button or the
 * keyboard's search or Enter key is used. The reply is parsed on the UI thread: a failure code
 * shows the server's message, and an empty list shows "not found". Otherwise the whole list is
 * returned as the activity's result and the screen closes.
 */
package com.selnolor.android.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseSupportActivity;
import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.commom.util.MyStatusBarUtils;
import com.selnolor.android.group.entity.GCompSelectRes;
import com.selnolor.android.http.HttpUtils;
import com.selnolor.android.mine.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 赛事查询 for a new topic group: the matches whose league or teams hold the typed word go back to
 * the round list as "matches_selected" (a JSON list of matches).
 */
public class GroupCompSelectActivity extends BaseSupportActivity {

    private EditText searchEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_comp_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        initStatusBarHeight_LinearLayout(R.id.layout_title);
        searchEt = findViewById(R.id.search_et);
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        findViewById(R.id.searchBtn).setOnClickListener(v -> search());
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            // Either the IME search action or an Enter key event starts the search; returning true
            // consumes the event.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                search();
                return true;
            }
            return false;
        });
    }

    private void search() {
        String keyword = searchEt.getText().toString().trim();
        // An empty keyword only shows a toast, with no request.
        if (!StringUtils.isNotNull(keyword)) {
            toast("请输入赛事或球队名称");
            return;
        }
        showLoading(this);
        Map<String, Object> params = new HashMap<>();
        params.put("matchType", 1);
        params.put("keyword", keyword);
        // The callback is moved to the UI thread, and the loading dialog is dismissed first on
        // every outcome.
        HttpUtils.get(HttpConst.ADDRESS_RECOMMEND_COMP, params, response -> runOnUiThread(() -> {
            dismissLoading();
            try {
                GCompSelectRes res = JSON.parseObject(response, GCompSelectRes.class);
                // Any missing level of the reply, or an empty list, stops here without a result.
                if (res == null || res.getCode() != ResConst.RES_CODE_SUCCESS || res.getData() == null || res.getData().getMatches() == null
                        || res.getData().getMatches().isEmpty()) {
                    // A failure code shows the server's message; a success with nothing found
                    // shows the fixed text.
                    toast(res != null && res.getCode() != ResConst.RES_CODE_SUCCESS ? res.getMessage() : "没有找到相关赛事");
                    return;
                }
                Intent intent = new Intent();
                // The matches travel as one JSON string, and the caller gets RESULT_OK before
                // finish.
                intent.putExtra("matches_selected", JSON.toJSONString(res.getData().getMatches()));
                setResult(RESULT_OK, intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                toastError();
            }
        }));
    }
}

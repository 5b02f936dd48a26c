/*
 * Shows the circle categories in pick mode so the user can choose one circle, and returns it to
 * the caller. enterForResult passes the currently chosen circle id, which initView forwards to a
 * CommunityCircleFragment placed in fl_content. The fragment reports the tapped circle through
 * setSelectResult, which sets RESULT_OK with the circle and closes the screen.
 */
package com.selnolor.android.community.subActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.community.entity.Circle;
import com.selnolor.android.community.subFragment.CommunityCircleFragment;

/**
 * 选择圈子: the circle categories in select mode (CommunityCircleFragment mode 1). The circle
 * tapped goes back to the caller under EXTRA_CIRCLE.
 */
public class SelectCircleActivity extends BaseActivity {
    /**
     * Public because the caller reads the chosen circle from the result intent under this key.
     */
    public static final String EXTRA_CIRCLE = "extra_circle";
    /**
     * Holds the id of the circle already chosen by the caller; 0 when there is none.
     */
    private static final String EXTRA_SELECTED_ID = "extra_selected_id";

    public static void enterForResult(Activity activity, int selectedCircleId, int requestCode) {
        Intent intent = new Intent(activity, SelectCircleActivity.class);
        intent.putExtra(EXTRA_SELECTED_ID, selectedCircleId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_circle;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_select_circle);
        // The fragment is added only when fl_content is empty, so a recreated activity reuses the
        // restored fragment instead of stacking a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, CommunityCircleFragment.getInstance(1, getIntent().getIntExtra(EXTRA_SELECTED_ID, 0)))
                    .commit();
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Called by the fragment with the circle tapped.
     */
    public void setSelectResult(Circle circle) {
        // The circle goes back under EXTRA_CIRCLE and the screen closes right away, so a single
        // tap completes the choice.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_CIRCLE, circle));
        finish();
    }

    @Override
    protected boolean darkFont() {
        // Dark status bar icons on the white status bar.
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }
}

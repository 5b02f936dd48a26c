/*
 * Full-screen host for the standings detail: it places a DataRootFragment in the content frame and
 * lays a back button over it. enter packs the league id, sport type and comp flag into the Intent,
 * and initView reads them back with defaults 0, 0 and false before creating the fragment. The
 * button is added by a layout listener on the frame, which removes itself after its first run;
 * onStop also detaches it in case the frame never laid out.
 */
package com.selnolor.android.data;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.data.entity.FootBallDataTab;
import com.selnolor.android.utils.ResourceUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 积分榜 详情入口
 */

public class DataRootActivity extends BaseActivity {

    /**
     * Key strings written by enter and read in initView; the fragment keeps its own copies with
     * the same text.
     */
    private static String EXTRA_LEAGUE_ID = "EXTRA_LEAGUE_ID";
    private static String EXTRA_SPORT_TYPE = "EXTRA_SPORT_TYPE";
    private static String EXTRA_IS_COMP = "EXTRA_IS_COMP";


    private int leagueId;
    private int sportType;
    private boolean isComp;
    /**
     * Set on the listener's first run; a later run sees it and only detaches the listener, so at
     * most one button is added.
     */
    private boolean addBack = false;
    @BindView(R.id.content)
    FrameLayout frameLayout;


    public static void enter(Context context, int sportType, boolean isComp, int leagueId) {
        Intent intent = new Intent(context, DataRootActivity.class);
        intent.putExtra(EXTRA_LEAGUE_ID, leagueId);
        intent.putExtra(EXTRA_SPORT_TYPE, sportType);
        intent.putExtra(EXTRA_IS_COMP, isComp);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean darkFont() {
        return false;
    }

    @Override
    protected int setStatusBarColorInt() {
        return 0;
    }

    @Override
    protected void initView() {
        leagueId = getIntent().getIntExtra(EXTRA_LEAGUE_ID, 0);
        sportType = getIntent().getIntExtra(EXTRA_SPORT_TYPE, 0);
        isComp = getIntent().getBooleanExtra(EXTRA_IS_COMP, false);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarColorInt(Color.TRANSPARENT)
                .statusBarDarkFont(false)
                .navigationBarColorInt(Color.WHITE)
                .init();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        FootBallDataTab tab = new FootBallDataTab();
        tab.setType(1);
        // After recreation the FragmentManager restores the fragment itself, so adding only when
        // the container is empty avoids stacking a second copy; otherwise the begun transaction is
        // left uncommitted.
        if (fm.findFragmentById(R.id.content) == null) {
            transaction.add(R.id.content, DataRootFragment.getInstance(sportType, isComp, leagueId));
            transaction.commit();
        }

        // The lambda reads the listener field when it runs, and by then the assignment below has
        // completed, so the lambda can detach itself.
        listener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            //避免重复添加返回按钮
            if (addBack && listener != null) {
                frameLayout.removeOnLayoutChangeListener(listener);
                return;
            }
            addBack = true;
            ImageView imageView = new ImageView(DataRootActivity.this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ResourceUtils.dp2px(44f));

            // A top margin equal to the status bar height puts the 44dp button just under the
            // transparent status bar instead of behind it.
            layoutParams.setMargins(0, ImmersionBar.getStatusBarHeight(DataRootActivity.this), 0, 0);
            imageView.setPadding(ResourceUtils.dp2px(15f), 0, ResourceUtils.dp2px(15f), 0);
            imageView.setImageResource(R.drawable.login_back_white);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setOnClickListener(vv -> {
                onBackPressed();
            });
            frameLayout.addView(imageView, layoutParams);
            // The fragment's view was added to the frame first, so the button is brought to the
            // front to draw above it and take touches.
            frameLayout.bringChildToFront(imageView);
            // Removing the listener after the first add makes it one-shot; later layouts no longer
            // reach it.
            if (listener != null) {
                frameLayout.removeOnLayoutChangeListener(listener);
            }
        };
        frameLayout.addOnLayoutChangeListener(listener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (listener != null) {
            frameLayout.removeOnLayoutChangeListener(listener);
        }
    }

    /**
     * Assigned in initView and read by the lambda and by onStop.
     */
    private View.OnLayoutChangeListener listener;
}

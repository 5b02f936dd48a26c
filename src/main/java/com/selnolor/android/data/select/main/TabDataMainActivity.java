/*
 * Screen that hosts a single DataChildFragment in R.id.content, built from launch extras.
 * startActivity packs a title, league id, season id, the isComp flag and two integer types. In
 * initView the EXTRA_TYPE value picks the entity: 1 gives a FootBallDataTab with the id set as its
 * league id, and any other value gives a BasketBallDataTab with the id set through setId. The
 * EXTRA_TYPE_LEAGUE value becomes the entity's type.
 */
package com.selnolor.android.data.select.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.data.entity.BasketBallDataTab;
import com.selnolor.android.data.entity.FootBallDataTab;
import com.selnolor.android.data.subFragment.DataChildFragment;

public class TabDataMainActivity extends BaseActivity {

    private static final String EXTRA_TYPE = "extra_type";
    /**
     * This key uses the same string as LeagueDetailsActivity.EXTRA_LEAGUE_TYPE.
     */
    private static final String EXTRA_TYPE_LEAGUE = "extra_league_type";
    private static final String EXTRA_LEAGUE_ID = "extra_league_id";
    private static final String EXTRA_CUR_SEASON_ID = "extra_cur_season_id";
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_IS_COMP = "extra_is_comp";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_select_main;
    }

    @Override
    protected int setStatusBarColorInt() {
        return -1;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected void initData() {

    }
    /**
     * The parameter named type goes under EXTRA_TYPE and leagueType goes under EXTRA_TYPE_LEAGUE.
     * For example, startActivity(ctx, "Stats", 5, 9, false, 1, 3) makes initView build a
     * FootBallDataTab with type 3, league id 5 and season id 9.
     */
    public static void startActivity(Context context,String title,int id, int curSeasonId, boolean isComp, int type, int leagueType) {
        Intent intent = new Intent(context,TabDataMainActivity.class);
        intent.putExtra(EXTRA_TYPE_LEAGUE,leagueType);
        intent.putExtra(EXTRA_IS_COMP,isComp);
        intent.putExtra(EXTRA_TITLE,title);
        intent.putExtra(EXTRA_TYPE,type);
        intent.putExtra(EXTRA_LEAGUE_ID,id);
        intent.putExtra(EXTRA_CUR_SEASON_ID,curSeasonId);

        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }



    @Override
    protected void initView() {
       String name= getIntent().getStringExtra(EXTRA_TITLE);
       // A missing title keeps the layout's existing text, but the null name is still passed to
       // the entity below.
       if(name!=null){
           tvTitle.setText(name);
       }
        // Missing extras fall back to 0 or false, so a launch without EXTRA_TYPE gets the
        // basketball entity.
        int type=getIntent().getIntExtra(EXTRA_TYPE_LEAGUE,0);
        int loginType=getIntent().getIntExtra(EXTRA_TYPE,0);
        int curLeagueId=getIntent().getIntExtra(EXTRA_LEAGUE_ID,0);
        int curSeasonId=getIntent().getIntExtra(EXTRA_CUR_SEASON_ID,0);
        boolean isComp=getIntent().getBooleanExtra(EXTRA_IS_COMP,false);

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentById(R.id.content) != null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if(loginType==1){
            FootBallDataTab entity = new FootBallDataTab();
            entity.setType(type);
            entity.setName(name);
            entity.setLeagueId(curLeagueId);
            entity.setCurSeasonId(curSeasonId);

            Fragment fragment = DataChildFragment.getInstance(entity,isComp);
            transaction.add(R.id.content, fragment);

        }else{
            BasketBallDataTab entity = new BasketBallDataTab();
            entity.setType(type);
            entity.setName(name);
            entity.setId(curLeagueId);
            entity.setCurSeasonId(curSeasonId);

            Fragment fragment = DataChildFragment.getInstance(entity,isComp);
            transaction.add(R.id.content, fragment);
        }

        // The fragment is added to R.id.content only when no fragment is already there, such as
        // one restored from saved state.
        transaction.commit();
    }
}

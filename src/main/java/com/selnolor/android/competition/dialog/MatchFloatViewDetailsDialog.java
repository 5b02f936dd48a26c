/*
 * Full-screen dialog that lists the matches held by the floating match view and lets the user open
 * one match's detail page or remove matches one at a time. initView copies the passed list into
 * mItems, binds it to a MultiTypeAdapter through MatchFloatViewBinder and hides the floating
 * window while the dialog is up. An item tap finishes a top detail page of the same sport, opens
 * the tapped match, shows the floating window again and dismisses. A remove tap updates
 * MatchFloatViewUtils and any open MatchDetailActivity, then drops the row, closing the dialog
 * instead when it was the last one.
 */
package com.selnolor.android.competition.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.util.MatchFloatViewUtils;
import com.selnolor.android.commom.util.RecycleViewUtil;
import com.selnolor.android.competition.viewbinder.MatchFloatViewBinder;
import com.selnolor.android.entity.FloatMatchBean;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.score.basketball.BasketballMatchDetailActivity;
import com.selnolor.android.score.football.FootballMatchDetailActivity;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.youqiu.statelayout.StateRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛悬浮窗详细列表
 */
public class MatchFloatViewDetailsDialog extends Dialog {
    protected MultiTypeAdapter mAdapter = new MultiTypeAdapter();
    /**
     * The same list object is handed to the adapter by setItems, so removals edit it in place and
     * then call notifyDataSetChanged.
     */
    protected List mItems = new ArrayList<>();
    /**
     * Only copied into mItems, so removing rows never changes this list.
     */
    private ArrayList<FloatMatchBean> mMatchList;
    private Context mContext;

    public MatchFloatViewDetailsDialog(Context context, ArrayList<FloatMatchBean> matchList) {
        super(context, R.style.input_dialog);
        mMatchList = matchList;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_float_view_details_layout);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Sizes the window to the screen width and height from ResourceUtils, so the dialog spans
        // the display.
        attributes.width = ResourceUtils.getScreenWidth();
        attributes.height = ResourceUtils.getScreenHeight();
        getWindow().setAttributes(attributes);
        initView();
    }

    private void initView() {
        StateRelativeLayout stateRel = (StateRelativeLayout) findViewById(R.id.state_layout_base_recycler_view_activity);
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_base);

        MatchFloatViewBinder matchFloatViewBinder = new MatchFloatViewBinder();
        matchFloatViewBinder.setClickListener(new MatchFloatViewBinder.OnMatchClickListener() {
            @Override
            public void onItemClick(FloatMatchBean matchModel) {//跳转比分页面
                try {
                    if (MyApp.getContext().getTopActivity() != null) {
                        // A match type of 2 over a basketball detail page, or 1 over a football
                        // one, finishes that page first, so the new detail page replaces it
                        // instead of stacking on top.
                        if (matchModel.getMatchType() == 2 && MyApp.getContext().getTopActivity() instanceof BasketballMatchDetailActivity)
                            MyApp.getContext().getTopActivity().finish();
                        if (matchModel.getMatchType() == 1 && MyApp.getContext().getTopActivity() instanceof FootballMatchDetailActivity)
                            MyApp.getContext().getTopActivity().finish();
                    }
                    // The id is a String parsed with Long.parseLong, so a non-numeric id throws,
                    // the exception is caught below, no page opens, and the window is still
                    // restored and the dialog closed.
                    MatchDetailActivity.enterMatchDetailActivity(MyApp.getContext(), Long.parseLong(matchModel.getMatchId()), matchModel.getMatchType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This restores the floating window that initView hid. Other ways of closing the
                // dialog restore it through the dismiss listener that MatchFloatView sets.
                MatchFloatViewUtils.getInstance().showFloatWindow();
                MatchFloatViewDetailsDialog.this.dismiss();
            }

            @Override
            public void onRemoveClick(FloatMatchBean matchModel) {
                // Removal reaches MatchFloatViewUtils first, so it still holds when the dialog
                // closes right after.
                MatchFloatViewUtils.getInstance().removeFloatView(matchModel);
                if (MyApp.getContext().getTopActivity() != null) {
                    //当前activity是比分页面 通知比分页面更新悬浮窗状态
                    if (MyApp.getContext().getTopActivity() instanceof MatchDetailActivity) {
                        ((MatchDetailActivity) MyApp.getContext().getTopActivity()).setFloatViewState();
                    }
                }
                // With two or more rows, the row is found through remove(Object), and so by
                // FloatMatchBean's equals, then redrawn; with one row left the dialog is dismissed
                // instead, leaving that row in mItems.
                if (mItems.size() > 1) {
                    mItems.remove(matchModel);
                    mAdapter.notifyDataSetChanged();
                } else {
                    dismiss();
                }
            }
        });
        // A tap on the state layout closes the dialog, which the floating window's restore relies
        // on through the dismiss listener.
        stateRel.setOnClickListener(view -> {
            dismiss();
        });
        RecycleViewUtil.setLinearLayoutVertical(mRecyclerView);
        // The binder must be registered for FloatMatchBean before the adapter draws any row of
        // that class.
        mAdapter.register(FloatMatchBean.class, matchFloatViewBinder);
        mItems.clear();
        // A null or empty list, as Utils.isEmpty judges it, leaves mItems empty and the list
        // blank.
        if (!Utils.isEmpty(mMatchList))
            mItems.addAll(mMatchList);
        mAdapter.setItems(mItems);
        mRecyclerView.setAdapter(mAdapter);
        // Hidden here and shown again by the item click or, for any other close, by the dismiss
        // listener.
        MatchFloatViewUtils.getInstance().goneFloatWindow();
    }

}

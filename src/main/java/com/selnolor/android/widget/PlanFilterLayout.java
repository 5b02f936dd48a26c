/*
 * A filter panel that lets the user pick leagues, for the football or basketball tab, from a
 * four-column grid of league chips and report the chosen ids on confirm. setData or setTab first
 * rebuilds the three radio buttons from the current LeagueFilter and clears the selection
 * (createFiltersByType), then fills the grid from the list that matches the checked button
 * (showItemsByCondition). Chip taps, select-all and invert all edit one shared id set, which the
 * row binder also holds; after each edit the adapter is refreshed and the count label rewritten.
 * Confirm hides the panel and passes the radio index and that set to the listener.
 */
package com.selnolor.android.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.recommend.entity.LeagueBean;
import com.selnolor.android.recommend.entity.LeagueFilter;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PlanFilterLayout extends RelativeLayout {

    private int tab = 1;//1-足球 2-篮球
    private int filterIndex = 0;//0-全部 1-热门 2-五大联赛
    private LeagueFilter leagueFilter;

    private RadioGroup rgFilter;
    private RadioButton rbFirst;
    private RadioButton rbSecond;
    private RadioButton rbThird;
    private TextView tvSelectedCount;
    private TextView selectAll;
    private TextView selectReverse;
    private RecyclerView mRecyclerView;
    /**
     * Called from the confirm button, so it must be set before the user can tap confirm.
     */
    private PlanFilterPopupWindow.OnSelectedListener selectedListener;
    private MultiTypeAdapter mAdapter;
    private PlanFilterPopupWindow.FilterItemViewBinder viewBinder;
    /**
     * The adapter's backing list, cleared and refilled in place by showItemsByCondition, so the
     * adapter never needs a new list.
     */
    private List items = new ArrayList();
    /**
     * Insertion-ordered ids of the selected leagues; the same instance goes to the row binder, so
     * it must be mutated, never replaced.
     */
    private Set leagueIds = new LinkedHashSet();
    private Context mContext;

    public void setSelectedListener(PlanFilterPopupWindow.OnSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public PlanFilterLayout(Context context) {
        super(context);
        this.mContext = context;
        initViews();
    }

    public PlanFilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initViews();
    }

    public PlanFilterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initViews();
    }

    /**
     * Inflates the layout into this view and wires every control; each constructor runs it once,
     * before any data is set.
     */
    private void initViews() {
        View mainView = LayoutInflater.from(mContext).inflate(R.layout.popup_window_plan_filter, this);
        rgFilter = mainView.findViewById(R.id.radio_group_filter);
        rbFirst = mainView.findViewById(R.id.rb_first);
        rbSecond = mainView.findViewById(R.id.rb_second);
        rbThird = mainView.findViewById(R.id.rb_third);
        tvSelectedCount = mainView.findViewById(R.id.tv_selected_count);
        selectAll = mainView.findViewById(R.id.select_all);
        selectReverse = mainView.findViewById(R.id.select_reverse);
        mainView.findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Hides the panel before reporting; filterIndex is whatever radio button was last
                // checked.
                selectedListener.onSelected(filterIndex, leagueIds);
            }
        });
        selectAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds the id of every league currently shown in the grid; ids already present
                // stay put because the set ignores duplicates, e.g. 5 shown with 2 chosen gives a
                // count of 5.
                for (Object o : mAdapter.getItems()) {
                    if (o instanceof LeagueBean)
                        leagueIds.add(((LeagueBean) o).getLeagueId());
                }
                mAdapter.notifyDataSetChanged();
                tvSelectedCount.setText(ResourceUtils.getString(R.string.select_count_league, leagueIds.size()));
            }
        });
        selectReverse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the inverse over the shown leagues only: with A, B, C shown and A chosen,
                // the result is {B, C}, and any chosen id not in the current grid is dropped.
                List temp = new ArrayList();
                for (Object o : mAdapter.getItems()) {
                    if (o instanceof LeagueBean) {
                        if (!leagueIds.contains(((LeagueBean) o).getLeagueId())) {
                            temp.add(((LeagueBean) o).getLeagueId());
                        }
                    }
                }
                leagueIds.clear();
                leagueIds.addAll(temp);
                mAdapter.notifyDataSetChanged();
                tvSelectedCount.setText(ResourceUtils.getString(R.string.select_count_league, leagueIds.size()));
            }
        });
        // Runs before the change listener is attached, so this first check does not trigger a list
        // rebuild while leagueFilter is still null.
        rgFilter.check(rgFilter.getChildAt(filterIndex).getId());
        rgFilter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to filterIndex 0, 1 or 2, bolds only that button, then
                // reloads the grid for the new choice.
                if (checkedId == R.id.rb_first) {
                    filterIndex = 0;
                    rbFirst.setTypeface(Typeface.DEFAULT_BOLD);
                    rbSecond.setTypeface(Typeface.DEFAULT);
                    rbThird.setTypeface(Typeface.DEFAULT);
                } else if (checkedId == R.id.rb_second) {
                    rbFirst.setTypeface(Typeface.DEFAULT);
                    rbSecond.setTypeface(Typeface.DEFAULT_BOLD);
                    rbThird.setTypeface(Typeface.DEFAULT);
                    filterIndex = 1;
                } else if (checkedId == R.id.rb_third) {
                    rbFirst.setTypeface(Typeface.DEFAULT);
                    rbSecond.setTypeface(Typeface.DEFAULT);
                    rbThird.setTypeface(Typeface.DEFAULT_BOLD);
                    filterIndex = 2;
                }
                showItemsByCondition();
            }
        });
        mRecyclerView = mainView.findViewById(R.id.recycler_plan_filter);
        // Four chips per row, spaced 18dp across and 14dp down by a transparent decoration.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        mRecyclerView.addItemDecoration(new GridItemDecoration.Builder(mContext)
                .margin(0, 0).color(R.color.transparent).horSize(ResourceUtils.dp2px(18.0F)).verSize(ResourceUtils.dp2px(14.0F)).build());
        mRecyclerView.setLayoutManager(manager);
        //设置适配器
        mAdapter = new MultiTypeAdapter();
        mAdapter.setItems(items);
        // The binder gets the live id set, and its check callback below keeps that set and the
        // count label in step with the chip taps.
        viewBinder = new PlanFilterPopupWindow.FilterItemViewBinder(leagueIds);
        viewBinder.setOnLeagueCheckChangeListener(new PlanFilterPopupWindow.OnLeagueCheckChangeListener() {
            @Override
            public void onSelected(int position, LeagueBean leagueBean, boolean checked) {
                if (checked) {
                    leagueIds.add(leagueBean.getLeagueId());
                } else {
                    leagueIds.remove(leagueBean.getLeagueId());
                }
                tvSelectedCount.setText(ResourceUtils.getString(R.string.select_count_league, leagueIds.size()));
            }
        });
        mAdapter.register(LeagueBean.class, viewBinder);
        mRecyclerView.setAdapter(mAdapter);
        setFocusable(true);
        // A fully transparent background.
        setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
    }

    /**
     * Does nothing until a LeagueFilter is set; empty or absent lists are skipped, so the grid may
     * end up empty.
     */
    private void showItemsByCondition() {
        if (leagueFilter == null)
            return;
        items.clear();
        // Any tab other than 1 takes the basketball branch, where the third button has no list.
        if (tab == 1) {
            if (rbFirst.isChecked()) {
                // "All" on the football tab shows the full football list followed by the top-five
                // list, so a league in both appears twice.
                if (!Utils.isEmpty(leagueFilter.getFbList()))
                    items.addAll(leagueFilter.getFbList());
                if (!Utils.isEmpty(leagueFilter.getFives()))
                    items.addAll(leagueFilter.getFives());
            } else if (rbSecond.isChecked()) {
                if (!Utils.isEmpty(leagueFilter.getHotFb()))
                    items.addAll(leagueFilter.getHotFb());
            } else if (rbThird.isChecked()) {
                if (!Utils.isEmpty(leagueFilter.getFives()))
                    items.addAll(leagueFilter.getFives());
            }
        } else {
            if (rbFirst.isChecked()) {
                if (!Utils.isEmpty(leagueFilter.getBbList()))
                    items.addAll(leagueFilter.getBbList());
            } else if (rbSecond.isChecked()) {
                if (!Utils.isEmpty(leagueFilter.getHotBb()))
                    items.addAll(leagueFilter.getHotBb());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Resets the radio buttons and the selection for the current tab; a button whose list is empty
     * is disabled and made INVISIBLE, not GONE, so the others keep their places.
     */
    private void createFiltersByType() {
        if (leagueFilter == null)
            return;
        if (tab == 1) {
            rbFirst.setText("全部足球");
            rbSecond.setText("热门");
            rbThird.setText("五大联赛");
            if (Utils.isEmpty(leagueFilter.getHotFb())) {
                rbSecond.setEnabled(false);
                rbSecond.setVisibility(INVISIBLE);
            } else {
                rbSecond.setEnabled(true);
                rbSecond.setVisibility(VISIBLE);
            }
            if (Utils.isEmpty(leagueFilter.getFives())) {
                rbThird.setEnabled(false);
                rbThird.setVisibility(INVISIBLE);
            } else {
                rbThird.setEnabled(true);
                rbThird.setVisibility(VISIBLE);
            }
            Utils.showView(mRecyclerView, rgFilter, tvSelectedCount, selectAll, selectReverse);
            // Switching tab always empties the selection, and the refresh clears checked states in
            // rows already bound.
            leagueIds.clear();
            mAdapter.notifyDataSetChanged();
            tvSelectedCount.setText(ResourceUtils.getString(R.string.select_count_league, leagueIds.size()));
            // If rb_first is already checked, RadioGroup.check fires no change event, which is why
            // callers run showItemsByCondition afterwards themselves.
            rgFilter.check(R.id.rb_first);
        } else if (tab == 2) {
            rbFirst.setText("全部篮球");
            rbSecond.setText("热门");
            if (Utils.isEmpty(leagueFilter.getHotBb())) {
                rbSecond.setEnabled(false);
                rbSecond.setVisibility(INVISIBLE);
            } else {
                rbSecond.setEnabled(true);
                rbSecond.setVisibility(VISIBLE);
            }
            // Basketball has no third filter, so that button is always disabled and hidden here.
            rbThird.setEnabled(false);
            rbThird.setVisibility(INVISIBLE);
            Utils.showView(mRecyclerView, rgFilter, tvSelectedCount, selectAll, selectReverse);
            leagueIds.clear();
            mAdapter.notifyDataSetChanged();
            tvSelectedCount.setText(ResourceUtils.getString(R.string.select_count_league, leagueIds.size()));
            rgFilter.check(R.id.rb_first);
        } else {
            leagueIds.clear();
            mAdapter.notifyDataSetChanged();
            tvSelectedCount.setText(ResourceUtils.getString(R.string.select_count_league, leagueIds.size()));
            Utils.hideView(mRecyclerView, rgFilter, tvSelectedCount, selectAll, selectReverse);
        }
    }

    /**
     * Keeps the current LeagueFilter; without one both steps return early and only the field
     * changes.
     */
    public void setTab(int tab) {
        this.tab = tab;
        createFiltersByType();
        showItemsByCondition();
    }

    /**
     * Only hides the view; the selection and the loaded lists are kept for the next time it is
     * shown.
     */
    public void dismiss() {
        this.setVisibility(GONE);
    }

    /**
     * Reloads the grid for the checked button without resetting the buttons or clearing the
     * selection, unlike setData.
     */
    public void setLeagueFilter(LeagueFilter leagueFilter) {
        this.leagueFilter = leagueFilter;
        showItemsByCondition();
    }

    /**
     * The full entry point: sets both values, then rebuilds the buttons (clearing the selection)
     * before loading the grid, an order that must stay.
     */
    public void setData(int tab, LeagueFilter leagueFilter) {
        this.tab = tab;
        this.leagueFilter = leagueFilter;
        createFiltersByType();
        showItemsByCondition();
    }
}

/*
 * Shows a full-width popup in which the user picks leagues for a football or basketball plan list,
 * then hands the choice back on confirm. A three-button radio group picks a category.
 * showItemsByCondition refills the shared items list from the LeagueFilter for the active tab and
 * checked button, and the grid adapter redraws it as tappable tiles. This class and
 * FilterItemViewBinder hold one LinkedHashSet of league ids, so tile taps, select-all and invert
 * all edit the same set, and ids picked in one category stay when another is shown. Confirm
 * dismisses the popup and passes the category index and that set to the OnSelectedListener.
 */
package com.selnolor.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.recommend.entity.LeagueBean;
import com.selnolor.android.recommend.entity.LeagueFilter;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.hjq.shape.view.ShapeTextView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PlanFilterPopupWindow extends PopupWindow {

    private Context mContext;
    private MultiTypeAdapter mAdapter;
    private FilterItemViewBinder viewBinder;
    private int tab = 1; //1,足球; 2,篮球；default为足球赛事
    /**
     * Index of the checked category button, 0 to 2 for rb_first to rb_third. It changes only in
     * the radio listener, and confirm reports it.
     */
    private int filterIndex = 0;
    private TextView tvSelectedCount;
    private TextView selectAll;
    private TextView selectReverse;
    private RadioButton rbFirst;
    private RadioButton rbSecond;
    private RadioButton rbThird;
    /**
     * Backs the grid adapter. showItemsByCondition clears and refills this one list object rather
     * than replacing it.
     */
    private List items = new ArrayList<>();
    private LeagueFilter leagueFilter;
    /**
     * Selected league ids across all categories, shared by reference with viewBinder. The
     * LinkedHashSet keeps first-selection order and absorbs repeated adds.
     */
    private Set leagueIds = new LinkedHashSet<Integer>();

    private OnSelectedListener selectedListener;

    /**
     * Leaves leagueFilter null and tab at 1, so the grid stays empty and the buttons keep their
     * layout labels. No height is set here.
     */
    public PlanFilterPopupWindow(Context context) {
        super(context);
        this.mContext = context;
        initViews();
    }

    /**
     * leagueFilter is read on every category switch; a null one lists no leagues. A tab of 1 lists
     * football and any other value lists basketball.
     */
    public PlanFilterPopupWindow(Context context, float offset, LeagueFilter leagueFilter, int tab) {
        super(context);
        this.mContext = context;
        this.leagueFilter = leagueFilter;
        this.tab = tab;
        initViews();
        // Height is the screen height less offset, truncated: a 2000 px screen with offset 300.5
        // gives 1699.
        setHeight((int) (ResourceUtils.getScreenHeight() - offset));
    }

    /**
     * Builds the content view, wires every click and check listener, fills the grid for the first
     * category and sets the popup's size, focus and background. Both constructors call it once.
     */
    private void initViews() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_window_plan_filter, null, false);
        RadioGroup radioGroup = view.findViewById(R.id.radio_group_filter);
        rbFirst = view.findViewById(R.id.rb_first);
        rbSecond = view.findViewById(R.id.rb_second);
        rbThird = view.findViewById(R.id.rb_third);
        tvSelectedCount = view.findViewById(R.id.tv_selected_count);
        selectAll = view.findViewById(R.id.select_all);
        selectReverse = view.findViewById(R.id.select_reverse);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before the callback, and the listener receives the leagueIds
                // field itself rather than a copy.
                dismiss();
                selectedListener.onSelected(filterIndex, leagueIds);
            }
        });

        selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 记录结果
                for (Object object : mAdapter.getItems()) {
                    if (object instanceof LeagueBean) {
                        leagueIds.add(((LeagueBean) object).getLeagueId());
                    }
                }
                // Rebinding makes every tile reread its selected state from leagueIds.
                mAdapter.notifyDataSetChanged();
                // The count is the size of the whole set, so it includes ids chosen in other
                // categories.
                tvSelectedCount.setText(ResourceUtils.getString(R.string.select_count_league, leagueIds.size()));
            }
        });

        selectReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the shown leagues not yet selected: with shown ids {1, 2, 3} and a set
                // of {1, 5}, ids becomes [2, 3].
                List<Integer> ids = new ArrayList<>();
                for (Object object : mAdapter.getItems()) {
                    if (object instanceof LeagueBean && !leagueIds.contains(((LeagueBean) object).getLeagueId())) {
                        ids.add(((LeagueBean) object).getLeagueId());
                    }
                }

                // Clearing the whole set also drops ids picked in other categories, so the example
                // ends with {2, 3} and 5 is gone.
                leagueIds.clear();
                leagueIds.addAll(ids);
                mAdapter.notifyDataSetChanged();
                tvSelectedCount.setText(ResourceUtils.getString(R.string.select_count_league, leagueIds.size()));
            }
        });

        // Labels and hides the buttons for the tab before any button is checked.
        createFiltersByType();
        // The listener is not yet attached, so this first check fires no callback. filterIndex 0
        // picks the group's first child.
        radioGroup.check(radioGroup.getChildAt(filterIndex).getId());
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                switch (checkId) {
                    case R.id.rb_first:
                        filterIndex = 0;
                        // The checked button is drawn bold and the other two regular.
                        rbFirst.setTypeface(Typeface.DEFAULT_BOLD);
                        rbSecond.setTypeface(Typeface.DEFAULT);
                        rbThird.setTypeface(Typeface.DEFAULT);
                        break;
                    case R.id.rb_second:
                        filterIndex = 1;
                        rbFirst.setTypeface(Typeface.DEFAULT);
                        rbSecond.setTypeface(Typeface.DEFAULT_BOLD);
                        rbThird.setTypeface(Typeface.DEFAULT);
                        break;
                    case R.id.rb_third:
                        filterIndex = 2;
                        rbFirst.setTypeface(Typeface.DEFAULT);
                        rbSecond.setTypeface(Typeface.DEFAULT);
                        rbThird.setTypeface(Typeface.DEFAULT_BOLD);
                        break;
                }

                // 切换匹配的leagues
                showItemsByCondition();

            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.recycler_plan_filter);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        // The decoration puts transparent gaps of 18 dp across and 14 dp down between the
        // four-column tiles.
        recyclerView.addItemDecoration(new GridItemDecoration.Builder(mContext)
            .margin(0, 0)
            .color(R.color.transparent)
            .horSize(ResourceUtils.dp2px(18))
            .verSize(ResourceUtils.dp2px(14))
            .build());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new MultiTypeAdapter();
        // This first fill must come after the adapter is created, because showItemsByCondition
        // calls mAdapter.notifyDataSetChanged.
        showItemsByCondition();
        // The adapter gets the same list that later fills clear and refill, and setItems is not
        // called again.
        mAdapter.setItems(items);
        // The binder receives this popup's leagueIds set itself, so a tile tap and this class edit
        // one set.
        viewBinder = new FilterItemViewBinder(leagueIds);
        viewBinder.setOnLeagueCheckChangeListener(new OnLeagueCheckChangeListener() {
            @Override
            public void onSelected(int position, LeagueBean bean, boolean isChecked) {
                // The binder has already added or removed this id in the shared set before calling
                // here, so these calls leave the set as it is. Refreshing the count text is the
                // effect that matters.
                if (isChecked) {
                    leagueIds.add(bean.getLeagueId());
                } else {
                    leagueIds.remove(bean.getLeagueId());
                }
                tvSelectedCount.setText(ResourceUtils.getString(R.string.select_count_league, leagueIds.size()));
            }
        });
        mAdapter.register(LeagueBean.class, viewBinder);
        recyclerView.setAdapter(mAdapter);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable lets the popup take key events, so the back key can dismiss it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xaa000000));
        // A tap on the root view that no child consumes dismisses without calling the selected
        // listener.
        view.setOnClickListener(v -> dismiss());

    }

    /**
     * Rebuilds items from leagueFilter for the current tab and checked button, then redraws the
     * grid; with a null filter it only empties the list. For football, the first button shows
     * getFbList followed by getFives, the second getHotFb and the third getFives. For any other
     * tab, the first shows getBbList and the second getHotBb, and a checked third button leaves
     * the list empty. Empty lists are skipped, so a category without data shows an empty grid.
     */
    private void showItemsByCondition() {
        items.clear();
        if (leagueFilter == null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        if (tab == 1) {
            // 足球赛事
            if (rbFirst.isChecked()) {
                // 全部足球
                if (!Utils.isEmpty(leagueFilter.getFbList())) {
                    items.addAll(leagueFilter.getFbList());
                }
                if (!Utils.isEmpty(leagueFilter.getFives())) {
                    items.addAll(leagueFilter.getFives());
                }
            } else if (rbSecond.isChecked()) {
                // 热门
                if (!Utils.isEmpty(leagueFilter.getHotFb())) {
                    items.addAll(leagueFilter.getHotFb());
                }
            } else if (rbThird.isChecked()) {
                // 五大联赛
                if (!Utils.isEmpty(leagueFilter.getFives())) {
                    items.addAll(leagueFilter.getFives());
                }
            }
        } else {
            // 篮球赛事
            if (rbFirst.isChecked()) {
                // 全部篮球
                if (!Utils.isEmpty(leagueFilter.getBbList())) {
                    items.addAll(leagueFilter.getBbList());
                }
            } else if (rbSecond.isChecked()) {
                // 热门
                if (!Utils.isEmpty(leagueFilter.getHotBb())) {
                    items.addAll(leagueFilter.getHotBb());
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sets button labels and shows or hides the second and third buttons for the tab. A null
     * filter or a tab other than 1 or 2 leaves the buttons untouched. INVISIBLE rather than GONE
     * keeps a hidden button's space, so the others do not shift, and hiding a button does not
     * uncheck it.
     */
    private void createFiltersByType() {
        if (leagueFilter == null) {
            return;
        }
        if (tab == 1) {
            rbFirst.setText("全部足球");
            rbSecond.setText("热门");
            rbThird.setText("五大联赛");

            if (Utils.isEmpty(leagueFilter.getHotFb())) {
                rbSecond.setEnabled(false);
                rbSecond.setVisibility(View.INVISIBLE);
            } else {
                rbSecond.setEnabled(true);
                rbSecond.setVisibility(View.VISIBLE);
            }

            if (Utils.isEmpty(leagueFilter.getFives())) {
                rbThird.setEnabled(false);
                rbThird.setVisibility(View.INVISIBLE);
            } else {
                rbThird.setEnabled(true);
                rbThird.setVisibility(View.VISIBLE);
            }
        } else if (tab == 2) {
            rbFirst.setText("全部篮球");
            rbSecond.setText("热门");

            if (Utils.isEmpty(leagueFilter.getHotBb())) {
                rbSecond.setEnabled(false);
                rbSecond.setVisibility(View.INVISIBLE);
            } else {
                rbSecond.setEnabled(true);
                rbSecond.setVisibility(View.VISIBLE);
            }

            // Basketball has no third category, so for tab 2 that button is always hidden and
            // disabled.
            rbThird.setEnabled(false);
            rbThird.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Switches sport in place by relabelling the buttons and then refilling the grid. The checked
     * button, filterIndex and leagueIds are all kept, so ids chosen under the other sport remain
     * in the set.
     */
    public void setTab(int tab) {
        this.tab = tab;
        createFiltersByType();
        showItemsByCondition();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * The confirm click calls this listener directly, so it needs to be set before the popup can
     * be confirmed.
     */
    public void setSelectedListener(OnSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    /**
     * Binds each LeagueBean to a tile whose selected look follows the shared leagueIds set. A tap
     * toggles both the tile and the set.
     */
    public static class FilterItemViewBinder extends ItemViewBinder<LeagueBean, FilterItemViewBinder.Holder> {
        private static final String REFRESH_CHECK_STATE = "refresh_check_state";
        /**
         * The constructor replaces this with the caller's set.
         */
        private Set leagueIds = new LinkedHashSet<Integer>();
        private OnLeagueCheckChangeListener onLeagueCheckChangeListener;

        static class Holder extends RecyclerView.ViewHolder {

            ShapeTextView filter;

            Holder(@NonNull View itemView) {
                super(itemView);
                filter = itemView.findViewById(R.id.rb_box);
            }
        }

        public FilterItemViewBinder(Set leagueIds) {
            this.leagueIds = leagueIds;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new Holder(inflater.inflate(R.layout.item_plan_filter_popupwindow, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, @NonNull LeagueBean item) {
            holder.filter.setText(item.getLeagueName());
            // Selection is read from the set on every bind, which lets notifyDataSetChanged after
            // select-all or invert restyle recycled tiles.
            holder.filter.setSelected(leagueIds.contains(item.getLeagueId()));
            if (holder.filter.isSelected()) {
                holder.filter.setTypeface(Typeface.DEFAULT_BOLD);
                holder.filter.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FEF5E9"));
                holder.filter.setTextColor(Color.parseColor("#F51712"));
                holder.filter.getShapeDrawableBuilder().intoBackground();
            } else {
                holder.filter.setTypeface(Typeface.DEFAULT);
                holder.filter.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F5F7F8"));
                holder.filter.setTextColor(Color.parseColor("#333333"));
                holder.filter.getShapeDrawableBuilder().intoBackground();
            }

            // A new listener is attached on each bind, so it captures the item now shown in this
            // recycled holder.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the tile's own selected flag first, then styles the tile and updates
                    // the set to match before notifying the popup.
                    holder.filter.setSelected(!holder.filter.isSelected());
                    if (holder.filter.isSelected()) {
                        holder.filter.setTypeface(Typeface.DEFAULT_BOLD);
                        holder.filter.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FEF5E9"));
                        holder.filter.setTextColor(Color.parseColor("#F51712"));
                        holder.filter.getShapeDrawableBuilder().intoBackground();
                        leagueIds.add(item.getLeagueId());
                    } else {
                        holder.filter.setTypeface(Typeface.DEFAULT);
                        holder.filter.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F5F7F8"));
                        holder.filter.setTextColor(Color.parseColor("#333333"));
                        holder.filter.getShapeDrawableBuilder().intoBackground();
                        leagueIds.remove(item.getLeagueId());
                    }

                    if (onLeagueCheckChangeListener != null) {
                        // getPosition gives the holder's adapter position; the popup's listener
                        // does not use it.
                        onLeagueCheckChangeListener.onSelected(getPosition(holder), item, holder.filter.isSelected());
                    }
                }
            });

        }

        public void setOnLeagueCheckChangeListener(OnLeagueCheckChangeListener onLeagueCheckChangeListener) {
            this.onLeagueCheckChangeListener = onLeagueCheckChangeListener;
        }
    }

    /**
     * Called after the binder has already changed the shared set for the tapped league.
     */
    public interface OnLeagueCheckChangeListener {
        void onSelected(int position, LeagueBean bean, boolean isChecked);
    }

    /**
     * index is the category button, 0 to 2, and ids is the popup's selection set itself.
     */
    public interface OnSelectedListener {
        void onSelected(int index, Set ids);
    }
}

/*
 * Shows a bottom-anchored panel where the user picks a gift or a bag item from paged grids and
 * then sends or uses it through an OnSendListener. Construction reads styled attributes, inflates
 * and binds the views, wires the click handlers and builds the gift pager from gifts cached in
 * shared preferences. The two radio buttons set selectType and rebuild the one ViewPager with
 * GiftPagerAdapter or BagPagerAdapter. Both adapters read pageCount, column, row and the current
 * binder, so each init method sets pageCount and creates its binder before installing its adapter.
 * tvSend's selected flag mirrors whether selectedGift is held, and the send click checks that
 * flag.
 */
package com.selnolor.android.widget.gift;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.dialog.CustomDialog;
import com.selnolor.android.commom.entity.GiftBean;
import com.selnolor.android.live.viewbinder.BagViewBinder;
import com.selnolor.android.live.viewbinder.GiftViewBinder;
import com.selnolor.android.mine.activity.ActiveTaskActivity;
import com.selnolor.android.mine.entity.NobilityBagListBean;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.CircleDotNavigator;
import com.selnolor.android.widget.GridItemDecoration;
import com.hjq.shape.view.ShapeTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class GiftInputLayout extends RelativeLayout {

    /**
     * Number of grid pages for the current tab. Both pager adapters return it from getCount and
     * the dot navigator is sized from it, so it must be set before either is rebuilt.
     */
    private int pageCount = 1;
    /**
     * Grid rows and columns per page, overwritten from styled attributes; their product is the
     * page size used for page counting and slicing.
     */
    private int row = 2;
    private int column = 4;

    private List<GiftBean> giftBeans;//礼物列表
    private List<NobilityBagListBean> mBagList = new ArrayList<>();
    private GiftPagerAdapter giftPagerAdapter;
    private BagPagerAdapter bagPagerAdapter;

    private GiftViewBinder giftViewBinder;
    private BagViewBinder bagViewBinder;

    /**
     * Still 1 when the constructor reaches its pager setup, so the gift pager is built first.
     */
    private int selectType = 1; //1是礼物2是背包道具

    /**
     * Receives show/hide, send and bag-use events; null until setOnSendListener is called, and
     * every use checks for null.
     */
    OnSendListener onSendListener;
    /**
     * Gift chosen in the grid, or null; cleared whenever the gift pager is rebuilt.
     */
    private GiftBean selectedGift;
    /**
     * Bag item chosen in the grid, or null; cleared whenever the bag pager is rebuilt.
     */
    private NobilityBagListBean selectBagBean;

    private Context mContext;
    @BindView(R.id.tv_balance)
    TextView tvCoin;
    @BindView(R.id.tv_send)
    TextView tvSend;

    @BindView(R.id.vpGift)
    ViewPager vpGift;

    @BindView(R.id.indicators)
    MagicIndicator indicators;

    @BindView(R.id.root_gift_popup)
    LinearLayout rootView;

    @BindView(R.id.tv_ticket_num)
    TextView tvTicketNum;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.rb_gift_title)
    RadioButton rbGift;

    @BindView(R.id.rb_bag_title)
    RadioButton rbBig;
    @BindView(R.id.cut_line_top)
    View topLine;
    @BindView(R.id.btn_bag_use)
    ShapeTextView btnBagUse;
    @BindView(R.id.cut_line)
    View line;
    @BindView(R.id.ll_no_data_bg)
    LinearLayout noDataLayout;
    @BindView(R.id.ll_gift_data_layout)
    LinearLayout giftDataLayout;

    /**
     * Styled-attribute values kept for later: the paddings go on rootView, and the name colour and
     * item background go to each new GiftViewBinder.
     */
    private int paddingStart;
    private int paddingEnd;
    private int giftNameColor;
    private int bgResId;

    private CircleDotNavigator mDotNavigator;

    public GiftInputLayout(Context context) {
        super(context);
        mContext = context;
        initView(context, null, 0);
    }

    public GiftInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context, attrs, 0);
    }

    public GiftInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Attributes are read by numeric index into R.styleable.GiftInputLayout, so each index must
     * match that styleable's declared order.
     */
    private void initView(final Context context, AttributeSet set, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(set, R.styleable.GiftInputLayout);
        Drawable background = typedArray.getDrawable(1);
        int bgColor = typedArray.getColor(0, Color.parseColor("#FFFFFF"));
        int lineColor = typedArray.getColor(4, Color.parseColor("#EBEBEB"));
        giftNameColor = typedArray.getColor(5, ResourceUtils.getColorById(R.color.common_black_text));
        bgResId = typedArray.getResourceId(3, R.drawable.shape_bg_item_gift_input);
        column = typedArray.getInteger(2, 4);
        row = typedArray.getInteger(8, 2);
        paddingStart = typedArray.getDimensionPixelOffset(7, 0);
        paddingEnd = typedArray.getDimensionPixelOffset(6, 0);
        typedArray.recycle();

        // The layout is inflated without a parent and added aligned to the bottom.
        // ButterKnife.bind must follow addView because the bound ids live in that inflated tree.
        View view = inflate(context, R.layout.popup_window_gift, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(view, layoutParams);

        ButterKnife.bind(this);
        // A clickable panel consumes taps on itself, so only taps on the surrounding area reach
        // the hide listener set below.
        rootView.setClickable(true);
        if (background != null) {
            rootView.setBackground(background);
        } else {
            rootView.setBackgroundColor(bgColor);
        }
        rootView.setPadding(paddingStart, 0, paddingEnd, 0);

        // Tapping outside the panel hides the whole layout, which also fires onDismiss through the
        // overridden setVisibility.
        setOnClickListener((v) -> {
            setVisibility(GONE);
        });
        tvSend.setOnClickListener((v) -> {
            // tvSend is selected only while onGiftClickListener holds a non-null selectedGift, so
            // this branch has a gift to send.
            if (tvSend.isSelected()) {
                try {
                    if (selectedGift.getAmountType() == 1) { //1球票，2球钻
                        // The price is compared with the logged-in user's ticket count. If it is
                        // short, a dialog offers the task screen and nothing is sent.
                        if (LoginService.getUser().getData().getTicket() < selectedGift.getAmount()) {
                            CustomDialog customDialog = new CustomDialog(context);
                            customDialog.setTitle("赚球票");
                            customDialog.setMessage("球票余额不足，做任务获得球票吧!");
                            customDialog.setCancel("取消", Dialog::dismiss);
                            customDialog.setConfirm("确定", (dialog1) -> {
                                ActiveTaskActivity.getInstance(getContext());
                                dialog1.dismiss();
                            });
                            customDialog.show();
                            return;
                        }
                    } else {
                        // Any other amount type is paid from the balance. If it is short, the
                        // dialog's confirm button only closes it.
                        if (LoginService.getUser().getData().getBalance() < selectedGift.getAmount()) {
                            CustomDialog customDialog = new CustomDialog(context);
                            customDialog.setTitle("立即充值");
                            customDialog.setMessage("球钻余额不足，请前往充值");
                            customDialog.setCancel("取消", Dialog::dismiss);
                            customDialog.setConfirm("确定", (dialog1) -> dialog1.dismiss());
                            customDialog.show();
                            return;
                        }
                    }

                    // Only the send is reported; the balance texts change only through setCoin or
                    // deductCoin.
                    if (onSendListener != null) {
                        onSendListener.onSendGift(selectedGift);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.showCenter(R.string.select_gift_to_send);
            }
        });
        // Nothing happens without a listener; with one, a missing selection shows a toast instead
        // of a callback.
        btnBagUse.setOnClickListener((v) -> {
            if (onSendListener != null) {
                if (selectBagBean != null) {
                    onSendListener.onChangeBag(selectBagBean);
                } else {
                    ToastUtils.show("请选择背包中的道具");
                }
            }
        });
        tvCoin.setOnClickListener((v) -> {
        });
        ivClose.setOnClickListener((v) -> setVisibility(GONE));

        // Checking a tab rebuilds the pager for that tab and swaps the action button. The partner
        // button's callback for being unchecked does nothing, because it acts only on isChecked.
        rbBig.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectType = 2;
                initBagPager();
                tvSend.setVisibility(GONE);
                btnBagUse.setVisibility(VISIBLE);
            }
        });

        rbGift.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectType = 1;
                initGiftPager();
                tvSend.setVisibility(VISIBLE);
                btnBagUse.setVisibility(GONE);
            }
        });

        // mBagList is still the empty initial list here, so the layout is hidden only when no
        // gifts are cached.
        giftBeans = SharedPreferencesUtil.getInstance(MyApp.getContext()).getGift(MyApp.getContext());
        if (Utils.isEmpty(giftBeans) && Utils.isEmpty(mBagList)) {
            // No listener can be set yet during construction, so this hide fires no callback.
            setVisibility(GONE);
        } else {
            if (selectType == 1) {
                initGiftPager();
            } else if (selectType == 2) {
                initBagPager();
            }

        }
        line.setBackgroundColor(lineColor);
        topLine.setBackgroundColor(lineColor);
    }

    /**
     * A new navigator is made on every pager rebuild, so its dot count matches the pageCount just
     * computed; tapping a dot jumps vpGift to that page.
     */
    private void initDotNavigator() {
        this.mDotNavigator = new CircleDotNavigator(this.mContext);
        this.mDotNavigator.setTotalCount(this.pageCount);
        this.mDotNavigator.setRadius(ResourceUtils.dp2px(2.5f));
        this.mDotNavigator.setCircleClickListener(i -> vpGift.setCurrentItem(i));
        this.mDotNavigator.setCircleColor(ResourceUtils.getColorById(R.color.colorPrimary));
        this.mDotNavigator.setUnSelectedColor(Color.parseColor("#ECECEC"));
        this.indicators.setNavigator(this.mDotNavigator);
    }

    private void initGiftPager() {
        if (!Utils.isEmpty(giftBeans)) {
            // Page count is the ceiling of gifts over page size. With 19 gifts and a 4×2 grid, 19
            // / 8 = 2, and the remainder 3 adds a page, giving 3.
            int size = giftBeans.size() / (column * row);
            if ((giftBeans.size()) % (column * row) != 0) size++;
            pageCount = size;
            noDataLayout.setVisibility(View.GONE);
            giftDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            giftDataLayout.setVisibility(View.GONE);
            // With no gifts the pager gets zero pages and the empty-state layout is shown instead.
            pageCount = 0;
        }

        initDotNavigator();

        // A fresh binder and a cleared selection mean each rebuild drops the earlier gift choice
        // and deselects tvSend.
        giftViewBinder = new GiftViewBinder(bgResId, giftNameColor);
        selectedGift = null;
        tvSend.setSelected(false);
        giftViewBinder.setOnGiftClickListener(onGiftClickListener);//设置监听器

        giftPagerAdapter = new GiftPagerAdapter();
        vpGift.setAdapter(giftPagerAdapter);
        // Links the dot indicator to the page changes of vpGift.
        ViewPagerHelper.bind(indicators, vpGift);
    }


    /**
     * Mirrors initGiftPager for bag items. In the empty case the grid is hidden with INVISIBLE
     * rather than GONE, so it keeps its space.
     */
    private void initBagPager() {
        if (!Utils.isEmpty(mBagList)) {
            int size = mBagList.size() / (column * row);
            if ((mBagList.size()) % (column * row) != 0) size++;
            pageCount = size;
            noDataLayout.setVisibility(View.GONE);
            giftDataLayout.setVisibility(View.VISIBLE);
        } else {
            pageCount = 0;
            noDataLayout.setVisibility(View.VISIBLE);
            giftDataLayout.setVisibility(View.INVISIBLE);
        }

        initDotNavigator();

        bagViewBinder = new BagViewBinder();
        selectBagBean = null;
        // Choosing a bag item stores it, marks its name as selected in the binder and notifies
        // every live page so the highlight moves.
        bagViewBinder.setOnBagItemListener((position, bagBean) -> {
            this.selectBagBean = bagBean;
            this.bagViewBinder.setSelectedName(bagBean.getName());
            //设置刷新相关
            if (this.bagPagerAdapter != null) {
                this.bagPagerAdapter.refreshSelectedState();
            }
        });


        bagPagerAdapter = new BagPagerAdapter();
        vpGift.setAdapter(bagPagerAdapter);
        ViewPagerHelper.bind(indicators, vpGift);
    }

    /**
     * On a selection, posts a bus event, records the gift and gives its id to the binder, then
     * refreshes every live page. On a deselection it only clears selectedGift. Either way tvSend's
     * selected state then tracks whether a gift is held.
     */
    private GiftViewBinder.OnGiftClickListener onGiftClickListener = (giftBean, isSelected) -> {
        if (isSelected){
            BusUtils.post("GIFT_CHANGE_SELECT");
            this.selectedGift = giftBean;
            if (this.giftViewBinder != null) {
                this.giftViewBinder.setSelectedGiftId(giftBean.getId());
            }
            if (giftPagerAdapter != null) {
                this.giftPagerAdapter.refreshSelectedState();
            }
        }else {
            selectedGift = null;
        }
        this.tvSend.setSelected(selectedGift != null);
    };

    /**
     * Host callbacks: onShow and onDismiss come from setVisibility, onSendGift from the send
     * button after the balance check, and onChangeBag from the use button.
     */
    public interface OnSendListener {

        void onShow();

        void onDismiss();//隐藏之后

        void onSendGift(GiftBean giftBean);

        void onChangeBag(NobilityBagListBean bagBean);
    }

    /**
     * 刷新余额
     */
    public void deductCoin(double ticketCost) {
        // Returns early while the bound views are null. Both texts are rebuilt from the logged-in
        // user's balance and ticket count.
        if (tvCoin == null) return;
        tvCoin.setText("球钻" + LoginService.getUser().getData().getBalance() + " >");
        tvTicketNum.setText("球票" + LoginService.getUser().getData().getTicket() + " >");
    }

    /**
     * Only replaces the list reference. With isRefresh, only pages already created are notified;
     * page count and page items are recomputed the next time initBagPager runs.
     */
    public void setBagList(List<NobilityBagListBean> bagList, boolean isRefresh) {
        this.mBagList = bagList;
        if (isRefresh && bagPagerAdapter != null) {
            bagPagerAdapter.refreshSelectChange();
        }
    }

    /**
     * The end index (column*row-1)*(position+1)+position+1 equals (position+1)*column*row, capped
     * at the list size. With 19 gifts and page size 8, position 2 gives subList(16, 19), three
     * gifts. When Utils.isEmpty reports the list empty, a new empty list comes back.
     */
    private List<GiftBean> getGiftListByPosition(int position) {
        if (!Utils.isEmpty(giftBeans)) {
            int max = Math.min((column * row - 1) * (position + 1) + position + 1, giftBeans.size());
            return giftBeans.subList(position * (column * row), max);
        }
        return new ArrayList<>();
    }

    /**
     * Same slicing as getGiftListByPosition, applied to mBagList.
     */
    private List<NobilityBagListBean> getBagListByPosition(int position) {
        if (!Utils.isEmpty(mBagList)) {
            int max = Math.min((column * row - 1) * (position + 1) + position + 1, mBagList.size());
            return mBagList.subList(position * (column * row), max);
        }
        return new ArrayList<>();
    }

    /**
     * Builds one RecyclerView grid per page and keeps each live page's adapter by position, so
     * selection changes can be pushed to them.
     */
    class GiftPagerAdapter extends PagerAdapter {

        /**
         * Entries are added in instantiateItem and removed in destroyItem, so only pages the
         * ViewPager currently holds are refreshed.
         */
        HashMap<Integer, MultiTypeAdapter> adapterHashMap = new HashMap<>();

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page object returned by instantiateItem is the RecyclerView itself, so an
            // identity check suffices.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RecyclerView recyclerView = new RecyclerView(mContext);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, column);

            recyclerView.setLayoutManager(gridLayoutManager);

            recyclerView.addItemDecoration(new GridItemDecoration.Builder(mContext)
                    .margin(0, 0)
                    .color(R.color.transparent)/*分割线背景色*/
                    .horSize(ResourceUtils.dp2px(8.0f))/*左右间距*/
                    .verSize(ResourceUtils.dp2px(13.0f))/*上下间距*/
                    .build());

            recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);

            MultiTypeAdapter adapter = new MultiTypeAdapter();
            // The page slice is copied into a new list, so the adapter does not keep a subList
            // view of giftBeans.
            List<Object> items = new ArrayList<>();//内容的集合
            items.addAll(getGiftListByPosition(position));
            // The one shared giftViewBinder is registered on every page, so selection state set on
            // it applies across pages.
            adapter.register(GiftBean.class, giftViewBinder);

            adapter.setItems(items);
            recyclerView.setAdapter(adapter);//recycler设置适配器


            container.addView(recyclerView);

            //添加到map集合中
            adapterHashMap.put(position, adapter);

            return recyclerView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);

            adapterHashMap.remove(position);
        }

        /**
         * Notifies every item of each live page with a payload string, which RecyclerView hands to
         * the binder's bind call.
         */
        void refreshSelectedState() {
            for (MultiTypeAdapter value : adapterHashMap.values()) {
                value.notifyItemRangeChanged(0, value.getItemCount(), "refresh_select_state");
            }
        }
    }

    /**
     * Same page structure as GiftPagerAdapter, filled from mBagList and bound with the shared
     * bagViewBinder.
     */
    class BagPagerAdapter extends PagerAdapter {

        HashMap<Integer, MultiTypeAdapter> adapterHashMap = new HashMap<>();

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RecyclerView recyclerView = new RecyclerView(mContext);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, column);

            recyclerView.setLayoutManager(gridLayoutManager);

            recyclerView.addItemDecoration(new GridItemDecoration.Builder(mContext)
                    .margin(0, 0)
                    .color(R.color.transparent)/*分割线背景色*/
                    .horSize(ResourceUtils.dp2px(8.0f))/*左右间距*/
                    .verSize(ResourceUtils.dp2px(13.0f))/*上下间距*/
                    .build());

            recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);

            MultiTypeAdapter adapter = new MultiTypeAdapter();
            List<Object> items = new ArrayList<>();//内容的集合
            items.addAll(getBagListByPosition(position));
            adapter.register(NobilityBagListBean.class, bagViewBinder);

            adapter.setItems(items);
            recyclerView.setAdapter(adapter);//recycler设置适配器


            container.addView(recyclerView);

            //添加到map集合中
            adapterHashMap.put(position, adapter);

            return recyclerView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);

            adapterHashMap.remove(position);
        }

        /**
         * Called after a bag item is chosen.
         */
        void refreshSelectedState() {
            for (MultiTypeAdapter value : adapterHashMap.values()) {
                value.notifyItemRangeChanged(0, value.getItemCount(), "REFRESH_BAG_SELECT_STATE");
            }
        }

        /**
         * Called from setBagList after the list is replaced, with a payload string different from
         * refreshSelectedState's.
         */
        void refreshSelectChange() {
            for (MultiTypeAdapter value : adapterHashMap.values()) {
                value.notifyItemRangeChanged(0, value.getItemCount(), "REFRESH_SELECT_STATE");
            }
        }
    }

    /**
     * Once a listener is set, each call is reported: GONE reports onDismiss, and VISIBLE or
     * INVISIBLE reports onShow.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (onSendListener == null) {
            return;
        }
        if (visibility == GONE) {
            onSendListener.onDismiss();
        } else {
            onSendListener.onShow();
        }
    }

    /**
     * Same refresh as deductCoin, reading both figures from the logged-in user.
     */
    public void setCoin(double money) {
        if (tvCoin != null) {
            tvCoin.setText("球钻" + LoginService.getUser().getData().getBalance() + " >");
            tvTicketNum.setText("球票" + LoginService.getUser().getData().getTicket() + " >");
        }
    }

    public void setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }
}

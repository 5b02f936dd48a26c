/*
 * Renders rows of a horizontally scrollable data table. Each DataCustomModel row shows its rank
 * and team name on the left and a horizontal list of string cells on the right, and the model's
 * type decides which columns appear. Every bound holder is kept in mViewHolderList. When one row's
 * CustomHorizontalScrollView scrolls, the other rows are moved to the same x, the offset is saved
 * in offestX and passed to OnContentScrollListener. A holder's first layout scrolls it to the
 * saved offset, so rows bound later line up with the rest.
 */
package com.selnolor.android.data.select.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.data.entity.DataCustomModel;
import com.selnolor.android.widget.CustomHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class CustomDataViewBinder extends ItemViewBinder<DataCustomModel, CustomDataViewBinder.Holder> {

    /**
     * Replaced on every bind, so afterwards it refers to the adapter of the most recently bound
     * row.
     */
    private MultiTypeAdapter rightAdapter = new MultiTypeAdapter();
    private List rightItems = new ArrayList();
    /**
     * Scratch list shared by all binds: it is cleared, refilled and then copied into the row's own
     * list.
     */
    private List<String> mDatas = new ArrayList<>();
    /**
     * Every distinct holder that has been bound. Nothing here removes entries, so its size grows
     * to the number of holders created.
     */
    private List<Holder> mViewHolderList = new ArrayList<>();
    private OnContentScrollListener onContentScrollListener;
    /**
     * The last horizontal scroll x reported by any row; it is used to align rows on their first
     * layout.
     */
    public int offestX = 0;

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_fbl_data_custome, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(Holder holder, DataCustomModel item) {
        // A new binder, adapter and item list are created on each bind, so each row's RecyclerView
        // gets its own adapter over its own cells.
        DataCustomRightViewBinder rightViewBinder = new DataCustomRightViewBinder();

        holder.rvCustomRightData.setLayoutManager(new LinearLayoutManager(MyApp.getContext(), RecyclerView.HORIZONTAL, false));
        rightAdapter = new MultiTypeAdapter();
        rightItems = new ArrayList();
        rightAdapter.setItems(rightItems);
        holder.rvCustomRightData.setAdapter(rightAdapter);
        rightAdapter.register(String.class, rightViewBinder);

        // 赋值
        int index = getPosition(holder) + 1;
        // The rank is the adapter position plus one, e.g. position 0 shows "1".
        holder.tvRanking.setText(index + "");
        holder.tvTeamName.setText(item.getTeamName());
        // 处理右侧主客胜负 & 大小球 & 零进球数据
        if (!mDatas.isEmpty()) {
            mDatas.clear();
        }
        // Types 0 and 1 each give five cells: the match count followed by four type-specific
        // values.
        if (item.getType() == 0) {
            mDatas.add(item.getMatchCount());
            mDatas.add(item.getUpPan());
            mDatas.add(item.getDownPan());
            mDatas.add(item.getWin());
            mDatas.add(item.getLose());
        } else if (item.getType() == 1) {
            mDatas.add(item.getMatchCount());
            mDatas.add(item.getBig());
            mDatas.add(item.getSmall());
            mDatas.add(item.getLessTwo());
            mDatas.add(item.getMoreThree());
        } else {
            // Any type other than 0 or 1 gives nine cells: the match count and the counts for zero
            // through seven goals.
            mDatas.add(item.getMatchCount());
            mDatas.add(item.getZeroBall());
            mDatas.add(item.getOneBall());
            mDatas.add(item.getTwoBall());
            mDatas.add(item.getThreeBall());
            mDatas.add(item.getFourBall());
            mDatas.add(item.getFiveBall());
            mDatas.add(item.getSixBall());
            mDatas.add(item.getSevenBall());
        }
        // rightItems was just replaced with a new list, so after addAll it holds exactly this
        // row's cells.
        rightItems.addAll(mDatas);
        rightAdapter.notifyDataSetChanged();

        // The contains check keeps a recycled holder from being added twice when it is bound
        // again.
        if (!mViewHolderList.contains(holder)) {
            mViewHolderList.add(holder);
        }

        // The listener is replaced on each bind and captures this holder, which is skipped in the
        // loop because it is already at x.
        holder.horScrollview.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {

            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView scrollView, int x, int y, int oldX, int oldy) {
                for (int i = 0; i < mViewHolderList.size(); i++) {
                    //防止重复滑动
                    Holder vh = mViewHolderList.get(i);
                    if (vh != holder) {
                        // Only the horizontal offset is synced; y is always 0.
                        vh.horScrollview.scrollTo(x, 0);
                    }
                }

                if(onContentScrollListener!=null){
                    onContentScrollListener.onScroll(x);
                }
                //更新偏移量
                offestX = x;
            }
        });

        // This listener detaches after its first call. isLayoutFinish limits the offset sync to the
        // first layout of this holder.
        holder.horScrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holder.horScrollview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //只在首次布局完成时同步一次偏移量
                if (!holder.isLayoutFinish) {
                    // Uses the offset saved at the moment of layout, so a row that appears
                    // mid-scroll starts at the current column position.
                    holder.horScrollview.scrollTo(offestX, 0);
                    // The flag is never reset here, so a recycled holder bound again does not
                    // re-sync on a later layout.
                    holder.isLayoutFinish = true;
                }
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.hor_scrollview)
        CustomHorizontalScrollView horScrollview;

        @BindView(R.id.tv_team_tag)
        TextView tvTeamName;

        @BindView(R.id.tv_team_ranking)
        TextView tvRanking;

        @BindView(R.id.rv_data_right)
        RecyclerView rvCustomRightData;

        /**
         * Marks that this holder's first-layout scroll to offestX has already run.
         */
        boolean isLayoutFinish = false;//添加标识

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the live list, so callers see holders added by later binds.
     */
    public List<Holder> getViewHolderCacheList() {
        return mViewHolderList;
    }

    public int getOffestX(){
        return offestX;
    }

    /**
     * Package-private, so only types in this package can implement it and receive the shared
     * offset.
     */
    interface OnContentScrollListener{
        void onScroll(int offsetX);
    }

    public void setOnContentScrollListener(OnContentScrollListener onContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener;
    }
}

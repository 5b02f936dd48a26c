/*
 * Builds a ranked table in which every row's right-hand data cells sit in a horizontal scroll
 * view, and all rows scroll together. Each bound holder is kept in mViewHolderList. When one row
 * scrolls, the others are moved to the same x, an optional external listener is told, and the
 * offset is saved in offsetX. A row laid out for the first time is moved to that saved offset, so
 * rows created later start aligned. setDatas must be called before any rows appear.
 */
package com.selnolor.android.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.data.entity.DataCustomModel;
import com.selnolor.android.widget.CustomHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class DataContentAdapter extends RecyclerView.Adapter<DataContentAdapter.ItemViewHolder> {
    private Context context;
    private List<DataCustomModel> datas;
    /**
     * Every holder ever bound, added once each and never removed; the scroll sync walks this list.
     */
    private List<ItemViewHolder> mViewHolderList = new ArrayList<>();
    private OnContentScrollListener onContentScrollListener;
    /**
     * A single scratch list cleared and refilled on each bind with that row's cell values before
     * being handed to the row's RightScrollAdapter.
     */
    private List<String> mDatas = new ArrayList<>();
    /**
     * Last horizontal scroll position reported by any row, starting at 0; used to align newly
     * laid-out rows.
     */
    private int offsetX = 0;

    public DataContentAdapter(Context context) {
        this.context = context;
    }

    public void setOnContentScrollListener(OnContentScrollListener onContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener;
    }

    public void setDatas(List<DataCustomModel> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_fbl_data_custome, parent, false);
        return new ItemViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, int position) {
        final DataCustomModel model = datas.get(position);
        // Ranking is the 1-based position, so the row at index 0 shows "1" and index 9 shows "10".
        itemViewHolder.tvRanking.setText(String.valueOf(position+1));
        itemViewHolder.tvTeamName.setText(model.getTeamName());

        if(!mDatas.isEmpty()){
            mDatas.clear();
        }

        // Type 0 and type 1 each give five cells (match count plus four values). Any other type
        // gives nine cells: match count plus zero through seven balls.
        if(model.getType()==0){
            //0：让分数据
            mDatas.add(model.getMatchCount());
            mDatas.add(model.getUpPan());
            mDatas.add(model.getDownPan());
            mDatas.add(model.getWin());
            mDatas.add(model.getLose());

        }else if(model.getType()==1){
            //1：大小球数据
            mDatas.add(model.getMatchCount());
            mDatas.add(model.getBig());
            mDatas.add(model.getSmall());
            mDatas.add(model.getLessTwo());
            mDatas.add(model.getMoreThree());
        }else{
            //2：进球数据
            mDatas.add(model.getMatchCount());
            mDatas.add(model.getZeroBall());
            mDatas.add(model.getOneBall());
            mDatas.add(model.getTwoBall());
            mDatas.add(model.getThreeBall());
            mDatas.add(model.getFourBall());
            mDatas.add(model.getFiveBall());
            mDatas.add(model.getSixBall());
            mDatas.add(model.getSevenBall());

        }

        // A new layout manager and RightScrollAdapter are made on every bind, so the row's inner
        // list is rebuilt from the values just gathered.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        itemViewHolder.rvCustomRightData.setLayoutManager(manager);
        itemViewHolder.rvCustomRightData.setHasFixedSize(true);
        final RightScrollAdapter adapter = new RightScrollAdapter(context);
        adapter.setDatas(mDatas);
        itemViewHolder.rvCustomRightData.setAdapter(adapter);

        // The contains check keeps a recycled holder from being added twice. The list therefore
        // grows only to the number of holders the RecyclerView creates.
        if (!mViewHolderList.contains(itemViewHolder)){
            mViewHolderList.add(itemViewHolder);
        }
        itemViewHolder.horScrollview.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Moves every other tracked row to the same scrollX with y fixed at 0. Skipping
                // the row being dragged avoids scrolling it under the user's finger.
                for (int i = 0; i < mViewHolderList.size(); i++) {
                    ItemViewHolder viewHolder = mViewHolderList.get(i);
                    if (viewHolder != itemViewHolder){
                        viewHolder.horScrollview.scrollTo(scrollX,0);
                    }
                }
                //其他需要滑动的小标签
                if (onContentScrollListener != null){
                    onContentScrollListener.onScroll(scrollX);
                }
                // The offset is saved after notifying, so rows laid out later can be placed at,
                // for example, x = 120 if the user last scrolled there.
                offsetX = scrollX;
            }
        });
        itemViewHolder.horScrollview.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first so it runs once per bind, not on every
                        // later layout pass.
                        itemViewHolder.horScrollview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // The flag is set only here and never reset, so a holder is jumped to
                        // offsetX only on its first layout. After that it stays aligned through
                        // the scroll sync listener.
                        if(!itemViewHolder.isLayoutFinish()){
                            itemViewHolder.horScrollview.scrollTo(offsetX, 0);
                            itemViewHolder.setLayoutFinish(true);
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setDatas.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Inner, non-static class. Besides the row views it carries isLayoutFinish, which records
     * whether the one-time jump to the shared offset has happened.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public CustomHorizontalScrollView horScrollview;//有水平滑动控件需要跟着动
        TextView tvRanking, tvTeamName;
        RecyclerView rvCustomRightData;
        private boolean isLayoutFinish;

        public boolean isLayoutFinish() {
            return isLayoutFinish;
        }

        public void setLayoutFinish(boolean layoutFinish) {
            isLayoutFinish = layoutFinish;
        }

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            horScrollview = (CustomHorizontalScrollView) itemView.findViewById(R.id.hor_scrollview);
            tvRanking = (TextView) itemView.findViewById(R.id.tv_team_ranking);
            tvTeamName = (TextView) itemView.findViewById(R.id.tv_team_tag);
            rvCustomRightData = (RecyclerView) itemView.findViewById(R.id.rv_data_right);
        }
    }

    /**
     * Returns the live tracking list itself, so callers see every tracked holder and can scroll
     * them directly.
     */
    public List<ItemViewHolder> getViewHolderCacheList(){
        return mViewHolderList;
    }



    /**
     * Lets a caller align extra views, such as a header, with the current shared offset.
     */
    public int getOffsetX() {
        return offsetX;
    }

    /**
     * Receives each scrollX so views outside this list can follow the rows.
     */
    public interface OnContentScrollListener{
        void onScroll(int scrollX);
    }
}

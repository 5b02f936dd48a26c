/*
 * Lists a player's career as rows, one per BBPlayerCareerModel, each with a
 * CustomHorizontalScrollView and a nested horizontal RecyclerView of stat cells drawn by
 * BBCareerScrollAdapter. Every bound ViewHolder is kept in mViewHolderList. When any row's scroll
 * view moves, all the other cached rows scroll to the same x, the outside OnContentScrollListener
 * is told, and the x is kept in offsetX. A row laid out later reads offsetX once after its first
 * layout, so it joins the shared position. setDatas must supply the list before any row is bound,
 * and a null list shows no rows.
 */
package com.selnolor.android.data.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.data.entity.BBPlayerCareerModel;
import com.selnolor.android.widget.CustomHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class BBPlayerCareerAdapter extends RecyclerView.Adapter<BBPlayerCareerAdapter.ItemViewHolder> {

    private List<BBPlayerCareerModel> datas;
    private Context context;
    /**
     * Cell strings for the row being bound, cleared and refilled on each bind in a fixed order of
     * eleven columns.
     */
    private List<String> mDatas=new ArrayList<>();
    /*记录所有已经创建的ViewHolder，用于同步它们的水平滑动位置*/
    private List<ItemViewHolder> mViewHolderList=new ArrayList<>();
    /*记录下滑动级别，需要根据ViewHolder创建的时机而使用它 */
    private int offsetX=0;
    /**
     * Optional; receives the x of every row scroll so code outside the adapter can follow the
     * shared offset.
     */
    private OnContentScrollListener onContentScrollListener;
    public BBPlayerCareerAdapter(Context context){
        this.context=context;
    }

    public void setOnContentScrollListener(OnContentScrollListener onContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener;
    }

    public void setDatas(List<BBPlayerCareerModel> datas){
        this.datas=datas;
        notifyDataSetChanged();
    }
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_fb_player_career_main,parent,false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        final ItemViewHolder itemViewHolder = holder;
        final BBPlayerCareerModel model=datas.get(position);
        if (!mDatas.isEmpty()){mDatas.clear();}
        // The order of these adds sets the left-to-right column order. Numbers become text by
        // concatenation, so a points value of 12 is shown as "12".
        mDatas.add(model.getYear());
        mDatas.add(model.getTeamName());
        mDatas.add(model.getMatchs()+"");
        mDatas.add(model.getPoints()+"");
        mDatas.add(model.getRebounds()+"");
        mDatas.add(model.getAssists()+"");
        mDatas.add(model.getBlocks()+"");
        mDatas.add(model.getSteals()+"");
        mDatas.add(model.getTurnovers()+"");
        mDatas.add(model.getFouls()+"");
        mDatas.add(model.getMinutesPlayed()+"");
        // A new horizontal LinearLayoutManager and a new BBCareerScrollAdapter are made on every
        // bind, so a recycled row loses its previous cells.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        itemViewHolder.rvCustomRightData.setLayoutManager(manager);
        itemViewHolder.rvCustomRightData.setHasFixedSize(true);

        BBCareerScrollAdapter rightAdapter=new BBCareerScrollAdapter(context);
        rightAdapter.setDatas(mDatas);
        itemViewHolder.rvCustomRightData.setAdapter(rightAdapter);

        // The contains check keeps each holder in the list only once across rebinds. Holders are
        // only ever added, so the list grows to the number of holders RecyclerView has created.
        if (!mViewHolderList.contains(itemViewHolder)) {
            mViewHolderList.add(itemViewHolder);
        }
        // Worked case: dragging one row to x=120 calls scrollTo(120,0) on every other cached
        // holder, reports 120 to onContentScrollListener, and stores 120 in offsetX for rows bound
        // later.
        itemViewHolder.horScrollview.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView scrollView, int x, int y, int oldX, int oldY) {
                // 当前的ScrollView滑动的时候，其他Item都应该滑动到相同的位置，
                // 只有当前滑动的ScrollView不变，因为不需要根据自己的变化来更新自己。
                // 所以可以遍历 mViewHolderList
                for(int i=0;i<mViewHolderList.size();i++){
                    ItemViewHolder holder=mViewHolderList.get(i);
                    if(holder!=itemViewHolder){
                        holder.horScrollview.scrollTo(x,0 );
                    }
                }
                if(onContentScrollListener!=null){
                    onContentScrollListener.onScroll(x);
                }
                offsetX = x;
            }
        });

        // The restored offset waits for the first global layout, so it is applied after the scroll
        // view has been measured. The listener removes itself on that first call.
        itemViewHolder.horScrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                itemViewHolder.horScrollview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // isLayoutFinish is never set back to false, so a recycled holder skips this block
                // and stays aligned only through the scrolling loop above.
                if(!itemViewHolder.isLayoutFinish()){
                    // 布局完成后滑动到当前记录的偏移量，isLayoutFinish 保证只执行一次
                    itemViewHolder.horScrollview.scrollTo(offsetX,0);
                    itemViewHolder.setLayoutFinish(true);
                }
            }
        });
        // model is captured per bind, so rebinding this holder sets a fresh click listener that
        // carries its new model.
        itemViewHolder.clRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemClick(model);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }

    /** 返回 缓存的所有已经创建的的ViewHolder */
    public List<ItemViewHolder> getViewHolderCacheList(){
        // Returns the live list, not a copy, so callers see and can change the same holders that
        // the adapter scrolls.
        return mViewHolderList;
    }

    /**
     * Last x reported by any row scroll; 0 until the first scroll.
     */
    public int getOffsetX(){return offsetX;
    }

    /**
     * horScrollview is public so code outside the adapter can scroll cached holders, for example
     * the ones from getViewHolderCacheList.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout clRoot;
        View line;
        public CustomHorizontalScrollView horScrollview;
        RecyclerView rvCustomRightData;

        private boolean isLayoutFinish; //判断是否mHorizontalScrollView已经测量完毕
        public boolean isLayoutFinish() {
            return isLayoutFinish;
        }
        public void setLayoutFinish(boolean layoutFinish) {
            isLayoutFinish = layoutFinish;
        }

        public ItemViewHolder(View itemView) {
            super(itemView);
            clRoot=itemView.findViewById(R.id.cl_root);
            horScrollview=itemView.findViewById(R.id.hor_scrollview);
            line=itemView.findViewById(R.id.line);
            rvCustomRightData=itemView.findViewById(R.id.rv_data_right);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(BBPlayerCareerModel data);
    }

    /**
     * Called after every row scroll with the shared horizontal offset, in scroll pixels.
     */
    public interface OnContentScrollListener{
        void onScroll(int x);
    }

    /**
     * Null until setOnItemClickListener is called; until then, row clicks do nothing.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}

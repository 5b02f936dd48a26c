/*
 * Binds a finished plan row: the under-way binder fills the match, teams, score, push time and
 * click handling, and this class then adds a result icon. It inflates its own layout and returns
 * its own Holder subclass. The cast in onBindViewHolder therefore holds only for holders created
 * by this binder's onCreateViewHolder.
 */
package com.selnolor.android.imformation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.selnolor.android.R;
import com.selnolor.android.recommend.entity.RecListBean;

public class AuthorHistoryPlanViewBinder extends AuthorUnderWayPlanViewBinder {

    public AuthorHistoryPlanViewBinder(OnClickListener onClickListener) {
        super(onClickListener);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_author_history_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AuthorUnderWayPlanViewBinder.Holder holder, @NonNull RecListBean item) {
        // The parent binds every shared view first, so the icon's visibility is decided last,
        // here.
        super.onBindViewHolder(holder, item);
        Holder historyHolder = (Holder) holder;
        // Result 3 sets the win icon, 0 the loss icon and 1 the push icon. For any other result no
        // image is set, so the recycled view keeps its previous drawable while it is made visible.
        if (item.getStatus()==2||item.getStatus()==3){
            //状态为2或3时显示推荐结果
            if (item.getResult()==3){
                //中
                historyHolder.ivResult.setImageResource(R.mipmap.push_winning);
            }else if (item.getResult()==0){
                //不中
                historyHolder.ivResult.setImageResource(R.mipmap.push_loss);
            }else if (item.getResult()==1){
                //走
                historyHolder.ivResult.setImageResource(R.mipmap.push_go);
            }
            historyHolder.ivResult.setVisibility(View.VISIBLE);
        }else{
            //其他状态需要隐藏
            historyHolder.ivResult.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the same iv_hit_result view that the parent holder already stores in its own
     * ivResult field, so this field shadows that one.
     */
    static class Holder extends AuthorUnderWayPlanViewBinder.Holder {

        ImageView ivResult;

        public Holder(View itemView) {
            super(itemView);
            ivResult = itemView.findViewById(R.id.iv_hit_result);
        }
    }
}

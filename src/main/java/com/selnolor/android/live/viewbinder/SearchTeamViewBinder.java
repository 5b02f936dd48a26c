/*
 * Binds one team search result row. TeamViewHolder caches the logo and the two name views,
 * onBindViewHolder fills them from a TeamListBean, and taps go to the OnItemClickListener set
 * through setOnItemClickListener.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.live.entity.TeamListBean;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;

public class SearchTeamViewBinder  extends ItemViewBinder<TeamListBean, SearchTeamViewBinder.TeamViewHolder> {

    /**
     * Null until setOnItemClickListener is called, and taps are dropped while it is null.
     */
    private OnItemClickListener mItemClickListener;
    @NonNull
    @Override
    public TeamViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_team_list_info_layout,parent,false);
        return new TeamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamViewHolder holder, @NonNull TeamListBean teamListBean) {
        // A null bean returns before anything is written, so the reused row keeps its previous
        // content.
        if (teamListBean == null){
            return;
        }
        //队伍logo
        ImageUtils.load(teamListBean.getLogo(),R.drawable.icon_team_default,holder.ivTeamLogo);

        // Each name is cleared when missing because rows are reused, and skipping that would leave
        // another team's name on the row.
        if (StringUtils.isNotNull(teamListBean.getCnName())){
            holder.tvTeamNameCN.setText(teamListBean.getCnName());
        } else {
            holder.tvTeamNameCN.setText("");
        }
        if (StringUtils.isNotNull(teamListBean.getEnName())){
            holder.tvTeamNameEN.setText(teamListBean.getEnName());
        } else {
            holder.tvTeamNameEN.setText("");
        }

        // Set again on each bind because the lambda captures this bind's bean.
        holder.itemView.setOnClickListener(v->{
            if (mItemClickListener != null){
                mItemClickListener.onItemClick(teamListBean);
            }
        });

    }


    public void setOnItemClickListener(OnItemClickListener listener){
        this.mItemClickListener = listener;
    }


    public interface OnItemClickListener{
        void onItemClick(TeamListBean teamListBean);
    }

    /**
     * findViewById runs once per holder, not once per bind.
     */
    public static class TeamViewHolder extends RecyclerView.ViewHolder{

        //队伍logo
        CircleImageView ivTeamLogo;
        //队伍名字(中文)
        TextView tvTeamNameCN;
        //队伍名字(英文)
        TextView tvTeamNameEN;


        public TeamViewHolder(@NonNull View itemView) {
            super(itemView);
            ivTeamLogo = itemView.findViewById(R.id.iv_team_logo);
            tvTeamNameCN = itemView.findViewById(R.id.tv_team_name_cn);
            tvTeamNameEN = itemView.findViewById(R.id.tv_team_name_en);
        }
    }
}

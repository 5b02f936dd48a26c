/*
 * Renders a team roster entry as a row showing shirt number, avatar, name, age with position,
 * height, weight and league career age, and forwards row taps to an optional listener.
 * onCreateViewHolder inflates the row, and ButterKnife fills the holder. onBindViewHolder fills
 * the texts and attaches a click handler. Because the handler reads the listener field only when
 * tapped, setOnItemClickListener may be called before or after rows are bound.
 */
package com.selnolor.android.data.team.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.data.entity.BBTeamLineUpModel;
import com.selnolor.android.utils.ImageUtils;

public class BBTeamPlayerLineUpViewBinder extends ItemViewBinder<BBTeamLineUpModel,BBTeamPlayerLineUpViewBinder.Holder> {

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    @NonNull
    @Override
    public Holder onCreateViewHolder( @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bb_team_player_line_up, parent, false);
        return new Holder(root);
    }

    /**
     * Stays null until setOnItemClickListener is called, and the click handler checks it on each
     * tap.
     */
    private OnItemClickListener listener;
    @Override
    public void onBindViewHolder(@NonNull Holder holder, final @NonNull BBTeamLineUpModel teamLineUpMode) {
        // Concatenating with an empty string turns the value into a String. That makes setText use
        // its text overload instead of treating an int as a resource id.
        holder.tvPlayerNum.setText(""+teamLineUpMode.getShirtNumber());
        ImageUtils.loadImage(holder.ivPlayerHeader,teamLineUpMode.getPlayerLogo(),R.drawable.ic_user_head_default);
        holder.tvPlayerName.setText(teamLineUpMode.getPlayerName());
        String position;
        // Calling equals on the constant means a null position falls through to the final branch
        // instead of throwing. Any code other than F, C, SF or SG takes that last label.
        if ("F".equals(teamLineUpMode.getPosition())){
            position="前锋";
        }else if ("C".equals(teamLineUpMode.getPosition())){
            position ="中锋";
        }else if ("SF".equals(teamLineUpMode.getPosition())){
            position = "小前锋";
        }else if ("SG".equals(teamLineUpMode.getPosition())){
            position ="得分后卫";
        }else {
            position = "组织后卫";
        }
        // Age and position are joined with a Chinese enumeration comma, e.g. age 25 and code SF
        // give 25、小前锋.
        holder.tvPlayerInfo.setText(teamLineUpMode.getAge()+"、"+position);
        // As with the shirt number, the empty-string prefix turns height, weight and career age
        // into text before setText.
        holder.tvPlayerHeight.setText(""+teamLineUpMode.getHeight());
        holder.tvPlayerWeight.setText(""+teamLineUpMode.getWeight());
        holder.tvBallAge.setText(""+teamLineUpMode.getLeagueCareerAge());
        // The anonymous listener captures the final item, so a tap reports the player bound most
        // recently to this row. When no listener is set, taps are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.onItemClick(teamLineUpMode);
                }
            }
        });
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_player_num) TextView tvPlayerNum;
        @BindView(R.id.iv_player_header) ImageView ivPlayerHeader;
        @BindView(R.id.tv_player_name) TextView tvPlayerName;
        @BindView(R.id.tv_player_info)TextView tvPlayerInfo;
        @BindView(R.id.tv_player_height)TextView tvPlayerHeight;
        @BindView(R.id.tv_player_weight)TextView tvPlayerWeight;
        @BindView(R.id.tv_ball_age)TextView tvBallAge;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the player whose row was tapped.
     */
    public interface OnItemClickListener {

        void onItemClick(BBTeamLineUpModel teamLineUpMode);

    }
}

/*
 * Shows the match lineup card. The card holds the formation drawing, each team's formation text,
 * coach name and coach avatar, and team logos, plus a share button. Player taps and shares go back
 * through the OnViewBinderInterface the owner passes in. RecyclerView calls the payload form of
 * onBindViewHolder, which loads the team logos when needed and then goes to the plain form, where
 * initData fills the rest and sets the share listener.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.data.entity.LineupRes;
import com.selnolor.android.score.football.detail.view.BattleArrayWeight;
import com.selnolor.android.score.football.detail.view.ShareLineup;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.ImageUtils;
import com.vise.log.ViseLog;

import java.util.List;

public class LineUpMainViewBinder extends ItemViewBinder<LineupRes, LineUpMainViewBinder.UIViewHolder> {

    /**
     * The owner's callback for player clicks and shared bitmaps. Both listeners use it, so it must
     * not be null when they fire.
     */
    private OnViewBinderInterface onViewBinderInterface;

    public static int REFRESH_LIKE = 0x10;

    public LineUpMainViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @Override
    public UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_lineup, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull LineupRes item) {
        initData(holder, item);
    }

    /**
     * With no payload and a non-first item, the home and away logos are loaded before the full
     * bind. A first item gets the full bind without the logos. A non-empty payload on a non-first
     * item changes nothing. item.getData().getLineUp() must not be null here.
     */
    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull LineupRes item, @NonNull List<?> payloads) {
        if (payloads.isEmpty() && !item.isFirst()) {

            if (StringUtils.isNotNull(item.getData().getLineUp().getHomeLogo())) {
                ImageUtils.load(MyApp.getContext(), item.getData().getLineUp().getHomeLogo(), R.drawable.icon_default_avatar, holder.homeImg_zr);
            } else {
                holder.homeImg_zr.setImageResource(R.drawable.icon_default_avatar);
            }
            if (StringUtils.isNotNull(item.getData().getLineUp().getAwayLogo())) {
                ImageUtils.load(MyApp.getContext(), item.getData().getLineUp().getAwayLogo(), R.drawable.icon_default_avatar, holder.awayImg_zr);
            } else {
                holder.awayImg_zr.setImageResource(R.drawable.icon_default_avatar);
            }

            onBindViewHolder(holder, item);
        } else if (item.isFirst()) {
            onBindViewHolder(holder, item);
        }

    }

    /**
     * Null items skip the lineup fields but still get the share listener below. A non-null item
     * must have non-null data and lineUp.
     */
    private void initData(UIViewHolder holder, LineupRes item) {
        //初始化阵容
        if (item != null) {
            holder.lineupLayout.setData(item);
            // Each bind hands the current item to the formation view and sends taps on a player
            // through onPlayerItemClick.
            holder.lineupLayout.setItemOnClickListener((bean)-> onViewBinderInterface.onPlayerItemClick(bean));
            LineupRes.DataBean.LineUpBean lineUpBean = item.getData().getLineUp();
            if (StringUtils.isNotNull(lineUpBean.getHomeFormation())) {
                // With no formation, only the label prefix is shown, so stale text from a reused
                // holder is still replaced.
                holder.teamNum_home.setText("阵型 " + lineUpBean.getHomeFormation());
            } else {
                holder.teamNum_home.setText("阵型 ");
            }
            if (StringUtils.isNotNull(lineUpBean.getHomeManager())) {
                holder.coachName_home.setText("教练：" + lineUpBean.getHomeManager());
            } else {
                holder.coachName_home.setText("教练：  ");
            }
            if (StringUtils.isNotNull(lineUpBean.getHomeManagerLogo())) {
                ImageUtils.load(MyApp.getContext(), lineUpBean.getHomeManagerLogo(), R.drawable.icon_default_avatar, holder.homeCoachAvatar);
            } else {
                // The resource-id overload of ImageUtils.load is used when there is no coach logo
                // to fetch.
                ImageUtils.load(R.drawable.icon_default_avatar, holder.homeCoachAvatar);
            }
            /////////////////客队//////////////////////////////////
            if (StringUtils.isNotNull(lineUpBean.getAwayFormation())) {
                holder.teamNum_away.setText("阵型 " + lineUpBean.getAwayFormation());
            } else {
                holder.teamNum_away.setText("阵型 ");
            }
            if (StringUtils.isNotNull(lineUpBean.getAwayManager())) {
                holder.coachName_awayName.setText("教练：" + lineUpBean.getAwayManager());
            } else {
                holder.coachName_awayName.setText("教练：");
            }
            if (StringUtils.isNotNull(lineUpBean.getAwayManagerLogo())) {
                ImageUtils.load(MyApp.getContext(), lineUpBean.getAwayManagerLogo(), R.drawable.icon_default_avatar, holder.awayCoachAvatar);
            } else {
                ImageUtils.load(R.drawable.icon_default_avatar, holder.awayCoachAvatar);
            }
        }
        // Set on every bind, replacing the previous listener. On tap, it draws fl_lineup_layout at
        // its measured width and height into a bitmap with ShareLineup.createBitmap3, logs those
        // sizes next to the screen size, and passes the bitmap to onShare.
        holder.iv_btn_shareLineUp.setOnClickListener((v) -> {
            //分享当前布局
            Bitmap bitmap = ShareLineup.createBitmap3(holder.fl_lineup_layout, holder.fl_lineup_layout.getMeasuredWidth(), holder.fl_lineup_layout.getMeasuredHeight());
            ViseLog.i("阵容 宽 :" + holder.fl_lineup_layout.getMeasuredWidth() + ";屏幕 :" + AppUtil.getScreenWidth());
            ViseLog.i("阵容 高 :" + holder.fl_lineup_layout.getMeasuredHeight() + ";屏幕 :" + AppUtil.getScreenHeight());
            onViewBinderInterface.onShare(bitmap);
        });
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        FrameLayout fl_lineup_layout;
        ImageView iv_btn_shareLineUp;

        TextView teamNum_away;
        TextView homeSameRecord;
        TextView coachName_awayName;
        TextView coachName_home;
        TextView teamNum_home;
        TextView awaySameRecord;
        TextView awayPlayerValue;
        TextView homePlayerValue;
        ImageView awayImg_zr;
        ImageView homeImg_zr;
        BattleArrayWeight lineupLayout;
        ImageView awayCoachAvatar;
        ImageView homeCoachAvatar;

        UIViewHolder(View root) {
            super(root);
            fl_lineup_layout = root.findViewById(R.id.fl_lineup_layout);
            iv_btn_shareLineUp = root.findViewById(R.id.iv_btn_shareLineUp);
            teamNum_away = root.findViewById(R.id.teamNum_away);
            homeSameRecord = root.findViewById(R.id.tv_home_same_record);
            coachName_awayName = root.findViewById(R.id.coachName_awayName);
            coachName_home = root.findViewById(R.id.coachName_home);
            teamNum_home = root.findViewById(R.id.teamNum_home);
            awaySameRecord = root.findViewById(R.id.tv_away_same_record);
            awayPlayerValue = root.findViewById(R.id.tv_away_player_value);
            homePlayerValue = root.findViewById(R.id.tv_home_player_value);
            awayImg_zr = root.findViewById(R.id.awayImg_zr);
            homeImg_zr = root.findViewById(R.id.homeImg_zr);
            lineupLayout = root.findViewById(R.id.lineupLayout);
            awayCoachAvatar = root.findViewById(R.id.iv_coachName_away_avatar);
            homeCoachAvatar = root.findViewById(R.id.iv_coachName_home_avatar);
        }
    }

    /**
     * The owner implements this to handle a tapped player from the formation view and the bitmap
     * made by the share button.
     */
    public interface OnViewBinderInterface {
        void onPlayerItemClick(LineupRes.DataBean.FirstPlayerBean.FirstBean bean);

        void onShare(Bitmap bitmap);
    }

}

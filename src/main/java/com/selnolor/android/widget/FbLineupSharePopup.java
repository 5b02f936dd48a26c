package com.selnolor.android.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.entity.DTMain;

/**
 * The lineup share card over the whole screen: the match (league, teams and score) above the
 * picture of the lineup, with 分享 and 保存图片 under it; both hand the card view to the listener
 * (to be drawn into an image). 取消 or a tap outside the card closes it.
 */
public class FbLineupSharePopup extends PopupWindow {
    private OnShareListener onShareListener;

    public interface OnShareListener {
        void shareWechat(View view);

        void saveImage(View view);
    }

    public FbLineupSharePopup(Activity activity, DTMain dtMain, Bitmap lineup) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_fb_lineup_share, null);
        View card = view.findViewById(R.id.layout_share_card);
        TextView tvLeague = view.findViewById(R.id.tv_league_name);
        TextView tvMatch = view.findViewById(R.id.tv_match_teams);
        ImageView ivLineup = view.findViewById(R.id.iv_lineup);
        if (dtMain != null && dtMain.getData() != null) {
            DTMain.DataBean data = dtMain.getData();
            tvLeague.setText(data.getLeagueName());
            tvMatch.setText(data.getHomeName() + "  " + data.getHomeScore() + " - " + data.getAwayScore() + "  " + data.getAwayName());
        }
        ivLineup.setImageBitmap(lineup);
        view.findViewById(R.id.tv_share_wechat).setOnClickListener(v -> {
            if (onShareListener != null) onShareListener.shareWechat(card);
        });
        view.findViewById(R.id.tv_save_image).setOnClickListener(v -> {
            if (onShareListener != null) onShareListener.saveImage(card);
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.layout_share_outside).setOnClickListener(v -> dismiss());
        card.setClickable(true);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnShareListener(OnShareListener listener) {
        this.onShareListener = listener;
    }
}

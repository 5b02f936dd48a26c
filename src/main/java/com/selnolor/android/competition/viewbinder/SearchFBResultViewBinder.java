/*
 * Binds match rows for search results in a RecyclerView via MultiType's ItemViewBinder.
 * onCreateViewHolder inflates the search row layout and ResultViewHolder looks up its views once;
 * each bind runs initData to fill the row from an Imdl and routes the row tap to OnImdlInterface.
 * initData sets the live badge, kickoff time, team names and logos, scores and viewer count, and
 * hands the status text, its color and the running-clock icons to setMinutes. No user display
 * settings are read here. Exceptions during binding are caught and printed.
 */
package com.selnolor.android.competition.viewbinder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.constant.CompEnum;
import com.selnolor.android.commom.constant.ScoreConst;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.entity.Imdl;
import com.selnolor.android.score.football.util.FbUtils;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.MenuUtil;

import me.grantland.widget.AutofitTextView;

import pl.droidsonroids.gif.GifImageView;

public class SearchFBResultViewBinder extends ItemViewBinder<Imdl, SearchFBResultViewBinder.ResultViewHolder> {

    /**
     * Receives the Imdl bound to a row when that row is tapped.
     */
    private OnImdlInterface onImdlInterface;

    public SearchFBResultViewBinder(OnImdlInterface onImdlInterface) {
        this.onImdlInterface = onImdlInterface;
    }

    @NonNull
    @Override
    public ResultViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_search_result_layout, parent, false);
        return new ResultViewHolder(root);
    }

    /**
     * The listener is replaced on every bind, so a recycled view always reports its current Imdl.
     */
    @Override
    public void onBindViewHolder(@NonNull ResultViewHolder holder, @NonNull Imdl imdl) {
        initData(holder, imdl);
        holder.itemView.setOnClickListener(v -> onImdlInterface.onItemClick(imdl));
    }


    /**
     * All steps share one try block: a failure, for example an mt string shorter than 16
     * characters, stops the bind at that step and leaves the remaining views as they were.
     */
    private void initData(ResultViewHolder holder, Imdl imdl) {
        try {
            // The first match wins: a room image shows the circular avatar and the anchor gif;
            // otherwise it == 1 (with MenuUtil.displayLive()) shows the video icon; otherwise ia
            // == 1 shows the green icon. With no match, both views become INVISIBLE, keeping their
            // layout space.
            if (imdl.getRoom() != null && imdl.getRoom().getImg() != null) {
                ImageUtils.loadCircle(imdl.getRoom().getImg(), R.drawable.icon_default_avatar, holder.live_status);
                holder.live_status.setVisibility(View.VISIBLE);
                holder.gif_anchor_bg.setVisibility(View.VISIBLE);
            } else if (imdl.getIt() == 1 && MenuUtil.displayLive()) {
                holder.live_status.setImageResource(R.drawable.score_live_video);
                holder.live_status.setVisibility(View.VISIBLE);
                holder.gif_anchor_bg.setVisibility(View.GONE);
            } else if (imdl.getIa() == 1) {
                holder.live_status.setImageResource(R.mipmap.icon_fb_green_foot);
                holder.live_status.setVisibility(View.VISIBLE);
                holder.gif_anchor_bg.setVisibility(View.GONE);
            }else {
                holder.live_status.setVisibility(View.INVISIBLE);
                holder.gif_anchor_bg.setVisibility(View.INVISIBLE);
            }
            holder.name.setText(imdl.getL());
            // Characters at indices 11 to 15, i.e. "HH:mm" for a "yyyy-MM-dd HH:mm:ss" timestamp.
            holder.time.setText(imdl.getMt().substring(11, 16));
            setMinutes(holder, imdl);
            // Team names may be 150 units wide here, wider than the 100 used by the results list
            // row.
            holder.team_left.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 150));
            holder.team_right.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 150));
            holder.team_left.setText(imdl.getH());
            holder.team_right.setText(imdl.getA());

            // Before kickoff both scores show "-" in grey. Once started, they show the numeric
            // goals in the theme score color, and both text and color are reset in each branch.
            if (FbUtils.isAllNoStart(imdl.getS())) {
                holder.tv_score_hs.setText("-");
                holder.tv_score_as.setText("-");
                holder.tv_score_hs.setTextColor(Color.parseColor("#A0A7B6"));
                holder.tv_score_as.setTextColor(Color.parseColor("#A0A7B6"));
            } else {
                holder.tv_score_hs.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_score_color));
                holder.tv_score_as.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_score_color));
                holder.tv_score_hs.setText(imdl.getHs() + "");
                holder.tv_score_as.setText(imdl.getAs() + "");
            }
            holder.tvHasInfo.setVisibility(imdl.getRe_num() > 0 ? View.VISIBLE : View.GONE);
            // Same cap as the results list: above 9999 the count shows "9999+" in red with the hot
            // gif; otherwise it shows the exact count in grey with the static icon.
            if (imdl.getViewers() > 9999) {
                holder.tvViewerCount.setText("9999+");
                holder.tvViewerCount.setTextColor(Color.parseColor("#F26565"));
                holder.gifViewerHot.setVisibility(View.VISIBLE);
                holder.ivViewerCount.setVisibility(View.GONE);
            } else {
                holder.tvViewerCount.setText("" + imdl.getViewers());
                holder.tvViewerCount.setTextColor(Color.parseColor("#A0A7B6"));
                holder.gifViewerHot.setVisibility(View.GONE);
                holder.ivViewerCount.setVisibility(View.VISIBLE);
            }
            // A missing logo loads the default team drawable instead of skipping, so a recycled
            // ImageView never keeps another team's logo.
            if (StringUtils.isNotNull(imdl.getHomeLogo())) {
                ImageUtils.load(imdl.getHomeLogo(), holder.iv_team_left);
            } else {
                ImageUtils.load(R.drawable.icon_team_default, holder.iv_team_left);
            }
            if (StringUtils.isNotNull(imdl.getAwayLogo())) {
                ImageUtils.load(imdl.getAwayLogo(), holder.iv_team_right);
            } else {
                ImageUtils.load(R.drawable.icon_team_default, holder.iv_team_right);
            }
            // Hides the divider only for the adapter's final position, counted across all item
            // types in the adapter.
            if (getPosition(holder) == getAdapter().getItemCount() - 1) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Statuses 2 and 4 show the running minutes in red with the clock gif, plus the extra-time
     * marker when getPlus() equals ScoreConst.PLUS_DISPLAY_TRUE. Every other status shows its
     * CompEnum label with gif and marker hidden.
     */
    private void setMinutes(ResultViewHolder holder, Imdl imdl) {
        if (imdl.getS() == 2 || imdl.getS() == 4) {
            if (imdl.getPlus() == ScoreConst.PLUS_DISPLAY_TRUE) {
                holder.plus.setVisibility(View.VISIBLE);
            } else {
                holder.plus.setVisibility(View.GONE);
            }
            holder.round.setText(imdl.getMinutes());
            holder.gif.setVisibility(View.VISIBLE);
            holder.round.setTextColor(Color.parseColor("#F26565"));
        } else {
            holder.round.setText(CompEnum.getValueByKey(imdl.getS()));
            // Grey is used for normal not-started statuses, for status 8 and for exception
            // not-started statuses; any other status gets red.
            if (FbUtils.isNormalNoStart(imdl.getS()) || imdl.getS() == 8) {
                holder.round.setTextColor(Color.parseColor("#A0A7B6"));
            } else if (FbUtils.isExceptionNoStart(imdl.getS())) {
                holder.round.setTextColor(Color.parseColor("#A0A7B6"));
            } else {
                holder.round.setTextColor(Color.parseColor("#F26565"));
            }
            holder.gif.setVisibility(View.GONE);
            holder.plus.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the search row's views, found once per inflated layout.
     */
    public static class ResultViewHolder extends RecyclerView.ViewHolder {
        ImageView live_status;
        GifImageView gif_anchor_bg;
        TextView name;
        TextView time;
        TextView round;
        TextView plus;
        GifImageView gif;
        GifImageView gifViewerHot;
        ImageView ivViewerCount;
        TextView tvViewerCount;
        TextView tvHasInfo;
        ImageView iv_team_left;
        AutofitTextView team_left;
        ImageView iv_team_right;
        AutofitTextView team_right;
        TextView tv_score_hs;
        TextView tv_score_as;
        View line;

        ResultViewHolder(View root) {
            super(root);
            live_status = root.findViewById(R.id.live_status);
            gif_anchor_bg = root.findViewById(R.id.gif_anchor_bg);
            name = root.findViewById(R.id.name);
            time = root.findViewById(R.id.time);
            round = root.findViewById(R.id.round);
            plus = root.findViewById(R.id.plus);
            gif = root.findViewById(R.id.gif);
            gifViewerHot = root.findViewById(R.id.gif_viewer_hot);
            ivViewerCount = root.findViewById(R.id.iv_viewer_count);
            tvViewerCount = root.findViewById(R.id.tv_fb_person);
            tvHasInfo = root.findViewById(R.id.tv_has_info);
            iv_team_left = root.findViewById(R.id.iv_team_left);
            team_left = root.findViewById(R.id.team_left);
            iv_team_right = root.findViewById(R.id.iv_team_right);
            team_right = root.findViewById(R.id.team_right);
            tv_score_hs = root.findViewById(R.id.tv_score_hs);
            tv_score_as = root.findViewById(R.id.tv_score_as);
            // The divider uses an id of its own in this layout, not the plain line id used by the
            // results row.
            line = root.findViewById(R.id.item_search_result_line);
        }
    }

    /**
     * Callback for search row taps, receiving the Imdl bound to the tapped row.
     */
    public interface OnImdlInterface {
        public void onItemClick(Imdl imdl);
    }
}

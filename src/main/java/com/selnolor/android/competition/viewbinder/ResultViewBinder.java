/*
 * Binds football match result rows in a RecyclerView through the MultiType ItemViewBinder API.
 * onCreateViewHolder inflates the row layout and UIViewHolder looks up its views once; each bind
 * then runs initData, which fills text, visibility and icons from a ResultBean. Display toggles
 * come from a static FbSysSettings that every UIViewHolder constructor reloads from
 * SettingsService, so all binder instances share one copy. Row taps go out through
 * OnViewBinderInterface, and partial refreshes are filtered by the REFRESH_LIKE payload. Any
 * exception thrown while binding is caught and printed, so the views set before the failing step
 * keep their new values and the later ones keep their old values.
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
import com.selnolor.android.commom.constant.SettingConst;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.score.football.entity.ResultBean;
import com.selnolor.android.score.football.service.FootballService;
import com.selnolor.android.score.football.util.FbUtils;
import com.selnolor.android.score.settings.entity.FbSysSettings;
import com.selnolor.android.score.settings.service.SettingsService;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.MenuUtil;
import com.hjq.shape.view.ShapeTextView;

import java.util.List;

import me.grantland.widget.AutofitTextView;

import pl.droidsonroids.gif.GifImageView;

public class ResultViewBinder extends ItemViewBinder<ResultBean, ResultViewBinder.UIViewHolder> {
    /**
     * Payload tag for partial refreshes. The payload check calls equals on the payload, so only an
     * Integer payload of 16 matches; a Long 16 or a String "16" does not.
     */
    public static int REFRESH_LIKE = 16;
    private OnViewBinderInterface onViewBinderInterface;
    /**
     * Static and shared by every binder and row. It is read in initData and assigned only in the
     * UIViewHolder constructor, which runs before any holder is bound.
     */
    private static FbSysSettings settings;


    public ResultViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_fb_race_results_layout, parent, false);
        return new UIViewHolder(root);
    }

    /**
     * The click listener is set again on every bind, replacing the one left from the item a
     * recycled view showed before, so a tap always reports the ResultBean bound last.
     */
    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull ResultBean resultBean) {
        initData(holder, resultBean);
        holder.itemView.setOnClickListener(v -> onViewBinderInterface.onItemClick(resultBean));
    }

    /**
     * Only the first payload is checked. An empty list (a plain rebind) or a first payload equal
     * to REFRESH_LIKE runs the full bind; any other payload, for example a String, leaves the row
     * as it is.
     */
    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull ResultBean item, @NonNull List<?> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            if (payloads.get(0).equals(REFRESH_LIKE)) {
                onBindViewHolder(holder, item);
            }
        }
    }

    /**
     * Every view is filled in one fixed order inside a single try block. A failing step, such as a
     * short mt string or an unparsable color, ends the bind there, and the later views keep
     * whatever the recycled row last showed.
     */
    private void initData(UIViewHolder holder, ResultBean resultBean) {
        try {
            holder.name.setText(resultBean.getL());
            if (StringUtils.isNotNull(resultBean.getColor())) {
                // Color.parseColor takes forms such as "#RRGGBB" and throws
                // IllegalArgumentException on anything else, which the catch below absorbs.
                holder.name.getShapeDrawableBuilder().setSolidColor(Color.parseColor(resultBean.getColor())).intoBackground();
            }
            // Takes the characters at indices 11 to 15. For a timestamp laid out as "yyyy-MM-dd
            // HH:mm:ss" this yields "HH:mm". A string shorter than 16 characters throws and ends
            // the bind.
            holder.time.setText(resultBean.getMt().substring(11, 16));
            holder.round.setText(CompEnum.getValueByKey(resultBean.getS()));
            String ranking_left = FootballService.getRanking(resultBean.getHor());
            String ranking_right = FootballService.getRanking(resultBean.getAyr());
            // Both rankings are shown only when the ranking setting equals SettingConst.BTN_ON.
            // Otherwise both are GONE and their text is left unchanged.
            if (settings.getRanking() == SettingConst.BTN_ON) {
                holder.ranking_left.setText(ranking_left);
                holder.ranking_left.setVisibility(View.VISIBLE);
                holder.ranking_right.setText(ranking_right);
                holder.ranking_right.setVisibility(View.VISIBLE);
            } else {
                holder.ranking_left.setVisibility(View.GONE);
                holder.ranking_right.setVisibility(View.GONE);
            }
            holder.team_left.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));
            holder.team_right.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));
            holder.team_left.setText(resultBean.getH());
            holder.team_right.setText(resultBean.getA());
            holder.score.setText(resultBean.getHs() + "-" + resultBean.getAs());
            // result_01, result_02, result_07 and result_08 share one rule: each shows its count
            // only when the value is nonzero and the yellow setting is BTN_ON, and is GONE
            // otherwise. For example, getHr() of 2 with the setting on shows "2", while 0 hides
            // the view.
            if (resultBean.getHr() != 0 && settings.getYellow() == SettingConst.BTN_ON) {
                holder.result_01.setText("" + resultBean.getHr());
                holder.result_01.setVisibility(View.VISIBLE);
            } else {
                holder.result_01.setVisibility(View.GONE);
            }
            if (resultBean.getHy() != 0 && settings.getYellow() == SettingConst.BTN_ON) {
                holder.result_02.setText("" + resultBean.getHy());
                holder.result_02.setVisibility(View.VISIBLE);
            } else {
                holder.result_02.setVisibility(View.GONE);
            }
            holder.tvHasInfo.setVisibility(resultBean.getRe_num() > 0 ? View.VISIBLE : View.GONE);
            // Counts above 9999 are capped: 12000 shows "9999+" in red with the animated hot icon,
            // while 9999 shows "9999" in grey with the static icon. Each branch sets all four view
            // states, so a recycled row never mixes the two looks.
            if (resultBean.getViewers() > 9999) {
                holder.tvViewerCount.setText("9999+");
                holder.tvViewerCount.setTextColor(Color.parseColor("#F26565"));
                holder.gifViewerHot.setVisibility(View.VISIBLE);
                holder.ivViewerCount.setVisibility(View.GONE);
            } else {
                holder.tvViewerCount.setText("" + resultBean.getViewers());
                holder.tvViewerCount.setTextColor(Color.parseColor("#A0A7B6"));
                holder.gifViewerHot.setVisibility(View.GONE);
                holder.ivViewerCount.setVisibility(View.VISIBLE);
            }
            // This visibility is recomputed further down, after the half-score text is set, and
            // that later check decides what is finally shown.
            if (FbUtils.isAllNoStart(resultBean.getS())) {
                holder.score_half.setVisibility(View.GONE);
            } else {
                holder.score_half.setVisibility(View.VISIBLE);
            }
            // The live badge is considered only when MenuUtil.displayScoreListLive() is true.
            // Inside, the first match wins: a room image shows the circular avatar and the anchor
            // gif; otherwise it == 1 (with displayLive()) shows the video icon; otherwise ia == 1
            // shows the green icon.
            if (MenuUtil.displayScoreListLive()) {
                if (resultBean.getRoom() != null && resultBean.getRoom().getImg() != null) {
                    ImageUtils.loadCircle(resultBean.getRoom().getImg(), R.drawable.icon_default_avatar, holder.live_status);
                    holder.live_status.setVisibility(View.VISIBLE);
                    holder.gif_anchor_bg.setVisibility(View.VISIBLE);
                } else if (resultBean.getIt() == 1 && MenuUtil.displayLive()) {
                    holder.live_status.setImageResource(R.drawable.score_live_video);
                    holder.live_status.setVisibility(View.VISIBLE);
                    holder.gif_anchor_bg.setVisibility(View.GONE);
                } else if (resultBean.getIa() == 1) {
                    holder.live_status.setImageResource(R.mipmap.icon_fb_green_foot);
                    holder.live_status.setVisibility(View.VISIBLE);
                    holder.gif_anchor_bg.setVisibility(View.GONE);
                } else {
                    holder.gif_anchor_bg.setVisibility(View.GONE);
                    // INVISIBLE rather than GONE keeps the badge's space in the layout, so the
                    // other row contents do not shift.
                    holder.live_status.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.gif_anchor_bg.setVisibility(View.GONE);
                holder.live_status.setVisibility(View.INVISIBLE);
            }
            // The text is cleared explicitly when there is no code, so a recycled row does not
            // keep the previous match's code.
            if (StringUtils.isNotNull(resultBean.getOfficialCode())) {
                holder.tv_official_code.setText(resultBean.getOfficialCode());
            } else {
                holder.tv_official_code.setText("");
            }
            // This step sets the final state of score_half: hidden when s is 2 or the match has
            // not started, otherwise shown.
            holder.score_half.setText("半" + resultBean.getHhs() + "-" + resultBean.getAhs());
            if (resultBean.getS() == 2 || FbUtils.isAllNoStart(resultBean.getS())) {
                holder.score_half.setVisibility(View.GONE);
            } else {
                holder.score_half.setVisibility(View.VISIBLE);
                holder.score_half.setText("半" + resultBean.getHhs() + "-" + resultBean.getAhs());
            }
            // The corner line is always visible and always rewritten, with the home count first
            // and the away count after the "角" prefix.
            holder.tv_corner_kick.setVisibility(View.VISIBLE);
            holder.tv_corner_kick.setText("角" + resultBean.getHc() + "-" + resultBean.getAc());
            if (resultBean.getAy() != 0 && settings.getYellow() == SettingConst.BTN_ON) {
                holder.result_07.setText("" + resultBean.getAy());
                holder.result_07.setVisibility(View.VISIBLE);
            } else {
                holder.result_07.setVisibility(View.GONE);
            }
            if (resultBean.getAr() != 0 && settings.getYellow() == SettingConst.BTN_ON) {
                holder.result_08.setText("" + resultBean.getAr());
                holder.result_08.setVisibility(View.VISIBLE);
            } else {
                holder.result_08.setVisibility(View.GONE);
            }

            //标记行
            if (StringUtils.isNotNull(resultBean.getR())) {
                // The bottom label appears only when getR() passes StringUtils.isNotNull and is
                // hidden otherwise.
                holder.title_bottom.setText(resultBean.getR());
                holder.title_bottom.setVisibility(View.VISIBLE);
            } else {
                holder.title_bottom.setVisibility(View.GONE);
            }
            // The divider is hidden for the adapter's last position. getItemCount counts every
            // item in the adapter, including items bound by other binders, so this compares
            // against the whole list.
            if (getPosition(holder) == getAdapter().getItemCount() - 1) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
            // Tapping the anchor gif opens MatchDetailActivity for this match id with 1 and a
            // fixed label. The row-level listener set in onBindViewHolder still handles taps
            // anywhere else on the row.
            holder.gif_anchor_bg.setOnClickListener(view -> {
                MatchDetailActivity.enterMatchDetailActivity(holder.gif_anchor_bg.getContext(), resultBean.getId(), 1, "直播");
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Holds the row's views, found once per inflated layout so binds do not repeat findViewById.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        View line;
        ShapeTextView name;
        TextView time;
        TextView round;
        TextView ranking_left;
        AutofitTextView team_left;
        AutofitTextView team_right;
        TextView ranking_right;
        TextView score;
        ImageView collect;
        TextView tvHasInfo;
        GifImageView gifViewerHot;
        TextView score_half;
        ImageView ivViewerCount;
        TextView tvViewerCount;
        TextView result_01;
        TextView result_02;
        TextView result_07;
        TextView result_08;
        ImageView live_status;
        GifImageView gif_anchor_bg;
        TextView title_bottom;
        TextView tv_corner_kick;
        TextView tv_official_code;

        UIViewHolder(View root) {
            super(root);
            line = root.findViewById(R.id.line);
            name = root.findViewById(R.id.name);
            time = root.findViewById(R.id.time);
            round = root.findViewById(R.id.round);
            ranking_left = root.findViewById(R.id.ranking_left);
            team_left = root.findViewById(R.id.team_left);
            team_right = root.findViewById(R.id.team_right);
            ranking_right = root.findViewById(R.id.ranking_right);
            score = root.findViewById(R.id.score);
            collect = root.findViewById(R.id.collect);
            tvHasInfo = root.findViewById(R.id.tv_has_info);
            gifViewerHot = root.findViewById(R.id.gif_viewer_hot);
            // Reloads the shared static settings each time a holder is created. Because this
            // happens before the holder's first bind, initData sees a value on its first run.
            settings = SettingsService.getSettings();
            score_half = root.findViewById(R.id.score_half);
            ivViewerCount = root.findViewById(R.id.iv_viewer_count);
            tvViewerCount = root.findViewById(R.id.tv_fb_person);
            result_01 = root.findViewById(R.id.result_01);
            result_02 = root.findViewById(R.id.result_02);
            result_07 = root.findViewById(R.id.result_07);
            result_08 = root.findViewById(R.id.result_08);
            live_status = root.findViewById(R.id.live_status);
            gif_anchor_bg = root.findViewById(R.id.gif_anchor_bg);
            title_bottom = root.findViewById(R.id.title_bottom);
            tv_corner_kick = root.findViewById(R.id.tv_corner_kick);
            tv_official_code = root.findViewById(R.id.tv_official_code);
        }
    }

    /**
     * Callback for row taps; it receives the ResultBean currently bound to the tapped row.
     */
    public interface OnViewBinderInterface {
        public void onItemClick(ResultBean resultBean);
    }
}

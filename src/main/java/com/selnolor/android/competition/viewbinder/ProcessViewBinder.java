/*
 * Binds one football match result to a list row and wires the row's tap, follow-toggle and
 * live-anchor actions. The multitype adapter calls onCreateViewHolder, whose UIViewHolder looks up
 * every child view once and refreshes the static settings snapshot, then calls onBindViewHolder,
 * which hands the bean to initData. initData fills the row, reading the shared settings for
 * rankings, cards and the event axis. A follow tap sends an add or cancel request; only a success
 * reply, handled on the main thread, flips the bean's flag and icon and asks the host to refresh
 * its count.
 */
package com.selnolor.android.competition.viewbinder;

import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.constant.CompEnum;
import com.selnolor.android.commom.constant.FbTextLiveEnum;
import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.commom.constant.ScoreConst;
import com.selnolor.android.commom.constant.SettingConst;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.score.football.entity.ResultBean;
import com.selnolor.android.score.football.service.AttentionService;
import com.selnolor.android.score.football.service.FootballService;
import com.selnolor.android.score.football.util.FbUtils;
import com.selnolor.android.score.settings.entity.FbSysSettings;
import com.selnolor.android.score.settings.service.SettingsService;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.MenuUtil;
import com.selnolor.android.utils.Utils;
import com.hjq.shape.view.ShapeTextView;
import com.vise.log.ViseLog;

import java.util.List;

import me.grantland.widget.AutofitTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import pl.droidsonroids.gif.GifImageView;

/**
 * 对阵比分
 */
public class ProcessViewBinder extends ItemViewBinder<ResultBean, ProcessViewBinder.UIViewHolder> {

    /**
     * Static, so every binder and holder shares one settings snapshot; it is re-read whenever a
     * new holder is inflated, and recycled rows use whatever value the most recent inflation
     * loaded.
     */
    private static FbSysSettings settings;

    /**
     * Host callback that receives whole-row taps and is told to refresh its follow count after a
     * follow change succeeds.
     */
    OnViewBinderInterface onViewBinderInterface;

    /**
     * Host-side hooks: onItemClick gets the bean of a tapped row, and onRefreshAttentionCount runs
     * on the main looper after a follow or unfollow reply reports success.
     */
    public interface OnViewBinderInterface {
        public void onItemClick(ResultBean bean);

        public void onRefreshAttentionCount();
    }

    /**
     * The listener is stored as given and is used by every row this binder binds.
     */
    public ProcessViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @Override
    public UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the layout params resolve.
        View root = inflater.inflate(R.layout.listview_item_process, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(UIViewHolder holder, final ResultBean bean) {
        initData(holder, bean);

        // The listener is set again on every bind, so a recycled row reports the bean it currently
        // shows, not the one it was created for.
        holder.itemView.setOnClickListener(view -> {
            onViewBinderInterface.onItemClick(bean);
        });
    }

    @Override
    public void onBindViewHolder(UIViewHolder holder, final ResultBean bean, List<?> payloads) {
        // An empty payload list means a full rebind; a non-empty list skips initData, so the row
        // keeps everything from its previous bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, bean);
        } else {
            // Only the first payload is examined, and equals against the boxed int matches only an
            // Integer of the same value.
            Object payload = payloads.get(0);
            if (payload.equals(REFRESH_LIKE)) {
            }
        }
    }

    /**
     * Payload marker compared by value in the partial-bind path.
     */
    public static int REFRESH_LIKE = 0x10;

    /**
     * Fills one row. Everything runs inside a single try, so an exception stops binding at that
     * step and later views keep what the recycled holder last showed. A getMt() shorter than 16
     * characters shows no time; otherwise chars 11 to 15 of "yyyy-MM-dd HH:mm:ss" give "HH:mm".
     */
    private void initData(UIViewHolder holder, final ResultBean bean) {
        try {
            // The empty-text branch matters for recycled holders, which would otherwise keep the
            // code of an earlier match.
            if (StringUtils.isNotNull(bean.getOfficialCode())) {
                holder.tv_official_code.setText(bean.getOfficialCode());
            } else {
                holder.tv_official_code.setText("");
            }

            // The league label background is only replaced when a color is supplied, so a row
            // without one keeps the previous row's color.
            holder.name.setText(bean.getL());
            // League label background takes the league color when one is given
            if (StringUtils.isNotNull(bean.getColor())) {
                // Color.parseColor throws on a malformed string, in which case the background is
                // left as it was and the rest of the row is still bound.
                try {
                    holder.name.getShapeDrawableBuilder()
                            .setSolidColor(Color.parseColor(bean.getColor()))
                            .intoBackground();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            // Kick-off time as HH:mm
            holder.time.setText(bean.getMt().length() >= 16 ? bean.getMt().substring(11, 16) : "");
            // The status code drives both the label text and its color: normal not-started or
            // status 8 is gray, exceptional not-started is red, and every other status uses the
            // fixed gray-blue.
            holder.round.setText(CompEnum.getValueByKey(bean.getS()));
            if (FbUtils.isNormalNoStart(bean.getS()) || bean.getS() == 8) {
                holder.round.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
            } else if (FbUtils.isExceptionNoStart(bean.getS())) {
                holder.round.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_mile));
            } else {
                holder.round.setTextColor(Color.parseColor("#A0A7B6"));
            }
            // Rankings for the home and away side are looked up only when the ranking setting is
            // on; otherwise both labels are removed from layout with GONE.
            if (settings.getRanking() == SettingConst.BTN_ON) {
                String ranking_left = FootballService.getRanking(bean.getHor());
                String ranking_right = FootballService.getRanking(bean.getAyr());
                holder.ranking_left.setText(ranking_left);
                holder.ranking_left.setVisibility(View.VISIBLE);
                holder.ranking_right.setText(ranking_right);
                holder.ranking_right.setVisibility(View.VISIBLE);
            } else {
                holder.ranking_left.setVisibility(View.GONE);
                holder.ranking_right.setVisibility(View.GONE);
            }
            // Viewer count, capped and highlighted above 9999
            if (bean.getViewers() > 9999) {
                // For example 12000 viewers shows "9999+" in red with the animated hot icon, while
                // 9999 shows "9999" in gray with the static icon.
                holder.tvViewerCount.setText("9999+");
                holder.tvViewerCount.setTextColor(Color.parseColor("#F26565"));
                holder.gifViewerHot.setVisibility(View.VISIBLE);
                holder.ivViewerCount.setVisibility(View.GONE);
            } else {
                holder.tvViewerCount.setText("" + bean.getViewers());
                holder.tvViewerCount.setTextColor(Color.parseColor("#A0A7B6"));
                holder.ivViewerCount.setVisibility(View.VISIBLE);
                holder.gifViewerHot.setVisibility(View.GONE);
            }
            // Both team names are capped at 100dp so long names shrink rather than push the score
            // column aside.
            holder.team_left.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));
            holder.team_right.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));
            holder.team_left.setText(bean.getH());
            holder.team_right.setText(bean.getA());
            // The centre column always reads "vs" in gray whatever the match status.
            holder.score.setText("vs");
            holder.score.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
            // Red and yellow card counts, shown only when enabled in settings
            if (bean.getHr() != 0 && settings.getYellow() == SettingConst.BTN_ON) {
                // A count of zero hides the label, as does the card setting being off; the same
                // rule holds for the other three card labels.
                holder.result_01.setText("" + bean.getHr());
                holder.result_01.setVisibility(View.VISIBLE);
            } else {
                holder.result_01.setVisibility(View.GONE);
            }
            if (bean.getHy() != 0 && settings.getYellow() == SettingConst.BTN_ON) {
                holder.result_02.setText("" + bean.getHy());
                holder.result_02.setVisibility(View.VISIBLE);
            } else {
                holder.result_02.setVisibility(View.GONE);
            }
            if (bean.getAy() != 0 && settings.getYellow() == SettingConst.BTN_ON) {
                holder.result_07.setText("" + bean.getAy());
                holder.result_07.setVisibility(View.VISIBLE);
            } else {
                holder.result_07.setVisibility(View.GONE);
            }
            if (bean.getAr() != 0 && settings.getYellow() == SettingConst.BTN_ON) {
                holder.result_08.setText("" + bean.getAr());
                holder.result_08.setVisibility(View.VISIBLE);
            } else {
                holder.result_08.setVisibility(View.GONE);
            }
            // Live indicator: anchor avatar, video icon or animation icon
            if (MenuUtil.displayScoreListLive()) {
                // The checks run in order: an anchor avatar wins over the video icon, which needs
                // it == 1 and the live menu enabled, which wins over the animation icon when ia ==
                // 1.
                if (bean.getRoom() != null && bean.getRoom().getImg() != null) {
                    ImageUtils.loadCircle(bean.getRoom().getImg(), R.drawable.icon_default_avatar, holder.live_status);
                    holder.live_status.setVisibility(View.VISIBLE);
                    holder.gif_anchor_bg.setVisibility(View.VISIBLE);
                } else if (bean.getIt() == 1 && MenuUtil.displayLive()) {
                    holder.live_status.setImageResource(R.drawable.score_live_video);
                    holder.live_status.setVisibility(View.VISIBLE);
                    holder.gif_anchor_bg.setVisibility(View.GONE);
                } else if (bean.getIa() == 1) {
                    holder.live_status.setImageResource(R.mipmap.icon_fb_green_foot);
                    holder.live_status.setVisibility(View.VISIBLE);
                    holder.gif_anchor_bg.setVisibility(View.GONE);
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space so the row layout does not
                    // shift between matches.
                    holder.live_status.setVisibility(View.INVISIBLE);
                    holder.gif_anchor_bg.setVisibility(View.GONE);
                }
            } else {
                // When the score-list live feature is off, every row hides the indicator the same
                // way, whatever the bean holds.
                holder.live_status.setVisibility(View.INVISIBLE);
                holder.gif_anchor_bg.setVisibility(View.GONE);
            }

            // The bottom remark line collapses out of layout when the bean has no text for it.
            if (StringUtils.isNotNull(bean.getR())) {
                holder.title_bottom.setText(bean.getR());
                holder.title_bottom.setVisibility(View.VISIBLE);
            } else {
                holder.title_bottom.setVisibility(View.GONE);
            }

            if (!FbUtils.isAllNoStart(bean.getS()))
                holder.score_half.setVisibility(View.GONE);
            else holder.score_half.setVisibility(View.GONE);
            ImageView collect = holder.collect;
            // The icon follows the bean's follow flag on every bind, so it is correct after
            // recycling even though the click handler changes it in place.
            collect.setImageResource(ScoreConst.CODE_ATTENTION_TRUE == bean.getCo() ? R.mipmap.icon_fb_collect_pass : R.mipmap.icon_fb_collect_nor);
            // Followed matches show an event time axis
            if (ScoreConst.CODE_ATTENTION_TRUE == bean.getCo()) {
                // The axis needs both a non-empty event list and the time-axis setting; if either
                // is missing, the whole axis block is hidden.
                if (Utils.isNotEmpty(bean.getLiveState()) && settings.getShow_time_axis() == SettingConst.BTN_ON) {
                    holder.llCollectLayout.setVisibility(View.VISIBLE);

                    ImageUtils.load(bean.getHomeLogo(), holder.homeLogo);
                    ImageUtils.load(bean.getAwayLogo(), holder.awayLogo);

                    // Clearing first is needed because the holder is recycled; without it icons
                    // from earlier matches would pile up on this axis.
                    holder.rlHomeEventLayout.removeAllViews();
                    holder.rlAwayEventLayout.removeAllViews();

                    // This inner try means a bad minute string or event type stops only the axis
                    // drawing, and the follow and anchor listeners below are still set.
                    try {
                        int status = bean.getS();
                        SeekBar seekBar = holder.timeSeekbar;
                        // The bar spans 90 minutes: statuses 2 and 4 use the live minute, 3 pins
                        // it at 45, 5, 7 and 8 fill it, and any other status empties it.
                        seekBar.setMax(90);
                        if (status == 2 || status == 4) {
                            // A minutes value that does not parse as an int throws here, so no
                            // event icons are added for this row.
                            int minutesInt = Integer.parseInt(bean.getMinutes());
                            seekBar.setProgress(minutesInt);

                        } else if (status == 3) {
                            seekBar.setProgress(45);

                        } else if (status == 5 || status == 7 || status == 8) {
                            seekBar.setProgress(90);

                        } else {
                            seekBar.setProgress(0);
                        }
                        // Each event becomes a 10dp icon placed on the home or away track by its
                        // minute.
                        for (int i = 0; i < bean.getLiveState().size(); i++) {
                            int position = bean.getLiveState().get(i).getPosition();
                            int time = bean.getLiveState().get(i).getTime();
                            // A resolved value of 0 means the event type has no drawable, and the
                            // event is skipped.
                            int type = FbTextLiveEnum.valueOf(Integer.valueOf(bean.getLiveState().get(i).getType()));
                            if (type != 0) {
                                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(UIUtil.dip2px(MyApp.getContext(), 10), UIUtil.dip2px(MyApp.getContext(), 10));
                                ImageView iv = new ImageView(collect.getContext());
                                iv.setImageResource(type);
                                // Usable axis width
                                int screenWidth = UIUtil.getScreenWidth(MyApp.getContext()) - UIUtil.dip2px(MyApp.getContext(), 55);
                                // COMPLEX_UNIT_PX returns the value unchanged, so the margin is
                                // plain pixels; with a 915px axis, minute 30 gives 915*30/90 =
                                // 305px (int math, multiply first), and minute 90 or later gives
                                // 905px.
                                if (time < 90) {
                                    // Place the event proportionally to its minute
                                    lp.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, screenWidth * time / 90, collect.getResources().getDisplayMetrics());
                                } else {
                                    // Events at or after 90' go to the end of the axis
                                    lp.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, screenWidth - 10, collect.getResources().getDisplayMetrics());
                                }
                                iv.setLayoutParams(lp);
                                // Position 1 goes on the home track and 2 on the away track; any
                                // other position creates an icon that is never added.
                                if (position == 1) {
                                    holder.rlHomeEventLayout.addView(iv);
                                } else if (position == 2) {
                                    holder.rlAwayEventLayout.addView(iv);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.llCollectLayout.setVisibility(View.GONE);
                }
            } else {
                holder.llCollectLayout.setVisibility(View.GONE);
            }
            // Set on every bind, so it replaces the listener left by the row's previous match.
            collect.setOnClickListener(view -> {
                // The flag at tap time is captured so the reply handler can tell whether another
                // reply has already changed it.
                final int sentCo = bean.getCo();
                // A followed match sends the cancel address; any other flag value sends the add
                // address.
                String address = ScoreConst.CODE_ATTENTION_TRUE == bean.getCo() ?
                        HttpConst.ADDRESS_FOOTBALL_ATTENTION_CANCEL : HttpConst.ADDRESS_FOOTBALL_ATTENTION_ADD;
                // Without an auto-login session no request is made and the login screen opens
                // instead.
                if (LoginService.isAutoLogin()) {
                    new FootballService().addAttention(address, bean.getId(), new FootballService.AttentionCallback() {
                        @Override
                        public void result(int status) {
                            // Only reply code 200 counts as success. Any other code leaves the icon
                            // and the bean unchanged.
                            if (status == ResConst.RES_CODE_SUCCESS) {
                                // Posting to the main looper lets the reply touch the views and
                                // the bean on the UI thread whichever thread delivers the
                                // callback.
                                new Handler(MyApp.getContext().getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The new state is flipped from the bean's flag, unless a
                                        // reply to an earlier tap has changed it already. Only an
                                        // unfollow removes the local AttentionService record. The
                                        // time axis stays as it was until the row is bound again.
                                        if (sentCo != bean.getCo()) {
                                            return;
                                        }
                                        if (ScoreConst.CODE_ATTENTION_TRUE == bean.getCo()) {
                                            bean.setCo(ScoreConst.CODE_ATTENTION_FALSE);
                                            AttentionService.delete(bean.getId());
                                            collect.setImageResource(R.mipmap.icon_fb_collect_nor);
                                        } else {
                                            bean.setCo(ScoreConst.CODE_ATTENTION_TRUE);
                                            collect.setImageResource(R.mipmap.icon_fb_collect_pass);
                                        }
                                        // The host is asked to refresh its count only after a
                                        // state change actually applied, not when the guard
                                        // returned early.
                                        onViewBinderInterface.onRefreshAttentionCount();
                                    }
                                });
                            } else {
                                // Failure only writes a log line; the icon and bean stay as they
                                // were, so the user can tap again.
                                ViseLog.e("\u5173\u6ce8\u64cd\u4f5c\u5931\u8d25");
                            }
                        }
                    });
                } else {
                    LoginActivity.enterLogin(collect.getContext());
                }
            });
	    // Tapping the anchor animation opens the match detail screen for this match id with mode 1
	    // and a fixed label string.
	    holder.gif_anchor_bg.setOnClickListener(view ->{
		MatchDetailActivity.enterMatchDetailActivity(holder.gif_anchor_bg.getContext(), bean.getId(), 1,"\u76f4\u64ad");
	    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the row's child views, looked up once per inflated row so binding never searches the
     * view tree again.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {

        ShapeTextView name;
        TextView time;
        TextView round;
        TextView ranking_left;
        AutofitTextView team_left;
        AutofitTextView team_right;
        TextView ranking_right;
        TextView score;
        ImageView collect;
        GifImageView gifViewerHot;
        ImageView ivViewerCount;

        TextView tvViewerCount;
        TextView result_01;
        TextView result_02;
        TextView result_07;
        TextView result_08;
        ImageView live_status;
        GifImageView gif_anchor_bg;
        TextView title_bottom;
        TextView score_half;
        LinearLayout llCollectLayout;
        RelativeLayout rlHomeEventLayout;
        RelativeLayout rlAwayEventLayout;
        ImageView homeLogo;
        ImageView awayLogo;
        TextView tv_official_code;

        SeekBar timeSeekbar;

        /**
         * Each lookup assumes the row layout contains that id with the cast type; a mismatch fails
         * here when the row is created.
         */
        UIViewHolder(View itemView) {
            super(itemView);
            name = (ShapeTextView) itemView.findViewById(R.id.name);
            time = (TextView) itemView.findViewById(R.id.time);
            round = (TextView) itemView.findViewById(R.id.round);
            ranking_left = (TextView) itemView.findViewById(R.id.ranking_left);
            team_left = (AutofitTextView) itemView.findViewById(R.id.team_left);
            team_right = (AutofitTextView) itemView.findViewById(R.id.team_right);
            ranking_right = (TextView) itemView.findViewById(R.id.ranking_right);
            score = (TextView) itemView.findViewById(R.id.score);
            collect = (ImageView) itemView.findViewById(R.id.collect);
            gifViewerHot = (GifImageView) itemView.findViewById(R.id.gif_viewer_hot);
            // Re-reading settings here is the only place the static snapshot is loaded, so a
            // settings change reaches the list only when new rows are inflated.
            settings = SettingsService.getSettings();
            ivViewerCount = (ImageView) itemView.findViewById(R.id.iv_viewer_count);
            tvViewerCount = (TextView) itemView.findViewById(R.id.tv_fb_person);
            result_01 = (TextView) itemView.findViewById(R.id.result_01);
            result_02 = (TextView) itemView.findViewById(R.id.result_02);
            result_07 = (TextView) itemView.findViewById(R.id.result_07);
            result_08 = (TextView) itemView.findViewById(R.id.result_08);
            live_status = (ImageView) itemView.findViewById(R.id.live_status);
            gif_anchor_bg = (GifImageView) itemView.findViewById(R.id.gif_anchor_bg);
            title_bottom = (TextView) itemView.findViewById(R.id.title_bottom);
            score_half = (TextView) itemView.findViewById(R.id.score_half);
            llCollectLayout = itemView.findViewById(R.id.ll_collect_layout);
            rlHomeEventLayout = itemView.findViewById(R.id.rl_home_event_layout);
            rlAwayEventLayout = itemView.findViewById(R.id.rl_away_event_layout);
            homeLogo = itemView.findViewById(R.id.iv_home_logo);
            awayLogo = itemView.findViewById(R.id.iv_away_logo);
            tv_official_code = itemView.findViewById(R.id.tv_official_code);
            timeSeekbar = itemView.findViewById(R.id.rate_time_seekbar);
        }
    }

}

/*
 * Binds one Imdl football match to a row of a live score list, drawing status, teams, score,
 * cards, odds or half-time and corner scores, viewers, the follow star and, for followed matches,
 * an event timeline. Display options come from FbSysSettings, read when each holder is built. A
 * goal or red card colours the team's name; delayRefresh then schedules a reset on one shared
 * Timer. After 8 seconds that task clears the event type and sends the row position to a
 * main-thread handler, which rebinds the row and stops the timer once no resets are pending.
 * Tapping the star toggles the follow on the server, then updates the item, the local store and
 * the host. The host must call onDestroyView when its view is destroyed.
 */
package com.selnolor.android.competition.viewbinder;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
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
import com.selnolor.android.mine.expert.service.ExpertService;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.score.football.entity.Imdl;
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
import java.util.Timer;
import java.util.TimerTask;

import me.grantland.widget.AutofitTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds one Imdl (a football match of the live lists) to a score row: league, time, status or
 * minute, teams, score, cards, the odds line before kickoff, viewers, follow star and, for
 * followed matches, the event timeline. One timer is shared by all rows for the highlight reset.
 */
public class ImdlViewBinder extends ItemViewBinder<Imdl, ImdlViewBinder.ImdlViewHolder> {
    /**
     * Partial-update payload: redraws only the status and minute text of the row.
     */
    public static int REFRESH_TIME = 16;//延时刷新
    /**
     * Created on first use in delayRefresh and set back to null by cancelTimer, so a later
     * highlight starts a new Timer.
     */
    private Timer eventTimer;
    /**
     * Stays null until the first holder is built; every holder's constructor replaces it, and
     * initData reads it on every bind.
     */
    private FbSysSettings settings;
    /**
     * Holds only the most recently scheduled reset task.
     */
    private TimerTask task;
    /**
     * Resets scheduled on eventTimer and not yet handled; the timer stops when none is left.
     */
    private int pendingRefresh;
    int type;// 为 1 时隐藏关注按钮
    /**
     * When true, the league name is hidden and the time shows more of the date; see initData.
     */
    private boolean isLeagueModel;

    /**
     * Bound to the looper of the thread that builds the binder (the main thread).
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The position was captured when the reset was scheduled; it is notified only while it
            // still exists in the adapter. The notify has no payload, so the whole row is rebound
            // and setEventTeam clears the highlight.
            if (getAdapter().getItemCount() > msg.arg1) {
                getAdapter().notifyItemChanged(msg.arg1);
            }
            // Each handled reset decrements the counter; the last one shuts the timer down.
            if (--pendingRefresh <= 0) {
                cancelTimer();
            }
        }
    };

    /**
     * Callbacks to the host: a row tap, and a completed follow toggle so the host can refresh its
     * lists.
     */
    public interface OnImdlInterface {
        void onItemClick(Imdl imdl);

        void onRefreshAttention();
    }

    OnImdlInterface onImdlInterface;

    /**
     * type 1 hides the follow star; isLeagueModel changes how the league name and time are shown.
     */
    public ImdlViewBinder(int type, boolean isLeagueModel, OnImdlInterface onImdlInterface) {
        this.type = type;
        this.onImdlInterface = onImdlInterface;
        this.isLeagueModel = isLeagueModel;
    }

    @Override
    public ImdlViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.listview_item_immediately, parent, false);
        return new ImdlViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ImdlViewHolder holder, Imdl item) {
        initData(holder, item);
        holder.itemView.setOnClickListener(v -> onImdlInterface.onItemClick(item));
    }

    @Override
    public void onBindViewHolder(ImdlViewHolder holder, Imdl item, List<?> payloads) {
        // With no payload the full row is bound; with a payload equal to REFRESH_TIME only the
        // status and minute are redrawn; any other payload changes nothing.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else if (payloads.get(0).equals(REFRESH_TIME)) {
            setMinutes(holder, item);
        }
    }

    /**
     * 设置已开赛的状态文字和背景
     */
    private void setMinutes(ImdlViewHolder holder, Imdl item) {
        // Statuses 2 and 4 show the running minute with the animated marker, plus the extra mark
        // when plus equals PLUS_DISPLAY_TRUE; every other status shows its text from CompEnum,
        // grey for not-started statuses and status 8, red otherwise.
        if (item.getS() == 2 || item.getS() == 4) {
            if (item.getPlus() == ScoreConst.PLUS_DISPLAY_TRUE) {
                holder.plus.setVisibility(View.VISIBLE);
            } else {
                holder.plus.setVisibility(View.GONE);
            }
            holder.round.setText(item.getMinutes());
            holder.gif.setVisibility(View.VISIBLE);
            holder.round.setTextColor(Color.parseColor("#F26565"));
        } else {
            holder.round.setText(CompEnum.getValueByKey(item.getS()));
            if (FbUtils.isNormalNoStart(item.getS()) || item.getS() == 8) {
                holder.round.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
            } else {
                holder.round.setTextColor(Color.parseColor("#F26565"));
            }
            holder.gif.setVisibility(View.GONE);
            holder.plus.setVisibility(View.GONE);
        }
    }

    /**
     * 设置数据
     */
    private void initData(ImdlViewHolder holder, Imdl item) {
        // Any exception while binding ends the bind at that step, so the rest of the row keeps
        // whatever a previous binding left in the recycled views.
        try {
            // Icon priority: an anchor's avatar, then the video icon when it is 1 and live display
            // is on, then the ia icon, otherwise nothing. INVISIBLE keeps the icon's space so rows
            // stay aligned, while GONE removes it.
            if (MenuUtil.displayScoreListLive()) {
                //当有主播信息时，优先显示主播信息
                if (item.getRoom() != null && item.getRoom().getImg() != null) {
                    ImageUtils.loadCircle(item.getRoom().getImg(), R.drawable.icon_default_avatar, holder.live_status);
                    holder.live_status.setVisibility(View.VISIBLE);
                    holder.gif_anchor_bg.setVisibility(View.VISIBLE);
                } else if (item.getIt() == 1 && MenuUtil.displayLive()) {
                    holder.live_status.setImageResource(R.drawable.score_live_video);
                    holder.live_status.setVisibility(View.VISIBLE);
                    holder.gif_anchor_bg.setVisibility(View.GONE);
                } else if (item.getIa() == 1) {
                    holder.live_status.setImageResource(R.mipmap.icon_fb_green_foot);
                    holder.live_status.setVisibility(View.VISIBLE);
                    holder.gif_anchor_bg.setVisibility(View.GONE);
                } else {
                    holder.live_status.setVisibility(View.INVISIBLE);
                    holder.gif_anchor_bg.setVisibility(View.GONE);
                }
            } else {
                holder.live_status.setVisibility(View.INVISIBLE);
                holder.gif_anchor_bg.setVisibility(View.GONE);
            }

            //联赛模式下隐藏联赛名称，时间展示月/日 时:分，普通模式展示联赛名称
            if (isLeagueModel) {
                holder.name.setVisibility(View.GONE);
                // mt must be at least 16 characters: league mode shows characters 5 to 15, normal
                // mode characters 11 to 15. A shorter string throws and ends the bind through the
                // outer catch.
                holder.time.setText(item.getMt().substring(5, 16));
            } else {
                holder.name.setText(item.getL());
                holder.name.setVisibility(View.VISIBLE);
                if (StringUtils.isNotNull(item.getLeagueColor())) {
                    // A league colour that Color.parseColor cannot read throws, which also ends
                    // the bind.
                    holder.name.getShapeDrawableBuilder().setSolidColor(Color.parseColor(item.getLeagueColor())).intoBackground();
                }
                holder.time.setText(item.getMt().substring(11, 16));
            }

            setMinutes(holder, item);
            //排名
            if (settings.getRanking() == SettingConst.BTN_ON) {
                holder.ranking_left.setText(FootballService.getRanking(item.getHor()));
                holder.ranking_left.setVisibility(View.VISIBLE);
                holder.ranking_right.setText(FootballService.getRanking(item.getAyr()));
                holder.ranking_right.setVisibility(View.VISIBLE);
            } else {
                holder.ranking_left.setVisibility(View.GONE);
                holder.ranking_right.setVisibility(View.GONE);
            }

            // Team names are capped at 100 dp so the score stays in place.
            holder.team_left.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));
            holder.team_right.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));
            holder.team_left.setText(item.getH());
            holder.team_right.setText(item.getA());

            //比分
            if (FbUtils.isAllNoStart(item.getS())) {
                holder.score.setText("vs");
                holder.score.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
            } else {
                holder.score.setText(item.getHs() + "-" + item.getAs());
                holder.score.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_score_color));
            }

            //红黄牌
            if (item.getHr() != 0 && settings.getYellow() == SettingConst.BTN_ON) {
                holder.result_01.setText(item.getHr() + "");
                holder.result_01.setVisibility(View.VISIBLE);
            } else {
                holder.result_01.setVisibility(View.GONE);
            }
            if (item.getHy() != 0 && settings.getYellow() == SettingConst.BTN_ON) {
                holder.result_02.setText(item.getHy() + "");
                holder.result_02.setVisibility(View.VISIBLE);
            } else {
                holder.result_02.setVisibility(View.GONE);
            }
            if (item.getAy() != 0 && settings.getYellow() == SettingConst.BTN_ON) {
                holder.result_07.setText(item.getAy() + "");
                holder.result_07.setVisibility(View.VISIBLE);
            } else {
                holder.result_07.setVisibility(View.GONE);
            }
            if (item.getAr() != 0 && settings.getYellow() == SettingConst.BTN_ON) {
                holder.result_08.setText(item.getAr() + "");
                holder.result_08.setVisibility(View.VISIBLE);
            } else {
                holder.result_08.setVisibility(View.GONE);
            }

            //第三行内容：未开赛显示盘口，开赛后显示半场和角球比分
            if (FbUtils.isAllNoStart(item.getS())) {
                // The odds line needs all three parts; if any is null, the line is hidden.
                if (item.getLeft() != null && item.getMiddle() != null && item.getRight() != null) {
                    holder.score_half.setVisibility(View.VISIBLE);
                    holder.score_half.setText(item.getLeft() + " " + ExpertService.Goal2GoalCn3(item.getMiddle()) + " " + item.getRight());
                } else {
                    holder.score_half.setVisibility(View.GONE);
                }
                holder.tv_corner_kick.setVisibility(View.GONE);
            } else {
                // The half-time text is always set, but it stays hidden while the status is 2.
                holder.score_half.setText("半" + item.getHhs() + "-" + item.getAhs());
                if (item.getS() == 2) {
                    holder.score_half.setVisibility(View.GONE);
                } else {
                    holder.score_half.setVisibility(View.VISIBLE);
                }
                //是否显示角球比分 1显示
                if (settings.getCorner() == SettingConst.BTN_ON) {
                    holder.tv_corner_kick.setVisibility(View.VISIBLE);
                    holder.tv_corner_kick.setText("角" + item.getHc() + "-" + item.getAc());
                } else {
                    holder.tv_corner_kick.setVisibility(View.GONE);
                }
            }

            //官方代码
            if (StringUtils.isNotNull(item.getOfficialCode())) {
                holder.tv_official_code.setVisibility(View.VISIBLE);
                holder.tv_official_code.setText(item.getOfficialCode());
            } else {
                holder.tv_official_code.setVisibility(View.GONE);
            }

            // The info mark shows only when re_num is positive.
            holder.tvHasInfo.setVisibility(item.getRe_num() > 0 ? View.VISIBLE : View.GONE);
            //观看人数
            if (item.getViewers() > 9999) {
                holder.tvViewerCount.setText("9999+");
                holder.tvViewerCount.setTextColor(Color.parseColor("#F26565"));
                holder.gifViewerHot.setVisibility(View.VISIBLE);
                holder.ivViewerCount.setVisibility(View.GONE);
            } else {
                holder.tvViewerCount.setText(item.getViewers() + "");
                holder.tvViewerCount.setTextColor(Color.parseColor("#A0A7B6"));
                holder.gifViewerHot.setVisibility(View.GONE);
                holder.ivViewerCount.setVisibility(View.VISIBLE);
            }

            //阶段说明
            if (StringUtils.isNotNull(item.getR())) {
                holder.title_bottom.setText(item.getR());
                holder.title_bottom.setVisibility(View.VISIBLE);
            } else {
                holder.title_bottom.setVisibility(View.GONE);
            }

            //关注
            ImageView collect = holder.collect;
            // The star is hidden for type 1, yet the click listener below is still attached.
            if (type == 1) {
                collect.setVisibility(View.GONE);
            } else {
                collect.setVisibility(View.VISIBLE);
            }
            //事件背景颜色
            setEventBg(holder, item);

            //赛事时间轴
            if (ScoreConst.CODE_ATTENTION_TRUE == item.getCo()) {
                collect.setImageResource(R.mipmap.icon_fb_collect_pass);
                if (Utils.isNotEmpty(item.getLiveState()) && settings.getShow_time_axis() == SettingConst.BTN_ON) {
                    holder.llCollectLayout.setVisibility(View.VISIBLE);
                    ImageUtils.load(item.getHomeLogo(), holder.homeLogo);
                    ImageUtils.load(item.getAwayLogo(), holder.awayLogo);
                    // Holders are recycled, so the markers from the previous match are removed
                    // before new ones are added.
                    holder.rlHomeEventLayout.removeAllViews();
                    holder.rlAwayEventLayout.removeAllViews();
                    try {
                        int s = item.getS();
                        // The bar spans 90 minutes: statuses 2 and 4 use the parsed minute, 3 sits
                        // at 45, 5, 7 and 8 sit at 90, and all others at 0. A minute that is not a
                        // plain integer throws into the inner catch and skips all markers.
                        holder.timeSeekbar.setMax(90);
                        if (s == 2 || s == 4) {
                            holder.timeSeekbar.setProgress(Integer.parseInt(item.getMinutes()));
                        } else if (s == 3) { //中场
                            holder.timeSeekbar.setProgress(45);
                        } else if (s == 5 || s == 7 || s == 8) {
                            holder.timeSeekbar.setProgress(90);
                        } else {
                            holder.timeSeekbar.setProgress(0);
                        }
                        for (int i = 0; i < item.getLiveState().size(); i++) {
                            int position = item.getLiveState().get(i).getPosition();
                            int time = item.getLiveState().get(i).getTime();
                            int imageRes = FbTextLiveEnum.valueOf(item.getLiveState().get(i).getType());
                            // Event types with no icon come back as 0 and are skipped.
                            if (imageRes == 0) {
                                continue;
                            }
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtil.dip2px(MyApp.getContext(), 10), UIUtil.dip2px(MyApp.getContext(), 10));
                            ImageView child = new ImageView(collect.getContext());
                            child.setImageResource(imageRes);
                            // The track width is the screen width minus 55 dp. The PX unit makes
                            // applyDimension return the value unchanged. On a 1080 px screen at
                            // density 3, width is 1080 - 165 = 915; an event at minute 45 sits at
                            // 915 * 45 / 90 = 457 px (integer division), and minute 90 or later
                            // sits at 905 px.
                            int width = UIUtil.getScreenWidth(MyApp.getContext()) - UIUtil.dip2px(MyApp.getContext(), 55);
                            if (time < 90) {
                                params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, width * time / 90, collect.getResources().getDisplayMetrics());
                            } else {
                                params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, width - 10, collect.getResources().getDisplayMetrics());
                            }
                            child.setLayoutParams(params);
                            // Position 1 draws on the home track and 2 on the away track; any
                            // other value is dropped.
                            if (position == 1) {
                                holder.rlHomeEventLayout.addView(child);
                            } else if (position == 2) {
                                holder.rlAwayEventLayout.addView(child);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.llCollectLayout.setVisibility(View.GONE);
                }
            } else {
                collect.setImageResource(R.mipmap.icon_fb_collect_nor);
                holder.llCollectLayout.setVisibility(View.GONE);
            }

            collect.setOnClickListener(v -> {
                final String attentionType;
                // The follow state at the moment of the tap decides whether to add or cancel, and
                // is kept for the check after the reply.
                final int sentCo = item.getCo();
                if (ScoreConst.CODE_ATTENTION_TRUE == item.getCo()) {
                    attentionType = HttpConst.ADDRESS_FOOTBALL_ATTENTION_CANCEL;
                } else {
                    attentionType = HttpConst.ADDRESS_FOOTBALL_ATTENTION_ADD;
                }
                // A user who is not logged in goes to the login screen and no request is sent.
                if (LoginService.isAutoLogin()) {
                    new FootballService().addAttention(attentionType, item.getId(), (resultCode) -> {
                        if (resultCode == ResConst.RES_CODE_SUCCESS) {
                            // The reply is handled on the main looper because it changes views.
                            new Handler(MyApp.getContext().getMainLooper()).post(() -> {
                                // If the item's state changed while the request was in flight,
                                // this reply is ignored so the state is not flipped twice.
                                if (sentCo != item.getCo()) {
                                    return;
                                }
                                // On success the local state, the local attention store and the
                                // icon are flipped together, then the host is told.
                                if (ScoreConst.CODE_ATTENTION_TRUE == item.getCo()) {
                                    item.setCo(ScoreConst.CODE_ATTENTION_FALSE);
                                    AttentionService.delete(item.getId());
                                    collect.setImageResource(R.mipmap.icon_fb_collect_nor);
                                } else {
                                    item.setCo(ScoreConst.CODE_ATTENTION_TRUE);
                                    collect.setImageResource(R.mipmap.icon_fb_collect_pass);
                                    AttentionService.insert(item.getId());
                                }
                                onImdlInterface.onRefreshAttention();
                            });
                        } else {
                            // A failed toggle is only logged; the item and the icon keep their
                            // state.
                            ViseLog.e("关注操作失败");
                        }
                    });
                } else {
                    LoginActivity.enterLogin(collect.getContext());
                }
            });

            holder.gif_anchor_bg.setOnClickListener(v ->
                    MatchDetailActivity.enterMatchDetailActivity(holder.gif_anchor_bg.getContext(), item.getId(), 1, "直播"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 1：仅关注的赛事，其他：所有赛事
     */
    private void setEventBg(ImdlViewHolder holder, Imdl item) {
        // Both names are first reset to white, so a recycled row never keeps another match's
        // highlight.
        holder.team_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        holder.team_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        // With RANGE_ATTENTION only followed matches are coloured; otherwise every match is.
        if (settings.getRange() == SettingConst.RANGE_ATTENTION) {
            if (ScoreConst.CODE_ATTENTION_TRUE == item.getCo()) {
                setEventTeam(holder, item);
            }
        } else {
            setEventTeam(holder, item);
        }
    }

    /**
     * 背景颜色提示：进球（1、50）与红牌（4）点亮对应球队，8 秒后恢复
     */
    private void setEventTeam(ImdlViewHolder holder, Imdl item) {
        // A goal or goal cancel uses the goal colour and a red card uses the red-card colour; both
        // schedule a reset. Any other event type clears eventTeam to 0. That is the path a row
        // takes when it is rebound after its reset task has set eventType to 0, so the highlight
        // ends and is not scheduled again.
        if (item.getEventTeam() == ScoreConst.EVENT_TEAM_HOME) {//主队
            if (item.getEventType() == ScoreConst.EVENT_GOAL || item.getEventType() == ScoreConst.EVENT_GOAL_CANCEL) {
                holder.team_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.item_goal_ml2));
                delayRefresh(holder, item);
            } else if (item.getEventType() == ScoreConst.EVENT_RED_CARD) {
                holder.team_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.item_redcard_ml));
                delayRefresh(holder, item);
            } else {
                item.setEventTeam(0);
                holder.team_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            }
        } else if (item.getEventTeam() == ScoreConst.EVENT_TEAM_AWAY) {//客队
            if (item.getEventType() == ScoreConst.EVENT_GOAL || item.getEventType() == ScoreConst.EVENT_GOAL_CANCEL) {
                holder.team_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.item_goal_ml2));
                delayRefresh(holder, item);
            } else if (item.getEventType() == ScoreConst.EVENT_RED_CARD) {
                holder.team_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.item_redcard_ml));
                delayRefresh(holder, item);
            } else {
                item.setEventTeam(0);
                holder.team_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            }
        } else {
            holder.team_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            holder.team_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        }
    }

    /**
     * 延时刷新
     */
    private void delayRefresh(ImdlViewHolder holder, Imdl item) {
        // Nothing is scheduled once the event team has been cleared.
        if (item.getEventTeam() == 0) {
            return;
        }
        // The adapter position is captured now, and the task sends this number rather than the
        // holder.
        int position = getPosition(holder);
        // Each bind of a highlighted row schedules its own reset, so several can be pending for
        // the same row.
        pendingRefresh++;
        task = new TimerTask() {
            @Override
            public void run() {
                try {
                    // Runs on the Timer's thread: only the item's data is changed here, and the
                    // view work is handed to the main-thread handler.
                    item.setEventType(0);
                    Message message = new Message();
                    message.arg1 = position;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        if (eventTimer == null) {
            eventTimer = new Timer();
        }
        // The reset fires 8000 ms after scheduling.
        eventTimer.schedule(task, 8 * 1000);
    }

    /**
     * 关闭定时器
     */
    private void cancelTimer() {
        if (eventTimer != null) {
            // Timer.cancel drops every task still scheduled on it, not only the one held in task.
            eventTimer.cancel();
            eventTimer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        // The counter restarts at 0, so it matches a fresh timer.
        pendingRefresh = 0;
    }

    /**
     * 页面销毁时调用
     */
    public void onDestroyView() {
        if (handler != null) {
            // Messages still queued are discarded, so no row is notified after the view is gone.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        cancelTimer();
    }

    /**
     * Looks up each view of the row layout once per inflated row, so binds only update them.
     */
    public class ImdlViewHolder extends RecyclerView.ViewHolder {
        ImageView live_status, collect, ivViewerCount;
        GifImageView gif_anchor_bg, gif, gifViewerHot;
        ShapeTextView name;
        TextView score_half, time, plus, round, ranking_left, ranking_right, score, result_01, result_02, tv_corner_kick;
        TextView result_07, result_08, tvViewerCount, title_bottom, tvHasInfo, tv_official_code;
        AutofitTextView team_left, team_right;
        LinearLayout llCollectLayout;
        RelativeLayout rlHomeEventLayout, rlAwayEventLayout;
        ImageView homeLogo, awayLogo;
        SeekBar timeSeekbar;

        ImdlViewHolder(View itemView) {
            super(itemView);
            live_status = itemView.findViewById(R.id.live_status);
            gif_anchor_bg = itemView.findViewById(R.id.gif_anchor_bg);
            collect = itemView.findViewById(R.id.collect);
            score_half = itemView.findViewById(R.id.score_half);
            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            plus = itemView.findViewById(R.id.plus);
            round = itemView.findViewById(R.id.round);
            ranking_left = itemView.findViewById(R.id.ranking_left);
            team_left = itemView.findViewById(R.id.team_left);
            ranking_right = itemView.findViewById(R.id.ranking_right);
            team_right = itemView.findViewById(R.id.team_right);
            tvViewerCount = itemView.findViewById(R.id.tv_fb_person);
            score = itemView.findViewById(R.id.score);
            result_01 = itemView.findViewById(R.id.result_01);
            result_02 = itemView.findViewById(R.id.result_02);
            result_07 = itemView.findViewById(R.id.result_07);
            result_08 = itemView.findViewById(R.id.result_08);
            title_bottom = itemView.findViewById(R.id.title_bottom);
            gif = itemView.findViewById(R.id.gif);
            tvHasInfo = itemView.findViewById(R.id.tv_has_info);
            ivViewerCount = itemView.findViewById(R.id.iv_viewer_count);
            gifViewerHot = itemView.findViewById(R.id.gif_viewer_hot);
            tv_corner_kick = itemView.findViewById(R.id.tv_corner_kick);
            tv_official_code = itemView.findViewById(R.id.tv_official_code);
            llCollectLayout = itemView.findViewById(R.id.ll_collect_layout);
            rlHomeEventLayout = itemView.findViewById(R.id.rl_home_event_layout);
            rlAwayEventLayout = itemView.findViewById(R.id.rl_away_event_layout);
            homeLogo = itemView.findViewById(R.id.iv_home_logo);
            awayLogo = itemView.findViewById(R.id.iv_away_logo);
            timeSeekbar = itemView.findViewById(R.id.rate_time_seekbar);
            // Settings are read each time a holder is created; every row uses the latest copy.
            settings = SettingsService.getSettings();
        }
    }
}

/*
 * Binds one followed football match from a ResultBean into a list row: time, status or running
 * minute, score, count badges, a third line of handicap or half-time and corner values, a viewer
 * count, a live badge and, for followed matches, an event timeline on a 90-unit seek bar. The
 * display settings are loaded in each view holder's constructor and read throughout binding.
 * Tapping the follow icon sends an add or cancel request; on success the item is updated on the
 * main looper, and an unfollow also asks the listener to delete the row. Goal and red-card
 * highlights are cleared by a shared Timer whose tasks send row positions to a Handler, which
 * calls notifyItemChanged and stops the timer once no refresh is pending. onDestroyView must be
 * called to drop both the Handler and the Timer.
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

import androidx.annotation.NonNull;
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

import java.util.Timer;
import java.util.TimerTask;

import me.grantland.widget.AutofitTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import pl.droidsonroids.gif.GifImageView;

/**
 * 关注列表
 */
public class AttentionViewBinder extends ItemViewBinder<ResultBean, AttentionViewBinder.AttentionViewHolder> {
    int type;// 为 1 时隐藏关注按钮
    private OnAttentionInterface onAttentionInterface;
    /**
     * Display switches for ranking, yellow, corner, highlight range and time axis, read during
     * every bind; it is assigned from SettingsService in each holder's constructor, so settings
     * changes reach binding when the next holder is created.
     */
    private FbSysSettings settings;

    /**
     * type is only compared against 1; the listener must be non-null because both the row tap and
     * the unfollow path call it without a check.
     */
    public AttentionViewBinder(int type, OnAttentionInterface onAttentionInterface) {
        this.type = type;
        this.onAttentionInterface = onAttentionInterface;
    }

    @NonNull
    @Override
    public AttentionViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        View root = inflater.inflate(R.layout.listview_item_immediately, parent, false);
        return new AttentionViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull AttentionViewHolder holder, @NonNull ResultBean item) {
        // The row listener is reset on every bind, so a recycled holder reports the item it shows
        // now rather than one it showed before.
        initData(holder, item);
        holder.itemView.setOnClickListener(view -> onAttentionInterface.onItemClick(item));
    }

    /**
     * Statuses 2 and 4 are the only ones that show a running minute: the minute string, the
     * animated gif and, when getPlus equals PLUS_DISPLAY_TRUE, the plus marker; every other status
     * shows its CompEnum label with gif and plus hidden.
     */
    private void setMinutes(AttentionViewHolder holder, ResultBean item) {
        if (item.getS() != 2 && item.getS() != 4) {
            holder.round.setText(CompEnum.getValueByKey(item.getS()));
            // text_gray for normal not-started statuses and status 8, red_mile for exceptional
            // not-started ones, #F26565 for everything else.
            if (FbUtils.isNormalNoStart(item.getS()) || item.getS() == 8) {
                holder.round.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
            } else if (FbUtils.isExceptionNoStart(item.getS())) {
                holder.round.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_mile));
            } else {
                holder.round.setTextColor(Color.parseColor("#F26565"));
            }
            holder.gif.setVisibility(View.GONE);
            holder.plus.setVisibility(View.GONE);
        } else {
            if (item.getPlus() == ScoreConst.PLUS_DISPLAY_TRUE) {
                holder.plus.setVisibility(View.VISIBLE);
            } else {
                holder.plus.setVisibility(View.GONE);
            }
            holder.round.setText(item.getMinutes());
            holder.gif.setVisibility(View.VISIBLE);
            holder.round.setTextColor(Color.parseColor("#F26565"));
        }
    }

    private void initData(AttentionViewHolder holder, ResultBean item) {
        // All of binding runs in one try block: an exception stops the remaining steps, so views
        // after the failing line keep whatever an earlier bind of this recycled holder left in
        // them.
        try {
            // Badge priority when list live display is on: room avatar with the anchor gif, then
            // the video icon when getIt is 1 and live display is allowed, then the green icon when
            // getIa is 1, else INVISIBLE so the badge keeps its space.
            if (MenuUtil.displayScoreListLive()) {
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
            holder.name.setText(item.getL());
            // The color must be a string Color.parseColor accepts, such as #RRGGBB; otherwise it
            // throws and the outer catch ends the bind.
            if (StringUtils.isNotNull(item.getColor())) {
                holder.name.getShapeDrawableBuilder()
                        .setSolidColor(Color.parseColor(item.getColor()))
                        .intoBackground();
            }
            // Takes characters 11 to 15, which for a value shaped yyyy-MM-dd HH:mm:ss is HH:mm; a
            // string shorter than 16 characters throws and the outer catch ends the bind.
            holder.time.setText(item.getMt().substring(11, 16));
            setMinutes(holder, item);
            // One switch controls both ranking labels; when off they are GONE rather than blank.
            if (settings.getRanking() == SettingConst.BTN_ON) {
                String ranking_left_str = FootballService.getRanking(item.getHor());
                String ranking_right_str = FootballService.getRanking(item.getAyr());

                holder.ranking_left.setText(ranking_left_str);
                holder.ranking_left.setVisibility(View.VISIBLE);
                holder.ranking_right.setText(ranking_right_str);
                holder.ranking_right.setVisibility(View.VISIBLE);
            } else {
                holder.ranking_left.setVisibility(View.GONE);
                holder.ranking_right.setVisibility(View.GONE);
            }
            // Caps each team name at 100 dp, converted to pixels for this display's density.
            holder.team_left.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));
            holder.team_right.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));

            holder.team_left.setText(item.getH());
            holder.team_right.setText(item.getA());

            // Not-started statuses show vs in text_gray instead of a score; every other status
            // shows home-away goals, e.g. 2 and 1 give 2-1.
            if (FbUtils.isAllNoStart(item.getS())) {
                holder.score.setText("vs");
                holder.score.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
            } else {
                holder.score.setText(item.getHs() + "-" + item.getAs());
                holder.score.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_score_color));
            }

            // All four count badges, this one and result_02, result_07, result_08, follow one
            // rule: shown only for a nonzero count while the yellow switch is on, so either a zero
            // count or the switch off hides them.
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
            //第三行内容(让球和角球等盘口)
            if (FbUtils.isAllNoStart(item.getS())) {
                if (item.getLeft() != null && item.getMiddle() != null && item.getRight() != null) {
                    holder.score_half.setVisibility(View.VISIBLE);
                    holder.score_half.setText(item.getLeft() + " " + ExpertService.Goal2GoalCn3(item.getMiddle()) + " " + item.getRight());
                } else {
                    holder.score_half.setVisibility(View.GONE);
                }
                holder.tv_corner_kick.setVisibility(View.GONE);
            } else {
                holder.score_half.setText("半" + item.getHhs() + "-" + item.getAhs());
                // Status 2 hides the half-time line; any other started status shows it, e.g. half
                // scores 1 and 0 give 半1-0.
                if (item.getS() == 2) {
                    holder.score_half.setVisibility(View.GONE);
                } else {
                    holder.score_half.setVisibility(View.VISIBLE);
                    holder.score_half.setText("半" + item.getHhs() + "-" + item.getAhs());
                }

                // Corners appear only for started matches with the corner switch on, e.g. 5 and 3
                // give 角5-3.
                if (settings.getCorner() == SettingConst.BTN_ON) {
                    holder.tv_corner_kick.setVisibility(View.VISIBLE);
                    holder.tv_corner_kick.setText("角" + item.getHc() + "-" + item.getAc());
                } else {
                    holder.tv_corner_kick.setVisibility(View.GONE);
                }
            }

            // Every optional field is set to GONE when empty, so nothing from a recycled row's
            // previous item remains.
            if (StringUtils.isNotNull(item.getOfficialCode())) {
                holder.tv_official_code.setVisibility(View.VISIBLE);
                holder.tv_official_code.setText(item.getOfficialCode());
            } else {
                holder.tv_official_code.setVisibility(View.GONE);
            }

            holder.tvHasInfo.setVisibility(item.getRe_num() > 0 ? View.VISIBLE : View.GONE);
            // Counts above 9999 are capped, e.g. 12000 shows 9999+ in #F26565 with the hot gif;
            // 9999 or fewer show the exact number in #A0A7B6 with the static icon.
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

            if (StringUtils.isNotNull(item.getR())) {
                holder.title_bottom.setText(item.getR());
                holder.title_bottom.setVisibility(View.VISIBLE);
            } else {
                holder.title_bottom.setVisibility(View.GONE);
            }

            ImageView collect = holder.collect;
            // Only type 1 hides the follow icon; any other value shows it.
            if (type == 1) {
                collect.setVisibility(View.GONE);
            } else {
                collect.setVisibility(View.VISIBLE);
            }
            // Resets both team backgrounds, then may highlight one side and schedule its 8 s
            // refresh.
            setEventBg(holder, item);

            // The timeline needs three things at once: the item followed, a non-empty live state
            // list and the time-axis switch on; otherwise its layout is GONE.
            if (ScoreConst.CODE_ATTENTION_TRUE == item.getCo()) {
                collect.setImageResource(R.mipmap.icon_fb_collect_pass);
                if (Utils.isNotEmpty(item.getLiveState()) && settings.getShow_time_axis() == SettingConst.BTN_ON) {
                    holder.llCollectLayout.setVisibility(View.VISIBLE);
                    ImageUtils.load(item.getHomeLogo(), holder.homeLogo);
                    ImageUtils.load(item.getAwayLogo(), holder.awayLogo);
                    // Markers from an earlier bind of this recycled holder are cleared before new
                    // ones are added.
                    holder.rlHomeEventLayout.removeAllViews();
                    holder.rlAwayEventLayout.removeAllViews();
                    try {
                        int status = item.getS();
                        // The bar spans 90 units: statuses 2 and 4 use the minute string, 3 pins
                        // it at 45, 5, 7 and 8 at 90, all others at 0. A minute that is not a
                        // plain integer throws NumberFormatException, caught below, so no markers
                        // are drawn for that bind.
                        holder.timeSeekbar.setMax(90);
                        if (status == 2 || status == 4) {
                            holder.timeSeekbar.setProgress(Integer.parseInt(item.getMinutes()));
                        } else if (status == 3) {
                            holder.timeSeekbar.setProgress(45);
                        } else if (status == 5 || status == 7 || status == 8) {
                            holder.timeSeekbar.setProgress(90);
                        } else {
                            holder.timeSeekbar.setProgress(0);
                        }
                        for (int i = 0; i < item.getLiveState().size(); i++) {
                            int position = item.getLiveState().get(i).getPosition();
                            int time = item.getLiveState().get(i).getTime();
                            // A zero resource id means the event type has no icon, so that event
                            // is skipped.
                            int valueOf = FbTextLiveEnum.valueOf(Integer.valueOf(item.getLiveState().get(i).getType()));
                            if (valueOf != 0) {
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtil.dip2px(MyApp.getContext(), 10), UIUtil.dip2px(MyApp.getContext(), 10));
                                ImageView imageView = new ImageView(collect.getContext());
                                imageView.setImageResource(valueOf);
                                // The track width is taken as the screen width less 55 dp.
                                int seekbarWidth = (UIUtil.getScreenWidth(MyApp.getContext()) - UIUtil.dip2px(MyApp.getContext(), 55));
                                // Events before minute 90 are placed proportionally with integer
                                // math, e.g. width 1000 px and time 45 give 1000*45/90 = 500 px;
                                // minute 90 or later sits 10 px before the end. COMPLEX_UNIT_PX
                                // returns the value unchanged.
                                if (time < 90) {
                                    params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, seekbarWidth * time / 90, collect.getResources().getDisplayMetrics());
                                } else {
                                    params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, seekbarWidth - 10, collect.getResources().getDisplayMetrics());
                                }
                                imageView.setLayoutParams(params);
                                // Position 1 goes to the home row and 2 to the away row; any other
                                // value is dropped.
                                if (position == 1) {
                                    holder.rlHomeEventLayout.addView(imageView);
                                } else if (position == 2) {
                                    holder.rlAwayEventLayout.addView(imageView);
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
                collect.setImageResource(R.mipmap.icon_fb_collect_nor);
                holder.llCollectLayout.setVisibility(View.GONE);
            }
            // The listener is rebuilt on each bind so it acts on this item; sentCo records the
            // flag as it was at tap time.
            collect.setOnClickListener(view -> {
                String requestAdress;
                final int sentCo = item.getCo();
                // Followed items send the cancel address, all others the add address.
                if (ScoreConst.CODE_ATTENTION_TRUE == item.getCo()) {
                    requestAdress = HttpConst.ADDRESS_FOOTBALL_ATTENTION_CANCEL;
                } else {
                    requestAdress = HttpConst.ADDRESS_FOOTBALL_ATTENTION_ADD;
                }
                // Without auto-login no request is sent and the login screen opens instead.
                if (LoginService.isAutoLogin()) {
                    new FootballService().addAttention(requestAdress, item.getId(), code -> {
                        if (code == ResConst.RES_CODE_SUCCESS) {
                            // Posting to the main looper keeps the item and icon changes on the UI
                            // thread, whichever thread the callback runs on.
                            new Handler(MyApp.getContext().getMainLooper()).post(() -> {
                                // A reply to an earlier tap may have changed the flag already.
                                if (sentCo != item.getCo()) {
                                    return;
                                }
                                if (ScoreConst.CODE_ATTENTION_TRUE == item.getCo()) {
                                    // An unfollow removes the local record, flips the flag and
                                    // icon, then asks the listener to delete the row.
                                    AttentionService.delete(item.getId());
                                    item.setCo(ScoreConst.CODE_ATTENTION_FALSE);
                                    collect.setImageResource(R.drawable.instant_nor_collection);
                                    // After an unfollow succeeds, the row is removed through the
                                    // listener at the item's current position in the adapter list.
                                    int removedPosition = getAdapter().getItems().indexOf(item);
                                    // indexOf gives -1 when the item is no longer in the adapter
                                    // list, and then nothing is deleted.
                                    if (removedPosition >= 0) {
                                        onAttentionInterface.deletePosition(removedPosition);
                                    }
                                } else {
                                    // A successful add only flips the flag and icon; the row
                                    // stays.
                                    item.setCo(ScoreConst.CODE_ATTENTION_TRUE);
                                    collect.setImageResource(R.mipmap.icon_fb_collect_pass);
                                }
                            });
                        } else {
                            // A failure only logs, leaving the flag and icon unchanged so the user
                            // can tap again.
                            ViseLog.e("关注操作失败");
                        }
                    });
                } else {
                    LoginActivity.enterLogin(holder.collect.getContext());
                }
            });

            // Opens the match detail screen for this item's id with the arguments 1 and 直播.
            holder.gif_anchor_bg.setOnClickListener(v -> {
                MatchDetailActivity.enterMatchDetailActivity(holder.gif_anchor_bg.getContext(), item.getId(), 1, "直播");
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both names are reset to white first because holders are recycled; setEventTeam may then
     * repaint one side.
     */
    private void setEventBg(AttentionViewHolder holder, ResultBean item) {
        holder.team_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        holder.team_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        // 1：仅关注的赛事，其他：所有赛事
        if (settings.getRange() == SettingConst.RANGE_ATTENTION) {
            ViseLog.i("背景色提示范围：关注的赛事");
            if (ScoreConst.CODE_ATTENTION_TRUE == item.getCo()) {
                ViseLog.i("背景色提示范围：已关注此赛事，提示背景色");
                setEventTeam(holder, item);
            } else {
                ViseLog.i("背景色提示范围：未关注此赛事，不提示背景色");
            }
        } else {
            setEventTeam(holder, item);
        }
    }

    /**
     * eventTeam picks the side and eventType the color: goal or goal cancel uses item_goal_ml2,
     * red card uses item_redcard_ml, and both schedule a refresh. Any other type sets eventTeam to
     * 0 and whitens that side, which is how a highlight ends once delayRefresh has zeroed
     * eventType.
     */
    private void setEventTeam(AttentionViewHolder holder, ResultBean item) {
        if (item.getEventTeam() == ScoreConst.EVENT_TEAM_HOME) {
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
        } else if (item.getEventTeam() == ScoreConst.EVENT_TEAM_AWAY) {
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
            // No event side: both names white.
            holder.team_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            holder.team_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        }
    }

    //局部刷新对应条目
    private Timer eventTimer;
    /**
     * Holds only the most recently scheduled task; earlier ones stay queued on the timer and go
     * only when the timer itself is cancelled.
     */
    private TimerTask task;
    /**
     * Raised once per scheduled task and lowered once per handled message; at zero or below the
     * handler cancels the timer.
     */
    private int pendingRefresh;

    /**
     * Every highlight schedules its own refresh on the binder's one timer, and pendingRefresh counts
     * those not yet handled. After 8000 ms the task zeroes eventType, so the next bind of that row
     * takes the reset branch in setEventTeam.
     */
    private void delayRefresh(AttentionViewHolder holder, ResultBean item) {
        if (item.getEventTeam() == 0) {
            return;
        }
        // The position is captured now, so the refresh targets the row's index at scheduling time
        // even if the list changes during the 8 s.
        int position = getPosition(holder);
        // Each bind that still finds an active highlight schedules another task, e.g. two binds
        // within 8 s make pendingRefresh 2 and lead to two refreshes.
        pendingRefresh++;
        task = new TimerTask() {
            @Override
            public void run() {
                try {
                    // Runs on the Timer's own thread; zeroing eventType is what makes the next
                    // bind clear the highlight, and the message carries the row index to the
                    // handler's thread.
                    item.setEventType(0);
                    ViseLog.i("背景颜色，执行定时器：" + position);
                    Message message = new Message();
                    message.arg1 = position;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // A cancelled Timer takes no new tasks, so cancelTimer nulls it and a fresh one is created
        // here when needed.
        if (eventTimer == null) {
            eventTimer = new Timer();
        }
        eventTimer.schedule(task, 1000 * 8);
    }

    /**
     * Stops the timer with every refresh still pending on it.
     */
    private void cancelTimer() {
        // Cancelling the timer drops every queued task, not just the one held in task, so
        // pendingRefresh is zeroed to match.
        try {
            if (eventTimer != null) {
                eventTimer.cancel();
                eventTimer = null;
            }
            if (task != null) {
                task.cancel();
                task = null;
            }
            pendingRefresh = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the binder.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The bounds check skips positions that no longer exist, e.g. index 5 after the list
            // shrank to 5 rows.
            if (getAdapter().getItemCount() > msg.arg1) {
                getAdapter().notifyItemChanged(msg.arg1);
            }
            // When the last pending refresh is handled the timer is cancelled, ending its thread
            // until the next highlight.
            if (--pendingRefresh <= 0) {
                cancelTimer();
            }
        }
    };

    /**
     * Call when the hosting view is torn down: it removes queued messages, nulls the handler and
     * cancels the timer along with any pending refreshes.
     */
    public void onDestroyView() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        cancelTimer();
    }

    /**
     * deletePosition receives the adapter index of a row just unfollowed; onItemClick receives the
     * item bound to a tapped row.
     */
    public interface OnAttentionInterface {
        void deletePosition(int position);

        void onItemClick(ResultBean item);
    }

    class AttentionViewHolder extends RecyclerView.ViewHolder {
        ImageView live_status;
        GifImageView gif_anchor_bg;

        ImageView collect;
        TextView score_half;
        ShapeTextView name;
        TextView time;
        TextView plus;
        TextView round;
        TextView ranking_left;
        AutofitTextView team_left;
        TextView ranking_right;
        AutofitTextView team_right;
        TextView tvViewerCount;
        TextView score;
        TextView result_01;
        TextView result_02;
        TextView result_07;
        TextView result_08;
        TextView title_bottom;
        GifImageView gif;
        TextView tvHasInfo;
        ImageView ivViewerCount;
        GifImageView gifViewerHot;
        TextView tv_corner_kick;
        LinearLayout llCollectLayout;
        RelativeLayout rlHomeEventLayout;
        RelativeLayout rlAwayEventLayout;
        ImageView homeLogo;
        ImageView awayLogo;
        SeekBar timeSeekbar;
        TextView tv_official_code;

        AttentionViewHolder(@NonNull View itemView) {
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
            gif = itemView.findViewById(R.id.gif);
            llCollectLayout = itemView.findViewById(R.id.ll_collect_layout);
            rlHomeEventLayout = itemView.findViewById(R.id.rl_home_event_layout);
            rlAwayEventLayout = itemView.findViewById(R.id.rl_away_event_layout);
            homeLogo = itemView.findViewById(R.id.iv_home_logo);
            awayLogo = itemView.findViewById(R.id.iv_away_logo);
            timeSeekbar = itemView.findViewById(R.id.rate_time_seekbar);
            tv_official_code = itemView.findViewById(R.id.tv_official_code);
            // The binder-wide settings are reloaded each time a holder is created.
            settings = SettingsService.getSettings();
        }
    }

}

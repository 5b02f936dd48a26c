/*
 * Binds one basketball match row for a multitype RecyclerView list: onCreateViewHolder inflates
 * the row and looks its views up once, then every bind runs initData to fill the league, kick-off
 * time, live badge, quarter scores, handicap and total lines, ranking, viewer count and attention
 * star. The three-argument bind reads the first payload and sets the binder-wide refreshScore flag
 * just before it delegates to the plain bind, so the flag is only meaningful during that
 * synchronous call. When a REFRESH_SCORE bind finds a scoring flag, setScoreColor highlights the
 * full-score cell and delayRefresh posts a reset on the shared Handler, which onDestroyView
 * clears. Row, anchor and star clicks go to OnViewBinderInterface, MatchDetailActivity and the
 * attention services.
 */
package com.selnolor.android.score.basketball.result.adapter;

import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.constant.BBCompEnum;
import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.commom.constant.ScoreConst;
import com.selnolor.android.commom.constant.SettingConst;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.score.basketball.attention.entity.BBImdlEntity;
import com.selnolor.android.score.basketball.attention.entity.BBImdlRangFen;
import com.selnolor.android.score.basketball.service.BBAttentionService;
import com.selnolor.android.score.basketball.service.BasketballService;
import com.selnolor.android.score.football.service.FootballService;
import com.selnolor.android.score.select.utils.BBSelectConst;
import com.selnolor.android.score.settings.entity.BBSysSettings;
import com.selnolor.android.score.settings.service.BBSettingsService;
import com.selnolor.android.score.settings.utils.VoiceUtils;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.MenuUtil;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.selnolor.android.utils.Utils;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.vise.log.ViseLog;

import java.util.List;

import me.grantland.widget.AutofitTextView;

import pl.droidsonroids.gif.GifImageView;

/**
 * 篮球比分列表项
 */
public class BBImdlViewBinder extends ItemViewBinder<BBImdlEntity, BBImdlViewBinder.UIViewHolder> {

    /**
     * Host callback: onItemClick receives row taps and onRefreshAttentionCount is called after a
     * successful attention change; onDeletePosition is not called from this binder.
     */
    public OnViewBinderInterface onViewBinderInterface;
    /**
     * Host-chosen mode: 0 and 2 enable score highlighting, -1 always hides the attention star, and
     * 3 hides it while the state is between 2 and 10.
     */
    private final int type;
    /**
     * Shared by all rows, so it is reliable only inside the bind that the payload method starts
     * right after setting it; a bind without payload resets it to false.
     */
    private boolean refreshScore = false;
    /**
     * Matched with equals against the first payload, so any equal String triggers a highlighting
     * rebind.
     */
    public static String REFRESH_SCORE = "REFRESH_SCORE";


    /**
     * Compared with equals against a payload object, so an Integer payload of 16 matches and the
     * row is left exactly as drawn.
     */
    public static int REFRESH_LIKE = 16;
    /**
     * Read once in the constructor; ranking and highlight-range settings changed later are seen
     * only by a newly constructed binder.
     */
    private BBSysSettings settings;

    public BBImdlViewBinder(int type, OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
        this.type = type;
        this.settings = BBSettingsService.getSettings();
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView adds the row itself; attaching here would add
        // it twice.
        View root = inflater.inflate(R.layout.listview_item_bb_imdl, viewGroup, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BBImdlEntity item) {
        initData(holder, item);
        // Set again on every bind so the lambda captures the item currently shown by this recycled
        // holder, not an earlier one.
        holder.itemView.setOnClickListener(v -> {
            onViewBinderInterface.onItemClick(item);
        });
    }

    /**
     * Only payloads.get(0) is inspected. Empty payloads mean a full bind without highlight;
     * REFRESH_LIKE leaves the row untouched; REFRESH_SCORE rebinds with highlighting allowed; any
     * other payload changes nothing on screen.
     */
    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BBImdlEntity item, @NonNull List<?> payloads) {
        if (payloads.isEmpty()) {
            refreshScore = false;
            onBindViewHolder(holder, item);
        } else {
            if (payloads.get(0).equals(REFRESH_LIKE)) {
                //点赞刷新不重新绑定
            } else if (payloads.get(0).equals(REFRESH_SCORE)) {
                refreshScore = true;
                onBindViewHolder(holder, item);

            }
        }
    }

    /**
     * One try block covers the whole bind, so an exception such as a bad colour string or a short
     * matchTime stops every later step and leaves those views showing what the recycled holder
     * displayed before.
     */
    private void initData(@NonNull UIViewHolder holder, @NonNull BBImdlEntity val) {
        try {
            // Badge priority is room image, then TV, then animation, then none; only the room
            // image case shows gif_anchor_bg, whose click handler is set below.
            if (MenuUtil.displayScoreListLive()) {
                if (val.getRoom() != null && val.getRoom().getImg() != null) {
                    ImageUtils.loadCircle(val.getRoom().getImg(), R.drawable.icon_default_avatar, holder.live_status);
                    holder.live_status.setVisibility(View.VISIBLE);
                    holder.gif_anchor_bg.setVisibility(View.VISIBLE);
                } else if (val.getIsTv() == 1 && MenuUtil.displayLive()) {
                    holder.live_status.setImageResource(R.drawable.score_live_video);
                    holder.live_status.setVisibility(View.VISIBLE);
                    holder.gif_anchor_bg.setVisibility(View.GONE);
                } else if (val.getIsAnimation() == 1) {
                    holder.live_status.setImageResource(R.mipmap.icon_fb_green_foot);
                    holder.live_status.setVisibility(View.VISIBLE);
                    holder.gif_anchor_bg.setVisibility(View.GONE);
                } else {
                    holder.live_status.setVisibility(View.GONE);
                    holder.gif_anchor_bg.setVisibility(View.GONE);
                }
            } else {
                holder.live_status.setVisibility(View.GONE);
                holder.gif_anchor_bg.setVisibility(View.GONE);
            }

            holder.teamName.setText(val.getLeagueName());

            // Color.parseColor throws IllegalArgumentException on text it cannot parse; the outer
            // catch then skips the rest of the bind.
            if (StringUtils.isNotNull(val.getColor())) {
                holder.bb_league_bgc.getShapeDrawableBuilder().setSolidColor(Color.parseColor(val.getColor().trim())).intoBackground();
                holder.teamName.setTextColor(Color.parseColor(StringUtils.trim(val.getColor())));
            } else {
                holder.bb_league_bgc.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
                holder.teamName.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
            }

            // Characters 11 to 15 are taken, which for a value laid out as yyyy-MM-dd HH:mm:ss
            // gives HH:mm; a string shorter than 16 characters throws and ends the bind.
            holder.time.setText(val.getMatchTime().substring(11, 16));

            //官方编号
            if (StringUtils.isNotNull(val.getOfficialCode())) {
                holder.weekNum.setText(val.getOfficialCode());
                holder.weekNum.setVisibility(View.VISIBLE);
            } else {
                holder.weekNum.setVisibility(View.GONE);
            }

            //以下状态不显示比分
            if (val.getState() == 1 || val.getState() == 11 || val.getState() == 12 || val.getState() == 13 || val.getState() == 14 || val.getState() == 15) {
                // States 1 and 11–15 blank the quarter and total texts and hide both score rows.
                holder.val1_home.setText("");
                holder.val2_home.setText("");
                holder.val3_home.setText("");
                holder.val4_home.setText("");
                holder.val6_home.setText("");
                holder.val1_away.setText("");
                holder.val2_away.setText("");
                holder.val3_away.setText("");
                holder.val4_away.setText("");
                holder.val6_away.setText("");

                holder.layout_value_away.setVisibility(View.GONE);
                holder.layout_value_home.setVisibility(View.GONE);
            } else {
                //第1节比分
                if (val.getHomeOneScore() != null && val.getState() > 1) {
                    // Each quarter needs its home score and a minimum state: quarter 1 above 1,
                    // quarter 2 above 3, quarter 3 above 5, quarter 4 above 7, overtime above 8.
                    // For example, state 4 shows quarters 1 and 2 when their home scores are set.
                    holder.val1_home.setText("" + val.getHomeOneScore());
                    holder.val1_away.setText("" + val.getAwayOneScore());
                    holder.val1_home.setVisibility(View.VISIBLE);
                    holder.val1_away.setVisibility(View.VISIBLE);
                } else {
                    holder.val1_home.setVisibility(View.GONE);
                    holder.val1_away.setVisibility(View.GONE);
                }
                //第2节比分
                if (val.getHomeTwoScore() != null && val.getState() > 3) {
                    holder.val2_home.setText("" + val.getHomeTwoScore());
                    holder.val2_away.setText("" + val.getAwayTwoScore());
                    holder.val2_home.setVisibility(View.VISIBLE);
                    holder.val2_away.setVisibility(View.VISIBLE);
                } else {
                    holder.val2_home.setVisibility(View.GONE);
                    holder.val2_away.setVisibility(View.GONE);
                }
                //第3节比分
                if (val.getHomeThreeScore() != null && val.getState() > 5) {
                    // With totalNum null or at most 2, the third and fourth cells stay hidden even
                    // when their scores exist.
                    if (val.getTotalNum() != null && val.getTotalNum() > 2) {
                        holder.val3_home.setText("" + val.getHomeThreeScore());
                        holder.val3_away.setText("" + val.getAwayThreeScore());
                        holder.val3_home.setVisibility(View.VISIBLE);
                        holder.val3_away.setVisibility(View.VISIBLE);
                    } else {
                        holder.val3_home.setVisibility(View.GONE);
                        holder.val3_away.setVisibility(View.GONE);
                    }
                } else {
                    holder.val3_home.setVisibility(View.GONE);
                    holder.val3_away.setVisibility(View.GONE);
                }
                //第4节比分
                if (val.getHomeFourScore() != null && val.getState() > 7) {
                    if (val.getTotalNum() != null && val.getTotalNum() > 2) {
                        holder.val4_home.setText("" + val.getHomeFourScore());
                        holder.val4_away.setText("" + val.getAwayFourScore());
                        holder.val4_home.setVisibility(View.VISIBLE);
                        holder.val4_away.setVisibility(View.VISIBLE);
                    } else {
                        holder.val4_home.setVisibility(View.GONE);
                        holder.val4_away.setVisibility(View.GONE);
                    }
                } else {
                    holder.val4_home.setVisibility(View.GONE);
                    holder.val4_away.setVisibility(View.GONE);
                }
                //加时比分
                if (val.getHomeAddScore() != null && val.getState() > 8) {
                    // Only in state 10 is a 0–0 overtime pair hidden; in states 9 and 11 and
                    // above, a 0–0 pair is still shown.
                    if (val.getHomeAddScore() == 0 && val.getAwayAddScore() == 0 && val.getState() == 10) {
                        holder.val5_home.setVisibility(View.GONE);
                        holder.val5_away.setVisibility(View.GONE);
                    } else {
                        holder.val5_home.setText("" + val.getHomeAddScore());
                        holder.val5_away.setText("" + val.getAwayAddScore());
                        holder.val5_home.setVisibility(View.VISIBLE);
                        holder.val5_away.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.val5_home.setVisibility(View.GONE);
                    holder.val5_away.setVisibility(View.GONE);
                }
                //全场比分
                if (val.getHomeScore() != null && val.getAwayScore() != null) {
                    // The total needs both sides; one null side hides both cells.
                    holder.val6_home.setText("" + val.getHomeScore());
                    holder.val6_away.setText("" + val.getAwayScore());
                    holder.val6_home.setVisibility(View.VISIBLE);
                    holder.val6_away.setVisibility(View.VISIBLE);
                } else {
                    holder.val6_home.setVisibility(View.GONE);
                    holder.val6_away.setVisibility(View.GONE);
                }

                // This visibility is provisional: the odds block below shows the rows again for
                // states 2–10 and hides them for every other state, so state 0 ends up hidden.
                holder.layout_value_away.setVisibility(View.VISIBLE);
                holder.layout_value_home.setVisibility(View.VISIBLE);
            }

            //赛事状态
            if (val.getState() == 1 || val.getState() == 10 || val.getState() == 11
                    || val.getState() == 12 || val.getState() == 13 || val.getState() == 14 || val.getState() == 15) {
                // States 1 and 10–15 show the plain label in grey; 3, 5 and 7 show the plain label
                // in the live colour; any other state appends the elapsed time, e.g. state 2 gives
                // the label, a space and DateUtils.long2Time of progressTime.
                holder.state.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
                holder.state.setText(BBCompEnum.getValueByKey(val.getState()));
            } else if (val.getState() == 3 || val.getState() == 5 || val.getState() == 7) {
                holder.state.setTextColor(ResourceUtils.getColorById(R.color.information_comp));
                holder.state.setText(BBCompEnum.getValueByKey(val.getState()));
            } else {
                holder.state.setTextColor(ResourceUtils.getColorById(R.color.information_comp));
                holder.state.setText(BBCompEnum.getValueByKey(val.getState()) + " " + DateUtils.long2Time(val.getProgressTime()));
            }

            //让分盘
            if (val.getRangFen() != null) {
                BBImdlRangFen rang = val.getRangFen();
                // A close value of 1 shows 封 on both sides whatever the state. Otherwise states
                // 2–9 use the running line and all others use the closing line. A value containing
                // '-' goes to the away side with its first character dropped, e.g. "-3.5" becomes
                // "3.5"; any other value goes to the home side.
                if (rang.getClose() == 1) {
                    holder.tv_home_odds.setText("封");
                    holder.tv_away_odds.setText("封");
                } else {
                    if (val.getState() > 1 && val.getState() < 10) {
                        if (rang.getRunMiddle() != null) {
                            //进行中使用滚球盘口
                            if (rang.getRunMiddle().contains("-")) {
                                holder.tv_home_odds.setText("");
                                holder.tv_away_odds.setText(Utils.subZeroAndDot(rang.getRunMiddle().substring(1)));
                            } else {
                                holder.tv_home_odds.setText(Utils.subZeroAndDot(rang.getRunMiddle()));
                                holder.tv_away_odds.setText("");
                            }
                        } else {
                            holder.tv_home_odds.setText("");
                            holder.tv_away_odds.setText("");
                        }
                    } else {
                        if (StringUtils.isNotNull(rang.getEndMiddle())) {
                            //其他状态使用终盘
                            if (rang.getEndMiddle().contains("-")) {
                                holder.tv_home_odds.setText("");
                                holder.tv_away_odds.setText(Utils.subZeroAndDot(rang.getEndMiddle().substring(1)));
                            } else {
                                holder.tv_away_odds.setText("");
                                holder.tv_home_odds.setText(Utils.subZeroAndDot(rang.getEndMiddle()));
                            }
                        } else {
                            holder.tv_home_odds.setText("");
                            holder.tv_away_odds.setText("");
                        }
                    }
                }
            } else {
                holder.tv_home_odds.setText("");
                holder.tv_away_odds.setText("");
            }

            //赔率信息
            if (val.getState() > 1 && val.getState() < 11) {


                // In states 2–10 only the score rows are made visible; the price and total-line
                // texts are not rewritten here.
                holder.layout_value_home.setVisibility(View.VISIBLE);
                holder.layout_value_away.setVisibility(View.VISIBLE);

            } else {
                // Outside states 2–10 the closing handicap prices come from rangFen's left and
                // right values, each cleared when empty, so a recycled holder cannot keep a
                // previous match's numbers.
                if (val.getRangFen() != null && StringUtils.isNotNull(val.getRangFen().getEndLeft())) {
                    holder.tv_home_price.setText(Utils.subZeroAndDot(val.getRangFen().getEndLeft()));
                } else {
                    holder.tv_home_price.setText("");
                }
                if (val.getRangFen() != null && StringUtils.isNotNull(val.getRangFen().getEndRight())) {
                    holder.tv_away_price.setText(Utils.subZeroAndDot(val.getRangFen().getEndRight()));
                } else {
                    holder.tv_away_price.setText("");
                }

                if (val.getZongFen() != null) {
                    BBImdlRangFen zongFen = val.getZongFen();
                    if (StringUtils.isNotNull(zongFen.getEndMiddle())) {
                        // One middle value feeds both sides with different prefixes, e.g. an
                        // endMiddle of "210.5" gives 大210.5 for home and 小210.5 for away after
                        // Utils.subZeroAndDot.
                        holder.tv_home_big_rate.setText("大" + Utils.subZeroAndDot(zongFen.getEndMiddle()));
                        holder.tv_away_big_rate.setText("小" + Utils.subZeroAndDot(zongFen.getEndMiddle()));
                    } else {
                        holder.tv_home_big_rate.setText("");
                        holder.tv_away_big_rate.setText("");
                    }
                    if (StringUtils.isNotNull(zongFen.getEndLeft())) {
                        holder.tv_home_big_odds.setText(Utils.subZeroAndDot(zongFen.getEndLeft()));
                    } else {
                        holder.tv_home_big_odds.setText("");
                    }
                    if (StringUtils.isNotNull(zongFen.getEndRight())) {
                        holder.tv_away_big_odds.setText(Utils.subZeroAndDot(zongFen.getEndRight()));
                    } else {
                        holder.tv_away_big_odds.setText("");
                    }
                } else {
                    holder.tv_home_big_rate.setText("");
                    holder.tv_away_big_rate.setText("");
                    holder.tv_home_big_odds.setText("");
                    holder.tv_away_big_odds.setText("");
                }

                // This is the final score-row visibility for states outside 2–10, overriding the
                // block above.
                holder.layout_value_home.setVisibility(View.GONE);
                holder.layout_value_away.setVisibility(View.GONE);
            }

            // 排名
            if (settings.getRanking() == SettingConst.BTN_ON) {
                holder.homeFlag.setVisibility(View.VISIBLE);
                holder.awayFlag.setVisibility(View.VISIBLE);
                holder.homeFlag.setText(FootballService.getRanking(val.getHomeRank()));
                holder.awayFlag.setText(FootballService.getRanking(val.getAwayRank()));
            } else {
                holder.homeFlag.setVisibility(View.INVISIBLE);
                holder.awayFlag.setVisibility(View.INVISIBLE);
            }

            //比分颜色
            if (type == 0 || type == 2) {
                // Highlighting needs type 0 or 2 and a REFRESH_SCORE bind. Under RANGE_ATTENTION
                // only matches whose id appears in the saved attention list get setScoreColor; any
                // other range highlights every match. Every other branch writes the white
                // background and #BD5907 text so a recycled highlighted holder is reset.
                if (refreshScore) {
                    if (settings.getRange() == SettingConst.RANGE_ATTENTION) {
                        //只对已关注的比赛变色
                        String score_infos = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString(BBSelectConst.ATTENTION_LIST_INFO_BB);
                        boolean isAttention = false;
                        if (StringUtils.isNotNull(score_infos)) {
                            // The saved list is parsed from JSON on every such bind and scanned
                            // linearly; a null match id never counts as a match.
                            List<BBImdlEntity> listInfo = JSON.parseArray(score_infos, BBImdlEntity.class);
                            if (!Utils.isEmpty(listInfo)) {
                                for (BBImdlEntity entity : listInfo) {
                                    if (val.getId() != null && val.getId().equals(entity.getId())) {
                                        isAttention = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (isAttention) {
                            setScoreColor(val, holder);
                        } else {
                            holder.val6_away.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
                            holder.val6_home.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
                            holder.val6_home.setTextColor(Color.parseColor("#BD5907"));
                            holder.val6_away.setTextColor(Color.parseColor("#BD5907"));
                        }
                    } else {
                        setScoreColor(val, holder);
                    }
                } else {
                    // The default look is written explicitly because this holder may come from a
                    // row that was highlighted.
                    holder.val6_away.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
                    holder.val6_home.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
                    holder.val6_home.setTextColor(Color.parseColor("#BD5907"));
                    holder.val6_away.setTextColor(Color.parseColor("#BD5907"));
                }
            } else {
                holder.val6_away.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
                holder.val6_home.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
                holder.val6_home.setTextColor(Color.parseColor("#BD5907"));
                holder.val6_away.setTextColor(Color.parseColor("#BD5907"));
            }

            //观看人数
            if (val.getViewers() > 9999) {
                holder.tv_fb_person.setText("9999+");
                holder.gifViewerHot.setVisibility(View.VISIBLE);
                holder.ivViewerCount.setVisibility(View.GONE);
            } else {
                holder.tv_fb_person.setText(val.getViewers() + "");
                holder.gifViewerHot.setVisibility(View.GONE);
                holder.ivViewerCount.setVisibility(View.VISIBLE);
            }

            // Both names are capped at 100 dp, converted to pixels on each bind by AppUtil.dp2px.
            holder.homeName.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));
            holder.awayName.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));
            holder.homeName.setText(val.getHomeName());
            holder.awayName.setText(val.getAwayName());

            //补齐当前节的空比分
            setState(val, val.getState());

            // 关注
            ImageView collect = holder.collect;
            // Type -1 always hides the star; type 3 hides it only while the state is 2–10, and
            // INVISIBLE keeps its space.
            if (type == -1 || (type == 3 && (val.getState() > 1 && val.getState() < 11))) {
                collect.setVisibility(View.INVISIBLE);
            } else {
                collect.setVisibility(View.VISIBLE);
            }

            // The filled star shows when either the server flag equals CODE_ATTENTION_TRUE or
            // BBAttentionService finds the id locally.
            BBImdlEntity attention = BBAttentionService.find(val.getId());
            // 已关注：collect为1，或本地关注列表中存在
            if ((val.getCollect() != null && ScoreConst.CODE_ATTENTION_TRUE == val.getCollect()) || attention != null) {
                collect.setImageResource(R.mipmap.icon_fb_collect_pass);
            } else {
                collect.setImageResource(R.mipmap.icon_fb_collect_nor);
            }
            collect.setOnClickListener(v -> {
                // The endpoint depends only on the server flag, not the local list: the cancel
                // address when collect equals CODE_ATTENTION_TRUE, the add address otherwise.
                // Without auto-login the user is sent to LoginActivity and nothing is requested.
                String url = val.getCollect() != null && ScoreConst.CODE_ATTENTION_TRUE == val.getCollect() ? HttpConst.ADDRESS_FOOTBALL_ATTENTION_CANCEL : HttpConst.ADDRESS_FOOTBALL_ATTENTION_ADD;
                if (LoginService.isAutoLogin()) {
                    // On success the change is posted to the main looper before touching views,
                    // then flips the flag and star according to the flag's value at that moment
                    // and asks the host to refresh its count; on failure only a log entry is
                    // written and the star stays as it was.
                    new BasketballService().addAttention(url, val.getId(), code -> {
                        if (code == ResConst.RES_CODE_SUCCESS) {
                            new Handler(MyApp.getContext().getMainLooper()).post(() -> {
                                if (val.getCollect() != null && ScoreConst.CODE_ATTENTION_TRUE == val.getCollect()) {
                                    setHasAttention(collect, val, getPosition(holder));
                                } else {
                                    setNoAttention(collect, val);
                                }
                                onViewBinderInterface.onRefreshAttentionCount();
                            });
                        } else {
                            ViseLog.e("关注操作失败");
                        }
                    });
                } else {
                    LoginActivity.enterLogin(collect.getContext());
                }
            });

            // Opens match detail for this match id with the mode 2 and the title 直播 passed as they
            // stand.
            holder.gif_anchor_bg.setOnClickListener(v -> {
                MatchDetailActivity.enterMatchDetailActivity(holder.gif_anchor_bg.getContext(), val.getId(), 2, "直播");
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after a successful cancel: sets the entity's flag to CODE_ATTENTION_FALSE and shows the
     * empty star.
     */
    public void setHasAttention(ImageView collect, BBImdlEntity val, int position) {
        val.setCollect(ScoreConst.CODE_ATTENTION_FALSE);
        collect.setImageResource(R.mipmap.icon_fb_collect_nor);
    }

    /**
     * Runs after a successful add: sets the flag to CODE_ATTENTION_TRUE and shows the filled star.
     */
    private void setNoAttention(ImageView collect, BBImdlEntity val) {
        val.setCollect(ScoreConst.CODE_ATTENTION_TRUE);
        collect.setImageResource(R.mipmap.icon_fb_collect_pass);
    }

    /**
     * For states 2, 4, 6 and 8 a missing home or away score of that quarter is set to 0 on the
     * entity itself. It runs after the score cells are drawn, so the zero appears on a later bind:
     * in state 4 with no second-quarter score the cells stay hidden now and show 0 next time.
     */
    private void setState(BBImdlEntity val, Integer state) {
        if (state == 2) {//第一节
            if (val.getHomeOneScore()  == null) {
                val.setHomeOneScore(0);
            }
            if (val.getAwayOneScore() == null) {
                val.setAwayOneScore(0);
            }
        }
        if (state == 4) {//第二节
            if (val.getHomeTwoScore() == null) {
                val.setHomeTwoScore(0);
            }
            if (val.getAwayTwoScore() == null) {
                val.setAwayTwoScore(0);
            }
        }
        if (state == 6) {//第三节
            if (val.getHomeThreeScore() == null) {
                val.setHomeThreeScore(0);
            }
            if (val.getAwayThreeScore() == null) {
                val.setAwayThreeScore(0);
            }
        }
        if (state == 8) {//第四节
            if (val.getHomeFourScore() == null) {
                val.setHomeFourScore(0);
            }
            if (val.getAwayFourScore() == null) {
                val.setAwayFourScore(0);
            }
        }
    }

    private void switchColor(Integer homeScore, Integer awayScore, TextView val_home, TextView val_away) {
    }

    /**
     * Home is checked first, so if both flags are 1 only home is highlighted. The scoring side
     * gets the c_e3ae74 background with white text, the other side the default look, and each call
     * schedules a reset and plays the goal sound. The reset's plain notify rebinds with
     * refreshScore false, so setScoreColor is not reached again by that rebind.
     */
    private void setScoreColor(BBImdlEntity val, UIViewHolder holder) {
        if (val.getEvent_home_6() == 1) {
            holder.val6_home.getShapeDrawableBuilder().setSolidColor(ResourceUtils.getColorById(R.color.c_e3ae74)).intoBackground();
            holder.val6_away.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
            holder.val6_home.setTextColor(ResourceUtils.getColorById(R.color.white));
            holder.val6_away.setTextColor(Color.parseColor("#BD5907"));
            delayRefresh(holder, val);
            VoiceUtils.playBB(VoiceUtils.GOAL);
        } else if (val.getEvent_away_6() == 1) {
            holder.val6_away.getShapeDrawableBuilder().setSolidColor(ResourceUtils.getColorById(R.color.c_e3ae74)).intoBackground();
            holder.val6_home.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
            holder.val6_home.setTextColor(Color.parseColor("#BD5907"));
            holder.val6_away.setTextColor(ResourceUtils.getColorById(R.color.white));
            delayRefresh(holder, val);
            VoiceUtils.playBB(VoiceUtils.GOAL);
        } else {
            holder.val6_away.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
            holder.val6_home.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
            holder.val6_home.setTextColor(Color.parseColor("#BD5907"));
            holder.val6_away.setTextColor(Color.parseColor("#BD5907"));
        }
    }

    /**
     * True only when both values are non-null and non-zero, e.g. (3, 0) gives false.
     */
    private boolean isNotNull(Integer s1, Integer s2) {
        return s1 != null && s1 != 0 && s2 != null && s2 != 0;
    }


    /**
     * The no-argument Handler uses the looper of the thread that constructs the binder. Every
     * delayRefresh shares it, and onDestroyView sets it to null.
     */
    private Handler handler = new Handler();

    /**
     * Schedules the reset of a goal highlight 3 s from now, one for each goal. The row position is
     * captured now, so after 3 s the notify goes to whatever row then holds that position.
     */
    private void delayRefresh(UIViewHolder holder, BBImdlEntity item) {
        // After onDestroyView no reset is scheduled.
        if (handler == null) return;
        final int position = getPosition(holder);
        handler.postDelayed(() -> {
            item.setEvent_home_6(0);
            item.setEvent_away_6(0);
            // The bounds check covers the list having shrunk during the delay. A notify without
            // payload arrives with empty payloads, so refreshScore becomes false and the row is
            // redrawn with the white background and #BD5907 text, which ends the highlight.
            if (getAdapter().getItemCount() > position) {
                getAdapter().notifyItemChanged(position);
            }
        }, 3 * 1000);
    }

    /**
     * Callbacks the host implements; the binder keeps no other link to the adapter's owner.
     */
    public interface OnViewBinderInterface {
        void onItemClick(BBImdlEntity val);

        void onDeletePosition(int position);

        void onRefreshAttentionCount();
    }


    /**
     * Views are looked up once per inflated row and read directly by the binder through these
     * package-private fields.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {

        TextView scoreInformation, weekNum, awayFlag, teamName, time, state, week, val1_away, val2_away, val3_away, val4_away, val5_away, homeFlag, val1_home, val2_home, val3_home,
                val4_home, val5_home, tv_fb_person;
        ImageView live_status, collect,ivViewerCount;
        GifImageView gifViewerHot,gif_anchor_bg;
        AutofitTextView awayName, homeName;
        LinearLayout ll_team_odds_info, layout_value_home, layout_value_away;
        ShapeTextView val6_away, val6_home;
        TextView tv_home_price, tv_away_price;
        TextView tv_home_big_rate, tv_away_big_rate;
        TextView tv_home_big_odds, tv_away_big_odds;

        TextView tv_home_odds, tv_away_odds;//让分盘

        ShapeView bb_league_bgc;

        UIViewHolder(View root) {
            super(root);
            this.scoreInformation = root.findViewById(R.id.scoreInformation);
            this.layout_value_home = root.findViewById(R.id.layout_value_home);
            this.layout_value_away = root.findViewById(R.id.layout_value_away);
            this.weekNum = root.findViewById(R.id.weekNum);
            this.awayFlag = root.findViewById(R.id.awayFlag);
            this.live_status = root.findViewById(R.id.live_status);
            this.teamName = root.findViewById(R.id.teamName);
            this.time = root.findViewById(R.id.time);
            this.state = root.findViewById(R.id.state);
            this.week = root.findViewById(R.id.week);
            this.awayName = root.findViewById(R.id.awayName);
            this.val1_away = root.findViewById(R.id.val1_away);
            this.val2_away = root.findViewById(R.id.val2_away);
            this.val3_away = root.findViewById(R.id.val3_away);
            this.val4_away = root.findViewById(R.id.val4_away);
            this.val5_away = root.findViewById(R.id.val5_away);
            this.val6_away = root.findViewById(R.id.val6_away);
            this.homeName = root.findViewById(R.id.homeName);
            this.homeFlag = root.findViewById(R.id.homeFlag);
            this.val1_home = root.findViewById(R.id.val1_home);
            this.val2_home = root.findViewById(R.id.val2_home);
            this.val3_home = root.findViewById(R.id.val3_home);
            this.val4_home = root.findViewById(R.id.val4_home);
            this.val5_home = root.findViewById(R.id.val5_home);
            this.val6_home = root.findViewById(R.id.val6_home);
            this.collect = root.findViewById(R.id.collect);
            this.tv_fb_person = root.findViewById(R.id.tv_fb_person);
            this.ivViewerCount = root.findViewById(R.id.iv_viewer_count);
            this.gifViewerHot = root.findViewById(R.id.gif_viewer_hot);
            this.gif_anchor_bg = root.findViewById(R.id.gif_anchor_bg);

            this.ll_team_odds_info = root.findViewById(R.id.ll_team_odds_info);
            this.tv_home_price = root.findViewById(R.id.tv_home_price);
            this.tv_away_price = root.findViewById(R.id.tv_away_price);
            this.tv_home_big_rate = root.findViewById(R.id.tv_home_big_rate);
            this.tv_away_big_rate = root.findViewById(R.id.tv_away_big_rate);
            this.tv_home_big_odds = root.findViewById(R.id.tv_home_big_odds);
            this.tv_away_big_odds = root.findViewById(R.id.tv_away_big_odds);

            // The odds views are passed to Utils.hideView at the end of this constructor; initData
            // only sets their text and never changes their visibility.
            this.tv_home_odds = root.findViewById(R.id.tv_home_odds);
            this.tv_away_odds = root.findViewById(R.id.tv_away_odds);

            this.bb_league_bgc = root.findViewById(R.id.bb_league_bgc);

            //隐藏赔率信息
            Utils.hideView(tv_home_price, tv_away_price, tv_home_big_rate, tv_away_big_rate, tv_home_big_odds, tv_away_big_odds, tv_home_odds, tv_away_odds);
        }
    }

    /**
     * Pending highlight resets are removed and the handler is dropped.
     */
    public void onDestroyView() {
        // After this, delayRefresh returns at once, so a highlight on screen stays until that row
        // is bound again; the host must call this when its view is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}

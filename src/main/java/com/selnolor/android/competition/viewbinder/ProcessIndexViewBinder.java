/*
 * Fills one football score row of a multi-type RecyclerView from an IndexResultBean: league tag,
 * kick-off time, status, scores, cards, rankings, viewer count, live icon and, for followed
 * matches, a minute timeline of event markers. Display switches come from a static FbSysSettings
 * that every UIViewHolder constructor reloads, so all instances share the most recently loaded
 * settings. onBindViewHolder calls initData and then wires the row tap to
 * OnViewBinderInterface.onIndexItemClick. The follow button sends an add or cancel request through
 * FootballService; on success the result is applied on the main thread to the bean,
 * AttentionService and the icon, and the host gets the bean's current list position.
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
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.score.football.entity.IndexResultBean;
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

public class ProcessIndexViewBinder extends ItemViewBinder<IndexResultBean, ProcessIndexViewBinder.UIViewHolder> {

    /**
     * Payload marker whose value is 1 << 4, that is 16.
     */
    public static int REFRESH_LIKE = 1 << 4;
    //根据type区分列表状态采取不同的view
    int type;
    /**
     * Receives row taps and, after a follow change is applied, the bean's list position; both
     * calls use it without a null check.
     */
    OnViewBinderInterface onViewBinderInterface;
    /**
     * Static, so one settings object serves every binder instance; it is replaced each time a
     * UIViewHolder is built and read by initData for ranking, cards, corners and the time axis.
     */
    private static FbSysSettings settings;

    /**
     * A type of 1 hides the follow button on every row; any other value shows it.
     */
    public ProcessIndexViewBinder(int type, OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
        this.type = type;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated against the parent without attaching, so the layout keeps its params and the
        // RecyclerView adds the view itself.
        View root = inflater.inflate(R.layout.listview_item_score_index_layout, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull IndexResultBean item) {
        // binding data & holder;
        initData(holder, item);
        // Set on every bind so the lambda holds this row's current item rather than one a reused
        // holder showed earlier.
        holder.itemView.setOnClickListener(view -> onViewBinderInterface.onIndexItemClick(item));
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull IndexResultBean item, @NonNull List<?> payloads) {
        // An empty payload list asks for a full rebind, so it falls through to the two-argument
        // bind, which refreshes both the fields and the row tap.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            payloads.get(0).equals(REFRESH_LIKE);
        }
    }


    /**
     * Looks up every child view once per inflated row so that later binds only set values.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        ImageView live_status;//直播状态
        GifImageView gif_anchor_bg;//主播头像圆环
        ImageView collect;//关注图标
        TextView score_half;//半场的比分
        ShapeTextView name;//赛事名称
        TextView time;//比赛时间
        TextView plus;//伤停时间
        TextView round;//比赛状态或进行时间
        TextView ranking_left;//主队排名
        AutofitTextView team_left;//主队名称
        TextView ranking_right;//客队排名
        AutofitTextView team_right;//客队名称
        TextView tvViewerCount;//本场浏览人数
        TextView result_01;//主队红卡
        TextView result_02;//主队黄卡
        TextView result_07;//客队黄卡
        TextView result_08;//客队红卡
        TextView title_bottom;//底部通知:VAR,加时赛,取消等等
        GifImageView gif;//正在进行中的gif图
        ImageView ivViewerCount;//本场浏览人数图标
        GifImageView gifViewerHot;
        TextView tv_corner_kick;//角球比分
        TextView score_top;//比分top
        TextView score_bottom;//比分bottom
        LinearLayout llCollectLayout;
        RelativeLayout rlHomeEventLayout;
        RelativeLayout rlAwayEventLayout;
        ImageView homeLogo;
        ImageView awayLogo;
        SeekBar timeSeekbar;
        TextView tv_official_code;


        UIViewHolder(@NonNull View view) {
            super(view);
            live_status = view.findViewById(R.id.live_status);
            gif_anchor_bg = view.findViewById(R.id.gif_anchor_bg);
            collect = view.findViewById(R.id.collect);
            score_half = view.findViewById(R.id.score_half);
            name = view.findViewById(R.id.name);
            time = view.findViewById(R.id.time);
            plus = view.findViewById(R.id.plus);
            round = view.findViewById(R.id.round);
            ranking_left = view.findViewById(R.id.ranking_left);
            team_left = view.findViewById(R.id.team_left);
            ranking_right = view.findViewById(R.id.ranking_right);
            team_right = view.findViewById(R.id.team_right);
            tvViewerCount = view.findViewById(R.id.tv_fb_person);
            result_01 = view.findViewById(R.id.result_01);
            result_02 = view.findViewById(R.id.result_02);
            result_07 = view.findViewById(R.id.result_07);
            result_08 = view.findViewById(R.id.result_08);
            title_bottom = view.findViewById(R.id.title_bottom);
            gif = view.findViewById(R.id.gif);
            ivViewerCount = view.findViewById(R.id.iv_viewer_count);
            gifViewerHot = view.findViewById(R.id.gif_viewer_hot);
            tv_corner_kick = view.findViewById(R.id.tv_corner_kick);
            score_top = view.findViewById(R.id.score_top);
            score_bottom = view.findViewById(R.id.score_bottom);
            llCollectLayout = view.findViewById(R.id.ll_collect_layout);
            rlHomeEventLayout = view.findViewById(R.id.rl_home_event_layout);
            rlAwayEventLayout = view.findViewById(R.id.rl_away_event_layout);
            homeLogo = view.findViewById(R.id.iv_home_logo);
            awayLogo = view.findViewById(R.id.iv_away_logo);
            timeSeekbar = view.findViewById(R.id.rate_time_seekbar);
            tv_official_code = view.findViewById(R.id.tv_official_code);

            // Reloads the shared settings whenever a holder is created, so a settings change
            // reaches the rows only once new holders are made.
            settings = SettingsService.getSettings();

        }
    }

    /**
     * 页面数据填充
     */
    private void initData(UIViewHolder holder, IndexResultBean bean) {

        // One try covers the whole fill: any exception, such as a short time string or a malformed
        // colour, stops the remaining steps and leaves those views with their previous content.
        try {
            holder.name.setText(bean.getL());
            // 赛事类型颜色
            if (StringUtils.isNotNull(bean.getColor())) {
                // Color.parseColor throws on a malformed string, which ends this bind in the outer
                // catch; with no colour the tag keeps whatever background it had.
                holder.name.getShapeDrawableBuilder().setSolidColor(Color.parseColor(bean.getColor())).intoBackground();
            }

            // Takes characters 11 to 15, which for a "yyyy-MM-dd HH:mm:ss" value is the HH:mm
            // part, so mt must be at least 16 characters long.
            holder.time.setText(bean.getMt().substring(11, 16));


            // Statuses 2 and 4 show the running minute in red with the animated gif, plus the plus
            // label only when the bean's plus flag equals PLUS_DISPLAY_TRUE; every other status
            // shows its CompEnum text and hides both.
            if (bean.getS() == 2 || bean.getS() == 4) {

                if (bean.getPlus() == ScoreConst.PLUS_DISPLAY_TRUE) {
                    holder.plus.setVisibility(View.VISIBLE);
                } else {
                    holder.plus.setVisibility(View.GONE);
                }

                holder.round.setText(bean.getMinutes());

                holder.gif.setVisibility(View.VISIBLE);
                holder.round.setTextColor(Color.parseColor("#F26565"));
            } else {

                holder.round.setText(CompEnum.getValueByKey(bean.getS()));

                // Both later branches set the same red as the in-play row, so only the gray branch
                // looks different.
                if (FbUtils.isNormalNoStart(bean.getS()) || bean.getS() == 8) {//正常未开赛和状态8都设为灰色
                    holder.round.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
                } else if (FbUtils.isExceptionNoStart(bean.getS())) {
                    holder.round.setTextColor(Color.parseColor("#F26565"));//字体设置为红色
                } else {
                    holder.round.setTextColor(Color.parseColor("#F26565"));
                }
                holder.gif.setVisibility(View.GONE);
                holder.plus.setVisibility(View.GONE);
            }

            // Rankings come from the two team ranking fields through FootballService.getRanking
            // and are shown only while the ranking setting is on.
            if (settings.getRanking() == SettingConst.BTN_ON) {
                String html_left = FootballService.getRanking(bean.getHor());
                String html_right = FootballService.getRanking(bean.getAyr());

                holder.ranking_left.setText(html_left);
                holder.ranking_left.setVisibility(View.VISIBLE);

                holder.ranking_right.setText(html_right);
                holder.ranking_right.setVisibility(View.VISIBLE);
            } else {
                holder.ranking_left.setVisibility(View.GONE);
                holder.ranking_right.setVisibility(View.GONE);
            }

            // GONE rather than empty text, so a row without an official code keeps no space for
            // it.
            if (StringUtils.isNotNull(bean.getOfficialCode())) {
                holder.tv_official_code.setVisibility(View.VISIBLE);
                holder.tv_official_code.setText(bean.getOfficialCode());
            } else {
                holder.tv_official_code.setVisibility(View.GONE);
            }

            /** 人气值，大于9999显示热门图标**/
            if (bean.getViewers() > 9999) {
                // Counts above 9999 collapse to "9999+" in red with the hot gif: 12000 shows
                // "9999+", while 500 shows "500" in the other colour with the static icon.
                holder.tvViewerCount.setText("9999+");
                holder.tvViewerCount.setTextColor(Color.parseColor("#F26565"));
                holder.gifViewerHot.setVisibility(View.VISIBLE);
                holder.ivViewerCount.setVisibility(View.GONE);
            } else {
                holder.tvViewerCount.setText(bean.getViewers() + "");
                holder.tvViewerCount.setTextColor(Color.parseColor("#A0A7B6"));
                holder.ivViewerCount.setVisibility(View.VISIBLE);
                holder.gifViewerHot.setVisibility(View.GONE);
            }

            //主客队名称
            holder.team_left.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));
            // Both team names, the home one included, are capped at 100dp, converted to pixels for
            // the screen density.
            holder.team_right.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));
            holder.team_left.setText(bean.getH());
            holder.team_right.setText(bean.getA());

            // Any not-started status shows two gray dashes instead of whatever scores the bean
            // holds.
            if (FbUtils.isAllNoStart(bean.getS())) {
                holder.score_top.setText("-");
                holder.score_bottom.setText("-");
                holder.score_top.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
                holder.score_bottom.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
            } else {
                //全场比分
                holder.score_top.setText(bean.getHs() + "");
                holder.score_bottom.setText(bean.getAs() + "");
                holder.score_top.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_score_color));
                holder.score_bottom.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_score_color));
            }

            //红黄卡
            if (bean.getHr() == 0 || settings.getYellow() != SettingConst.BTN_ON) {
                // All four card badges, red as well as yellow, are gated by the yellow-card
                // setting, and a count of 0 hides its badge.
                holder.result_01.setVisibility(View.GONE);
            } else {
                holder.result_01.setText(bean.getHr() + "");
                holder.result_01.setVisibility(View.VISIBLE);
            }

            if (bean.getHy() == 0 || settings.getYellow() != SettingConst.BTN_ON) {
                holder.result_02.setVisibility(View.GONE);
            } else {
                holder.result_02.setText(bean.getHy() + "");
                holder.result_02.setVisibility(View.VISIBLE);
            }

            if (bean.getAy() == 0 || settings.getYellow() != SettingConst.BTN_ON) {
                holder.result_07.setVisibility(View.GONE);
            } else {
                holder.result_07.setText(bean.getAy() + "");
                holder.result_07.setVisibility(View.VISIBLE);
            }

            if (bean.getAr() == 0 || settings.getYellow() != SettingConst.BTN_ON) {
                holder.result_08.setVisibility(View.GONE);
            } else {
                holder.result_08.setText(bean.getAr() + "");
                holder.result_08.setVisibility(View.VISIBLE);
            }

            //直播状态
            if (MenuUtil.displayScoreListLive()) {//直播开关
                // Icon priority: the anchor avatar with its ring when the room has an image, else
                // the video icon when getIt() is 1 and MenuUtil.displayLive() is true, else the
                // green-foot icon when getIa() is 1, else nothing.
                if (bean.getRoom() != null && bean.getRoom().getImg() != null) {
                    //设置主播头像
                    ImageUtils.loadCircle(bean.getRoom().getImg(), R.drawable.icon_default_avatar, holder.live_status);
                    holder.live_status.setVisibility(View.VISIBLE);
                    //设置圆环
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
                    // INVISIBLE keeps the icon's space in the layout, unlike GONE.
                    holder.live_status.setVisibility(View.INVISIBLE);
                    holder.gif_anchor_bg.setVisibility(View.GONE);
                }
            } else {
                holder.live_status.setVisibility(View.INVISIBLE);
                holder.gif_anchor_bg.setVisibility(View.GONE);
            }

            //半场比分
            if (FbUtils.isAllNoStart(bean.getS())) {
                // Not-started rows hide both the half-time and the corner text; started rows build
                // e.g. "半1-0" from half scores 1 and 0.
                holder.score_half.setVisibility(View.GONE);
                holder.tv_corner_kick.setVisibility(View.GONE);
            } else {
                holder.score_half.setText("半" + bean.getHhs() + "-" + bean.getAhs());
                // Status 2 hides the half-time score even though its text is set; every other
                // started status shows it.
                if (bean.getS() == 2) {
                    holder.score_half.setVisibility(View.GONE);
                } else {
                    holder.score_half.setVisibility(View.VISIBLE);
                    holder.score_half.setText("半" + bean.getHhs() + "-" + bean.getAhs());
                }

                //角球
                if (settings.getCorner() == SettingConst.BTN_ON) {
                    holder.tv_corner_kick.setVisibility(View.VISIBLE);
                    holder.tv_corner_kick.setText("角" + bean.getHc() + "-" + bean.getAc());
                } else {
                    holder.tv_corner_kick.setVisibility(View.GONE);
                }
            }

            //底部通知比如VAR,加时赛,取消等等
            if (StringUtils.isNotNull(bean.getR())) {
                holder.title_bottom.setText(bean.getR());
                holder.title_bottom.setVisibility(View.VISIBLE);
            } else {
                holder.title_bottom.setVisibility(View.GONE);
            }

            ImageView collect = holder.collect;
            if (type == 1) {
                collect.setVisibility(View.GONE);//type为1时隐藏关注按钮
            } else {
                collect.setVisibility(View.VISIBLE);
            }
            // A followed match gets the filled icon and, when it has live events and the time-axis
            // setting is on, the timeline; unfollowed rows always hide the timeline.
            if (ScoreConst.CODE_ATTENTION_TRUE == bean.getCo()) {
                collect.setImageResource(R.mipmap.icon_fb_collect_pass);
                if (Utils.isNotEmpty(bean.getLiveState()) && settings.getShow_time_axis() == SettingConst.BTN_ON) {
                    holder.llCollectLayout.setVisibility(View.VISIBLE);
                    ImageUtils.load(bean.getHomeLogo(), holder.homeLogo);
                    ImageUtils.load(bean.getAwayLogo(), holder.awayLogo);
                    // Markers added on an earlier bind are removed first, because holders are
                    // reused and addView would otherwise stack them.
                    holder.rlHomeEventLayout.removeAllViews();
                    holder.rlAwayEventLayout.removeAllViews();
                    try {
                        int state = bean.getS();
                        // The bar spans 90 minutes: statuses 2 and 4 use the minute text, 3 sits
                        // at 45, 5, 7 and 8 at the end, others at 0; a non-numeric minute throws
                        // NumberFormatException, caught below, so no markers are drawn.
                        holder.timeSeekbar.setMax(90);
                        switch (state) {
                            case 2:
                            case 4:
                                holder.timeSeekbar.setProgress(Integer.parseInt(bean.getMinutes()));
                                break;
                            case 3:
                                holder.timeSeekbar.setProgress(45);
                                break;
                            case 5:
                            case 7:
                            case 8:
                                holder.timeSeekbar.setProgress(90);
                                break;
                            default:
                                holder.timeSeekbar.setProgress(0);
                                break;
                        }
                        for (int i = 0; i < bean.getLiveState().size(); i++) {
                            int position = bean.getLiveState().get(i).getPosition();
                            int time = bean.getLiveState().get(i).getTime();
                            // FbTextLiveEnum maps the event type to a drawable; 0 means no icon,
                            // so that event draws nothing.
                            int resource = FbTextLiveEnum.valueOf(bean.getLiveState().get(i).getType());
                            if (resource != 0) {
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UIUtil.dip2px(MyApp.getContext(), 10.0), UIUtil.dip2px(MyApp.getContext(), 10.0));
                                ImageView stateImageView = new ImageView(collect.getContext());
                                stateImageView.setImageResource(resource);
                                // Track width in pixels is the screen width minus 55dp: on a 990px
                                // track an event at minute 30 gets 990 * 30 / 90 = 330px of left
                                // margin, and minute 90 or later is pinned at 980px.
                                int maxValue = UIUtil.getScreenWidth(MyApp.getContext()) - UIUtil.dip2px(MyApp.getContext(), 55.0);
                                if (time < 90) {
                                    // COMPLEX_UNIT_PX returns the value unchanged, so the margin
                                    // is the pixel figure computed here, with the product taken
                                    // before the int division.
                                    layoutParams.leftMargin = (int) TypedValue.applyDimension(
                                            TypedValue.COMPLEX_UNIT_PX, maxValue * time / 90,
                                            collect.getResources().getDisplayMetrics());
                                } else {
                                    layoutParams.leftMargin = (int) TypedValue.applyDimension(
                                            TypedValue.COMPLEX_UNIT_PX, maxValue - 10,
                                            collect.getResources().getDisplayMetrics());
                                }
                                stateImageView.setLayoutParams(layoutParams);
                                // Position 1 goes to the home row and 2 to the away row; any other
                                // value drops the marker.
                                if (position == 1) {
                                    holder.rlHomeEventLayout.addView(stateImageView);
                                } else if (position == 2) {
                                    holder.rlAwayEventLayout.addView(stateImageView);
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
            // The state is read at tap time, so a followed bean sends a cancel request and any
            // other sends an add.
            collect.setOnClickListener(view -> {
                //根据当前状态确定是执行关注还是取消关注
                String url = HttpConst.ADDRESS_FOOTBALL_ATTENTION_ADD;
                // Snapshot of the state the request was based on, checked again when the reply is
                // applied.
                final int sentCo = bean.getCo();
                if (ScoreConst.CODE_ATTENTION_TRUE == sentCo) {
                    url = HttpConst.ADDRESS_FOOTBALL_ATTENTION_CANCEL;
                }
                // Without auto-login no request is sent and the login screen opens instead.
                if (LoginService.isAutoLogin()) {
                    new FootballService().addAttention(url, bean.getId(), new FootballService.AttentionCallback() {
                        @Override
                        public void result(int result) {
                            if (result == ResConst.RES_CODE_SUCCESS) {
                                // Posted to the main looper so the bean, the local
                                // AttentionService record and the icon all change on the main
                                // thread.
                                new Handler(MyApp.getContext().getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // If co changed after this request was sent, for example
                                        // because another toggle was already applied, this reply
                                        // is dropped so the state is not flipped twice.
                                        if (sentCo != bean.getCo()) {
                                            return;
                                        }
                                        if (ScoreConst.CODE_ATTENTION_TRUE == bean.getCo()) {
                                            bean.setCo(ScoreConst.CODE_ATTENTION_FALSE);//取消关注
                                            AttentionService.delete(bean.getId());
                                            collect.setImageResource(R.mipmap.icon_fb_collect_nor);
                                        } else {
                                            bean.setCo(ScoreConst.CODE_ATTENTION_TRUE);//关注
                                            collect.setImageResource(R.mipmap.icon_fb_collect_pass);
                                            AttentionService.insert(bean.getId());
                                        }
                                        // The position is the bean's place in the list when the
                                        // request completes, whatever the holder shows by then.
                                        int position = getAdapter().getItems().indexOf(bean);
                                        // indexOf returns -1 once the bean is no longer in the
                                        // adapter's list, and the host is then not notified.
                                        if (position >= 0) {
                                            onViewBinderInterface.onRefreshAttentionCount(position);
                                        }
                                    }
                                });
                            } else {
                                // On failure co, the icon and the local record all keep their
                                // previous values.
                                ViseLog.e("关注操作失败");
                            }
                        }
                    });
                } else {
                    LoginActivity.enterLogin(collect.getContext());
                }
            });
            holder.gif_anchor_bg.setOnClickListener(view -> {
                // Tapping the anchor ring opens match detail for this match id with the arguments
                // 1 and "直播".
                MatchDetailActivity.enterMatchDetailActivity(holder.gif_anchor_bg.getContext(), bean.getId(), 1, "直播");
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the host list: onIndexItemClick gets the tapped row's bean, and
     * onRefreshAttentionCount gets the adapter position once a follow change has been applied.
     */
    public interface OnViewBinderInterface {
        void onRefreshAttentionCount(int position);

        void onIndexItemClick(IndexResultBean bean);
    }
}

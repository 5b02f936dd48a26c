/*
 * Binds football match rows (ImdlScoreCorner) into a RecyclerView through MultiType's
 * ItemViewBinder. onCreateViewHolder inflates the row and the holder looks up its views and loads
 * the shared settings; onBindViewHolder then fills the row through initData. When a goal or
 * red-card event colors a team name, delayRefresh schedules a TimerTask on one shared Timer. That
 * task clears the event type after eight seconds and posts the row position to the handler, whose
 * notifyItemChanged rebinds the row without the color. A payload equal to REFRESH_TIME redraws
 * only the status and minute area, and onDestroyView must run when the page goes away so queued
 * messages are dropped and the timer stops.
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
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.score.football.entity.ImdlScoreCorner;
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

public class ImdlIndexViewBinder extends ItemViewBinder<ImdlScoreCorner, ImdlIndexViewBinder.IndexViewHolder> {
    /**
     * Payload marker checked in the three-argument onBindViewHolder. The int autoboxes to Integer
     * 16, so a caller must pass an Integer equal to it to get the minute-only rebind.
     */
    public static int REFRESH_TIME=16;//延时刷新
    /**
     * Created lazily by delayRefresh and shared by every row's highlight reset; cancelTimer
     * cancels it and sets it back to null.
     */
    private Timer eventTimer;
    /**
     * Assigned from SettingsService in each IndexViewHolder constructor; a holder always exists
     * before binding, so it is set before initData and setEventBg read it.
     */
    private FbSysSettings settings;
    /**
     * Holds only the most recently scheduled reset; earlier tasks stay queued on eventTimer until
     * they run or the timer is cancelled.
     */
    private TimerTask task;
    /**
     * Number of scheduled resets not yet handled: delayRefresh increments it, handleMessage
     * decrements it, and cancelTimer sets it to 0.
     */
    private int pendingRefresh;
    /**
     * A value of 1 hides the follow icon in initData.
     */
    int type;
    /**
     * When true, the league name is hidden and the time shows month, day, hour and minute instead
     * of only hour and minute.
     */
    private boolean isLeagueModel;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the binder. Messages
     * sent from the Timer thread are therefore handled there, and arg1 carries the adapter
     * position to redraw.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The position was captured when the reset was scheduled; if the list has since shrunk
            // below it, the notify is skipped.
            if (getAdapter().getItemCount() > msg.arg1) {
                getAdapter().notifyItemChanged(msg.arg1);
            }
            // The timer stops once no other highlight's reset is pending on it.
            if (--pendingRefresh <= 0) {
                // After cancelTimer nulls the timer, the next delayRefresh creates a fresh one.
                cancelTimer();
            }
        }
    };

    /**
     * Callbacks to the host: onRefreshFollow receives the holder position after a follow change
     * succeeds, and onItemClick receives the tapped row's item.
     */
    public interface OnImdlInterface{
        void onRefreshFollow(int position);
        void onItemClick(ImdlScoreCorner module);
    }

    OnImdlInterface onImdlInterface;


    public ImdlIndexViewBinder(int type, boolean isLeagueModel, OnImdlInterface onImdlInterface){
      this.type=type;
      this.onImdlInterface=onImdlInterface;
      this.isLeagueModel=isLeagueModel;
    }

    @Override
    public IndexViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View root = inflater.inflate(R.layout.listview_item_score_index_layout, parent, false);
        return new IndexViewHolder(root);
    }

    @Override
    public void onBindViewHolder(IndexViewHolder viewHolder, ImdlScoreCorner module) {
        initData(viewHolder,module);
        // The listener is set again on every full bind so it captures the item now shown, not the
        // one a recycled holder showed before.
        viewHolder.itemView.setOnClickListener(v->onImdlInterface.onItemClick(module));
    }

    @Override
    public void onBindViewHolder(IndexViewHolder holder, ImdlScoreCorner item, List<?> payloads) {
        // An empty payload list means a full bind; a payload other than REFRESH_TIME leaves the
        // row unchanged.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        }else if (payloads.get(0).equals(REFRESH_TIME)){
            setMinutes(holder,item);
        }
    }

    /**
     * 设置已开赛的状态文字和背景
     */
    private void setMinutes(IndexViewHolder viewHolder,ImdlScoreCorner module){
       // Status 2 or 4 shows the running minute text, the status gif and, when flagged, the plus
       // mark. Any other status shows CompEnum's text for that status and hides both; for example
       // s=3 shows CompEnum.getValueByKey(3).
       if (module.getS()==2||module.getS()==4){
           if (module.getPlus()==ScoreConst.PLUS_DISPLAY_TRUE){
               viewHolder.plus.setVisibility(View.VISIBLE);
           }else {
               viewHolder.plus.setVisibility(View.GONE);
           }
           viewHolder.round.setText(module.getMinutes());
           viewHolder.gif.setVisibility(View.VISIBLE);
           viewHolder.round.setTextColor(Color.parseColor("#F26565"));
       }else {
           //已结束/未开赛
           viewHolder.round.setText(CompEnum.getValueByKey(module.getS()));
           //未开赛，
           if (FbUtils.isNormalNoStart(module.getS())||module.getS()==8){
               // Normal not-started statuses and status 8 use the gray text color; the two
               // branches below use the fixed color string.
               viewHolder.round.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
           }
           //中途腰斩默认颜色
           else if (FbUtils.isExceptionNoStart(module.getS())){
               viewHolder.round.setTextColor(Color.parseColor("#F26565"));
           }
           //进行中
           else {
               viewHolder.round.setTextColor(Color.parseColor("#F26565"));
           }
           viewHolder.gif.setVisibility(View.GONE);
           viewHolder.plus.setVisibility(View.GONE);

       }

    }

    /**
     * 设置数据
     */
    private void initData(IndexViewHolder viewHolder, ImdlScoreCorner bean){
        // The whole bind runs inside one try. An exception, such as a time string shorter than 16
        // characters or a malformed color, is printed, and the views after that point keep
        // whatever a previous bind left in them.
        try{
            // Live icon order: a room with an image shows the avatar plus the anchor background;
            // otherwise it==1 with live display on shows the video icon; otherwise ia==1 shows the
            // green icon. INVISIBLE keeps the icon's space in the layout.
            if (MenuUtil.displayScoreListLive()){
                //当有主播信息时，优先显示主播信息
                if (bean.getRoom()!=null&&bean.getRoom().getImg()!=null){
                    viewHolder.live_status.setVisibility(View.VISIBLE);
                    ImageUtils.loadCircle(bean.getRoom().getImg(),R.drawable.icon_default_avatar,viewHolder.live_status);
                    viewHolder.gif_anchor_bg.setVisibility(View.VISIBLE);
                }else if (bean.getIt()==1&&MenuUtil.displayLive()){
                    viewHolder.live_status.setImageResource(R.drawable.score_live_video);
                    viewHolder.live_status.setVisibility(View.VISIBLE);
                    viewHolder.gif_anchor_bg.setVisibility(View.GONE);
                }else if (bean.getIa()==1){
                    viewHolder.live_status.setImageResource(R.mipmap.icon_fb_green_foot);
                    viewHolder.live_status.setVisibility(View.VISIBLE);
                    viewHolder.gif_anchor_bg.setVisibility(View.GONE);
                }else {
                    viewHolder.live_status.setVisibility(View.INVISIBLE);
                    viewHolder.gif_anchor_bg.setVisibility(View.GONE);
                }
            }else {
                viewHolder.live_status.setVisibility(View.INVISIBLE);
                viewHolder.gif_anchor_bg.setVisibility(View.GONE);
            }

            //联赛模式下隐藏联赛名称，时间展示月/日 时:分，普通模式展示联赛名称
            if (isLeagueModel){
                viewHolder.name.setVisibility(View.GONE);
                // For a time string laid out as yyyy-MM-dd HH:mm..., substring(5,16) gives "MM-dd
                // HH:mm" and substring(11,16) below gives "HH:mm".
                viewHolder.time.setText(bean.getMt().substring(5,16));
            }else {
                viewHolder.name.setText(bean.getL());
                viewHolder.name.setVisibility(View.VISIBLE);
                if (StringUtils.isNotNull(bean.getLeagueColor())) {
                    // Color.parseColor throws on a string it cannot parse, and the outer catch
                    // ends the bind there.
                    viewHolder.name.getShapeDrawableBuilder().setSolidColor(Color.parseColor(bean.getLeagueColor())).intoBackground();
                }
                viewHolder.time.setText(bean.getMt().substring(11,16));
            }


            // Also used by the REFRESH_TIME partial rebind, so the status area looks the same on
            // either path.
            setMinutes(viewHolder,bean);
            //排名
            if (settings.getRanking()==SettingConst.BTN_ON){
                String h_ranking=FootballService.getRanking(bean.getHor());
                String a_ranking=FootballService.getRanking(bean.getAyr());
                viewHolder.ranking_left.setText(h_ranking);
                viewHolder.ranking_left.setVisibility(View.VISIBLE);
                viewHolder.ranking_right.setText(a_ranking);
                viewHolder.ranking_right.setVisibility(View.VISIBLE);
            }else {
                viewHolder.ranking_left.setVisibility(View.GONE);
                viewHolder.ranking_right.setVisibility(View.GONE);
            }

            // The 100 dp cap is converted to pixels for the current display density.
            viewHolder.team_left.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));
            viewHolder.team_right.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));
            viewHolder.team_left.setText(bean.getH());
            viewHolder.team_right.setText(bean.getA());

            //比分
            if (FbUtils.isAllNoStart(bean.getS())){
                viewHolder.score_top.setText("-");
                viewHolder.score_bottom.setText("-");
                viewHolder.score_top.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
                viewHolder.score_bottom.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
            }else {
                // Appending "" turns the int into text; setText(int) would treat the number as a
                // string resource id.
                viewHolder.score_top.setText(bean.getHs()+"");
                viewHolder.score_bottom.setText(bean.getAs()+"");
                viewHolder.score_top.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_score_color));
                viewHolder.score_bottom.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_score_color));
            }
            //红黄牌，半场，
            if (bean.getHr()==0||settings.getYellow()!=SettingConst.BTN_ON){
                viewHolder.result_01.setVisibility(View.GONE);
            }else {
                viewHolder.result_01.setText(bean.getHr()+"");
                viewHolder.result_01.setVisibility(View.VISIBLE);
            }
            if (bean.getHy()==0||settings.getYellow()!=SettingConst.BTN_ON) {
                viewHolder.result_02.setVisibility(View.GONE);
            }else {
                viewHolder.result_02.setText(bean.getHy()+"");
                viewHolder.result_02.setVisibility(View.VISIBLE);
            }
            //官方代码
            if (StringUtils.isNotNull(bean.getOfficialCode())){
                viewHolder.tv_official_code.setVisibility(View.VISIBLE);
                viewHolder.tv_official_code.setText(bean.getOfficialCode());
            }else {
                viewHolder.tv_official_code.setVisibility(View.GONE);
            }

            // Half-time text is hidden before the start and while status is 2. Corner text appears
            // only for started matches when the corner setting is on.
            if (FbUtils.isAllNoStart(bean.getS())){
                viewHolder.score_half.setVisibility(View.GONE);
                viewHolder.tv_corner_kick.setVisibility(View.GONE);
            }else {
                viewHolder.score_half.setText("半"+bean.getHhs()+"-"+bean.getAhs());
                if (bean.getS()==2){
                    viewHolder.score_half.setVisibility(View.GONE);
                }else {
                    viewHolder.score_half.setVisibility(View.VISIBLE);
                    viewHolder.score_half.setText("半"+bean.getHhs()+"-"+bean.getAhs());
                }
                //是否显示角球比分 1显示
                if (settings.getCorner()==SettingConst.BTN_ON){
                    viewHolder.tv_corner_kick.setVisibility(View.VISIBLE);
                    viewHolder.tv_corner_kick.setText("角"+bean.getHc()+"-"+bean.getAc());
                }else {
                    viewHolder.tv_corner_kick.setVisibility(View.GONE);
                }
            }
            //观看人数
            if (bean.getViewers()>9999){
                viewHolder.tvViewerCount.setText("9999+");
                viewHolder.tvViewerCount.setTextColor(Color.parseColor("#F26565"));
                viewHolder.gifViewerHot.setVisibility(View.VISIBLE);
                viewHolder.ivViewerCount.setVisibility(View.GONE);
            }else {
                viewHolder.tvViewerCount.setText(""+bean.getViewers());
                viewHolder.tvViewerCount.setTextColor(Color.parseColor("#A0A7B6"));
                viewHolder.gifViewerHot.setVisibility(View.GONE);
                viewHolder.ivViewerCount.setVisibility(View.VISIBLE);
            }
            //黄牌/红牌
            if (bean.getAy()==0||settings.getYellow()!=SettingConst.BTN_ON){
                viewHolder.result_07.setVisibility(View.GONE);
            }else {
                viewHolder.result_07.setText(bean.getAy()+"");
                viewHolder.result_07.setVisibility(View.VISIBLE);
            }
            if (bean.getAr()==0||settings.getYellow()!=SettingConst.BTN_ON){
                viewHolder.result_08.setVisibility(View.GONE);
            }else {
                viewHolder.result_08.setText(bean.getAr()+"");
                viewHolder.result_08.setVisibility(View.VISIBLE);
            }
            //阶段说明
            if (StringUtils.isNotNull(bean.getR())){
                viewHolder.title_bottom.setText(bean.getR());
                viewHolder.title_bottom.setVisibility(View.VISIBLE);
            }else {
                viewHolder.title_bottom.setVisibility(View.GONE);
            }
            //关注
            ImageView collect = viewHolder.collect;
            // Recycled holders may carry the other visibility, so both branches set it explicitly.
            if (type == 1){
                //不显示收藏按钮
                collect.setVisibility(View.GONE);
            }else {
                collect.setVisibility(View.VISIBLE);
            }
            //事件背景颜色
            setEventBg(viewHolder,bean);

            //赛事时间轴
            if (ScoreConst.CODE_ATTENTION_TRUE == bean.getCo()){
                collect.setImageResource(R.mipmap.icon_fb_collect_pass);
                if (Utils.isNotEmpty(bean.getLiveState()) && settings.getShow_time_axis() == SettingConst.BTN_ON) {
                    viewHolder.llCollectLayout.setVisibility(View.VISIBLE);
                    ImageUtils.load(bean.getHomeLogo(), viewHolder.homeLogo);
                    ImageUtils.load(bean.getAwayLogo(), viewHolder.awayLogo);
                    // A recycled holder may still hold the previous match's markers, so both rows
                    // are emptied before new ones are added.
                    viewHolder.rlHomeEventLayout.removeAllViews();
                    viewHolder.rlAwayEventLayout.removeAllViews();
                    try {
                        int s = bean.getS();
                        // The bar spans 90. Status 2 or 4 uses the parsed minute, 3 uses 45, 5, 7
                        // or 8 use 90, and all others use 0. If the minute text is not a plain
                        // integer, parseInt throws and the inner catch skips every marker for this
                        // row.
                        viewHolder.timeSeekbar.setMax(90);
                        if (s == 2 || s== 4) {
                            viewHolder.timeSeekbar.setProgress(Integer.parseInt(bean.getMinutes()));
                        } else if (s == 3) { //中场
                            viewHolder.timeSeekbar.setProgress(45);
                        } else if (s == 5 || s == 7 || s== 8){
                            viewHolder.timeSeekbar.setProgress(90);
                        } else {
                            viewHolder.timeSeekbar.setProgress(0);
                        }
                        for (int i=0; i < bean.getLiveState().size(); i++) {
                            int position = bean.getLiveState().get(i).getPosition();
                            int length = bean.getLiveState().get(i).getTime();
                            int imageRes = FbTextLiveEnum.valueOf(bean.getLiveState().get(i).getType());
                            // Event types that FbTextLiveEnum maps to 0 get no marker.
                            if (imageRes == 0) {
                                continue;
                            }
                            RelativeLayout.LayoutParams layoutParams;
                            layoutParams = new RelativeLayout.LayoutParams(UIUtil.dip2px(MyApp.getContext(),10), UIUtil.dip2px(MyApp.getContext(),10));
                            ImageView child = new ImageView(collect.getContext());
                            child.setImageResource(imageRes);
                            // Markers are placed across the screen width minus 55 dp. For example,
                            // with width 1000 px and time 30 the margin is 1000*30/90 = 333 px
                            // after integer division. Times of 90 or more are placed at width-10.
                            // applyDimension with COMPLEX_UNIT_PX returns its value unchanged, so
                            // the margin stays in pixels.
                            int width = UIUtil.getScreenWidth(MyApp.getContext()) - UIUtil.dip2px(MyApp.getContext(),55);
                            if (length < 90){
                                layoutParams.leftMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, ((width * length) / 90),collect.getResources().getDisplayMetrics());
                            } else {
                                layoutParams.leftMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, width - 10,collect.getResources().getDisplayMetrics());
                            }

                            child.setLayoutParams(layoutParams);
                            // Position 1 goes to the home row and 2 to the away row; any other
                            // value leaves the marker unattached.
                            if (position == 1){
                                viewHolder.rlHomeEventLayout.addView(child);
                            } else if (position == 2) {
                                viewHolder.rlAwayEventLayout.addView(child);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    viewHolder.llCollectLayout.setVisibility(View.GONE);
                }
            }else {
                collect.setImageResource(R.mipmap.icon_fb_collect_nor);
                viewHolder.llCollectLayout.setVisibility(View.GONE);
            }

            // The request type is chosen from the follow flag at tap time, and sentCo records that
            // flag so the reply handler can see whether it changed in the meantime.
            collect.setOnClickListener(v->{
                final String attentionType;
                final int sentCo = bean.getCo();
                if (ScoreConst.CODE_ATTENTION_TRUE == bean.getCo()){
                    attentionType = HttpConst.ADDRESS_FOOTBALL_ATTENTION_CANCEL;
                }else {
                    attentionType = HttpConst.ADDRESS_FOOTBALL_ATTENTION_ADD;
                }
                // Users who are not logged in are sent to the login screen and no request is made.
                if (LoginService.isAutoLogin()){
                    // The result callback is posted to the main looper before it touches the item,
                    // the icon or the local attention store.
                    new FootballService().addAttention(attentionType, bean.getId(), (resultCode)->{
                        if (resultCode==ResConst.RES_CODE_SUCCESS){
                            new Handler(MyApp.getContext().getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // A reply to an earlier tap may have changed the flag
                                    // already.
                                    if (sentCo != bean.getCo()) {
                                        return;
                                    }
                                    // On success the flag is flipped, the local attention record
                                    // is deleted or inserted to match, the icon is swapped, and
                                    // the host is told the holder's position.
                                    if (ScoreConst.CODE_ATTENTION_TRUE == bean.getCo()){
                                        bean.setCo(ScoreConst.CODE_ATTENTION_FALSE);
                                        AttentionService.delete(bean.getId());
                                        collect.setImageResource(R.mipmap.icon_fb_collect_nor);
                                    }else {
                                        bean.setCo(ScoreConst.CODE_ATTENTION_TRUE);
                                        collect.setImageResource(R.mipmap.icon_fb_collect_pass);
                                        AttentionService.insert(bean.getId());
                                    }
                                    onImdlInterface.onRefreshFollow(getPosition(viewHolder));
                                }
                            });
                        }else {
                            ViseLog.e("关注操作失败");
                        }
                    });
                }else {
                    LoginActivity.enterLogin(collect.getContext());
                }
            });

            // Tapping the anchor background opens match detail for this match with the arguments 1
            // and "直播".
            viewHolder.gif_anchor_bg.setOnClickListener((v)->{
                MatchDetailActivity.enterMatchDetailActivity(viewHolder.gif_anchor_bg.getContext(), bean.getId(),1,"直播");
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setEventBg(IndexViewHolder viewHolder, ImdlScoreCorner bean) {
        viewHolder.team_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        viewHolder.team_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        // Range 1 highlights only followed matches; any other value highlights all matches. Both
        // team names start white, so an unfollowed match in range 1 keeps them white.
        if (settings.getRange() ==SettingConst.RANGE_ATTENTION) {
            ViseLog.i("背景色提示范围：关注的赛事");
            if (ScoreConst.CODE_ATTENTION_TRUE == bean.getCo()){
                ViseLog.i("背景色提示范围：已关注此赛事，提示背景色");
                setEventTeam(viewHolder,bean);
            }else {
                ViseLog.i("背景色提示范围：未关注此赛事，不提示背景色");
            }
        }else {
            setEventTeam(viewHolder,bean);
        }
    }


    /**
     * 背景颜色提示
     */
    private void setEventTeam(IndexViewHolder viewHolder, ImdlScoreCorner bean) {
        // For the home or away side, a goal or goal-cancel event paints the goal color and a red
        // card paints the red-card color, and both schedule a reset. Any other event type sets
        // eventTeam to 0 and whitens that name. After the timer clears the event type, the rebind
        // takes that branch, so the color goes away.
        if (bean.getEventTeam()==ScoreConst.EVENT_TEAM_HOME) {//主队
            if (bean.getEventType()==ScoreConst.EVENT_GOAL||bean.getEventType()==ScoreConst.EVENT_GOAL_CANCEL){//进球
                viewHolder.team_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.item_goal_ml2));
                delayRefresh(viewHolder,bean);
            }else if (bean.getEventType()==ScoreConst.EVENT_RED_CARD){//红卡
                viewHolder.team_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.item_redcard_ml));
                delayRefresh(viewHolder,bean);
            }else {
                bean.setEventTeam(0);
                viewHolder.team_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            }
        }else if (bean.getEventTeam()==ScoreConst.EVENT_TEAM_AWAY){//客队
            if (bean.getEventType()==ScoreConst.EVENT_GOAL||bean.getEventType()==ScoreConst.EVENT_GOAL_CANCEL){//进球
                viewHolder.team_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.item_goal_ml2));
                delayRefresh(viewHolder,bean);
            }else if (bean.getEventType()==ScoreConst.EVENT_RED_CARD){//红卡
                viewHolder.team_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.item_redcard_ml));
                delayRefresh(viewHolder,bean);
            }else {
                bean.setEventTeam(0);
                viewHolder.team_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            }
        }else {
            viewHolder.team_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            viewHolder.team_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        }
    }


    /**
     * 延时刷新
     */
    private void delayRefresh(IndexViewHolder viewHolder,  ImdlScoreCorner item){
        // An item whose event team is already 0 schedules nothing and does not raise
        // pendingRefresh.
        if (item.getEventTeam()==0)//恢复
            return;

        // The position is captured now; each full bind of a highlighted row schedules its own
        // reset and raises pendingRefresh by one.
        int position = getPosition(viewHolder);
        pendingRefresh++;
        task = new TimerTask() {
            @Override
            public void run() {
                try {
                    // This runs on the Timer thread, so it only clears the event type and sends a
                    // Message; the redraw happens in the handler.
                    item.setEventType(0);
                    ViseLog.i("背景颜色，执行定时器："+position);
                    Message message=new Message();
                    message.arg1=position;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Every highlight's reset is scheduled on one Timer thread; cancelTimer stops it after the
        // last pending redraw or on destroy.
        if (eventTimer == null) {
            eventTimer = new Timer();
        }
        // 8*1000 ms is an eight-second highlight.
        eventTimer.schedule(task, 8*1000);
    }


    /**
     * 关闭定时器
     */
    private void cancelTimer(){
        // Cancelling the Timer discards every task still scheduled on it, and zeroing
        // pendingRefresh lets the next delayRefresh start a fresh count.
        try {
            if (eventTimer!=null) {
                eventTimer.cancel();
                eventTimer=null;
            }
            if (task!=null) {
                task.cancel();
                task=null;
            }
            pendingRefresh = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面销毁时调用
     */
    public void onDestroyView(){
        // Removing callbacks and messages drops any queued redraws, and the handler is nulled
        // before the timer is stopped.
        if (handler!=null) {
            handler.removeCallbacksAndMessages(null);
            handler=null;
        }
        cancelTimer();
    }

    /**
     * Looks up each view once per inflated row, so binds reuse the references instead of searching
     * the layout again.
     */
    public class IndexViewHolder extends RecyclerView.ViewHolder {
        ImageView live_status,collect,ivViewerCount;//直播状态
        GifImageView gif_anchor_bg,gif,gifViewerHot;//gif_anchor_bg主播背景 gif 状态阶段gif gif_viewer_hot 观众火图标
        ShapeTextView name;
        TextView score_half,time,plus,round,ranking_left,ranking_right,result_01,result_02,tv_corner_kick,score_top,score_bottom;
        TextView result_07,result_08,tvViewerCount,title_bottom,tv_official_code;//title_bottom阶段说明  官方代码
        AutofitTextView team_left,team_right;//主客队名

        LinearLayout llCollectLayout;
        RelativeLayout rlHomeEventLayout, rlAwayEventLayout;
        ImageView homeLogo, awayLogo;
        SeekBar timeSeekbar;


        IndexViewHolder(View viewHolder) {
            super(viewHolder);
            live_status= viewHolder.findViewById(R.id.live_status);
            gif_anchor_bg= viewHolder.findViewById(R.id.gif_anchor_bg);
            collect= viewHolder.findViewById(R.id.collect);
            score_half= viewHolder.findViewById(R.id.score_half);
            name= viewHolder.findViewById(R.id.name);
            time= viewHolder.findViewById(R.id.time);
            plus= viewHolder.findViewById(R.id.plus);
            round= viewHolder.findViewById(R.id.round);
            ranking_left= viewHolder.findViewById(R.id.ranking_left);
            team_left= viewHolder.findViewById(R.id.team_left);
            ranking_right= viewHolder.findViewById(R.id.ranking_right);
            team_right= viewHolder.findViewById(R.id.team_right);
            tvViewerCount= viewHolder.findViewById(R.id.tv_fb_person);
            result_01= viewHolder.findViewById(R.id.result_01);
            result_02= viewHolder.findViewById(R.id.result_02);
            result_07= viewHolder.findViewById(R.id.result_07);
            result_08= viewHolder.findViewById(R.id.result_08);
            title_bottom= viewHolder.findViewById(R.id.title_bottom);
            gif= viewHolder.findViewById(R.id.gif);
            ivViewerCount= viewHolder.findViewById(R.id.iv_viewer_count);
            gifViewerHot= viewHolder.findViewById(R.id.gif_viewer_hot);
            tv_corner_kick= viewHolder.findViewById(R.id.tv_corner_kick);
            score_top= viewHolder.findViewById(R.id.score_top);
            score_bottom= viewHolder.findViewById(R.id.score_bottom);
            tv_official_code= viewHolder.findViewById(R.id.tv_official_code);
            // Every new holder reassigns the binder-wide settings, so all rows read the object
            // returned when the latest holder was created.
            settings= SettingsService.getSettings();

            llCollectLayout = viewHolder.findViewById(R.id.ll_collect_layout);
            rlHomeEventLayout = viewHolder.findViewById(R.id.rl_home_event_layout);
            rlAwayEventLayout = viewHolder.findViewById(R.id.rl_away_event_layout);
            homeLogo = viewHolder.findViewById(R.id.iv_home_logo);
            awayLogo = viewHolder.findViewById(R.id.iv_away_logo);
            timeSeekbar = viewHolder.findViewById(R.id.rate_time_seekbar);

        }
    }
}

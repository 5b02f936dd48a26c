/*
 * Renders a grouped match list: each group is one date, shown as a header with its date and
 * weekday, followed by one row per match. A full child bind fills the fields common to all
 * matches, then applies the football or basketball section layout, and finally colours a team name
 * for a goal or red card event. Colouring an event arms a single 8-second Timer, which resets the
 * match's event type and then posts the row's positions to the Handler, which rebinds that row. A
 * bind with a payload only refreshes the status and minute text.
 */
package com.selnolor.android.group.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.constant.ScoreConst;
import com.selnolor.android.commom.constant.SettingConst;
import com.selnolor.android.group.service.HotService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.score.football.entity.Imdl;
import com.selnolor.android.score.football.util.FbUtils;
import com.selnolor.android.score.hot.entity.HotCompRes;
import com.selnolor.android.score.settings.entity.FbSysSettings;
import com.selnolor.android.score.settings.service.SettingsService;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.MenuUtil;
import com.selnolor.android.utils.ResourceUtils;
import com.vise.log.ViseLog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GroupedListAdapter extends GroupedRecyclerViewAdapter2 {

    /**刷新时间*/
    public static int REFRESH_TIME = 32;

    /**
     * Each group holds one date and its matches; the field keeps the caller's list reference, so
     * clear() empties the caller's list as well.
     */
    protected List<HotCompRes.DataBean.ScheduleBeanX> mGroups;
    /**
     * Sport id written onto every match when isTotal is false; 1 takes the football path and any
     * other value takes the basketball path.
     */
    private int type;
    private boolean isTotal;
    /**
     * Positions of the child bound most recently; delayRefresh copies them into its task, which is
     * correct only because setEventBg runs inside that same bind.
     */
    private int groupPosition;
    private int childPosition;


    public GroupedListAdapter(Context context, List<HotCompRes.DataBean.ScheduleBeanX> groups,int type,boolean isTotal) {
        super(context);
        this.mGroups = groups;
        this.type=type;
        this.isTotal=isTotal;
    }

    @Override
    public int getGroupCount() {
        // A null group list shows as an empty list rather than failing.
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null schedule counts as zero rows; mGroups must be non-null here, which holds whenever
        // getGroupCount returned more than zero.
        List<Imdl> schedule = mGroups.get(groupPosition).getSchedule();
        return schedule == null ? 0 : schedule.size() ;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    public void clear() {
        // Needs a non-null list, and because the reference is shared, the list passed to the
        // constructor or setGroups is emptied too.
        this.mGroups.clear();
        notifyDataChanged();
    }

    public void setGroups(List<HotCompRes.DataBean.ScheduleBeanX> groups) {
        this.mGroups = groups;
        notifyDataChanged();
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.listview_item_hot_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.listview_item_hot_basketball;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        HotCompRes.DataBean.ScheduleBeanX group = mGroups.get(groupPosition);
        holder.setText(R.id.title_date,group.getDate()+" "+group.getWeek());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        Imdl imdl = mGroups.get(groupPosition).getSchedule().get(childPosition);
        this.groupPosition=groupPosition;
        this.childPosition=childPosition;
        // When the list mixes sports, each match keeps its own sport id; otherwise every match is
        // forced to this adapter's type.
        if (!isTotal){
            imdl.setSportId(type);
        }
        // The settings are read again on every full bind so that a changed highlight range applies
        // from the next bind; setEventBg reads this field.
        settings = SettingsService.getSettings();
        // The order matters: the common views are set first, the sport method then toggles its
        // sections, and the event background comes last because it may arm the reset timer.
        setCommonStyle(holder,  imdl);
        if (imdl.getSportId()==1){ //足球
            setFootBallStyle(holder,imdl);
        }else {//篮球
            setBasketBallStyle(holder,imdl);
        }
        setEventBg(holder,imdl);
    }

    /**活动颜色提示范围*/
    private FbSysSettings settings;

    /**
     * 通用样式
     * @param holder
     * @param imdl
     */
    private void setCommonStyle(BaseViewHolder holder,  Imdl imdl) {
        holder.setText(R.id.name, imdl.getL());
        // The cast requires the name view's background to be a GradientDrawable, and
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        GradientDrawable background = (GradientDrawable) holder.get(R.id.name).getBackground();
        if (StringUtils.isNotNull(imdl.getColor())){
            background.setColor(Color.parseColor(StringUtils.trim(imdl.getColor())));
        }else {
            background.setColor(ResourceUtils.getColorById(R.color.colorPrimary));
        }
        ImageUtils.load(MyApp.getContext(),imdl.getAwayLogo(),R.drawable.icon_team_default,holder.get(R.id.civ_guest_team_logo));
        ImageUtils.load(MyApp.getContext(),imdl.getHomeLogo(),R.drawable.icon_team_default,holder.get(R.id.civ_owner_team_logo));
        holder.setText(R.id.tv_guest_team_name, imdl.getA());
        holder.setText(R.id.tv_owner_team_name,  imdl.getH());
        // The match time must be at least 16 characters long; for a value shaped "yyyy-MM-dd
        // HH:mm:ss", indexes 11 to 15 give "HH:mm".
        holder.setText(R.id.time, imdl.getMt().substring(11,16));
        setMinutes(holder,imdl);//处理比赛分钟、gif、(统一)状态颜色
        // A match that has not started hides its whole score block instead of showing 0-0.
        if (HotService.isAllNoStart(imdl)){//不显示比分
            holder.get(R.id.ll_match_score).setVisibility(View.GONE);
        }else {
            holder.get(R.id.ll_match_score).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_owner_team_score, imdl.getHs() + "");//设置比分
            holder.setText(R.id.tv_guest_team_score, imdl.getAs() + "");//设置比分
        }
        if (imdl.getRe_num()>0){
            holder.get(R.id.tv_has_info).setVisibility(View.VISIBLE);
        }else {
            holder.get(R.id.tv_has_info).setVisibility(View.GONE);
        }
        // For example, 12000 viewers show "9999+" in red with the hot icon, while 9999 viewers
        // show "9999" in grey with the people icon.
        if (imdl.getViewers()>9999){
            holder.setText(R.id.tv_num_people,"9999+");
            holder.setTextColor(R.id.tv_num_people,ResourceUtils.getColorById(R.color.c_F26565));
            holder.setImageResource(R.id.iv_calc,R.mipmap.icon_hot_by_viewers);
        }else {
            holder.setText(R.id.tv_num_people,imdl.getViewers()+"");
            holder.setTextColor(R.id.tv_num_people,ResourceUtils.getColorById(R.color.c_A0A7B6));
            holder.setImageResource(R.id.iv_calc,R.mipmap.icon_multi_people);
        }
        //主播头像 / 视频图标
        CircleImageView civ_match_anchor = (CircleImageView) holder.get(R.id.civ_match_anchor);
        ImageView iv_match_video = (ImageView) holder.get(R.id.iv_match_video);
        // With live display on, a match that has a room shows the anchor avatar; otherwise it
        // shows the video icon, which uses the live image when getIt() is above zero.
        if (MenuUtil.displayScoreListLive()){
            if (imdl.getRoom()!=null){
                civ_match_anchor.setVisibility(View.VISIBLE);
                iv_match_video.setVisibility(View.GONE);
                ImageUtils.loadCircle(imdl.getRoom().getImg(),R.drawable.icon_default_avatar,civ_match_anchor);
            }else {
                civ_match_anchor.setVisibility(View.GONE);
                iv_match_video.setVisibility(View.VISIBLE);
                if (imdl.getIt()>0){
                    iv_match_video.setImageResource(R.drawable.score_live_video);
                }else {
                    iv_match_video.setImageResource(R.mipmap.icon_default_match_video);
                }
            }
        }else {
            civ_match_anchor.setVisibility(View.GONE);
            iv_match_video.setVisibility(View.GONE);
        }
    }

    private void setBasketBallStyle(BaseViewHolder holder, Imdl imdl) {
        // Every section is set explicitly in both directions because a holder may have last shown
        // a football row.
        holder.get(R.id.ll_half_score).setVisibility(View.GONE);//篮球-没有半场比分/角球
        holder.get(R.id.ll_corner_score).setVisibility(View.GONE);
        //篮球没有红黄牌
        holder.get(R.id.ll_match_red_and_yellow).setVisibility(View.GONE);
        holder.get(R.id.ll_owner_quarter).setVisibility(View.VISIBLE);
        holder.get(R.id.ll_guest_quarter).setVisibility(View.VISIBLE);
        // Each period is shown only if either side scored in it, so a 0-0 quarter or an unplayed
        // overtime stays hidden.
        if (imdl.getHomeOneScore()>0||imdl.getAwayOneScore()>0){ //第一节比分-- 只要有就显示
            holder.get(R.id.tv_owner_one_score).setVisibility(View.VISIBLE);
            holder.get(R.id.tv_guest_one_score).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_owner_one_score,imdl.getHomeOneScore()+"");
            holder.setText(R.id.tv_guest_one_score,imdl.getAwayOneScore()+"");
        }else {
            holder.get(R.id.tv_owner_one_score).setVisibility(View.GONE);
            holder.get(R.id.tv_guest_one_score).setVisibility(View.GONE);
        }

        if (imdl.getHomeTwoScore()>0||imdl.getAwayTwoScore()>0){ //第二节比分
            holder.get(R.id.tv_owner_two_score).setVisibility(View.VISIBLE);
            holder.get(R.id.tv_guest_two_score).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_owner_two_score,imdl.getHomeTwoScore()+"");
            holder.setText(R.id.tv_guest_two_score,imdl.getAwayTwoScore()+"");
        }else {
            holder.get(R.id.tv_owner_two_score).setVisibility(View.GONE);
            holder.get(R.id.tv_guest_two_score).setVisibility(View.GONE);
        }

        if (imdl.getHomeThreeScore()>0||imdl.getAwayThreeScore()>0){ //第三节比分
            holder.get(R.id.tv_owner_three_score).setVisibility(View.VISIBLE);
            holder.get(R.id.tv_guest_three_score).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_owner_three_score,imdl.getHomeThreeScore()+"");
            holder.setText(R.id.tv_guest_three_score,imdl.getAwayThreeScore()+"");
        }else {
            holder.get(R.id.tv_owner_three_score).setVisibility(View.GONE);
            holder.get(R.id.tv_guest_three_score).setVisibility(View.GONE);
        }

        if (imdl.getHomeFourScore()>0||imdl.getAwayFourScore()>0){ //第四节比分
            holder.get(R.id.tv_owner_four_score).setVisibility(View.VISIBLE);
            holder.get(R.id.tv_guest_four_score).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_owner_four_score,imdl.getHomeFourScore()+"");
            holder.setText(R.id.tv_guest_four_score,imdl.getAwayFourScore()+"");
        }else {
            holder.get(R.id.tv_owner_four_score).setVisibility(View.GONE);
            holder.get(R.id.tv_guest_four_score).setVisibility(View.GONE);
        }

        if (imdl.getHomeAddScore()>0||imdl.getAwayAddScore()>0){ //加时比分
            holder.get(R.id.tv_owner_ot_score).setVisibility(View.VISIBLE);
            holder.get(R.id.tv_guest_ot_score).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_owner_ot_score,imdl.getHomeAddScore()+"");
            holder.setText(R.id.tv_guest_ot_score,imdl.getAwayAddScore()+"");
        }else {
            holder.get(R.id.tv_owner_ot_score).setVisibility(View.GONE);
            holder.get(R.id.tv_guest_ot_score).setVisibility(View.GONE);
        }

    }

    /**
     * 设置足球特有的图标样式
     * @param holder
     * @param imdl
     */
    private void setFootBallStyle(BaseViewHolder holder, Imdl imdl) {
        // These quarter rows are the basketball sections; football hides them in case the holder
        // last showed a basketball match.
        holder.get(R.id.ll_owner_quarter).setVisibility(View.GONE);//足球没有节次比分
        holder.get(R.id.ll_guest_quarter).setVisibility(View.GONE);
        //足球角球半场:未开赛不显示，状态2只显示角球，否则都显示
        if (HotService.isAllNoStart(imdl)){
            holder.get(R.id.ll_half_score).setVisibility(View.GONE);
            holder.get(R.id.ll_corner_score).setVisibility(View.GONE);
        }else if (imdl.getS()==2){//只显示全场角球
            holder.get(R.id.ll_half_score).setVisibility(View.GONE);
            holder.get(R.id.ll_corner_score).setVisibility(View.VISIBLE);
            //全场角球比分
            holder.setText(R.id.tv_corner_score,"角"+imdl.getHc()+"-"+imdl.getAc());
        }else {//显示半场、角球
            holder.get(R.id.ll_half_score).setVisibility(View.VISIBLE);
            holder.get(R.id.ll_corner_score).setVisibility(View.VISIBLE);
            //全场角球比分
            holder.setText(R.id.tv_corner_score,"角"+imdl.getHc()+"-"+imdl.getAc());
            //半场比分
            holder.setText(R.id.tv_half_score,"半"+imdl.getHhs()+"-"+imdl.getAhs());
        }
        // The section is made visible first and hidden again for a match that has not started, so
        // it ends in the right state whatever the holder showed before.
        holder.get(R.id.ll_match_red_and_yellow).setVisibility(View.VISIBLE);
        //未开赛图标都不显示
        if (HotService.isAllNoStart(imdl)){
            holder.get(R.id.ll_match_red_and_yellow).setVisibility(View.GONE);
        }else {
            //红黄牌：只显示数量大于0的
            if (imdl.getHr()>0){
                // Each card count is shown only when above zero, so a side with no red cards hides
                // that badge entirely.
                holder.get(R.id.tv_owner_red_num).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_owner_red_num, imdl.getHr()+"");
            }else {
                holder.get(R.id.tv_owner_red_num).setVisibility(View.GONE);
            }
            if (imdl.getHy()>0){
                holder.get(R.id.tv_owner_yellow_num).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_owner_yellow_num, imdl.getHy()+"");
            }else {
                holder.get(R.id.tv_owner_yellow_num).setVisibility(View.GONE);
            }
            if (imdl.getAr()>0){
                holder.get(R.id.tv_guest_red_num).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_guest_red_num, imdl.getAr()+"");
            }else {
                holder.get(R.id.tv_guest_red_num).setVisibility(View.GONE);
            }
            if (imdl.getAy()>0){
                holder.get(R.id.tv_guest_yellow_num).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_guest_yellow_num, imdl.getAy()+"");
            }else {
                holder.get(R.id.tv_guest_yellow_num).setVisibility(View.GONE);
            }
        }
    }



    /**
     * 更新时间
     * @param holder
     * @param payloadsGroup
     */
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition, List<Object> payloadsGroup) {
        Imdl item =mGroups.get(groupPosition).getSchedule().get(childPosition);
        // A non-empty payload means only the clock or status changed, so only setMinutes runs;
        // images, scores and the event colour are left alone and no timer is armed.
        if (payloadsGroup != null && !payloadsGroup.isEmpty()){
            setTime(holder, item);
        }else {
            this.onBindChildViewHolder(holder, groupPosition, childPosition);
        }
    }

    private void setTime(BaseViewHolder holder, Imdl item) {
        setMinutes(holder,item);
    }


    /**
     * Built with the no-argument constructor, the Handler uses the looper of the thread that
     * creates the adapter, so notifyChildChanged runs there instead of on the Timer thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 and arg2 carry the group and child positions captured when the timer was armed;
            // the rebind then sees event type 0, and setEventTeam clears the event team and paints
            // the name white.
            notifyChildChanged(msg.arg1,msg.arg2);
            // Clearing the task here is what lets the next event arm a new timer.
            cancelTimer();
        }
    };

    /**
     * 8秒后恢复事件类型并刷新该item的背景色
     * @param holder
     */
    private void delayRefresh(BaseViewHolder holder, Imdl item) {
        ViseLog.i("背景颜色，进入定时器前："+ groupPosition +" , "+ childPosition);
        //无事件或已有定时任务时不再启动
        if (item.getEventTeam()==0){
            return;
        }
        // Only one reset can be pending at a time; an event on another row meanwhile arms nothing,
        // and its colour stays until that row is bound again after this task has fired.
        if (task!=null){
            return;
        }
        // The positions are copied to locals because the fields change with every bind during the
        // 8-second wait.
        int groupPosition_timer= groupPosition;
        int childPosition_timer= childPosition;
        task = new TimerTask() {
            @Override
            public void run() {
                try {
                    // This runs on the Timer thread, so only the model is changed here, and the
                    // view update goes through the Handler.
                    item.setEventType(0);//恢复
                    ViseLog.i("背景颜色，执行定时器："+ groupPosition_timer +" , "+ childPosition_timer);
                    Message msg = new Message();
                    msg.arg1= groupPosition_timer;
                    msg.arg2= childPosition_timer;
                    handler.sendMessage(msg);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        eventTimer = new Timer();
        // This is a one-shot delay of 8000 ms on a new Timer, which is cancelled in cancelTimer
        // once the message is handled.
        eventTimer.schedule(task,8000);
    }


    /**此处eventTimer为外部定时器，task为其内执行任务*/
    private Timer eventTimer;
    private TimerTask task;


    private void cancelTimer() {
        try {
            if (eventTimer != null) {
                // Cancelling the Timer ends its background thread; setting both fields to null is
                // the idle state that delayRefresh checks before arming.
                eventTimer.cancel();
                eventTimer = null;
            }
            if (task != null) {
                task.cancel();
                task = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**  设置足球、篮球的"状态"文本 */
    private void setMinutes(BaseViewHolder holder, Imdl imdl) {
        // In-progress matches show the running time in the match colour; every other state shows a
        // status word.
        if (HotService.isStarting(imdl)){
            // The plus marker appears only when the match's plus flag equals PLUS_DISPLAY_TRUE.
            if (imdl.getPlus()==ScoreConst.PLUS_DISPLAY_TRUE){
                holder.setVisible(R.id.plus,View.VISIBLE);
            }else {
                holder.setVisible(R.id.plus,View.GONE);
            }
            holder.setText(R.id.round, HotService.getTime(imdl));
            // The animated marker is shown only for football, and only when the status passes
            // isStarting_no_center.
            if (imdl.getSportId()==1&& FbUtils.isStarting_no_center(imdl.getS())){
                holder.setVisible(R.id.gif,View.VISIBLE);
            }else {
                holder.setVisible(R.id.gif,View.GONE);
            }
            holder.setTextColor(R.id.round, MyApp.getContext().getResources().getColor(R.color.information_comp));
        }else {//未开赛、完场、异常
            // When the match is not in progress, the status text is grey for a normal match that
            // has not started and red for an exception and for every other state.
            holder.setText(R.id.round, HotService.getStatus(imdl));
            if (HotService.isNormalNoStart(imdl)){
                holder.setTextColor(R.id.round, MyApp.getContext().getResources().getColor(R.color.text_gray));
            }else if (HotService.isExceptionNoStart(imdl)){
                holder.setTextColor(R.id.round, MyApp.getContext().getResources().getColor(R.color.red_mile3));
            }else {
                holder.setTextColor(R.id.round, MyApp.getContext().getResources().getColor(R.color.red_mile3));
            }
            // The animated marker and plus are hidden here so that a holder reused from a live row
            // does not keep them.
            holder.setVisible(R.id.gif,View.GONE);
            holder.setVisible(R.id.plus,View.GONE);
        }
    }


    private void setEventBg(BaseViewHolder holder, Imdl imdl) {
        // Both names are reset to white first because holders are recycled and would otherwise
        // keep the last row's event colour.
        holder.setBackgroundColor(R.id.tv_owner_team_name,MyApp.getContext().getResources().getColor(R.color.white));
        holder.setBackgroundColor(R.id.tv_guest_team_name,MyApp.getContext().getResources().getColor(R.color.white));
        // With RANGE_ATTENTION, only followed matches, whose co equals CODE_ATTENTION_TRUE, are
        // coloured; any other range colours every match.
        if (settings.getRange()==SettingConst.RANGE_ATTENTION){
            //只有关注的赛事才提示颜色
            ViseLog.i("背景色提示范围：关注的赛事");
            if (ScoreConst.CODE_ATTENTION_TRUE==imdl.getCo()){    //已关注
                ViseLog.i("背景色提示范围：已关注此赛事，提示背景色");
                setEventTeam(holder,imdl);
            }else {
                ViseLog.i("背景色提示范围：未关注此赛事，不提示背景色");
            }
        }else {
            //所有赛事都提示颜色
            setEventTeam(holder,imdl);
        }
    }

    /**
     * 事件类型1、50为进球，4为红卡，其余恢复白色背景
     * @param holder
     * @param imdl
     */
    private void setEventTeam(BaseViewHolder holder, Imdl imdl) {
        // Only the side that had the event is coloured; the other name keeps the white set in
        // setEventBg.
        if (imdl.getEventTeam()==ScoreConst.EVENT_TEAM_HOME){//主队有事件
            if (imdl.getEventType()==ScoreConst.EVENT_GOAL || imdl.getEventType()==ScoreConst.EVENT_GOAL_CANCEL){
                holder.setBackgroundColor(R.id.tv_owner_team_name,MyApp.getContext().getResources().getColor(R.color.item_goal_ml2));
                delayRefresh(holder,imdl);
            }else if (imdl.getEventType()==ScoreConst.EVENT_RED_CARD){//红卡
                holder.setBackgroundColor(R.id.tv_owner_team_name,MyApp.getContext().getResources().getColor(R.color.item_redcard_ml));
                delayRefresh(holder,imdl);
            }else {
                // Any other event type clears the event team, so later binds and delayRefresh
                // treat the match as having no event.
                imdl.setEventTeam(0);
                holder.setBackgroundColor(R.id.tv_owner_team_name,MyApp.getContext().getResources().getColor(R.color.white));
            }
        }else if (imdl.getEventTeam()==ScoreConst.EVENT_TEAM_AWAY){//客队有事件
            if (imdl.getEventType()==ScoreConst.EVENT_GOAL || imdl.getEventType()==ScoreConst.EVENT_GOAL_CANCEL){
                holder.setBackgroundColor(R.id.tv_guest_team_name,MyApp.getContext().getResources().getColor(R.color.item_goal_ml2));
                delayRefresh(holder,imdl);
            }else if (imdl.getEventType()==ScoreConst.EVENT_RED_CARD){//红卡
                holder.setBackgroundColor(R.id.tv_guest_team_name,MyApp.getContext().getResources().getColor(R.color.item_redcard_ml));
                delayRefresh(holder,imdl);
            }else {
                imdl.setEventTeam(0);
                holder.setBackgroundColor(R.id.tv_guest_team_name,MyApp.getContext().getResources().getColor(R.color.white));
            }
        }else {
            holder.setBackgroundColor(R.id.tv_owner_team_name,MyApp.getContext().getResources().getColor(R.color.white));
            holder.setBackgroundColor(R.id.tv_guest_team_name,MyApp.getContext().getResources().getColor(R.color.white));
        }
    }

    /**
     * Returns the name followed by num copies of one character, for example ("A", 3) gives "A"
     * plus three of them; a num of zero or less returns the name unchanged.
     */
    private String createLongTeamName(String teamName, int num) {
        StringBuilder stringBuilder = new StringBuilder(teamName);
        for (int i=0;i<num;i++){
            stringBuilder.append("长");
        }
        return stringBuilder.toString();
    }

}

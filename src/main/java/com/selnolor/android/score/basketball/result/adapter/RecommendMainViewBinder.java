/*
 * Binds a plan card with an expert header, plan details, up to two matches, a toggle for more
 * plans and a nested list of further plans. The nested list is drawn by RecommendChildViewBinder
 * through a MultiTypeAdapter that each holder owns. Each bind stores the adapter position in view
 * tags and installs click listeners, and each listener reports that position to the callback. The
 * whole card reports the plan id, and the list, expert and toggle areas report their layout ids.
 * Whether the card appears expanded comes only from the bean's hasMore, showMore and moreRes
 * fields, which this binder reads but never changes. The tab number given at construction chooses
 * which rate the expert header shows.
 */
package com.selnolor.android.score.basketball.result.adapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.util.RecycleViewUtil;
import com.selnolor.android.mine.expert.detail.activity.PlanDetailActivity;
import com.selnolor.android.mine.expert.service.ExpertService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.recommend.entity.RecListBean;
import com.selnolor.android.recommend.service.RecommendService;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendMainViewBinder extends ItemViewBinder<RecListBean, RecommendMainViewBinder.UIViewHolder> {
    private OnViewBinderInterface onViewBinderInterface;
    /**
     * A value of 4 makes the header show the seven-match hit rate. Any other value shows the
     * weekly repay rate.
     */
    private int mTabNum;


    public interface OnViewBinderInterface {
        /**
         * The id argument carries either the plan id, from a tap on the whole card, or one of
         * R.id.layout_list, R.id.layout_expert or R.id.layout_more, from a tap on that area.
         */
        void onItemClick(int pos, int id);
    }

    public RecommendMainViewBinder(int tabNum, OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
        this.mTabNum = tabNum;

    }

    @Override
    public @NonNull
    UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.rv_item_recommend_main2, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder viewHolder, @NonNull RecListBean item) {
        // The position is read once per bind, and every listener below closes over it. A listener
        // reports this value until the holder is bound again.
        int p = getPosition(viewHolder);
        initData(viewHolder, item);

        // This call sits outside initData's try, so an exception from it reaches the caller
        // instead of being printed.
        initMoreRecycleView(viewHolder, item);

        // The tags hold the same position, and the expert and more listeners cast their view's tag
        // back to int when tapped.
        viewHolder.itemView.setTag(p);
        viewHolder.layout_list.setTag(p);
        viewHolder.layout_expert.setTag(p);
        viewHolder.layout_more.setTag(p);
        viewHolder.itemView.setOnClickListener(v -> {
            onViewBinderInterface.onItemClick(p, item.getId());
        });


    }

    private void initData(UIViewHolder viewHolder, RecListBean bean) {
        try {
            // The expert block is filled only when StringUtils reports a name. Otherwise the whole
            // layout is hidden and its child views keep their earlier contents.
            if (StringUtils.isNotNull(bean.getExpertName())) {
                ImageUtils.loadCircle(MyApp.getContext(), bean.getExpertPic(), R.mipmap.my_nor_head, viewHolder.icon);
                viewHolder.name.setText(bean.getExpertName());
                // A hit count of 0 hides the badge. Otherwise it reads total, then the separator,
                // then hits, so 7 and 5 give "7中5".
                if (bean.getSevenDayHit() == 0){
                    viewHolder.blueText.setVisibility(View.GONE);
                } else {
                    viewHolder.blueText.setText( bean.getSevenDayTotal() + "中" + bean.getSevenDayHit()  );
                    viewHolder.blueText.setVisibility(View.VISIBLE);
                }

                // RecommendService.isRedShow decides from maxHit whether the streak badge appears.
                // A maxHit of 4 shows "4连红".
                if (!RecommendService.isRedShow(bean.getMaxHit()) ) {
                    viewHolder.redText.setVisibility(View.GONE);
                } else {
                    viewHolder.redText.setText(bean.getMaxHit() + "连红");
                    viewHolder.redText.setVisibility(View.VISIBLE);
                }

                // The label starts as the weekly text and only tab 4 replaces it. With tab 4, a
                // sevenDayHitRate of 60 shows "60%".
                String s = "周盈利率";
                if (mTabNum == 4){
                    s = "7场命中率";
                    viewHolder.huibaolu_val.setText(bean.getSevenDayHitRate() + "%");
                } else {
                    viewHolder.huibaolu_val.setText(bean.getSevenRepayRate() + "%");
                }
                viewHolder.huibaolu_des.setText(s);
                viewHolder.layout_expert.setVisibility(View.VISIBLE);
            } else {
                viewHolder.layout_expert.setVisibility(View.GONE);
            }


            viewHolder.chuan.setText(ExpertService.getLotType(bean.getType(), bean.getLotType()));
            viewHolder.dateTime.setText(DateUtils.long2Date(bean.getMatchTime()));
            viewHolder.eyes_val.setText(bean.getReads() + "");
            if (bean.getFree() == 1) {
                viewHolder.bi_val.setText("免费");
                viewHolder.bi_img.setVisibility(View.GONE);
            } else {
                viewHolder.bi_val.setText(ExpertService.formatDouble(bean.getPrice()) + "币");
                viewHolder.bi_img.setVisibility(View.VISIBLE);
            }
            if (StringUtils.isNotNull(bean.getTitle())) {
                // Unlike the child rows, the full title is set with no line limit.
                viewHolder.des.setText(bean.getTitle());
                viewHolder.des.setVisibility(View.VISIBLE);
            } else {
                viewHolder.des.setText("");
                viewHolder.des.setVisibility(View.GONE);
            }
            // This runs inside the try before the event views. If binding throws earlier, the
            // sub-area listeners and toggle from the holder's previous bind stay in place.
            setItemClick(viewHolder, bean, getPosition(viewHolder));
            // With no events, the top match texts are cleared and the bottom row is hidden before
            // returning. The top score label keeps the color and typeface it had before.
            if (bean.getEvents() == null || bean.getEvents().isEmpty()) {
                viewHolder.teamName_top.setText("");
                viewHolder.homeName_top.setText("");
                viewHolder.vs_top.setText("");
                viewHolder.awayName_top.setText("");
                viewHolder.layout_bottom.setVisibility(View.GONE);
                return;
            }
            viewHolder.teamName_top.setText(bean.getEvents().get(0).getLeagueName());
            viewHolder.homeName_top.setText(bean.getEvents().get(0).getHome());
            // Finished statuses 2 and 3 show a red bold home-away score. Other statuses set "vs"
            // in gray at normal weight, taken from resources rather than from captured defaults.
            if (bean.getStatus() == 2 || bean.getStatus() == 3) {
                viewHolder.vs_top.setText(bean.getEvents().get(0).getHomeScore() + "-" + bean.getEvents().get(0).getAwayScore());
                viewHolder.vs_top.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_ml2));
                viewHolder.vs_top.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                viewHolder.vs_top.setText("vs");
                viewHolder.vs_top.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
                viewHolder.vs_top.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            viewHolder.awayName_top.setText(bean.getEvents().get(0).getAway());
            // The bottom row appears only when a second event exists. Any events after index 1 are
            // ignored.
            if (bean.getEvents().size() > 1) {
                viewHolder.teamName_bottom.setText(bean.getEvents().get(1).getLeagueName());
                viewHolder.homeName_bottom.setText(bean.getEvents().get(1).getHome());
                if (bean.getStatus() == 2 || bean.getStatus() == 3) {
                    viewHolder.vs_bottom.setText(bean.getEvents().get(1).getHomeScore() + "-" + bean.getEvents().get(1).getAwayScore());
                    viewHolder.vs_bottom.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_ml2));
                    viewHolder.vs_bottom.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    viewHolder.vs_bottom.setText("vs");
                    viewHolder.vs_bottom.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
                    viewHolder.vs_bottom.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                viewHolder.awayName_bottom.setText(bean.getEvents().get(1).getAway());
                viewHolder.layout_bottom.setVisibility(View.VISIBLE);
            } else {
                viewHolder.layout_bottom.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initMoreRecycleView(UIViewHolder viewHolder, RecListBean item) {

        // The nested list is hidden if any link in moreRes to data to recList is missing or empty,
        // or if showMore is false. moreList keeps its old entries in that case.
        if (item.getMoreRes() == null || !item.getShowMore() ||
                item.getMoreRes().getData() == null ||
                item.getMoreRes().getData().getRecList() == null ||
                item.getMoreRes().getData().getRecList().size() == 0) {
            viewHolder.recycler_view_more.setVisibility(View.GONE);
            return;
        }

        // The nested adapter was handed this same list object in the holder constructor, so it is
        // refilled in place and then the adapter is notified.
        viewHolder.moreList.clear();
        viewHolder.moreList.addAll(item.getMoreRes().getData().getRecList());
        viewHolder.adapter.notifyDataSetChanged();
        viewHolder.recycler_view_more.setVisibility(View.VISIBLE);
    }


    /**
     * The listeners are rebuilt on each bind so that they capture the current position. Each one
     * checks the callback for null before calling it.
     */
    private void setItemClick(UIViewHolder holder, RecListBean bean, int pos) {

        holder.layout_list.setOnClickListener(view -> {
            if (onViewBinderInterface != null) {
                onViewBinderInterface.onItemClick(pos, R.id.layout_list);
            }

        });
        holder.layout_expert.setOnClickListener(view -> {
            if (onViewBinderInterface != null) {
                int index = (int) view.getTag();
                onViewBinderInterface.onItemClick(pos, R.id.layout_expert);
            }

        });

        // This updates the toggle's label, icon and height before its listener is attached.
        more(holder, pos, bean);
        holder.layout_more.setOnClickListener(view -> {
            if (onViewBinderInterface != null) {
                int index = (int) view.getTag();
                onViewBinderInterface.onItemClick(pos, R.id.layout_more);
            }

        });

    }

    private void more(UIViewHolder holder, int pos, RecListBean bean) {
        // The toggle appears only when hasMore equals 1. The label switches to the collapse text
        // when moreRes is set and showMore is true, which checks fewer fields than
        // initMoreRecycleView does.
        if (bean.getHasMore() == 1) {
            Drawable drawable = null;
            if (bean.getMoreRes() != null && bean.getShowMore()) {
                holder.more.setText("收起");
                drawable = MyApp.getContext().getResources().getDrawable(R.drawable.icon_plan_closed);
            } else {
                holder.more.setText("更多方案");
                drawable = MyApp.getContext().getResources().getDrawable(R.drawable.icon_plan_expand);
            }

            // setCompoundDrawables draws a drawable using its bounds, so these are set to its
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.more.setCompoundDrawables(null, null, drawable, null);

            ViewGroup.LayoutParams lparams = holder.more.getLayoutParams();
            // AppUtil.dp2px turns 38 dp into pixels so the toggle height scales with screen
            // density.
            lparams.height = AppUtil.dp2px(MyApp.getContext(), 38);
            holder.more.setLayoutParams(lparams);

            holder.more.setVisibility(View.VISIBLE);
        } else {
            // Without more plans, the toggle shrinks to 16 dp and becomes INVISIBLE rather than
            // GONE, so the card keeps that gap at its end.
            ViewGroup.LayoutParams lparams = holder.more.getLayoutParams();
            lparams.height = AppUtil.dp2px(MyApp.getContext(), 16);
            holder.more.setLayoutParams(lparams);

            holder.more.setCompoundDrawables(null, null, null, null);
            holder.more.setVisibility(View.INVISIBLE);
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout_expert;
        LinearLayout layout_list;
        RecyclerView recycler_view_more;
        /**
         * The holder owns this list, and the nested adapter reads it directly. It is refilled in
         * initMoreRecycleView and never replaced.
         */
        List<RecListBean> moreList = new ArrayList<>();
        MultiTypeAdapter adapter;
        View more_space;

        TextView eyes_val;

        View line_vertical2;
        RelativeLayout layout_bottom;
        RelativeLayout layout_more;
        TextView more;

        ImageView icon;
        TextView name;
        ImageView grade;
        TextView blueText;
        TextView redText;
        TextView huibaolu_val;
        TextView huibaolu_des;


        TextView chuan;
        TextView dateTime;
        ImageView bi_img;
        TextView bi_val;
        TextView teamName_top;
        TextView homeName_top;
        TextView vs_top;
        TextView awayName_top;

        TextView teamName_bottom;
        TextView homeName_bottom;
        TextView vs_bottom;
        TextView awayName_bottom;

        TextView des;

        UIViewHolder(View itemView) {
            super(itemView);

            recycler_view_more = itemView.findViewById(R.id.recycler_view_more);
            RecycleViewUtil.setLinearLayoutVertical(recycler_view_more);
            adapter = new MultiTypeAdapter();
            // Each holder registers its own child binder. A tap on a child row starts
            // PlanDetailActivity from the app's current activity and passes the child plan's code
            // as the "code" extra.
            adapter.register(RecListBean.class, new RecommendChildViewBinder(bean -> {

                Intent intent = new Intent(MyApp.getContext().getCurrentActivity(), PlanDetailActivity.class);
                intent.putExtra("code", bean.getCode());
                MyApp.getContext().getCurrentActivity().startActivity(intent);

            }));
            recycler_view_more.setAdapter(adapter);
            adapter.setItems(moreList);
            adapter.notifyDataSetChanged();


            more_space = itemView.findViewById(R.id.more_space);

            eyes_val = itemView.findViewById(R.id.eyes_val);
            layout_expert = itemView.findViewById(R.id.layout_expert);
            layout_list = itemView.findViewById(R.id.layout_list);

            line_vertical2 = itemView.findViewById(R.id.line_vertical2);
            layout_bottom = itemView.findViewById(R.id.layout_bottom);
            layout_more = itemView.findViewById(R.id.layout_more);
            more = itemView.findViewById(R.id.more);

            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            grade = itemView.findViewById(R.id.grade);
            blueText = itemView.findViewById(R.id.blueText);
            redText = itemView.findViewById(R.id.redText);
            huibaolu_val = itemView.findViewById(R.id.huibaolu_val);
            huibaolu_des = itemView.findViewById(R.id.huibaolu_des);


            chuan = itemView.findViewById(R.id.chuan);
            dateTime = itemView.findViewById(R.id.dateTime);
            bi_img = itemView.findViewById(R.id.bi_img);
            bi_val = itemView.findViewById(R.id.bi_val);
            teamName_top = itemView.findViewById(R.id.teamName_top);
            homeName_top = itemView.findViewById(R.id.homeName_top);
            vs_top = itemView.findViewById(R.id.vs_top);
            awayName_top = itemView.findViewById(R.id.awayName_top);
            teamName_bottom = itemView.findViewById(R.id.teamName_bottom);
            homeName_bottom = itemView.findViewById(R.id.homeName_bottom);
            vs_bottom = itemView.findViewById(R.id.vs_bottom);
            awayName_bottom = itemView.findViewById(R.id.awayName_bottom);


            des = itemView.findViewById(R.id.des);


        }
    }

}

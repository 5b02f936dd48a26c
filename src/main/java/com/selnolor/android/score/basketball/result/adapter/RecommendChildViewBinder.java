/*
 * Binds one recommended plan into a compact row of a nested list. The row shows the play type,
 * match time, read count, a price or free label, one or two matches and a title clipped through
 * TextViewUtil. Each holder records the default color and typeface of its two center labels when
 * it is created. A rebind for an unfinished plan restores those defaults after a finished plan
 * turned the labels red and bold. Tapping the row passes the bound bean to the callback given at
 * construction, and any exception during binding is printed and stops the rest of that bind.
 */
package com.selnolor.android.score.basketball.result.adapter;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.util.TextViewUtil;
import com.selnolor.android.mine.expert.service.ExpertService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.recommend.entity.RecListBean;
import com.selnolor.android.utils.DateUtils;

public class RecommendChildViewBinder extends ItemViewBinder<RecListBean, RecommendChildViewBinder.UIViewHolder> {
    /**
     * Invoked on every row tap without a null check, so the constructor argument is expected to be
     * non-null.
     */
    private OnViewBinderInterface onViewBinderInterface;

    public interface OnViewBinderInterface {
        void onItemClick(RecListBean recListBean);
    }

    public RecommendChildViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @Override
    public @NonNull
    UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View root = inflater.inflate(R.layout.rv_item_recommend_main_more, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder viewHolder, @NonNull RecListBean item) {
        getPosition(viewHolder);
        initData(viewHolder,item);
        // The listener is set again on each bind so that it captures the current item; a recycled
        // holder would otherwise report the bean it showed before.
        viewHolder.itemView.setOnClickListener(v->{
            onViewBinderInterface.onItemClick(item);
        });
    }

    private void initData(UIViewHolder viewHolder, RecListBean bean) {
        // The views are filled in order, so an exception partway through leaves the views after
        // that point showing the holder's previous bind. One example is get(0) on an empty events
        // list.
        try {
            viewHolder.chuan.setText(ExpertService.getLotType(bean.getType(), bean.getLotType()));
            viewHolder.dateTime.setText(DateUtils.long2Date(bean.getMatchTime()));
            viewHolder.eyes_val.setText(bean.getReads() + "");
            // A free value of 1 shows the fixed free label and hides the coin icon. Any other
            // value shows the formatted price with the coin suffix.
            if (bean.getFree() == 1) {
                viewHolder.bi_val.setText("免费");
                viewHolder.bi_img.setVisibility(View.GONE);
            } else {
                viewHolder.bi_val.setText(ExpertService.formatDouble(bean.getPrice()) + "币");
                viewHolder.bi_img.setVisibility(View.VISIBLE);
            }
            // This code needs at least one event, because get(0) on an empty list throws and the
            // catch below then ends the bind.
            viewHolder.teamName_top.setText(bean.getEvents().get(0).getLeagueName());
            viewHolder.homeName_top.setText(bean.getEvents().get(0).getHome());
            // Statuses 2 and 3 show the score as home-away, so scores 2 and 1 give "2-1". Every
            // other status shows "vs". Both branches set color and typeface, because the holder is
            // reused across items.
            if (bean.getStatus() == 2 || bean.getStatus() == 3) {
                viewHolder.vs_top.setText(bean.getEvents().get(0).getHomeScore() + "-" + bean.getEvents().get(0).getAwayScore());
                viewHolder.vs_top.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_ml2));
                viewHolder.vs_top.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                viewHolder.vs_top.setText("vs");
                // These are the defaults captured in the constructor, which undo the red bold
                // style set for finished plans.
                viewHolder.vs_top.setTextColor(viewHolder.vs_topColors);
                viewHolder.vs_top.setTypeface(viewHolder.vs_topTypeface);
            }
            viewHolder.awayName_top.setText(bean.getEvents().get(0).getAway());
            // The second match is drawn only when there are at least two events; the bottom row is
            // hidden otherwise. Events after the second are never shown.
            if (bean.getEvents().size() > 1) {
                viewHolder.teamName_bottom.setText(bean.getEvents().get(1).getLeagueName());
                viewHolder.homeName_bottom.setText(bean.getEvents().get(1).getHome());
                if (bean.getStatus() == 2 || bean.getStatus() == 3) {
                    viewHolder.vs_bottom.setText(bean.getEvents().get(1).getHomeScore() + "-" + bean.getEvents().get(1).getAwayScore());
                    viewHolder.vs_bottom.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_ml2));
                    viewHolder.vs_bottom.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    viewHolder.vs_bottom.setText("vs");
                    viewHolder.vs_bottom.setTextColor(viewHolder.vs_bottomColors);
                    viewHolder.vs_bottom.setTypeface(viewHolder.vs_bottomTypeface);
                }
                viewHolder.awayName_bottom.setText(bean.getEvents().get(1).getAway());
                viewHolder.layout_bottom.setVisibility(View.VISIBLE);
            } else {
                viewHolder.layout_bottom.setVisibility(View.GONE);
            }
            if (StringUtils.isNotNull(bean.getTitle())) {
                // The title is passed to TextViewUtil with a limit of 2.
                TextViewUtil.setMaxEcplise(viewHolder.des, 2, bean.getTitle());
                viewHolder.des.setVisibility(View.VISIBLE);
            } else {
                // The title is cleared as well as hidden, so a recycled row keeps no old text.
                viewHolder.des.setText("");
                viewHolder.des.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView eyes_val;
        View line_vertical2;
        RelativeLayout layout_bottom;
        TextView more;
        ImageView grade;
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
        ColorStateList vs_topColors;
        Typeface vs_topTypeface;
        ColorStateList vs_bottomColors;
        Typeface vs_bottomTypeface;

        UIViewHolder(View itemView) {
            super(itemView);
            eyes_val = itemView.findViewById(R.id.eyes_val);
            line_vertical2 = itemView.findViewById(R.id.line_vertical2);
            layout_bottom = itemView.findViewById(R.id.layout_bottom);
            more = itemView.findViewById(R.id.more);
            grade = itemView.findViewById(R.id.grade);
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
            // These are read right after inflation, before any bind changes the labels, so they
            // hold the layout's own styling.
            vs_topColors = vs_top.getTextColors();
            vs_topTypeface = vs_top.getTypeface();
            vs_bottomColors = vs_bottom.getTextColors();
            vs_bottomTypeface = vs_bottom.getTypeface();
        }
    }

}

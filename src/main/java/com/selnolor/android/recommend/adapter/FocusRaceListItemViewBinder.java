/*
 * Binds a FocusRaceResponse as a section with a "more" link, a horizontal nested list of FocusRace
 * cards drawn by FocusRaceItemViewBinder, and an optional ad image. The image URL is read from
 * SPUtils under "recommendAd". Taps on "more" and on nested cards go to the ClickListener from
 * setClickListener. An ad tap opens AIAnalysisDetailActivity.
 */
package com.selnolor.android.recommend.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.competition.activity.AIAnalysisDetailActivity;
import com.selnolor.android.recommend.entity.FocusRace;
import com.selnolor.android.recommend.entity.FocusRaceResponse;
import com.selnolor.android.utils.ImageUtils;

import java.util.List;

public class FocusRaceListItemViewBinder extends ItemViewBinder<FocusRaceResponse, FocusRaceListItemViewBinder.Holder> {
    /**
     * Taken from the inflater when a holder is created and used later during binding. This relies
     * on the RecyclerView creating a holder before binding it.
     */
    private Context context;
    private ClickListener clickListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        context = inflater.getContext();
        return new Holder(inflater.inflate(R.layout.layout_focus_race, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull FocusRaceResponse item) {
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null)
                    clickListener.onClickMore();
            }
        });
        // Each bind builds a new layout manager and adapter, so rebinding replaces the nested list
        // outright instead of updating it.
        holder.rvRace.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // The nested callback reads this.clickListener at tap time, so a listener set after
        // binding still receives card taps.
        adapter.register(FocusRace.class, new FocusRaceItemViewBinder(context, new FocusRaceItemViewBinder.ClickListener() {
            @Override
            public void onItemClick(FocusRace focusRace) {
                if (clickListener != null) {
                    clickListener.onItemClick(focusRace);
                }
            }
        }));
        // The raw cast hides the list's element type. Only FocusRace is registered, so the data
        // must hold FocusRace items for the nested adapter to find a binder.
        adapter.setItems((List) item.getData());
        holder.rvRace.setAdapter(adapter);

        //AI推荐广告
        String url = SPUtils.getInstance().getString("recommendAd");
        // TextUtils.isEmpty treats both null and "" as no ad, which hides the image.
        if(TextUtils.isEmpty(url)){
            holder.ivRecommendAd.setVisibility(View.GONE);
        }else {
            holder.ivRecommendAd.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(holder.ivRecommendAd,url,R.drawable.placeholder_home_banner);
        }
        // Attached even when the image is hidden; a GONE view receives no taps.
        holder.ivRecommendAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(context, AIAnalysisDetailActivity.class);
                context.startActivity(intent);
            }
        });

    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView more;
        RecyclerView rvRace;
        ImageView  ivRecommendAd;

        public Holder(@NonNull View itemView) {
            super(itemView);
            more = itemView.findViewById(R.id.tv_all);
            rvRace = itemView.findViewById(R.id.rv_focus_race);
            ivRecommendAd=itemView.findViewById(R.id.iv_recommend_ad);
        }
    }

    public interface ClickListener {
        void onClickMore();

        void onItemClick(FocusRace focusRace);
    }
}

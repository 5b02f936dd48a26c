/*
 * Binds expert search results to rows that show the avatar, the name with the search term
 * highlighted, the level, the recent hit ratio, the best streak and a follow toggle. The host sets
 * the search word and the listener, then the adapter binds rows. A partial bind carrying the
 * REFRESH_ATTENTION_STATE payload updates only the follow icon and leaves the rest of the row as
 * it is.
 */
package com.selnolor.android.recommend.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.recommend.entity.ExpertBean;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.hjq.shape.view.ShapeTextView;

import java.util.List;

public class SearchExpertItemViewBinder extends ItemViewBinder<ExpertBean, SearchExpertItemViewBinder.Holder> {
    /**
     * Payload value that the partial bind treats as a request to refresh only the follow icon; it
     * is matched case-insensitively.
     */
    public static final String REFRESH_ATTENTION_STATE = "REFRESH_ATTENTION_STATE";
    private String highLightWord;
    private String[] levelArrays;
    private OnExpertClickListener onExpertClickListener;

    public void setHighLightWord(String highLightWord) {
        this.highLightWord = highLightWord;
    }

    public SearchExpertItemViewBinder() {
        levelArrays = ResourceUtils.getStringArray(R.array.export_levels);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_search_expert, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ExpertBean item) {
        ImageUtils.loadCircle(item.getHeadImage(), R.mipmap.icon_user_header, holder.ivIcon);
        if (TextUtils.isEmpty(highLightWord)) {
            holder.tvExpertName.setText(item.getName());
        } else {
            SpannableString spannableString = new SpannableString(item.getName());
            // Only the first occurrence is colored, and the match is case-sensitive.
            int start = item.getName().indexOf(highLightWord);
            // the search word may not occur in the name
            if (start >= 0) {
                int end = start+highLightWord.length();
                ForegroundColorSpan span = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary));
                spannableString.setSpan(span,start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.tvExpertName.setText(spannableString);
        }
        holder.tvExportLevel.setText(Utils.getExpertLevel(item.getLevel()));
        // The ratio is hidden when either the total or the hit count is zero, but its text is
        // still set on every bind.
        if(item.getSevenDayTotal()==0||item.getSevenDayHit()==0){
            holder.tvRecentHit.setVisibility(View.GONE);
        }else {
            holder.tvRecentHit.setVisibility(View.VISIBLE);
        }
        holder.tvRecentHit.setText(ResourceUtils.getString(R.string.args_hit_rate,item.getSevenDayTotal(),item.getSevenDayHit()));
        // Shows the largest of the three streak values; with 1, 4 and 3 the row shows 4, and the
        // view is visible only from 2 up.
        int redNum = Math.max(Math.max(item.getMaxHit(),item.getHistoryMaxHit()),item.getRecentMaxHit());
        holder.tvHitRate.setText(ResourceUtils.getString(R.string.postfix_consecutive_red, redNum));
        holder.tvHitRate.setVisibility(redNum>=2?View.VISIBLE:View.GONE);
        holder.ivAttention.setSelected(item.getFollow()==1);
        // The listener is checked at click time, so a listener set after binding still receives
        // follow taps.
        holder.ivAttention.setOnClickListener((view)->{
            if(null!=onExpertClickListener){
                onExpertClickListener.onAttentionClick(getPosition(holder),item);
            }
        });
        // Unlike the follow icon, the row click is attached only if a listener exists at bind
        // time.
        if(onExpertClickListener!=null){
            holder.itemView.setOnClickListener((view)->{
                onExpertClickListener.onItemClick(getPosition(holder),item);
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ExpertBean item, @NonNull List<?> payloads) {
        super.onBindViewHolder(holder, item, payloads);
        // An empty payload list means a full bind; otherwise only the first payload is read, and
        // it must be a String or the cast fails.
        if(Utils.isEmpty(payloads)){
            onBindViewHolder(holder,item);
        }else {
            String action = (String) payloads.get(0);
            if(REFRESH_ATTENTION_STATE.equalsIgnoreCase(action)){
                holder.ivAttention.setSelected(item.getFollow()==1);
            }
        }
    }

    public void setOnExpertClickListener(OnExpertClickListener onExpertClickListener) {
        this.onExpertClickListener = onExpertClickListener;
    }


    static class Holder extends RecyclerView.ViewHolder{
        ImageView ivIcon, ivAttention;
        TextView tvExpertName;
        ShapeTextView tvExportLevel;
        ShapeTextView tvRecentHit, tvHitRate;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.icon_expert);
            ivAttention = itemView.findViewById(R.id.iv_add_attention);
            tvExpertName = itemView.findViewById(R.id.tv_expert_name);
            tvExportLevel = itemView.findViewById(R.id.tv_expert_level);
            tvRecentHit = itemView.findViewById(R.id.tv_recent_hit);
            tvHitRate = itemView.findViewById(R.id.tv_hint);
        }
    }

    /**
     * Both callbacks receive the holder's position at tap time and the bound item.
     */
    public interface OnExpertClickListener{
        void onAttentionClick(int position,ExpertBean bean);
        void onItemClick(int position, ExpertBean bean);
    }
}

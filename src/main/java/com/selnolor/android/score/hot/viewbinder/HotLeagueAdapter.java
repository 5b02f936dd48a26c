/*
 * RecyclerView adapter for a row of hot leagues, each shown as a logo, a Chinese short name and a
 * close button. The close button shows only when close mode is on and the league's hasEdit flag
 * equals 1. Taps on the row and on the button both go to one OnRemoveListener, as onClick or
 * onRemove, with the position and the bean. After toggling close mode, callers can notify changed
 * items with the CLOSE_STATE payload so that only the button's visibility and handler are
 * refreshed. setHotList only swaps the list reference, so the caller must send its own change
 * notification.
 */
package com.selnolor.android.score.hot.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.data.entity.HotLeagueBean;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.Utils;

import java.util.List;

public class HotLeagueAdapter extends RecyclerView.Adapter<HotLeagueAdapter.HotViewHolder> {

    /**
     * Payload tag, compared case-insensitively in the partial bind. Any other payload string
     * leaves the holder untouched.
     */
    public static final String CLOSE_STATE = "close_state";
    /**
     * May be null, in which case getItemCount reports 0.
     */
    private List<HotLeagueBean> mHotList;
    private Context mContext;
    public HotLeagueAdapter(Context context, List<HotLeagueBean> hotList) {
        this.mHotList = hotList;
        this.mContext = context;
    }

    public void setHotList(List<HotLeagueBean> hotList) {
        this.mHotList = hotList;
    }

    @NonNull
    @Override
    public HotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HotViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_hot_league_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HotViewHolder holder, int position) {

        // A null entry leaves the holder's views as they were.
        if (mHotList.get(position) != null){
            ImageUtils.load(mHotList.get(position).getLogo(), R.drawable.ic_place_holder_user_header, holder.ivHotLogo);
            // Without a short name the text is cleared, so that a recycled row does not show a
            // previous league's name.
            if (StringUtils.isNotNull(mHotList.get(position).getShortNameZh())) {
                holder.tvHotName.setText(mHotList.get(position).getShortNameZh());
            }else {
                holder.tvHotName.setText("");
            }

            // Example: with showClose true, a league with hasEdit 1 shows the button and a league
            // with hasEdit 0 hides it. With showClose false, every row hides it.
            if (showClose){
                if (mHotList.get(position).getHasEdit() == 1){//可编辑
                    //显示关闭按钮
                    holder.ivClose.setVisibility(View.VISIBLE);
                }else {
                    holder.ivClose.setVisibility(View.GONE);
                }
            }else {
                holder.ivClose.setVisibility(View.GONE);
            }
            // The listener is installed even while the button is hidden. A GONE view receives no
            // taps, so onRemove fires only while the button is visible.
            holder.ivClose.setOnClickListener(v -> {
                if (mListener != null){
                    mListener.onRemove(position, mHotList.get(position));
                }
            });

            holder.itemView.setOnClickListener(v ->{
                if (mListener != null){
                    mListener.onClick(position, mHotList.get(position));
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull HotViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An absent or empty payload list means a full rebind. Otherwise only the first payload is
        // examined.
        if (Utils.isEmpty(payloads)) {
            onBindViewHolder(holder, position);
        } else {
            Object object = payloads.get(0);
            // Payloads that are not strings leave the holder unchanged.
            if (object instanceof String) {
                String tag = (String) object;
                if (CLOSE_STATE.equalsIgnoreCase(tag)) {
                    if (showClose){
                        if (mHotList.get(position).getHasEdit() == 1){//可编辑
                            //显示关闭按钮
                            holder.ivClose.setVisibility(View.VISIBLE);
                        }else {
                            holder.ivClose.setVisibility(View.GONE);
                        }
                    }else {
                        holder.ivClose.setVisibility(View.GONE);
                    }

                    holder.ivClose.setOnClickListener(v -> {
                        if (mListener != null){
                            mListener.onRemove(position, mHotList.get(position));
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        if (!Utils.isEmpty(mHotList)){
            return mHotList.size();
        }else {
            return 0;
        }
    }

    /**
     * Starts false, so no close button shows until setShowClose(true) is followed by a rebind or a
     * CLOSE_STATE notification.
     */
    private boolean showClose = false;

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    /**
     * One listener serves both row taps and close-button taps. While it is null, both are ignored.
     */
    private OnRemoveListener mListener;

    public interface OnRemoveListener{
        void onRemove(int position, HotLeagueBean hotLeagueBean);
        void onClick(int position, HotLeagueBean hotLeagueBean);
    }

    public void setOnRemoveListener(OnRemoveListener onRemoveListener){
        this.mListener = onRemoveListener;
    }

    public static class HotViewHolder extends RecyclerView.ViewHolder {

        CircleImageView ivHotLogo;
        TextView tvHotName;
        ImageView ivClose;
        public HotViewHolder(@NonNull View itemView) {
            super(itemView);
            tvHotName = itemView.findViewById(R.id.tv_hot_name);
            ivHotLogo = itemView.findViewById(R.id.iv_hot_logo);
            ivClose = itemView.findViewById(R.id.iv_close_hot);
        }
    }
}

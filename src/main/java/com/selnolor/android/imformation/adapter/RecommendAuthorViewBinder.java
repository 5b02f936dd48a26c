/*
 * Displays a recommended author as a list row: avatar, name, a follow button that is hidden once
 * the author is followed, and up to two video covers built in code inside llVideo. A full bind
 * rebuilds the cover views every time. A bind whose first payload is REFRESH_STATE updates only
 * the follow button, so a change in follow state can be shown without rebuilding the covers. All
 * taps go to the one OnClickListener field, which each handler reads at click time.
 */
package com.selnolor.android.imformation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.imformation.entity.RecommendAuthor;
import com.selnolor.android.imformation.entity.ShortVideo;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

import java.util.List;
import java.util.Random;

/**
 * 推荐作者的item
 */

public class RecommendAuthorViewBinder extends ItemViewBinder<RecommendAuthor, RecommendAuthorViewBinder.Holder> {

    /**
     * May stay null; every click handler checks it before calling.
     */
    private OnClickListener onClickListener;
    /**
     * Used to create each cover frame, image and title view.
     */
    private Context mContext;

    /**
     * Placeholder colours shown while covers load; one is drawn at random on every bind, so the
     * same row can get a different colour after rebinding.
     */
    private int[] mockColor = {
            Color.parseColor("#F1E3FB"),
            Color.parseColor("#7C7385"),
            Color.parseColor("#BFCBD9"),
            Color.parseColor("#8995A3"),
            Color.parseColor("#FEDD6A"),
            Color.parseColor("#EBAB64"),
            Color.parseColor("#C9D8D3"),
            Color.parseColor("#97A48D"),
            Color.parseColor("#E9E5DD"),
            Color.parseColor("#D6C8AE")};

    /**
     * Payload string that limits the three-argument onBindViewHolder to the follow button; it is
     * matched ignoring case.
     */
    public static final String REFRESH_STATE = "refresh_state";

    public RecommendAuthorViewBinder(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecommendAuthorViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_recommend_author, parent, false);
        return new RecommendAuthorViewBinder.Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendAuthorViewBinder.Holder holder, @NonNull final RecommendAuthor item) {
        ImageUtils.loadCircle(item.getHeadImg(), R.mipmap.icon_user_header, holder.ivIcon);
        holder.tvName.setText(item.getUserName());
        // An attention state of 1 hides the button; any other value shows it and attaches a fresh
        // click handler.
        if (item.getAttentionState() == 1) {
            holder.flAttention.setVisibility(View.GONE);
        } else {
            holder.flAttention.setVisibility(View.VISIBLE);
            holder.flAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onAddAttention(getPosition(holder), item);
                    }
                }
            });
        }
        // Recycled holders still hold the covers of the previous author, so without this the
        // covers would pile up on every bind.
        holder.llVideo.removeAllViews();
        // Shows at most two covers; an empty movie list leaves llVideo empty.
        int size = Math.min(item.getMovie().size(),2);
        for (int i = 0; i < size; i++) {
            final ShortVideo shortVideo = item.getMovie().get(i);
            FrameLayout itemView = new FrameLayout(mContext);
            // Each cover's height is set from half of the screen width less 45dp, at a width to
            // height ratio of 163:216. For example, a 1080px screen at 3x density gives (1080 -
            // 135) / 2 = 472 and (int) (472 * 216 / 163) = 625px high.
            int screenWidth = ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(45);
            int itemWidth = screenWidth / 2;
            int itemHeight = (int) (itemWidth * 216f / 163);
            // The width is 0 and the weight 1, so the real width comes from the weight and not
            // from itemWidth, which only sizes the height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, itemHeight);
            layoutParams.weight = 1;
            // Only covers after the first get a 9dp start margin, which forms the gap between
            // them.
            if (i != 0) {
                layoutParams.setMarginStart(ResourceUtils.dp2px(9));
            }
            itemView.setLayoutParams(layoutParams);
            ImageView iv = new ImageView(mContext);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView textView = new TextView(mContext);
            FrameLayout.LayoutParams textLP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The title sits along the bottom of the cover over the mask drawable, on one line
            // that is cut with an ellipsis at the end.
            textLP.gravity = Gravity.BOTTOM;
            textView.setLayoutParams(textLP);
            textView.setPadding(ResourceUtils.dp2px(8), ResourceUtils.dp2px(6), ResourceUtils.dp2px(8), ResourceUtils.dp2px(6));
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(12);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setBackgroundResource(R.drawable.shape_mask_short_video_cover);
            itemView.addView(iv);
            itemView.addView(textView);
            holder.llVideo.addView(itemView);
            // Loads the cover with 6dp rounded corners, showing a random mockColor until the image
            // arrives.
            ImageUtils.loadImageWithCorner(iv, shortVideo.getTitlePage(), new ColorDrawable(mockColor[new Random().nextInt(mockColor.length)]), ResourceUtils.dp2px(6));
            textView.setText(shortVideo.getTitle());
            itemView.setOnClickListener(view -> {
                if (onClickListener != null) {
                    // The index is found at click time from llVideo's children. It is 0 or 1 and
                    // matches the index into item.getMovie().
                    onClickListener.onClickVideo(item, holder.llVideo.indexOfChild(itemView));
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull RecommendAuthor item, @NonNull List<?> payloads) {
        // Falls back to a full bind when the payload list is empty, its first entry is not a
        // String, or that String is not REFRESH_STATE. Only the first payload is checked.
        if (Utils.isEmpty(payloads) || !(payloads.get(0) instanceof String) || !REFRESH_STATE.equalsIgnoreCase(((String) payloads.get(0)))) {
            onBindViewHolder(holder, item);
        } else {
            // Same follow-button logic as the full bind; avatar, name and covers are left as they
            // are.
            if (item.getAttentionState() == 1) {
                holder.flAttention.setVisibility(View.GONE);
            } else {
                holder.flAttention.setVisibility(View.VISIBLE);
                holder.flAttention.setOnClickListener(v -> {
                    if (onClickListener != null) {
                        onClickListener.onAddAttention(getPosition(holder), item);
                    }
                });
            }
        }
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Views from item_recommend_author, looked up by id once when the holder is created.
     */
    static class Holder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        FrameLayout flAttention;
        TextView tvAttention;
        LinearLayout llVideo;

        public Holder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            flAttention = itemView.findViewById(R.id.fl_attention_btn);
            tvAttention = itemView.findViewById(R.id.tv_attention);
            llVideo = itemView.findViewById(R.id.ll_video);
        }
    }

    /**
     * onAddAttention receives the adapter position at click time; onClickVideo receives the
     * cover's index within the row.
     */
    public interface OnClickListener {
        void onAddAttention(int position, RecommendAuthor item);

        void onClickVideo(RecommendAuthor item, int index);
    }
}

/*
 * Binds an Anchor to a ranked-list row: avatar, name with the search word highlighted when one is
 * set, fan count, a live indicator chosen by state, and a follow button whose look follows
 * attentionType. Taps on the follow button and on the row go to OnClickListener with the holder's
 * current position. A partial bind with the payload refresh_attention_state redraws only the
 * follow button, so callers can change follow status without reloading the avatar or restarting
 * the animation.
 */
package com.selnolor.android.live.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.live.entity.Anchor;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.SpectrumView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 排名第三之后的主播
 */
public class AfterThreeAnchorViewBinder extends ItemViewBinder<Anchor, AfterThreeAnchorViewBinder.Holder> {

    /**
     * Read at tap time, so it may be set after rows are bound.
     */
    private OnClickListener onClickListener;

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup viewGroup) {
        return new Holder(inflater.inflate(R.layout.item_after_three_anchor, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, Anchor anchor) {
        getPosition(holder);
        ImageUtils.loadImage(holder.icon, anchor.getHeadImg(), R.drawable.picture_icon_placeholder, R.drawable.picture_icon_placeholder);
        // A name with no search word is shown plainly, a name with a word goes through
        // Utils.searchLight, and no name clears the text so a recycled row keeps no old name.
        if (!TextUtils.isEmpty(anchor.getNickName()) && TextUtils.isEmpty(anchor.getWord())) {
            holder.tvAnchorName.setText(anchor.getNickName());
        } else if (!TextUtils.isEmpty(anchor.getNickName())) {
            // highlight the search word in the name
            holder.tvAnchorName.setText(Utils.searchLight(anchor.getWord(), anchor.getNickName()));
        } else {
            holder.tvAnchorName.setText("");
        }

        holder.tvAttentionNum.setText(ResourceUtils.getString(R.string.args_attention_num,
                anchor.getFansCount()));

        // Removes a start still queued by an earlier bind of this recycled holder, so a row that
        // is no longer live does not start animating 200 ms later.
        holder.spectrum.removeCallbacks(holder.pendingStart);
        // State 1 shows the spectrum and starts it after 200 ms, passing 800 to start; state 3
        // shows the reserved icon; any other state hides both, and the spectrum is cancelled
        // whenever it is hidden.
        if (anchor.getState() == 1) {
            holder.spectrum.setVisibility(View.VISIBLE);
            holder.pendingStart = () -> {
                if (holder.spectrum != null) {
                    holder.spectrum.start(800);
                }
            };
            holder.spectrum.postDelayed(holder.pendingStart, 200);
            holder.ivStateReserved.setVisibility(View.GONE);
        } else if (anchor.getState() == 3) {
            holder.spectrum.setVisibility(View.GONE);
            holder.spectrum.cancel();
            holder.ivStateReserved.setVisibility(View.VISIBLE);
        } else {
            holder.spectrum.setVisibility(View.GONE);
            holder.spectrum.cancel();
            holder.ivStateReserved.setVisibility(View.GONE);
        }

        // attentionType 1 gives the selected look with the added text and no icon; any other value
        // gives the add text with the add icon on the left.
        if (anchor.getAttentionType() == 1) {
            holder.tvBtnAddAttention.setSelected(true);
            holder.layoutAddAttention.setSelected(true);
            holder.tvBtnAddAttention.setText(R.string.added_attention);
            holder.tvBtnAddAttention.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            holder.tvBtnAddAttention.setSelected(false);
            holder.layoutAddAttention.setSelected(false);
            holder.tvBtnAddAttention.setText(R.string.add_attention);
            holder.tvBtnAddAttention.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(R.drawable.icon_add_attention), null, null, null);
        }

        // The position is read when tapped, not captured at bind, so it stays right after items
        // move.
        holder.tvBtnAddAttention.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onClickAttention(getPosition(holder), anchor);
            }
        });

        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClickItem(getPosition(holder), anchor);
            }
        });
    }

    /**
     * An empty payload list does a full bind; otherwise only the first payload is checked, and any
     * value other than refresh_attention_state leaves the row as it is.
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Anchor promotion, @NonNull List<?> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, promotion);
        } else {
            if (payloads.get(0).equals("refresh_attention_state")) {
                // Repeats the full bind's button states, so the two places must change together.
                if (promotion.getAttentionType() == 1) {
                    holder.tvBtnAddAttention.setSelected(true);
                    holder.layoutAddAttention.setSelected(true);
                    holder.tvBtnAddAttention.setText(R.string.added_attention);
                    holder.tvBtnAddAttention.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    holder.tvBtnAddAttention.setSelected(false);
                    holder.layoutAddAttention.setSelected(false);
                    holder.tvBtnAddAttention.setText(R.string.add_attention);
                    holder.tvBtnAddAttention.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(R.drawable.icon_add_attention), null, null, null);
                }
            }
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * Both callbacks get the position at the time of the tap and the bound Anchor.
     */
    public interface OnClickListener {
        void onClickAttention(int position, Anchor anchor);

        void onClickItem(int position, Anchor anchor);
    }

    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon)
        CircleImageView icon;
        @BindView(R.id.layout_add_attention)
        FrameLayout layoutAddAttention;
        @BindView(R.id.tv_btn_add_attention)
        TextView tvBtnAddAttention;
        @BindView(R.id.tv_anchor_name)
        TextView tvAnchorName;
        @BindView(R.id.spectrum)
        SpectrumView spectrum;
        @BindView(R.id.iv_state_reserved)
        ImageView ivStateReserved;
        @BindView(R.id.tv_attention_num)
        TextView tvAttentionNum;
        /**
         * The delayed spectrum start queued by the last bind, kept so the next bind can remove it.
         */
        Runnable pendingStart;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

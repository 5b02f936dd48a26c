/*
 * Binds a Circle row that shows its logo, title and fan count, in one of two modes fixed at
 * construction. MODE_SELECT shows a check mark for the circle whose id equals circleId_selected,
 * and any other mode shows a follow button driven by the circle's follow flag. Row taps and
 * follow-button taps go to one OnClickListener together with the row's current position. Callers
 * can refresh just the check mark or just the button by notifying the adapter with an Integer
 * payload instead of doing a full rebind.
 */
package com.selnolor.android.community.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.community.entity.Circle;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;

import java.util.List;

public class CircleItemViewBinder extends ItemViewBinder<Circle, CircleItemViewBinder.Holder> {
    public static final int MODE_ATTENTION = 0;
    public static final int MODE_SELECT = 1;
    /**
     * Compared with Circle.getId in both bind paths. Its initial value is -1, and only the
     * constructor sets it.
     */
    private int circleId_selected = -1;
    private int mode;
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onAttentionListener(int i, Circle circle);

        void onClickListener(int i, Circle circle);
    }

    public CircleItemViewBinder(int mode, int circleId_selected) {
        this.mode = mode;
        this.circleId_selected = circleId_selected;
    }

    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_circle_community, parent, false));
    }

    /**
     * Only the first payload is read, and it must be an Integer or the cast throws
     * ClassCastException. An empty payload list falls back to the full bind.
     */
    public void onBindViewHolder(Holder holder, Circle item, List<?> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            // Payload 1 refreshes only the selection mark, any other only the attention button
            boolean selected = false;
            if (((Integer) payloads.get(0)).intValue() == 1) {
                ImageView imageView = holder.ivCheckCircle;
                if (item.getId() == this.circleId_selected) {
                    selected = true;
                }
                imageView.setSelected(selected);
            } else {
                setBtnAddAttentionSelected(holder, item);
            }
        }
    }

    public void onBindViewHolder(final Holder holder, final Circle item) {
        final int position = getPosition(holder);
        // Row 0 gets the round_corner_6dp_white_top_right drawable. Other rows get colour -1,
        // which as an ARGB int is opaque white.
        if (position == 0) {
            holder.layoutParent.setBackground(ResourceUtils.getDrawableById(R.drawable.round_corner_6dp_white_top_right));
        } else {
            holder.layoutParent.setBackgroundColor(-1);
        }
        ImageUtils.loadCircle(item.getLogo(), R.drawable.icon_team_default, holder.iconCircle);
        holder.tvNameCircle.setText(item.getTitle());
        // Inserts the fan count as an Integer into the prefix_args_attention_num string, so that
        // string needs a format specifier that accepts an integer.
        String format = String.format(MyApp.getContext().getResources().getString(R.string.prefix_args_attention_num), new Object[]{Integer.valueOf(item.getFans())});
        holder.tvAttentionNum.setText(format);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (CircleItemViewBinder.this.onClickListener != null) {
                    CircleItemViewBinder.this.onClickListener.onClickListener(getPosition(holder), item);
                }
            }
        });
        // Select mode returns here, so the follow button stays hidden and gets no click listener.
        // The check mark is selected only when the ids match.
        if (this.mode == MODE_SELECT) {
            holder.ivCheckCircle.setVisibility(View.VISIBLE);
            holder.tvBtnAddAttention.setVisibility(View.GONE);
            holder.ivCheckCircle.setSelected(item.getId() == this.circleId_selected);
            return;
        }
        holder.ivCheckCircle.setVisibility(View.GONE);
        holder.tvBtnAddAttention.setVisibility(View.VISIBLE);
        setBtnAddAttentionSelected(holder, item);
        holder.tvBtnAddAttention.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CircleItemViewBinder.this.onClickListener.onAttentionListener(getPosition(holder), item);
            }
        });
    }

    /**
     * Derives the button's state from getFollow. A value of 1 means selected with the
     * added_attention text. A value of 0 means unselected with the add_attention text and the add
     * icon. Any other value, for example 2, fails both checks and gives the unselected
     * add_attention text with no icon.
     */
    private void setBtnAddAttentionSelected(Holder holder, Circle item) {
        holder.tvBtnAddAttention.setSelected(item.getFollow() == 1);
        holder.tvBtnAddAttention.setText(ResourceUtils.getString(item.getFollow() == 1 ? R.string.added_attention : R.string.add_attention));
        ResourceUtils.setDrawable(holder.tvBtnAddAttention, item.getFollow() == 0 ? R.drawable.icon_add_attention_post : 0, 0, 0, 0);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_circle)
        ImageView iconCircle;
        @BindView(R.id.iv_check_circle)
        ImageView ivCheckCircle;
        @BindView(R.id.layout_parent)
        ConstraintLayout layoutParent;
        @BindView(R.id.tv_attention_num)
        TextView tvAttentionNum;
        @BindView(R.id.tv_btn_add_attention)
        TextView tvBtnAddAttention;
        @BindView(R.id.tv_name_circle)
        TextView tvNameCircle;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

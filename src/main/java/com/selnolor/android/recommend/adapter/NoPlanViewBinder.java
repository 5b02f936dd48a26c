/*
 * Shows a full-screen placeholder picked by an integer state. NO_PLAN shows only a message.
 * NO_ATTENTION adds a button that calls goAttention. Every other value, ATTENTION_NOT_LOGIN
 * included, shows the login message with a button that calls goLogin. The listener comes from the
 * constructor or the setter and is read when the button is tapped.
 */
package com.selnolor.android.recommend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.utils.ResourceUtils;

public class NoPlanViewBinder extends ItemViewBinder<Integer, NoPlanViewBinder.Holder> {

    private OnClickListener onClickListener;

    /**
     * Item values this binder handles; only NO_PLAN and NO_ATTENTION are tested directly, and
     * everything else is treated as not logged in.
     */
    public static final int NO_PLAN = 0;
    public static final int ATTENTION_NOT_LOGIN = 1;
    public static final int NO_ATTENTION = 2;

    public NoPlanViewBinder(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_no_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Integer state) {

        // Comparing the Integer to an int constant unboxes it, so a null state would throw.
        if (state == NO_PLAN) {
            holder.tvTips.setText(R.string.no_recommend_plan);
            // The hidden button may keep a listener from an earlier binding, but a GONE view
            // cannot be tapped.
            holder.tvBtn.setVisibility(View.GONE);
        } else if (state == NO_ATTENTION) {
            holder.tvTips.setText(R.string.no_attention_tips_recommend_fragment);
            holder.tvBtn.setVisibility(View.VISIBLE);
            holder.tvBtn.setText(R.string.go_attention);
            holder.tvBtn.setOnClickListener(v -> {
                if (onClickListener != null) {
                    onClickListener.goAttention();
                }
            });
        } else {
            holder.tvTips.setText(R.string.login_tips_recommend_fragment);
            holder.tvBtn.setVisibility(View.VISIBLE);
            holder.tvBtn.setText(R.string.go_login);
            holder.tvBtn.setOnClickListener(v -> {
                if (onClickListener != null) {
                    onClickListener.goLogin();
                }
            });
        }

        // The view was inflated with its parent, so layout params exist here. The height is
        // changed in place to the full screen height on each bind.
        holder.itemView.getLayoutParams().height = ResourceUtils.getScreenHeight();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvTips;
        TextView tvBtn;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvTips = itemView.findViewById(R.id.tv_tips);
            tvBtn = itemView.findViewById(R.id.tv_btn);
        }
    }

    public interface OnClickListener {

        void goLogin();

        void goAttention();
    }
}

/*
 * Binds recommended highlight entries to rows showing their back title and reports clicks through
 * the OnClickListener given to the constructor. Only the row at the adapter's last position gets a
 * thin divider. That divider is created in code, added to the row's frame and kept in the holder's
 * divider field, so the next bind of the same holder can remove it.
 */
package com.selnolor.android.live.viewbinder;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.live.entity.ReplayDetailRes;
import com.selnolor.android.utils.ResourceUtils;

public class ReplayRecommendViewBinder extends ItemViewBinder<ReplayDetailRes.DataBean.NewHighlightsBean, ReplayRecommendViewBinder.Holder> {

    private final ReplayRecommendViewBinder.OnClickListener onClickListener;

    public ReplayRecommendViewBinder(ReplayRecommendViewBinder.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    @Override
    public ReplayRecommendViewBinder.Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ReplayRecommendViewBinder.Holder(inflater.inflate(R.layout.item_replay_recommend, parent, false));
    }


    @Override
    public void onBindViewHolder(ReplayRecommendViewBinder.Holder holder, ReplayDetailRes.DataBean.NewHighlightsBean newHighlightsBean) {
        holder.text.setText(newHighlightsBean.getBackTitle());
        // Holders are recycled, so any divider from a previous bind is removed first; otherwise a
        // row moved away from the end would keep its line, and rebinding the last row would stack
        // a second one.
        if (holder.divider != null) {
            holder.layoutParent.removeView(holder.divider);
            holder.divider = null;
        }
        // Example: with 5 items only position 4 equals 5 - 1, so only that row gets the divider.
        if (getPosition(holder) == getAdapter().getItemCount() - 1) {
            View view = new View(MyApp.getContext());
            // The divider is full width and 0.5dp tall, and the gravity below pins it to the
            // bottom of the frame.
            FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.dp2px(0.5f));
            layoutParam.gravity = Gravity.BOTTOM;
            view.setLayoutParams(layoutParam);
            view.setBackgroundColor(ResourceUtils.getColorById(R.color.underline_ml5));
            holder.layoutParent.addView(view);
            holder.divider = view;
        }
        if (onClickListener != null) {
            // The position is read when the click happens, so it matches the row's current place
            // in the list.
            holder.itemView.setOnClickListener(v -> onClickListener.onClickItem(getPosition(holder), newHighlightsBean));
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.layout_parent)
        FrameLayout layoutParent;
        View divider;

        Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {
        void onClickItem(int position, ReplayDetailRes.DataBean.NewHighlightsBean highlightsBean);

    }
}

/*
 * Shows one text item in a list, giving the last row a 10 dp bottom margin while other rows get
 * back the margin from the layout. The holder records that layout margin when it is created.
 * initData compares the row's position with the adapter's last index on every bind.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.score.football.detail.data.entity.ScoreInfoBean;
import com.selnolor.android.utils.AppUtil;

public class InfoAdvantageousViewBinder extends ItemViewBinder<ScoreInfoBean, InfoAdvantageousViewBinder.UIViewHolder> {
    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_info_advantageous, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull InfoAdvantageousViewBinder.UIViewHolder holder, @NonNull ScoreInfoBean item) {
        initData(holder, item);
    }

    private void initData(InfoAdvantageousViewBinder.UIViewHolder holder, ScoreInfoBean item) {
        holder.content.setText(item.getContent());
        int index = getAdapter().getItemCount() - 1;
        if (getPosition(holder) == index) {
            // This cast needs content's layout params to be LinearLayout.LayoutParams, meaning
            // content sits inside a LinearLayout; otherwise it throws ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.content.getLayoutParams();
            layoutParams.bottomMargin = AppUtil.dp2px(MyApp.getContext(), 10);
            holder.content.setLayoutParams(layoutParams);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.content.getLayoutParams();
            // Params are written back only when the margin differs, so a row that was never last
            // skips the extra layout request.
            if (layoutParams.bottomMargin != holder.defaultBottomMargin) {
                layoutParams.bottomMargin = holder.defaultBottomMargin;
                holder.content.setLayoutParams(layoutParams);
            }
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        TextView content;
        int defaultBottomMargin;

        UIViewHolder(View view) {
            super(view);
            content = itemView.findViewById(R.id.content);
            // Captured before any bind changes it, so a recycled former last row can return to the
            // layout's own margin.
            defaultBottomMargin = ((ViewGroup.MarginLayoutParams) content.getLayoutParams()).bottomMargin;

        }
    }
}

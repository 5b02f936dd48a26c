/*
 * Shows one text item and gives the last row of the list a 10 dp bottom margin, restoring the
 * layout's own margin on the other rows. The original margin is remembered on the holder's first
 * bind rather than in its constructor.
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

public class InfoHarmfulViewBinder extends ItemViewBinder<ScoreInfoBean, InfoHarmfulViewBinder.UIViewHolder> {
    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_info_harmful, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull InfoHarmfulViewBinder.UIViewHolder holder, @NonNull ScoreInfoBean item) {
        initData(holder, item);
    }

    private void initData(InfoHarmfulViewBinder.UIViewHolder holder, ScoreInfoBean item) {
        holder.content.setText(item.getContent());
        int index = getAdapter().getItemCount() - 1;
        // The cast needs content's parent to be a LinearLayout; otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.content.getLayoutParams();
        // Null marks a holder that has not been bound yet. The first bind stores the margin before
        // this method ever changes it, so later binds can restore it.
        if (holder.defaultBottomMargin == null) {
            holder.defaultBottomMargin = layoutParams.bottomMargin;
        }
        if (getPosition(holder) == index) {
            layoutParams.bottomMargin = AppUtil.dp2px(MyApp.getContext(), 10);
        } else {
            layoutParams.bottomMargin = holder.defaultBottomMargin;
        }
        // Params are written back on every bind, whether the row is last or not.
        holder.content.setLayoutParams(layoutParams);
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        TextView content;
        Integer defaultBottomMargin;

        UIViewHolder(View view) {
            super(view);
            content = itemView.findViewById(R.id.content);


        }
    }
}

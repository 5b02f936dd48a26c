/*
 * Renders one index row: a time label coloured by its value, a score, and two triples of left,
 * middle and right values for the beginning and immediate columns. Background highlights on the
 * immediate left and right cells come from colour resource ids carried by the item. The divider is
 * hidden on the adapter's last row. One shared View.OnClickListener is attached to every row.
 * Views are filled through ButterKnife in the holder.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.mine.expert.service.ExpertService;
import com.selnolor.android.score.football.detail.data.entity.LiveImdlRes;

public class IndexItemViewBinder extends ItemViewBinder<LiveImdlRes.ZhiBean, IndexItemViewBinder.Holder> {

    /**
     * The same listener serves all rows and receives only the clicked view, not the item.
     */
    private View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_index, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull  LiveImdlRes.ZhiBean item) {
        // This runs on every bind, so a null listener also removes any click handler left on a
        // recycled row.
        holder.itemView.setOnClickListener(onClickListener);

        // Only the exact strings "早" and "未" get their own colours. Any other time, including
        // null, uses the default text colour.
        if ("早".equals(item.getTime())) {
            holder.tvTime.setTextColor(MyApp.getContext().getResources().getColor(R.color.green_ml));
        } else if ("未".equals(item.getTime())) {
            holder.tvTime.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_ml2));
        } else {
            holder.tvTime.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
        }

        holder.tvTime.setText(item.getTime());
        holder.tvScore.setText(item.getScore());

        // Concatenating with "" turns the value into a String, so it is shown as text instead of
        // being passed to an int overload of setText.
        holder.tvIndexBeginningLeft.setText(item.getLeft() + "");
        // The middle values are converted with Double.valueOf before ExpertService.Goal2GoalCn3
        // formats them for display.
        holder.tvIndexBeginningMiddle.setText(ExpertService.Goal2GoalCn3(Double.valueOf(item.getMiddle())));
        holder.tvIndexBeginningRight.setText(item.getRight() + "");

        holder.tvIndexImmediatelyLeft.setText(item.getEndLeft() + "");
        holder.tvIndexImmediatelyMiddle.setText(ExpertService.Goal2GoalCn3(Double.valueOf(item.getEndMiddle())));
        holder.tvIndexImmediatelyRight.setText(item.getEndRight() + "");

        // A colour field of 0 means no highlight and gives white. Any other value is used as a
        // colour resource id, not as a packed colour value.
        if (item.getLeftColor() == 0) {
            holder.tvIndexImmediatelyLeft.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        } else {
            holder.tvIndexImmediatelyLeft.setBackgroundColor(MyApp.getContext().getResources().getColor(item.getLeftColor()));
        }

        if (item.getRightColor() == 0) {
            holder.tvIndexImmediatelyRight.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        } else {
            holder.tvIndexImmediatelyRight.setBackgroundColor(MyApp.getContext().getResources().getColor(item.getRightColor()));
        }

        // The divider is hidden only on the last row. For example, with 4 items, position 3 is
        // GONE and positions 0 to 2 are VISIBLE. This is computed at bind time from the adapter's
        // current count.
        holder.cutLine.setVisibility(getPosition(holder) == getAdapter().getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_index_beginning_left)
        TextView tvIndexBeginningLeft;
        @BindView(R.id.tv_index_beginning_middle)
        TextView tvIndexBeginningMiddle;
        @BindView(R.id.tv_index_beginning_right)
        TextView tvIndexBeginningRight;
        @BindView(R.id.tv_index_immediately_left)
        TextView tvIndexImmediatelyLeft;
        @BindView(R.id.tv_index_immediately_middle)
        TextView tvIndexImmediatelyMiddle;
        @BindView(R.id.tv_index_immediately_right)
        TextView tvIndexImmediatelyRight;
        @BindView(R.id.cut_line)
        View cutLine;

        public Holder(View view) {
            super(view);
            // Fills all nine view fields through the matching _ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }
}

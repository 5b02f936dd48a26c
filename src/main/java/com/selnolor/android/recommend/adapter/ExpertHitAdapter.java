/*
 * Renders a horizontal row of circular result badges from an int array, framed by a text label
 * cell at each end. getItemCount adds the two label cells to the array length. onBindViewHolder
 * maps adapter index i to array index i − 1 for the badges in between. Each cell is a plain
 * TextView built in code, with no layout file.
 */
package com.selnolor.android.recommend.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.utils.ResourceUtils;

public class ExpertHitAdapter extends RecyclerView.Adapter<ExpertHitAdapter.Holder> {
    /**
     * May be null, in which case the adapter shows no cells at all, not even the two labels.
     */
    private int[] hitArray;
    private Context mContext;

    public ExpertHitAdapter(int[] hitArray, Context context) {
        this.hitArray = hitArray;
        this.mContext = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        TextView textView = new TextView(this.mContext);
        // Each cell is a 24dp square with a 10dp gap on its right.
        int cellSize = ResourceUtils.dp2px(24.0f);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(12.0f);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(cellSize, cellSize);
        marginLayoutParams.setMargins(0, 0, ResourceUtils.dp2px(10.0f), 0);
        textView.setLayoutParams(marginLayoutParams);
        return new Holder(textView);
    }

    // The first and last cells are labels; the cells between show one result each.
    @Override
    public void onBindViewHolder(Holder holder, int i) {
        GradientDrawable gradientDrawable;
        // Label cells clear their background and drawables because a recycled holder may still
        // carry a badge gradient.
        if (i == 0) {
            ((TextView) holder.itemView).setText("近");
            ((TextView) holder.itemView).setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
            ((TextView) holder.itemView).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            ((TextView) holder.itemView).setBackground(null);
        } else if (i == this.hitArray.length + 1) {
            ((TextView) holder.itemView).setText("远");
            ((TextView) holder.itemView).setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
            ((TextView) holder.itemView).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            ((TextView) holder.itemView).setBackground(null);
        } else {
            ((TextView) holder.itemView).setTextColor(-1);
            GradientDrawable gradientDrawable2 = new GradientDrawable();
            gradientDrawable2.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            // A 100dp radius on a 24dp cell rounds it into a full circle.
            gradientDrawable2.setCornerRadius(ResourceUtils.dp2px(100.0f));
            // Adapter index 1 reads hitArray[0]. Codes 0, 1 and 3 get a label and a gradient; any
            // other code gets blank text and no background.
            int result = this.hitArray[i - 1];
            if (result == 0) {
                ((TextView) holder.itemView).setText("失");
                gradientDrawable2.setColors(new int[]{Color.parseColor("#DCDCDC"), Color.parseColor("#AFAFAF")});
                gradientDrawable = gradientDrawable2;
            } else if (result == 1) {
                ((TextView) holder.itemView).setText("走");
                gradientDrawable2.setColors(new int[]{Color.parseColor("#91C9FF"), Color.parseColor("#2393FF")});
                gradientDrawable = gradientDrawable2;
            } else if (result != 3) {
                ((TextView) holder.itemView).setText("");
                gradientDrawable = null;
            } else {
                ((TextView) holder.itemView).setText("中");
                gradientDrawable2.setColors(new int[]{Color.parseColor("#FF836E"), Color.parseColor("#FF4324")});
                gradientDrawable = gradientDrawable2;
            }
            ((TextView) holder.itemView).setBackground(gradientDrawable);
        }
    }

    @Override
    public int getItemCount() {
        int[] hitArray = this.hitArray;
        if (hitArray == null) {
            return 0;
        }
        // Two extra cells hold the end labels. For example, 5 results give 7 cells, and index 6 is
        // the closing label.
        return hitArray.length + 2;
    }

    static class Holder extends RecyclerView.ViewHolder {
        public Holder(TextView textView) {
            super(textView);
        }
    }
}

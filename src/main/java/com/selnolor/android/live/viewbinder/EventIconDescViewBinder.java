/*
 * Shows a fixed legend of match-event icons with their text labels, laid out in a flow layout that
 * wraps into rows. The bound String item is never read. Every bind builds a fresh TagAdapter over
 * the same nine labels, and that adapter makes one TextView per label with the icon at the same
 * index in icons. The context given at construction is used to create those text views.
 */
package com.selnolor.android.live.viewbinder;

import android.content.Context;
import android.util.TypedValue;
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
import com.selnolor.android.utils.ResourceUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;

public class EventIconDescViewBinder extends ItemViewBinder<String, EventIconDescViewBinder.Holder> {
    private Context mContext;

    /**
     * Each label pairs by index with the drawable at the same index in icons, so both arrays must
     * keep the same length and order. An extra label would make getView throw
     * ArrayIndexOutOfBoundsException.
     */
    private String[] iconDesc = {"进球", "点球", "点球未进", "乌龙球", "角球", "换人", "黄牌", "红牌", "两黄变红"};

    private int[] icons = {R.drawable.analysis_event_goal, R.drawable.analysis_event_point_icon, R.drawable.analysis_event_notinto, R.drawable.analysis_event_oolong
            , R.drawable.analysis_event_corner, R.drawable.analysis_event_in, R.drawable.analysis_event_yellow, R.drawable.analysis_event_red, R.drawable.analysis_event_turnred};

    public EventIconDescViewBinder(Context context) {
        this.mContext = context;
    }

    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.flow_layout)
        TagFlowLayout eventIconLayout;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.event_live_icon_desc, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull String s) {
        // A new adapter is set on every bind, so the flow layout rebuilds all nine tag views each
        // time the row is bound.
        holder.eventIconLayout.setAdapter(new TagAdapter<String>(Arrays.asList(iconDesc)) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = new TextView(mContext);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                textView.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
                textView.setCompoundDrawablePadding(ResourceUtils.dp2px(6));
                textView.setText(s);
                textView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(icons[position]), null, null, null);
                return textView;
            }
        });
    }
}

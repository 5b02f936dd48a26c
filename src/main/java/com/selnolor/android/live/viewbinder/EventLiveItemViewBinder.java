/*
 * Draws one text-live event row per TextLiveBean: an icon chosen from the event's type, the event
 * text beside it, and a divider line under the row. The type string is parsed to an integer and
 * mapped to a drawable id through FbTextLiveEnum. The divider's left margin depends on where the
 * row sits in the adapter, so each bind needs the adapter's item count.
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
import com.selnolor.android.commom.constant.FbTextLiveEnum;
import com.selnolor.android.score.football.detail.imdl.entity.RadioDatailRes;
import com.selnolor.android.utils.ResourceUtils;

public class EventLiveItemViewBinder extends ItemViewBinder<RadioDatailRes.DataBean.TextLiveBean, EventLiveItemViewBinder.Holder> {


    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_event)
        TextView tvEvent;

        @BindView(R.id.line)
        View cutLine;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_event_live, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull RadioDatailRes.DataBean.TextLiveBean textLiveBean) {
        // Integer.valueOf throws NumberFormatException if the type is not a decimal integer
        // string, such as when it is null or empty.
        int drawableId = FbTextLiveEnum.valueOf(Integer.valueOf(textLiveBean.getType()));
        // A drawable id of 0 means the type has no icon. Such an event shows neither icon nor text,
        // so both are cleared here.
        if (drawableId != 0) {
            holder.tvEvent.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(drawableId), null, null, null);
            holder.tvEvent.setText(textLiveBean.getData());
        } else {
            holder.tvEvent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.tvEvent.setText(null);
        }

        ViewGroup.MarginLayoutParams lp = ((ViewGroup.MarginLayoutParams) holder.cutLine.getLayoutParams());

        // Only the second-to-last row gets a full-width divider. With 10 items, position 8 gets
        // margin 0, and every other row is inset by 60 dp.
        if (getPosition(holder) == getAdapter().getItemCount() - 2) {
            lp.leftMargin = 0;
        } else {
            lp.leftMargin = ResourceUtils.dp2px(60);
        }
    }
}

/*
 * Binds one followed circle from MyAttentionCircleRes into a single TextView that shows the
 * circle's logo and title, and reports taps to an OnCircleClickListener.
 * AttentionCommunityListViewBinder creates this binder inside each of its row holders and passes
 * its listener down before the nested list is refreshed.
 */
package com.selnolor.android.community.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.community.entity.MyAttentionCircleRes;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;

public class AttentionCircleItemViewBinder extends ItemViewBinder<MyAttentionCircleRes.DataBean, AttentionCircleItemViewBinder.Holder> {
    private AttentionCommunityListViewBinder.OnCircleClickListener onCircleClickListener;

    public void setOnCircleClickListener(AttentionCommunityListViewBinder.OnCircleClickListener onCircleClickListener) {
        this.onCircleClickListener = onCircleClickListener;
    }

    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_attention_circle, parent, false));
    }

    public void onBindViewHolder(final Holder holder, final MyAttentionCircleRes.DataBean item) {
        // The logo is drawn into the TextView itself, with R.drawable.icon_team_default as the
        // placeholder and sizes converted from dp to pixels.
        ImageUtils.loadDrawableForTextViewWithCorner(item.getLogo(), holder.tvCircle, R.drawable.icon_team_default, ResourceUtils.dp2px(48.0f), 1, ResourceUtils.dp2px(4.0f));
        holder.tvCircle.setText(item.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The listener is read at tap time, so a tap before any listener is set does
                // nothing. The position also comes from getPosition at tap time, so it matches the
                // item's current place in the adapter.
                if (AttentionCircleItemViewBinder.this.onCircleClickListener != null) {
                    AttentionCircleItemViewBinder.this.onCircleClickListener.onCircleClick(getPosition(holder), item);
                }
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvCircle;

        Holder(View itemView) {
            super(itemView);
            this.tvCircle = (TextView) itemView.findViewById(R.id.tv_circle);
        }
    }
}

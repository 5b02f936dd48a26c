/*
 * Renders one anchor as a round avatar with a name, and passes taps on the row, with the row
 * position and the anchor, to an optional listener. onCreateViewHolder inflates the row, and the
 * holder fills its views through ButterKnife. onBindViewHolder loads the avatar and chooses how to
 * show the name from the nickname and the search word. The payload variant calls super first, and
 * draws the full row itself only when the payload list is empty.
 */
package com.selnolor.android.live.viewbinder;

import android.text.TextUtils;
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
import com.selnolor.android.live.entity.Anchor;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.Utils;

import java.util.List;

public class HotAnchorItemViewBinder extends ItemViewBinder<Anchor, HotAnchorItemViewBinder.Holder> {

    /**
     * Optional. The click lambda reads this field when a tap happens, so a listener set after rows
     * are bound still receives their taps.
     */
    private HotAnchorClickListener onClickListener;


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_hot_anchor,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Anchor item) {

        // The same oval drawable is passed for both drawable arguments of ImageUtils.loadImage.
        ImageUtils.loadImage(holder.icon, item.getHeadImg(),
                R.drawable.shape_oval_soild_d8d8d8_bg,
                R.drawable.shape_oval_soild_d8d8d8_bg);

        // There are three cases. A nickname with an empty word shows the plain nickname. A
        // nickname with a word shows the result of Utils.searchLight. No nickname clears the text,
        // so a recycled holder never keeps an earlier anchor's name.
        if(!TextUtils.isEmpty(item.getNickName())&&TextUtils.isEmpty(item.getWord())){
            holder.tvAnchorName.setText(item.getNickName());
        }else if(!TextUtils.isEmpty(item.getNickName())){
            holder.tvAnchorName.setText(Utils.searchLight(item.getWord(), item.getNickName()));
        }else{
            holder.tvAnchorName.setText("");
        }

       holder.itemView.setOnClickListener(v->{
            if(null!=onClickListener){
                // getPosition is read at tap time, so the position reported is the holder's
                // current place, not the place it had when it was bound.
                onClickListener.onItemClick(getPosition(holder),item);
            }
        });
    }

    public void setOnClickListener(HotAnchorClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Anchor item, @NonNull List<?> payloads) {
        super.onBindViewHolder(holder, item, payloads);

        // For a non-empty payload list, this method updates no view after the super call.
        if(payloads.isEmpty()){
            onBindViewHolder(holder,item);
        }else {
            boolean isSelect = payloads.get(0) instanceof Integer;
        }
    }



    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_hot_anchor)
        CircleImageView icon;
        @BindView(R.id.tv_anchor_name)
        TextView tvAnchorName;

        Holder(View itemView) {
            super(itemView);
            // Fills icon and tvAnchorName through the matching _ViewBinding class.
            ButterKnife.bind(this,itemView);
        }
    }
}

/*
 * Draws one text-live entry as a row with an icon, text, a time label and a colored marker. A full
 * bind goes through initData. A bind with a non-empty payload list skips initData, and only the
 * first payload is compared with REFRESH_LIKE. initData chooses the icon by entry type, sets the
 * text and time, and colors the marker by entry position.
 */
package com.selnolor.android.score.football.detail.imdl.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.commom.constant.FbTextLiveEnum;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.entity.RadioDatailRes;
import com.hjq.shape.view.ShapeView;

import java.util.List;

public class FBTextLiveItemViewBinder extends ItemViewBinder<RadioDatailRes.DataBean.TextLiveBean, FBTextLiveItemViewBinder.UIViewHolder> {

    /**
     * Payload marker for partial rebinds. payloads.get(0).equals(REFRESH_LIKE) autoboxes it to
     * Integer 16, so only an Integer payload of 0x10 matches.
     */
    public static int REFRESH_LIKE = 0x10;
    private FBTextLiveItemViewBinder.OnViewBinderInterface onViewBinderInterface;

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.listview_item_textlive_item, parent, false);
        return new UIViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull RadioDatailRes.DataBean.TextLiveBean data) {
        initData(holder, data);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull RadioDatailRes.DataBean.TextLiveBean data, @NonNull List<?> payloads) {
        // An empty payload list asks for a full rebind, so the call is forwarded to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, data);
        } else {
            Object tempData = payloads.get(0);
            if (tempData.equals(REFRESH_LIKE)) {

            }
        }
    }

    private void initData(UIViewHolder holder, RadioDatailRes.DataBean.TextLiveBean data) {
        try {
            // Types 0, 10, 11, 12 and 28 use the chat icon directly. Any other type is looked up
            // in FbTextLiveEnum, where a result of 0 means no icon and falls back to chat. For
            // example, the type-101 placeholder built by FBEventLiveViewBinder goes through the
            // lookup.
            if (data.getType() == 0 || data.getType() == 12 || data.getType() == 10 || data.getType() == 11 || data.getType() == 28) {
                holder.img.setImageResource(R.drawable.icon_text_live_chat);
            } else {
                int resId = FbTextLiveEnum.valueOf(Integer.valueOf(data.getType()));
                if (resId != 0) {
                    holder.img.setImageResource(resId);
                } else {
                    holder.img.setImageResource(R.drawable.icon_text_live_chat);
                }
            }
            // An empty string is set explicitly so that a recycled holder does not keep the
            // previous row's text; the time label below follows the same rule.
            if (StringUtils.isNotNull(data.getData())) {
                holder.text.setText(data.getData());
            } else {
                holder.text.setText("");
            }

            if (StringUtils.isNotNull(data.getTime())) {
                holder.tvMinute.setText(data.getTime());
            } else {
                holder.tvMinute.setText("");
            }
            // Position 1 gives red and 2 gives blue. Any other position leaves 0, which as an ARGB
            // color is fully transparent.
            int color = 0;
            if (data.getPosition() == 1) {
                color = Color.parseColor("#FF3842");
            } else if (data.getPosition() == 2) {
                color = Color.parseColor("#647AE9");
            }
            holder.textType.getShapeDrawableBuilder().setSolidColor(color).intoBackground();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static class UIViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView text;
        TextView tvMinute;

        ShapeView textType;

        /**
         * Views are found by id directly rather than through ButterKnife, so this holder needs no
         * generated binding class.
         */
        UIViewHolder(@NonNull View view) {
            super(view);
            textType = view.findViewById(R.id.text_type_view);
            tvMinute = view.findViewById(R.id.tv_minute);
            img = view.findViewById(R.id.img);
            text = view.findViewById(R.id.text);
        }
    }

    public interface OnViewBinderInterface {
        void onItemClick(RadioDatailRes.DataBean.TextLiveBean date);
    }
}

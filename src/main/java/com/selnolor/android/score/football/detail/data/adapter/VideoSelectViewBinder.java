/*
 * Binds each BottomItem to a popup row, applying the item's own text colour, size and weight, with
 * fallbacks where those are zero. The icon and live marker are shown only when an icon URL is
 * present. A selection is passed out through the OnViewBinderInterface given to the constructor,
 * which receives the row's adapter position.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.data.entity.BottomItem;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;

/**
 * A row of the video source popup: the source's name, and for an anchor's room the avatar and
 * whether it is live (roomState 1); a tap hands on the row's position.
 */
public class VideoSelectViewBinder extends ItemViewBinder<BottomItem, VideoSelectViewBinder.UIViewHolder> {

    public interface OnViewBinderInterface {
        void onItemSelect(int position);
    }

    /**
     * Must be non-null, because every tap calls it directly.
     */
    private final OnViewBinderInterface onViewBinderInterface;

    public VideoSelectViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new UIViewHolder(inflater.inflate(R.layout.item_video_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BottomItem item) {
        holder.title.setText(item.getTitle());
        // A colorId of 0 means unset and falls back to colorPrimaryTextDark. A textSize_sp of 0
        // falls back to 16 sp, so an item given size 14 shows at 14 sp and one never given a size
        // shows at 16.
        holder.title.setTextColor(ResourceUtils.getColorById(item.getColorId() != 0 ? item.getColorId() : R.color.colorPrimaryTextDark));
        holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSize_sp() != 0 ? item.getTextSize_sp() : 16);
        holder.title.setTypeface(item.isIsBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        if (StringUtils.isNotNull(item.getIcon())) {
            holder.icon.setVisibility(View.VISIBLE);
            ImageUtils.load(MyApp.getContext(), item.getIcon(), R.drawable.icon_default_avatar, holder.icon);
            holder.state.setVisibility(item.getRoomState() == 1 ? View.VISIBLE : View.GONE);
        } else {
            // Both views are hidden in this branch as well, so a recycled row that showed an
            // anchor does not keep the avatar or the live marker.
            holder.icon.setVisibility(View.GONE);
            holder.state.setVisibility(View.GONE);
        }
        // getPosition is read when the tap happens, not when the row is bound, so the reported
        // position follows any later move of the row.
        holder.itemView.setOnClickListener(v -> onViewBinderInterface.onItemSelect(getPosition(holder)));
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView icon;
        TextView state;

        UIViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            icon = view.findViewById(R.id.iv_icon);
            state = view.findViewById(R.id.tv_state);
        }
    }
}

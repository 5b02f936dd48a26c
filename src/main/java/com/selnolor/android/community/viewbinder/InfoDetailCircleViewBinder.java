/*
 * Shows a circle as a row in a MultiType list. onCreateViewHolder inflates item_circle_info_detail
 * and the Holder binds its views by id. onBindViewHolder fills the logo, title, description and a
 * popularity line from the Circle, then routes a tap on the row to the listener given to the
 * constructor.
 */
package com.selnolor.android.community.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.community.entity.Circle;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;

public class InfoDetailCircleViewBinder extends ItemViewBinder<Circle, InfoDetailCircleViewBinder.Holder> {

    public interface OnViewBinderListener {
        void onItemClick(Circle circle);
    }

    private OnViewBinderListener onViewBinderListener;

    public InfoDetailCircleViewBinder(OnViewBinderListener onViewBinderListener) {
        this.onViewBinderListener = onViewBinderListener;
    }

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_circle_info_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, Circle item) {
        ImageUtils.load(item.getLogo(), holder.ivLogoCircle);
        holder.tvCircleName.setText(item.getTitle());
        holder.tvCircleDesc.setText(item.getDescription());
        // The post count is passed as the format argument of args_circle_popularity_info.
        holder.tvCirclePopularityInfo.setText(ResourceUtils.getString(R.string.args_circle_popularity_info, item.getPostNum()));

        // Set on each bind, so a recycled row reports the circle it currently shows. The listener
        // must be non-null, or a tap throws.
        holder.itemView.setOnClickListener(v -> onViewBinderListener.onItemClick(item));
    }


    /**
     * Holds the row's views. The fields are package-private so the binding class in this package
     * can fill them when ButterKnife.bind runs.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_logo_circle)
        ImageView ivLogoCircle;
        @BindView(R.id.tv_enter_circle)
        TextView tvEnterCircle;
        @BindView(R.id.tv_circle_name)
        TextView tvCircleName;
        @BindView(R.id.tv_circle_desc)
        TextView tvCircleDesc;
        @BindView(R.id.tv_circle_popularity_info)
        TextView tvCirclePopularityInfo;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}

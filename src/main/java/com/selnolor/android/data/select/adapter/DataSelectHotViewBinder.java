/*
 * Shows hot entries as a logo and a name, and passes taps to the interface given to the
 * constructor. onBindViewHolder fills the views through initData and then installs a click
 * listener that captures the bound model. A tap therefore reports the entry itself, not its
 * position.
 */
package com.selnolor.android.data.select.adapter;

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
import com.selnolor.android.data.entity.DataSelectRes;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ImageUtils;

public class DataSelectHotViewBinder extends ItemViewBinder<DataSelectRes.DataBean.HotsBean, DataSelectHotViewBinder.UIViewHolder> {

    /**
     * Receives every tap; it is called without a null check, so the constructor needs a non-null
     * value.
     */
    private OnViewBinderInterface onViewBinderInterface;

    public DataSelectHotViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_viewbinder_data_select_hot, parent, false);
        return new UIViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull DataSelectRes.DataBean.HotsBean model) {
        initData(holder, model);

        // The listener is replaced on every bind, so a recycled row reports the model it shows
        // now, not the one it showed before.
        holder.itemView.setOnClickListener(v -> {
            onViewBinderInterface.onHotItemClick(model);
        });

    }


    private void initData(UIViewHolder holder, DataSelectRes.DataBean.HotsBean model) {
        // A null name is shown as empty text, so a recycled row never keeps the previous entry's
        // name.
        if (model.getName() != null) {
            holder.name.setText(model.getName());
        } else {
            holder.name.setText("");
        }

        // When StringUtils.isNotNull accepts the logo, it is loaded with the default team icon as
        // placeholder. Otherwise the default icon is set directly, so no earlier image stays in a
        // reused row.
        if (StringUtils.isNotNull(model.getLogo())) {
            ImageUtils.load(MyApp.getContext(), model.getLogo(), R.drawable.icon_team_default, holder.logo);
        } else {
            holder.logo.setImageResource(R.drawable.icon_team_default);
        }

    }

    /**
     * Both views are found by id once per holder, so the layout must contain the ids name and
     * logo.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView name;

        UIViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            logo = itemView.findViewById(R.id.logo);
        }
    }

    public interface OnViewBinderInterface {
        void onHotItemClick(DataSelectRes.DataBean.HotsBean hotsBean);
    }
}

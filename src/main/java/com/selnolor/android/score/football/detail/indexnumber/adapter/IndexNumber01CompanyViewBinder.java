/*
 * Draws one company row in the company list. The first row shows a title divider. The selected row
 * gets a white background with red name text, and the others get gray6 with gray text. Clicks go
 * to the owner as the row's adapter position. The owner flips isSelected and calls
 * notifyItemChanged, which comes back through the payload overload with no payload and rebinds the
 * row fully.
 */
package com.selnolor.android.score.football.detail.indexnumber.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumRes;

import java.util.List;

public class IndexNumber01CompanyViewBinder extends ItemViewBinder<IndexNumRes.DataBean.CompanyListBean, IndexNumber01CompanyViewBinder.UIViewHolder> {

    public interface OnViewBinderInterface {
        void onCompanyItemClick(int position);
    }

    private OnViewBinderInterface onViewBinderInterface;

    public static int REFRESH_BG_COLOR = 0b010000;

    public IndexNumber01CompanyViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.recyclerview_item_indexnumber_company_01, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull IndexNumRes.DataBean.CompanyListBean companyListBean) {
        initData(holder, companyListBean);
        // getPosition is negative when the holder has no adapter position. In that case no
        // listener is set, and any listener from an earlier bind stays on the view.
        final int position = getPosition(holder);
        if (position < 0)
            return;
        // position is captured at bind time, so a click reports the position from the last bind
        // rather than reading it at click time.
        holder.itemView.setOnClickListener(view -> onViewBinderInterface.onCompanyItemClick(position));
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull IndexNumRes.DataBean.CompanyListBean companyListBean, @NonNull List<?> payloads) {
        // A plain notifyItemChanged or notifyDataSetChanged sends an empty payload list, which
        // leads to the full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, companyListBean);
        } else {
            payloads.get(0).equals(REFRESH_BG_COLOR);
        }
    }


    private void initData(@NonNull UIViewHolder viewHolder, IndexNumRes.DataBean.CompanyListBean item) {
        try {
            // Only position 0 shows line_title. Both branches set visibility because holders are
            // reused across positions.
            if (getPosition(viewHolder) == 0) {
                viewHolder.line_title.setVisibility(View.VISIBLE);
            } else {
                viewHolder.line_title.setVisibility(View.GONE);
            }

            // The look follows the entity's isSelected flag, which the owning binder toggles, not
            // any state kept in the holder.
            if (item.isSelected()) {
                viewHolder.layout_company.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
                viewHolder.name.setTextColor(Color.parseColor("#f26161"));
            } else {
                viewHolder.layout_company.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.gray6));
                viewHolder.name.setTextColor(Color.parseColor("#666666"));
            }
            viewHolder.name.setText(item.getNameZh());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout_company;
        View line_title;
        TextView name;

        UIViewHolder(View itemView) {
            super(itemView);
            layout_company = itemView.findViewById(R.id.layout_company);
            line_title = itemView.findViewById(R.id.line_title);
            name = itemView.findViewById(R.id.name);
        }
    }
}

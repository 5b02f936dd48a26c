/*
 * Binds one player row of a lineup list, showing a short name, shirt number, position text, an
 * optional rating with a colored background, the avatar and a horizontal strip of incident icons.
 * All of this happens in initData on each bind. initData also compares the row's position with the
 * outer adapter's item count so that an underline appears only under the last row.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.constant.InjuryEnum;
import com.selnolor.android.score.football.detail.data.entity.LineupRes;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.selnolor.android.utils.ImageUtils;

public class HomeChangePlayerViewBinder extends ItemViewBinder<LineupRes.DataBean.FirstPlayerBean.FirstBean, HomeChangePlayerViewBinder.UIViewHolder> {
    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_substitution, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeChangePlayerViewBinder.UIViewHolder holder, @NonNull LineupRes.DataBean.FirstPlayerBean.FirstBean item) {
        initData(holder, item);
    }

    /**
     * Widgets are looked up by id once per holder. The icon strip gets a horizontal linear layout
     * here, so each bind only has to supply an adapter.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {

        TextView playerPosition;
        TextView ratingNum;
        LinearLayout layout_title;
        ImageView headerImg_home;
        View underline;
        TextView homeName;
        TextView homeDesc;
        TextView time;

        RecyclerView recycler_view_img_home;

        UIViewHolder(View view) {
            super(view);

            playerPosition = itemView.findViewById(R.id.tv_player_position);
            ratingNum = itemView.findViewById(R.id.tv_rating_num);
            layout_title = itemView.findViewById(R.id.layout_title);

            headerImg_home = itemView.findViewById(R.id.headerImg_home);
            underline = itemView.findViewById(R.id.underline);

            homeName = itemView.findViewById(R.id.homeName);
            homeDesc = itemView.findViewById(R.id.homeDesc);
            time = itemView.findViewById(R.id.time);

            recycler_view_img_home = itemView.findViewById(R.id.recycler_view_img_home);
            LayoutUtil.setLinearLayoutHorizontal(recycler_view_img_home);

        }
    }

    private void initData(HomeChangePlayerViewBinder.UIViewHolder holder, LineupRes.DataBean.FirstPlayerBean.FirstBean item) {

        // size is the last valid position: with 5 rows it is 4, so only the row at position 4
        // shows the underline. Every other row hides it, which also resets a recycled view.
        int size = getAdapter().getItemCount() - 1;

        int position = getPosition(holder);
        if (position == size) {
            holder.underline.setVisibility(View.VISIBLE);
        } else {
            holder.underline.setVisibility(View.GONE);
        }

        //球员名称
        String name = "";
        if (StringUtils.isNotNull(item.getName())) {
            // Keeps the text after the last '·', so "A·B" shows "B", and a name without the
            // separator is shown whole. A name made only of separators splits into an empty array,
            // so the full name is used instead.
            String[] playerName = item.getName().split("·");
            if (playerName != null && playerName.length != 0) {
                name = playerName[playerName.length - 1];
            } else {
                name = item.getName();
            }
        }
        holder.homeName.setText(name);

        //球衣号码
        if (item.getNumber() != null) {
            // Concatenating with an empty string turns the number into text. A null number clears
            // the field so a recycled row does not show the old value.
            holder.homeDesc.setText(item.getNumber() + "");
        } else {
            holder.homeDesc.setText("");
        }

        //球员排位
        String positionStr = InjuryEnum.getValueByKey(item.getPosition());
        if (StringUtils.isNotNull(positionStr)) {
            holder.playerPosition.setText(positionStr);
        } else {
            holder.playerPosition.setText("");
        }

        //球员评分
        if (StringUtils.isNotNull(item.getRating()) && !item.getRating().equals("0") && !item.getRating().equals("0.0")) {
            holder.ratingNum.setText(item.getRating());
            holder.ratingNum.setVisibility(View.VISIBLE);
        } else {
            holder.ratingNum.setVisibility(View.GONE);
        }

        //球员评分背景色
        if (StringUtils.isNotNull(item.getRatingColor())) {
            // Color.parseColor throws IllegalArgumentException for text it does not recognise.
            // When no color is given, the background is left as the view last had it.
            holder.ratingNum.setBackgroundColor(Color.parseColor(item.getRatingColor()));
        }

        //设置球员头像
        if (StringUtils.isNotNull(item.getLogo())) {
            ImageUtils.load(MyApp.getContext(), item.getLogo(), R.drawable.icon_default_avatar, holder.headerImg_home);
        } else {
            holder.headerImg_home.setImageResource(R.drawable.icon_default_avatar);
        }

        //设置球员图标
        if (item.getIncidentsList() == null || item.getIncidentsList().size() == 0) {
            holder.recycler_view_img_home.setVisibility(View.GONE);
        } else {
            // A new adapter is built on every bind, drawing incident beans with
            // FillInImgViewBinder, and the list from getIncidentsList is passed to it as returned.
            MultiTypeAdapter adapterIcon = new MultiTypeAdapter();
            adapterIcon.register(LineupRes.DataBean.IncidentsListBean.class, new FillInImgViewBinder());
            holder.recycler_view_img_home.setAdapter(adapterIcon);
            adapterIcon.setItems(item.getIncidentsList());
            adapterIcon.notifyDataSetChanged();
            holder.recycler_view_img_home.setVisibility(View.VISIBLE);
        }
    }
}

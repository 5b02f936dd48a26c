/*
 * Draws one row of a striped history table with home value, handicap, away value and time. Each
 * value is colored by comparing it with the row below. The neighbor is read through
 * getAdapter().getItems(), so the adapter's list has to hold IndexNumDetailEntity items in display
 * order. The handicap color is not computed here but taken from pankouColor, which is set when the
 * entities are built.
 */
package com.selnolor.android.score.football.detail.indexnumber.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumDetailEntity;
import com.selnolor.android.score.football.detail.service.IndexNumService;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

public class IndexNumber01DetailViewBinder extends ItemViewBinder<IndexNumDetailEntity, IndexNumber01DetailViewBinder.UIViewHolder> {

    public interface OnViewBinderInterface {
        void onCompanyItemClick(int position);
    }

    public IndexNumber01DetailViewBinder() {

    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.listview_item_index_num_detail1, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull IndexNumDetailEntity indexNumDetailEntity) {
        initData(holder, indexNumDetailEntity);
    }

    private void initData(@NonNull UIViewHolder viewHolder, IndexNumDetailEntity item) {
        try {
            // line_title shows only above position 0 and is reset on every bind because holders
            // are reused.
            if (getPosition(viewHolder) == 0) {
                viewHolder.line_title.setVisibility(View.VISIBLE);
            } else {
                viewHolder.line_title.setVisibility(View.GONE);
            }

            // The background depends only on the position, so a reused holder always gets the
            // stripe color of its new slot.
            if (Utils.isEvenNumber(getPosition(viewHolder))) {
                viewHolder.layout_parent.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
            } else {
                viewHolder.layout_parent.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
            }
            viewHolder.homeName.setText(item.getHome());
            viewHolder.pankou.setText(item.getPankou());
            viewHolder.awayName.setText(item.getAway());
            viewHolder.datetime.setText(item.getDatetime());


            // The last row has no next row to compare against, so its text colors fall back to
            // the primary text color.
            if (getAdapter().getItemCount() - 1 != getPosition(viewHolder)) {
                // The cast expects the neighbor to be an IndexNumDetailEntity. Any other type
                // throws ClassCastException, which the catch below swallows after the texts are
                // already set.
                IndexNumDetailEntity nextItem = (IndexNumDetailEntity) getAdapter().getItems().get(getPosition(viewHolder) + 1);

                // Each value sets a color in both branches, because a reused holder may still
                // carry a change color from the row it showed before.
                int homeColor = IndexNumService.getColor(item.getHome(), nextItem.getHome());
                if (homeColor != 0) {
                    viewHolder.homeName.setTextColor(homeColor);
                } else {
                    viewHolder.homeName.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }

                // The handicap color comes from the entity's pankouColor, not from comparing with
                // nextItem, and 0 falls back to the default color.
                if (item.getPankouColor() != 0) {
                    viewHolder.pankou.setTextColor(item.getPankouColor());
                } else {
                    viewHolder.pankou.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }

                int awayColor = IndexNumService.getColor(item.getAway(), nextItem.getAway());
                if (awayColor != 0) {
                    viewHolder.awayName.setTextColor(awayColor);
                } else {
                    viewHolder.awayName.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }
            } else {
                int defaultColor = MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark);
                viewHolder.homeName.setTextColor(defaultColor);
                viewHolder.pankou.setTextColor(defaultColor);
                viewHolder.awayName.setTextColor(defaultColor);
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so one bad row doesn't stop the list from
            // drawing.
            e.printStackTrace();
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        View line_title;
        TableRow layout_parent;
        TextView homeName;
        TextView pankou;
        TextView awayName;
        TextView datetime;

        UIViewHolder(View itemView) {
            super(itemView);
            line_title = itemView.findViewById(R.id.line_title);
            layout_parent = itemView.findViewById(R.id.layout_parent);
            homeName = itemView.findViewById(R.id.homeName);
            pankou = itemView.findViewById(R.id.pankou);
            awayName = itemView.findViewById(R.id.awayName);
            datetime = itemView.findViewById(R.id.datetime);
        }
    }
}

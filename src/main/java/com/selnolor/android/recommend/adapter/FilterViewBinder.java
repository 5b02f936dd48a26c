/*
 * Binds a FilterEntity to one filter row: a radio group with three ball-type buttons and a filter
 * text. The tab value picks which button is checked. Button taps go to checkListener and
 * filter-text taps go to filterClickListener. Both listeners come from setters and are read when a
 * row is bound or tapped.
 */
package com.selnolor.android.recommend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.recommend.entity.FilterEntity;

/**
 * Binds a FilterEntity to the ball-type radio group. Only the selection is bound; taps are
 * reported through checkListener, and the filter text's tap through filterClickListener.
 */
public class FilterViewBinder extends ItemViewBinder<FilterEntity, FilterViewBinder.Holder> {

    /**
     * Handed to tvFilter on every bind, so a value set after a row is bound only reaches that row
     * when it is rebound.
     */
    private OnClickListener filterClickListener;
    /**
     * Called from each button's click listener, not from the group's own change listener, with the
     * group and the tapped button's id.
     */
    private OnCheckedChangeListener checkListener;

    public void setFilterClickListener(OnClickListener filterClickListener) {
        this.filterClickListener = filterClickListener;
    }

    public void setCheckListener(OnCheckedChangeListener checkListener) {
        this.checkListener = checkListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_filter_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull FilterEntity item) {
        // Removes any group listener so the check() calls below run without a callback; taps reach
        // checkListener only through the per-button click listeners.
        holder.rbBallType.setOnCheckedChangeListener(null);
        // Tab 1 checks football and 2 checks basketball; any other value, such as 0 or 3, falls
        // through to NBA.
        if (item.getTab() == 1) {
            holder.rbBallType.check(R.id.rb_football);
        } else if (item.getTab() == 2) {
            holder.rbBallType.check(R.id.rb_basketball);
        } else {
            holder.rbBallType.check(R.id.rb_nba);
        }
        holder.tvFilter.setOnClickListener(filterClickListener);
        // A click listener fires even when the tapped button is already checked, which a group
        // change listener would not. The field is read at tap time, so a setter call after binding
        // still takes effect.
        holder.rbNba.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                checkListener.onCheckedChanged(holder.rbBallType, R.id.rb_nba);
            }
        });
        holder.rbFootball.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                checkListener.onCheckedChanged(holder.rbBallType, R.id.rb_football);
            }
        });
        holder.rbBasketball.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                checkListener.onCheckedChanged(holder.rbBallType, R.id.rb_basketball);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        RadioGroup rbBallType;
        RadioButton rbBasketball;
        RadioButton rbFootball;
        RadioButton rbNba;
        TextView tvFilter;

        public Holder(@NonNull View itemView) {
            super(itemView);
            rbBallType = itemView.findViewById(R.id.radio_group_type);
            rbBasketball = itemView.findViewById(R.id.rb_basketball);
            rbFootball = itemView.findViewById(R.id.rb_football);
            rbNba = itemView.findViewById(R.id.rb_nba);
            tvFilter = itemView.findViewById(R.id.tv_filter);
        }
    }
}

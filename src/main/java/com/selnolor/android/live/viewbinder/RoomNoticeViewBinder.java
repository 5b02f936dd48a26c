/*
 * Shows one fixed notice row for Integer items. The row is a TextView built in code with the
 * room_notice text, colors and padding, so nothing depends on the item's value and binding does
 * nothing.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.utils.ResourceUtils;

public class RoomNoticeViewBinder extends ItemViewBinder<Integer, RoomNoticeViewBinder.Holder> {

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        TextView textView = new TextView(MyApp.getContext());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 10dp padding on the left and right and 8dp on top, with none at the bottom.
        textView.setPadding(ResourceUtils.dp2px(10), ResourceUtils.dp2px(8), ResourceUtils.dp2px(10), 0);
        // setTextSize(float) takes scaled pixels, so the text is 13sp.
        textView.setTextSize(13f);
        textView.setTextColor(ResourceUtils.getColorById(R.color.c_e3ae74));
        textView.setBackgroundColor(ResourceUtils.getColorById(R.color.c_FEFFFE));
        textView.setText(R.string.room_notice);
        return new Holder(textView);
    }

    @Override
    public void onBindViewHolder(Holder holder, Integer integer) {

    }

    static class Holder extends RecyclerView.ViewHolder {

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }

}

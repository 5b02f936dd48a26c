/*
 * Shows an activity notice section as a marquee of text lines with images, where each line maps to
 * an info id. Binding starts the marquee with the content and image lists and styles each marquee
 * TextView as it is created. A tap on line N calls onItemClick with the Nth info id.
 */
package com.selnolor.android.imformation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.imformation.entity.InformationActivityRes;
import com.selnolor.android.utils.ResourceUtils;
import com.youqiu.marqueeview.MarqueeView;

import org.jetbrains.annotations.NotNull;

public class InformationActivityTitleViewBinder extends ItemViewBinder<InformationActivityRes, InformationActivityTitleViewBinder.Holder> {

   /**
    * Set only by the constructor and called on every tap.
    */
   private OnViewBinderInterface onViewBinderInterface;

    public InformationActivityTitleViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    public interface OnViewBinderInterface{
        void onItemClick(Integer infoId);
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.layout_item_information_activity_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, @NotNull InformationActivityRes data) {
        holder.marquee_view_notice.startWithList(data.getContentList(), data.getImgIdList());
        // Each marquee line gets full width, wrapped height, a 12dp left margin, 14dp horizontal
        // padding and 5dp vertical padding.
        holder.marquee_view_notice.setSpecialOpeInterFace((textView) -> {
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            titleParams.leftMargin = ResourceUtils.dp2px(12);
            textView.setPadding(ResourceUtils.dp2px(14),ResourceUtils.dp2px(5),ResourceUtils.dp2px(14),ResourceUtils.dp2px(5));
            textView.setLayoutParams(titleParams);
        });

        // The marquee's index is used directly on getInfoIdList, so that list must have an entry
        // for every index of getContentList.
        holder.marquee_view_notice.setOnItemClickListener((index, view) -> {
            // The list holds Integer elements. The listener must not be null.
            onViewBinderInterface.onItemClick(data.getInfoIdList().get(index));
        });
    }

    static class Holder extends RecyclerView.ViewHolder{
        MarqueeView marquee_view_notice ;

        Holder(@NotNull @NonNull View itemView) {
            super(itemView);
            marquee_view_notice = itemView.findViewById(R.id.marquee_view_notice);
        }
    }
}

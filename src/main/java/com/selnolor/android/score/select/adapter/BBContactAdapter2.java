/*
 * Binds rows of an indexed list of competitions. IndexableAdapter asks for two kinds of holder: a
 * header showing the index title, from item_index_contact, and a content row from item_contact.
 * Content rows show the competition name and its count, with colour and icon chosen by whether the
 * entry's state equals Const.SELECT_TRUE.
 */
package com.selnolor.android.score.select.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.commom.constant.Const;
import com.selnolor.android.score.select.entity.BBCompSelect;
import com.selnolor.android.utils.ResourceUtils;

import me.yokeyword.indexablerv.IndexableAdapter;

public class BBContactAdapter2 extends IndexableAdapter<BBCompSelect> {

  private LayoutInflater mInflater;
  private Context context;

  public BBContactAdapter2(Context context) {
    this.context = context;

    mInflater = LayoutInflater.from(context);
  }

  @Override
  public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
    View view = mInflater.inflate(R.layout.item_index_contact, parent, false);
    return new IndexVH(view);
  }

  @Override
  public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
    View view = mInflater.inflate(R.layout.item_contact, parent, false);
    return new ContentVH(view);
  }

  @Override
  public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
    IndexVH vh = (IndexVH) holder;

    vh.tv.setText(indexTitle);
  }

  /**
   * Both branches set all three views because holders are recycled. A row last shown as selected
   * would otherwise keep the highlight and check icon. A null state compares unequal and shows as
   * unselected.
   */
  @Override
  public void onBindContentViewHolder(RecyclerView.ViewHolder holder, BBCompSelect entity) {
    ContentVH vh = (ContentVH) holder;

    if (Const.SELECT_TRUE.equals(entity.getState())){
      vh.tvMobile.setTextColor(ResourceUtils.getColorById(R.color.c_e3ae74));
      vh.tvName.setTextColor(ResourceUtils.getColorById(R.color.c_e3ae74));
      vh.ivAvatar.setImageResource(R.drawable.ic_filter_race_check);
    }else {
      vh.tvMobile.setTextColor(ResourceUtils.getColorById(R.color.c_B6BCCB));
      vh.tvName.setTextColor(ResourceUtils.getColorById(R.color.c_B6BCCB));
      vh.ivAvatar.setImageResource(R.drawable.ic_filter_race_uncheck);
    }

    vh.tvName.setText(entity.getCompName());
    // Concatenating with an empty string hands setText text; a numeric count passed alone would
    // pick the setText overload that takes a resource ID.
    vh.tvMobile.setText(entity.getCount()+"");
  }

  /**
   * Header holder; caches the tv_index view looked up once at creation.
   */
  private class IndexVH extends RecyclerView.ViewHolder{
    TextView tv;

    public IndexVH(View itemView) {
      super(itemView);
      tv = itemView.findViewById(R.id.tv_index);
    }
  }

  /**
   * Content holder; tvMobile is found under tv_mobile and carries the count, not a phone number.
   */
  private class ContentVH extends RecyclerView.ViewHolder{
    TextView tvName;
    TextView tvMobile;
    ImageView ivAvatar;

    public ContentVH(View itemView) {
      super(itemView);
      tvName = itemView.findViewById(R.id.tv_name);
      tvMobile = itemView.findViewById(R.id.tv_mobile);
      ivAvatar = itemView.findViewById(R.id.img_avatar);

    }
  }
}

/*
 * Binds an indexed competition list whose rows show a selection mark, the name and a formatted
 * count. Header rows from item_index_contact carry the index title; content rows come from
 * item_contact. Each content bind measures the count text and caps the name's width so the name
 * and count share a fixed slot.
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

public class BBSelectA2BAdapter extends IndexableAdapter<BBCompSelect> {


  private LayoutInflater mInflater;

    public BBSelectA2BAdapter(Context context) {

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
   * Selection is shown through setSelected on the image rather than by swapping drawables; any
   * state other than Const.SELECT_TRUE clears the flag. The count text is count_select_item
   * formatted with the count.
   */
  @Override
  public void onBindContentViewHolder(RecyclerView.ViewHolder holder, BBCompSelect entity) {
      ContentVH vh = (ContentVH) holder;

      vh.img_status.setSelected(Const.SELECT_TRUE.equals(entity.getState()));
      String countStr = ResourceUtils.getString(R.string.count_select_item, entity.getCount());

      vh.tv_count.setText(countStr);

      final float tvCount = vh.tv_count.getPaint().measureText(countStr);
      // The slot is a third of the screen less 47dp, minus 40dp and the measured count text. On a
      // 1080px screen where dp2px(47) is 141 and dp2px(40) is 120, with a 60px count: (1080 - 141)
      // / 3 = 313, then 313 - 120 - 60 = 133px for the name.
      final int width = (int)((ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(47)) / 3 - ResourceUtils.dp2px(40) - tvCount);

      // Recomputed on every bind, since a recycled row may have held a count of a different width.
      vh.tvName.setMaxWidth(width);
      vh.tvName.setText(entity.getCompName());
  }

    private static class IndexVH extends RecyclerView.ViewHolder{
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * img_status is found under R.id.img_avatar in item_contact.
     */
    private static class ContentVH extends RecyclerView.ViewHolder{
        TextView tv_count;
        TextView tvName;
        ImageView img_status;

    public ContentVH(View itemView) {
        super(itemView);
        tv_count = itemView.findViewById(R.id.tv_count);
        tvName = itemView.findViewById(R.id.tv_name);
        img_status = itemView.findViewById(R.id.img_avatar);

    }
  }
}

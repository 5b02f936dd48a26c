/*
 * Shows an expert's recent results as a row of small badges, one per Integer in the list. Each
 * code maps to a label, a background and a text color. The first and last badges get extra side
 * margins. The adapter is the click and long-click listener for every row view. It reads the bound
 * position back from the view's tag and passes it to an optional OnRecyclerViewItemClickListener.
 */
package com.selnolor.android.imformation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.imformation.view.OnRecyclerViewItemClickListener;
import com.selnolor.android.utils.AppUtil;

import java.util.List;

public class ExpertRecentAdapter extends RecyclerView.Adapter<ExpertRecentAdapter.BookViewHolder>
    implements View.OnClickListener, View.OnLongClickListener
{


  private Context context;
  /**
   * Result codes: 3, 0 and 1 give white labels on red, gray and blue; 4 and 5 give labels on a
   * shared background; anything else gives a blank badge.
   */
  private List<Integer> list;

  /**
   * Null means taps and long presses are ignored.
   */
  private OnRecyclerViewItemClickListener itemClickListener = null;

  public ExpertRecentAdapter(Context context, List<Integer> list) {
    this.context = context;
    this.list = list;
  }

  public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  @Override
  public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    //实例化展示的view
    LayoutInflater inflater = LayoutInflater.from(context);
    View v = inflater.inflate(R.layout.item_expert_detail_recent, parent, false);
    //实例化viewholder
    BookViewHolder viewHolder = new BookViewHolder(v);
    // Listeners are set once per created view, and the clicked row is found from the tag written
    // in onBindViewHolder.
    v.setOnClickListener(this);
    v.setOnLongClickListener(this);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(BookViewHolder holder, int position) {
    // Position 0 gets a 12dp left and 11dp right margin, and the last position gets a 12dp right
    // margin. With a single item, position 0 is also the last, and the first branch wins.
    if (position == 0) {
      LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
      params.setMargins(AppUtil.dp2px(context,12),0,AppUtil.dp2px(context,11),0);
      holder.status.setLayoutParams(params);
    }
    else if (position == list.size() - 1) {
      LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
      params.setMargins(0,0,AppUtil.dp2px(context,12),0);
      holder.status.setLayoutParams(params);
    }
    else {
      // Recycled holders must get their original params back, or a middle badge would keep the
      // first or last margins.
      holder.status.setLayoutParams(holder.defaultParams);
    }
    Integer item = list.get(position);
    // Entries must not be null, because comparing with an int unboxes the Integer.
    if ( item== 3) {
      holder.status.setText("中");
      holder.status.setBackgroundResource(R.drawable.round_all_red);
      holder.status.setTextColor(context.getResources().getColor(R.color.white));
    }
    else if ( item == 0) {
      holder.status.setText("失");
      holder.status.setBackgroundResource(R.drawable.round_all_gray);
      holder.status.setTextColor(context.getResources().getColor(R.color.white));
    }
    else if (item == 1) {
      holder.status.setText("走");
      holder.status.setBackgroundResource(R.drawable.round_all_blue);
      holder.status.setTextColor(context.getResources().getColor(R.color.white));
    }
    else if (item == 4) {
      holder.status.setText("近");
      holder.status.setTextColor(context.getResources().getColor(R.color.colorPrimaryText_2));
      holder.status.setBackgroundResource(R.drawable.round_all_bg);
    }
    else if (item == 5) {
      holder.status.setText("远");
      holder.status.setTextColor(context.getResources().getColor(R.color.colorPrimaryText_2));
      holder.status.setBackgroundResource(R.drawable.round_all_bg);
    }
    else {
      // An unknown code clears both the text and the background, so no badge from a recycled row
      // shows through.
      holder.status.setText("");
      holder.status.setBackground(null);
    }
    // Tags the row with its bound position, which onClick and onLongClick cast back to int.
    holder.itemView.setTag(position);
  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  @Override
  public void onClick(View v) {
    if (itemClickListener==null)
    {
      return ;
    }
    itemClickListener.onItemClick((int)v.getTag());
  }

  @Override
  public boolean onLongClick(View v) {
    if (itemClickListener==null)
    {
      return false;
    }
    itemClickListener.onItemLongClick((int)v.getTag());
    // Returning true consumes the long press. With no listener, false leaves it unhandled.
    return true;
  }

  public class BookViewHolder extends RecyclerView.ViewHolder{

    TextView status;
    ViewGroup.LayoutParams defaultParams;
    public BookViewHolder(View itemView) {
      super(itemView);
      status = itemView.findViewById(R.id.status);
      // Captured from the inflated layout before any bind replaces it, so the else branch can
      // restore it.
      defaultParams = status.getLayoutParams();
    }
  }

}

/*
 * Shows up to a list of member avatars as circular images in a RecyclerView. Every row view uses
 * the adapter itself as its click listener. The row position is stored in the view tag at bind
 * time, and onClick reads it back and forwards it to the registered OnItemClickListener.
 */
package com.selnolor.android.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.group.entity.GroupImfoRes;
import com.selnolor.android.utils.ImageUtils;

import java.util.List;

public class RVGroupImfoAdapter extends RecyclerView.Adapter<RVGroupImfoAdapter.BookViewHolder> implements View.OnClickListener {

    private Context context;
    private List<GroupImfoRes.DataBean.MemberTopFiveBean> mainList;
    /**
     * Set to the holder being bound in onBindViewHolder so that initData, which takes only a
     * position, can reach that row's image view.
     */
    private BookViewHolder holder;


    /**设置回调监听*/
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public RVGroupImfoAdapter(Context context, List<GroupImfoRes.DataBean.MemberTopFiveBean> mainList) {
        this.context = context;
        this.mainList = mainList;
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_item_group_imfo,parent,false);
        BookViewHolder bookViewHolder = new BookViewHolder(view);
        // One listener serves all rows; the row clicked is identified only by the position tag.
        view.setOnClickListener(this);
        return bookViewHolder;
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {
        this.holder = holder;
        initData(position);
        if (onItemClickListener == null) {
            return;
        }
        // The tag is written only when a listener exists at bind time, and onClick unboxes it, so
        // setOnItemClickListener must be called before rows are bound.
        holder.itemView.setTag(position);
    }

    private void initData(int position) {
        try {
            GroupImfoRes.DataBean.MemberTopFiveBean memberTopFiveBean = mainList.get(position);
            // A failure to get the member or load the image is printed, and the row is left as it
            // is.
            ImageUtils.loadCircle(context,memberTopFiveBean.getHeadImg(),R.mipmap.my_nor_head, holder.icon);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // mainList must be non-null; the count follows the list passed to the constructor.
        return mainList.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener==null){
            return;
        }
        onItemClickListener.onItemClick((Integer) v.getTag());
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so an id does not follow a member when the list is reordered.
        return position;
    }

    /**定义RecyclerView的Item点击事件接口*/
    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    static class BookViewHolder extends RecyclerView.ViewHolder{
        ImageView icon;
        BookViewHolder(View view){
            super(view);
            icon = view.findViewById(R.id.icon);
        }
    }
}

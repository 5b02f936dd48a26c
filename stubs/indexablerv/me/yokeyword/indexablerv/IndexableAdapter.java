/*
 * Stand-in for indexablerv's IndexableAdapter, written for this app: the items of an IndexableLayout
 * and the app's view holders for index titles and items; reports a tap on an item.
 */
package me.yokeyword.indexablerv;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableAdapter<T> {

    public interface OnItemContentClickListener<T> {
        /** originalPosition: the item's index in setDatas' list; currentPosition: its row in the list shown. */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    private List<T> mDatas = new ArrayList<>();
    private OnItemContentClickListener<T> mContentClickListener;
    private IndexableLayout mLayout;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        mContentClickListener = listener;
    }

    public void notifyDataSetChanged() {
        if (mLayout != null) {
            mLayout.showItems();
        }
    }

    void setLayout(IndexableLayout layout) {
        mLayout = layout;
    }

    List<T> getItems() {
        return mDatas;
    }

    OnItemContentClickListener<T> getOnItemContentClickListener() {
        return mContentClickListener;
    }
}

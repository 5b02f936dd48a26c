/*
 * Stand-in for zhy TagAdapter, written for this app: the tags' data; the app makes each tag's view,
 * and notifyDataChanged() has the TagFlowLayout show the data again.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public TagAdapter(T[] datas) {
        mTagDatas = new ArrayList<>(Arrays.asList(datas));
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    void setLayout(TagFlowLayout layout) {
        mLayout = layout;
    }

    int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.showTags();
        }
    }
}

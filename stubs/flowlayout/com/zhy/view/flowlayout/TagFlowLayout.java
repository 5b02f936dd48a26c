/*
 * Stand-in for zhy TagFlowLayout, written for this app: a FlowLayout showing one view per adapter
 * item, and reporting a tap on a tag to the OnTagClickListener.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setLayout(this);
        showTags();
    }

    @SuppressWarnings("unchecked")
    void showTags() {
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final int position = i;
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            addView(tagView);
            tagView.setOnClickListener(v -> {
                if (mOnTagClickListener != null) {
                    // A tap here only reaches the listener and selects no tag, unlike the
                    // library's TagFlowLayout, which also marks tapped tags as selected.
                    mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
        }
    }
}

/*
 * Measures an ExpandableListView against an almost unlimited AT_MOST height, so it reports the
 * full height of all its visible rows instead of a clipped one.
 */
package com.selnolor.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class NestedExpandableListView extends ExpandableListView {
    public NestedExpandableListView(Context context) {
        super(context);
    }

    public NestedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 重写onMeasure使容纳这个ExpandableListView的父容器没有限制大小
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A measure spec keeps its size in the low 30 bits, so MAX_VALUE shifted right by 2
        // (536870911) is the largest size that does not corrupt the mode bits.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 设置ExpandableListView高度根据用内容的实际高度变化而变化
        android.view.ViewGroup.LayoutParams params = getLayoutParams();
        // Assumes layout params exist, which requires the view to have been added to a parent. It
        // writes the height without requesting a new layout.
        params.height = getMeasuredHeight();

    }
}

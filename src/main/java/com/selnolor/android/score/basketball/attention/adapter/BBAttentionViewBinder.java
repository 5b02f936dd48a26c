/*
 * Binds rows for the followed basketball matches list by reusing BBImdlViewBinder, and reports a
 * row's position for removal each time the follow icon handler runs.
 */
package com.selnolor.android.score.basketball.attention.adapter;

import android.widget.ImageView;

import com.selnolor.android.score.basketball.attention.entity.BBImdlEntity;
import com.selnolor.android.score.basketball.result.adapter.BBImdlViewBinder;

/**
 * description: 篮球关注viewBinder
 */
public class BBAttentionViewBinder extends BBImdlViewBinder {

    public BBAttentionViewBinder(BBImdlViewBinder.OnViewBinderInterface onViewBinderInterface) {
        super(2, onViewBinderInterface);
    }

    /**
     * 重写关注事件：处理关注后通知删除该位置
     */
    @Override
    public void setHasAttention(ImageView bb_attention_iv, final BBImdlEntity bean, final int pos) {
        super.setHasAttention(bb_attention_iv, bean, pos);
        // Runs after the parent's handling, so the row is dropped only once that handling returns
        // without throwing.
        onViewBinderInterface.onDeletePosition(pos);
    }

}

/*
 * Callback that receives a tapped position and its ImfoRes list entry.
 */
package com.selnolor.android.imformation.adapter;

import com.selnolor.android.imformation.entity.ImfoRes;

public interface InformationItemClickListener {
    void onItemClick(int index, ImfoRes.DataBean.ListBean dataBean);
}

/*
 * Callback that receives the data of a clicked ad banner.
 */
package com.selnolor.android.live.viewbinder;

import com.selnolor.android.imformation.entity.BannerRes;

public interface OnAdBannerClickListener {
    void onClick(BannerRes.DataBean dataBean);
}

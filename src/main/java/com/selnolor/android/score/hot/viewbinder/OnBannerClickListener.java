/*
 * Reports which headline banner entry a banner page or image received a tap on.
 */
package com.selnolor.android.score.hot.viewbinder;

import com.selnolor.android.score.hot.entity.HeadlineBannerRes;

public interface OnBannerClickListener {
    void onClickBanner(HeadlineBannerRes.HeadlineBannerBean adEntity);
}

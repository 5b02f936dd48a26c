package com.selnolor.android.data.subFragment;

import com.selnolor.android.data.entity.BasketBallDataTab;

/**
 * 即时数据---篮球
 */
public class BasketballDataFragment extends DataFragment<BasketBallDataTab> {

}

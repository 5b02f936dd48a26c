package com.selnolor.android.recommend.entity;

import com.dralario.chat.base.model.BaseResponseBean;

import java.util.List;

/**
 * 推荐：热门比赛
 */
public class FocusRaceResponse extends BaseResponseBean<List<FocusRace>> {

}

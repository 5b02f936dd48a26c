/*
 * Connects the channel list to the server and to local storage. saveToServer sends the column
 * numbers as one comma-separated string through Api.saveChannel. saveChannel copies each entry
 * into a fresh DataBean, wraps the copies in a new ChannelRes and stores it through ChannelDao,
 * replacing what was stored before.
 */
package com.selnolor.android.imformation.channel.service;

import android.content.Context;

import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.imformation.channel.dao.ChannelDao;
import com.selnolor.android.imformation.entity.ChannelRes;

import java.util.ArrayList;
import java.util.List;

public class ChannelService {

    public static void saveToServer(final Context context, List<ChannelRes.DataBean> list) {
        // All callbacks are empty, so the caller never learns whether the save worked.
        Api.saveChannel(context, getColumnIds(list), new RequestCallback<ChannelRes>() {
            @Override
            public void onSucceed(ChannelRes res) {
            }

            @Override
            public void onFailed(int code, String reason) {
            }

            @Override
            public void onError() {
            }
        });
    }

    public static String getColumnIds(List<ChannelRes.DataBean> dataBeans) {
        StringBuilder sb = new StringBuilder();
        // Each number gets a leading comma and the first comma is cut off at the end: 3, 7, 9 give
        // ",3,7,9" and then "3,7,9". The list must not be empty, because substring(1) on an empty
        // builder throws StringIndexOutOfBoundsException.
        for (int i = 0; i < dataBeans.size(); i++) {
            ChannelRes.DataBean dataBean = dataBeans.get(i);
            // 获取每个ID
            sb.append(",");
            sb.append(dataBean.getColumnNo());
        }
        // 去掉开头的逗号
        return new StringBuilder(sb.substring(1)).toString();
    }

    private static List<ChannelRes.DataBean> changeChannel(List<ChannelRes.DataBean> dataBeans) {
        List<ChannelRes.DataBean> channelList = new ArrayList<>();
        for (ChannelRes.DataBean data : dataBeans) {
            // Fields are copied one at a time, so the stored ChannelRes shares no bean objects
            // with the caller's list.
            ChannelRes.DataBean data1 = new ChannelRes.DataBean();
            data1.setColumnName(data.getColumnName());
            data1.setLogo(data.getLogo());
            data1.setColumnNo(data.getColumnNo());
            data1.setColumnAbbreviation(data.getColumnAbbreviation());
            data1.setParentId(data.getParentId());
            data1.setNote(data.getNote());
            data1.setLeagueId(data.getLeagueId());
            data1.setType(data.getType());
            data1.setLeagueType(data.getLeagueType());
            data1.setFixed(data.getFixed());
            data1.setSportType(data.getSportType());
            data1.setCurSeasonId(data.getCurSeasonId());
            channelList.add(data1);
        }

        return channelList;
    }

    public static void saveChannel(List<ChannelRes.DataBean> dataBeans) {
        ChannelRes channelRes = new ChannelRes();
        channelRes.setData(changeChannel(dataBeans));
        ChannelDao.insertOrReplace(channelRes);
    }
}

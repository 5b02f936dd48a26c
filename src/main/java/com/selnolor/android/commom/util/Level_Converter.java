/*
 * greenDAO converter that stores a list of ChannelRes.DataBean in one string column as a fastjson
 * JSON array and parses it back into a list when loading.
 */
package com.selnolor.android.commom.util;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.imformation.entity.ChannelRes;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class Level_Converter implements PropertyConverter<List<ChannelRes.DataBean>, String> {
    @Override
    public List<ChannelRes.DataBean> convertToEntityProperty(String databaseValue) {
        return JSON.parseArray(databaseValue, ChannelRes.DataBean.class);
    }

    @Override
    public String convertToDatabaseValue(List<ChannelRes.DataBean> entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}

/*
 * Groups a titled block of ranking rows with the colour entries that go with it. Each part is set
 * and read on its own, and nothing links the two lists.
 */
package com.selnolor.android.data.entity;

import java.util.List;

public class IntegralMainBean {
    /**
     * Typed by the nested colour class of IntegralRes, so this field follows that class's shape.
     */
    private List<IntegralRes.DataBean.ColorsBean> colorsBeanList;
    private String title ;
    private List<RankBean> integralList;

    public List<IntegralRes.DataBean.ColorsBean> getColorsBeanList() {
        return colorsBeanList;
    }

    public void setColorsBeanList(List<IntegralRes.DataBean.ColorsBean> colorsBeanList) {
        this.colorsBeanList = colorsBeanList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<RankBean> getIntegralList() {
        return integralList;
    }

    public void setIntegralList(List<RankBean> integralList) {
        this.integralList = integralList;
    }
}
